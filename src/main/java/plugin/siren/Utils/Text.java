/*
 * Builds server messages from translation keys.
 */
package plugin.siren.Utils;

import com.hypixel.hytale.server.core.Message;

public final class Text {

    private Text() {
    }

    // Mensagem traduzida pela chave
    public static Message of(String key) {
        return Message.translation(key);
    }
}
