package com.syleren.applock;

import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric 4.18.1's own WallpaperManager shadow names an SDK 36 class that SDK 35 lacks, so
 * the class can't load; this one stands in for it, as a device with no wallpaper set.
 */
@Implements(WallpaperManager.class)
public class WallpaperShadow {

    @Implementation
    protected Drawable getDrawable() {
        // Null is what a device with no wallpaper set gives.
        return null;
    }
}
