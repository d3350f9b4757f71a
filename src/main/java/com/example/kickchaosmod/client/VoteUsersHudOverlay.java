/*
 * Shows recent per-user votes under the vote counters while ClientVoteState reports voting as
 * active. addVote appends to a static list capped at ten by dropping the oldest, and clearVotes
 * empties it. render first drops entries older than USER_FADE_TIME, then draws the rest newest
 * first, each line fading with age down to a floor of 30% opacity. Expired entries are pruned only
 * inside render, so while voting is inactive they stay in the list.
 */
package com.example.kickchaosmod.client;

import com.example.kickchaosmod.client.state.ClientVoteState;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class VoteUsersHudOverlay {
    private static final int MARGIN = 5;
    private static final int USER_FADE_TIME = 5000; // 5 saniye görünür kalacak
    private static final List<UserVoteInfo> recentVotes = new ArrayList<>();

    private static class UserVoteInfo {
        final String username;
        final int vote;
        final long timestamp;

        UserVoteInfo(String username, int vote, long timestamp) {
            this.username = username;
            this.vote = vote;
            this.timestamp = timestamp;
        }
    }

    public static void addVote(String username, int vote) {
        // Appending keeps index 0 as the oldest, which the cap below removes first.
        recentVotes.add(new UserVoteInfo(username, vote, System.currentTimeMillis()));
        // Maksimum 10 oy göster
        while (recentVotes.size() > 10) {
            recentVotes.remove(0);
        }
    }

    public static void clearVotes() {
        recentVotes.clear();
    }

    public static void render(class_332 context, class_310 client) {
        if (client.field_1724 == null) return;

        // Sadece oylama aktifken göster
        if (!ClientVoteState.isVotingActive()) {
            return;
        }

        long currentTime = System.currentTimeMillis();
        int screenWidth = client.method_22683().method_4486();
        // Starts 50 pixels lower than the top margin, at y = 55.
        int y = MARGIN + 50; // Oy sayaçlarının altında başla

        // Eski oyları temizle ve yenileri render et
        recentVotes.removeIf(info -> currentTime - info.timestamp > USER_FADE_TIME);

        // Walking backwards draws the newest vote at the top.
        for (int i = recentVotes.size() - 1; i >= 0; i--) {
            UserVoteInfo info = recentVotes.get(i);
            long elapsed = currentTime - info.timestamp;

            if (elapsed <= USER_FADE_TIME) {
                // Fades linearly across 5000 ms but never below 0.3, e.g. 2000 ms gives 0.6 and
                // 4000 ms gives 0.2, raised to 0.3.
                float alpha = Math.max(0.3f, 1.0f - (float)elapsed / USER_FADE_TIME);

                String voteText = info.username + " (" + info.vote + ")";
                int textWidth = client.field_1772.method_1727(voteText);
                int x = screenWidth - textWidth - MARGIN;

                // Renk değerlerini al ve alpha uygula
                int baseColor = switch (info.vote) {
                    case 1 -> 0x55FF55; // Yeşil
                    case 2 -> 0xFFFF55; // Sarı
                    case 3 -> 0xFF5555; // Kırmızı
                    default -> 0xFFFFFF;
                };

                // Alpha değerini çevir
                int alphaInt = (int)(alpha * 255);
                // The alpha byte goes in the top 8 bits, e.g. alpha 0.6 gives 153 (0x99) and vote
                // 1 becomes 0x9955FF55.
                int color = (alphaInt << 24) | baseColor;

                context.method_27535(
                        client.field_1772,
                        class_2561.method_43470(voteText),
                        x, y,
                        color
                );

                // Each drawn line takes the font height plus a 2-pixel gap.
                y += client.field_1772.field_2000 + 2;
            }
        }
    }
}
