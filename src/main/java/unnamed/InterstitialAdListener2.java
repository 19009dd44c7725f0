package unnamed;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener2 extends AdListener {
    final InterstitialAdManager manager;

    InterstitialAdListener2(InterstitialAdManager interstitialAdManager) {
        this.manager = interstitialAdManager;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        manager.requestNewInterstitial();
    }
}
