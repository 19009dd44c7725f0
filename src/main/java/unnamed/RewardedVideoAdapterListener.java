/*
 * Relays each rewarded video callback to adapter.listener and passes the adapter, not this object,
 * as the source. Failure codes are forwarded unchanged. Closing is the only event that changes
 * state.
 */
package unnamed;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Forwards rewarded video ad events to the listener of the owning adapter.
 */
class RewardedVideoAdapterListener implements RewardedVideoAdListener {

    final RewardedVideoAdapter adapter;

    RewardedVideoAdapterListener(RewardedVideoAdapter rewardedVideoAdapter) {
        this.adapter = rewardedVideoAdapter;
    }

    public void onRewarded(RewardItem rewardItem) {
        adapter.listener.onRewarded(this.adapter, rewardItem);
    }

    public void onRewardedVideoAdClosed() {
        this.adapter.listener.onAdClosed(this.adapter);
        // Cleared after the listener is told, so the listener still sees the ad set during
        // onAdClosed; afterwards the adapter no longer holds the closed ad.
        adapter.rewardedVideoAd = null;
    }

    public void onRewardedVideoAdFailedToLoad(int i) {
        this.adapter.listener.onAdFailedToLoad(this.adapter, i);
    }

    public void onRewardedVideoAdLeftApplication() {
        this.adapter.listener.onAdLeftApplication(this.adapter);
    }

    public void onRewardedVideoAdLoaded() {
        this.adapter.listener.onAdLoaded(this.adapter);
    }

    public void onRewardedVideoAdOpened() {
        this.adapter.listener.onAdOpened(this.adapter);
    }

    public void onRewardedVideoStarted() {
        this.adapter.listener.onVideoStarted(this.adapter);
    }
}
