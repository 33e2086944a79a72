import com.hypixel.hytale.server.core.entity.entities.Player;
import com.hypixel.hytale.server.core.plugin.PluginLoader;
import com.hypixel.hytale.server.core.universe.Universe;
import com.hypixel.hytale.server.core.universe.world.World;

import java.nio.file.Path;

import org.joml.Vector3d;

import plugin.siren.Utils.Boss.WorldBossManager;

// Plays the server: an ACTIVE boss in one of two worlds, and the pins a player in each sees
public final class BossPinExample {

    public static void main(String[] args) throws Exception {
        Universe.addWorld(new World("default"));
        Universe.addWorld(new World("spirit_realm"));
        PluginLoader.load(Path.of(args[0]));
        WorldBossManager.begin("default", "Cultivation_Boss", new Vector3d(120, 64, -40)).enterActive();
        for (World world : Universe.getWorlds()) {
            System.out.println("A player in " + world.getName() + " sees " + world.getWorldMapManager().getMarkers(new Player()));
        }
    }
}
