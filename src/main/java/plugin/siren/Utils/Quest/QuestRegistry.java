/*
 * Process-wide map of quest chains by id; a repeated id replaces the entry, and get returns null
 * for an unknown id.
 */
package plugin.siren.Utils.Quest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class QuestRegistry {

    private static final Map<String, QuestChain> CHAINS = new ConcurrentHashMap<>();

    private QuestRegistry() {
    }

    public static void register(QuestChain chain) { CHAINS.put(chain.id(), chain); }

    public static QuestChain get(String id) { return CHAINS.get(id); }
}
