package net.mcreator.pathexponential;

/**
 * Registers the path block and its block item.
 */
public class PathRegistry {

    public static final net.minecraft.class_2960 PATH_ID =
            net.minecraft.class_2960.method_60655("path_exponential", "path");

    /**
     * Null until register runs.
     */
    public static PathBlock PATH;
    public static net.minecraft.class_1747 PATH_ITEM;

    /** Registers the block, its item, and adds the item to a creative tab. */
    static void register() {
        // The block must be registered first because the item is built around PATH. Both use the
        // same id in their own registries.
        PATH = net.minecraft.class_2378.method_10230(net.minecraft.class_7923.field_41175, PATH_ID, new PathBlock(
                net.minecraft.class_4970.class_2251.method_9637().method_31710(net.minecraft.class_3620.field_16000)
                .method_9632(0.65F).method_9626(net.minecraft.class_2498.field_11535)));
        PATH_ITEM = net.minecraft.class_2378.method_10230(net.minecraft.class_7923.field_41178, PATH_ID, new net.minecraft.class_1747(PATH,
                new net.minecraft.class_1792.class_1793()));
        net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents.modifyEntriesEvent(net.minecraft.class_7706.field_40195)
                .register(entries -> entries.method_45421(PATH_ITEM));
    }

    /** The registered path block. */
    public static net.minecraft.class_2248 block() {
        return PATH;
    }
}
