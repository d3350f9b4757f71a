/*
 * Keeps the five most recent chaos events in a static deque, newest first, and draws them
 * right-aligned down the top of the screen. addEvent records each event with the current
 * wall-clock time and its duration; render walks the deque every frame. Only the newest entry gets
 * a shrinking progress bar and extra spacing, and it is not drawn at all once its time is up,
 * though its space is still reserved. Entries leave the deque only when newer ones push them past
 * the limit.
 */
package com.example.kickchaosmod.client;

import com.example.kickchaosmod.events.ChaosEvent;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class EventHudOverlay {
    private static final int MAX_EVENTS = 5;
    private static final Deque<EventInfo> recentEvents = new ArrayDeque<>();
    private static final int PROGRESS_BAR_WIDTH = 100;
    private static final int PROGRESS_BAR_HEIGHT = 5;
    private static final int MARGIN = 5;

    private static class EventInfo {
        final ChaosEvent event;
        final long startTime;
        final long duration;

        EventInfo(ChaosEvent event, long startTime, long duration) {
            this.event = event;
            this.startTime = startTime;
            this.duration = duration;
        }
    }

    public static void addEvent(ChaosEvent event, long duration) {
        // addFirst keeps iteration newest to oldest, so removeLast always trims the oldest entry.
        recentEvents.addFirst(new EventInfo(event, System.currentTimeMillis(), duration));
        while (recentEvents.size() > MAX_EVENTS) {
            recentEvents.removeLast();
        }
    }

    public static void render(class_332 context, class_310 client) {
        // With client.field_1724 null nothing is drawn.
        if (client.field_1724 == null) return;

        int screenWidth = client.method_22683().method_4486();
        int y = MARGIN;

        for (EventInfo eventInfo : recentEvents) {
            boolean isTurkish = false;
            // Checked for each entry in every frame; any language code containing "tr" anywhere
            // counts as Turkish, and an exception leaves the English name.
            try {
                isTurkish = class_310.method_1551().method_1526()
                        .method_4669().toLowerCase().contains("tr");
            } catch (Exception e) {
                // Dil kontrolünde hata oluşursa varsayılan olarak İngilizce kullan
            }

            String eventText = isTurkish ? eventInfo.event.getTurkishDisplayName() : eventInfo.event.getEnglishDisplayName();

            // Etkinlik adını sağa yasla
            int textWidth = client.field_1772.method_1727(eventText);
            // Puts the text's right edge MARGIN pixels from the screen edge, e.g. screen 400, text
            // 80 gives x = 315.
            int x = screenWidth - textWidth - MARGIN;

            // Son efekt için ilerleme çubuğunu render et
            if (eventInfo == recentEvents.peekFirst()) {
                long currentTime = System.currentTimeMillis();
                long elapsedTime = currentTime - eventInfo.startTime;
                // Falls linearly from 1 at start to 0 at the end of the duration, e.g. 2500 of
                // 10000 ms elapsed gives 0.75.
                float progress = 1.0f - (float) elapsedTime / eventInfo.duration;

                // When the time is up the newest entry draws nothing, yet y below still advances
                // by the larger gap.
                if (progress > 0) {
                    // İlerleme çubuğu arka planı
                    context.method_25294(x - MARGIN,
                            y + client.field_1772.field_2000 + 2,
                            x + textWidth + MARGIN,
                            y + client.field_1772.field_2000 + PROGRESS_BAR_HEIGHT + 2,
                            0x80000000);

                    // Kalan zamanı ölçek olarak çiz
                    context.method_25294(x - MARGIN,
                            y + client.field_1772.field_2000 + 2,
                            x - MARGIN + (int)((textWidth + 2 * MARGIN) * progress),
                            y + client.field_1772.field_2000 + PROGRESS_BAR_HEIGHT + 2,
                            0xFF00FF00);

                    context.method_27535(
                            client.field_1772,
                            class_2561.method_43470(eventText).method_27692(class_124.field_1060),
                            x, y, 0xFFFFFF);
                }
            } else {
                context.method_27535(
                        client.field_1772,
                        class_2561.method_43470(eventText),
                        x, y, 0xFFFFFF);
            }

            // The newest entry's extra 9 pixels equal the 2-pixel gap, PROGRESS_BAR_HEIGHT of 5
            // and 2 more pixels, leaving room for its bar.
            y += client.field_1772.field_2000 + (eventInfo == recentEvents.peekFirst() ? 9 : 2);
        }
    }
}
