package net.mcreator.pathexponential;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.MinecraftServer;

/**
 * The stand-in server with the mod loaded as the host loads it, in a game directory under target/.
 * One per test class: the mod registers its block once per game, and Surefire forks per class.
 */
final class Game {
    final Path dir;
    private final List<String> out = new ArrayList<>();
    private final MinecraftServer server;

    /** files: relative path, content, ... written into the game directory before the start. */
    Game(String name, String... files) throws Exception {
        dir = Path.of("target", "games", name);
        if (Files.exists(dir)) {
            try (Stream<Path> all = Files.walk(dir)) {
                for (Path p : all.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
            }
        }
        for (int i = 0; i < files.length; i += 2) {
            Files.createDirectories(dir.resolve(files[i]).getParent());
            Files.writeString(dir.resolve(files[i]), files[i + 1]);
        }
        server = new MinecraftServer(dir, out::add);
        server.start();
    }

    /** Runs console lines and returns what they printed, one line each. */
    String run(String... lines) {
        out.clear();
        for (String line : lines) server.execute(line);
        return String.join("\n", out);
    }

    void stop() {
        server.stop();
    }

    /** Two level-N paths under a player standing at x+0.5 65 z+0.5. */
    String standOnPaths(int x, int z, int level) {
        return run("setblock " + x + " 64 " + z + " path_exponential:path[level=" + level + "]",
                "setblock " + (x + 1) + " 64 " + z + " path_exponential:path[level=" + level + "]",
                "tp " + x + ".5 65 " + z + ".5");
    }
}
