// Stand-in for Minecraft's client: only the subtitles option.
package net.minecraft.client;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final GameSettings field_71474_y = new GameSettings();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public static class GameSettings {
        public boolean field_186717_N;
    }
}
