/*
 * Boss switch; the boss test shows that false hides an active boss pin.
 */
package plugin.siren.Utils.Config;

// WorldBoss.json
public class WorldBossConfig {

    private boolean bossEnabled = true;

    public boolean isBossEnabled() { return bossEnabled; }
}
