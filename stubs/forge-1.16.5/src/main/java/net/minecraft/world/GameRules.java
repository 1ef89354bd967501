// Stand-in for Minecraft: boolean rules and this server's values.
package net.minecraft.world;

import java.util.*;

public class GameRules {
    private static final Map<String, Boolean> DEFAULTS = new HashMap<>();
    private final Map<String, Boolean> values = new HashMap<>();

    public static <T> RuleKey<T> func_234903_a_(String name, Category category, RuleType<T> type) {
        DEFAULTS.put(name, type.defaultValue);
        return new RuleKey<>(name);
    }

    public boolean func_223586_b(RuleKey<BooleanValue> key) {
        return values.getOrDefault(key.name, DEFAULTS.get(key.name));
    }

    /**
     * Minecraft's GameRules has no such setter, and no change callback runs here.
     */
    public void set(String name, boolean value) {
        if (!DEFAULTS.containsKey(name)) {
            throw new IllegalArgumentException("unknown game rule " + name);
        }
        values.put(name, value);
    }

    public enum Category {
        MISC
    }

    public static class RuleKey<T> {
        private final String name;

        RuleKey(String name) {
            this.name = name;
        }
    }

    public static class RuleType<T> {
        private final boolean defaultValue;

        RuleType(boolean defaultValue) {
            this.defaultValue = defaultValue;
        }
    }

    public static class BooleanValue {
        /**
         * Only the form without a change callback is here, while Minecraft also has one taking a
         * callback.
         */
        static RuleType<BooleanValue> func_223568_b(boolean defaultValue) {
            return new RuleType<>(defaultValue);
        }
    }
}
