// Stand-in for Minecraft's Screen (class_437): opened with the window size, holds its widgets, draws them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Minecraft's, the background is one flat fill rather than a gradient or texture, and
 * Escape does not close it.
 */
public abstract class class_437 extends class_362 implements class_4068 {
	protected final class_2561 field_22785;
	protected class_310 field_22787;
	public int field_22789;
	public int field_22790;
	protected class_327 field_22793;
	private final List<class_364> children = new ArrayList<>();
	private final List<class_4068> drawables = new ArrayList<>();

	protected class_437(class_2561 title) {
		this.field_22785 = title;
	}

	public class_2561 method_25440() {
		return field_22785;
	}

	public void method_25423(class_310 client, int width, int height) {
		this.field_22787 = client;
		this.field_22793 = client.field_1772;
		this.field_22789 = width;
		this.field_22790 = height;
		method_41843();
	}

	protected void method_25426() {
	}

	public void method_25393() {
	}

	public void method_25420(class_332 context) {
		context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
	}

	protected <T extends class_364 & class_4068 & class_6379> T method_37063(T widget) {
		drawables.add(widget);
		children.add(widget);
		return widget;
	}

	protected void method_41843() {
		children.clear();
		drawables.clear();
		method_25426();
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		for (class_4068 drawable : drawables) {
			drawable.method_25394(context, mouseX, mouseY, delta);
		}
	}

	@Override
	public List<? extends class_364> method_25396() {
		return children;
	}
}
