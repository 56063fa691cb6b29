/*
 * Settings live in static, mutable Value holders that start at their defaults. load reads
 * config/path_exponential.json from Fabric's config directory over them, clamping numbers into
 * fixed ranges and keeping current values for absent keys. It then writes the full set back and
 * rebuilds PathTiers. Key names and holders are paired by hand in both load and save, so a new
 * setting needs an entry in each.
 */
package net.mcreator.pathexponential;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public final class PathExpConfig {
    private PathExpConfig() {}
/**
 * A plain box with no volatile field or locking. get returns whatever load last stored, and set is
 * package-private, so only this package changes values.
 */
public static final class Value<T> {
    private T value;
    Value(T initial) { this.value = initial; }
    public T get() { return value; }
    void set(T v) { this.value = v; }
}

public static final Value<Boolean> ENABLED = new Value<>(true);
public static final Value<List<String>> PATH_LEVELS = new Value<>(List.of("1|1.10", "2|1.18", "3|1.28", "4|1.40"));
/** Speed multiplier for a level, as resolved by {@link PathTiers}. */
public static double speedForLevel(int level) { return PathTiers.speedForLevel(level); }
public static final Value<Double> BLOCKS_ACROSS = new Value<>(2.0);
public static final Value<Double> DETECTION_RADIUS = new Value<>(6.0);
public static final Value<Double> MARKER_RADIUS = new Value<>(0.0);
public static final Value<Integer> BLOCKS_IN_RADIUS_TO_BE_PATH = new Value<>(2);
public static final Value<Double> GRADIENT_FACTOR = new Value<>(4.0);
public static final Value<Integer> VERTICAL_TOLERANCE = new Value<>(2);
public static final Value<Integer> LINK_K = new Value<>(3);
public static final Value<Integer> FIELD_GRACE_TICKS = new Value<>(10);
public static final Value<Integer> RECHECK_TICKS = new Value<>(4);
public static final Value<Boolean> APPLY_TO_MOBS = new Value<>(true);
public static final Value<Double> MOB_BONUS_SCALE = new Value<>(0.5);
public static final Value<Integer> MOB_RECHECK_TICKS = new Value<>(15);
public static final Value<Double> MOUNT_RIDDEN_BONUS = new Value<>(0.1);
public static final Value<List<String>> EXTRA_PATH_BLOCKS = new Value<>(List.of());
public static final Value<List<String>> EXTRA_NEGATE_BLOCKS = new Value<>(List.of());
public static final Value<List<String>> PATH_UPGRADES = new Value<>(List.of("minecraft:wheat|1","minecraft:brick|2","#c:concrete_powders|3"));
public static final Value<Boolean> UPGRADE_ITEM_ALWAYS_WORKS = new Value<>(false);
public static final Value<Boolean> CONSUME_UPGRADE_ITEM = new Value<>(true);
public static final Value<Boolean> SHOVEL_RESETS_PATH = new Value<>(true);

/**
 * Pretty printing writes one key per line, so the saved file stays editable by hand.
 */
private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

private static Path configPath() {
    return FabricLoader.getInstance().getConfigDir().resolve("path_exponential.json");
}

/** Load the config file, creating it with defaults if it does not exist yet. */
public static void load() {
    Path path = configPath();
    // One try covers both reading and saving. On any exception, keys read before the failure keep
    // their new values, later keys keep their previous ones, and the file is not rewritten.
    try {
        if (Files.exists(path)) {
            JsonObject o = GSON.fromJson(Files.readString(path), JsonObject.class);
            // Gson returns null for an empty file. Nothing is read then, but the defaults are
            // still saved below.
            if (o != null) {
                readBool(o, "enabled", ENABLED);
                readList(o, "pathLevels", PATH_LEVELS);
                // Out-of-range numbers are pulled to the nearest bound, so a blocksAcross of 20
                // becomes 8.0. The corrected value is then written back to the file.
                readDouble(o, "blocksAcross", BLOCKS_ACROSS, 0.5, 8.0);
            readDouble(o, "detectionRadius", DETECTION_RADIUS, 1.0, 16.0);
            readDouble(o, "markerRadius", MARKER_RADIUS, 0.0, 8.0);
            readInt(o, "blocksInRadiusToBePath", BLOCKS_IN_RADIUS_TO_BE_PATH, 1, 64);
            readDouble(o, "gradientFactor", GRADIENT_FACTOR, 0.0, 16.0);
            readInt(o, "verticalTolerance", VERTICAL_TOLERANCE, 0, 8);
            readInt(o, "linkK", LINK_K, 1, 16);
            readInt(o, "fieldGraceTicks", FIELD_GRACE_TICKS, 0, 200);
            readInt(o, "recheckTicks", RECHECK_TICKS, 1, 40);
            readBool(o, "applyToMobs", APPLY_TO_MOBS);
            readDouble(o, "mobBonusScale", MOB_BONUS_SCALE, 0.0, 1.0);
            readInt(o, "mobRecheckTicks", MOB_RECHECK_TICKS, 1, 100);
            readDouble(o, "mountRiddenBonus", MOUNT_RIDDEN_BONUS, 0.0, 2.0);
            readList(o, "extraPathBlocks", EXTRA_PATH_BLOCKS);
            readList(o, "extraNegateBlocks", EXTRA_NEGATE_BLOCKS);
            readList(o, "pathUpgrades", PATH_UPGRADES);
            readBool(o, "upgradeItemAlwaysWorks", UPGRADE_ITEM_ALWAYS_WORKS);
            readBool(o, "consumeUpgradeItem", CONSUME_UPGRADE_ITEM);
            readBool(o, "shovelResetsPath", SHOVEL_RESETS_PATH);
            }
        }
        // Write the file back so every key shows up and carries its current value.
        save(path);
    } catch (Exception e) {
        // Never let a bad config file take the mod down; fall back to defaults.
        System.err.println("[path_exponential] failed to read config, using defaults: " + e);
    }
    // Runs even after a failed read, so tiers always match the current PATH_LEVELS.
    PathTiers.rebuild();
}

private static void readBool(JsonObject o, String key, Value<Boolean> t) {
    if (o.has(key)) t.set(o.get(key).getAsBoolean());
}

private static void readInt(JsonObject o, String key, Value<Integer> t, int lo, int hi) {
    // Clamps into [lo, hi]. For linkK, 0 becomes 1 and 40 becomes 16.
    if (o.has(key)) t.set(Math.max(lo, Math.min(hi, o.get(key).getAsInt())));
}

private static void readDouble(JsonObject o, String key, Value<Double> t, double lo, double hi) {
    if (o.has(key)) t.set(Math.max(lo, Math.min(hi, o.get(key).getAsDouble())));
}

private static void readList(JsonObject o, String key, Value<List<String>> t) {
    // A missing key or a non-array value leaves the current list untouched.
    if (!o.has(key) || !o.get(key).isJsonArray()) return;
    JsonArray arr = o.getAsJsonArray(key);
    List<String> out = new ArrayList<>(arr.size());
    for (JsonElement e : arr) {
        // Non-string elements are dropped silently, so ["a", 3, "b"] becomes ["a", "b"].
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            out.add(e.getAsString());
        }
    }
    // Stored as an unmodifiable copy, so callers of get cannot change the list.
    t.set(List.copyOf(out));
}

private static void save(Path path) throws IOException {
    JsonObject o = new JsonObject();
    o.addProperty("enabled", ENABLED.get());
    writeList(o, "pathLevels", PATH_LEVELS);
    o.addProperty("blocksAcross", BLOCKS_ACROSS.get());
    o.addProperty("detectionRadius", DETECTION_RADIUS.get());
    o.addProperty("markerRadius", MARKER_RADIUS.get());
    o.addProperty("blocksInRadiusToBePath", BLOCKS_IN_RADIUS_TO_BE_PATH.get());
    o.addProperty("gradientFactor", GRADIENT_FACTOR.get());
    o.addProperty("verticalTolerance", VERTICAL_TOLERANCE.get());
    o.addProperty("linkK", LINK_K.get());
    o.addProperty("fieldGraceTicks", FIELD_GRACE_TICKS.get());
    o.addProperty("recheckTicks", RECHECK_TICKS.get());
    o.addProperty("applyToMobs", APPLY_TO_MOBS.get());
    o.addProperty("mobBonusScale", MOB_BONUS_SCALE.get());
    o.addProperty("mobRecheckTicks", MOB_RECHECK_TICKS.get());
    o.addProperty("mountRiddenBonus", MOUNT_RIDDEN_BONUS.get());
    writeList(o, "extraPathBlocks", EXTRA_PATH_BLOCKS);
    writeList(o, "extraNegateBlocks", EXTRA_NEGATE_BLOCKS);
    writeList(o, "pathUpgrades", PATH_UPGRADES);
    o.addProperty("upgradeItemAlwaysWorks", UPGRADE_ITEM_ALWAYS_WORKS.get());
    o.addProperty("consumeUpgradeItem", CONSUME_UPGRADE_ITEM.get());
    o.addProperty("shovelResetsPath", SHOVEL_RESETS_PATH.get());
    // Creates the config directory if it is absent. writeString then replaces any existing file.
    Files.createDirectories(path.getParent());
    Files.writeString(path, GSON.toJson(o));
}

private static void writeList(JsonObject o, String key, Value<List<String>> v) {
    JsonArray arr = new JsonArray();
    for (String s : v.get()) arr.add(s);
    o.add(key, arr);
}
}
