/*
 * A block that reacts when method_9576 is called by rolling a number from 0 to 14 and, only when
 * world.field_9236 is false, running one of nine outcomes: dropping stacks picked from
 * LUCKY_ITEMS, spawning entities at or around the block, or replacing blocks around the player's
 * position. Values 9 to 14 fall to the default branch, so a single item drop comes from 7 of the
 * 15 values and a triple drop from one more. spawnLuckyItem is the shared drop helper for the item
 * outcomes. The superclass method runs after the switch in every case.
 */
package com.example.kickchaosmod.block;

import java.util.Random;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1541;
import net.minecraft.class_1542;
import net.minecraft.class_1548;
import net.minecraft.class_1614;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

public class LuckyBlock extends class_2248 {

    /**
     * Pool for spawnLuckyItem, which picks an index uniformly with nextInt(LUCKY_ITEMS.length), so
     * adding or removing entries changes the odds by itself; the array must stay non-empty or
     * nextInt(0) throws IllegalArgumentException.
     */
    private static final class_1792[] LUCKY_ITEMS = {
            class_1802.field_8477, class_1802.field_8687, class_1802.field_8463,
            class_1802.field_8367, class_1802.field_22020, class_1802.field_22026,
            class_1802.field_8833, class_1802.field_8668, class_1802.field_8634,
            class_1802.field_8639, class_1802.field_8229, class_1802.field_8176,
            class_1802.field_8086, class_1802.field_8433, class_1802.field_8745,
            class_1802.field_8803, class_1802.field_8288
    };

    public LuckyBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // The whole switch is skipped when world.field_9236 is true; the super call below still
        // runs on both paths.
        if (!world.field_9236) {
            Random random = new Random();
            // Yields 0 to 14 inclusive; cases 0 to 8 are explicit and 9 to 14 land in default.
            int effect = random.nextInt(15);

            switch (effect) {
                case 0: // Rastgele eşya
                    spawnLuckyItem(world, pos);
                    break;
                case 1: // Creeper + şimşek
                    // method_5883 can return null; then neither this entity nor the second one is
                    // created, since the second spawn sits inside this null check.
                    class_1548 creeper = class_1299.field_6046.method_5883(world);
                    if (creeper != null) {
                        // Adding 0.5 centres the spawn in the block column, e.g. block x 10 gives
                        // 10.5.
                        double spawnX = pos.method_10263() + 0.5;
                        double spawnZ = pos.method_10260() + 0.5;
                        creeper.method_23327(spawnX, pos.method_10264(), spawnZ);
                        world.method_8649(creeper);

                        class_1538 lightning = class_1299.field_6112.method_5883(world);
                        if (lightning != null) {
                            lightning.method_23327(spawnX, pos.method_10264(), spawnZ);
                            world.method_8649(lightning);
                        }
                    }
                    break;
                case 2: // Sabit TNT
                    class_1541 tnt = class_1299.field_6063.method_5883(world);
                    if (tnt != null) {
                        tnt.method_23327(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
                        // Set before method_8649 adds the entity to the world, so the value is in
                        // place when it first exists there.
                        tnt.method_6967(40);
                        world.method_8649(tnt);
                    }
                    break;
                case 3: // Lava platformu
                    // Offsets -1..1 on x and z at one level below the player's position give 9
                    // positions, each replaced with the default state of class_2246.field_10164.
                    class_2338 playerPos = player.method_24515();
                    for (int x = -1; x <= 1; x++) {
                        for (int z = -1; z <= 1; z++) {
                            class_2338 lavaPos = playerPos.method_10069(x, -1, z);
                            world.method_8501(lavaPos, class_2246.field_10164.method_9564());
                        }
                    }
                    // Any exception from applying the effect is swallowed so the switch still
                    // breaks normally; the blocks placed above stay in place either way.
                    try {
                        player.method_6092(new class_1293(class_1294.field_5918, 100, 0));
                    } catch (Exception e) {
                        // Ateş direnci uygulanamazsa önemli değil
                    }
                    break;
                case 4: // Çoklu TNT
                    for (int i = 0; i < 5; i++) {
                        class_1541 multiTnt = class_1299.field_6063.method_5883(world);
                        if (multiTnt != null) {
                            // (nextDouble() - 0.5) * 3 lies in [-1.5, 1.5), drawn separately per
                            // axis, e.g. 0.9 gives 1.2; there is no +0.5 here, so the spread
                            // centres on the block's corner coordinate.
                            double offsetX = (random.nextDouble() - 0.5) * 3;
                            double offsetZ = (random.nextDouble() - 0.5) * 3;
                            multiTnt.method_23327(pos.method_10263() + offsetX, pos.method_10264(), pos.method_10260() + offsetZ);
                            // 20 + nextInt(40) gives a value from 20 to 59 for each of the five
                            // entities.
                            multiTnt.method_6967(20 + random.nextInt(40));
                            world.method_8649(multiTnt);
                        }
                    }
                    break;
                case 5: // Çember eklentisi
                    for (int i = 0; i < 6; i++) {
                        // Six angles 60 degrees apart on a radius-3 circle; i = 1 gives x + 1.5
                        // and z + about 2.6 from the block's corner coordinate.
                        double angle = (i / 6.0) * 2 * Math.PI;
                        double x = pos.method_10263() + 3 * Math.cos(angle);  // Düzgün X pozisyonu
                        double z = pos.method_10260() + 3 * Math.sin(angle);  // Düzgün Z pozisyonu

                        class_1548 circleCreeper = class_1299.field_6046.method_5883(world);
                        if (circleCreeper != null) {
                            circleCreeper.method_23327(x, pos.method_10264(), z);
                            world.method_8649(circleCreeper);
                        }
                    }
                    break;
                case 6: // Dev hapis bloğu spawn eklentisi
                    class_2338 playerPos2 = player.method_24515();
                    // A 3x3 footprint three blocks high with the centre column skipped sets 9 * 3
                    // - 3 = 24 blocks around the player.
                    for (int x = -1; x <= 1; x++) {
                        for (int z = -1; z <= 1; z++) {
                            for (int y = 0; y <= 2; y++) {
                                // Oyuncunun bulunduğu sütun boş bırakılır
                                if (x == 0 && z == 0) {
                                    continue;
                                }
                                class_2338 prisonPos = playerPos2.method_10069(x, y, z);
                                world.method_8501(prisonPos, class_2246.field_10540.method_9564());
                            }
                        }
                    }
                    break;

                case 7: // 3 adet şans eşyası
                    for (int i = 0; i < 3; i++) {
                        spawnLuckyItem(world, pos);
                    }
                    break;
                case 8: // Gümüşbalığı spawn eklentisi
                    for (int i = 0; i < 3; i++) {
                        // The same offset, in [-1, 1), is added to both x and z, so each entity
                        // lands on the block's diagonal line.
                        double offset = (random.nextDouble() - 0.5) * 2;
                        class_1614 silverfish = class_1299.field_6125.method_5883(world);
                        if (silverfish != null) {
                            silverfish.method_23327(pos.method_10263() + offset, pos.method_10264(), pos.method_10260() + offset);
                            world.method_8649(silverfish);
                        }
                    }
                    break;
                default: // Kalan değerler rastgele eşya verir
                    spawnLuckyItem(world, pos);
                    break;
            }
        }
        // Runs whether or not an outcome fired, after any spawns or block changes.
        super.method_9576(world, pos, state, player);
    }

    /**
     * Uses its own new Random per call, so each of the three calls in case 7 picks item and count
     * independently.
     */
    private void spawnLuckyItem(class_1937 world, class_2338 pos) {
        Random random = new Random();
        class_1792 randomItem = LUCKY_ITEMS[random.nextInt(LUCKY_ITEMS.length)];
        // nextInt(12) + 1 gives a stack size from 1 to 12.
        int randomCount = random.nextInt(12) + 1;

        class_1799 itemStack = new class_1799(randomItem, randomCount);
        // The entity starts at the block's centre, +0.5 on all three axes.
        class_1542 itemEntity = new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, itemStack);

        world.method_8649(itemEntity);
    }
}
