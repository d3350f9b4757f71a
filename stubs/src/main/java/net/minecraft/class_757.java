// Stand-in for Minecraft's GameRenderer (class_757): only getFov, the target of the mod's FOV mixin.
package net.minecraft;

public class class_757 {
	private final double fovOption;

	public class_757(double fovOption) {
		this.fovOption = fovOption;
	}

	private double method_3196(class_4184 camera, float tickDelta, boolean changingFov) {
		return fovOption;
	}
}
