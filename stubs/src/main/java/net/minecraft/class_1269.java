// Stand-in for Minecraft's ActionResult (class_1269): the one result this mod returns.
package net.minecraft;

public enum class_1269 {
	field_5811 // PASS
}
