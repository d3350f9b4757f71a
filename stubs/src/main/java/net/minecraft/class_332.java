// Stand-in for Minecraft's DrawContext (class_332): records what is drawn, one line per call, so that a
// frame can be printed.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing is drawn: each call only appends a text line to drawn, and shadow and UV arguments are
 * ignored, unlike Minecraft.
 */
public class class_332 {
	public final List<String> drawn = new ArrayList<>();

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		drawn.add(String.format("fill %d,%d-%d,%d #%08X", x1, y1, x2, y2, color));
	}

	public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		String path = "assets/" + texture.method_12836() + "/" + texture.method_12832();
		boolean found = class_332.class.getClassLoader().getResource(path) != null;
		drawn.add(String.format("texture %s at %d,%d %dx%d%s", texture, x, y, width, height, found ? "" : " (missing)"));
	}

	public int method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
		return method_51433(renderer, text.getString(), x, y, color, true);
	}

	public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
		String string = text.getString();
		method_51433(renderer, string, centerX - renderer.method_1727(string) / 2, y, color, true);
	}

	public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
		drawn.add(String.format("text \"%s\" at %d,%d #%08X", text, x, y, color));
		return x + renderer.method_1727(text);
	}
}
