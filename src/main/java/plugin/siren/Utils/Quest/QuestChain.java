/*
 * Immutable quest chain: a realm gate read through a supplier, its ordered steps, and the rewards
 * that QuestManager.complete grants in list order.
 */
package plugin.siren.Utils.Quest;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntSupplier;

public record QuestChain(String id, String nameKey, IntSupplier minRealmOrdinal,
                         List<QuestStep> steps, List<QuestReward> rewards) {

    public static Builder builder(String id) {
        return new Builder(id);
    }

    public static String dialogKeyFor(String chainId, int step) {
        // Each ':' becomes '.', so chain "a:b" at step 2 gives
        // "server.cultivation.quest.a.b.step2"; a null chain id throws.
        return "server.cultivation.quest." + chainId.replace(':', '.') + ".step" + step;
    }

    public static final class Builder {
        private final String id;
        private String nameKey;
        private IntSupplier minRealmOrdinal;
        private final List<QuestStep> steps = new ArrayList<>();
        private final List<QuestReward> rewards = new ArrayList<>();

        private Builder(String id) { this.id = id; }

        public Builder nameKey(String nameKey) { this.nameKey = nameKey; return this; }

        public Builder minRealmOrdinal(IntSupplier minRealmOrdinal) { this.minRealmOrdinal = minRealmOrdinal; return this; }

        public Builder step(QuestStep step) { steps.add(step); return this; }

        public Builder reward(QuestReward reward) { rewards.add(reward); return this; }

        /**
         * Both lists are copied, so later builder calls leave this chain unchanged, and a null
         * step or reward makes build throw.
         */
        public QuestChain build() {
            return new QuestChain(id, nameKey, minRealmOrdinal, List.copyOf(steps), List.copyOf(rewards));
        }
    }
}
