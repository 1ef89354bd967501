// Stand-in for Minecraft's server, which runs the host's console.
package net.minecraft.server;

import java.util.*;

import host.Console;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.GameRules;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.LogicalSide;

public class MinecraftServer extends Console {
    private final GameRules gameRules = new GameRules();
    private final Map<String, ServerPlayerEntity> players = new LinkedHashMap<>();

    public GameRules func_200252_aR() {
        return gameRules;
    }

    protected void command(String[] words) {
        switch (words[0]) {
            case "join":
                ServerPlayerEntity player = new ServerPlayerEntity(arg(words, 1), this);
                players.put(player.name, player);
                post(new PlayerEvent.PlayerLoggedInEvent(player));
                break;
            case "leave":
                player = players.remove(arg(words, 1));
                if (player == null) {
                    throw new IllegalArgumentException("no player " + words[1]);
                }
                post(new PlayerEvent.PlayerLoggedOutEvent(player));
                break;
            case "gamerule":
                gameRules.set(arg(words, 1), bool(arg(words, 2)));
                break;
            case "tick":
                for (ServerPlayerEntity each : players.values()) {
                    for (TickEvent.Phase phase : TickEvent.Phase.values()) {
                        // Player ticks are posted only with the server side here, while Forge also
                        // fires PlayerTickEvent on the client for the client's player.
                        post(new TickEvent.PlayerTickEvent(LogicalSide.SERVER, phase, each));
                    }
                }
                for (TickEvent.Phase phase : TickEvent.Phase.values()) {
                    post(new TickEvent.ClientTickEvent(phase));
                }
                break;
            case "subtitles":
                // Sets the client's subtitles option straight from a server command, which the
                // real server has no way to do.
                Minecraft.func_71410_x().field_71474_y.field_186717_N = bool(arg(words, 1));
                break;
            default:
                throw new IllegalArgumentException("unknown command " + words[0]);
        }
    }

    protected String status() {
        return "subtitles: " + Minecraft.func_71410_x().field_71474_y.field_186717_N;
    }
}
