/*
 * Runs one vote round at a time. startVoting clears the tallies and picks up to three enabled
 * events. addVote counts votes for options 1 to 4, and checkVotingEnd, called on every server
 * tick, closes an expired round, runs the winning event and rebroadcasts the state. The deadline
 * is wall-clock time pushed back by pauses, and a short-vote counter makes rounds last 30000 ms
 * until it runs out.
 */
package com.example.kickchaosmod;

import com.example.kickchaosmod.config.ModConfig;
import com.example.kickchaosmod.events.ChaosEvent;
import com.example.kickchaosmod.events.EventExecutor;
import com.example.kickchaosmod.network.ModNetworking;
import com.example.kickchaosmod.util.ChatHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1937;

public class VoteManager {
    /**
     * Keys 1 to 4; key 4 has no slot in currentEvents and maps to TELEPORT_OVERWORLD when it wins.
     */
    private final Map<Integer, Integer> votes;
    /**
     * Names are stored lower-cased, so Bob and bob count as one voter.
     */
    private final Set<String> votedUsers;
    private boolean isVotingActive;
    private long votingEndTime;
    private List<ChaosEvent> currentEvents;

    private long pauseStartTime = 0L;
    private long totalPausedTime = 0L;
    private boolean isPaused = false;
    // Kısa oylama için kaç oylama tamamlandıktan sonra tekrar normal süreye dönüleceğini sayan sayaç
    private int shortVotingRemaining = 0;

    public VoteManager() {
        this.votes = new HashMap<>();
        this.votedUsers = new HashSet<>();
        this.isVotingActive = false;
        this.currentEvents = new ArrayList<>();
        resetVotes();
    }

    public void startVoting() {
        isVotingActive = true;
        pauseStartTime = 0L;
        totalPausedTime = 0L;
        isPaused = false;

        // Eğer kısa oylama sayacı aktifse 30 saniye, değilse normal süreyi kullan
        long durationMs = shortVotingRemaining > 0 ? 30000L : ModConfig.getVotingDurationMs();
        votingEndTime = System.currentTimeMillis() + durationMs;

        resetVotes();
        selectRandomEvents();

        var server = KickChaosMod.getInstance().getServer();
        // Broadcast clear, then send current state
        ModNetworking.broadcastVoteClear(server);
        ModNetworking.broadcastVoteState(server, this);

        if (ModConfig.isStreamerMode()) {
            StringBuilder message = new StringBuilder("§6¡Comienza la nueva votación! Opciones:\n");

            // Options are numbered from 1 to match addVote, so the event at index 0 is announced
            // as 1.
            for (int i = 0; i < currentEvents.size(); i++) {
                message.append("§e").append(i + 1).append(": ")
                        .append(currentEvents.get(i).getDisplayName())
                        .append("\n");
            }

            ChatHelper.broadcastMessage(message.toString());
        }
    }

    /**
     * Candidates are every ChaosEvent that ModConfig enables. After shuffling, the first three
     * become the options, or all of them when fewer are enabled. With none enabled the list is
     * empty and only option 4 can produce an event.
     */
    private void selectRandomEvents() {
        currentEvents.clear();
        List<ChaosEvent> enabledEvents = new ArrayList<>();

        for (ChaosEvent event : ChaosEvent.values()) {
            if (ModConfig.isEventEnabled(event)) {
                enabledEvents.add(event);
            }
        }

        // Eğer sunucuda herhangi bir oyuncu Nether'deyse Teleport UpSide çarkı oylamasından çıkar
        try {
            var server = KickChaosMod.getInstance().getServer();
            boolean anyInNether = false;
            if (server != null) {
                for (var p : server.method_3760().method_14571()) {
                    // Any entry whose world key equals class_1937.field_25180 removes
                    // TELEPORT_UPSIDE from this round; a null server or an exception keeps it.
                    if (p.method_37908().method_27983() == class_1937.field_25180) {
                        anyInNether = true;
                        break;
                    }
                }
            }
            if (anyInNether) {
                enabledEvents.removeIf(ev -> ev == ChaosEvent.TELEPORT_UPSIDE);
            }
        } catch (Exception ignored) {
            // ignore if server not available
        }

        Collections.shuffle(enabledEvents);
        if (enabledEvents.size() >= 3) {
            // getCurrentEvents hands out this list, so a caller holding it still has the old
            // round's list after the next selection.
            currentEvents = new ArrayList<>(enabledEvents.subList(0, 3));
        } else {
            currentEvents = new ArrayList<>(enabledEvents);
        }
    }

    // Reiniciar los valores de votación
    public void resetVotes() {
        votes.clear();
        votedUsers.clear();
        // Pre-seeding every key lets addVote compute votes.get(option) + 1 without a missing
        // entry.
        votes.put(1, 0);
        votes.put(2, 0);
        votes.put(3, 0);
        votes.put(4, 0); // Para Teleport Overworld
    }

    // Assign option number to votable event
    public ChaosEvent getEventForOption(int option) {
        if (option >= 1 && option <= currentEvents.size()) {
            return currentEvents.get(option - 1);
        }
        return null;
    }

    // Kullanıcı oyu ekle
    public boolean addVote(String username, int option) {
        // Options up to 4 are accepted even when the round has fewer than three events; such a
        // vote counts, but if it wins no event runs.
        if (!isVotingActive || option < 1 || option > 4) {
            return false;
        }

        if (ModConfig.isOneVotePerUser() && votedUsers.contains(username.toLowerCase())) {
            KickChaosMod.LOGGER.info(username + " el usuario ya votó, el voto fue rechazado.");
            return false;
        }

        votes.put(option, votes.get(option) + 1);
        votedUsers.add(username.toLowerCase());

        var server = KickChaosMod.getInstance().getServer();
        // Send user-vote first, then state (totals)
        ModNetworking.broadcastVoteUser(server, username, option);
        ModNetworking.broadcastVoteState(server, this);

        KickChaosMod.LOGGER.info("Voto añadido: " + username + " -> " + option + " (Total: " + votes.get(option) + ")");
        return true;
    }

    // Varsayılan kullanıcı adı ile oy ekle
    public void addVote(int option) {
        // With one vote per user on, every call through here shares the name "anonymous", so only
        // its first vote per round counts.
        addVote("anonymous", option);
    }
    public int getVoteCount(int option) {
        return votes.getOrDefault(option, 0);
    }

    public boolean isVotingActive() {
        return isVotingActive;
    }

    public int getWinningOption() {
        // Because maxVotes starts at -1, some key is returned even when every count is zero; with
        // the strict comparison, ties go to whichever key the map yields first.
        int maxVotes = -1;
        int winningOption = -1;

        for (var entry : votes.entrySet()) {
            if (entry.getValue() > maxVotes) {
                maxVotes = entry.getValue();
                winningOption = entry.getKey();
            }
        }
        return winningOption;
    }

    public long getRemainingTime() {
        if (!isVotingActive()) return 0L;
        long now = System.currentTimeMillis();
        // Example: a 60000 ms round started at t=0 with 10000 ms of finished pauses has 60000 -
        // 50000 + 10000 = 20000 ms left at t=50000; an open pause adds its running length, so the
        // value holds still while paused.
        long currentPause = isPaused ? (now - pauseStartTime) : 0L;
        return Math.max(0, votingEndTime - now + totalPausedTime + currentPause);
    }

    public void checkVotingEnd() {
        if (isVotingActive() && !isPaused && getRemainingTime() <= 0) {
            // Durmuş olan kısa oylama mı? (o zamana kadar bu oylama için başlatılmış olmalı)
            boolean shortVotingWasActive = shortVotingRemaining > 0;
             isVotingActive = false;
             var server = KickChaosMod.getInstance().getServer();

            int winningOption = getWinningOption();
            ChaosEvent winningEvent = null;

            if (winningOption >= 1 && winningOption <= currentEvents.size()) {
                winningEvent = currentEvents.get(winningOption - 1);
            } else if (winningOption == 4) {
                winningEvent = ChaosEvent.TELEPORT_OVERWORLD;
            }

            if (winningEvent != null) {
                if (ModConfig.isStreamerMode()) {
                    ChatHelper.broadcastMessage("¡La votación terminó! Resultado... " + winningEvent.getDisplayName());
                }
                if (server != null) {
                    for (var player : server.method_3760().method_14571()) {
                        try {
                            // TELEPORT_OVERWORLD runs only for players whose world key is
                            // class_1937.field_25180, every other event for all players, each in
                            // its own try so that one failure does not stop the rest.
                            if (winningEvent == ChaosEvent.TELEPORT_OVERWORLD) {
                                if (player.method_37908().method_27983() == class_1937.field_25180) {
                                    EventExecutor.executeEvent(winningEvent, player);
                                }
                            } else {
                                EventExecutor.executeEvent(winningEvent, player);
                            }
                        } catch (Exception ex) {
                            KickChaosMod.LOGGER.warn("Error al aplicar el evento: ", ex);
                        }
                    }
                }

                ModNetworking.broadcastEvent(server, winningEvent, 30000L);
            }

            // Eğer kısa oylama modundaysa sayacı azalt
            if (shortVotingWasActive) {
                // Example: set to 2 before a round, that round and the next last 30000 ms while
                // the counter goes 2, 1, 0, and then the configured duration returns.
                shortVotingRemaining = Math.max(0, shortVotingRemaining - 1);
            }

            ModNetworking.broadcastVoteState(server, this);
        }
    }

    public void pause() {
        // A second pause while already paused is ignored, so pauseStartTime keeps the first
        // moment.
        if (!isPaused && isVotingActive()) {
            isPaused = true;
            pauseStartTime = System.currentTimeMillis();
        }
    }

    public void resume() {
        if (isPaused && isVotingActive()) {
            isPaused = false;
            long now = System.currentTimeMillis();
            // Folding the pause into totalPausedTime pushes the deadline back by exactly that
            // length.
            totalPausedTime += (now - pauseStartTime);
        }
    }

    public List<ChaosEvent> getCurrentEvents() {
        return currentEvents;
    }

    // Kısa oylama sayısını ayarla (pozitifse o kadar oylama 30s olacak)
    public void setShortVotingRemaining(int count) {
        this.shortVotingRemaining = Math.max(0, count);
    }

    public int getShortVotingRemaining() {
        return shortVotingRemaining;
    }
}
