// Stand-in for Fabric API's CommandRegistrationCallback: commands are registered when the server starts.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_7157;

@FunctionalInterface
public interface CommandRegistrationCallback {
	Event<CommandRegistrationCallback> EVENT = Event.of(CommandRegistrationCallback.class, listeners -> (dispatcher, access, environment) -> {
		for (CommandRegistrationCallback listener : listeners) listener.register(dispatcher, access, environment);
	});

	void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment);
}
