/*
 * Sends a text line to every player on the mod instance's server, with one color for normal
 * messages and another for errors. When that server is null, the text goes to the log instead.
 */
package com.example.kickchaosmod.util;

import com.example.kickchaosmod.KickChaosMod;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class ChatHelper {

    /**
     * Each player gets a new text component. With no players connected, nothing is sent and
     * nothing is logged.
     */
    public static void broadcastMessage(String message) {
        MinecraftServer server = KickChaosMod.getInstance().getServer();
        if (server == null) {
            KickChaosMod.LOGGER.info(message);
            return;
        }
        for (class_3222 player : server.method_3760().method_14571()) {
            player.method_7353(class_2561.method_43470(message).method_27692(class_124.field_1060), false);
        }
    }

    /**
     * Mirrors broadcastMessage but uses a different color and logs at error level.
     */
    public static void broadcastError(String message) {
        MinecraftServer server = KickChaosMod.getInstance().getServer();
        if (server == null) {
            KickChaosMod.LOGGER.error(message);
            return;
        }
        for (class_3222 player : server.method_3760().method_14571()) {
            player.method_7353(class_2561.method_43470(message).method_27692(class_124.field_1061), false);
        }
    }
}
