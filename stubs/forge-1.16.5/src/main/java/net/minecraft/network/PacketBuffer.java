// Stand-in for Minecraft.
package net.minecraft.network;

import host.Channel;
import io.netty.buffer.ByteBuf;

/**
 * Unlike Minecraft's PacketBuffer, this is not a ByteBuf and reads or writes only booleans.
 */
public class PacketBuffer extends Channel.Buffer {
    public PacketBuffer(ByteBuf source) {
        super(source);
    }
}
