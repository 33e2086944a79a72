// Game server API stand-in: a world's map and its marker providers.
package com.hypixel.hytale.server.core.universe.world.worldmap;

import com.hypixel.hytale.protocol.packets.worldmap.MapMarker;
import com.hypixel.hytale.server.core.entity.entities.Player;
import com.hypixel.hytale.server.core.universe.world.World;
import com.hypixel.hytale.server.core.universe.world.worldmap.markers.MarkersCollector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WorldMapManager {

    public interface MarkerProvider { void update(World world, Player player, MarkersCollector collector); }

    private final World world;
    private final Map<String, MarkerProvider> providers = new ConcurrentHashMap<>();

    public WorldMapManager(World world) { this.world = world; }

    public void addMarkerProvider(String key, MarkerProvider provider) { providers.put(key, provider); }

    public List<MapMarker> getMarkers(Player player) {
        List<MapMarker> markers = new ArrayList<>();
        for (MarkerProvider provider : providers.values()) provider.update(world, player, markers::add);
        return markers;
    }
}
