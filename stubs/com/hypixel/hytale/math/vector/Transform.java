// Game server API stand-in: a position in a world.
package com.hypixel.hytale.math.vector;

import org.joml.Vector3d;

public record Transform(Vector3d position) {}
