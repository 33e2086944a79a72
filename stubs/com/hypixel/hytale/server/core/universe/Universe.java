// Game server API stand-in: the server's worlds.
package com.hypixel.hytale.server.core.universe;

import com.hypixel.hytale.server.core.universe.world.World;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Universe {

    private static final List<World> WORLDS = new CopyOnWriteArrayList<>();

    public static void addWorld(World world) { WORLDS.add(world); }

    public static List<World> getWorlds() { return WORLDS; }
}
