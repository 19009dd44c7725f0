package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;

/**
 * Loads a rewarded video and forwards its events to the mediation listener of its caller.
 */
public class RewardedVideoAdapter implements MediationRewardedVideoAdAdapter {
    MediationRewardedVideoAdListener listener;
    RewardedVideoAd rewardedVideoAd;

    public void loadAd(Context context, String adUnitId, MediationRewardedVideoAdListener listener) {
        // Each call replaces the previous listener and video.
        this.listener = listener;
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        // The listener is set before loadAd, so no load events are missed.
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdapterListener(this));
        rewardedVideoAd.loadAd(adUnitId, new AdRequest.Builder().build());
    }

    /**
     * Does nothing once the video was closed and dropped.
     */
    public void showVideo() {
        // Also null before the first loadAd.
        if (rewardedVideoAd != null) {
            rewardedVideoAd.show();
        }
    }
}
