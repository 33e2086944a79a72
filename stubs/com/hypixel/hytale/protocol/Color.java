// Game server API stand-in: a colour as the protocol sends it.
package com.hypixel.hytale.protocol;

public record Color(byte red, byte green, byte blue) {}
