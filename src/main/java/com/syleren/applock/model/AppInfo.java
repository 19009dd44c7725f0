/*
 * Mutable holder for one installed app's package name, display label and icon, filled through
 * setters after default construction.
 */
package com.syleren.applock.model;

import android.graphics.drawable.Drawable;

public class AppInfo {
    private int state = 0;
    private String packageName;
    private String label;
    /**
     * Kept as a loaded Drawable rather than a resource id, so the holder carries the image itself.
     */
    private Drawable icon;

    public String getPackageName() {
        return packageName;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Drawable getIcon() {
        return icon;
    }
}
