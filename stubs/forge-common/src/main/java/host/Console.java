// The stand-in host's console: loads a mod as FML does, starts a server whose first player owns
// the local client, and runs commands.
package host;

import java.io.*;
import java.net.URL;
import java.util.*;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public abstract class Console {
    public static PrintStream out = System.out;

    // Runs this version's MinecraftServer on the @Mod class named.
    public static void main(String[] args) throws Exception {
        ((Console) Class.forName("net.minecraft.server.MinecraftServer").getConstructor().newInstance())
                .start(args[0], new InputStreamReader(System.in));
    }

    public void start(String modClass, Reader input) throws Exception {
        Class<?> type = Class.forName(modClass);
        String id = "modId=\"" + type.getAnnotation(Mod.class).value() + "\"";
        boolean listed = false;
        for (URL url : Collections.list(type.getClassLoader().getResources("META-INF/mods.toml"))) {
            try (Scanner toml = new Scanner(url.openStream(), "UTF-8")) {
                // Only looks for the modId text, while FML parses the TOML.
                listed |= toml.useDelimiter("\\A").next().contains(id);
            }
        }
        if (!listed) {
            throw new IllegalStateException("no META-INF/mods.toml has " + id);
        }
        // Each start gets fresh buses, while Forge keeps one EVENT_BUS for the whole run.
        MinecraftForge.EVENT_BUS = new IEventBus();
        FMLJavaModLoadingContext.modEventBus = new IEventBus();
        Channel.local = null;
        type.getConstructor().newInstance();
        // Posts only common setup, while FML also fires other lifecycle events such as client
        // setup.
        FMLJavaModLoadingContext.modEventBus.post(new FMLCommonSetupEvent());
        started();
        Scanner in = new Scanner(input);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().trim().split("\\s+");
            try {
                if (words[0].equals("join") && Channel.local == null) {
                    Channel.local = arg(words, 1);
                }
                command(words);
                out.println(status());
            } catch (IllegalArgumentException e) {
                out.println("refused: " + e.getMessage());
            }
        }
    }

    protected void started() {
    }

    protected abstract void command(String[] words);

    // The client's option that the mod governs.
    protected abstract String status();

    protected static void post(Event event) {
        MinecraftForge.EVENT_BUS.post(event);
    }

    protected static String arg(String[] words, int index) {
        if (words.length <= index) {
            throw new IllegalArgumentException("missing argument");
        }
        return words[index];
    }

    protected static boolean bool(String word) {
        if (!word.matches("true|false")) {
            throw new IllegalArgumentException("not true or false: " + word);
        }
        return word.equals("true");
    }
}
