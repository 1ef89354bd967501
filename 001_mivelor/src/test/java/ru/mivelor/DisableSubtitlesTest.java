package ru.mivelor;

import static net.minecraftforge.event.TickEvent.Phase.*;
import static net.minecraftforge.fml.LogicalSide.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import host.Console;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.PlayerTickEvent;

// The mod keeps what it sent in a static map, so each case has its own players.
class DisableSubtitlesTest {
    // Loads the mod in the stand-in host, subtitles off; output as "-> NAME: HEX|false|...".
    static String run(String... commands) throws Exception {
        Minecraft.func_71410_x().field_71474_y.field_186717_N = false;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Console.out = new PrintStream(bytes, true);
        new MinecraftServer().start(DisableSubtitles.class.getName(), new StringReader(String.join("\n", commands)));
        return bytes.toString().replace("disablesubtitles:main_channel ", "").replace("subtitles: ", "")
                .replace("\n", "|");
    }

    @ParameterizedTest
    @CsvSource(delimiter = ';', value = {
            // The rule starts off; only a change is sent, on the next tick
            "join dan, tick, gamerule showSubtitles true, tick, tick; -> dan: 00|false|false|false|-> dan: 01|false|false|",
            // Logout forgets what was sent, so the next login sends again
            "join fay, leave fay, join fay; -> fay: 00|false|false|-> fay: 00|false|",
            // Login sends the rule; while it is off, the client tick turns subtitles off
            "join ivy, subtitles true, tick; -> ivy: 00|false|true|false|",
            "gamerule showSubtitles true, join jon, subtitles true, tick; false|-> jon: 01|false|true|true|"})
    void console(String commands, String output) throws Exception {
        assertEquals(output, run(commands.split(", ")));
    }

    @Test
    void onlyTheServerSideEndOfAPlayerTickSends() throws Exception {
        run("join eve");
        MinecraftServer server = new MinecraftServer();
        ServerPlayerEntity eve = new ServerPlayerEntity("eve", server);
        server.func_200252_aR().set("showSubtitles", true);
        MinecraftForge.EVENT_BUS.post(new PlayerTickEvent(SERVER, START, eve));
        MinecraftForge.EVENT_BUS.post(new PlayerTickEvent(CLIENT, END, eve));
        assertFalse(ClientSideSubtitlesState.isSubtitlesEnabled());
        MinecraftForge.EVENT_BUS.post(new PlayerTickEvent(SERVER, END, eve));
        assertTrue(ClientSideSubtitlesState.isSubtitlesEnabled());
    }
}
