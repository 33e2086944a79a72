// Game server API stand-in: gathers the markers a player sees.
package com.hypixel.hytale.server.core.universe.world.worldmap.markers;

import com.hypixel.hytale.protocol.packets.worldmap.MapMarker;

public interface MarkersCollector { void addIgnoreViewDistance(MapMarker marker); }
