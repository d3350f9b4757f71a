// Stand-in for Minecraft's ServerPlayerInteractionManager (class_3225): a player breaking a block.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;

public class class_3225 {
	private final class_3222 player;

	class_3225(class_3222 player) {
		this.player = player;
	}

	/** onBreak, the block removed, the tool worn by one, the block's drop, then PlayerBlockBreakEvents.AFTER. */
	public boolean method_14266(class_2338 pos) {
		class_3218 world = player.method_51469();
		class_2680 state = world.method_8320(pos);
		if (state.method_26215()) return false;
		state.method_26204().method_9576(world, pos, state, player);
		world.method_8501(pos, class_2246.field_10124.method_9564());
		class_1799 tool = player.method_6047();
		if (tool.method_7936() > 0) tool.method_7974(tool.method_7919() + 1);
		class_2248.method_9511(state, world, pos, null, player, tool);
		PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, pos, state, null);
		return true;
	}
}
