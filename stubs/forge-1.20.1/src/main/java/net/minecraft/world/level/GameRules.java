// Stand-in for Minecraft: boolean rules and this server's values.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.BiConsumer;

import net.minecraft.server.MinecraftServer;

public class GameRules {
    private static final Map<String, Type<?>> TYPES = new HashMap<>();
    private final Map<String, Boolean> values = new HashMap<>();

    public static <T> Key<T> m_46189_(String name, Category category, Type<T> type) {
        TYPES.put(name, type);
        return new Key<>(name);
    }

    public boolean m_46207_(Key<BooleanValue> key) {
        return values.getOrDefault(key.name(), TYPES.get(key.name()).defaultValue());
    }

    // As /gamerule does: sets the rule, then runs its change callback with the server.
    public void set(String name, boolean value, MinecraftServer server) {
        if (!TYPES.containsKey(name)) {
            throw new IllegalArgumentException("unknown game rule " + name);
        }
        values.put(name, value);
        TYPES.get(name).callback().accept(server, new BooleanValue(value));
    }

    public enum Category {
        PLAYER
    }

    public record Key<T>(String name) {
    }

    public record Type<T>(boolean defaultValue, BiConsumer<MinecraftServer, BooleanValue> callback) {
    }

    public record BooleanValue(boolean value) {
        /**
         * Only the form with a callback is here, while Minecraft also has one taking just the
         * default.
         */
        public static Type<BooleanValue> m_46252_(boolean defaultValue,
                BiConsumer<MinecraftServer, BooleanValue> callback) {
            return new Type<>(defaultValue, callback);
        }
    }
}
