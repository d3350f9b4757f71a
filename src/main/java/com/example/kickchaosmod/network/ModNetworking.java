/*
 * Server-side helpers that build packet buffers and send them through Fabric play networking on
 * five channel identifiers. Vote state comes from a VoteManager plus the streamer-mode config. The
 * broadcast methods loop over every player from PlayerLookup. Most of them build a fresh buffer
 * per player, while the clear packet reuses one empty buffer. Each method returns early when its
 * server, player or required argument is null.
 */
package com.example.kickchaosmod.network;

import com.example.kickchaosmod.VoteManager;
import com.example.kickchaosmod.config.ModConfig;
import com.example.kickchaosmod.events.ChaosEvent;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1937;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class ModNetworking {
    private ModNetworking() {}
    /**
     * Identifiers in the kickchaosmod namespace; the receiving side must listen on the same ids
     * and read fields in exactly the order they are written here.
     */
    public static final class_2960 VOTE_STATE_ID = new class_2960("kickchaosmod", "vote_state");
    public static final class_2960 VOTE_USER_ID = new class_2960("kickchaosmod", "vote_user");
    public static final class_2960 VOTE_CLEAR_ID = new class_2960("kickchaosmod", "vote_clear");
    public static final class_2960 EVENT_ADD_ID = new class_2960("kickchaosmod", "event_add");
    public static final class_2960 APPLY_FOV_ID = new class_2960("kickchaosmod", "apply_fov");

    /**
     * Payload order is active flag, remaining time as a long, streamer flag, option count, then a
     * name and a vote count for each option. For example, two events in the Nether give a count of
     * 3, and the third entry is TELEPORT_OVERWORLD with the count from getVoteCount(3).
     */
    public static void sendVoteState(class_3222 player, VoteManager voteManager) {
        if (player == null || voteManager == null) return;
        class_2540 buf = PacketByteBufs.create();
        buf.writeBoolean(voteManager.isVotingActive());
        buf.writeLong(voteManager.getRemainingTime());
        // Send streamer mode flag as third payload
        buf.writeBoolean(ModConfig.isStreamerMode());
        // List.copyOf returns an unmodifiable list, so it is copied into an ArrayList before the
        // extra option is appended.
        List<ChaosEvent> options = List.copyOf(voteManager.getCurrentEvents());
        // Any exception from the world check is swallowed, so the packet is still sent with just
        // the manager's events.
        try {
            // If the player is in the Nether, append the teleport-to-overworld option
            if (player.method_37908().method_27983() == class_1937.field_25180) {
                options = new ArrayList<>(options);
                options.add(ChaosEvent.TELEPORT_OVERWORLD);
            }
        } catch (Exception ignored) {}

        buf.writeInt(options.size());
        for (int i = 0; i < options.size(); i++) {
            buf.method_10814(options.get(i).name());
            // counts: compute vote count for this position (index+1)
            buf.writeInt(voteManager.getVoteCount(i + 1));
        }
        ServerPlayNetworking.send(player, VOTE_STATE_ID, buf);
    }

    public static void broadcastVoteState(MinecraftServer server, VoteManager voteManager) {
        if (server == null || voteManager == null) return;
        // Each player goes through sendVoteState, which builds its own buffer and adds the Nether
        // option depending on that player's world.
        for (class_3222 player : PlayerLookup.all(server)) {
            sendVoteState(player, voteManager);
        }
    }

    public static void broadcastVoteUser(MinecraftServer server, String username, int voteOption) {
        if (server == null) return;
        for (class_3222 player : PlayerLookup.all(server)) {
            class_2540 buf = PacketByteBufs.create();
            buf.method_10814(username);
            buf.writeInt(voteOption);
            ServerPlayNetworking.send(player, VOTE_USER_ID, buf);
        }
    }

    public static void broadcastVoteClear(MinecraftServer server) {
        if (server == null) return;
        // This buffer is created once and sent to every player; it carries no data, so the channel
        // id alone is the signal.
        class_2540 buf = PacketByteBufs.create();
        for (class_3222 player : PlayerLookup.all(server)) {
            ServerPlayNetworking.send(player, VOTE_CLEAR_ID, buf);
        }
    }

    /**
     * The duration is written as a long here, but sendApplyFov writes an int, so each receiver
     * must read the matching width.
     */
    public static void broadcastEvent(MinecraftServer server, ChaosEvent event, long durationMs) {
        if (server == null || event == null) return;
        for (class_3222 player : PlayerLookup.all(server)) {
            class_2540 buf = PacketByteBufs.create();
            buf.method_10814(event.name());
            buf.writeLong(durationMs);
            ServerPlayNetworking.send(player, EVENT_ADD_ID, buf);
        }
    }

    /**
     * Sends a packet to apply an FOV value client-side.
     */
    public static void sendApplyFov(class_3222 player, double fovValue, int durationMs) {
        // Payload is the FOV as a double, then the duration as an int.
        if (player == null) return;
        class_2540 buf = PacketByteBufs.create();
        buf.writeDouble(fovValue);
        buf.writeInt(durationMs);
        ServerPlayNetworking.send(player, APPLY_FOV_ID, buf);
    }
}
