// Stand-in for Google Analytics of Play services (not served by any registry). There is no
// collection server here: send logs each hit with its screen name.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public final class Tracker {
    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        // Only logs, unlike Play services, which queues the hit for sending.
        Log.i("Tracker", trackingId + " " + hit.get("type") + ": " + screenName);
    }
}
