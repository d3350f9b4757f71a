/*
 * Registers client-side handlers for five server packet IDs: vote state, a single user's vote,
 * vote clearing, an added chaos event, and a timed FOV override. Each handler reads its fields
 * from the buffer where it is invoked, in the order the sender wrote them, then passes the decoded
 * values to client.execute so that ClientVoteState, the HUD overlays and Variables change on the
 * client thread. The FOV handler also starts a daemon timer thread, and the volatile
 * fovResetThread field makes sure only the newest timer switches the override off.
 */
package com.example.kickchaosmod.client.network;

import com.example.kickchaosmod.KickChaosMod;
import com.example.kickchaosmod.Variables;
import com.example.kickchaosmod.client.EventHudOverlay;
import com.example.kickchaosmod.client.VoteUsersHudOverlay;
import com.example.kickchaosmod.client.state.ClientVoteState;
import com.example.kickchaosmod.events.ChaosEvent;
import com.example.kickchaosmod.network.ModNetworking;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public final class ClientNetworking {
    // The reset thread of the latest FOV override; an older one leaves the override alone.
    private static volatile Thread fovResetThread;

    private ClientNetworking() {
    }

    /**
     * Registra todos los receptores de paquetes en el cliente.
     */
    public static void registerReceivers() {
        ClientPlayNetworking.registerGlobalReceiver(
                ModNetworking.VOTE_STATE_ID,
                (client, handler, buf, responseSender) -> {
                    // The read order has to match the write order exactly: boolean, long, boolean,
                    // an int option count, then that many pairs of a string and an int.
                    boolean active = buf.readBoolean();
                    long remainingMs = buf.readLong();
                    boolean streamerMode = buf.readBoolean();

                    List<ChaosEvent> events = new ArrayList<>();
                    int optionCount = buf.readInt();
                    // Math.max keeps a negative count from throwing here, and the loop below then
                    // runs zero times.
                    int[] counts = new int[Math.max(0, optionCount)];

                    // Counts keeps one slot for every option even when its name is empty or
                    // unknown, so events can be shorter than counts. For example, three options
                    // whose second name is unknown give two events and three counts.
                    for (int i = 0; i < optionCount; i++) {
                        String eventName = buf.method_19772();
                        // The count is read even when the name is skipped below, which keeps the
                        // buffer aligned for the next pair.
                        counts[i] = buf.readInt();
                        if (!eventName.isEmpty()) {
                            try {
                                events.add(ChaosEvent.valueOf(eventName));
                            } catch (IllegalArgumentException ex) {
                                KickChaosMod.LOGGER.warn("Se recibió un nombre de evento desconocido: {}", eventName);
                            }
                        }
                    }

                    // Only the decoded values cross to the client thread; the buffer is not
                    // touched after this handler returns.
                    client.execute(() -> ClientVoteState.updateVoteState(active, remainingMs, streamerMode, events, counts));
                }
        );

        ClientPlayNetworking.registerGlobalReceiver(
                ModNetworking.VOTE_USER_ID,
                (client, handler, buf, responseSender) -> {
                    String username = buf.method_19772();
                    int option = buf.readInt();
                    client.execute(() -> VoteUsersHudOverlay.addVote(username, option));
                }
        );

        ClientPlayNetworking.registerGlobalReceiver(
                ModNetworking.VOTE_CLEAR_ID,
                (client, handler, buf, responseSender) -> client.execute(VoteUsersHudOverlay::clearVotes)
        );

        ClientPlayNetworking.registerGlobalReceiver(
                ModNetworking.EVENT_ADD_ID,
                (client, handler, buf, responseSender) -> {
                    String eventName = buf.method_19772();
                    long duration = buf.readLong();
                    client.execute(() -> {
                        try {
                            // An unknown name is logged and adds nothing to the HUD; the duration
                            // has already been read either way.
                            EventHudOverlay.addEvent(ChaosEvent.valueOf(eventName), duration);
                        } catch (IllegalArgumentException ex) {
                            KickChaosMod.LOGGER.warn("Se recibió un nombre de evento desconocido: {}", eventName);
                        }
                    });
                }
        );

        ClientPlayNetworking.registerGlobalReceiver(
                ModNetworking.APPLY_FOV_ID,
                (client, handler, buf, responseSender) -> {
                    double fovValue = buf.readDouble();
                    int durationMs = buf.readInt();

                    client.execute(() -> {
                        // The override takes effect at once. A newer packet replaces the value,
                        // and its own timer becomes the only one allowed to reset it.
                        Variables.forcedFov = true;
                        Variables.fovValue = fovValue;

                        // Example: packet A with 5000 ms arrives at t=0 and packet B with 2000 ms
                        // at t=1000. B's thread clears the flag at t=3000. At t=5000, A's thread
                        // sees that fovResetThread is B's thread and leaves the flag alone. A
                        // negative duration sleeps zero ms.
                        Thread resetThread = new Thread(() -> {
                            try {
                                Thread.sleep(Math.max(durationMs, 0));
                                if (fovResetThread == Thread.currentThread()) Variables.forcedFov = false;
                            } catch (InterruptedException ex) {
                                // If the timer is interrupted, the flag is not cleared and the
                                // interrupt status is restored.
                                Thread.currentThread().interrupt();
                            }
                        }, "kickchaos-fov-reset");
                        // A daemon timer does not keep the JVM alive while it waits.
                        resetThread.setDaemon(true);
                        // The field is set before start, so the new thread already sees itself as
                        // the latest when it wakes.
                        fovResetThread = resetThread;
                        resetThread.start();
                    });
                }
        );
    }
}
