// Stand-in for Forge.
package net.minecraftforge.event.entity.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

/**
 * Extends Event, not Forge's LivingEvent, and has no logged-out event.
 */
public class PlayerEvent extends Event {
    private final ServerPlayer player;

    public PlayerEvent(ServerPlayer player) {
        this.player = player;
    }

    public ServerPlayer getEntity() {
        return player;
    }

    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(ServerPlayer player) {
            super(player);
        }
    }
}
