/*
 * Adds faction standing to an entity and creates its faction component on first use.
 */
package plugin.siren.Utils.Faction;

import com.hypixel.hytale.component.ComponentAccessor;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import plugin.siren.ECS.Components.FactionComponent;

public final class FactionManager {

    private FactionManager() {
    }

    public static void addStanding(ComponentAccessor<EntityStore> accessor, Ref<EntityStore> ref,
                                   FactionId faction, float amount, PlayerRef playerRef) {
        FactionComponent factions = accessor.getComponent(ref, FactionComponent.getComponentType());
        if (factions == null) {
            factions = new FactionComponent();
            // Stored before the merge, so the new component is the one that keeps the standing.
            accessor.putComponent(ref, FactionComponent.getComponentType(), factions);
        }
        // The first grant stores the amount and later grants add to it; for example, 10 and then 5
        // gives 15.
        factions.getStandings().merge(faction, amount, Float::sum);
    }
}
