// Game server API stand-in: a marker's tint.
package com.hypixel.hytale.protocol.packets.worldmap;

import com.hypixel.hytale.protocol.Color;

public record TintComponent(Color color) {}
