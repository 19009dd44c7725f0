package com.syleren.applock;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * The application class named in the manifest; screens and the lock service report through its
 * tracker.
 */
public class AnalyticsApplication extends Application {
    private Tracker tracker;

    /**
     * The tracker is created on the first call and shared after that.
     */
    synchronized public Tracker getTracker() {
        // Synchronized, so two threads calling at once still create a single tracker and both
        // receive it.
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_tracking_id));
        }
        return tracker;
    }
}
