// Stand-in for Forge: only PLAYER, whose target is the player's name.
package net.minecraftforge.fml.network;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;

public class PacketDistributor {
    public static final PacketDistributor PLAYER = new PacketDistributor();

    public String with(Supplier<ServerPlayerEntity> player) {
        return player.get().name;
    }
}
