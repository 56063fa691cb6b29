/*
 * Checks /pathdebug: on, off and the bare toggle for a player; the action-bar line and particles
 * shown at each check while it is on, and nothing while it is off; the refusal for the console;
 * and that stopping the server empties the set of players who had it on.
 */
package net.mcreator.pathexponential;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.Collection;

import org.junit.jupiter.api.Test;

class DebugTest {
    @Test
    void pathdebugTogglesTheActionBarForPlayersOnlyAndForgetsThoseWhoLeft() throws Exception {
        Game game = new Game("debug");
        game.standOnPaths(0, 0, 3);
        game.run("tick 4");
        assertEquals("[chat] Path field debug ON  (/pathdebug off to stop)", game.run("/pathdebug on"));
        String shown = game.run("tick 4");
        // Level 3 reads as x1.28, and the two path blocks under the player count as two markers.
        assertTrue(shown.startsWith("[actionbar] Path field: level 3   x1.28   markers nearby: 2\n[particles] "), shown);
        assertEquals("[chat] Path field debug OFF", game.run("/pathdebug off"));
        assertEquals("", game.run("tick 4"));
        assertEquals("[chat] Path field debug ON  (/pathdebug off to stop)\n[chat] Path field debug OFF",
                game.run("/pathdebug", "/pathdebug"));
        assertEquals("[error] Only players can use /pathdebug.", game.run("console /pathdebug"));

        game.run("/pathdebug on");
        game.stop();
        Field enabled = PathDebug.class.getDeclaredField("ENABLED");
        enabled.setAccessible(true);
        assertTrue(((Collection<?>) enabled.get(null)).isEmpty());
    }
}
