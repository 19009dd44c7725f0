// Stand-in for Google Play services ads (not served by any registry). There is no ad server
// here: a load is logged and reports no fill to the listener on the main thread, and show() of an
// ad that never loaded logs that it is not ready.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Never checks the unit id, where the library throws IllegalStateException if it is unset.
     * Every load here ends in no fill.
     */
    public void loadAd(AdRequest request) {
        Log.i("Ads", "Requesting an interstitial for " + adUnitId);
        new Handler(Looper.getMainLooper()).post(this::reportNoFill);
    }

    private void reportNoFill() {
        if (listener != null) {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    /**
     * Never shows anything; since no ad ever loads, only this warning remains.
     */
    public void show() {
        Log.w("Ads", "The interstitial " + adUnitId + " has not loaded yet and is not ready to show.");
    }
}
