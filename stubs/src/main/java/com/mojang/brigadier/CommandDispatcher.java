// Stand-in for Brigadier's CommandDispatcher: registers literal trees and runs a command line against them,
// word by word, honouring each node's requirement and parsing its arguments.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
	private final Map<String, LiteralCommandNode<S>> roots = new HashMap<>();

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		roots.put(node.getLiteral(), node);
		return node;
	}

	public Map<String, LiteralCommandNode<S>> getRoots() {
		return roots;
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		// Splitting on whitespace means no argument can hold a space, unlike Brigadier's quoted
		// and greedy strings.
		String[] words = input.trim().split("\\s+");
		CommandNode<S> node = roots.get(words[0]);
		if (node == null || !node.canUse(source)) {
			throw new CommandSyntaxException("Unknown or incomplete command, see below for error: " + input);
		}
		Map<String, Object> arguments = new HashMap<>();
		for (int i = 1; i < words.length; i++) {
			node = child(node, words[i], source, arguments, input);
		}
		if (node.getCommand() == null) {
			throw new CommandSyntaxException("Unknown or incomplete command, see below for error: " + input);
		}
		return node.getCommand().run(new CommandContext<>(source, arguments));
	}

	private CommandNode<S> child(CommandNode<S> node, String word, S source, Map<String, Object> arguments, String input) throws CommandSyntaxException {
		List<CommandNode<S>> children = node.getChildren();
		for (CommandNode<S> child : children) {
			if (child instanceof LiteralCommandNode<S> literal && literal.getLiteral().equals(word) && child.canUse(source)) {
				return child;
			}
		}
		for (CommandNode<S> child : children) {
			if (child instanceof ArgumentCommandNode<S, ?> argument && child.canUse(source)) {
				// A failing parse ends the command here, where Brigadier would try the node's
				// other argument children.
				arguments.put(argument.getName(), argument.getType().parse(word));
				return child;
			}
		}
		throw new CommandSyntaxException("Incorrect argument for command: " + input);
	}
}
