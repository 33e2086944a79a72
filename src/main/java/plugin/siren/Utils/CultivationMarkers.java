package plugin.siren.Utils;

import com.hypixel.hytale.protocol.Color;

public final class CultivationMarkers {

    private CultivationMarkers() {
    }

    // 0xRRGGBB para a cor do protocolo
    public static Color rgb(int rgb) {
        return new Color((byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb);
    }
}
