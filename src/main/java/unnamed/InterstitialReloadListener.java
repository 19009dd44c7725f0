/*
 * Keeps an interstitial coming: each time the shown ad is closed, the manager this listener was
 * built with is asked to request a new one.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

class InterstitialReloadListener extends AdListener {
    final InterstitialAdManager manager;

    InterstitialReloadListener(InterstitialAdManager interstitialAdManager) {
        this.manager = interstitialAdManager;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        manager.requestNewInterstitial();
    }
}
