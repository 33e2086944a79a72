// Game server API stand-in: a world and its map.
package com.hypixel.hytale.server.core.universe.world;

import com.hypixel.hytale.server.core.universe.world.worldmap.WorldMapManager;

public class World {

    private final String name;
    private final WorldMapManager worldMapManager = new WorldMapManager(this);

    public World(String name) { this.name = name; }

    public String getName() { return name; }

    public WorldMapManager getWorldMapManager() { return worldMapManager; }
}
