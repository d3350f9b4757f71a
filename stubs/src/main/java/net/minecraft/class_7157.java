// Stand-in for Minecraft's CommandRegistryAccess (class_7157): handed to command registration; this mod does not read it.
package net.minecraft;

public class class_7157 {
}
