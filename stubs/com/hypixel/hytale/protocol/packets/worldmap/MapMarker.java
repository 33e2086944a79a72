// Game server API stand-in: a marker as a player's map gets it.
package com.hypixel.hytale.protocol.packets.worldmap;

import com.hypixel.hytale.math.vector.Transform;
import com.hypixel.hytale.server.core.Message;

public record MapMarker(String id, String image, Transform transform, Message name, TintComponent tint) {}
