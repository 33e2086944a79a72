/*
 * Checks the boss map pin through real worlds and the plugin loader, then the encounter's timer
 * and contribution rules on an encounter alone. The pin is expected only while the encounter is
 * active, only in its own world, and only while the boss config is enabled.
 */
package plugin.siren;

import static org.junit.jupiter.api.Assertions.*;

import com.hypixel.hytale.protocol.Color;
import com.hypixel.hytale.protocol.packets.worldmap.MapMarker;
import com.hypixel.hytale.server.core.entity.entities.Player;
import com.hypixel.hytale.server.core.plugin.PluginLoader;
import com.hypixel.hytale.server.core.universe.Universe;
import com.hypixel.hytale.server.core.universe.world.World;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

import org.joml.Vector3d;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import plugin.siren.Utils.Boss.*;

class WorldBossTest {

    /**
     * The markers that a new player sees in a world, which come from the provider registered at
     * start.
     */
    private static List<MapMarker> pins(World world) {
        return world.getWorldMapManager().getMarkers(new Player());
    }

    @Test
    void activeBossShowsOnePinInItsWorldOnly(@TempDir Path dir) throws Exception {
        World bossWorld = new World("boss_world"), otherWorld = new World("other_world");
        Universe.addWorld(bossWorld);
        // Both worlds are added before the load, because start registers the provider only on
        // worlds that exist at that moment.
        Universe.addWorld(otherWorld);
        PluginLoader.load(dir);
        WorldBossEncounter boss = WorldBossManager.begin("boss_world", "Boss", new Vector3d(10, 64, -5));
        // The boss has only begun, so no pin is expected yet.
        assertEquals(List.of(), pins(bossWorld));
        boss.enterActive();
        assertEquals(1, pins(bossWorld).size());
        MapMarker pin = pins(bossWorld).get(0);
        assertEquals("PortalInvasion.png", pin.image());
        assertEquals("server.cultivation.boss.marker.name", pin.name().translationKey());
        // Compares the raw tint bytes of the pin.
        assertEquals(new Color((byte) 0xC8, (byte) 0x1E, (byte) 0x3A), pin.tint().color());
        assertEquals(new Vector3d(10, 64, -5), pin.transform().position());
        boss.relocateTo(new Vector3d(30, 70, 2));
        // The next query is expected to show the new position without any re-registration.
        assertEquals(new Vector3d(30, 70, 2), pins(bossWorld).get(0).transform().position());
        assertEquals(List.of(), pins(otherWorld));
        boss.enterResolution(WorldBossEncounter.Result.WON);
        // A resolved encounter is expected to lose its pin.
        assertEquals(List.of(), pins(bossWorld));

        WorldBossManager.begin("boss_world", "Boss", new Vector3d()).enterActive();
        Files.writeString(dir.resolve("WorldBoss.json"), "{\"bossEnabled\": false}");
        // The config is reloaded after writing the file, so even a freshly active boss is expected
        // to show no pin.
        Cultivation.getWorldBossConfig().load();
        assertEquals(List.of(), pins(bossWorld));
    }

    @Test
    void encounterRules() {
        WorldBossEncounter boss = WorldBossManager.begin("w", "Boss", new Vector3d());
        // 1 s floor; the overshoot past 1.2 s is dropped, so each fire takes 4 calls
        float[][] runs = {{0.25f, 0.5f}, {0.3f, 1f}, {0.3f, 1f}};
        for (float[] run : runs) {
            // Trace for the second and third runs: 0.3 per call reaches 0.9 after three calls and
            // 1.2 on the fourth. Dropping the 0.2 overshoot makes the next run take four calls
            // again; carrying it would fire on the third. In the first run the 0.5 interval is
            // raised to 1 s, so 0.25 fires on the fourth call, not the second.
            for (int call = 1; call <= 3; call++) assertFalse(boss.advanceRelocationCheckTimer(run[0], run[1]));
            assertTrue(boss.advanceRelocationCheckTimer(run[0], run[1]));
        }
        UUID first = UUID.randomUUID(), second = UUID.randomUUID();
        boss.addContribution(first, 5f);
        assertTrue(boss.hasEngagementGrown());
        boss.markEngagementChecked();
        boss.addContribution(first, 0f);
        // A 0 and a -3 are expected to add no engagement.
        boss.addContribution(second, -3f);
        assertFalse(boss.hasEngagementGrown());
        boss.addContribution(first, 2f);
        boss.addContribution(second, 3f);
        assertTrue(boss.hasEngagementGrown());
        assertEquals(7f, boss.getContributions().get(first));
        // The first player's 5 + 0 + 2 = 7 and the second's 3 make 10, so the -3 is expected to be
        // dropped rather than summed to 0.
        assertEquals(10f, boss.totalContribution());
    }
}
