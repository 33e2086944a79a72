/*
 * Keeps one encounter in a volatile static so every thread sees the latest; begin replaces any
 * earlier encounter with a new one under a random id, and getCurrent is null before the first
 * begin.
 */
package plugin.siren.Utils.Boss;

import java.util.UUID;

import javax.annotation.Nullable;

import org.joml.Vector3d;

// Holds the single current encounter
public final class WorldBossManager {

    private static volatile WorldBossEncounter current;

    private WorldBossManager() {
    }

    @Nullable
    public static WorldBossEncounter getCurrent() {
        return current;
    }

    public static WorldBossEncounter begin(String worldName, String roleId, Vector3d position) {
        current = new WorldBossEncounter(UUID.randomUUID().toString(), worldName, roleId, position);
        return current;
    }
}
