/*
 * Two boolean game rules decide, for each player, whether third-person view is forbidden, and the
 * server sends that flag over a channel that carries one clientbound packet type. The flag is
 * recomputed for every online player whenever either rule's change callback runs with a non-null
 * server, and for a single player when that player logs in. On the client, the packet handler
 * stores the flag in ClientSideThirdPersonState, and onClientTick reads it each tick to push the
 * camera back to first person. The packet type is registered in common setup, so that must happen
 * before any send.
 */
package ru.mivelor;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod(Distable3person.MODID)
public class Distable3person {
    public static final String MODID = "disable3person";
    /**
     * Both acceptance checks compare the peer's version string with this one, so a peer reporting
     * any other value fails them for this channel.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel NETWORK_CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MODID, "main_channel"), // Уникальный идентификатор канала
            () -> PROTOCOL_VERSION, // Используем локальную константу
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * The callback ignores the new value and passes the server's current rules, so each player's
     * result also reflects the other rule.
     */
    public static final GameRules.Key<GameRules.BooleanValue> DISABLE_THIRD_PERSON_GAMERULE =
            GameRules.m_46189_("disableThirdPersonView",
                    GameRules.Category.PLAYER,
                    GameRules.BooleanValue.m_46252_(false,
                            (minecraftServer, value) -> {
                                // Если геймрул изменяется на сервере, принудительно обновим состояние для всех игроков
                                if (minecraftServer != null) {
                                    GameRules gameRules = minecraftServer.m_129900_(); // Получаем правила игры
                                    for (ServerPlayer player : minecraftServer.m_6846_().m_11314_()) {
                                        updateAndSendPlayerState(player, gameRules);
                                    }
                                }
                            }));
    /**
     * This is read only when the main rule is on, and only for players whose playerIsOp is true.
     * Off lets them keep third person.
     */
    public static final GameRules.Key<GameRules.BooleanValue> RESTRICT_OPS_THIRD_PERSON_VIEW =
            GameRules.m_46189_("restrictOpsThirdPersonView",
                    GameRules.Category.PLAYER,
                    GameRules.BooleanValue.m_46252_(false,
                            (minecraftServer, value) -> {
                                // Если геймрул изменяется на сервере, принудительно обновим состояние для всех игроков
                                if (minecraftServer != null) {
                                    GameRules gameRules = minecraftServer.m_129900_(); // Получаем правила игры
                                    for (ServerPlayer player : minecraftServer.m_6846_().m_11314_()) {
                                        updateAndSendPlayerState(player, gameRules);
                                    }
                                }
                            }));

    public Distable3person() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Common setup registers the packet type. Without this listener, sending on the channel
        // would have no message type to encode.
        modEventBus.addListener(this::commonSetup);

        // This puts the @SubscribeEvent methods, which handle login and client ticks, on the Forge
        // event bus.
        MinecraftForge.EVENT_BUS.register(this);

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        setupNetworking();
    }

    private void setupNetworking() {
        // Zero is the only discriminator on this channel. The encoder writes one boolean, and the
        // buffer constructor reads it back on the receiving side before handle runs.
        NETWORK_CHANNEL.registerMessage(
                0, // Уникальный ID пакета
                ClientboundUpdateThirdPersonStatePacket.class,
                ClientboundUpdateThirdPersonStatePacket::encode, // Сериализация
                ClientboundUpdateThirdPersonStatePacket::new,  // Десериализация
                ClientboundUpdateThirdPersonStatePacket::handle // Обработчик
        );
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {

    }

    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Only ServerPlayer instances get a packet. Other entity types are ignored.
        if (event.getEntity() instanceof ServerPlayer) {
            ServerPlayer serverPlayer = (ServerPlayer) event.getEntity();
            // Убедимся, что MinecraftServer не null
            if (serverPlayer.f_8924_ == null) {
                // Nothing is sent here, so the client keeps its previous flag. Its default is
                // disabled.
                return;
            }
            // This syncs the flag at login. Otherwise the client default of disabled would stay
            // until a rule changed.
            updateAndSendPlayerState(serverPlayer, serverPlayer.f_8924_.m_129900_());
        }
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // While third-person view is forbidden, F5 is undone once per client tick at END.
        if (event.phase == TickEvent.Phase.END && ClientSideThirdPersonState.isThirdPersonDisabled()) {
            Minecraft mc = Minecraft.m_91087_();
            // The options field can be null, for example early in startup, so no camera change is
            // attempted then.
            if (mc.f_91066_ != null && mc.f_91066_.m_92176_() != CameraType.FIRST_PERSON) {
                mc.f_91066_.m_92157_(CameraType.FIRST_PERSON);
            }
        }
    }

    /**
     * The result is computed per player and sent only to that player.
     */
    private static void updateAndSendPlayerState(ServerPlayer player, GameRules gameRules) {
        // If the server field is null, no packet is sent and the client keeps its current flag.
        if (player.f_8924_ == null) return; // Защита от NPE, если MinecraftServer ещё не инициализирован

        boolean playerIsOp = player.f_8924_.m_6846_().m_11303_(player.m_36316_());
        boolean mainRuleActive = gameRules.m_46207_(DISABLE_THIRD_PERSON_GAMERULE);
        boolean restrictOpsRuleActive = gameRules.m_46207_(RESTRICT_OPS_THIRD_PERSON_VIEW);

        // Логика принятия решения
        boolean shouldBeDisabledForPlayer;
        // Example: with the main rule on and the restrict rule off, a player whose playerIsOp is
        // true gets false, which allows third person, and everyone else gets true. With the main
        // rule off, every player gets false, whatever the restrict rule says.
        if (!mainRuleActive) {
            // Главный геймрул выключен, третье лицо разрешено для всех.
            shouldBeDisabledForPlayer = false;
        } else if (playerIsOp) {
            // Главный геймрул включен, текущий игрок ОП.
            shouldBeDisabledForPlayer = restrictOpsRuleActive;
        } else {
            // Главный геймрул включен, текущий игрок НЕ ОП.
            shouldBeDisabledForPlayer = true;
        }

        // PacketDistributor.PLAYER sends the packet only to this player, so players on the same
        // server can hold different flags.
        NETWORK_CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new ClientboundUpdateThirdPersonStatePacket(shouldBeDisabledForPlayer));
    }
}
