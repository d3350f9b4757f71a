/*
 * Connects to a Kick chat socket, subscribes to one chatroom channel and passes each chat
 * message's sender and text to a MessageHandler. The constructor opens the connection
 * synchronously and then sends the subscription. After that, the JDK HttpClient calls onText on
 * its own threads, and onText hands each message to the server thread when a server exists.
 * Connection failures are logged and broadcast to players rather than thrown.
 */
package com.example.kickchaosmod.websocket;

import com.example.kickchaosmod.KickChaosMod;
import com.example.kickchaosmod.util.ChatHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.util.concurrent.CompletionStage;

public class KickWebSocketClient implements WebSocket.Listener {
    private final MessageHandler messageHandler;
    /**
     * Stays null when the connection attempt in the constructor fails, which is why close() checks
     * it.
     */
    private WebSocket webSocket;

    public KickWebSocketClient(String socketUrl, String channelId, MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
        try {
            HttpClient client = HttpClient.newHttpClient();
            // join() blocks until the handshake completes, so the subscribe message is only sent
            // on an open socket; a failure becomes an exception handled by the catch below.
            webSocket = client.newWebSocketBuilder()
                    .buildAsync(URI.create(socketUrl), this)
                    .join();
            // For example, channelId 123 gives channel chatrooms.123.v2; without this subscription
            // no chat events arrive.
            String subscribeMessage = String.format("{\"event\":\"pusher:subscribe\",\"data\":{\"channel\":\"chatrooms.%s.v2\"}}", channelId);
            webSocket.sendText(subscribeMessage, true);
            KickChaosMod.LOGGER.info("Conexi\u00f3n WebSocket de Kick establecida.");
            ChatHelper.broadcastMessage("\u00a7aKick Chaos Mod: \u00a1Conexi\u00f3n de chat establecida!");
        } catch (Exception e) {
            KickChaosMod.LOGGER.error("Error de conexi\u00f3n WebSocket: " + e.getMessage());
            ChatHelper.broadcastError("Kick Chaos Mod: \u00a1Se ha producido un error de conexi\u00f3n!");
        }
    }

    public void close() {
        try {
            if (webSocket != null) {
                // Code 1000 is the standard normal closure.
                webSocket.sendClose(1000, "El ID del canal ha cambiado.");
            }
        } catch (Exception e) {
            KickChaosMod.LOGGER.error("Error al cerrar WebSocket: " + e.getMessage());
        }
    }

    @Override
    public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
        try {
            String messageStr = data.toString();
            KickChaosMod.LOGGER.info("Mensaje WebSocket sin procesar: " + messageStr);
            
            // A malformed frame or a missing event field throws and is only logged, so one bad
            // message does not stop later ones.
            JsonObject jsonData = JsonParser.parseString(messageStr).getAsJsonObject();
            String event = jsonData.get("event").getAsString();
            
            if ("App\\Events\\ChatMessageEvent".equals(event)) {
                // A chat event's data field is itself a JSON string, so it is parsed a second time
                // to reach sender.username and content.
                JsonObject messageData = JsonParser.parseString(jsonData.get("data").getAsString()).getAsJsonObject();
                String username = messageData.getAsJsonObject("sender").get("username").getAsString();
                String message = messageData.get("content").getAsString();
                
                // With a running server, execute() runs the handler on the server thread;
                // otherwise it runs directly on the WebSocket listener thread.
                if (KickChaosMod.getInstance().getServer() != null) {
                    KickChaosMod.getInstance().getServer().execute(() -> {
                        messageHandler.handleMessage(username, message);
                    });
                } else {
                    messageHandler.handleMessage(username, message);
                }
            }
        } catch (Exception e) {
            KickChaosMod.LOGGER.error("Error al procesar el mensaje: " + e.getMessage());
        }
        // The default listener implementation requests the next message, which keeps text
        // arriving.
        return WebSocket.Listener.super.onText(webSocket, data, last);
    }

    @Override
    public void onOpen(WebSocket webSocket) {
        KickChaosMod.LOGGER.info("Se ha establecido la conexi\u00f3n WebSocket.");
        WebSocket.Listener.super.onOpen(webSocket);
    }

    @Override
    public void onError(WebSocket webSocket, Throwable error) {
        KickChaosMod.LOGGER.error("Error de WebSocket: " + error.getMessage());
        ChatHelper.broadcastError("Kick Chaos Mod: \u00a1Se ha producido un error de conexi\u00f3n! " + error.getMessage());
    }
}
