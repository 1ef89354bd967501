// Stand-in for Forge.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Extends Event directly and holds a ServerPlayerEntity, while Forge's extends LivingEvent and
 * holds any PlayerEntity.
 */
public class PlayerEvent extends Event {
    private final ServerPlayerEntity player;

    public PlayerEvent(ServerPlayerEntity player) {
        this.player = player;
    }

    public ServerPlayerEntity getPlayer() {
        return player;
    }

    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(ServerPlayerEntity player) {
            super(player);
        }
    }

    public static class PlayerLoggedOutEvent extends PlayerEvent {
        public PlayerLoggedOutEvent(ServerPlayerEntity player) {
            super(player);
        }
    }
}
