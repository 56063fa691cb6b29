/*
 * Checks that a registered level provider makes stone count as level-3 path and that registered
 * bonuses add to the modifier, skipping one that throws.
 */
package net.mcreator.pathexponential;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_2246;

import org.junit.jupiter.api.Test;

class ApiTest {
    @Test
    void providersMakePathsAndBonusesAddUpSkippingOneThatThrows() throws Exception {
        Game game = new Game("api");
        PathField.addLevelProvider(state -> state.method_26204() == class_2246.STONE ? 3 : 0);
        PathField.addLevelProvider(state -> -1);
        PathField.addBonus((living, result) -> result.level == 3 ? 0.05 : 0.0);
        PathField.addBonus((living, result) -> { throw new IllegalStateException("a bad handler"); });
        game.run("setblock 0 64 0 minecraft:stone", "setblock 1 64 0 minecraft:stone");
        // Level 3 gives 0.28 and the bonus 0.05 more: modifier 0.33, speed 0.1 × 1.33 = 0.133.
        assertEquals("speed 0.133 modifier 0.33", game.run("tick 4", "speed"));
    }
}
