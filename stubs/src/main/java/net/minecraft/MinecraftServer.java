// Stand-in for the Minecraft 1.21.1 dedicated server (host): loads the mods the way Fabric does, keeps
// one world with one player, "Player", and lets a person act in it from console lines. Its game
// directory (config/, datapacks/) is the working directory.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;

public class MinecraftServer {
    private static final DecimalFormat NUMBER = new DecimalFormat("0.######", DecimalFormatSymbols.getInstance(Locale.ROOT));
    private static final class_2960 PATH_FIELD_SPEED = class_2960.method_60655("path_exponential", "path_field_speed");

    private final Path gameDir;
    private final Consumer<String> out;
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final Map<class_2960, List<class_1792>> tabs = new LinkedHashMap<>();
    private final Map<Integer, class_1297> numbered = new LinkedHashMap<>();
    private int lastNumber;
    private class_3218 world;
    private class_3222 player;

    public MinecraftServer(Path gameDir, Consumer<String> out) {
        this.gameDir = gameDir;
        this.out = out;
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer(Path.of(""), System.out::println);
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && server.execute(line)) {
            System.out.flush();
        }
        server.stop();
    }

    /** Vanilla content, the mods' entrypoints, commands, creative tabs, SERVER_STARTING, then the player joins. */
    public void start() throws Exception {
        // Registers the vanilla blocks, then their items and the rest, then the entity types.
        List.of(class_2246.AIR, Items.WHEAT, class_1299.PLAYER);
        FabricLoader.getInstance().loadMods(gameDir);
        class_6862.reload();
        // Fabric hands these listeners a real registry access and the server's own environment,
        // DEDICATED on a dedicated server, while this stub passes null and ALL.
        CommandRegistrationCallback.EVENT.listeners().forEach(l -> l.register(dispatcher, null, class_2170.RegistrationEnvironment.ALL));
        ItemGroupEvents.MODIFY_ENTRIES.forEach((tab, event) -> {
            FabricItemGroupEntries entries = new FabricItemGroupEntries();
            event.listeners().forEach(l -> l.modifyEntries(entries));
            tabs.put(tab, entries.items);
        });
        ServerLifecycleEvents.SERVER_STARTING.listeners().forEach(l -> l.onServerStarting(this));
        world = new class_3218(out);
        // In this stub the player joins without firing ServerPlayConnectionEvents.JOIN or
        // ServerEntityEvents.ENTITY_LOAD. SERVER_STARTED never fires either. Fabric fires all
        // three on a real server.
        player = new class_3222(world);
        player.setPos(0.5, 65, 0.5);
        world.entities.add(player);
        out.accept("Player joined the game");
    }

    /** The player leaves (DISCONNECT, ENTITY_UNLOAD). */
    public void stop() {
        // Only DISCONNECT and ENTITY_UNLOAD fire here, whereas Fabric also fires SERVER_STOPPING
        // and SERVER_STOPPED when a server shuts down.
        ServerPlayConnectionEvents.DISCONNECT.listeners().forEach(l -> l.onPlayDisconnect(new ServerPlayNetworkHandler(player), this));
        remove(player);
        out.accept("Stopped");
    }

    /** Runs one console line; false on stop. A wrong line prints an error and the server goes on. */
    public boolean execute(String line) {
        String[] a = line.trim().split(" +");
        try {
            switch (a[0]) {
                case "", "#" -> { }
                case "stop" -> { return false; }
                case "setblock" -> {
                    world.method_8501(pos(a, 1), parseState(a[4]));
                    out.accept("Changed the block at " + pos(a, 1));
                }
                case "block" -> out.accept(world.method_8320(pos(a, 1)).toString());
                case "give" -> {
                    class_1792 item = class_7923.field_41178.method_17966(id(a[1])).orElseThrow(() -> new IllegalArgumentException("Unknown item " + a[1]));
                    player.mainHand = new class_1799(item, a.length > 2 ? Integer.parseInt(a[2]) : 1);
                    out.accept("Gave " + player.mainHand);
                }
                case "place" -> {
                    if (!(player.mainHand.method_7909() instanceof class_1747 blockItem) || player.mainHand.method_7960()) {
                        throw new IllegalArgumentException("Not holding a block item");
                    }
                    class_2338 pos = pos(a, 1);
                    class_2680 state = blockItem.block.method_9605(new class_1750(world, pos));
                    if (!state.method_26184(world, pos)) throw new IllegalArgumentException("Cannot place " + state + " there");
                    world.method_8501(pos, state);
                    if (!player.abilities.field_7477) player.mainHand.method_7934(1);
                    out.accept("Placed " + world.method_8320(pos));
                }
                case "use" -> {
                    class_3965 hit = new class_3965(pos(a, 1));
                    class_1269 result = class_1269.field_5811;
                    // When every listener passes, nothing else runs here, whereas Minecraft would
                    // then go on to the block's and the held item's own use.
                    for (UseBlockCallback l : UseBlockCallback.EVENT.listeners()) {
                        result = l.interact(player, world, class_1268.MAIN_HAND, hit);
                        if (result != class_1269.field_5811) break;
                    }
                    out.accept(result + "; block " + world.method_8320(hit.method_17777()) + "; hand " + player.mainHand);
                }
                case "tp" -> {
                    class_1297 e = a.length > 4 ? entity(a[1]) : player;
                    int i = a.length > 4 ? 2 : 1;
                    e.setPos(Double.parseDouble(a[i]), Double.parseDouble(a[i + 1]), Double.parseDouble(a[i + 2]));
                    out.accept("Teleported " + e.method_5864() + " to " + NUMBER.format(e.method_23317()) + " "
                            + NUMBER.format(e.method_19538().y()) + " " + NUMBER.format(e.method_23321()));
                }
                case "summon" -> {
                    class_1299<?> type = class_7923.ENTITY_TYPE.method_17966(id(a[1])).filter(t -> t != class_1299.PLAYER)
                            .orElseThrow(() -> new IllegalArgumentException("Unknown mob " + a[1]));
                    // Every summoned type becomes the same plain mob class, and no ENTITY_LOAD
                    // fires when it is added. Minecraft builds each type's own entity class, and
                    // Fabric fires ENTITY_LOAD for it.
                    class_1308 mob = new class_1308(type, world);
                    mob.setPos(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
                    mob.navigation.hasPath = a.length > 5 && a[5].equals("moving");
                    world.entities.add(mob);
                    numbered.put(++lastNumber, mob);
                    out.accept("Summoned " + type + " as " + lastNumber);
                }
                case "kill" -> {
                    class_1297 e = entity(a[1]);
                    numbered.values().remove(e);
                    remove(e);
                    out.accept("Killed " + a[1]);
                }
                case "ride" -> {
                    player.startRiding(entity(a[1]));
                    out.accept("Riding " + a[1]);
                }
                case "dismount" -> {
                    player.stopRiding();
                    out.accept("Dismounted");
                }
                case "glide" -> out.accept("glide " + (player.fallFlying = on(a[1])));
                case "swim" -> out.accept("swim " + (player.swimming = on(a[1])));
                case "creative" -> out.accept("creative " + (player.abilities.field_7477 = on(a[1])));
                case "tick" -> {
                    for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) {
                        world.tick();
                        if (player.particlesReceived > 0) out.accept("[particles] " + player.particlesReceived);
                        player.particlesReceived = 0;
                    }
                }
                case "speed" -> {
                    class_1324 speed = ((class_1309) (a.length > 1 ? entity(a[1]) : player)).method_5996(class_5134.field_23719);
                    class_1322 modifier = speed.method_6199(PATH_FIELD_SPEED);
                    out.accept("speed " + NUMBER.format(speed.getValue()) + " modifier "
                            + (modifier == null ? "none" : NUMBER.format(modifier.comp_2449())));
                }
                case "tab" -> tabs.forEach((tab, items) -> out.accept(tab + ": " + items));
                case "console" -> command(line.trim().substring("console".length()).trim(), new class_2168(null, out));
                default -> {
                    if (!a[0].startsWith("/")) throw new IllegalArgumentException("Unknown console line: " + line);
                    command(line.trim(), new class_2168(player, out));
                }
            }
        } catch (IndexOutOfBoundsException e) {
            out.accept("[error] Incomplete line: " + line);
        } catch (RuntimeException e) {
            out.accept("[error] " + (e.getMessage() == null ? e.toString() : e.getMessage()));
        }
        return true;
    }

    private void command(String command, class_2168 source) {
        if (!command.startsWith("/")) throw new IllegalArgumentException("Commands start with /");
        try {
            dispatcher.execute(command.substring(1), source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
        }
    }

    private void remove(class_1297 entity) {
        entity.stopRiding();
        List.copyOf(entity.passengers).forEach(class_1297::stopRiding);
        world.entities.remove(entity);
        ServerEntityEvents.ENTITY_UNLOAD.listeners().forEach(l -> l.onUnload(entity, world));
    }

    private class_1297 entity(String number) {
        class_1297 e = numbered.get(Integer.parseInt(number));
        if (e == null) throw new IllegalArgumentException("No entity " + number);
        return e;
    }

    private static boolean on(String word) {
        if (!word.equals("on") && !word.equals("off")) throw new IllegalArgumentException("Expected on or off");
        return word.equals("on");
    }

    private static class_2338 pos(String[] a, int i) {
        return new class_2338(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]));
    }

    private static class_2960 id(String text) {
        class_2960 id = class_2960.method_12829(text);
        if (id == null) throw new IllegalArgumentException("Invalid id " + text);
        return id;
    }

    /** ID or ID[prop=value,...]. */
    private static class_2680 parseState(String text) {
        int bracket = text.indexOf('[');
        String name = bracket < 0 ? text : text.substring(0, bracket);
        class_2248 block = class_7923.field_41175.method_17966(id(name)).orElseThrow(() -> new IllegalArgumentException("Unknown block " + name));
        class_2680 state = block.method_9564();
        if (bracket < 0) return state;
        for (String pair : text.substring(bracket + 1, text.length() - 1).split(",")) {
            String[] kv = pair.split("=", 2);
            class_2769<?> property = block.field_10647.properties.stream().filter(p -> p.name().equals(kv[0])).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException(name + " has no property " + kv[0]));
            state = with(state, property, kv.length > 1 ? kv[1] : "");
        }
        return state;
    }

    private static <T extends Comparable<T>> class_2680 with(class_2680 state, class_2769<T> property, String text) {
        T value = property.parse(text);
        if (value == null) throw new IllegalArgumentException("Invalid value " + text + " for " + property.name());
        return state.method_11657(property, value);
    }
}
