// Stand-in for Google Play services ads (not served by any registry). There is no ad server
// here: a load reports no fill to the listener on the main thread, and show() of a video that
// never loaded logs that it is not ready.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public final class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private String adUnitId;

    public RewardedVideoAd(Context context) {
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        this.adUnitId = adUnitId;
        // Always reports no fill, unlike Play services, which requests an ad.
        new Handler(Looper.getMainLooper()).post(this::reportNoFill);
    }

    private void reportNoFill() {
        if (listener != null) {
            listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public void show() {
        Log.w("Ads", "The rewarded video " + adUnitId + " has not loaded yet and is not ready to show.");
    }
}
