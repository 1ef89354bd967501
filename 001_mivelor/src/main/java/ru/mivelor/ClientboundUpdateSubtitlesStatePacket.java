/*
 * Carries one boolean from server to client: encode writes it, the buffer constructor reads it
 * back in the same order, and handle copies it into the shared client flag.
 */
package ru.mivelor;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class ClientboundUpdateSubtitlesStatePacket {
    private final boolean subtitlesEnabled;

    public ClientboundUpdateSubtitlesStatePacket(boolean subtitlesEnabled) {
        this.subtitlesEnabled = subtitlesEnabled;
    }

    public ClientboundUpdateSubtitlesStatePacket(PacketBuffer buf) {
        this.subtitlesEnabled = buf.readBoolean();
    }

    public void encode(PacketBuffer buf) {
        buf.writeBoolean(this.subtitlesEnabled);
    }

    public static void handle(ClientboundUpdateSubtitlesStatePacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // enqueueWork defers the flag update to the main game thread, not the network thread that
        // calls handle.
        ctx.enqueueWork(() -> {
            ClientSideSubtitlesState.setSubtitlesEnabled(msg.isSubtitlesEnabled());
        });
        ctx.setPacketHandled(true);
    }

    public boolean isSubtitlesEnabled() {
        return subtitlesEnabled;
    }
}
