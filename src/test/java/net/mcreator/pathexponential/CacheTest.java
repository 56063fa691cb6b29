package net.mcreator.pathexponential;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CacheTest {
    @Test
    void aReadingIsServedUntilMovedOrTwentyTicksOldAndDroppedByInvalidateAndUnload() throws Exception {
        Game game = new Game("cache");
        game.standOnPaths(0, 0, 3);
        assertEquals("speed 0.128 modifier 0.28", game.run("tick 4", "speed"));
        // The paths go but the reading stays while the player holds (nearly) still...
        game.run("setblock 0 64 0 minecraft:stone", "setblock 1 64 0 minecraft:stone", "tp 0.8 65 0.5");
        assertEquals("speed 0.128 modifier 0.28", game.run("tick 12", "speed"));
        // ...until it is 20 ticks old; then the grace window runs out.
        assertEquals("speed 0.1 modifier none", game.run("tick 16", "speed"));

        game.standOnPaths(10, 0, 3);
        assertEquals("speed 0.128 modifier 0.28", game.run("tick 4", "speed"));
        game.run("setblock 10 64 0 minecraft:stone", "setblock 11 64 0 minecraft:stone", "tp 11 65 0.5");
        assertEquals("speed 0.1 modifier none", game.run("tick 12", "speed"));

        // The shovel invalidates the reading: the next check sees the level-3/level-1 blend.
        game.standOnPaths(20, 0, 3);
        game.run("tick 4", "give minecraft:iron_shovel", "use 21 64 0");
        assertEquals("speed 0.12125 modifier 0.2125", game.run("tick 4", "speed"));

        game.run("summon minecraft:pig 20.5 65 0.5 moving", "tick 15");
        assertEquals(2, cached());
        game.run("kill 1");
        assertEquals(1, cached());
        game.stop();
        assertEquals(0, cached());
    }

    private static int cached() throws Exception {
        Field cache = PathField.class.getDeclaredField("CACHE");
        cache.setAccessible(true);
        return ((Map<?, ?>) cache.get(null)).size();
    }
}
