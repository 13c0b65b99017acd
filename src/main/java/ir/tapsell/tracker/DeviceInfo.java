/*
 * Captures the build identity, OS release, SDK level and display size in pixels once, at
 * construction, into package-private fields.
 */
package ir.tapsell.tracker;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/** The device's details, read when the object is built. */
class DeviceInfo {
    String manufacturer;
    String brand;
    String model;
    String osVersion;
    int sdkVersion;
    int screenWidth;
    int screenHeight;

    DeviceInfo(Context context) {
        manufacturer = Build.MANUFACTURER;
        brand = Build.BRAND;
        model = Build.MODEL;
        osVersion = Build.VERSION.RELEASE;
        sdkVersion = Build.VERSION.SDK_INT;
        // The pixel sizes follow the orientation at construction time.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }
}
