/*
 * Holds mutable static camera and FOV values shared across the code.
 */
package com.example.kickchaosmod;

public class Variables {
    public static boolean forcedFov = false;
    public static double fovValue = 70.0;
    public static float cameraRoll = 0.0f;
    public static float screenDistortion = 0.0f;
}
