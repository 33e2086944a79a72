/*
 * Plugin entry point that wires the cultivation features into the server. The constructor
 * registers the WorldBoss, Campaign and Quest JSON configs and keeps them in static fields, so
 * manager classes reach them through static getters without a plugin instance. setup registers the
 * three ECS component types and hands each to its component class before the built-in campaign is
 * registered, and start attaches the world boss map marker provider to each world. The static
 * getters return null until the plugin has been constructed.
 */
package plugin.siren;

import com.google.common.flogger.FluentLogger;
import com.hypixel.hytale.server.core.plugin.JavaPlugin;
import com.hypixel.hytale.server.core.plugin.JavaPluginInit;
import com.hypixel.hytale.server.core.universe.Universe;
import com.hypixel.hytale.server.core.universe.world.World;
import com.hypixel.hytale.server.core.util.Config;

import plugin.siren.ECS.Components.CultivationComponent;
import plugin.siren.ECS.Components.FactionComponent;
import plugin.siren.ECS.Components.QuestComponent;
import plugin.siren.Utils.Boss.WorldBossMarkers;
import plugin.siren.Utils.Campaign.BuiltInCampaign;
import plugin.siren.Utils.Config.CampaignConfig;
import plugin.siren.Utils.Config.QuestConfig;
import plugin.siren.Utils.Config.WorldBossConfig;

public class Cultivation extends JavaPlugin {

    public static final FluentLogger LOGGER = FluentLogger.forEnclosingClass();

    /**
     * Static so that CampaignManager and QuestManager can read them; constructing the plugin again
     * replaces all three.
     */
    private static Config<WorldBossConfig> worldBossConfig;
    private static Config<CampaignConfig> campaignConfig;
    private static Config<QuestConfig> questConfig;

    public Cultivation(JavaPluginInit init) {
        super(init);
        worldBossConfig = withConfig("WorldBoss", WorldBossConfig.class);
        campaignConfig = withConfig("Campaign", CampaignConfig.class);
        questConfig = withConfig("Quest", QuestConfig.class);
    }

    public static Config<WorldBossConfig> getWorldBossConfig() { return worldBossConfig; }

    public static Config<CampaignConfig> getCampaignConfig() { return campaignConfig; }

    public static Config<QuestConfig> getQuestConfig() { return questConfig; }

    @Override
    protected void setup() {
        CultivationComponent.setComponentType(registerComponent(CultivationComponent.class));
        FactionComponent.setComponentType(registerComponent(FactionComponent.class));
        QuestComponent.setComponentType(registerComponent(QuestComponent.class));
        BuiltInCampaign.registerAll();
    }

    @Override
    protected void start() {
        for (World world : Universe.getWorlds()) {
            // Only worlds that Universe lists when start runs get the provider, so a world added
            // later shows no boss pin.
            world.getWorldMapManager().addMarkerProvider(WorldBossMarkers.PROVIDER_KEY, WorldBossMarkers.INSTANCE);
        }
    }
}
