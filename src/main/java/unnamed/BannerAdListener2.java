package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class BannerAdListener2 extends AdListener {
    final BannerAd banner;

    BannerAdListener2(BannerAd adView) {
        this.banner = adView;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        banner.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int i) {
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
