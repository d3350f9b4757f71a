// Stand-in for Fabric API's HudRenderCallback: called for each HUD frame.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_332;

@FunctionalInterface
public interface HudRenderCallback {
	Event<HudRenderCallback> EVENT = Event.of(HudRenderCallback.class, listeners -> (context, tickDelta) -> {
		for (HudRenderCallback listener : listeners) listener.onHudRender(context, tickDelta);
	});

	void onHudRender(class_332 drawContext, float tickDelta);
}
