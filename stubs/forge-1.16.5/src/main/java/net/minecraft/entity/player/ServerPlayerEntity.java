// Stand-in for Minecraft. The UUID comes from the name, as on an offline server.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class ServerPlayerEntity {
    public final String name;
    public MinecraftServer field_71133_b;

    public ServerPlayerEntity(String name, MinecraftServer server) {
        this.name = name;
        this.field_71133_b = server;
    }

    public UUID func_110124_au() {
        return UUID.nameUUIDFromBytes(name.getBytes());
    }
}
