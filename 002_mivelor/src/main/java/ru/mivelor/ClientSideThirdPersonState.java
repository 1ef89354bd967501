package ru.mivelor;

// Этот класс хранит состояние третьего лица на клиентской стороне.
public class ClientSideThirdPersonState {
    /**
     * Overwritten by every state packet from the server; only the latest value counts.
     */
    private static boolean thirdPersonDisabled = true; // По умолчанию выключено

    public static boolean isThirdPersonDisabled() {
        return thirdPersonDisabled;
    }

    public static void setThirdPersonDisabled(boolean disabled) {
        thirdPersonDisabled = disabled;
    }
}
