/*
 * Syncs a boolean game rule, showSubtitles, from the server to each client and enforces it there.
 * The static block builds and registers the rule, and common setup registers the one packet type.
 * On the server, login and the end of every player tick read the rule and send it only when it
 * differs from the last value sent to that player's UUID; logout forgets that UUID. On the client,
 * each tick end clears field_186717_N while the received flag is false.
 */
package ru.mivelor;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.GameRules;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.fml.network.simple.SimpleChannel;

@Mod(DisableSubtitles.MODID)
public class DisableSubtitles {
    public static final String MODID = "disablesubtitles";
    /**
     * Both acceptance predicates require the peer's version string to equal this exactly.
     */
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Per-player record of the last value sent, keyed by UUID; a missing entry forces the next
     * check to send.
     */
    private static final Map<UUID, Boolean> lastSentState = new ConcurrentHashMap<>();

    public static final SimpleChannel NETWORK_CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MODID, "main_channel"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );

    /**
     * Blank final assigned only in the static block, so any failure there stops this class from
     * loading.
     */
    public static final GameRules.RuleKey<GameRules.BooleanValue> SHOW_SUBTITLES;

    static {
        try {
            // Получение метода создания правила через рефлексию
            Method createMethod = null;
            // Takes the first one-parameter method with either name. It is invoked with no
            // instance and a single false argument.
            for (Method method : GameRules.BooleanValue.class.getDeclaredMethods()) {
                if ((method.getName().equals("create") || method.getName().equals("func_223568_b"))
                        && method.getParameterCount() == 1) {
                    createMethod = method;
                    break;
                }
            }
            if (createMethod == null) {
                throw new RuntimeException("Could not find create method in GameRules.BooleanValue");
            }
            // The found method may not be public; invoking with a null target works only if it is
            // static.
            createMethod.setAccessible(true);
            GameRules.RuleType<GameRules.BooleanValue> ruleType =
                    (GameRules.RuleType<GameRules.BooleanValue>) createMethod.invoke(null, false);
            // Registers the rule as showSubtitles in the MISC category and keeps the returned key
            // for later lookups.
            SHOW_SUBTITLES = GameRules.func_234903_a_("showSubtitles",
                    GameRules.Category.MISC, ruleType);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Failed to register showSubtitles gamerule", e);
        }
    }

    /**
     * Common setup is hooked on the mod bus, while register(this) subscribes the annotated
     * instance handlers below on the Forge bus.
     */
    public DisableSubtitles() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.addListener(this::setup);
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void setup(final FMLCommonSetupEvent event) {
        setupNetworking();
    }

    private void setupNetworking() {
        // Регистрация пакета обновления состояния субтитров
        NETWORK_CHANNEL.registerMessage(
                0,
                ClientboundUpdateSubtitlesStatePacket.class,
                ClientboundUpdateSubtitlesStatePacket::encode,
                ClientboundUpdateSubtitlesStatePacket::new,
                ClientboundUpdateSubtitlesStatePacket::handle
        );
    }

    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getPlayer() instanceof ServerPlayerEntity) {
            ServerPlayerEntity serverPlayer = (ServerPlayerEntity) event.getPlayer();
            if (serverPlayer.field_71133_b != null) {
                // Sends the current value at login, since logout cleared any earlier entry for
                // this UUID.
                updateAndSendPlayerState(serverPlayer, serverPlayer.field_71133_b.func_200252_aR());
            }
        }
    }

    @SubscribeEvent
    public void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        // Dropping the entry makes the next login count as a change and send again.
        lastSentState.remove(event.getPlayer().func_110124_au());
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the server-side END phase runs the check, so each player is checked once per tick.
        if (event.side.isServer() && event.phase == TickEvent.Phase.END) {
            if (event.player instanceof ServerPlayerEntity) {
                ServerPlayerEntity serverPlayer = (ServerPlayerEntity) event.player;
                if (serverPlayer.field_71133_b != null) {
                    updateAndSendPlayerState(serverPlayer, serverPlayer.field_71133_b.func_200252_aR());
                }
            }
        }
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // While the server does not allow subtitles, each client tick switches them off.
        if (event.phase == TickEvent.Phase.END && !ClientSideSubtitlesState.isSubtitlesEnabled()) {
            // The flag starts false, so this also applies before any packet has arrived.
            Minecraft.func_71410_x().field_71474_y.field_186717_N = false;
        }
    }

    private static void updateAndSendPlayerState(ServerPlayerEntity player, GameRules gameRules) {
        if (player.field_71133_b == null) return;

        boolean subtitlesEnabled = gameRules.func_223586_b(SHOW_SUBTITLES);
        Boolean lastState = lastSentState.get(player.func_110124_au());

        // Отправляем пакет только если состояние изменилось
        if (lastState == null || lastState != subtitlesEnabled) {
            NETWORK_CHANNEL.send(
                    PacketDistributor.PLAYER.with(() -> player),
                    new ClientboundUpdateSubtitlesStatePacket(subtitlesEnabled)
            );
            lastSentState.put(player.func_110124_au(), subtitlesEnabled);
        }
    }
}
