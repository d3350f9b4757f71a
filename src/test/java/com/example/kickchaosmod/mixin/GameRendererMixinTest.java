/*
 * Sends "/kc-force 7" to a started client and checks that one tick sets Variables.forcedFov and
 * Variables.fovValue to 20.0. It then calls the mixin's FOV handler by reflection: the handler
 * must return fovValue while forcedFov is set, and leave the 70.0 it was given once forcedFov is
 * cleared.
 */
package com.example.kickchaosmod.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.kickchaosmod.Games;
import com.example.kickchaosmod.Variables;

import java.lang.reflect.Method;
import java.nio.file.Path;

import net.minecraft.class_4184;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class GameRendererMixinTest {
	@TempDir
	static Path gameDir;

	static double fov(Method handler) throws Exception {
		// The callback starts with 70.0 as its return value, so a handler that does nothing gives
		// back 70.0.
		CallbackInfoReturnable<Double> cir = new CallbackInfoReturnable<>("method_3196", true, 70.0);
		handler.invoke(new GameRendererMixin(), new class_4184(), 1.0f, true, cir);
		return cir.getReturnValue();
	}

	@Test
	void aForcedFovEventReachesTheClientAndReplacesTheFov() throws Exception {
		Main game = Games.start(gameDir);
		game.input("/kc-force 7");
		game.tick();
		assertTrue(Variables.forcedFov);
		assertEquals(20.0, Variables.fovValue);

		Method handler = GameRendererMixin.class.getDeclaredMethod("kickchaosmod$forceFov", class_4184.class, float.class, boolean.class, CallbackInfoReturnable.class);
		handler.setAccessible(true);
		assertEquals(20.0, fov(handler));
		Variables.forcedFov = false;
		assertEquals(70.0, fov(handler));
	}
}
