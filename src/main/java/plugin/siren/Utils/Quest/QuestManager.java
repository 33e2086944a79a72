/*
 * Static entry points to per-entity quest state and chain completion. choose and the lore reward
 * create the quest component on demand through quests, while getProgress only reads and never
 * creates it.
 */
package plugin.siren.Utils.Quest;

import com.hypixel.hytale.component.ComponentAccessor;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import plugin.siren.Cultivation;
import plugin.siren.ECS.Components.QuestComponent;
import plugin.siren.Utils.Config.QuestConfig;

public final class QuestManager {

    private QuestManager() {
    }

    public static QuestConfig config() {
        // Reads the Quest config's current value on each call.
        return Cultivation.getQuestConfig().get();
    }

    public static QuestProgress getProgress(ComponentAccessor<EntityStore> accessor, Ref<EntityStore> ref, String chainId) {
        QuestComponent quests = accessor.getComponent(ref, QuestComponent.getComponentType());
        // Null when the entity has no quest component and also when the chain has no progress yet.
        return quests == null ? null : quests.getProgress().get(chainId);
    }

    public static void choose(ComponentAccessor<EntityStore> accessor, Ref<EntityStore> ref, String chainId, int optionIndex) {
        // Creates the component and the progress as needed, and overwrites any earlier choice for
        // the chain.
        quests(accessor, ref).getProgress().computeIfAbsent(chainId, id -> new QuestProgress()).setChoiceIndex(optionIndex);
    }

    public static void complete(ComponentAccessor<EntityStore> accessor, Ref<EntityStore> ref, String chainId, PlayerRef playerRef) {
        QuestChain chain = QuestRegistry.get(chainId);
        // An unknown chain id does nothing.
        if (chain == null) return;
        // Each reward's boolean result is ignored and nothing marks the chain as done, so a second
        // call grants the rewards again.
        for (QuestReward reward : chain.rewards()) reward.grant(accessor, ref, playerRef);
    }

    // Given when missing
    static QuestComponent quests(ComponentAccessor<EntityStore> accessor, Ref<EntityStore> ref) {
        // The new component is stored before it is returned, so the next call finds the same
        // instance.
        QuestComponent quests = accessor.getComponent(ref, QuestComponent.getComponentType());
        if (quests == null) {
            quests = new QuestComponent();
            accessor.putComponent(ref, QuestComponent.getComponentType(), quests);
        }
        return quests;
    }
}
