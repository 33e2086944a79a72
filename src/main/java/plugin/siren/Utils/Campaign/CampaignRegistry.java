/*
 * Process-wide map of campaigns by id; registering an id again replaces the old entry, and a null
 * id throws.
 */
package plugin.siren.Utils.Campaign;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CampaignRegistry {

    private static final Map<String, Campaign> CAMPAIGNS = new ConcurrentHashMap<>();

    private CampaignRegistry() {
    }

    public static void register(Campaign campaign) { CAMPAIGNS.put(campaign.id(), campaign); }

    public static Campaign get(String id) { return CAMPAIGNS.get(id); }
}
