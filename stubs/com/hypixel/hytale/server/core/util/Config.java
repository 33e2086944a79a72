// Game server API stand-in: a plug-in's JSON config file.
package com.hypixel.hytale.server.core.util;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class Config<T> {

    private final Path file;
    private final Class<T> type;
    private volatile T value;

    public Config(Path file, Class<T> type) {
        this.file = file;
        this.type = type;
    }

    public T get() { return value; }

    // An absent file or key keeps the default
    public void load() {
        try {
            value = new Gson().fromJson(Files.exists(file) ? Files.readString(file) : "{}", type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
