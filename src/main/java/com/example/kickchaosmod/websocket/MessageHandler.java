/*
 * Turns chat messages into votes: after trimming, a message that is a single digit from 1 to 4 is
 * passed to the VoteManager as that option, but only while voting is active.
 */
package com.example.kickchaosmod.websocket;

import com.example.kickchaosmod.KickChaosMod;
import com.example.kickchaosmod.VoteManager;

public class MessageHandler {
    private final VoteManager voteManager;

    public MessageHandler(VoteManager voteManager) {
        this.voteManager = voteManager;
    }

    public void handleMessage(String username, String message) {
        try {
            String cleanMessage = message.trim();
            KickChaosMod.LOGGER.info("Mensaje recibido - Usuario: " + username + ", Mensaje: " + cleanMessage);
            
            // matches() must match the whole string, so " 3 " counts after trimming, while "12",
            // "5" or "3!" are ignored.
            if (cleanMessage.matches("[1-4]")) {
                int vote = Integer.parseInt(cleanMessage);
                if (voteManager.isVotingActive()) {
                    // The return value only chooses which log line is written; nothing is sent
                    // back to the chat user.
                    boolean voteAccepted = voteManager.addVote(username, vote);
                    if (voteAccepted) {
                        KickChaosMod.LOGGER.info(username + " voto por " + vote + " aceptado");
                    } else {
                        KickChaosMod.LOGGER.info(username + " voto por " + vote + " rechazado (ya vot\u00f3)");
                    }
                }
            }
        } catch (Exception e) {
            // A null message fails at trim() and ends up here, so it is logged instead of
            // propagating to the caller.
            KickChaosMod.LOGGER.error("Error al procesar el mensaje: " + e.getMessage());
        }
    }
}
