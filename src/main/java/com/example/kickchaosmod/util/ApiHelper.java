/*
 * Looks up a Kick channel's chatroom id asynchronously. It trims and URL-encodes the name, sends a
 * GET with browser-like headers to the channels API, and reads the id field from the JSON reply.
 * Empty names, non-200 statuses, bodies without an id and unparsable bodies all complete the
 * returned future exceptionally rather than throwing at the call site.
 */
package com.example.kickchaosmod.util;

import com.example.kickchaosmod.KickChaosMod;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;

public class ApiHelper {

    /**
     * One shared client serves every call. The NORMAL redirect policy follows redirects except
     * from HTTPS to HTTP.
     */
    private static final HttpClient HTTP_CLIENT = HttpClient.newBuilder()
            .followRedirects(HttpClient.Redirect.NORMAL)
            .build();

    /**
     * Método principal para obtener el ID del chat de un streamer de Kick.com.
     * Utiliza la API v2.
     * @param username El nombre de usuario del streamer.
     * @return Un CompletableFuture que se completará con el ID del chat del streamer como String.
     */
    public static CompletableFuture<String> fetchChannelId(String username) {
        // Null, empty and whitespace-only names fail before any request is built.
        if (username == null || username.trim().isEmpty()) {
            return CompletableFuture.failedFuture(new IllegalArgumentException("El nombre de usuario no puede estar vacío."));
        }

        // El nombre se codifica para que no pueda alterar la ruta de la URL.
        String encodedUsername = URLEncoder.encode(username.trim(), StandardCharsets.UTF_8).replace("+", "%20");
        // URLEncoder turns spaces into +, which is replaced with %20 for a path, so "a b" gives
        // .../channels/a%20b/chatroom. The base comes from a system property read on every call,
        // and the name is appended directly, so that value must end with a slash.
        String apiUrl = System.getProperty("kickchaosmod.apiUrl", "https://kick.com/api/v2/channels/") + encodedUsername + "/chatroom";

        // User-Agent de un navegador real (Google Chrome).
        HttpRequest request = HttpRequest.newBuilder()
                .uri(URI.create(apiUrl))
                .header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/134.0.0.0 Safari/537.36")
                .header("Accept", "application/json")
                .header("Content-Type", "application/json")
                .header("Origin", "https://kick.com")
                .header("Referer", "https://kick.com/" + encodedUsername)
                .GET()
                .build();

        KickChaosMod.LOGGER.info("Se está enviando una solicitud a la API: " + apiUrl);

        // Exceptions thrown inside thenApply do not reach the caller directly; they complete the
        // future exceptionally, wrapped in a CompletionException.
        return HTTP_CLIENT.sendAsync(request, HttpResponse.BodyHandlers.ofString())
                .thenApply(response -> {
                    int statusCode = response.statusCode();
                    String body = response.body();

                    KickChaosMod.LOGGER.info("Código de respuesta de la API: " + statusCode);
                    KickChaosMod.LOGGER.info("Respuesta de la API: " + body);

                    if (statusCode != 200) {
                        throw new RuntimeException("La solicitud a la API falló: " + statusCode);
                    }

                    // The missing-id exception thrown inside this try is caught by the handler
                    // below, so it is logged twice and reaches callers under the parse-failure
                    // message.
                    try {
                        JsonObject jsonObject = JsonParser.parseString(body).getAsJsonObject();

                        if (!jsonObject.has("id")) {
                            KickChaosMod.LOGGER.error("No se encontró el ID del canal en la respuesta de la API. Respuesta: " + body);
                            throw new RuntimeException("No se encontró el ID del canal en la respuesta de la API.");
                        }

                        // getAsString also accepts a numeric id, so {"id": 123} yields "123".
                        String channelId = jsonObject.get("id").getAsString();
                        KickChaosMod.LOGGER.info("Se ha obtenido correctamente el ID del canal: " + channelId);
                        return channelId;

                    } catch (Exception e) {
                        KickChaosMod.LOGGER.error("No se pudo analizar la respuesta de la API.", e);
                        throw new RuntimeException("No se pudo analizar la respuesta de la API: " + e.getMessage());
                    }
                });
    }
}
