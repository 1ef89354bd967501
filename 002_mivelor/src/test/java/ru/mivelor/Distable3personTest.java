package ru.mivelor;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import host.Console;
import net.minecraft.client.*;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

class Distable3personTest {
    // Loads the mod in the stand-in host, camera in first person; output as "-> NAME: HEX|FIRST|...".
    static String run(String... commands) throws Exception {
        Minecraft.m_91087_().f_91066_.m_92157_(CameraType.FIRST_PERSON);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Console.out = new PrintStream(bytes, true);
        new MinecraftServer().start(Distable3person.class.getName(), new StringReader(String.join("\n", commands)));
        return bytes.toString().replace("disable3person:main_channel ", "").replace("camera: ", "")
                .replace("_PERSON", "").replace("\n", "|");
    }

    @ParameterizedTest
    @CsvSource(delimiter = ';', value = {
            // Rules start off; login and each change send the decision table to all online players
            "op dan, join cat, join dan, gamerule disableThirdPersonView true, gamerule restrictOpsThirdPersonView true;"
                    + "FIRST|-> cat: 00|FIRST|-> dan: 00|FIRST|-> cat: 01|-> dan: 00|FIRST|-> cat: 01|-> dan: 01|FIRST|",
            // A newly forbidden view sets the camera to first person
            "join hal, camera THIRD_PERSON_BACK, gamerule disableThirdPersonView true;"
                    + "-> hal: 00|FIRST|THIRD_BACK|-> hal: 01|FIRST|",
            // F5 undone at the client tick only while forbidden
            "gamerule disableThirdPersonView true, join ivy, camera THIRD_PERSON_FRONT, tick;"
                    + "FIRST|-> ivy: 01|FIRST|THIRD_FRONT|FIRST|",
            "join jon, camera THIRD_PERSON_BACK, tick; -> jon: 00|FIRST|THIRD_BACK|THIRD_BACK|"})
    void console(String commands, String output) throws Exception {
        assertEquals(output, run(commands.split(", ")));
    }

    @Test
    void loadingRegistersTheConfig() throws Exception {
        run();
        assertSame(Config.SPEC, ModLoadingContext.get().configs.get(ModConfig.Type.COMMON));
    }
}
