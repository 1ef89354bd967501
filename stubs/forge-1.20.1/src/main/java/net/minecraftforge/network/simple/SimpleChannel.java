// Stand-in for Forge.
package net.minecraftforge.network.simple;

import host.Channel;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sends by player name, while Forge's send takes a PacketTarget.
 */
public class SimpleChannel extends Channel<FriendlyByteBuf, NetworkEvent.Context> {
    public SimpleChannel(Object name) {
        super(name, FriendlyByteBuf::new, NetworkEvent.Context::new);
    }
}
