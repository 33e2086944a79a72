/*
 * Per-entity standing for each faction, kept in an EnumMap keyed by FactionId.
 */
package plugin.siren.ECS.Components;

import com.hypixel.hytale.component.Component;
import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.util.EnumMap;
import java.util.Map;

import plugin.siren.Utils.Faction.FactionId;

// Standing por facção
public class FactionComponent implements Component<EntityStore> {

    private static ComponentType<EntityStore, FactionComponent> componentType;

    /**
     * A faction with no entry has never gained standing, and get returns null for it, which the
     * campaign test relies on.
     */
    private final Map<FactionId, Float> standings = new EnumMap<>(FactionId.class);

    public static ComponentType<EntityStore, FactionComponent> getComponentType() { return componentType; }

    public static void setComponentType(ComponentType<EntityStore, FactionComponent> type) { componentType = type; }

    /**
     * Returns the live map that FactionManager merges into.
     */
    public Map<FactionId, Float> getStandings() { return standings; }
}
