/*
 * Draws the world-map pin for the current world boss. On each update for a player, it adds one red
 * marker at the encounter's position only when the boss feature is enabled in config, an encounter
 * exists and is in the ACTIVE phase, and the player's world name equals the encounter's world
 * name. The marker id joins PROVIDER_KEY and the encounter id, so each encounter gets its own
 * marker id.
 */
package plugin.siren.Utils.Boss;

import com.hypixel.hytale.math.vector.Transform;
import com.hypixel.hytale.protocol.Color;
import com.hypixel.hytale.protocol.packets.worldmap.TintComponent;
import com.hypixel.hytale.server.core.entity.entities.Player;
import com.hypixel.hytale.server.core.universe.world.World;
import com.hypixel.hytale.server.core.universe.world.worldmap.WorldMapManager;
import com.hypixel.hytale.server.core.universe.world.worldmap.markers.MapMarkerBuilder;
import com.hypixel.hytale.server.core.universe.world.worldmap.markers.MarkersCollector;

import javax.annotation.Nonnull;

import plugin.siren.Cultivation;
import plugin.siren.Utils.CultivationMarkers;
import plugin.siren.Utils.Text;

// Marker do boss no mapa
public final class WorldBossMarkers implements WorldMapManager.MarkerProvider {

    /**
     * Single shared provider; the private constructor means every registration uses this instance.
     */
    public static final WorldBossMarkers INSTANCE = new WorldBossMarkers();

    public static final String PROVIDER_KEY = "cultivation_world_boss";

    // Ícone vanilla do marker
    private static final String BOSS_MARKER = "PortalInvasion.png";

    // Vermelho
    private static final Color BOSS_TINT = CultivationMarkers.rgb(0xC81E3A);

    private WorldBossMarkers() {
    }

    @Override
    public void update(@Nonnull World world, @Nonnull Player player, @Nonnull MarkersCollector collector) {
        if (!Cultivation.getWorldBossConfig().get().isBossEnabled()) return;
        WorldBossEncounter encounter = WorldBossManager.getCurrent();
        // Só a fase ACTIVE mostra o pin
        if (encounter == null || encounter.getPhase() != WorldBossEncounter.Phase.ACTIVE) return;
        if (!encounter.getWorldName().equals(world.getName())) return;
        // The position is read again on every update, so after relocateTo the pin moves to the new
        // spot on the next call.
        Transform at = new Transform(encounter.getPosition());
        // O marker ignora a view distance
        collector.addIgnoreViewDistance(new MapMarkerBuilder(PROVIDER_KEY + "_" + encounter.getId(), BOSS_MARKER, at)
                .withName(Text.of("server.cultivation.boss.marker.name"))
                .withComponent(new TintComponent(BOSS_TINT))
                .build());
    }
}
