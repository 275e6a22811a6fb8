/*
 * Registers five client key bindings in one shared category through Fabric's KeyBindingHelper and
 * keeps each result in a static field for other code to poll. Every field is null until register()
 * runs, so register must be called before any binding is read.
 */
package com.Evretra.miner.util;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public class ModKeyBindings {

    /**
     * This category has the identifier evretra:miner, and all five bindings below are grouped
     * under it.
     */
    public static final class_304.class_11900 CATEGORY = new class_304.class_11900(class_2960.method_60655("evretra", "miner"));


    /**
     * Set only by register(); reading any of these fields earlier yields null.
     */
    public static class_304 TOGGLE_DRILL;
    public static class_304 DRILL_PITCH_UP;
    public static class_304 DRILL_PITCH_DOWN;
    public static class_304 TOGGLE_SUMMON;
    public static class_304 TOGGLE_REMOTE_POV;

    public static void register() {
        // Each binding pairs class_3675.class_307.field_1668 with a GLFW default key: M here, the
        // up and down arrows for pitch, B for summon, V for remote POV.
        TOGGLE_DRILL = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.evretra.miner_toggle_drill",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_M,
                CATEGORY
        ));
        DRILL_PITCH_UP = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.evretra.miner_pitch_up",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_UP,
                CATEGORY
        ));
        DRILL_PITCH_DOWN = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.evretra.miner_pitch_down",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_DOWN,
                CATEGORY
        ));
        TOGGLE_SUMMON = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.evretra.miner_toggle_summon",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_B,
                CATEGORY
        ));
        TOGGLE_REMOTE_POV = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.evretra.miner_toggle_remote_pov",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_V,
                CATEGORY
        ));
    }
}
