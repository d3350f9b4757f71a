/*
 * Holds the client's copy of the current voting round in static fields. ClientNetworking writes it
 * through updateVoteState on the client thread, and the getters read it back. The remaining time
 * is stored as an absolute deadline, so it counts down locally between packets.
 */
package com.example.kickchaosmod.client.state;

import com.example.kickchaosmod.events.ChaosEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClientVoteState {

    private static boolean votingActive;
    private static long voteEndTimestamp;
    private static boolean streamerMode;
    private static final List<ChaosEvent> currentEvents = new ArrayList<>();
    /**
     * Three zero counts until the first update arrives.
     */
    private static int[] voteCounts = new int[]{0, 0, 0};

    private ClientVoteState() {
    }

    public static void updateVoteState(boolean active, long remainingMs, boolean streamerModeEnabled,
                                       List<ChaosEvent> events, int[] counts) {
        votingActive = active;
        // Example: remainingMs 30000 received at time t sets the deadline to t+30000. A negative
        // value clamps the deadline to now.
        voteEndTimestamp = System.currentTimeMillis() + Math.max(remainingMs, 0);
        streamerMode = streamerModeEnabled;
        currentEvents.clear();
        currentEvents.addAll(events);
        // The counts are copied into a fresh array, so the caller's array is not shared with this
        // state.
        voteCounts = new int[Math.max(0, counts.length)];
        for (int i = 0; i < voteCounts.length; i++) {
            voteCounts[i] = i < counts.length ? counts[i] : 0;
        }
    }

    public static boolean isVotingActive() {
        return votingActive;
    }

    public static long getRemainingTimeMs() {
        if (!votingActive) {
            return 0;
        }
        // After the deadline passes, this returns 0 instead of a negative value.
        return Math.max(0, voteEndTimestamp - System.currentTimeMillis());
    }

    public static boolean isStreamerMode() {
        return streamerMode;
    }

    public static List<ChaosEvent> getCurrentEvents() {
        // A read-only view of the live list, so it reflects later updates.
        return Collections.unmodifiableList(currentEvents);
    }

    public static int getVoteCount(int option) {
        // Options are 1-based: option 1 reads voteCounts[0], and 0 or anything past the array
        // length gives 0.
        if (option < 1 || option > voteCounts.length) {
            return 0;
        }
        return voteCounts[option - 1];
    }
}
