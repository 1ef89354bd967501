// Stand-in for Forge: only PLAYER, whose target is the player's name.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor {
    public static final PacketDistributor PLAYER = new PacketDistributor();

    public String with(Supplier<ServerPlayer> player) {
        return player.get().m_36316_().name();
    }
}
