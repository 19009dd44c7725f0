package com.syleren.applock;

import android.content.Context;
import android.content.Intent;

/**
 * Builds and starts the intent of one of the app's activities.
 */
public class ActivityIntentBuilder {
    private final Context context;
    final Intent intent;

    ActivityIntentBuilder(Context context, Class<?> activityClass) {
        this.context = context;
        // Replaces every flag already on the intent rather than adding to them, so only the last
        // call counts.
        intent = new Intent(context, activityClass);
    }

    public ActivityIntentBuilder flags(int flags) {
        intent.setFlags(flags);
        return this;
    }

    public void start() {
        context.startActivity(intent);
    }
}
