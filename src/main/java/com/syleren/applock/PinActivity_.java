/*
 * Shows the PIN dialog over this launcher activity as soon as it is created; the dialog, given the
 * shared "MyPreferences" file and a new LockedAppStore, handles the input from there.
 */
package com.syleren.applock;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import unnamed.LockedAppStore;
import unnamed.PinLockDialog;

/**
 * The launcher: the PIN entry. PinSubmitTask decides where the entered PIN leads.
 */
public final class PinActivity_ extends Activity {

    public static ActivityIntentBuilder intent(Context context) {
        return new ActivityIntentBuilder(context, PinActivity_.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PinLockDialog(this, "", 1, getSharedPreferences("MyPreferences", Context.MODE_PRIVATE),
                new LockedAppStore()).show();
    }
}
