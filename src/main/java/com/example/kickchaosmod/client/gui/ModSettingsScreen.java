/*
 * Settings screen whose toggle and cycle buttons write each change to ModConfig at once and
 * relabel themselves from the value read back. The username and channel id fields, the lookup and
 * save buttons and the status texts appear only while streamer mode is on: method_25426 sets their
 * visibility at layout, and method_25393 applies it again each tick, finding the two buttons by
 * their shown text. The lookup button asks ApiHelper for a channel id and gets an asynchronous
 * result; its callbacks hand their work to field_22787.execute before touching widgets, statusText
 * or ModConfig, and a stored id is followed by reconnectWebSocket. Back returns to parent.
 */
package com.example.kickchaosmod.client.gui;

import com.example.kickchaosmod.KickChaosMod;
import com.example.kickchaosmod.config.ModConfig;
import com.example.kickchaosmod.util.ApiHelper;

import java.awt.Desktop;
import java.net.URI;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5250;

public class ModSettingsScreen extends class_437 {
    private final class_437 parent;
    private class_342 usernameField;
    private class_342 channelIdField;
    /**
     * Message under the form; starts empty, is set by the lookup and save handlers, and is drawn
     * only in streamer mode.
     */
    private class_2561 statusText = class_2561.method_43470("");

    public ModSettingsScreen(class_437 parent) {
        super(class_2561.method_43471("gui.kickchaosmod.settings.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        int buttonWidth = 200;
        int buttonHeight = 20;
        int centerX = this.field_22789 / 2 - buttonWidth / 2;
        // Rows are offsets from this point; method_25394 places its texts from field_22790 / 2 -
        // 120, ten pixels lower, so the two have to change together.
        int centerY = this.field_22790 / 2 - buttonHeight / 2 - 120;

        // Streamer modu
        this.method_37063(class_4185.method_46430(
                class_2561.method_43469("gui.kickchaosmod.settings.streamer_mode", 
                        class_2561.method_43471("gui.kickchaosmod.settings." + (ModConfig.isStreamerMode() ? "on" : "off"))), 
                button -> {
                    // Flips the flag, then rebuilds the label from the value read back; the fields
                    // and channel buttons follow on the next tick through method_25393.
                    ModConfig.setStreamerMode(!ModConfig.isStreamerMode());
                    button.method_25355(class_2561.method_43469("gui.kickchaosmod.settings.streamer_mode", 
                            class_2561.method_43471("gui.kickchaosmod.settings." + (ModConfig.isStreamerMode() ? "on" : "off"))));
                })
                .method_46434(centerX, centerY, buttonWidth, buttonHeight)
                .method_46431());

        // Event ayarları
        this.method_37063(class_4185.method_46430(
                class_2561.method_43471("gui.kickchaosmod.settings.event_settings"), 
                button -> this.field_22787.method_1507(new EventSettingsScreen(this)))
                .method_46434(centerX, centerY + 25, buttonWidth, buttonHeight)
                .method_46431());

        // Kullanıcı başına bir oy
        this.method_37063(class_4185.method_46430(
                class_2561.method_43469("gui.kickchaosmod.settings.one_vote_per_user", 
                        class_2561.method_43471("gui.kickchaosmod.settings." + (ModConfig.isOneVotePerUser() ? "on" : "off"))), 
                button -> {
                    ModConfig.setOneVotePerUser(!ModConfig.isOneVotePerUser());
                    button.method_25355(class_2561.method_43469("gui.kickchaosmod.settings.one_vote_per_user", 
                            class_2561.method_43471("gui.kickchaosmod.settings." + (ModConfig.isOneVotePerUser() ? "on" : "off"))));
                })
                .method_46434(centerX, centerY + 50, buttonWidth, buttonHeight)
                .method_46431());

        // Oylama süresi
        this.method_37063(class_4185.method_46430(
                class_2561.method_43469("gui.kickchaosmod.settings.voting_duration", ModConfig.getVotingDuration()), 
                button -> {
                    int currentDuration = ModConfig.getVotingDuration();
                    // Any duration outside the cycle 30, 45, 60, 90, 120 falls back to 45; a
                    // stored 50 becomes 45, and 120 wraps to 30.
                    int newDuration = 45;
                    
                    switch (currentDuration) {
                        case 30: newDuration = 45; break;
                        case 45: newDuration = 60; break;
                        case 60: newDuration = 90; break;
                        case 90: newDuration = 120; break;
                        case 120: newDuration = 30; break;
                    }
                    
                    ModConfig.setVotingDuration(newDuration);
                    button.method_25355(class_2561.method_43469("gui.kickchaosmod.settings.voting_duration", newDuration));
                })
                .method_46434(centerX, centerY + 75, buttonWidth, buttonHeight)
                .method_46431());

        // Kick kullanıcı adı
        this.usernameField = new class_342(this.field_22793, centerX, centerY + 105, buttonWidth, buttonHeight, class_2561.method_43470(""));
        this.usernameField.method_1880(50);
        this.usernameField.method_1852(ModConfig.getKickUsername());
        // method_1862 takes the streamer-mode flag here and again on each tick in method_25393.
        this.usernameField.method_1862(ModConfig.isStreamerMode());
        this.method_37063(this.usernameField);

        // Kanal ID bulma butonu
        class_4185 findChannelButton = class_4185.method_46430(
                class_2561.method_43471("gui.kickchaosmod.settings.find_channel_id"),
                button -> {
                    // Leading and trailing spaces are dropped; an empty name only sets the status
                    // message and leaves the config unchanged.
                    String username = usernameField.method_1882().trim();
                    if (username.isEmpty()) {
                        statusText = class_2561.method_43471("gui.kickchaosmod.settings.username_required");
                        return;
                    }

                    // Stored before the lookup, so the name is kept even when the lookup fails.
                    ModConfig.setKickUsername(username);
                    statusText = class_2561.method_43471("gui.kickchaosmod.settings.fetching_channel_id");
                    // Used only in the blocked case below, where it is handed to the system
                    // browser or shown in the status text.
                    String channelUrl = "https://kick.com/api/v2/channels/" + username + "/chatroom";

                    // Cleared here and set again by both callbacks, so the button stays off while
                    // a lookup is pending.
                    button.field_22763 = false;
                    ApiHelper.fetchChannelId(username).thenAccept(channelId -> {
                        // With field_22787 null there is nothing to hand the update to, so the
                        // result is dropped.
                        if (this.field_22787 == null) return;
                        // Field, config, status text and reconnect are all updated inside
                        // field_22787.execute rather than in the future's callback.
                        this.field_22787.execute(() -> {
                            channelIdField.method_1852(channelId);
                            ModConfig.setChannelId(channelId);
                            statusText = class_2561.method_43469("gui.kickchaosmod.settings.channel_id_fetched", channelId);
                            KickChaosMod.getInstance().reconnectWebSocket();
                            button.field_22763 = true;
                        });
                    }).exceptionally(e -> {
                        KickChaosMod.LOGGER.error("No se pudo obtener el ID del canal.", e);
                        if (this.field_22787 == null) return null;
                        this.field_22787.execute(() -> {
                            // Prefers the cause's message, since exceptionally can receive a
                            // CompletionException wrapping the real error; null becomes empty so
                            // the checks below cannot throw.
                            String msg = e.getCause() != null ? e.getCause().getMessage() : e.getMessage();
                            if (msg == null) msg = "";

                            // A message containing 403, or the word blocked in any case, counts as
                            // blocked.
                            boolean blocked = msg.contains("403")
                                    || msg.toLowerCase().contains("blocked");

                            if (blocked) {
                                statusText = class_2561.method_43471("gui.kickchaosmod.settings.channel_id_blocked");
                                // If the browser cannot be opened, the status falls back to the
                                // failure text with the lookup address appended so it can be
                                // opened by hand.
                                boolean opened = openUrl(channelUrl);
                                if (!opened) {
                                    statusText = class_2561.method_43469("gui.kickchaosmod.settings.channel_id_fetch_failed", msg + " - " + channelUrl);
                                }
                            } else {
                                statusText = class_2561.method_43469("gui.kickchaosmod.settings.channel_id_fetch_failed", msg);
                            }
                            // Re-enabled on every failure branch as well as on success.
                            button.field_22763 = true;
                        });
                        return null;
                    });
                })
                .method_46434(centerX, centerY + 130, buttonWidth, buttonHeight)
                .method_46431();
        // field_22764 follows streamer mode here and is applied again each tick in method_25393.
        findChannelButton.field_22764 = ModConfig.isStreamerMode();
        this.method_37063(findChannelButton);

        // Kanal ID
        this.channelIdField = new class_342(this.field_22793, centerX, centerY + 160, buttonWidth, buttonHeight, class_2561.method_43470(""));
        this.channelIdField.method_1880(20);
        this.channelIdField.method_1852(ModConfig.getChannelId());
        this.channelIdField.method_1862(ModConfig.isStreamerMode());
        this.method_37063(this.channelIdField);

        // Kanal ID kaydet
        class_4185 saveChannelIdButton = class_4185.method_46430(
                class_2561.method_43471("gui.kickchaosmod.settings.save_channel_id"),
                button -> {
                    // A blank id is ignored with no message; otherwise the trimmed id is stored,
                    // echoed in statusText and followed by reconnectWebSocket, as after a
                    // successful lookup.
                    if (!channelIdField.method_1882().trim().isEmpty()) {
                        String channelId = channelIdField.method_1882().trim();
                        ModConfig.setChannelId(channelId);
                        statusText = class_2561.method_43469("gui.kickchaosmod.settings.channel_id_saved", channelId);
                        KickChaosMod.getInstance().reconnectWebSocket();
                    }
                })
                .method_46434(centerX, centerY + 185, buttonWidth, buttonHeight)
                .method_46431();
        saveChannelIdButton.field_22764 = ModConfig.isStreamerMode();
        this.method_37063(saveChannelIdButton);

        // Geri dön butonu
        this.method_37063(class_4185.method_46430(
                class_2561.method_43471("gui.kickchaosmod.settings.back"), 
                button -> this.field_22787.method_1507(parent))
                .method_46434(centerX, centerY + 215, buttonWidth, buttonHeight)
                .method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);
        // Title at y 20; the labels, the current id and statusText are drawn only in streamer
        // mode.
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFF);

        if (ModConfig.isStreamerMode()) {
            context.method_27535(this.field_22793, class_2561.method_43471("gui.kickchaosmod.settings.kick_username"), 
                    this.field_22789 / 2 - 100, this.field_22790 / 2 - 120 + 95, 0xFFFFFF);
            
            context.method_27535(this.field_22793, class_2561.method_43471("gui.kickchaosmod.settings.channel_id"), 
                    this.field_22789 / 2 - 100, this.field_22790 / 2 - 120 + 150, 0xFFFFFF);

            // Read from ModConfig on every frame, so a saved or fetched id shows at once.
            class_5250 currentIdText = class_2561.method_43469("gui.kickchaosmod.settings.current_channel_id", ModConfig.getChannelId());
            context.method_27535(this.field_22793, currentIdText, 
                    this.field_22789 / 2 - 100, this.field_22790 / 2 - 120 + 240, 0xAAAAAA);

            context.method_27534(this.field_22793, statusText, this.field_22789 / 2, 
                    this.field_22790 / 2 - 120 + 260, 0xFFFFFF);
        }

        // Widgets are drawn after the texts.
        super.method_25394(context, mouseX, mouseY, delta);
    }

    private boolean openUrl(String url) {
        try {
            // Returns false without trying when no desktop or browse action is available; a false
            // result makes the caller show the address instead.
            if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                return false;
            }
            Desktop.getDesktop().browse(new URI(url));
            return true;
        } catch (Exception e) {
            KickChaosMod.LOGGER.warn("URL No se pudo abrir: {}", url, e);
            return false;
        }
    }

    @Override
    public void method_25393() {
        super.method_25393();
        // The fields are null until method_25426 has run, so a tick before the first layout does
        // nothing.
        if (this.usernameField != null && this.channelIdField != null) {
            this.usernameField.method_1865();
            this.channelIdField.method_1865();
            
            // Applied each tick so a streamer-mode change shows on the fields without a new
            // layout.
            usernameField.method_1862(ModConfig.isStreamerMode());
            channelIdField.method_1862(ModConfig.isStreamerMode());
            
            // Kanal ID butonlarını metinlerine göre bul
            for (var child : this.method_25396()) {
                if (child instanceof class_4185 button) {
                    String message = button.method_25369().getString();
                    // The two channel buttons are matched by their shown text in English or
                    // Turkish; a label with any other wording keeps the visibility it got in
                    // method_25426.
                    if (message.contains("Find Channel ID") || 
                        message.contains("Save Channel ID") ||
                        message.contains("Kanal ID'yi Bul") ||
                        message.contains("Kanal ID'yi Kaydet")) {
                        button.field_22764 = ModConfig.isStreamerMode();
                    }
                }
            }
        }
    }
}
