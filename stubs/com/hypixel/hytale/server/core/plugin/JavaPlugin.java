// Game server API stand-in: a plug-in's base.
package com.hypixel.hytale.server.core.plugin;

import com.hypixel.hytale.component.Component;
import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;
import com.hypixel.hytale.server.core.util.Config;

public abstract class JavaPlugin {

    private final JavaPluginInit init;

    protected JavaPlugin(JavaPluginInit init) { this.init = init; }

    protected void setup() {}

    protected void start() {}

    protected <T> Config<T> withConfig(String name, Class<T> type) {
        Config<T> config = new Config<>(init.dataDirectory().resolve(name + ".json"), type);
        config.load();
        return config;
    }

    protected <T extends Component<EntityStore>> ComponentType<EntityStore, T> registerComponent(Class<T> type) { return new ComponentType<>(); }
}
