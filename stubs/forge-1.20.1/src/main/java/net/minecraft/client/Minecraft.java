// Stand-in for Minecraft's client: only the camera option, which F5 changes.
package net.minecraft.client;

public class Minecraft {
    /**
     * Exists from class load, while Minecraft's getInstance gives the one the game builds at
     * startup.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options f_91066_ = new Options();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public static class Options {
        private CameraType cameraType = CameraType.FIRST_PERSON;

        public CameraType m_92176_() {
            return cameraType;
        }

        public void m_92157_(CameraType cameraType) {
            this.cameraType = cameraType;
        }
    }
}
