/*
 * Drives the built-in campaign through the plugin loader, using an in-memory component accessor.
 * It checks that loading twice keeps the registered chains, that chapter four's rewards and
 * message follow the chapter three choice, and that chapter rewards reach the right components.
 * Each test gets its own temp directory, and Campaign.json is written there to override values
 * before or between loads.
 */
package plugin.siren;

import static org.junit.jupiter.api.Assertions.*;
import static plugin.siren.Utils.Campaign.BuiltInCampaign.*;

import com.hypixel.hytale.component.ComponentAccessor;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.plugin.PluginLoader;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import plugin.siren.ECS.Components.*;
import plugin.siren.Utils.Campaign.*;
import plugin.siren.Utils.Config.CampaignConfig;
import plugin.siren.Utils.Faction.FactionId;
import plugin.siren.Utils.Quest.*;

class CampaignTest {

    /**
     * An instance field, so JUnit's new instance per test gives each test empty components; the
     * registries stay static across tests.
     */
    private final ComponentAccessor<EntityStore> accessor = new ComponentAccessor<>();
    private final List<String> sent = new ArrayList<>();
    /**
     * Records the translation key of each message sent, so outcome messages can be checked in
     * order.
     */
    private final PlayerRef player = new PlayerRef() {
        @Override public void sendMessage(Message message) { sent.add(message.translationKey()); }
    };

    /**
     * A new entity whose cultivation component starts at 0 Qi, so its Qi equals the sum of its
     * rewards.
     */
    private Ref<EntityStore> cultivator() {
        Ref<EntityStore> ref = new Ref<>();
        accessor.putComponent(ref, CultivationComponent.getComponentType(), new CultivationComponent());
        return ref;
    }

    private float qi(Ref<EntityStore> ref) {
        return accessor.getComponent(ref, CultivationComponent.getComponentType()).getQi();
    }

    /**
     * Null when the entity has no faction component or no entry, which tells "never granted" apart
     * from zero.
     */
    private Float standing(Ref<EntityStore> ref) {
        FactionComponent factions = accessor.getComponent(ref, FactionComponent.getComponentType());
        return factions == null ? null : factions.getStandings().get(FactionId.AZURE_DAWN);
    }

    @Test
    void loaderRegistersTheCampaignAndItsChainsOnce(@TempDir Path dir) throws Exception {
        PluginLoader.load(dir);
        // The chapters must list their chains in order, from chapter one to chapter four.
        assertEquals(List.of(CHAIN_CH1, CHAIN_CH2, CHAIN_CH3, CHAIN_CH4),
                CampaignRegistry.get(CAMPAIGN_ROOTS_OF_RUIN).chapters().stream().map(Chapter::chainId).toList());
        QuestChain ch1 = QuestRegistry.get(CHAIN_CH1);
        PluginLoader.load(dir);
        // register replaces by id, so a second registration during the repeat load would make
        // assertSame fail.
        assertSame(ch1, QuestRegistry.get(CHAIN_CH1));
    }

    @Test
    void chapterFourOutcomeFollowsTheChapterThreeChoice(@TempDir Path dir) throws Exception {
        PluginLoader.load(dir);
        CampaignConfig config = CampaignManager.config();
        Ref<EntityStore> confronter = cultivator();
        // The choice goes into chapter three's progress before chapter four's rewards read it.
        QuestManager.choose(accessor, confronter, CHAIN_CH3, CH3_OPTION_CONFRONT);
        QuestManager.complete(accessor, confronter, CHAIN_CH4, player);
        assertEquals(config.getCh4RewardQiConfronted(), qi(confronter));
        assertEquals(config.getCh4RewardFactionStandingConfronted(), standing(confronter));

        Ref<EntityStore> truster = cultivator();
        QuestManager.choose(accessor, truster, CHAIN_CH3, CH3_OPTION_TRUST);
        QuestManager.complete(accessor, truster, CHAIN_CH4, player);
        assertEquals(config.getCh4RewardQiTrusted(), qi(truster));
        // The trusted outcome is expected to grant no standing, so no faction component is ever
        // created.
        assertNull(standing(truster));
        // One outcome message per completion, in the order the completions ran.
        assertEquals(List.of("server.cultivation.campaign.rootsOfRuin.ch4.outcome.confronted",
                "server.cultivation.campaign.rootsOfRuin.ch4.outcome.trusted"), sent);

        Ref<EntityStore> offline = cultivator();
        // No chapter three choice and a null player: the test expects the trusted Qi and no
        // exception.
        QuestManager.complete(accessor, offline, CHAIN_CH4, null);
        assertEquals(config.getCh4RewardQiTrusted(), qi(offline));
    }

    @Test
    void chaptersGrantTheirRewards(@TempDir Path dir) throws Exception {
        // A chance of 1 is above every roll in [0, 1), so the manual is always granted.
        Files.writeString(dir.resolve("Campaign.json"), "{\"ch2RewardManualChance\": 1}");
        PluginLoader.load(dir);
        CampaignConfig config = CampaignManager.config();
        Ref<EntityStore> ref = cultivator();
        // Chapter three is skipped, so no choice exists and chapter four is expected to take the
        // trusted path; the unknown id is ignored.
        for (String chain : List.of(CHAIN_CH1, CHAIN_CH2, CHAIN_CH4, "unknown")) QuestManager.complete(accessor, ref, chain, player);
        // With the default values this is 100 + 250 + 600 = 950.
        assertEquals(config.getCh1RewardQi() + config.getCh2RewardQi() + config.getCh4RewardQiTrusted(), qi(ref));
        assertEquals(config.getCh1RewardFactionStanding(), standing(ref));
        assertEquals(Set.of(QuestManager.config().getHermitFallbackManualId()),
                accessor.getComponent(ref, CultivationComponent.getComponentType()).getManuals());
        assertEquals(Set.of(CHAIN_CH4), accessor.getComponent(ref, QuestComponent.getComponentType()).getLore());

        // No cultivation component: no Qi, the rest still lands
        Ref<EntityStore> mortal = new Ref<>();
        // This entity has no cultivation component, so the Qi reward returns false but the faction
        // standing is still created.
        QuestManager.complete(accessor, mortal, CHAIN_CH1, player);
        assertEquals(config.getCh1RewardFactionStanding(), standing(mortal));
        Files.writeString(dir.resolve("Campaign.json"), "{\"ch2RewardManualChance\": 0}");
        // Reloading with a chance of 0 means no roll is below it, so the new cultivator gains no
        // manual.
        Cultivation.getCampaignConfig().load();
        QuestManager.complete(accessor, ref = cultivator(), CHAIN_CH2, player);
        assertEquals(Set.of(), accessor.getComponent(ref, CultivationComponent.getComponentType()).getManuals());
    }
}
