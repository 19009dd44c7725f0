/*
 * Immutable holder pairing an icon resource id and a title with an Intent, so one entry can both
 * be shown and launch its target; values are set only in the constructor.
 */
package com.syleren.applock.model;

import android.content.Intent;

public class ActionItem {

    private int iconResource;
    private String title;
    private Intent intent;

    public ActionItem(int iconResource, String title, Intent intent) {
        this.iconResource = iconResource;
        this.title = title;
        this.intent = intent;
    }

    public int getIconResource() {
        return iconResource;
    }

    public String getTitle() {
        return title;
    }

    public Intent getIntent() {
        return intent;
    }
}
