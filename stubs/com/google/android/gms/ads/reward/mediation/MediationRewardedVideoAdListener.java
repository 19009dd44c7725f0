// Stand-in for Google Play services ads (not served by any registry): hears a mediation
// adapter's rewarded video events.
package com.google.android.gms.ads.reward.mediation;

import com.google.android.gms.ads.reward.RewardItem;

public interface MediationRewardedVideoAdListener {
    void onRewarded(MediationRewardedVideoAdAdapter adapter, RewardItem rewardItem);

    void onAdClosed(MediationRewardedVideoAdAdapter adapter);

    void onAdFailedToLoad(MediationRewardedVideoAdAdapter adapter, int errorCode);

    void onAdLeftApplication(MediationRewardedVideoAdAdapter adapter);

    void onAdLoaded(MediationRewardedVideoAdAdapter adapter);

    void onAdOpened(MediationRewardedVideoAdAdapter adapter);

    void onVideoStarted(MediationRewardedVideoAdAdapter adapter);
}
