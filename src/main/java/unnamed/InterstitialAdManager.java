/*
 * Wraps one interstitial ad. The constructor sets the unit id from a string resource, attaches an
 * InterstitialReloadListener that is given this manager, and starts the first load, so an ad can
 * already be ready when show is called later.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.syleren.applock.R;

public class InterstitialAdManager {
    private InterstitialAd interstitialAd;

    public InterstitialAdManager(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.ad_unit_id));

        interstitialAd.setAdListener(new InterstitialReloadListener(this));
        requestNewInterstitial();
    }

    /**
     * Package-visible so that code holding this manager, such as the reload listener it is given,
     * can request a fresh ad.
     */
    void requestNewInterstitial() {
        final AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    public void show() {
        interstitialAd.show();
    }
}
