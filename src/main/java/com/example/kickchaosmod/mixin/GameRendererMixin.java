package com.example.kickchaosmod.mixin;

import com.example.kickchaosmod.Variables;

import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Joins the FOV events to the renderer: while Variables.forcedFov is set, getFov returns Variables.fovValue.
 */
@Mixin(class_757.class)
public class GameRendererMixin {
	@Inject(method = "method_3196", at = @At("RETURN"), cancellable = true)
	private void kickchaosmod$forceFov(class_4184 camera, float tickDelta, boolean changingFov, CallbackInfoReturnable<Double> cir) {
		// Mientras un evento de FOV esté activo, se usa su valor
		if (Variables.forcedFov) {
			cir.setReturnValue(Variables.fovValue);
		}
	}
}
