// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    final boolean replaceable;

    protected BlockBehaviour(Properties properties) { replaceable = properties.replaceable; }

    public static class Properties {
        private boolean replaceable;

        public static Properties of() { return new Properties(); }

        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties properties = of();
            properties.replaceable = block.replaceable;
            return properties;
        }

        public Properties replaceable() {
            replaceable = true;
            return this;
        }

        /**
         * noCollission and instabreak record nothing, and ofFullCopy copies only replaceable.
         */
        public Properties noCollission() { return this; }
        public Properties instabreak() { return this; }
    }
}
