/*
 * Per-entity cultivation state: a float Qi total that starts at 0 and the set of learned manual
 * ids.
 */
package plugin.siren.ECS.Components;

import com.hypixel.hytale.component.Component;
import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.util.HashSet;
import java.util.Set;

// O Qi do jogador e os manuais aprendidos
public class CultivationComponent implements Component<EntityStore> {

    /**
     * Set once from Cultivation.setup and null before it, so component lookups must come after
     * setup.
     */
    private static ComponentType<EntityStore, CultivationComponent> componentType;

    private float qi;
    private final Set<String> manuals = new HashSet<>();

    public static ComponentType<EntityStore, CultivationComponent> getComponentType() { return componentType; }

    public static void setComponentType(ComponentType<EntityStore, CultivationComponent> type) { componentType = type; }

    public float getQi() { return qi; }

    public void setQi(float qi) { this.qi = qi; }

    /**
     * Returns the live set, not a copy; QuestRewards.manual adds to it directly.
     */
    public Set<String> getManuals() { return manuals; }
}
