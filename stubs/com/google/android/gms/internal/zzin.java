// Stand-in for Google Play services' internal logger (not served by any registry), under the
// name that CustomEventAdapter calls.
package com.google.android.gms.internal;

import android.util.Log;

public final class zzin {
    private zzin() {
    }

    public static void zzaK(String message) {
        Log.w("Ads", message);
    }
}
