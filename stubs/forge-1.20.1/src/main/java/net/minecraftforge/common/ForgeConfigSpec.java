// Stand-in for Forge.
package net.minecraftforge.common;

public class ForgeConfigSpec {
    /**
     * Has no define methods, unlike Forge's.
     */
    public static class Builder {
        public ForgeConfigSpec build() {
            return new ForgeConfigSpec();
        }
    }
}
