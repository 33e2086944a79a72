// Game server API stand-in: a world's entity store (type only).
package com.hypixel.hytale.server.core.universe.world.storage;

public final class EntityStore {}
