/*
 * Builds the lucky block once as a static field from settings copied from a vanilla block and then
 * adjusted. registerBlocks adds it to the block registry under kickchaosmod:lucky_block.
 */
package com.example.kickchaosmod.registry;

import com.example.kickchaosmod.block.LuckyBlock;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModBlocks {

    /**
     * Settings are break strength 0.25, requiresTool and full luminance 15. The block is
     * non-opaque, and its spawning, solidity, suffocation and vision checks are delegated to
     * static class_2246 predicates.
     */
    public static final class_2248 LUCKY_BLOCK = new LuckyBlock(
            FabricBlockSettings.copyOf(class_2246.field_10033)
                    .strength(0.25f)
                    .requiresTool()
                    .luminance(15)
                    .nonOpaque()
                    .allowsSpawning((state, world, pos, type) -> class_2246.method_26114(state, world, pos, type))
                    .solidBlock((state, world, pos) -> class_2246.method_26122(state, world, pos))
                    .suffocates((state, world, pos) -> class_2246.method_26122(state, world, pos))
                    .blockVision((state, world, pos) -> class_2246.method_26122(state, world, pos))
    );

    /**
     * Registers the static instance itself, the same object that ModItems wraps in its block item.
     */
    public static void registerBlocks() {
        class_2378.method_10230(class_7923.field_41175, new class_2960("kickchaosmod", "lucky_block"), LUCKY_BLOCK);
    }
}
