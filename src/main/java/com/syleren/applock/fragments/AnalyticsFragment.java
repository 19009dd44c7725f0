/*
 * Base fragment that, when created, takes the analytics tracker from the hosting application and
 * opens a private preferences file with one shared editor. Subclasses report screen views through
 * trackScreen and may use lockStore, prefs and editor only after onCreate has run.
 */
package com.syleren.applock.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syleren.applock.AnalyticsApplication;

import unnamed.LockedAppStore;

public class AnalyticsFragment extends Fragment {
    private Tracker tracker;
    protected LockedAppStore lockStore;
    protected SharedPreferences prefs;
    protected SharedPreferences.Editor editor;

    protected void trackScreen(String screenName) {
        // Reporting is skipped when the application supplied no tracker.
        if (tracker != null) {
            tracker.setScreenName(screenName);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the activity's Application to be an AnalyticsApplication, or it throws
        // ClassCastException.
        AnalyticsApplication application = (AnalyticsApplication) getActivity().getApplication();
        tracker = application.getTracker();
        lockStore = new LockedAppStore();
        prefs = getActivity().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }
}
