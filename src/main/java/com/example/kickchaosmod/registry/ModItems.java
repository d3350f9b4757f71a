/*
 * Creates three item instances as static fields and registers them in the item registry under the
 * kickchaosmod namespace when registerItems runs. Reading ModBlocks.LUCKY_BLOCK during static
 * initialization makes ModBlocks initialize first.
 */
package com.example.kickchaosmod.registry;

import com.example.kickchaosmod.items.CursedTokenItem;
import com.example.kickchaosmod.items.ImortaluzHazinesiPickaxeItem;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItems {

    public static final class_1747 LUCKY_BLOCK = new class_1747(ModBlocks.LUCKY_BLOCK, new FabricItemSettings());

    /**
     * maxCount(1) stops cursed tokens from stacking.
     */
    public static final class_1792 CURSED_TOKEN = new CursedTokenItem(new FabricItemSettings().maxCount(1));

    /**
     * The pickaxe builds its own settings in its constructor.
     */
    public static final class_1792 IMORTALUZ_HAZINESI_PICKAXE = new ImortaluzHazinesiPickaxeItem();

    public static void registerItems() {
        // Uses the same path as the block, but in the item registry.
        class_2378.method_10230(class_7923.field_41178, new class_2960("kickchaosmod", "lucky_block"), LUCKY_BLOCK);
        class_2378.method_10230(class_7923.field_41178, new class_2960("kickchaosmod", "cursed_token"), CURSED_TOKEN);
        class_2378.method_10230(class_7923.field_41178, new class_2960("kickchaosmod", "imortaluz_hazinesi_pickaxe"), IMORTALUZ_HAZINESI_PICKAXE);
    }
}
