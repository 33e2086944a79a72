/*
 * Holds the Qi update that quest rewards call.
 */
package plugin.siren.Utils;

import com.hypixel.hytale.component.ComponentAccessor;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import plugin.siren.ECS.Components.CultivationComponent;

public final class CultivationManager {

    private CultivationManager() {
    }

    public static void addQi(ComponentAccessor<EntityStore> accessor, Ref<EntityStore> ref,
                             CultivationComponent cultivation, float qi, PlayerRef playerRef) {
        // Adds with no cap or floor, so a negative amount lowers the total; QuestRewards.qi passes
        // only positive amounts.
        cultivation.setQi(cultivation.getQi() + qi);
    }
}
