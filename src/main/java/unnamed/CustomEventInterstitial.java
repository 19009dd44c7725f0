/*
 * Contract for an interstitial event that CustomEventAdapter creates by class name: it loads with
 * the server label and parameter, then shows on showInterstitial.
 */
package unnamed;

import android.app.Activity;

@Deprecated
public interface CustomEventInterstitial extends Destroyable {
    void requestInterstitialAd(CustomEventInterstitialListener listener,
                               Activity activity,
                               String label,
                               String parameter,
                               AdRequestConfig targeting,
                               Object customEventExtra);

    void showInterstitial();
}
