// Stand-in for Minecraft's server, which runs the host's console.
package net.minecraft.server;

import host.Console;
import net.minecraft.client.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;

public class MinecraftServer extends Console {
    private final GameRules gameRules = new GameRules();
    private final PlayerList playerList = new PlayerList();

    public GameRules m_129900_() {
        return gameRules;
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    protected void started() {
        post(new ServerStartingEvent());
    }

    protected void command(String[] words) {
        switch (words[0]) {
            case "join" -> {
                ServerPlayer player = new ServerPlayer(arg(words, 1), this);
                playerList.players.add(player);
                post(new PlayerEvent.PlayerLoggedInEvent(player));
            }
            case "leave" -> {
                String name = arg(words, 1);
                // Removes the player without posting a logout event, which Forge fires when a
                // player leaves.
                playerList.players.removeIf(player -> player.m_36316_().name().equals(name));
            }
            case "op" -> playerList.ops.add(arg(words, 1));
            case "gamerule" -> gameRules.set(arg(words, 1), bool(arg(words, 2)), this);
            case "tick" -> {
                // Posts only the client's two phases, with no server or player tick events, which
                // Forge also fires each tick.
                for (TickEvent.Phase phase : TickEvent.Phase.values()) {
                    post(new TickEvent.ClientTickEvent(phase));
                }
            }
            case "camera" -> Minecraft.m_91087_().f_91066_.m_92157_(CameraType.valueOf(arg(words, 1)));
            default -> throw new IllegalArgumentException("unknown command " + words[0]);
        }
    }

    protected String status() {
        return "camera: " + Minecraft.m_91087_().f_91066_.m_92176_();
    }
}
