package com.example.kickchaosmod.client;

import com.example.kickchaosmod.client.gui.VoteHud;
import com.example.kickchaosmod.client.network.ClientNetworking;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;

public class KickChaosModClient implements ClientModInitializer {
    private VoteHud voteHud;

    @Override
    public void onInitializeClient() {
        // Create HUD instance
        voteHud = new VoteHud(class_310.method_1551());

        // Register network handlers
        ClientNetworking.registerReceivers();

        // Register HUD rendering for all overlays
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            // Nothing is drawn while field_1724 is null. Later overlays are drawn over earlier
            // ones.
            if (class_310.method_1551().field_1724 != null) {
                // Render vote HUD
                voteHud.render(drawContext, tickDelta);

                // Render event history HUD
                EventHudOverlay.render(drawContext, class_310.method_1551());

                // Render vote users HUD
                VoteUsersHudOverlay.render(drawContext, class_310.method_1551());
            }
        });
    }
}
