// Stand-in for Minecraft's AbstractParentElement (class_362): a click goes to the child under it, which
// takes focus; typed characters go to the focused child.
package net.minecraft;

public abstract class class_362 implements class_4069 {
	private class_364 focused;

	@Override
	public boolean method_25402(double mouseX, double mouseY, int button) {
		for (class_364 child : method_25396()) {
			if (child.method_25402(mouseX, mouseY, button)) {
				if (focused instanceof class_342 field && field != child) field.setFocused(false);
				focused = child;
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean method_25400(char chr, int modifiers) {
		return focused != null && focused.method_25400(chr, modifiers);
	}
}
