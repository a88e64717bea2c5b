// Stand-in for Fabric Loader: reads every fabric.mod.json on the classpath, starts the main entrypoints
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;

public class FabricLoader {
    private static FabricLoader instance;
    private final EnvType env;
    private final List<JsonObject> mods = new ArrayList<>();

    private FabricLoader(EnvType env) throws Exception {
        this.env = env;
        for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
    }

    /**
     * Gives null until boot has run in this stub, whereas Fabric Loader's own instance exists
     * before any mod code runs.
     */
    public static FabricLoader getInstance() { return instance; }
    public EnvType getEnvironmentType() { return env; }

    public boolean isModLoaded(String id) {
        return mods.stream().anyMatch(mod -> mod.get("id").getAsString().equals(id));
    }

    /** Host side: starts the game: creates config/, then calls each main entrypoint's onInitialize. */
    public static void boot(EnvType env) throws Exception {
        instance = new FabricLoader(env);
        Files.createDirectories(Path.of("config"));
        for (ModInitializer mod : instance.getEntrypoints("main", ModInitializer.class)) {
            mod.onInitialize();
        }
    }

    /** Host side: a new object of each class that the mods name under this entrypoint. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) throws Exception {
        List<T> entrypoints = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject named = mod.getAsJsonObject("entrypoints");
            if (named == null || !named.has(key)) continue;
            // Only plain class-name strings are read here, whereas Fabric also accepts entries
            // written as objects with an adapter and value.
            for (JsonElement name : named.getAsJsonArray(key)) {
                entrypoints.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
            }
        }
        return entrypoints;
    }
}
