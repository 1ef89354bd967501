// Stand-in for Forge.
package net.minecraftforge.event;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.LogicalSide;

public class TickEvent extends Event {
    public final LogicalSide side;
    public final Phase phase;

    public TickEvent(LogicalSide side, Phase phase) {
        this.side = side;
        this.phase = phase;
    }

    public enum Phase {
        START, END
    }

    public static class PlayerTickEvent extends TickEvent {
        public final ServerPlayerEntity player;

        /**
         * The side is passed in, while Forge's constructor takes the phase and player and picks
         * the side from the player's class.
         */
        public PlayerTickEvent(LogicalSide side, Phase phase, ServerPlayerEntity player) {
            super(side, phase);
            this.player = player;
        }
    }

    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) {
            super(LogicalSide.CLIENT, phase);
        }
    }
}
