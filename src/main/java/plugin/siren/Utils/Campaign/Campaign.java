/*
 * Immutable campaign definition built through a fluent Builder. build copies the chapter list with
 * List.copyOf, so later builder calls leave a built campaign unchanged, and a null chapter makes
 * build throw.
 */
package plugin.siren.Utils.Campaign;

import java.util.ArrayList;
import java.util.List;

public record Campaign(String id, String nameKey, List<Chapter> chapters) {

    public static Builder builder(String id) {
        return new Builder(id);
    }

    public static final class Builder {
        private final String id;
        private String nameKey;
        private final List<Chapter> chapters = new ArrayList<>();

        private Builder(String id) { this.id = id; }

        public Builder nameKey(String nameKey) { this.nameKey = nameKey; return this; }

        public Builder chapter(Chapter chapter) { chapters.add(chapter); return this; }

        public Campaign build() { return new Campaign(id, nameKey, List.copyOf(chapters)); }
    }
}
