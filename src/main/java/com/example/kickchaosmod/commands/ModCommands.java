/*
 * Registers four commands on the given dispatcher: kc-skip, kc-force, kc-events and kc-time. Each
 * is gated by a requires check calling method_9259(2), except kc-events, which has none. The
 * handlers pass their work to EventExecutor, ModConfig and VoteManager, send a text reply to the
 * command's source, and return 1.
 */
package com.example.kickchaosmod.commands;

import com.example.kickchaosmod.KickChaosMod;
import com.example.kickchaosmod.VoteManager;
import com.example.kickchaosmod.config.ModConfig;
import com.example.kickchaosmod.events.ChaosEvent;
import com.example.kickchaosmod.events.EventExecutor;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

public class ModCommands {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // Omite el evento actual
        dispatcher.register(class_2170.method_9247("kc-skip").requires(source -> source.method_9259(2)).executes(context -> {
            EventExecutor.INSTANCE.skipCurrentEvent();
            context.getSource().method_9226(() -> class_2561.method_43470("El evento actual ha sido omitido."), true);
            return 1;
        }));

        // Forza un evento específico
        dispatcher.register(class_2170.method_9247("kc-force").requires(source -> source.method_9259(2)).then(class_2170.method_9244("eventId", IntegerArgumentType.integer(0)).executes(context -> {
            int eventId = IntegerArgumentType.getInteger(context, "eventId");
            EventExecutor.INSTANCE.forceEvent(eventId, context.getSource());
            context.getSource().method_9226(() -> class_2561.method_43470("El evento fue un desafío: " + eventId), true);
            return 1;
        })));

        // Lista los eventos actuales (disponible para cualquier jugador)
        dispatcher.register(class_2170.method_9247("kc-events").executes(context -> {
            class_2168 source = context.getSource();
            ChaosEvent[] events = ChaosEvent.values();

            source.method_9226(() -> class_2561.method_43470("§6=== Eventos actuales ==="), false);

            // Lines are numbered from 0 in ChaosEvent.values() order. For example, the first
            // constant is listed as "0." followed by its translated name.
            for (int i = 0; i < events.length; i++) {
                final int index = i;
                class_5250 line = class_2561.method_43470(String.format("§e%d. §r", index))
                        .method_10852(class_2561.method_43471(events[index].getTranslationKey()));

                try {
                    // Any exception from the location lookup is swallowed, so the line is still
                    // sent without coordinates and the listing continues.
                    class_2338 loc = EventExecutor.getLastLocation(events[i]);
                    if (loc != null) {
                        // Appends the stored block position as " @ x,y,z".
                        line = line.method_27661().method_10852(class_2561.method_43470(" @ " + loc.method_10263() + "," + loc.method_10264() + "," + loc.method_10260()));
                    }
                } catch (Exception ignored) {
                }

                // The lambda needs an effectively final value, and line may have been reassigned
                // above.
                class_5250 finalLine = line;
                source.method_9226(() -> finalLine, false);
            }

            return 1;
        }));

        // Set voting time (in seconds)
        dispatcher.register(class_2170.method_9247("kc-time").requires(source -> source.method_9259(2)).then(class_2170.method_9244("seconds", IntegerArgumentType.integer(5)).executes(context -> {
            int seconds = IntegerArgumentType.getInteger(context, "seconds");
            // setVotingDuration also saves the config file right away.
            ModConfig.setVotingDuration(seconds);

            // If a voting round is active, restart it so the new duration takes effect
            try {
                VoteManager vm = KickChaosMod.getInstance().getVoteManager();
                // A round is restarted only while one is active. Any failure is ignored, so the
                // confirmation below is still sent.
                if (vm != null && vm.isVotingActive()) vm.startVoting();
            } catch (Exception ignored) {
            }

            context.getSource().method_9226(() -> class_2561.method_43470("Se ha fijado el periodo de votación.: " + seconds + "s"), true);
            return 1;
        })));
    }
}
