/*
 * Keeps the mod's settings in static fields backed by a pretty-printed kickchaosmod.json file in
 * the Fabric config directory. Every setter updates its field and then calls saveConfig, which
 * rewrites the whole file from a ConfigData snapshot. loadConfig copies a parsed ConfigData back
 * into the fields; if the file is missing, it fills the event map with every event enabled and
 * writes the file. SPAWN_LUCKY_BLOCK, SPAWN_ZOMBIES and SPAWN_CREEPERS are hard-wired as enabled:
 * isEventEnabled ignores the map for them and setEventEnabled never stores them.
 */
package com.example.kickchaosmod.config;

import com.example.kickchaosmod.KickChaosMod;
import com.example.kickchaosmod.events.ChaosEvent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public class ModConfig {
    private static boolean streamerMode = true;
    private static String channelId = "YOUR_CHANNEL_ID"; // ID del canal por defecto
    private static String kickUsername = ""; // Username de Kick
    private static boolean oneVotePerUser = true; // Un usuario una vez por ronda
    private static int votingDuration = 45; // Duración por defecto: 45s
    /**
     * Keyed by ChaosEvent.name(); an event with no entry counts as enabled.
     */
    private static Map<String, Boolean> enabledEvents = new HashMap<>(); // Eventos habilitados/deshabilitados
    private static final File CONFIG_FILE = FabricLoader.getInstance()
        .getConfigDir()
        .resolve("kickchaosmod.json")
        .toFile();
    /**
     * Gson writes the file in indented form, one field per line.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    
    public static boolean isStreamerMode() {
        return streamerMode;
    }
    
    public static void setStreamerMode(boolean mode) {
        streamerMode = mode;
        saveConfig();
    }
    
    public static String getChannelId() {
        return channelId;
    }
    
    public static void setChannelId(String id) {
        channelId = id;
        saveConfig();
    }
    
    public static String getKickUsername() {
        return kickUsername;
    }
    
    public static void setKickUsername(String username) {
        kickUsername = username;
        saveConfig();
    }
    
    public static boolean isOneVotePerUser() {
        return oneVotePerUser;
    }
    
    public static void setOneVotePerUser(boolean enabled) {
        oneVotePerUser = enabled;
        saveConfig();
    }
    
    public static int getVotingDuration() {
        return votingDuration;
    }
    
    public static void setVotingDuration(int duration) {
        votingDuration = duration;
        saveConfig();
    }

    /**
     * Convenience helper: returns voting duration in milliseconds
     */
    public static long getVotingDurationMs() {
        // Casting to long before multiplying keeps large durations from overflowing int; for
        // example, 45 becomes 45000.
        return (long) votingDuration * 1000L;
    }
    
    public static boolean isEventEnabled(ChaosEvent event) {
        // These events are always enabled
        if (event == ChaosEvent.SPAWN_LUCKY_BLOCK || event == ChaosEvent.SPAWN_ZOMBIES || event == ChaosEvent.SPAWN_CREEPERS) {
            return true;
        }
        // getOrDefault returns true for any event missing from the map.
        return enabledEvents.getOrDefault(event.name(), true); // Por defecto todos habilitados
    }
    
    public static void setEventEnabled(ChaosEvent event, boolean enabled) {
        // These events cannot be toggled
        if (event == ChaosEvent.SPAWN_LUCKY_BLOCK || event == ChaosEvent.SPAWN_ZOMBIES || event == ChaosEvent.SPAWN_CREEPERS) {
            // Returning here means no map entry is stored and no file is written.
            return;
        }
        enabledEvents.put(event.name(), enabled);
        saveConfig();
    }
    
    public static Map<String, Boolean> getEnabledEvents() {
        // Callers get a copy, so changing it does not touch the stored map.
        return new HashMap<>(enabledEvents);
    }
    
    public static void loadConfig() {
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                // Gson returns null for an empty file, and in that case the current values stay as
                // they are.
                ConfigData data = GSON.fromJson(reader, ConfigData.class);
                if (data != null) {
                    streamerMode = data.streamerMode;
                    channelId = data.channelId;
                    kickUsername = data.kickUsername;
                    oneVotePerUser = data.oneVotePerUser;
                    votingDuration = data.votingDuration;
                    // A missing map becomes an empty one, so every lookup then falls back to
                    // enabled.
                    enabledEvents = data.enabledEvents != null ? data.enabledEvents : new HashMap<>();
                }
            } catch (IOException | com.google.gson.JsonParseException e) {
                // On a read or parse failure the previous values stay in place.
                KickChaosMod.LOGGER.error("No se pudo cargar el archivo de configuración: " + e.getMessage());
            }
        } else {
            // Inicializa la configuración por defecto
            initializeDefaultEvents();
            // On the first run, the freshly filled defaults are written out so the file exists
            // next time.
            saveConfig();
        }
    }
    
    private static void initializeDefaultEvents() {
        // Clearing first leaves exactly one true entry per ChaosEvent constant.
        enabledEvents.clear();
        for (ChaosEvent event : ChaosEvent.values()) {
            enabledEvents.put(event.name(), true);
        }
    }
    
    public static void saveConfig() {
        // FileWriter truncates the file and the whole snapshot is written again. A failure is only
        // logged, and the in-memory values are kept.
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            // The snapshot holds the live enabledEvents map, which is serialized right away.
            ConfigData data = new ConfigData(streamerMode, channelId, kickUsername, oneVotePerUser, votingDuration, enabledEvents);
            GSON.toJson(data, writer);
        } catch (IOException e) {
            KickChaosMod.LOGGER.error("No se pudo guardar el archivo de configuración: " + e.getMessage());
        }
    }
    
    /**
     * The field names of this class are the JSON keys read by loadConfig and written by
     * saveConfig.
     */
    private static class ConfigData {
        boolean streamerMode;
        String channelId;
        String kickUsername;
        boolean oneVotePerUser;
        int votingDuration;
        Map<String, Boolean> enabledEvents;
        
        ConfigData(boolean streamerMode, String channelId, String kickUsername, boolean oneVotePerUser, int votingDuration, Map<String, Boolean> enabledEvents) {
            this.streamerMode = streamerMode;
            this.channelId = channelId;
            this.kickUsername = kickUsername;
            this.oneVotePerUser = oneVotePerUser;
            this.votingDuration = votingDuration;
            this.enabledEvents = enabledEvents;
        }
    }
}
