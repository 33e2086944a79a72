/*
 * Quest settings: the fallback manual id the campaign test expects chapter two to grant.
 */
package plugin.siren.Utils.Config;

// Quest.json
public class QuestConfig {

    private String hermitFallbackManualId = "cultivation:hermitManual";

    public String getHermitFallbackManualId() { return hermitFallbackManualId; }
}
