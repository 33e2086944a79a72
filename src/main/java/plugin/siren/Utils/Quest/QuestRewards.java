/*
 * Factories for QuestReward lambdas that grant Qi, faction standing, a manual won by a chance
 * roll, or lore. Their suppliers are called during the grant, so a reload of the Campaign config
 * changes the next grant, as the campaign test checks with the manual chance.
 */
package plugin.siren.Utils.Quest;

import java.util.concurrent.ThreadLocalRandom;
import java.util.function.DoubleSupplier;
import java.util.function.Supplier;

import plugin.siren.ECS.Components.CultivationComponent;
import plugin.siren.Utils.CultivationManager;
import plugin.siren.Utils.Faction.FactionId;
import plugin.siren.Utils.Faction.FactionManager;

// Each reads its values when granted
public final class QuestRewards {

    private QuestRewards() {
    }

    public static QuestReward qi(Supplier<Float> amount) {
        return (accessor, ref, playerRef) -> {
            float qi = amount.get();
            CultivationComponent cultivation = accessor.getComponent(ref, CultivationComponent.getComponentType());
            // The amount is read first; with no cultivation component, or with an amount of 0 or
            // less, nothing is added and false is returned.
            if (cultivation == null || qi <= 0f) return false;
            CultivationManager.addQi(accessor, ref, cultivation, qi, playerRef);
            return true;
        };
    }

    public static QuestReward factionStanding(FactionId faction, Supplier<Float> amount) {
        return (accessor, ref, playerRef) -> {
            float standing = amount.get();
            if (standing <= 0f) return false;
            // Needs no cultivation component, because FactionManager creates the faction component
            // when it is missing.
            FactionManager.addStanding(accessor, ref, faction, standing, playerRef);
            return true;
        };
    }

    // Rolled at each grant
    public static QuestReward manual(DoubleSupplier chance, Supplier<String> manualId, Supplier<String> fallbackManualId) {
        return (accessor, ref, playerRef) -> {
            CultivationComponent cultivation = accessor.getComponent(ref, CultivationComponent.getComponentType());
            // The component is checked before the roll, and the manual is granted only when the
            // roll is below the chance; for example, chance 0.25 with a roll of 0.3 gives false.
            if (cultivation == null || ThreadLocalRandom.current().nextDouble() >= chance.getAsDouble()) return false;
            // When the manualId supplier itself is null the fallback supplier is used; the result
            // is false if the manual was already learned.
            return cultivation.getManuals().add((manualId != null ? manualId : fallbackManualId).get());
        };
    }

    public static QuestReward lore(Supplier<String> loreId) {
        // Creates the quest component if it is missing; the result is false if the lore id was
        // already unlocked.
        return (accessor, ref, playerRef) -> QuestManager.quests(accessor, ref).getLore().add(loreId.get());
    }
}
