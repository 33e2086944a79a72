/*
 * Campaign tunables read from Campaign.json, with the field initializers as defaults. The campaign
 * test sets ch2RewardManualChance by its field name, so the JSON keys follow the field names. Each
 * chapter has a realm gate, an NPC world and position, item or kill counts and rewards, all
 * exposed only through getters.
 */
package plugin.siren.Utils.Config;

// Campaign.json
public class CampaignConfig {

    private String killRolePrefix = "Cultivation_Demonic";
    /**
     * Every NPC is placed in the world named default unless the file names another.
     */
    private String ch1MentorWorld = "default", ch2AllyWorld = "default", ch3MentorWorld = "default", ch4AntagonistWorld = "default";
    /**
     * Fields without an initializer take Java's 0, so the chapter one mentor stands at (0, 64, 0)
     * and the chapter two ally at (40, 64, 40).
     */
    private double ch1MentorX, ch1MentorY = 64, ch1MentorZ, ch2AllyX = 40, ch2AllyY = 64, ch2AllyZ = 40;
    /**
     * Likewise the chapter three mentor defaults to (0, 64, 0) and the antagonist to (-80, 64,
     * -80).
     */
    private double ch3MentorX, ch3MentorY = 64, ch3MentorZ, ch4AntagonistX = -80, ch4AntagonistY = 64, ch4AntagonistZ = -80;
    /**
     * Realm gates rise by one per chapter, from 0 for chapter one to 3 for chapter four.
     */
    private int ch1MinRealmOrdinal, ch2MinRealmOrdinal = 1, ch3MinRealmOrdinal = 2, ch4MinRealmOrdinal = 3;
    private int ch1HerbCount = 5, ch1SlayCount = 10, ch2SpiritStoneCount = 3, ch2SlayCount = 15;
    private int ch3PaperCount = 5, ch3InkCount = 2, ch4SlayCount = 20;
    /**
     * With the defaults, chapters one and two plus the trusted chapter four outcome add up to 100
     * + 250 + 600 = 950 Qi.
     */
    private float ch1RewardQi = 100f, ch1RewardFactionStanding = 10f, ch2RewardQi = 250f, ch3RewardQi = 400f;
    /**
     * Chapter four has one Qi amount for each chapter three choice, and only the confronted
     * outcome has a standing amount.
     */
    private float ch4RewardQiConfronted = 1000f, ch4RewardQiTrusted = 600f, ch4RewardFactionStandingConfronted = 25f;
    /**
     * Compared with a roll in [0, 1), so 0.25 grants about one time in four, 1 always grants and 0
     * never does.
     */
    private double ch2RewardManualChance = 0.25;

    public String getKillRolePrefix() { return killRolePrefix; }
    public int getCh1MinRealmOrdinal() { return ch1MinRealmOrdinal; }
    public String getCh1MentorWorld() { return ch1MentorWorld; }
    public double getCh1MentorX() { return ch1MentorX; }
    public double getCh1MentorY() { return ch1MentorY; }
    public double getCh1MentorZ() { return ch1MentorZ; }
    public int getCh1HerbCount() { return ch1HerbCount; }
    public int getCh1SlayCount() { return ch1SlayCount; }
    public float getCh1RewardQi() { return ch1RewardQi; }
    public float getCh1RewardFactionStanding() { return ch1RewardFactionStanding; }
    public int getCh2MinRealmOrdinal() { return ch2MinRealmOrdinal; }
    public String getCh2AllyWorld() { return ch2AllyWorld; }
    public double getCh2AllyX() { return ch2AllyX; }
    public double getCh2AllyY() { return ch2AllyY; }
    public double getCh2AllyZ() { return ch2AllyZ; }
    public int getCh2SpiritStoneCount() { return ch2SpiritStoneCount; }
    public int getCh2SlayCount() { return ch2SlayCount; }
    public float getCh2RewardQi() { return ch2RewardQi; }
    public double getCh2RewardManualChance() { return ch2RewardManualChance; }
    public int getCh3MinRealmOrdinal() { return ch3MinRealmOrdinal; }
    public String getCh3MentorWorld() { return ch3MentorWorld; }
    public double getCh3MentorX() { return ch3MentorX; }
    public double getCh3MentorY() { return ch3MentorY; }
    public double getCh3MentorZ() { return ch3MentorZ; }
    public int getCh3PaperCount() { return ch3PaperCount; }
    public int getCh3InkCount() { return ch3InkCount; }
    public float getCh3RewardQi() { return ch3RewardQi; }
    public int getCh4MinRealmOrdinal() { return ch4MinRealmOrdinal; }
    public String getCh4AntagonistWorld() { return ch4AntagonistWorld; }
    public double getCh4AntagonistX() { return ch4AntagonistX; }
    public double getCh4AntagonistY() { return ch4AntagonistY; }
    public double getCh4AntagonistZ() { return ch4AntagonistZ; }
    public int getCh4SlayCount() { return ch4SlayCount; }
    public float getCh4RewardQiConfronted() { return ch4RewardQiConfronted; }
    public float getCh4RewardQiTrusted() { return ch4RewardQiTrusted; }
    public float getCh4RewardFactionStandingConfronted() { return ch4RewardFactionStandingConfronted; }
}
