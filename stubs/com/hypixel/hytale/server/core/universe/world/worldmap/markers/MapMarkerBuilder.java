// Game server API stand-in: builds a map marker.
package com.hypixel.hytale.server.core.universe.world.worldmap.markers;

import com.hypixel.hytale.math.vector.Transform;
import com.hypixel.hytale.protocol.packets.worldmap.MapMarker;
import com.hypixel.hytale.protocol.packets.worldmap.TintComponent;
import com.hypixel.hytale.server.core.Message;

public class MapMarkerBuilder {

    private final String id;
    private final String image;
    private final Transform transform;
    private Message name;
    private TintComponent tint;

    public MapMarkerBuilder(String id, String image, Transform transform) {
        this.id = id; this.image = image; this.transform = transform;
    }

    public MapMarkerBuilder withName(Message name) { this.name = name; return this; }

    public MapMarkerBuilder withComponent(TintComponent tint) { this.tint = tint; return this; }

    public MapMarker build() { return new MapMarker(id, image, transform, name, tint); }
}
