package com.syleren.applock.model;

import android.content.Intent;

public class ActionItem {

    private int code;
    private String title;
    private Intent intent;

    public ActionItem(int code, String title, Intent intent) {
        this.code = code;
        this.title = title;
        this.intent = intent;
    }

    public int getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public Intent getIntent() {
        return intent;
    }
}
