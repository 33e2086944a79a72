/*
 * Builds and registers the four-chapter "Roots of Ruin" campaign. Four quest chains go into
 * QuestRegistry, then a Campaign whose chapters refer to those chains by id and each name one NPC
 * goes into CampaignRegistry. Counts, realm gates, rewards and NPC locations are passed as
 * suppliers that call config() when read, so they follow CampaignManager's config at use time
 * rather than at registration. The choice made in chapter 3 is kept in the player's ch3 quest
 * progress, and the chapter 4 outcome reward reads it back through confrontedElderShen when it is
 * granted.
 */
package plugin.siren.Utils.Campaign;

import com.hypixel.hytale.component.ComponentAccessor;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import plugin.siren.Cultivation;
import plugin.siren.ECS.Components.CultivationComponent;
import plugin.siren.Utils.Config.CampaignConfig;
import plugin.siren.Utils.CultivationManager;
import plugin.siren.Utils.Faction.FactionId;
import plugin.siren.Utils.Faction.FactionManager;
import plugin.siren.Utils.Quest.QuestChain;
import plugin.siren.Utils.Quest.QuestManager;
import plugin.siren.Utils.Quest.QuestProgress;
import plugin.siren.Utils.Quest.QuestRegistry;
import plugin.siren.Utils.Quest.QuestReward;
import plugin.siren.Utils.Quest.QuestRewards;
import plugin.siren.Utils.Quest.QuestStep;
import plugin.siren.Utils.Text;

// "Roots of Ruin" — a campanha seed (4 capítulos)
public final class BuiltInCampaign {

    /**
     * Id the campaign is registered under in CampaignRegistry.
     */
    public static final String CAMPAIGN_ROOTS_OF_RUIN = "cultivation:rootsOfRuin";

    /**
     * Each chain id is used twice: by a QuestChain builder and by the Chapter that points to it
     * through chain(), so the two must stay equal. The ids also seed dialogKeyFor, and CHAIN_CH3
     * is the key for reading the player's choice.
     */
    public static final String CHAIN_CH1 = "cultivation:rootsOfRuinCh1";
    public static final String CHAIN_CH2 = "cultivation:rootsOfRuinCh2";
    public static final String CHAIN_CH3 = "cultivation:rootsOfRuinCh3";
    public static final String CHAIN_CH4 = "cultivation:rootsOfRuinCh4";

    // Personagens nomeados
    public static final String CHARACTER_MENTOR = "cultivation:elderShen";
    /**
     * Character ids passed to namedNpc; the mentor id is used by both ch1 and ch3.
     */
    public static final String CHARACTER_ALLY = "cultivation:linQingzhu";
    public static final String CHARACTER_ANTAGONIST = "cultivation:duanHeiyan";

    /*
    Papéis dos NPCs nomeados; mundo e posição de cada um vêm do config.
    */
    public static final String NPC_ROLE_MENTOR = "Cultivation_Campaign_ElderShen";
    /**
     * The mentor role is shared by ch1 and ch3, but each chapter reads its own world and
     * coordinates, so the mentor can stand in a different place per chapter.
     */
    public static final String NPC_ROLE_ALLY = "Cultivation_Campaign_LinQingzhu";
    public static final String NPC_ROLE_ANTAGONIST = "Cultivation_Campaign_DuanHeiyan";

    // Índices do DialogChoiceStep do ch3
    public static final int CH3_OPTION_TRUST = 0;
    /**
     * These indices follow the order of the option keys in chapter3Chain's DialogChoiceStep list:
     * trust is first (0), confront second (1). Reordering that list changes which answer
     * confrontedElderShen treats as a confrontation.
     */
    public static final int CH3_OPTION_CONFRONT = 1;

    // Item de entrega do Capítulo 1
    private static final String ITEM_SPIRIT_HERB = "Cultivation_SpiritHerb";
    // Item de entrega do Capítulo 2
    private static final String ITEM_SPIRIT_STONE = "Cultivation_SpiritStone";
    /**
     * Chapter 3 items; both are required in the same turn-in step.
     */
    private static final String ITEM_SPIRIT_PAPER = "Cultivation_SpiritPaper";
    private static final String ITEM_CINNABAR_INK = "Cultivation_CinnabarInk";

    /**
     * Read and written only inside the synchronized registerAll, so the class monitor guards it.
     */
    private static boolean registered;

    /**
     * Static holder only; no instances.
     */
    private BuiltInCampaign() {
    }

    /*
    Registra as chains no {@link QuestRegistry} e a campanha no {@link CampaignRegistry}.
    Idempotente.
    */
    public static synchronized void registerAll() {
        // The flag is set before any register call, so if one of them throws, later calls still
        // return here and do not retry.
        if (registered) return;
        registered = true;
        // Chains are registered before the campaign, whose chapters refer to them only by id.
        QuestRegistry.register(chapter1Chain());
        QuestRegistry.register(chapter2Chain());
        QuestRegistry.register(chapter3Chain());
        QuestRegistry.register(chapter4Chain());
        CampaignRegistry.register(Campaign.builder(CAMPAIGN_ROOTS_OF_RUIN)
                .nameKey("server.cultivation.campaign.rootsOfRuin.name")
                .chapter(chapter1())
                .chapter(chapter2())
                .chapter(chapter3())
                .chapter(chapter4())
                .build());
        // Logged once, only on the first successful run.
        Cultivation.LOGGER.atInfo().log("Registered built-in campaign 'Roots of Ruin' (4 chapters).");
    }

    // -------------------------------------------------------------- chapters

    @Nonnull
    private static Chapter chapter1() {
        // Chapter ids are short local names; the realm gate uses the same config getter as
        // chapter1Chain, so the chapter and its chain always share one threshold.
        return Chapter.builder("ch1")
                .nameKey("server.cultivation.campaign.rootsOfRuin.ch1.name")
                .chain(CHAIN_CH1)
                .minRealmOrdinal(() -> config().getCh1MinRealmOrdinal())
                .namedNpc(CHARACTER_MENTOR, NPC_ROLE_MENTOR,
                        () -> config().getCh1MentorWorld(),
                        () -> config().getCh1MentorX(), () -> config().getCh1MentorY(), () -> config().getCh1MentorZ())
                .build();
    }

    @Nonnull
    private static Chapter chapter2() {
        // Same pattern as chapter 1, with the ally character and ch2 config values.
        return Chapter.builder("ch2")
                .nameKey("server.cultivation.campaign.rootsOfRuin.ch2.name")
                .chain(CHAIN_CH2)
                .minRealmOrdinal(() -> config().getCh2MinRealmOrdinal())
                .namedNpc(CHARACTER_ALLY, NPC_ROLE_ALLY,
                        () -> config().getCh2AllyWorld(),
                        () -> config().getCh2AllyX(), () -> config().getCh2AllyY(), () -> config().getCh2AllyZ())
                .build();
    }

    @Nonnull
    private static Chapter chapter3() {
        // Reuses the mentor character and role from chapter 1 but with the ch3 world and
        // coordinates.
        return Chapter.builder("ch3")
                .nameKey("server.cultivation.campaign.rootsOfRuin.ch3.name")
                .chain(CHAIN_CH3)
                .minRealmOrdinal(() -> config().getCh3MinRealmOrdinal())
                .namedNpc(CHARACTER_MENTOR, NPC_ROLE_MENTOR,
                        () -> config().getCh3MentorWorld(),
                        () -> config().getCh3MentorX(), () -> config().getCh3MentorY(), () -> config().getCh3MentorZ())
                .build();
    }

    @Nonnull
    private static Chapter chapter4() {
        // Final chapter, tied to the antagonist NPC and the ch4 config values.
        return Chapter.builder("ch4")
                .nameKey("server.cultivation.campaign.rootsOfRuin.ch4.name")
                .chain(CHAIN_CH4)
                .minRealmOrdinal(() -> config().getCh4MinRealmOrdinal())
                .namedNpc(CHARACTER_ANTAGONIST, NPC_ROLE_ANTAGONIST,
                        () -> config().getCh4AntagonistWorld(),
                        () -> config().getCh4AntagonistX(), () -> config().getCh4AntagonistY(), () -> config().getCh4AntagonistZ())
                .build();
    }

    // ----------------------------------------------------------------- chains

    @Nonnull
    private static QuestChain chapter1Chain() {
        // Steps run in order: hand in spirit herbs, slay a configured count of entities whose role
        // matches the kill prefix, then speak. Each dialog key is numbered from 1 by step
        // position. Completion grants Qi and Azure Dawn standing.
        return QuestChain.builder(CHAIN_CH1)
                .nameKey("server.cultivation.campaign.rootsOfRuin.ch1.name")
                .minRealmOrdinal(() -> config().getCh1MinRealmOrdinal())
                .step(new QuestStep.TurnInItems(QuestChain.dialogKeyFor(CHAIN_CH1, 1),
                        List.of(new QuestStep.ItemRequirement(ITEM_SPIRIT_HERB, () -> config().getCh1HerbCount()))))
                .step(new QuestStep.SlayRolePrefix(QuestChain.dialogKeyFor(CHAIN_CH1, 2),
                        () -> config().getKillRolePrefix(), () -> config().getCh1SlayCount()))
                .step(new QuestStep.Speak(QuestChain.dialogKeyFor(CHAIN_CH1, 3)))
                .reward(QuestRewards.qi(() -> config().getCh1RewardQi()))
                .reward(QuestRewards.factionStanding(FactionId.AZURE_DAWN,
                        () -> config().getCh1RewardFactionStanding()))
                .build();
    }

    @Nonnull
    private static QuestChain chapter2Chain() {
        // Same step shape as chapter 1 with spirit stones. The manual reward rolls with the
        // configured chance; its fallback manual id comes from QuestManager's config, not
        // CampaignConfig.
        return QuestChain.builder(CHAIN_CH2)
                .nameKey("server.cultivation.campaign.rootsOfRuin.ch2.name")
                .minRealmOrdinal(() -> config().getCh2MinRealmOrdinal())
                .step(new QuestStep.TurnInItems(QuestChain.dialogKeyFor(CHAIN_CH2, 1),
                        List.of(new QuestStep.ItemRequirement(ITEM_SPIRIT_STONE,
                                () -> config().getCh2SpiritStoneCount()))))
                .step(new QuestStep.SlayRolePrefix(QuestChain.dialogKeyFor(CHAIN_CH2, 2),
                        () -> config().getKillRolePrefix(), () -> config().getCh2SlayCount()))
                .step(new QuestStep.Speak(QuestChain.dialogKeyFor(CHAIN_CH2, 3)))
                .reward(QuestRewards.qi(() -> config().getCh2RewardQi()))
                .reward(QuestRewards.manual(() -> config().getCh2RewardManualChance(), null,
                        () -> QuestManager.config().getHermitFallbackManualId()))
                .build();
    }

    @Nonnull
    private static QuestChain chapter3Chain() {
        // One turn-in step asks for both paper and ink, then the dialog choice step records which
        // option the player picked. That index is what chapter 4 later reads.
        return QuestChain.builder(CHAIN_CH3)
                .nameKey("server.cultivation.campaign.rootsOfRuin.ch3.name")
                .minRealmOrdinal(() -> config().getCh3MinRealmOrdinal())
                .step(new QuestStep.TurnInItems(QuestChain.dialogKeyFor(CHAIN_CH3, 1),
                        List.of(new QuestStep.ItemRequirement(ITEM_SPIRIT_PAPER, () -> config().getCh3PaperCount()),
                                new QuestStep.ItemRequirement(ITEM_CINNABAR_INK, () -> config().getCh3InkCount()))))
                .step(new QuestStep.DialogChoiceStep(QuestChain.dialogKeyFor(CHAIN_CH3, 2),
                        List.of(
                                "server.cultivation.campaign.rootsOfRuin.ch3.choice.optionTrust",
                                "server.cultivation.campaign.rootsOfRuin.ch3.choice.optionConfront")))
                .step(new QuestStep.Speak(QuestChain.dialogKeyFor(CHAIN_CH3, 3)))
                .reward(QuestRewards.qi(() -> config().getCh3RewardQi()))
                .build();
    }

    /*
    Recompensa de desfecho do ch4: o Qi depende da escolha feita no ch3, lida em tempo
    de completar via {@link #confrontedElderShen}. Só o confronto rende standing na
    Azure Dawn. Não entrega item.
    */
    @Nonnull
    private static QuestReward outcomeReward() {
        // Built once at registration, but every value it uses is read from config and quest
        // progress when grant runs.
        return new QuestReward() {
            @Override
            public int maskBit() {
                return 0;
            }

            @Override
            public boolean grant(@Nonnull ComponentAccessor<EntityStore> accessor,
                                 @Nonnull Ref<EntityStore> ref, @Nullable PlayerRef playerRef) {
                // The choice is read at grant time, so it reflects the ch3 progress stored for
                // this player at that moment.
                boolean confronted = confrontedElderShen(accessor, ref);
                // For example, a player who picked option 1 in ch3 gets getCh4RewardQiConfronted;
                // any other case gets getCh4RewardQiTrusted.
                float qi = confronted ? config().getCh4RewardQiConfronted() : config().getCh4RewardQiTrusted();
                CultivationComponent cultivation = accessor.getComponent(ref, CultivationComponent.getComponentType());
                // Qi is skipped when the entity has no cultivation component or the configured
                // amount is zero or negative, so a non-positive config value turns this part off.
                if (cultivation != null && qi > 0f) {
                    CultivationManager.addQi(accessor, ref, cultivation, qi, playerRef);
                }
                // Standing de facção só no desfecho do confronto
                if (confronted) {
                    float standing = config().getCh4RewardFactionStandingConfronted();
                    // A standing value of zero or less adds nothing.
                    if (standing > 0f) {
                        FactionManager.addStanding(accessor, ref, FactionId.AZURE_DAWN, standing, playerRef);
                    }
                }
                // The outcome message needs a valid player ref; without one, the rewards above are
                // still applied.
                if (playerRef != null && playerRef.isValid()) {
                    playerRef.sendMessage(Text.of(confronted
                            ? "server.cultivation.campaign.rootsOfRuin.ch4.outcome.confronted"
                            : "server.cultivation.campaign.rootsOfRuin.ch4.outcome.trusted"));
                }
                // Returns true in every case, including when neither Qi nor standing was added.
                return true;
            }
        };
    }

    /*
    True se o jogador escolheu CONFRONTAR a Elder Shen no ch3. Lê o progresso da chain CH3.
    Sem progress do ch3 conta como "trusted".
    */
    public static boolean confrontedElderShen(@Nonnull ComponentAccessor<EntityStore> accessor,
                                              @Nonnull Ref<EntityStore> ref) {
        // No ch3 progress gives false, so the player counts as having trusted the mentor. Any
        // stored index other than CH3_OPTION_CONFRONT, such as 0, also gives false; only index 1
        // gives true.
        QuestProgress ch3 = QuestManager.getProgress(accessor, ref, CHAIN_CH3);
        return ch3 != null && ch3.getChoiceIndex() == CH3_OPTION_CONFRONT;
    }

    @Nonnull
    private static QuestChain chapter4Chain() {
        // Slay step then speak step; on completion the outcome reward runs first, then a lore
        // reward keyed by the ch4 chain id.
        return QuestChain.builder(CHAIN_CH4)
                .nameKey("server.cultivation.campaign.rootsOfRuin.ch4.name")
                .minRealmOrdinal(() -> config().getCh4MinRealmOrdinal())
                .step(new QuestStep.SlayRolePrefix(QuestChain.dialogKeyFor(CHAIN_CH4, 1),
                        () -> config().getKillRolePrefix(), () -> config().getCh4SlayCount()))
                .step(new QuestStep.Speak(QuestChain.dialogKeyFor(CHAIN_CH4, 2)))
                .reward(outcomeReward())
                .reward(QuestRewards.lore(() -> CHAIN_CH4))
                .build();
    }

    @Nonnull
    private static CampaignConfig config() {
        // Resolved on every call, so each config supplier above reads whatever CampaignManager
        // holds at that time.
        return CampaignManager.config();
    }
}
