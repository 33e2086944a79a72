/*
 * Immutable chapter definition: its display key, the quest chain it runs, a minimum realm ordinal
 * and the named NPCs it places. The realm ordinal and each NPC's world and coordinates are
 * suppliers, so their values are read when called rather than when the chapter is built.
 */
package plugin.siren.Utils.Campaign;

import java.util.ArrayList;
import java.util.List;
import java.util.function.DoubleSupplier;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

public record Chapter(String id, String nameKey, String chainId, IntSupplier minRealmOrdinal, List<NamedNpc> namedNpcs) {

    /**
     * One NPC placement; x, y and z are each read through their own supplier every time they are
     * needed.
     */
    public record NamedNpc(String characterId, String roleId, Supplier<String> world,
                           DoubleSupplier x, DoubleSupplier y, DoubleSupplier z) {}

    public static Builder builder(String id) {
        return new Builder(id);
    }

    public static final class Builder {
        private final String id;
        private String nameKey;
        private String chainId;
        private IntSupplier minRealmOrdinal;
        private final List<NamedNpc> namedNpcs = new ArrayList<>();

        private Builder(String id) { this.id = id; }

        public Builder nameKey(String nameKey) { this.nameKey = nameKey; return this; }

        public Builder chain(String chainId) { this.chainId = chainId; return this; }

        public Builder minRealmOrdinal(IntSupplier minRealmOrdinal) { this.minRealmOrdinal = minRealmOrdinal; return this; }

        public Builder namedNpc(String characterId, String roleId, Supplier<String> world,
                                DoubleSupplier x, DoubleSupplier y, DoubleSupplier z) {
            namedNpcs.add(new NamedNpc(characterId, roleId, world, x, y, z)); return this;
        }

        /**
         * Fields that were never set stay null. The NPC list is copied, so the builder can keep
         * adding NPCs without changing chapters already built.
         */
        public Chapter build() { return new Chapter(id, nameKey, chainId, minRealmOrdinal, List.copyOf(namedNpcs)); }
    }
}
