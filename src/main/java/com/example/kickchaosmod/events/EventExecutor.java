/*
 * Runs chaos events against server players and tracks the most recent forced one. forceEvent turns
 * an index into a ChaosEvent, calls executeEvent for each player in the server's
 * method_3760().method_14571() list, then stores the event with a 30000 ms end time in the
 * INSTANCE singleton and broadcasts it. skipCurrentEvent clears that state and resets three
 * Variables fields. executeEvent records the player's block position per event in a static map
 * that getLastLocation reads, then applies one switch case. Delayed or repeating cases start plain
 * threads that sleep and queue their work onto the server executor; startTimedEffect shares this
 * pattern for minute-based countdowns.
 */
package com.example.kickchaosmod.events;

import com.example.kickchaosmod.KickChaosMod;
import com.example.kickchaosmod.Variables;
import com.example.kickchaosmod.network.ModNetworking;
import com.example.kickchaosmod.registry.ModBlocks;
import com.example.kickchaosmod.registry.ModItems;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1428;
import net.minecraft.class_1548;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7260;

/**
 * Outside code cannot create an instance. INSTANCE is the only object, and it holds just the
 * forced-event state; executeEvent, startTimedEffect and getLastLocation are static and need no
 * instance.
 */
public class EventExecutor {
    /**
     * Sends startMessage at once, then starts a thread named kickchaos-timed-effect that sleeps
     * one minute at a time. Countdown messages and the final expireAction are posted to
     * method_5682().execute, so they run on the server's own thread. An InterruptedException ends
     * the thread quietly, and expireAction then never runs. This leaves any state that the caller
     * added before starting the timer in place.
     */
    private static void startTimedEffect(class_3222 player, int totalMinutes, String startMessage, String minutePrefix, String expireMessage, Runnable expireAction) {
        try {
            player.method_7353(class_2561.method_43470(startMessage), false);
            new Thread(() -> {
                try {
                    // Each message is sent after a minute has already passed, which is why the
                    // counter starts at totalMinutes - 1. With totalMinutes 10, the wake-ups at
                    // minutes 1 to 9 report 9, 8, ... 1, and expiry follows at minute 10. With
                    // totalMinutes of 1 or less the loop is skipped and expiry comes after a
                    // single minute.
                    for (int remaining = totalMinutes - 1; remaining >= 1; remaining--) {
                        Thread.sleep(1000L * 60);
                        // The lambda needs an effectively final copy. The loop counter changes on
                        // each pass, so it cannot be captured directly.
                        int minutesLeft = remaining;
                        // When method_5682() returns null, this minute's message is skipped, but
                        // the countdown keeps going.
                        if (player.method_5682() != null) {
                            player.method_5682().execute(() -> {
                                if (player.method_5805()) {
                                    player.method_7353(class_2561.method_43470(minutePrefix + minutesLeft + " minutos restantes."), false);
                                }
                            });
                        }
                    }
                    // This final sleep completes the full totalMinutes before the expiry step.
                    Thread.sleep(1000L * 60);
                    // With a server available, expireAction and the expiry message run on the
                    // server thread. Without one, the else branch runs expireAction directly on
                    // this timer thread, so the cleanup still happens and only the message is
                    // lost.
                    if (player.method_5682() != null) {
                        player.method_5682().execute(() -> {
                            // An exception from expireAction is caught here and logged. The expiry
                            // message is then skipped, and whatever part of the cleanup ran before
                            // the throw stays done.
                            try {
                                expireAction.run();
                                if (player.method_5805()) {
                                    player.method_7353(class_2561.method_43470(expireMessage), false);
                                }
                            } catch (Exception e) {
                                KickChaosMod.LOGGER.error("Error al borrar el evento temporizado: " + e.getMessage());
                            }
                        });
                    } else {
                        expireAction.run();
                    }
                } catch (InterruptedException ignored) {}
            }, "kickchaos-timed-effect").start();
        } catch (Exception e) {
            KickChaosMod.LOGGER.error("No se pudo iniciar el evento programado: " + e.getMessage());
        }
    }
    /**
     * The singleton that holds currentEvent and eventEndTime for forceEvent and skipCurrentEvent.
     */
    public static final EventExecutor INSTANCE = new EventExecutor();
    
    /**
     * Set by forceEvent and cleared to null by skipCurrentEvent. Null means no forced event is
     * recorded.
     */
    private ChaosEvent currentEvent = null;
    /**
     * A wall-clock time in milliseconds. forceEvent sets it to now plus 30000, and
     * skipCurrentEvent sets it back to 0.
     */
    private long eventEndTime = 0;
    /**
     * Static and shared by all players. It keeps one entry per ChaosEvent, and each executeEvent
     * call overwrites that entry. After an event hits several players, only the last player's
     * position remains.
     */
    private static final Map<ChaosEvent, class_2338> lastEventLocations = new HashMap<>();
    
    private EventExecutor() {}
    
    /**
     * Does nothing unless a forced event is recorded. It resets cameraRoll, forcedFov and
     * screenDistortion and clears the recorded event and end time. Threads already started by
     * executeEvent keep running, because nothing here reaches them.
     */
    public void skipCurrentEvent() {
        if (currentEvent != null) {

            Variables.cameraRoll = 0.0f;
            Variables.forcedFov = false;
            Variables.screenDistortion = 0.0f;
            currentEvent = null;
            eventEndTime = 0;
        }
    }
    
    /**
     * Ids outside 0 to values().length - 1, for example -1, return without any effect. A null
     * method_9211() also returns before any player or field is touched. Otherwise players are
     * handled in list order, and each RANDOM_EVENT call draws its own event, so different players
     * can get different effects.
     */
    public void forceEvent(int eventId, class_2168 source) {
        if (eventId >= 0 && eventId < ChaosEvent.values().length) {
            ChaosEvent event = ChaosEvent.values()[eventId];
            
            if (source.method_9211() == null) {
                return;
            }
            for (class_3222 player : source.method_9211().method_3760().method_14571()) {
                executeEvent(event, player);
            }
            // State and broadcast are set only after every player has been processed. If
            // executeEvent throws for a player, the exception leaves forceEvent before this point,
            // and the previous currentEvent stays. The stored end time and the broadcast duration
            // both use 30000 ms.
            currentEvent = event;
            eventEndTime = System.currentTimeMillis() + 30000;
            ModNetworking.broadcastEvent(source.method_9211(), event, 30000);
        }
    }
    
    /**
     * Applies one event to one player on the calling thread. world and pos are read once on entry,
     * so every case and every delayed task uses the player's world and block position from the
     * moment the event fired, not their later location. An enum constant with no matching case
     * only gets the message.
     */
    public static void executeEvent(ChaosEvent event, class_3222 player) {
        class_3218 world = player.method_51469();
        class_2338 pos = player.method_24515();
        // The location is stored before the message and the switch, so it is recorded even when a
        // case throws. With RANDOM_EVENT, the recursive call stores the same pos under the drawn
        // event as well.
        lastEventLocations.put(event, pos);
        {
            player.method_7353(class_2561.method_43470("§6" + event.getMessage()), false);
            switch (event) {
                // Each offset is (Math.random() - 0.5) * 15, so it lies in [-7.5, 7.5); a random
                // value of 0.9 gives +6.0. Every entity uses the player's block y without a ground
                // check. A null from method_5883 skips that one, so fewer than 25 can appear.
                case SPAWN_ZOMBIES:
                    for (int i = 0; i < 25; i++) {
                        double offsetX = (Math.random() - 0.5) * 15;
                        double offsetZ = (Math.random() - 0.5) * 15;
                        
                        class_1642 zombie = class_1299.field_6051.method_5883(world);
                        if (zombie != null) {
                            zombie.method_5814(
                                pos.method_10263() + offsetX, 
                                pos.method_10264(), 
                                pos.method_10260() + offsetZ
                            );
                            world.method_8649(zombie);
                        }
                    }
                    break;
                    
                // The loop runs once. The X offset is scaled by 10 (±5) and Z by 15 (±7.5).
                // method_5971, method_19540(true), method_5980(player) and method_5951(player, 30,
                // 30) are all applied before the entity is added to the world.
                case SPAWN_WARDEN:
                    for (int i = 0; i < 1; i++) {
                        double offsetX = (Math.random() - 0.5) * 10;
                        double offsetZ = (Math.random() - 0.5) * 15;
                        
                        class_7260 warden = class_1299.field_38095.method_5883(world);
                        if (warden != null) {
                            warden.method_5814(
                                pos.method_10263() + offsetX, 
                                pos.method_10264(), 
                                pos.method_10260() + offsetZ
                            );

                            warden.method_5971();
                            warden.method_19540(true);
                            
                            warden.method_5980(player);
                            warden.method_5951(player, 30, 30);
                            

                            world.method_8649(warden);
                            

                            // method_5980(player) is applied a second time, now that method_8649
                            // has added the entity to the world.
                            warden.method_5980(player);
                        }
                    }
                    break;
                    
                // Both entities are created on every pass. If either is null, neither is placed or
                // added, so fewer than 10 pairs may appear. The pair shares one offset and is
                // positioned with method_5808, with 0 for the last two arguments.
                case SPAWN_CHICKEN_ZOMBIES:
                    for (int i = 0; i < 10; i++) {
                        double offsetX = (Math.random() - 0.5) * 15;
                        double offsetZ = (Math.random() - 0.5) * 15;
                        
                        class_1428 chicken = class_1299.field_6132.method_5883(world);
                        class_1642 zombie = class_1299.field_6051.method_5883(world);
                        
                        if (chicken != null && zombie != null) {
                            chicken.method_5808(
                                pos.method_10263() + offsetX, 
                                pos.method_10264(), 
                                pos.method_10260() + offsetZ, 
                                0, 0
                            );
                            
                            zombie.method_5808(
                                pos.method_10263() + offsetX, 
                                pos.method_10264(), 
                                pos.method_10260() + offsetZ, 
                                0, 0
                            );
                            
                            // The zombie is configured and linked to the chicken through
                            // method_5804 before either entity is added. The chicken is then added
                            // first and the zombie second.
                            zombie.method_7217(true);
                            zombie.method_5971();
                            zombie.method_5804(chicken);
                            
                            world.method_8649(chicken);
                            world.method_8649(zombie);
                        }
                    }
                    break;
                    
                // Ten entities from class_1299.field_6046, each at an independent offset within
                // ±7.5 on X and Z and at the player's block y.
                case SPAWN_CREEPERS:
                    for (int i = 0; i < 10; i++) {
                        double offsetX = (Math.random() - 0.5) * 15;
                        double offsetZ = (Math.random() - 0.5) * 15;
                        
                        class_1548 creeper = class_1299.field_6046.method_5883(world);
                        if (creeper != null) {
                            creeper.method_5814(
                                pos.method_10263() + offsetX, 
                                pos.method_10264(), 
                                pos.method_10260() + offsetZ
                            );
                            
                            world.method_8649(creeper);
                        }
                    }
                    break;
                    
                // The index (int)(Math.random() * length) always falls in 0 to length - 1; a
                // random value of 0.999 with 40 constants gives 39. RANDOM_EVENT itself can be
                // drawn, which recurses again. Each level sends its own message and stores pos
                // again.
                case RANDOM_EVENT:
                    int randomEventId = (int) (Math.random() * ChaosEvent.values().length);
                    ChaosEvent randomEvent = ChaosEvent.values()[randomEventId];
                    executeEvent(randomEvent, player);
                    break;
                    
                // Refused with a message when the player's method_27983() is field_25180 or
                // field_25181. Otherwise the player is moved to the same block x and z at y + 200
                // using integer coordinates, so pos (10, 64, -3) becomes (10, 264, -3).
                case LAUNCH_UP:

                    if (player.method_37908().method_27983() == class_1937.field_25180 || 
                        player.method_37908().method_27983() == class_1937.field_25181) {
                        player.method_7353(class_2561.method_43470("§c¡Este evento no se puede realizar a esta escala!"), false);
                    } else {
                        player.method_20620(pos.method_10263(), pos.method_10264() + 200, pos.method_10260());
                    }
                    break;
                    
                case TELEPORT_END:

                    try {

                        // method_3847 may return null for field_25181, and then only an error is
                        // logged and no items are given. On success the player moves to the fixed
                        // point (20, 80, 0) with yaw and pitch kept from method_36454 and
                        // method_36455.
                        class_3218 endWorld = world.method_8503().method_3847(class_1937.field_25181);
                        if (endWorld != null) {



                            player.method_14251(
                                endWorld, 
                                20.0, 80.0, 0.0,
                                player.method_36454(), 
                                player.method_36455()
                            );


                            // Items are added after the teleport, so they go into the inventory
                            // the player has in the destination world: eight single field_8258
                            // stacks, then 64 of field_10566 and 15 of field_22423. An exception
                            // at any step logs a message and skips the rest.
                            player.method_31548().method_7394(new class_1799(class_1802.field_8258));
                            player.method_31548().method_7394(new class_1799(class_1802.field_8258));
                            player.method_31548().method_7394(new class_1799(class_1802.field_8258));
                            player.method_31548().method_7394(new class_1799(class_1802.field_8258));
                            player.method_31548().method_7394(new class_1799(class_1802.field_8258));
                            player.method_31548().method_7394(new class_1799(class_1802.field_8258));
                            player.method_31548().method_7394(new class_1799(class_1802.field_8258));
                            player.method_31548().method_7394(new class_1799(class_1802.field_8258));
                            player.method_31548().method_7394(new class_1799(class_2246.field_10566, 64));
                            player.method_31548().method_7394(new class_1799(class_2246.field_22423, 15));
                        } else {
                            KickChaosMod.LOGGER.error("End dünyası bulunamadı!");
                        }
                    } catch (Exception e) {
                        KickChaosMod.LOGGER.error("End'La teletransportación falló: " + e.getMessage());
                    }
                    break;
                    
                case TELEPORT_NETHER:

                    try {

                        class_3218 netherWorld = world.method_8503().method_3847(class_1937.field_25180);
                        if (netherWorld != null) {

                            // The fixed target (0, 80, 0) in the world looked up for field_25180.
                            // The area around it is rewritten before the player is moved there.
                            int targetX = 0;
                            int targetY = 80;
                            int targetZ = 0;


                            // Covers a 3x3 square around the target. Layers y 80 to 82 are set to
                            // field_10124 and y 79 to field_10515, which is 9 columns times 4 = 36
                            // method_8501 calls, all finished before method_14251 runs.
                            for (int x = -1; x <= 1; x++) {
                                for (int z = -1; z <= 1; z++) {
                                    netherWorld.method_8501(new class_2338(targetX + x, targetY, targetZ + z), class_2246.field_10124.method_9564());
                                    netherWorld.method_8501(new class_2338(targetX + x, targetY + 1, targetZ + z), class_2246.field_10124.method_9564());
                                    netherWorld.method_8501(new class_2338(targetX + x, targetY + 2, targetZ + z), class_2246.field_10124.method_9564());
                                    netherWorld.method_8501(new class_2338(targetX + x, targetY - 1, targetZ + z), class_2246.field_10515.method_9564());
                                }
                            }


                            // Adding 0.5 to x and z puts the player at (0.5, 80, 0.5), the middle
                            // of the prepared square's centre block, rather than on its corner.
                            player.method_14251(
                                netherWorld,
                                targetX + 0.5, targetY, targetZ + 0.5,
                                player.method_36454(),
                                player.method_36455()
                            );
                        } else {
                            KickChaosMod.LOGGER.error("Nether no encontrado!");
                        }
                    } catch (Exception e) {
                        KickChaosMod.LOGGER.error("Nether'La teletransportación falló: " + e.getMessage());
                    }
                    break;
                    
                case TELEPORT_OVERWORLD:

                    try {

                        // The world comes from method_30002, and the target column is the spawn
                        // position from method_43126. The x and z coordinates are used unchanged.
                        class_3218 overworld = world.method_8503().method_30002();
                        if (overworld != null) {

                            class_2338 spawn = overworld.method_43126();
                            int targetX = spawn.method_10263();
                            // The spawn height, kept below method_31600(). With 320 and a spawn at
                            // y 64 the target is y 64.
                            int targetY = Math.min(overworld.method_31600() - 1, spawn.method_10264()); 
                            int targetZ = spawn.method_10260();


                            // Builds the same 3x3 shape as the field_25180 case: three layers of
                            // field_10124 from targetY upward and a field_10219 floor at targetY -
                            // 1, done before the teleport.
                            for (int x = -1; x <= 1; x++) {
                                for (int z = -1; z <= 1; z++) {
                                    overworld.method_8501(new class_2338(targetX + x, targetY, targetZ + z), class_2246.field_10124.method_9564());
                                    overworld.method_8501(new class_2338(targetX + x, targetY + 1, targetZ + z), class_2246.field_10124.method_9564());
                                    overworld.method_8501(new class_2338(targetX + x, targetY + 2, targetZ + z), class_2246.field_10124.method_9564());
                                    overworld.method_8501(new class_2338(targetX + x, targetY - 1, targetZ + z), class_2246.field_10219.method_9564());
                                }
                            }


                            // The player is moved to the middle of the centre block, keeping their
                            // yaw and pitch.
                            player.method_14251(
                                overworld,
                                targetX + 0.5, targetY, targetZ + 0.5,
                                player.method_36454(),
                                player.method_36455()
                            );
                        } else {
                            KickChaosMod.LOGGER.error("Overwold no encontrado!");
                        }
                    } catch (Exception e) {
                        KickChaosMod.LOGGER.error("El intento de teletransportación a Overworld fracasó.: " + e.getMessage());
                    }
                    break;
                    
                case TELEPORT_RANDOM:

                    try {

                        // First tries to move the player together with the nearest other player to
                        // a shared spot. If there is no such player, or no spot is found, control
                        // falls through to the single-player search below.
                        List<class_3222> players = player.method_5682().method_3760().method_14571();
                        class_3222 nearest = null;
                        double bestDist = Double.MAX_VALUE;
                        double px = player.method_23317();
                        double pz = player.method_23321();
                        // Candidates must be non-null, have a different method_5667 and be in the
                        // same world (checked by reference). They are ranked by squared horizontal
                        // distance. Because the test is strict <, the first of two equal players
                        // wins. Offsets (3, 4) give 25 and beat (6, 0), which gives 36.
                        for (class_3222 p : players) {
                            if (p != null && !p.method_5667().equals(player.method_5667()) && p.method_51469() == player.method_51469()) {
                                double dx = p.method_23317() - px;
                                double dz = p.method_23321() - pz;
                                double d2 = dx*dx + dz*dz;
                                if (d2 < bestDist) {
                                    bestDist = d2;
                                    nearest = p;
                                }
                            }
                        }
                        if (nearest != null) {

                            // The search is centred on the horizontal midpoint of the two players.
                            // With x values 0 and 100, centerX is 50. The y coordinate stays the
                            // player's own y.
                            double centerX = (player.method_23317() + nearest.method_23317()) / 2.0;
                            double centerZ = (player.method_23321() + nearest.method_23321()) / 2.0;

                            boolean found = false;
                            double tx = centerX, ty = player.method_23318(), tz = centerZ;
                            // Up to 60 random columns are tried, each offset in [-100, 100) on X
                            // and Z from the midpoint. The search stops at the first column with a
                            // matching block.
                            for (int tries = 0; tries < 60 && !found; tries++) {
                                double offX = (Math.random() - 0.5) * 200;
                                double offZ = (Math.random() - 0.5) * 200;
                                int checkX = (int)(centerX + offX);
                                int checkZ = (int)(centerZ + offZ);

                                // The start row is min(player y + 20, topY - 1). With the player
                                // at y 64 and topY 320, rows 84 down to 65 are tested. The first
                                // match from the top wins and gives ty = y + 1; row 64 and below
                                // are never tested.
                                int topY = world.method_31600();
                                // Look for a solid block with two free blocks above it
                                for (int y = Math.min(player.method_31478() + 20, topY - 1); y > player.method_31478(); y--) {
                                    class_2338 checkPos = new class_2338(checkX, y, checkZ);
                                    class_2338 above = checkPos.method_10084();
                                    if (world.method_8320(checkPos).method_51367() && world.method_8320(above).method_26215() && world.method_8320(above.method_10084()).method_26215()) {
                                        tx = checkX + 0.5;
                                        ty = y + 1;
                                        tz = checkZ + 0.5;
                                        found = true;
                                        break;
                                    }
                                }
                            }
                            if (found) {
                                // The players land two blocks apart diagonally: the player at (tx
                                // + 1, tz + 1) and the nearest at (tx - 1, tz - 1), both at ty.
                                // The break leaves the switch, so the single-player search does
                                // not run.
                                player.method_20620(tx + 1, ty, tz + 1);
                                nearest.method_20620(tx - 1, ty, tz - 1);
                                player.method_7353(class_2561.method_43470("§a¡Te has teletransportado con éxito!"), false);
                                nearest.method_7353(class_2561.method_43470("§aHas sido teletransportado con éxito!"), false);
                                break;
                            } else {
                                player.method_7353(class_2561.method_43470("§cNo se ha encontrado ninguna ubicación común segura; se está intentando una teletransportación individual."), false);
                                // Fall back to the single-player teleport below
                            }
                        }


                        // Reached when no other player shares the world or the pair search failed.
                        // Up to 50 columns are tried, each offset in [-500, 500) from pos on X and
                        // Z. If every attempt fails, the player stays put and receives the failure
                        // message.
                        int attempts = 0;
                        boolean foundSafeLocation = false;
                        double newX = pos.method_10263();
                        double newY = pos.method_10264();
                        double newZ = pos.method_10260();
                        while (!foundSafeLocation && attempts < 50) {
                            double offsetX = Math.random() * 1000 - 500;
                            double offsetZ = Math.random() * 1000 - 500;
                            class_2338 targetPos = new class_2338(
                                (int)(pos.method_10263() + offsetX),
                                pos.method_10264(),
                                (int)(pos.method_10260() + offsetZ)
                            );
                            int topY = world.method_31600();
                            // This start row is capped at topY, not topY - 1 as in the pair
                            // search, and reaches pos y + 10. With pos y 64 it tests rows 74 down
                            // to 65, landing one block above the first solid match.
                            for (int y = Math.min(pos.method_10264() + 10, topY); y > pos.method_10264(); y--) {
                                class_2338 checkPos = new class_2338(targetPos.method_10263(), y, targetPos.method_10260());
                                class_2338 abovePos = checkPos.method_10084();
                                if (world.method_8320(checkPos).method_51367() && world.method_8320(abovePos).method_26215() && world.method_8320(abovePos.method_10084()).method_26215()) {
                                    newX = targetPos.method_10263() + 0.5;
                                    newY = y + 1;
                                    newZ = targetPos.method_10260() + 0.5;
                                    foundSafeLocation = true;
                                    break;
                                }
                            }
                            attempts++;
                        }
                        if (foundSafeLocation) {
                            player.method_20620(newX, newY, newZ);
                            player.method_7353(class_2561.method_43470("§a¡Te has teletransportado con éxito!"), false);
                        } else {
                            player.method_7353(class_2561.method_43470("§c¡No se ha encontrado ningún lugar seguro para teletransportarse!"), false);
                        }
                        // This break ends the switch after a normal run. The later break is
                        // reached only after an exception has been caught and logged.
                        break;
                    } catch (Exception e) {
                        KickChaosMod.LOGGER.error("Error de teletransportación aleatorio: " + e.getMessage());
                    }
                    break;
                    
                case TELEPORT_UPSIDE:

                    // Refused in the same two dimensions as LAUNCH_UP. Otherwise a 3x3 field_10033
                    // square is placed 150 blocks above pos, and the player is moved one block
                    // above its centre: with pos y 64, the blocks go at y 214 and the player at y
                    // 215.
                    if (player.method_37908().method_27983() == class_1937.field_25180 || 
                        player.method_37908().method_27983() == class_1937.field_25181) {
                        player.method_7353(class_2561.method_43470("§c¡Este evento no se puede realizar a esta escala!"), false);
                    } else {

                        for (int x = -1; x <= 1; x++) {
                            for (int z = -1; z <= 1; z++) {
                                world.method_8501(pos.method_10069(x, 150, z), class_2246.field_10033.method_9564());
                            }
                        }

                        player.method_20620(pos.method_10263(), pos.method_10264() + 151, pos.method_10260());
                    }
                    break;
                    
                case FAKE_TELEPORT:

                    // Each horizontal offset is (int)(Math.random() * 1000 - 500), which truncates
                    // toward zero to a value from -500 to 499. The y stays the player's block y,
                    // with no ground check, and the move uses integer corner coordinates.
                    class_2338 targetPos = player.method_24515().method_10069(
                        (int)(Math.random() * 1000 - 500),
                        0,
                        (int)(Math.random() * 1000 - 500)
                    );


                    player.method_20620(
                        targetPos.method_10263(),
                        targetPos.method_10264(),
                        targetPos.method_10260()
                    );


                    // After 5000 ms the player goes back to the position recorded when the event
                    // fired, and health is set to method_6063(), both through the server executor.
                    new Thread(() -> {
                        try {

                            Thread.sleep(5000);
                            

                            player.method_5682().execute(() -> {
                                player.method_20620(pos.method_10263(), pos.method_10264(), pos.method_10260());
                                player.method_6033(player.method_6063());
                            });
                        } catch (Exception e) {
                            KickChaosMod.LOGGER.error("El experimento de tp simulada fracasó: " + e.getMessage());
                        }
                    }).start();
                    break;
                    
                case FAKE_TELEPORT_END:

                    // The current world is read before the teleport, so the delayed return goes
                    // back to the world the player started in. When fakeEndWorld is null, only an
                    // error is logged, but the return is still scheduled and moves the player to
                    // pos within that same world.
                    class_3218 currentWorld = (class_3218) player.method_37908();
                    
                    class_3218 fakeEndWorld = world.method_8503().method_3847(class_1937.field_25181);
                    
                    if (fakeEndWorld != null) {


                        player.method_14251(
                            fakeEndWorld, 
                            20.0, 80.0, 0.0,
                            player.method_36454(), 
                            player.method_36455()
                        );
                    } else {
                        KickChaosMod.LOGGER.error("End dünyası bulunamadı!");
                    }
                    

                    // After 5000 ms the player goes back to the recorded position and health is
                    // set to method_6063(). The thread waits, and the server executor does both.
                    new Thread(() -> {
                        try {

                            Thread.sleep(5000);
                            

                            player.method_5682().execute(() -> {
                                player.method_14251(
                                    currentWorld, 
                                    pos.method_10263(), pos.method_10264(), pos.method_10260(),
                                    player.method_36454(), 
                                    player.method_36455()
                                );
                                player.method_6033(player.method_6063());
                            });
                        } catch (Exception e) {
                            KickChaosMod.LOGGER.error("El experimento de tp simulada fracasó: " + e.getMessage());
                        }
                    }).start();
                    break;
                    
                case GIVE_IRON_ITEMS:

                    // Four one-item stacks are handed to method_7394, one per call.
                    player.method_31548().method_7394(new class_1799(class_1802.field_8403));
                    player.method_31548().method_7394(new class_1799(class_1802.field_8475));
                    player.method_31548().method_7394(new class_1799(class_1802.field_8371));
                    player.method_31548().method_7394(new class_1799(class_1802.field_8699));
                    break;
                    
                case THREE_NICE_GIFT:

                    // An egg stack named "Dost" and a field_8250 stack are added. Then three
                    // class_1293 effects are applied, each built with 600 followed by 4, 2 and 2
                    // respectively.
                    class_1799 namedEgg = new class_1799(class_1802.field_8803);
                    namedEgg.method_7977(class_2561.method_43470("Dost"));
                    player.method_31548().method_7394(namedEgg);
                    player.method_31548().method_7394(new class_1799(class_1802.field_8250));
                    player.method_6092(new class_1293(class_1294.field_5904, 600, 4));
                    player.method_6092(new class_1293(class_1294.field_5917, 600, 2));
                    player.method_6092(new class_1293(class_1294.field_5910, 600, 2));
                    break;
                    
                case IMORTALUZ_HAZINESI:
                    try{
                        // The ModItems pickaxe is named, gets method_7978(field_9119, 1), and
                        // method_7974 receives half of method_7936 by integer division, so 251
                        // would give 125. The confirmation message is sent only after the stack is
                        // added. An exception logs an error, and no message is sent.
                        class_1799 treasurePickaxe = new class_1799(ModItems.IMORTALUZ_HAZINESI_PICKAXE);
                        treasurePickaxe.method_7977(class_2561.method_43470("Zorvath Hazinesi"));
                        treasurePickaxe.method_7978(class_1893.field_9119, 1);
                        treasurePickaxe.method_7974(treasurePickaxe.method_7936() / 2);
                        player.method_31548().method_7394(treasurePickaxe);
                        player.method_7353(class_2561.method_43470("§dEl tesoro de Zorvath fue entregado."), false);
                    } catch (Exception e) {
                        KickChaosMod.LOGGER.error("El tesoro de Zorvath no pudo ser entregado: " + e.getMessage());
                    }
                    break;

                case WITHER_CURSE:

                    // One class_1293 with field_5920 and the arguments 400 and 0.
                    player.method_6092(new class_1293(class_1294.field_5920, 400, 0));
                    break;
                    
                case DONT_LEAVE_GRASS_BLOCK:

                    // The block tested is the one under the player's feet: method_10074 of
                    // method_24515. Standing on field_10219, field_10566, field_10382 or
                    // field_10124 is allowed. Anything else costs an immediate 1.0f hit from the
                    // method_48830 damage source.
                    class_2338 playerPos2 = player.method_24515().method_10074();

                    boolean onGrassBlock2 = world.method_8320(playerPos2).method_27852(class_2246.field_10219) || 
                                          world.method_8320(playerPos2).method_27852(class_2246.field_10566) || 
                                          world.method_8320(playerPos2).method_27852(class_2246.field_10382) || 
                                          world.method_8320(playerPos2).method_27852(class_2246.field_10124);

                    if (!onGrassBlock2) {
                        player.method_5643(world.method_48963().method_48830(), 1.0f);
                    }

                    // For 30000 ms this thread rechecks every 500 ms, about 60 checks. Each
                    // failing check queues one 1.0f hit on the server executor, and the alive test
                    // is repeated there in case the player died between check and run. The checks
                    // read blocks from the world captured on entry, even if the player later
                    // changes world.
                    new Thread(() -> {
                        try {

                            long endTime = System.currentTimeMillis() + 30000;


                            while (System.currentTimeMillis() < endTime) {
                                Thread.sleep(500); 


                                if (player.method_5805()) {

                                    class_2338 currentPos = player.method_24515().method_10074();
                                    boolean onGrassBlock = world.method_8320(currentPos).method_27852(class_2246.field_10219) || 
                                                          world.method_8320(currentPos).method_27852(class_2246.field_10566) || 
                                                          world.method_8320(currentPos).method_27852(class_2246.field_10382) || 
                                                          world.method_8320(currentPos).method_27852(class_2246.field_10124);


                                    if (!onGrassBlock) {

                                        world.method_8503().execute(() -> {

                                            if (player.method_5805()) {

                                                player.method_5643(world.method_48963().method_48830(), 1.0f);
                                            }
                                        });
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any exception, including an interrupt of the sleep, ends the
                            // checking loop early after this log line.
                            KickChaosMod.LOGGER.error("El control de la hierba bloqueó el juego: " + e.getMessage());
                        }
                    }).start();
                    break;
                    
                case DONT_FOOT_ON_GRASS_BLOCK:

                    // This is the inverse of the previous case, with only two blocks. Standing on
                    // field_10219 or field_10566 costs a 1.0f hit now and during the following
                    // 30000 ms.
                    class_2338 playerPos = player.method_24515().method_10074();
                    
                    boolean onGrassBlock = world.method_8320(playerPos).method_27852(class_2246.field_10219) || 
                                          world.method_8320(playerPos).method_27852(class_2246.field_10566);
                    
                    if (onGrassBlock) {
                        player.method_5643(world.method_48963().method_48830(), 1.0f);
                    }
                    

                    // The same polling as the previous case: every 500 ms for 30 s, with hits
                    // queued on the server executor and a second alive check there.
                    new Thread(() -> {
                        try {

                            long endTime = System.currentTimeMillis() + 30000;
                            

                            while (System.currentTimeMillis() < endTime) {
                                Thread.sleep(500);
                                

                                if (player.method_5805()) {

                                    class_2338 currentPos = player.method_24515().method_10074();
                                    boolean stillOnGrassBlock = world.method_8320(currentPos).method_27852(class_2246.field_10219) || 
                                                               world.method_8320(currentPos).method_27852(class_2246.field_10566);
                                    

                                    if (stillOnGrassBlock) {

                                        world.method_8503().execute(() -> {

                                            if (player.method_5805()) {

                                                player.method_5643(world.method_48963().method_48830(), 1.0f);
                                            }
                                        });
                                    }
                                }
                            }
                        } catch (Exception e) {
                            KickChaosMod.LOGGER.error("El control de la hierba bloqueó el juego: " + e.getMessage());
                        }
                    }).start();
                    break;
                    
                case INVENTORY_FORCE_STACK_ONE:

                    // Covers every slot from 0 to method_5439() - 1. method_7939(1) is called on
                    // the stack that method_5438 returns, so a slot holding 64 keeps 1 and the
                    // other 63 are lost rather than dropped.
                    for (int i = 0; i < player.method_31548().method_5439(); i++) {
                        class_1799 stack = player.method_31548().method_5438(i);
                        if (!stack.method_7960()) {
                            stack.method_7939(1);
                        }
                    }
                    break;
                    
                case DROP_ITEMS:

                    for (int i = 0; i < player.method_31548().method_5439(); i++) {
                        class_1799 stack = player.method_31548().method_5438(i);
                        if (!stack.method_7960()) {
                            // Each non-empty stack is passed to method_7328 with true before
                            // method_5441(i) is called on its slot, so every slot that held items
                            // ends up empty.
                            player.method_7328(stack, true);
                            player.method_31548().method_5441(i);
                        }
                    }
                    break;
                    
                case CURSE_ITEM:
                    try {
                        // The token is marked with the key "kickchaosmod_cursed_token" in its
                        // method_7948() tag. The expiry scan finds tokens by that key alone.
                        // addCursedPlayer has its own try, so a failure there is ignored and the
                        // 10-minute timer still starts.
                        class_1799 cursed = new class_1799(ModItems.CURSED_TOKEN);
                        cursed.method_7977(class_2561.method_43470("Objetos malditos"));
                        cursed.method_7948().method_10556("kickchaosmod_cursed_token", true);
                        player.method_31548().method_7394(cursed);
                        try { KickChaosMod.getInstance().addCursedPlayer(player.method_5667()); } catch (Exception ignored) {}
                        
                        startTimedEffect(player, 10, "§aObjeto maldito entregado: 10 minutos.", "§ePara objetos malditos ", "§eEl tiempo del objeto maldito ha expirado.", () -> {
                            try {
                                KickChaosMod.getInstance().removeCursedPlayer(player.method_5667());
                                // On expiry the UUID is removed, then every slot whose stack has a
                                // tag containing the key is set to field_8037. Only this player's
                                // inventory slots are scanned, so a token kept anywhere else
                                // stays.
                                for (int i = 0; i < player.method_31548().method_5439(); i++) {
                                    class_1799 stack = player.method_31548().method_5438(i);
                                    if (!stack.method_7960() && stack.method_7985() && stack.method_7969().method_10545("kickchaosmod_cursed_token")) {
                                        player.method_31548().method_5447(i, class_1799.field_8037);
                                    }
                                }
                            } catch (Exception e) {
                                KickChaosMod.LOGGER.error("El objeto maldito no pudo ser purificado: " + e.getMessage());
                            }
                        });
                    } catch (Exception e) {
                        KickChaosMod.LOGGER.error("No se pudo entregar el objeto maldito: " + e.getMessage());
                    }
                    break;
                    
                    case VEIN_MINER:
                    try{
                        // Registers the UUID, then lets startTimedEffect remove it after 10
                        // minutes with per-minute messages in between. If addVeinMinerPlayer
                        // throws, no timer starts.
                        KickChaosMod.getInstance().addVeinMinerPlayer(player.method_5667());
                        startTimedEffect(player, 10, "§aPotenciador Vein Miner activado: 10 minutos.", "§ePara Vein Miner ", "§eVein Miner ha caducado.", () -> {
                            KickChaosMod.getInstance().removeVeinMinerPlayer(player.method_5667());
                        });
                    }catch (Exception e) {
                        KickChaosMod.LOGGER.error("VEIN_MINER No aplicable: " + e.getMessage());
                    }
                    break;



                    case LUMBERJACK:
                    try{
                        // Follows the same pattern as VEIN_MINER: the UUID is added now and
                        // removed by the expiry action of a 10-minute startTimedEffect.
                        KickChaosMod.getInstance().addLumberjackPlayer(player.method_5667());
                        startTimedEffect(player, 10, "§aLeñador con 10 minutos.", "§ePara leñador ", "§eSe acabó el tiempo del leñador.", () -> {
                            KickChaosMod.getInstance().removeLumberjackPlayer(player.method_5667());
                        });
                    }catch (Exception e) {
                        KickChaosMod.LOGGER.error("LUMBERJACK No aplicable: " + e.getMessage());
                    }
                    break;



                case LUCKY_DIG:
                    try {
                        // If addLuckyDigPlayer throws, no thread is started. If the thread's sleep
                        // is interrupted, the removal never runs and the UUID stays registered.
                        KickChaosMod.getInstance().addLuckyDigPlayer(player.method_5667());
                        player.method_7353(class_2561.method_43470("§aŞaTiempo de excavación estimado: 20 segundos."), false);
                        // After 20000 ms the player is removed and told so. This thread only
                        // waits; both steps run through the server executor.
                        new Thread(() -> {
                            try {
                                Thread.sleep(20000);
                                player.method_5682().execute(() -> {
                                    KickChaosMod.getInstance().removeLuckyDigPlayer(player.method_5667());
                                    player.method_7353(class_2561.method_43470("§eŞaEl periodo de excavación ha finalizado."), false);
                                });
                            } catch (InterruptedException ignored) {}
                        }, "kickchaos-luckydig").start();
                    } catch (Exception e) {
                        KickChaosMod.LOGGER.error("LUCKY_DIG No aplicable: " + e.getMessage());
                    }
                    break;
                    
                    case NO_FALL:
                    try{
                        // If addNoFallPlayer throws, no thread starts. sw is taken once on entry,
                        // so the blocks are written into that world even if the player later moves
                        // to another one.
                        KickChaosMod.getInstance().addNoFallPlayer(player.method_5667());
                        player.method_7353(class_2561.method_43470("§aTiempo de caída no especificado: 30 segundos."), false);
                        final class_3218 sw = player.method_51469();
                        // Every 100 ms for 30 seconds, or until the player is no longer alive, a
                        // task fills the 3x3 area one below the player with field_10033 and zeroes
                        // field_6017. That is up to about 300 queued tasks. removeNoFallPlayer
                        // is queued after the loop in both cases.
                        new Thread(() -> {
                            try {
                                long end = System.currentTimeMillis() + 30000;
                                while (System.currentTimeMillis() < end && player.method_5805()) {
                                    Thread.sleep(100);
                                    sw.method_8503().execute(() -> {
                                        try {
                                            // The position is read when each task runs, not when
                                            // it was queued, so the square follows the player's
                                            // latest block position one layer below method_24515.
                                            // field_6017 is reset to 0 on every run.
                                            class_2338 ppos = player.method_24515();
                                            for (int x = -1; x <= 1; x++) {
                                                for (int z = -1; z <= 1; z++) {
                                                    class_2338 glassPos = ppos.method_10069(x, -1, z);
                                                    sw.method_8501(glassPos, class_2246.field_10033.method_9564());
                                                }
                                            }
                                            player.field_6017 = 0.0F;
                                        } catch (Exception ignored) {}
                                    });
                                }
                                sw.method_8503().execute(() -> {
                                    KickChaosMod.getInstance().removeNoFallPlayer(player.method_5667());
                                    player.method_7353(class_2561.method_43470("§eEl periodo de No Fall ha terminado."), false);
                                });
                            } catch (Exception ignored) {}
                        }, "kickchaos-nofall").start();
                        } catch (Exception e) {
                        KickChaosMod.LOGGER.error("NO_FALL No aplicable: " + e.getMessage());
                    }
                    break;

                    case HULK_JUMP:
                        new Thread(() -> {
                            try {
                                // The loop polls every 50 ms for 30000 ms, about 600 checks. The
                                // effect task is queued once before polling begins, with the
                                // arguments 600 and 4.
                                long endTime = System.currentTimeMillis() + 30000;
                                // The effect is applied through the server executor, not from this
                                // thread.
                                player.method_5682().execute(() -> player.method_6092(new class_1293(class_1294.field_5906, 600, 4)));
                                boolean wasOnGround = player.method_24828();
                                while (System.currentTimeMillis() < endTime) {
                                    Thread.sleep(50);
                                    // While the player is not alive, continue skips the update at
                                    // the bottom of the loop. wasOnGround therefore keeps the last
                                    // state from before death.
                                    if (!player.method_5805()) continue;
                                    boolean nowOnGround = player.method_24828();
                                    // Only the poll where the previous reading was on ground and
                                    // the current one is not triggers. That gives one TNT and one
                                    // boost per takeoff, not one per airborne poll.
                                    if (wasOnGround && !nowOnGround) {
                                        class_3218 sw = player.method_51469();
                                        class_2338 ppos = player.method_24515();
                                        sw.method_8503().execute(() -> {
                                            try {
                                                net.minecraft.class_1541 tnt = net.minecraft.class_1299.field_6063.method_5883(sw);
                                                if (tnt != null) {
                                                    // The TNT is placed at the player's position when
                                                    // the task runs, with method_6967(20), which is half
                                                    // the 40 used by TNT_RAIN and TNT_BOMB. 1.2 is added
                                                    // to the second velocity component, so (0, 0.42, 0)
                                                    // becomes (0, 1.62, 0), and field_6037 is set to
                                                    // true.
                                                    tnt.method_5814(player.method_23317(), player.method_23318(), player.method_23321());
                                                    tnt.method_6967(20);
                                                    sw.method_8649(tnt);
                                                }
                                                player.method_18800(player.method_18798().field_1352, player.method_18798().field_1351 + 1.2, player.method_18798().field_1350);
                                                player.field_6037 = true;
                                            } catch (Exception e) {
                                                KickChaosMod.LOGGER.error("Error de implementación del Salto de Hulk: " + e.getMessage());
                                            }
                                        });
                                    }
                                    wasOnGround = nowOnGround;
                                }
                            } catch (Exception e) {
                                KickChaosMod.LOGGER.error("Error de salto de Hulk: " + e.getMessage());
                            }
                        }).start();
                        break;

                        case PEACEFUL_STRIP:
                        try {
                            // Clears every slot whose stack matches field_8107, or whose item is a
                            // class_1753, class_1764, class_1829 or class_1738. All other stacks
                            // stay. An exception stops the scan partway, and slots already cleared
                            // stay cleared.
                            for (int i = 0; i < player.method_31548().method_5439(); i++) {
                                class_1799 stack = player.method_31548().method_5438(i);
                                if (!stack.method_7960()) {
                                    if (stack.method_31574(class_1802.field_8107)
                                        || stack.method_7909() instanceof net.minecraft.class_1753
                                        || stack.method_7909() instanceof net.minecraft.class_1764
                                        || stack.method_7909() instanceof net.minecraft.class_1829
                                        || stack.method_7909() instanceof net.minecraft.class_1738
                                    ) {
                                        player.method_31548().method_5441(i);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            KickChaosMod.LOGGER.error("Error en la aplicación de la franja pacífica: " + e.getMessage());
                        }
                        break;
                        


                    case EVENT_TIME:
                        try {
                            // Passes 3 to the vote manager's setShortVotingRemaining. The chat
                            // message is sent only when that call succeeds.
                            KickChaosMod.getInstance().getVoteManager().setShortVotingRemaining(3);
                            player.method_7353(class_2561.method_43470("§e¡Las próximas 3 votaciones durarán 20 segundos!"), false);
                        } catch (Exception e) {
                            KickChaosMod.LOGGER.error("No se pudo aplicar el tiempo del evento: " + e.getMessage());
                        }
                        break;
                    case BURY_PLAYER:
                    // Fills a 3x3x3 volume from pos y to y + 2 with field_10340 but skips the
                    // column where x and z are both 0. That makes 8 columns times 3 = 24 blocks,
                    // and the player's own column is left open.
                    for (int x = -1; x <= 1; x++) {
                        for (int z = -1; z <= 1; z++) {
                            for (int y = 0; y <= 2; y++) {
                                if (x != 0 || z != 0) {
                                    world.method_8501(pos.method_10069(x, y, z), class_2246.field_10340.method_9564());
                                }
                            }
                        }
                    }
                    break;
                    
                case LOW_FOV:
                    try {
                        // The three FOV cases differ only in the value sent: 20.0 here, 160.0 and
                        // 300.0 below, each with a duration of 30000. A send failure is only
                        // logged.
                        ModNetworking.sendApplyFov(player, 20.0, 30000);
                    } catch (Exception e) {
                        KickChaosMod.LOGGER.error("FOV No se pudo modificar: " + e.getMessage());
                    }
                    break;
                    
                case HIGH_FOV:
                    try {
                        ModNetworking.sendApplyFov(player, 160.0, 30000);
                    } catch (Exception e) {
                        KickChaosMod.LOGGER.error("FOV No se pudo modificar: " + e.getMessage());
                    }
                    break;
                    

                case EXTREME_FOV:
                    try {

                        ModNetworking.sendApplyFov(player, 300.0, 30000);
                    } catch (Exception e) {
                        KickChaosMod.LOGGER.error("FOV No se pudo modificar: " + e.getMessage());
                    }
                    break;
                    
                case RAIN_ANVILS:
                    // Sixty placements, 20 blocks above pos. Offsets are scaled to [-10, 10) and
                    // then truncated toward zero, so -9.7 becomes -9 and 9.9 becomes 9. Two picks
                    // that land on the same block overwrite each other, so fewer than 60 distinct
                    // blocks can result.
                    for (int i = 0; i < 60; i++) {
                        double offsetX = (Math.random() - 0.5) * 20;
                        double offsetZ = (Math.random() - 0.5) * 20;
                        world.method_8501(
                            pos.method_10069((int)offsetX, 20, (int)offsetZ),
                            class_2246.field_10535.method_9564()
                        );
                    }
                    break;
                    
                case GIVE_SPEED:
                    player.method_6092(new class_1293(class_1294.field_5904, 600, 4));
                    break;
                    
                case GIVE_SLOWNESS:
                    player.method_6092(new class_1293(class_1294.field_5909, 600, 2));
                    break;
                    
                case GIVE_LUCKY_BLOCK:
                    // Six separate one-item LUCKY_BLOCK stacks, each passed to method_7394 on its
                    // own.
                    for (int i = 0; i < 6; i++) {
                        class_1799 luckyBlock = new class_1799(ModBlocks.LUCKY_BLOCK);
                        player.method_31548().method_7394(luckyBlock);
                    }
                    break;
                    
                case ONE_HEART:
                    // The base value of the field_23716 attribute and the current health are both
                    // set to 2.0. After 20000 ms the executor sets the base to a fixed 20.0,
                    // whatever it was before, and health to method_6063().
                    player.method_5996(net.minecraft.class_5134.field_23716).method_6192(2.0);
                    player.method_6033(2.0f);
                    new Thread(() -> {
                        try {
                            Thread.sleep(20000);
                            player.method_5682().execute(() -> {
                                player.method_5996(net.minecraft.class_5134.field_23716).method_6192(20.0);
                                player.method_6033(player.method_6063());
                            });
                        } catch (Exception e) {
                            KickChaosMod.LOGGER.error("1 efecto cardíaco no se pudo deshacer: " + e.getMessage());
                        }
                    }).start();
                    break;
                    
                case HALF_HEART:
                    // Works like ONE_HEART but with 1.0, and uses the same 20000 ms wait and the
                    // same fixed 20.0 restore.
                    player.method_5996(net.minecraft.class_5134.field_23716).method_6192(1.0);
                    player.method_6033(1.0f);
                    new Thread(() -> {
                        try {
                            Thread.sleep(20000);
                            player.method_5682().execute(() -> {
                                player.method_5996(net.minecraft.class_5134.field_23716).method_6192(20.0);
                                player.method_6033(player.method_6063());
                            });
                        } catch (Exception e) {
                            KickChaosMod.LOGGER.error("El efecto de la media entrega era irreversible: " + e.getMessage());
                        }
                    }).start();
                    break;
                    
                case SPAWN_CHICKENS:
                    // Twenty entities, each with independent offsets within ±5 on X and Z, at the
                    // player's block y.
                    for (int i = 0; i < 20; i++) {
                        double offsetX = (Math.random() - 0.5) * 10;
                        double offsetZ = (Math.random() - 0.5) * 10;
                        class_1428 chicken = class_1299.field_6132.method_5883(world);
                        if (chicken != null) {
                            chicken.method_5814(
                                pos.method_10263() + offsetX, 
                                pos.method_10264(), 
                                pos.method_10260() + offsetZ
                            );
                            world.method_8649(chicken);
                        }
                    }
                    break;
                    
                case SPAWN_AXE_PIGLIN:
                    // A single entity placed exactly at pos, holding a field_8825 stack in slot
                    // field_6173. method_5980(player) and method_5971 are applied before it is
                    // added.
                    for (int i = 0; i < 1; i++) {
                        net.minecraft.class_5419 piglinBrute = class_1299.field_25751.method_5883(world);
                        if (piglinBrute != null) {
                            piglinBrute.method_5814(pos.method_10263(), pos.method_10264(), pos.method_10260());
                            class_1799 goldAxe = new class_1799(class_1802.field_8825);
                            piglinBrute.method_5673(net.minecraft.class_1304.field_6173, goldAxe);
                            piglinBrute.method_5980(player);
                            piglinBrute.method_5971();
                            world.method_8649(piglinBrute);
                        }
                    }
                    break;
                    
                case SPAWN_WITCHES:
                    for (int i = 0; i < 5; i++) {
                        // One offset is used for both X and Z, so all five lie on the diagonal
                        // through pos. An offset of 3.2 gives (x + 3.2, y, z + 3.2). The
                        // silverfish, pillager, evoker and phantom cases place their entities the
                        // same way.
                        double offset = (Math.random() - 0.5) * 10;
                        net.minecraft.class_1297 witch = net.minecraft.class_1299.field_6145.method_5883(world);
                        if (witch != null) {
                            witch.method_5814(pos.method_10263() + offset, pos.method_10264(), pos.method_10260() + offset);
                            world.method_8649(witch);
                        }
                    }
                    break;
                    
                case SPAWN_SILVERFISH:
                    for (int i = 0; i < 10; i++) {
                        double offset = (Math.random() - 0.5) * 10;
                        net.minecraft.class_1297 silverfish = net.minecraft.class_1299.field_6125.method_5883(world);
                        if (silverfish != null) {
                            // Ten entities, each on that diagonal within ±5 of pos.
                            silverfish.method_5814(pos.method_10263() + offset, pos.method_10264(), pos.method_10260() + offset);
                            world.method_8649(silverfish);
                        }
                    }
                    break;
                    
                case SPAWN_CHARGED_CREEPER:
                    // Three pairs. A creeper and a field_6112 entity are created on each pass, and
                    // the pass is skipped if either is null. Both go to the same spot, and the
                    // creeper is added before the other entity.
                    for (int i = 0; i < 3; i++) {
                        double offsetX = (Math.random() - 0.5) * 15;
                        double offsetZ = (Math.random() - 0.5) * 15;
                        
                        net.minecraft.class_1548 creeper = net.minecraft.class_1299.field_6046.method_5883(world);
                        net.minecraft.class_1297 lightning = net.minecraft.class_1299.field_6112.method_5883(world);
                        
                        if (creeper != null && lightning != null) {
                            creeper.method_5814(pos.method_10263() + offsetX, pos.method_10264(), pos.method_10260() + offsetZ);
                            world.method_8649(creeper);

                            lightning.method_5814(pos.method_10263() + offsetX, pos.method_10264(), pos.method_10260() + offsetZ);
                            world.method_8649(lightning);
                        }
                    }
                    break;
                    
                case LIGHTNING_STRIKE:
                    // Ten field_6112 entities, each at an independent offset within ±5 on X and Z,
                    // at the player's block y.
                    for (int i = 0; i < 10; i++) {
                        double offsetX = (Math.random() - 0.5) * 10;
                        double offsetZ = (Math.random() - 0.5) * 10;
                        
                        net.minecraft.class_1297 lightning = net.minecraft.class_1299.field_6112.method_5883(world);
                        if (lightning != null) {
                            lightning.method_5814(pos.method_10263() + offsetX, pos.method_10264(), pos.method_10260() + offsetZ);
                            world.method_8649(lightning);
                        }
                    }
                    break;
                    
                case SPAWN_RAVAGERS:
                    // One entity at pos with no offset, skipped if method_5883 returns null.
                    net.minecraft.class_1297 ravager = net.minecraft.class_1299.field_6134.method_5883(world);
                    if (ravager != null) {
                        ravager.method_5814(pos.method_10263(), pos.method_10264(), pos.method_10260());
                        world.method_8649(ravager);
                    }
                    break;
                    
                case LEVITATION:
                    player.method_6092(new class_1293(class_1294.field_5902, 400, 1));
                    break;
                    
                case BLINDNESS:
                    player.method_6092(new class_1293(class_1294.field_5919, 600, 0));
                    break;
                    
                case MATRIX:
                    try {

                        // The FOV of 120.0 for 30000 is sent first. If sending throws, none of the
                        // seven effects are applied. Each effect uses 600 and 0.
                        ModNetworking.sendApplyFov(player, 120.0, 30000);
                        

                        player.method_6092(new class_1293(class_1294.field_5925, 600, 0)); 
                        player.method_6092(new class_1293(class_1294.field_5912, 600, 0)); 
                        player.method_6092(new class_1293(class_1294.field_5905, 600, 0)); 
                        player.method_6092(new class_1293(class_1294.field_5906, 600, 0)); 
                        player.method_6092(new class_1293(class_1294.field_5927, 600, 0)); 
                        player.method_6092(new class_1293(class_1294.field_5923, 600, 0)); 
                        player.method_6092(new class_1293(class_1294.field_5900, 600, 0)); 

                    } catch (Exception e) {
                        KickChaosMod.LOGGER.error("El efecto Matrix no se pudo aplicar: " + e.getMessage());
                    }
                    break;
                    
                case TNT_RAIN:
                    // Eight TNT entities 20 blocks above pos, offsets within ±10 on X and Z, each
                    // with method_6967(40).
                    for (int i = 0; i < 8; i++) {
                        double offsetX = (Math.random() - 0.5) * 20;
                        double offsetZ = (Math.random() - 0.5) * 20;
                        
                        net.minecraft.class_1541 tnt = net.minecraft.class_1299.field_6063.method_5883(world);
                        if (tnt != null) {
                            tnt.method_5814(pos.method_10263() + offsetX, pos.method_10264() + 20, pos.method_10260() + offsetZ);
                            tnt.method_6967(40);
                            world.method_8649(tnt);
                        }
                    }
                    break;
                    
                case TNT_BOMB:
                    class_243 lookVec = player.method_5720();
                    // The look vector's x and z are multiplied by 3 and truncated. A look of (0.8,
                    // -0.6) gives an offset of (2, -1), while y stays the player's block y.
                    class_2338 tntPos = player.method_24515().method_10069(
                        (int)(lookVec.field_1352 * 3),
                        0,
                        (int)(lookVec.field_1350 * 3)
                    );
                    net.minecraft.class_1541 tnt = net.minecraft.class_1299.field_6063.method_5883(world);
                    if (tnt != null) {
                        tnt.method_5814(tntPos.method_10263(), tntPos.method_10264(), tntPos.method_10260());
                        tnt.method_6967(40);
                        world.method_8649(tnt);
                    }
                    break;
                    
                case SPAWN_PHANTOMS:
                    for (int i = 0; i < 3; i++) {
                        double offset = (Math.random() - 0.5) * 15;
                        net.minecraft.class_1297 phantom = net.minecraft.class_1299.field_6078.method_5883(world);
                        if (phantom != null) {
                            phantom.method_5814(pos.method_10263() + offset, pos.method_10264() + 20, pos.method_10260() + offset);
                            world.method_8649(phantom);
                        }
                    }
                    break;
                    
                case MINING_FATIGUE:
                    player.method_6092(new class_1293(class_1294.field_5901, 600, 2));
                    break;
                    
                case NAUSEA:
                    player.method_6092(new class_1293(class_1294.field_5916, 600, 0));
                    break;
                    
                case SPAWN_PILLAGERS:
                    for (int i = 0; i < 4; i++) {
                        double offset = (Math.random() - 0.5) * 10;
                        net.minecraft.class_1604 pillager = net.minecraft.class_1299.field_6105.method_5883(world);
                        if (pillager != null) {
                            pillager.method_5814(pos.method_10263() + offset, pos.method_10264(), pos.method_10260() + offset);
                            // Each of the four picks one of two weapons with even odds. Every
                            // pillager is equipped in slot field_6173 and given
                            // method_5980(player) and method_5971 before being added.
                            class_1799 weapon = Math.random() < 0.5 ? new class_1799(class_1802.field_8399) : new class_1799(class_1802.field_8475);
                            pillager.method_5673(net.minecraft.class_1304.field_6173, weapon);
                            pillager.method_5980(player);
                            pillager.method_5971();
                            world.method_8649(pillager);
                        }
                    }
                    break;
                    
                case SPAWN_EVOKER:
                    // The loop runs once. The evoker is placed on the diagonal within ±5 of pos.
                    for (int i = 0; i < 1; i++) {
                        double offset = (Math.random() - 0.5) * 10;
                        net.minecraft.class_1297 evoker = net.minecraft.class_1299.field_6090.method_5883(world);
                        if (evoker != null) {
                            evoker.method_5814(pos.method_10263() + offset, pos.method_10264(), pos.method_10260() + offset);
                            world.method_8649(evoker);
                        }
                    }
                    break;
                    
                case SPAWN_LUCKY_BLOCK:
                    class_243 lookVec2 = player.method_5720();
                    // The start point is three blocks along the look direction, computed as in
                    // TNT_BOMB.
                    class_2338 luckyBlockPos = player.method_24515().method_10069(
                        (int)(lookVec2.field_1352 * 3),
                        0,
                        (int)(lookVec2.field_1350 * 3)
                    );
                    
                    // First it moves down while the block beneath fails method_26234, stopping at
                    // method_31607. Then it moves up while the current block is not method_26215,
                    // stopping at method_31600. Starting at y 70 over a block at 63 that passes,
                    // the first loop stops at y 64.
                    while (!world.method_8320(luckyBlockPos.method_10074()).method_26234(world, luckyBlockPos.method_10074()) && 
                           luckyBlockPos.method_10264() > world.method_31607()) {
                        luckyBlockPos = luckyBlockPos.method_10074();
                    }
                    while (!world.method_8320(luckyBlockPos).method_26215() && 
                           luckyBlockPos.method_10264() < world.method_31600()) {
                        luckyBlockPos = luckyBlockPos.method_10084();
                    }
                    
                    world.method_8501(luckyBlockPos, ModBlocks.LUCKY_BLOCK.method_9564());
                    break;
                    
                case SPAWN_3_LUCKY_BLOCK:
                    class_243 lookVec3 = player.method_5720();
                    class_2338 multiLuckyBlockPos = player.method_24515().method_10069(
                        (int)(lookVec3.field_1352 * 3),
                        0,
                        (int)(lookVec3.field_1350 * 3)
                    );
                    

                    while (!world.method_8320(multiLuckyBlockPos.method_10074()).method_26234(world, multiLuckyBlockPos.method_10074()) && 
                           multiLuckyBlockPos.method_10264() > world.method_31607()) {
                        multiLuckyBlockPos = multiLuckyBlockPos.method_10074();
                    }
                    while (!world.method_8320(multiLuckyBlockPos).method_26215() && 
                           multiLuckyBlockPos.method_10264() < world.method_31600()) {
                        multiLuckyBlockPos = multiLuckyBlockPos.method_10084();
                    }
                    

                    // Only the first position is searched. The second and third blocks go 5 and 10
                    // blocks further along X at the same y, with no check of the ground there.
                    class_2338 currentPos = multiLuckyBlockPos;
                    for (int i = 0; i < 3; i++) {
                        world.method_8501(currentPos, ModBlocks.LUCKY_BLOCK.method_9564());
                        currentPos = currentPos.method_10069(5, 0, 0);
                    }
                    break;

                case SPECTATOR_SPIDER:
                    try {
                        // If method_5883 returns null, nothing happens: no spawn and no camera
                        // change. The spider is placed at the player's exact coordinates before
                        // method_14224 points the camera at it.
                        net.minecraft.class_1297 spider = class_1299.field_6079.method_5883(world);
                        if (spider != null) {
                            spider.method_5814(player.method_23317(), player.method_23318(), player.method_23321());
                            world.method_8649(spider);
                            player.method_14224(spider);
                            // After 30 s the camera goes back to the player, through the server
                            // executor. The spider stays.
                            new Thread(() -> {
                                try {
                                    Thread.sleep(30000);
                                    player.method_5682().execute(() -> player.method_14224(player));
                                } catch (Exception ignored) {}
                            }, "kickchaos-spider").start();
                        }
                    } catch (Exception e) {
                        KickChaosMod.LOGGER.error("SPECTATOR_SPIDER No aplicable: " + e.getMessage());
                    }
                    break;
            }
        }
    }
    
    /**
     * Returns null for an event that has not run since startup. Otherwise it returns the block
     * position from the most recent executeEvent call for that event, for whichever player it was.
     */
    public static class_2338 getLastLocation(ChaosEvent event) {
        return lastEventLocations.get(event);
    }
}
