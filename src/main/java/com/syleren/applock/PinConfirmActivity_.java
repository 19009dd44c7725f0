/*
 * Second PIN screen: it reads the pin extra set through IntentBuilder.pin and hands it to the same
 * dialog class the entry screen uses, with 0 where the entry screen passes 1.
 */
package com.syleren.applock;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import unnamed.LockedAppStore;
import unnamed.PinLockDialog;

/**
 * Asks for the PIN chosen on the entry screen once more, passed in the "pin" extra.
 */
public final class PinConfirmActivity_ extends Activity {

    public static IntentBuilder intent(Context context) {
        return new IntentBuilder(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra yields null when the activity is started without the extra.
        new PinLockDialog(this, getIntent().getStringExtra("pin"), 0,
                getSharedPreferences("MyPreferences", Context.MODE_PRIVATE), new LockedAppStore()).show();
    }

    public static class IntentBuilder extends ActivityIntentBuilder {

        private IntentBuilder(Context context) {
            super(context, PinConfirmActivity_.class);
        }

        public IntentBuilder pin(String pin) {
            // The key must match the one onCreate reads.
            intent.putExtra("pin", pin);
            return this;
        }
    }
}
