package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * An adapter that supports banners.
 */
@Deprecated
public interface MediationBannerAdapter<ADDITIONAL_PARAMETERS extends MediationExtras,
        SERVER_PARAMETERS extends AdapterParameters>
        extends MediationAdapter<ADDITIONAL_PARAMETERS,SERVER_PARAMETERS> {
    /**
     * Requests a banner ad.
     * @param listener Listener notified of the result
     * @param activity Parent activity
     * @param bannerSize Size of requested banner
     */
    public void requestBannerAd(BannerAdListener listener,
                                     Activity activity,
                                     SERVER_PARAMETERS serverParameters,
                                     BannerSize bannerSize,
                                     AdRequestConfig targeting,
                                     ADDITIONAL_PARAMETERS extras);

    /**
     * Returns the banner view.
     */
    View getBannerView();
}
