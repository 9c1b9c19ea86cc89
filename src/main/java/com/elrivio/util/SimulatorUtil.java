/*
 * Tells whether the app runs on an emulator by matching the Build constants against strings that
 * emulator images report.
 */
package com.elrivio.util;

import android.content.Context;
import android.os.Build;

public class SimulatorUtil {

    /**
     * True when the build properties are those of an emulator.
     */
    public static boolean isSimulator(Context context) {
        // Any single match returns true; brand and device count only when both start with generic.
        // A device whose values match none of these is taken as real hardware.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu");
    }
}
