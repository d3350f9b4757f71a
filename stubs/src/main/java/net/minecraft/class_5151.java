// Stand-in for Minecraft's Equipment (class_5151): marks items that are worn.
package net.minecraft;

public interface class_5151 {
}
