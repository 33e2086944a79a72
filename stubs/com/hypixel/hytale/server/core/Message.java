// Game server API stand-in: a chat message, here a translation key.
package com.hypixel.hytale.server.core;

public record Message(String translationKey) {

    public static Message translation(String key) { return new Message(key); }
}
