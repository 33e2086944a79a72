/*
 * Returns the Campaign config's current value on each call, so a reload shows on the next call.
 */
package plugin.siren.Utils.Campaign;

import plugin.siren.Cultivation;
import plugin.siren.Utils.Config.CampaignConfig;

public final class CampaignManager {

    private CampaignManager() {
    }

    public static CampaignConfig config() {
        return Cultivation.getCampaignConfig().get();
    }
}
