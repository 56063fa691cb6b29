// Stand-in for Minecraft 1.21.1 (host): TagKey. Contents are data, read on first use from
// data/<ns>/tags/<registry>/<path>.json on the classpath and in datapacks/<pack>/ of the game
// directory; a tag with no file is empty.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;

public record class_6862<T>(RegistryKey<T> registry, class_2960 id) {
    private static final Map<class_6862<?>, Set<class_2960>> LOADED = new ConcurrentHashMap<>();

    public static <T> class_6862<T> method_40092(RegistryKey<T> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }

    /** Drops what was read, so the next query reads the files again (a data reload). */
    public static void reload() {
        LOADED.clear();
    }

    public boolean contains(class_2960 elementId) {
        return LOADED.computeIfAbsent(this, class_6862::read).contains(elementId);
    }

    private static Set<class_2960> read(class_6862<?> tag) {
        String file = "data/" + tag.id.namespace() + "/tags/" + tag.registry.path() + "/" + tag.id.path() + ".json";
        Set<class_2960> values = new HashSet<>();
        try {
            for (URL url : Collections.list(class_6862.class.getClassLoader().getResources(file))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    addValues(reader, values);
                }
            }
            Path packs = FabricLoader.getInstance().getGameDir().resolve("datapacks");
            if (Files.isDirectory(packs)) {
                try (Stream<Path> list = Files.list(packs)) {
                    for (Path pack : list.sorted().toList()) {
                        Path json = pack.resolve(file);
                        if (Files.isRegularFile(json)) {
                            try (Reader reader = Files.newBufferedReader(json)) {
                                addValues(reader, values);
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return values;
    }

    private static void addValues(Reader reader, Set<class_2960> values) {
        JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
        // Every matching file is merged and a "replace" key is ignored, unlike Minecraft, where
        // replace true discards entries from earlier packs.
        for (JsonElement value : json.getAsJsonArray("values")) {
            // A "#" tag reference fails to parse and is dropped, so nested tags add nothing,
            // unlike Minecraft, which expands them; an object entry throws here.
            class_2960 id = class_2960.method_12829(value.getAsString());
            if (id != null) {
                values.add(id);
            }
        }
    }
}
