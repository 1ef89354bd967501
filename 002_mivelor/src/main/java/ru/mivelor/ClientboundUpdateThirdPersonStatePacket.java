package ru.mivelor;

import java.util.function.Supplier;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Tells one client whether third-person view is forbidden for it.
 */
public class ClientboundUpdateThirdPersonStatePacket {
    private final boolean isDisabled;

    // Конструктор для создания пакета на СЕРВЕРЕ (когда мы хотим отправить пакет)
    public ClientboundUpdateThirdPersonStatePacket(boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    // Конструктор для декодирования пакета на КЛИЕНТЕ (когда мы получаем пакет)
    public ClientboundUpdateThirdPersonStatePacket(FriendlyByteBuf buf) {
        // Reads exactly what encode writes, in the same order.
        this.isDisabled = buf.readBoolean();
    }

    // Метод для кодирования данных пакета в байты (на сервере)
    public void encode(FriendlyByteBuf buf) {
        buf.writeBoolean(this.isDisabled);
    }

    // Статический метод-обработчик, который сработает на КЛИЕНТЕ
    public static void handle(ClientboundUpdateThirdPersonStatePacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // Work runs on the client main thread; handle itself is called from the network thread.
        ctx.enqueueWork(() -> {
            // Обновляем состояние нашего "буфера" на клиенте
            boolean previouslyDisabled = ClientSideThirdPersonState.isThirdPersonDisabled();
            ClientSideThirdPersonState.setThirdPersonDisabled(msg.isDisabled());

            // Если вид только что был запрещен сервером (раньше был разрешен)
            if (!previouslyDisabled && msg.isDisabled()) {
                Minecraft mc = Minecraft.m_91087_();
                // Если игрок не в первом лице, принудительно переключаем его в первое лицо.
                if (mc.f_91066_ != null && mc.f_91066_.m_92176_() != CameraType.FIRST_PERSON) {
                    mc.f_91066_.m_92157_(CameraType.FIRST_PERSON);
                }
            }
        });
        ctx.setPacketHandled(true);
    }

    public boolean isDisabled() {
        return isDisabled;
    }
}
