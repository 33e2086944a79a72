/*
 * Per-entity quest state: one QuestProgress per chain id and the set of unlocked lore ids.
 */
package plugin.siren.ECS.Components;

import com.hypixel.hytale.component.Component;
import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import plugin.siren.Utils.Quest.QuestProgress;

// Progresso por chain e a lore desbloqueada
public class QuestComponent implements Component<EntityStore> {

    private static ComponentType<EntityStore, QuestComponent> componentType;

    /**
     * Filled on demand by QuestManager.choose; a chain with no entry has had no choice made.
     */
    private final Map<String, QuestProgress> progress = new HashMap<>();
    /**
     * Lore rewards add ids here; adding an id already present leaves the set unchanged and the
     * reward reports false.
     */
    private final Set<String> lore = new HashSet<>();

    public static ComponentType<EntityStore, QuestComponent> getComponentType() { return componentType; }

    public static void setComponentType(ComponentType<EntityStore, QuestComponent> type) { componentType = type; }

    public Map<String, QuestProgress> getProgress() { return progress; }

    public Set<String> getLore() { return lore; }
}
