/*
 * Keeps one static client-side flag, false until a packet sets it, read every client tick.
 */
package ru.mivelor;

public class ClientSideSubtitlesState {
    private static boolean subtitlesEnabled = false;

    public static boolean isSubtitlesEnabled() {
        return subtitlesEnabled;
    }

    public static void setSubtitlesEnabled(boolean enabled) {
        subtitlesEnabled = enabled;
    }
}
