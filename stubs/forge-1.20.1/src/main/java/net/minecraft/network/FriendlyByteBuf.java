// Stand-in for Minecraft.
package net.minecraft.network;

import host.Channel;
import io.netty.buffer.ByteBuf;

/**
 * Unlike Minecraft's FriendlyByteBuf, this is not a ByteBuf and handles only booleans.
 */
public class FriendlyByteBuf extends Channel.Buffer {
    public FriendlyByteBuf(ByteBuf source) {
        super(source);
    }
}
