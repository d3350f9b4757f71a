// Stand-in for Minecraft's Camera (class_4184): handed to GameRenderer.getFov.
package net.minecraft;

public class class_4184 {
}
