// Stand-in for Forge. The host sets a new bus for each game.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    public static IEventBus EVENT_BUS;
}
