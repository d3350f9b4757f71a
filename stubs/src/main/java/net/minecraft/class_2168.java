// Stand-in for Minecraft's ServerCommandSource (class_2168): a command run by a player.
package net.minecraft;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 implements class_2172 {
	private final class_3222 player;

	public class_2168(class_3222 player) {
		this.player = player;
	}

	@Override
	public boolean method_9259(int level) {
		return player.permissionLevel() >= level;
	}

	public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
		// broadcastToOps is ignored; Minecraft also tells the other operators.
		player.method_7353(feedback.get(), false);
	}

	public void method_9213(class_2561 message) {
		player.method_7353(class_2561.method_43470(message.getString()).method_27692(class_124.field_1061), false);
	}

	public MinecraftServer method_9211() {
		return player.method_5682();
	}
}
