/*
 * Draws the voting box in the top-left corner from ClientVoteState on each call to render, and
 * draws nothing while no vote is active. In streamer mode the background is 100 pixels high and
 * lists every current event with its vote count; otherwise it is 60 pixels high and shows only the
 * first event, without counts. Event names follow the game language, and a remaining-seconds line
 * closes the box.
 */
package com.example.kickchaosmod.client.gui;

import com.example.kickchaosmod.client.state.ClientVoteState;
import com.example.kickchaosmod.events.ChaosEvent;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class VoteHud {
    /**
     * Texture is 200 by 100 pixels; the box shows its top 60 or 100 rows.
     */
    private static final class_2960 TEXTURE = new class_2960("kickchaosmod", "textures/gui/vote_background.png");
    private final class_310 client;

    public VoteHud(class_310 client) {
        this.client = client;
    }

    public void render(class_332 context, float tickDelta) {
        if (!ClientVoteState.isVotingActive()) {
            return;
        }

        // Posición fija en la esquina superior izquierda
        int x = 10;
        int y = 10;

        // Renderizar fondo
        RenderSystem.enableBlend();
        // Alpha 0.7 applies only to the background and is reset to 1 right after it, so the text
        // stays opaque.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 0.7F);
        // En modo streamer, mostrar todas las opciones (100px de altura)
        // En modo normal, mostrar solo 1 opción (60px de altura)
        int bgHeight = ClientVoteState.isStreamerMode() ? 100 : 60;
        // Drawn from u, v 0, 0 with the full 200 by 100 texture size, so the 60-pixel box shows
        // the top 60 rows rather than a squeezed image.
        context.method_25290(TEXTURE, x, y, 0, 0, 200, bgHeight, 200, 100);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        // Título
        context.method_51433(client.field_1772, "Mod Caos", x + 10, y + 5, 0xB35DC5, true);

        // Opciones de voto
        List<ChaosEvent> currentEvents = ClientVoteState.getCurrentEvents();
        // With no events only the title and time line are drawn.
        if (currentEvents.size() > 0) {
            // En modo streamer, mostrar todas las opciones
            if (ClientVoteState.isStreamerMode()) {
                for (int i = 0; i < currentEvents.size(); i++) {
                    ChaosEvent event = currentEvents.get(i);
                    boolean isTurkish = false;
                    try {
                        String lang = class_310.method_1551().method_1526().method_4669();
                        // Any language code containing tr, in any case, selects the Turkish names;
                        // if reading the language fails, English is used.
                        isTurkish = lang != null && lang.toLowerCase().contains("tr");
                    } catch (Exception ignored) {}
                    String eventName = isTurkish ? event.getTurkishDisplayName() : event.getEnglishDisplayName();
                    // Options are numbered from 1 and vote counts are looked up by that same
                    // number, so the third event shows getVoteCount(3); each line sits 15 pixels
                    // below the last, starting 25 below the box top.
                    String optionText = String.format("%d: %s (%d vts)", i + 1, eventName, ClientVoteState.getVoteCount(i + 1));
                    context.method_51433(client.field_1772, optionText, x + 10, y + 25 + (i * 15), 0xFFFFFF, true);
                }
            } else {
                // En modo normal, mostrar solo la primera opción
                ChaosEvent event = currentEvents.get(0);
                boolean isTurkish = false;
                try {
                    String lang = class_310.method_1551().method_1526().method_4669();
                    isTurkish = lang != null && lang.toLowerCase().contains("tr");
                } catch (Exception ignored) {}
                String eventName = isTurkish ? event.getTurkishDisplayName() : event.getEnglishDisplayName();
                String optionText = String.format("1: %s", eventName);
                context.method_51433(client.field_1772, optionText, x + 10, y + 25, 0xFFFFFF, true);
            }
        }

        // Tiempo restante
        if (ClientVoteState.isVotingActive()) {
            // Milliseconds are cut to whole seconds, so 4999 shows 4.
            long timeLeft = ClientVoteState.getRemainingTimeMs() / 1000;
            // En modo streamer hay varias líneas, en modo normal 1 línea
            int timeY = ClientVoteState.isStreamerMode() ? y + 85 : y + 45;
            // The time line sits at y + 85 in the tall box and y + 45 in the short one, near each
            // box's bottom.
            context.method_51433(client.field_1772,
                String.format("Tiempo restante: %d", timeLeft),
                x + 10, timeY, 0xFFFF00, true);
        }
    }
}
