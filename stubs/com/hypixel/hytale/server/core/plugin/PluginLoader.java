// Game server API stand-in: starts the plug-in that manifest.json names: setup, then start.
package com.hypixel.hytale.server.core.plugin;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

public final class PluginLoader {

    public static JavaPlugin load(Path dataDirectory) throws Exception {
        try (InputStream manifest = PluginLoader.class.getResourceAsStream("/manifest.json")) {
            String main = JsonParser.parseString(new String(manifest.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("Main").getAsString();
            JavaPlugin plugin = (JavaPlugin) Class.forName(main).getConstructor(JavaPluginInit.class)
                    .newInstance(new JavaPluginInit(dataDirectory));
            plugin.setup();
            plugin.start();
            return plugin;
        }
    }
}
