// Stand-in for Forge's SimpleChannel: prints each packet and hands those for the local client's
// player to it. Both sides run the same mod, so protocol versions match.
package host;

import java.util.*;
import java.util.function.*;

import io.netty.buffer.*;

public class Channel<B, C> {
    // The first player who joined, whose client runs in this host.
    public static String local;
    private final String name;
    private final Function<ByteBuf, B> buffers;
    private final Supplier<C> contexts;
    private final Map<Class<?>, BiConsumer<Object, String>> senders = new HashMap<>();

    public Channel(Object name, Function<ByteBuf, B> buffers, Supplier<C> contexts) {
        this.name = name.toString();
        this.buffers = buffers;
        this.contexts = contexts;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, B> encoder, Function<B, M> decoder,
            BiConsumer<M, Supplier<C>> handler) {
        senders.put(type, (message, player) -> {
            ByteBuf bytes = Unpooled.buffer();
            encoder.accept(type.cast(message), buffers.apply(bytes));
            Console.out.println(name + " -> " + player + ": " + ByteBufUtil.hexDump(bytes));
            if (player.equals(local)) {
                C context = contexts.get();
                handler.accept(decoder.apply(buffers.apply(bytes)), () -> context);
            }
        });
    }

    public void send(String player, Object message) {
        senders.get(message.getClass()).accept(message, player);
    }

    // Minecraft's packet buffers: the bytes live in netty's ByteBuf.
    public static class Buffer {
        private final ByteBuf source;

        public Buffer(ByteBuf source) {
            this.source = source;
        }

        public boolean readBoolean() {
            return source.readBoolean();
        }

        public void writeBoolean(boolean value) {
            source.writeBoolean(value);
        }
    }

    // NetworkEvent.Context: the host has one thread, so queued work runs at once.
    public static class Context {
        public void enqueueWork(Runnable work) {
            work.run();
        }

        public void setPacketHandled(boolean handled) {
        }
    }
}
