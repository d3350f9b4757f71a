// Stand-in for Minecraft's BlockEntity (class_2586): the blocks here have none, so the mod only passes null on.
package net.minecraft;

public class class_2586 {
	private class_2586() {
	}
}
