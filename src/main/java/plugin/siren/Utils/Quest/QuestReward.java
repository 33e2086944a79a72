package plugin.siren.Utils.Quest;

import com.hypixel.hytale.component.ComponentAccessor;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

public interface QuestReward {

    // 0: no bit in a mask of rewards
    default int maskBit() {
        return 0;
    }

    // True when it gave anything
    boolean grant(ComponentAccessor<EntityStore> accessor, Ref<EntityStore> ref, PlayerRef playerRef);
}
