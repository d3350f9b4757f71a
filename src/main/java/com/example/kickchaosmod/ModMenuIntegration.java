/*
 * Gives Mod Menu a config screen factory that opens ModSettingsScreen with the screen it was
 * opened from as parent.
 */
package com.example.kickchaosmod;

import com.example.kickchaosmod.client.gui.ModSettingsScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
    	return parent -> new ModSettingsScreen(parent);
    }
}
