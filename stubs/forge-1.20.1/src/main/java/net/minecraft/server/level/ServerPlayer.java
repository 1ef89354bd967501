// Stand-in for Minecraft.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;

public class ServerPlayer {
    private final GameProfile gameProfile;
    public MinecraftServer f_8924_;

    public ServerPlayer(String name, MinecraftServer server) {
        // The profile holds only the name, while authlib's also has a UUID.
        this.gameProfile = new GameProfile(name);
        this.f_8924_ = server;
    }

    public GameProfile m_36316_() {
        return gameProfile;
    }
}
