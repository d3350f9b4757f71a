// Stand-in for Blaze3D's RenderSystem: nothing is rendered here, so these calls change nothing.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
	private RenderSystem() {
	}

	public static void enableBlend() {
	}

	public static void setShaderColor(float red, float green, float blue, float alpha) {
	}
}
