/*
 * Lists every ChaosEvent as a toggle button in a scrollable column, writing each click straight to
 * ModConfig. Scroll position lives only in scrollOffset: the arrow buttons, the wheel, clicks on
 * the bar and handle drags each clamp it to 0..maxScrollOffset and then call method_41843, and
 * method_25426 places only the rows whose shifted y falls between 30 and field_22790 - 50.
 * method_25394 draws the bar and handle from the same offset, and the mouse handlers recompute the
 * same handle geometry to hit-test it, so the two formulas must stay in step. isDragging,
 * dragStartY and dragStartOffset carry a drag from press to release.
 */
package com.example.kickchaosmod.client.gui;

import com.example.kickchaosmod.config.ModConfig;
import com.example.kickchaosmod.events.ChaosEvent;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Holds only view state; each event's enabled flag lives in ModConfig and is read again on each
 * layout.
 */
public class EventSettingsScreen extends class_437 {
    /**
     * Screen that the back button returns to.
     */
    private final class_437 parent;
    private int scrollOffset = 0;
    private int maxScrollOffset;
    private class_4185 scrollUpButton;
    private class_4185 scrollDownButton;
    /**
     * Set only when a left press lands on the handle; while true, drags move the offset and the
     * handle is drawn lighter, and a left release clears it.
     */
    private boolean isDragging = false;
    /**
     * Mouse y at press time; each drag event measures from here instead of summing deltaY, so
     * rounding does not build up.
     */
    private double dragStartY = 0;
    /**
     * Offset at press time, the base that each drag distance is added to.
     */
    private int dragStartOffset = 0;

    public EventSettingsScreen(class_437 parent) {
        super(class_2561.method_43471("gui.kickchaosmod.events.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Set with each layout, so the last row reaches field_22790 - 50 in a short window. Example:
        // 20 events give 20 * 25 - 350 = 150 in a tall one. With 0 every scroll path below is skipped.
        this.maxScrollOffset = Math.max(0, ChaosEvent.values().length * 25 - Math.min(350, this.field_22790 - 65));
        // Clamps an offset kept from before a resize: if maxScrollOffset drops from 150 to 50, an
        // offset of 120 becomes 50 so the list does not scroll past its end.
        this.scrollOffset = Math.min(scrollOffset, maxScrollOffset);
        int buttonWidth = 350;
        int buttonHeight = 20;
        // Rows start 40 pixels down and move up by the offset; at offset 50 the first row lands at
        // -10 and the visibility test below skips it.
        int startY = 40 - scrollOffset;
        int centerX = this.field_22789 / 2 - buttonWidth / 2;

        // Scroll butonları
        scrollUpButton = class_4185.method_46430(class_2561.method_43470("▲"), button -> {
            // Each arrow press moves 50 pixels, two rows of 25, and never goes below zero; the
            // down arrow is capped at maxScrollOffset the same way.
            scrollOffset = Math.max(0, scrollOffset - 50);
            // Button positions come only from method_25426, so an offset change has to be followed
            // by this call to take effect.
            this.method_41843();
        }).method_46434(this.field_22789 - 30, 40, 20, 20).method_46431();
        // field_22763 is false at offset 0, and the down arrow's is false at maxScrollOffset; both
        // are recomputed on each layout since every scroll runs this method again.
        scrollUpButton.field_22763 = scrollOffset > 0;
        method_37063(scrollUpButton);

        scrollDownButton = class_4185.method_46430(class_2561.method_43470("▼"), button -> {
            scrollOffset = Math.min(maxScrollOffset, scrollOffset + 50);
            this.method_41843();
        }).method_46434(this.field_22789 - 30, this.field_22790 - 90, 20, 20).method_46431();
        scrollDownButton.field_22763 = scrollOffset < maxScrollOffset;
        method_37063(scrollDownButton);

        // Event butonları
        for (int i = 0; i < ChaosEvent.values().length; i++) {
            final ChaosEvent event = ChaosEvent.values()[i];
            // Row i sits 25 pixels below row i - 1: a 20-pixel button plus a 5-pixel gap.
            int y = startY + i * 25;

            // Sadece görünür alandaki butonları ekle
            if (y >= 30 && y <= this.field_22790 - 50) {
                // Özel durumu kontrol et
                boolean isAlwaysEnabled = event == ChaosEvent.SPAWN_LUCKY_BLOCK ||
                                        event == ChaosEvent.SPAWN_ZOMBIES ||
                                        event == ChaosEvent.SPAWN_CREEPERS;

                // Buton metnini oluştur
                class_2561 statusText;
                // The three spawn events show a fixed label and never read ModConfig here, so
                // their stored flag does not change what this screen shows.
                if (isAlwaysEnabled) {
                    statusText = class_2561.method_43471("gui.kickchaosmod.events.always_enabled");
                } else {
                    statusText = class_2561.method_43471(ModConfig.isEventEnabled(event) ? "gui.kickchaosmod.events.enabled" : "gui.kickchaosmod.events.disabled");
                }

                // Label is the display name, a colon and the translated status text.
                class_2561 buttonText = class_2561.method_43470(event.getDisplayName() + ": ")
                        .method_10852(statusText);
                
                // Ana event butonunu oluştur
                class_4185 button = class_4185.method_46430(buttonText, btn -> {
                    // Rereads the config instead of trusting the label, flips it, then rebuilds
                    // the label from the value read back, so the text matches what ModConfig holds
                    // after the set.
                    if (!isAlwaysEnabled) {
                        boolean currentState = ModConfig.isEventEnabled(event);
                        ModConfig.setEventEnabled(event, !currentState);
                        
                        // Buton metnini güncelle
                        class_2561 newStatusText = class_2561.method_43471(ModConfig.isEventEnabled(event) ? 
                                "gui.kickchaosmod.events.enabled" : 
                                "gui.kickchaosmod.events.disabled");
                        // Only this button's text changes; its position stays the same, so no new
                        // layout is needed.
                        btn.method_25355(class_2561.method_43470(event.getDisplayName() + ": ").method_10852(newStatusText));
                    }
                }).method_46434(
                        centerX,
                        y,
                        buttonWidth,
                        buttonHeight
                ).method_46431();
                
                // Always-on rows are still added, with field_22763 cleared, so they stay visible
                // in the list.
                if (isAlwaysEnabled) {
                    button.field_22763 = false;
                }
                method_37063(button);
            }
        }

        // Geri dön butonu
        method_37063(class_4185.method_46430(class_2561.method_43471("gui.kickchaosmod.events.back"), button ->
            this.field_22787.method_1507(this.parent))
            .method_46434(this.field_22789 / 2 - 50, this.field_22790 - 30, 100, 20)
            .method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 10, 0xFFFFFF);

        // Scroll indicator
        if (maxScrollOffset > 0) {
            // Bar sits 15 pixels from the right edge, 10 wide, from y 65 down to 65 pixels above
            // the bottom.
            int scrollBarX = this.field_22789 - 15;
            int scrollBarY = 65;
            int scrollBarHeight = this.field_22790 - 130;
            
            // Background
            context.method_25294(scrollBarX, scrollBarY, scrollBarX + 10, scrollBarY + scrollBarHeight, 0x80000000);
            
            // Scroll handle
            int handleHeight = Math.max(20, (int)(scrollBarHeight * ((double)(this.field_22790 - 100) / (this.field_22790 - 100 + maxScrollOffset))));
            // Handle length is the share (field_22790 - 100) / (field_22790 - 100 +
            // maxScrollOffset) of the bar, at least 20, and handleY moves it from the top at
            // offset 0 to the bottom at maxScrollOffset. Example: height 400 and maxScrollOffset
            // 150 give bar 270, handle int(270 * 300 / 450) = 180, and at offset 75 handleY = 65 +
            // int(90 * 0.5) = 110.
            int handleY = scrollBarY + (int)((scrollBarHeight - handleHeight) * ((double)scrollOffset / maxScrollOffset));
            
            // Lighter while a drag is in progress.
            int handleColor = isDragging ? 0xFFcccccc : 0xFFaaaaaa;
            context.method_25294(scrollBarX + 1, handleY, scrollBarX + 9, handleY + handleHeight, handleColor);
            
            // Instructions
            context.method_27535(this.field_22793, 
                class_2561.method_43471("gui.kickchaosmod.events.scroll_help"), 10, this.field_22790 - 50, 0xAAAAAA);
        }

        // Called last so the widgets are painted over the background, bar and help text.
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        if (maxScrollOffset > 0) {
            // Each wheel step is 30 pixels and is subtracted, so a positive amount moves toward
            // offset 0; amount 1 at offset 100 gives 70, and the result is clamped to
            // 0..maxScrollOffset.
            scrollOffset = Math.max(0, Math.min(maxScrollOffset, scrollOffset - (int)(amount * 30)));
            this.method_41843();
            return true;
        }
        // With nothing to scroll the wheel event goes to super unhandled.
        return super.method_25401(mouseX, mouseY, amount);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Only a left press with a scrollable list is checked against the bar; every other press,
        // and any press outside the bar, falls through to super so the buttons still get clicks.
        if (button == 0 && maxScrollOffset > 0) { // Sol tık
            int scrollBarX = this.field_22789 - 15;
            int scrollBarY = 65;
            int scrollBarHeight = this.field_22790 - 130;
            
            // Scroll bar alanına tıklandı mı kontrol et
            if (mouseX >= scrollBarX && mouseX <= scrollBarX + 10 &&
                mouseY >= scrollBarY && mouseY <= scrollBarY + scrollBarHeight) {
                
                // Scroll handle'a tıklandı mı kontrol et
                int handleHeight = Math.max(20, (int)(scrollBarHeight * ((double)(this.field_22790 - 100) / (this.field_22790 - 100 + maxScrollOffset))));
                // Same formula as in method_25394, so the hit area matches the drawn handle.
                int handleY = scrollBarY + (int)((scrollBarHeight - handleHeight) * ((double)scrollOffset / maxScrollOffset));
                
                // A press on the handle only starts a drag; the list does not move until the mouse
                // does.
                if (mouseY >= handleY && mouseY <= handleY + handleHeight) {
                    // Handle'a tıklandı, sürüklemeyi başlat
                    isDragging = true;
                    dragStartY = mouseY;
                    dragStartOffset = scrollOffset;
                    return true;
                } else {
                    // Scroll bar'da bir yere tıklandı, o konuma git
                    double clickRatio = (mouseY - scrollBarY) / scrollBarHeight;
                    scrollOffset = (int)(clickRatio * maxScrollOffset);
                    scrollOffset = Math.max(0, Math.min(maxScrollOffset, scrollOffset));
                    this.method_41843();
                    return true;
                }
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        // Only a left release ends a drag; other releases pass to super.
        if (button == 0 && isDragging) {
            isDragging = false;
            return true;
        }
        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        // Acts only after method_25402 has set isDragging from a handle press.
        if (isDragging && maxScrollOffset > 0) {
            int scrollBarHeight = this.field_22790 - 130;
            // Offset comes from total movement since the press, scaled by bar height: dragging 54
            // pixels on a 270-pixel bar with maxScrollOffset 150 adds int(0.2 * 150) = 30 to the
            // start offset.
            double dragDistance = mouseY - dragStartY;
            double scrollRatio = dragDistance / scrollBarHeight;
            scrollOffset = dragStartOffset + (int)(scrollRatio * maxScrollOffset);
            // Dragging past either end of the bar pins the offset at 0 or maxScrollOffset.
            scrollOffset = Math.max(0, Math.min(maxScrollOffset, scrollOffset));
            this.method_41843();
            return true;
        }
        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }
}
