package unnamed;

import android.app.Activity;

/**
 * An adapter that supports interstitials.
 */
@Deprecated
public interface MediationInterstitialAdapter<ADDITIONAL_PARAMETERS extends MediationExtras, SERVER_PARAMETERS extends AdapterParameters>
        extends MediationAdapter<ADDITIONAL_PARAMETERS,SERVER_PARAMETERS> {
    /**
     * Requests an interstitial ad.
     * @param targeting Ad network target parameters
     */
    public void requestInterstitialAd(InterstitialAdListener listener,
                                      Activity activity,
                                      SERVER_PARAMETERS serverParameters,
                                      AdRequestConfig targeting,
                                      ADDITIONAL_PARAMETERS extras);

    /**
     * Shows the interstitial obtained by the last requestInterstitialAd call.
     */
    public void showInterstitial();
}
