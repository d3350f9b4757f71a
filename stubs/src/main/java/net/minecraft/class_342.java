// Stand-in for Minecraft's TextFieldWidget (class_342): a one-line text field; a click focuses it and
// typed characters are appended up to the maximum length.
package net.minecraft;

public class class_342 extends class_339 {
	private String text = "";
	private int maxLength = 32;
	private boolean focused;

	public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
		super(x, y, width, height, message);
	}

	public void method_1880(int maxLength) {
		this.maxLength = maxLength;
		if (text.length() > maxLength) text = text.substring(0, maxLength);
	}

	public void method_1852(String text) {
		this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
	}

	public String method_1882() {
		return text;
	}

	public void method_1862(boolean visible) {
		this.field_22764 = visible;
	}

	/** A tick only blinks the caret, which is not drawn here. */
	public void method_1865() {
	}

	void setFocused(boolean focused) {
		this.focused = focused;
	}

	@Override
	public boolean method_25402(double mouseX, double mouseY, int button) {
		focused = field_22764 && isInside(mouseX, mouseY);
		return focused;
	}

	@Override
	public boolean method_25400(char chr, int modifiers) {
		if (!focused || !field_22764 || !field_22763) return false;
		if (text.length() < maxLength) text += chr;
		return true;
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		if (!field_22764) return;
		context.method_25294(method_46426(), method_46427(), method_46426() + method_25368(), method_46427() + method_25364(), 0xFF000000);
		context.method_51433(new class_327(), text, method_46426() + 4, method_46427() + (method_25364() - 8) / 2, 0xE0E0E0, true);
	}
}
