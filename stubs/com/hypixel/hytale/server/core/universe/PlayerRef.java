// Game server API stand-in: an online player; messages are printed.
package com.hypixel.hytale.server.core.universe;

import com.hypixel.hytale.server.core.Message;

public class PlayerRef {

    public boolean isValid() { return true; }

    public void sendMessage(Message message) { System.out.println("to player: " + message.translationKey()); }
}
