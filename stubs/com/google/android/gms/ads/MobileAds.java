// Stand-in for Google Play services ads (not served by any registry): hands out rewarded videos.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {
    private MobileAds() {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // A new ad each call; the library returns one shared instance.
        return new RewardedVideoAd(context);
    }
}
