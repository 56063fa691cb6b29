// Stand-in for Minecraft 1.21.1 (host): AbstractBlock and its Settings.
package net.minecraft;

public abstract class class_4970 {
    final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public static class class_2251 {
        boolean solid = true;
        class_3620 mapColor;
        float strength;
        class_2498 sounds;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_31710(class_3620 mapColor) {
            this.mapColor = mapColor;
            return this;
        }

        /**
         * Keeps one value, where Minecraft's strength sets both hardness and blast resistance from
         * it.
         */
        public class_2251 method_9632(float strength) {
            this.strength = strength;
            return this;
        }

        public class_2251 method_9626(class_2498 sounds) {
            this.sounds = sounds;
            return this;
        }

        /** Air, torches and the like: BlockState.isSolid answers false. */
        public class_2251 nonSolid() {
            this.solid = false;
            return this;
        }
    }
}
