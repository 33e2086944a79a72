package plugin.siren.Utils.Boss;

import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.joml.Vector3d;

// Live state of the single active boss encounter
public final class WorldBossEncounter {

    /**
     * The phase starts at OMEN. enterActive sets ACTIVE and enterResolution sets RESOLUTION, and
     * nothing else writes it.
     */
    public enum Phase { OMEN, ACTIVE, RESOLUTION }

    public enum Result { WON, VANISHED, TIMED_OUT }

    private final String id;
    private final String worldName;
    private final String roleId;

    // não final: o boss pode ser deslocado
    private volatile Vector3d position;
    private volatile Phase phase = Phase.OMEN;
    private int relocationCount;
    private final long createdAtMillis;
    private volatile long activeStartedAtMillis;
    private float secondsSinceLastRelocationCheck;
    private float contributionTotalAtLastCheck;

    /**
     * Concurrent map, so merge adds atomically per player and damage reported from several threads
     * for the same UUID is not lost.
     */
    private final Map<UUID, Float> contributions = new ConcurrentHashMap<>();

    private volatile Ref<EntityStore> bossRef;
    private volatile Result result;
    private volatile boolean forceStopped;

    public WorldBossEncounter(@Nonnull String id, @Nonnull String worldName,
                              @Nonnull String roleId, @Nonnull Vector3d position) {
        this.id = id;
        this.worldName = worldName;
        this.roleId = roleId;
        this.position = position;
        this.createdAtMillis = System.currentTimeMillis();
    }

    @Nonnull
    public String getId() {
        return id;
    }

    @Nonnull
    public String getWorldName() {
        return worldName;
    }

    @Nonnull
    public String getRoleId() {
        return roleId;
    }

    @Nonnull
    public Vector3d getPosition() {
        return position;
    }

    /*
    Desloca o boss para {@code newPosition} e conta a relocação. Só atualiza o estado in-memory.
    */
    public void relocateTo(@Nonnull Vector3d newPosition) {
        this.position = newPosition;
        this.relocationCount++;
    }

    // Vezes que o boss se deslocou
    public int getRelocationCount() {
        return relocationCount;
    }

    @Nonnull
    public Phase getPhase() {
        return phase;
    }

    public void enterActive() {
        this.phase = Phase.ACTIVE;
        this.activeStartedAtMillis = System.currentTimeMillis();
        // Restarting the relocation timer here makes the first engagement check count from
        // activation, not from creation.
        this.secondsSinceLastRelocationCheck = 0f;
    }

    public long getCreatedAtMillis() {
        return createdAtMillis;
    }

    // Segundos desde a ativação; 0 enquanto ainda em OMEN
    public float activeElapsedSeconds() {
        // Also returns 0 if RESOLUTION was entered without enterActive ever running, since the
        // start time is still 0.
        if (phase == Phase.OMEN || activeStartedAtMillis == 0L) return 0f;
        // If activation was 2500 ms ago this returns 2.5. It keeps growing during RESOLUTION.
        return (System.currentTimeMillis() - activeStartedAtMillis) / 1000f;
    }

    /*
    Avança o timer por segundos ACUMULADOS (dt). True = chegou a hora de avaliar a
    relocação por engajamento. Zera ao disparar. O intervalo mínimo é de 1 segundo.
    */
    public boolean advanceRelocationCheckTimer(float dt, float checkIntervalSeconds) {
        secondsSinceLastRelocationCheck += dt;
        // Intervals below 1 are raised to 1. With 0.5 requested and dt 0.25 per call, it fires
        // every 4th call.
        float interval = Math.max(1f, checkIntervalSeconds);
        if (secondsSinceLastRelocationCheck >= interval) {
            // Any overshoot is dropped. With dt 0.3 and interval 1, it fires at 1.2 and the extra
            // 0.2 is not carried over.
            secondsSinceLastRelocationCheck = 0f;
            return true;
        }
        return false;
    }

    /*
    True se o somatório de dano do encontro subiu desde a última verificação.
     */
    public boolean hasEngagementGrown() {
        // Strictly greater, so an unchanged total counts as no engagement.
        return totalContribution() > contributionTotalAtLastCheck;
    }

    // Marca o baseline no total atual
    public void markEngagementChecked() {
        this.contributionTotalAtLastCheck = totalContribution();
    }

    // Soma de todo dano causado, somado entre os participantes
    public float totalContribution() {
        float sum = 0f;
        for (float v : contributions.values()) sum += v;
        return sum;
    }

    @Nonnull
    public Map<UUID, Float> getContributions() {
        // This is the live map, not a copy. Edits made through it change totalContribution.
        return contributions;
    }

    // Registra dano infligido ao boss; valores não positivos são ignorados
    public void addContribution(@Nonnull UUID uuid, float amount) {
        if (amount <= 0f) return;
        contributions.merge(uuid, amount, Float::sum);
    }

    public boolean isBossSpawned() {
        // Becomes true after the first attachBoss. This class never clears it.
        return bossRef != null;
    }

    @Nullable
    public Ref<EntityStore> getBossRef() {
        return bossRef;
    }

    // Vincula a Ref do boss recém-spawnado
    public void attachBoss(@Nonnull Ref<EntityStore> ref) {
        this.bossRef = ref;
    }

    @Nullable
    public Result getResult() {
        return result;
    }

    // Encerra o encontro com o {@link Result}
    public void enterResolution(@Nonnull Result result) {
        this.phase = Phase.RESOLUTION;
        this.result = result;
    }

    public boolean isForceStopped() {
        return forceStopped;
    }

    // Sinal cooperativo de parada: só marca a flag
    public void forceStop() {
        this.forceStopped = true;
    }
}
