// Stand-in for Forge.
package net.minecraftforge.fml.network.simple;

import host.Channel;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Sends by player name, while Forge's send takes a PacketTarget.
 */
public class SimpleChannel extends Channel<PacketBuffer, NetworkEvent.Context> {
    public SimpleChannel(Object name) {
        super(name, PacketBuffer::new, NetworkEvent.Context::new);
    }
}
