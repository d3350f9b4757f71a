// Stand-in for Minecraft's ClientPlayNetworkHandler (class_634): the client side of the connection; this mod only passes it on.
package net.minecraft;

public class class_634 {
}
