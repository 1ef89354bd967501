// Stand-in for Minecraft.
package net.minecraft.server.players;

import java.util.*;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    public final List<ServerPlayer> players = new ArrayList<>();
    public final Set<String> ops = new HashSet<>();

    public List<ServerPlayer> m_11314_() {
        return players;
    }

    public boolean m_11303_(GameProfile gameProfile) {
        // Matches ops by name alone, while Minecraft's op list keys them by the profile's UUID.
        return ops.contains(gameProfile.name());
    }
}
