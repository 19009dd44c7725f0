/*
 * Ad callback that keeps the BannerAd's view visible after it loads, opens, closes or leaves the
 * app, and sets it to GONE when loading fails, so a failed banner takes no space in the layout.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class BannerVisibilityListener extends AdListener {
    final BannerAd banner;

    BannerVisibilityListener(BannerAd bannerAd) {
        this.banner = bannerAd;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        banner.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // The int is the ad library's error code; it is passed to super and not otherwise used.
        super.onAdFailedToLoad(i);
        banner.adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        banner.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        banner.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        banner.adView.setVisibility(View.VISIBLE);
    }
}
