// Stand-in for Minecraft's Selectable (class_6379): marks widgets that can take focus.
package net.minecraft;

public interface class_6379 {
}
