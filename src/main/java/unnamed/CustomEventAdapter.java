/*
 * Loads banner and interstitial ads through an event class named by className in the server
 * parameters, and creates that class by reflection on each request. The new object gets the label,
 * the optional parameter string, the targeting config and the extras entry for that label. It also
 * gets a bridge that pairs the caller's listener with this adapter. If creation fails, the caller
 * gets INTERNAL_ERROR at once and nothing is kept. destroy and showInterstitial act on whatever
 * the latest requests stored.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.mediation.customevent.CustomEventExtras;
import com.google.android.gms.common.annotation.KeepName;
import com.google.android.gms.internal.zzin;

/**
 * Adapter that loads banners and interstitials through custom event classes named in the
 * server parameters.
 */
@KeepName
public final class CustomEventAdapter implements MediationBannerAdapter<CustomEventExtras, CustomEventParameters>,
        MediationInterstitialAdapter<CustomEventExtras, CustomEventParameters> {
    CustomEventBanner bannerAdapter;
    CustomEventInterstitial interstitialAdapter;
    private View bannerView;

    /**
     * The named class needs a public no-argument constructor. Any Throwable is logged through
     * zzin.zzaK and the method returns null. The cast is erased at runtime, so a class of the
     * wrong type only fails at the caller's assignment, outside this catch.
     */
    private static <T> T createInstance(String className) {
        T result = null;
        try {
            Class<?> clazz = Class.forName(className);
            @SuppressWarnings("unchecked") T tResult = (T) clazz.newInstance();
            result = tResult;
        } catch (Throwable e) {
            zzin.zzaK("Could not instantiate custom event adapter: " + className + ". " + e.getMessage());
        }
        return result;
    }

    CustomEventInterstitialListenerBridge wrapInterstitialListener(InterstitialAdListener listener) {
        return new CustomEventInterstitialListenerBridge(this, listener);
    }

    @Override
    public void destroy() {
        // Either field may be null, because each one is set only by its own kind of request.
        if (bannerAdapter != null) {
            bannerAdapter.destroy();
        }
        if (interstitialAdapter != null) {
            interstitialAdapter.destroy();
        }
    }

    @Override
    public void requestBannerAd(BannerAdListener listener,
                                Activity activity,
                                CustomEventParameters serverParameters,
                                BannerSize size,
                                AdRequestConfig targeting,
                                CustomEventExtras extras) {
        // A new event instance is created for every banner request.
        bannerAdapter = createInstance(serverParameters.className);

        if (bannerAdapter == null) {
            listener.onFailedToReceiveAd(this, AdEnums.AdErrorCode.INTERNAL_ERROR);
            return;
        }

        // Without extras the event gets null; otherwise it gets whatever the extras hold under the
        // server label.
        Object eventExtras = extras == null ? null : extras.getExtra(serverParameters.label);
        bannerAdapter.requestBannerAd(
                new CustomEventBannerListenerBridge(this, listener),
                activity, serverParameters.label, serverParameters.parameter,
                size, targeting, eventExtras);
    }

    @Override
    public void requestInterstitialAd(InterstitialAdListener listener,
                                      Activity activity,
                                      CustomEventParameters serverParameters,
                                      AdRequestConfig targeting,
                                      CustomEventExtras extras) {
        interstitialAdapter = createInstance(serverParameters.className);

        if (interstitialAdapter == null) {
            listener.onFailedToReceiveAd(this, AdEnums.AdErrorCode.INTERNAL_ERROR);
            return;
        }

        Object eventExtras = extras == null ? null : extras.getExtra(serverParameters.label);
        interstitialAdapter.requestInterstitialAd(wrapInterstitialListener(listener),
                activity, serverParameters.label, serverParameters.parameter,
                targeting, eventExtras);
    }

    @Override
    public Class<CustomEventExtras> getAdditionalParametersClass() {
        return CustomEventExtras.class;
    }

    @Override
    public Class<CustomEventParameters> getServerParametersClass() {
        return CustomEventParameters.class;
    }

    @Override
    public View getBannerView() {
        return bannerView;
    }

    @Override
    public void showInterstitial() {
        // Must come after a successful requestInterstitialAd, the only place that sets
        // interstitialAdapter.
        interstitialAdapter.showInterstitial();
    }

    /**
     * Pairs the caller's banner listener with the adapter that created the event.
     */
    static final class CustomEventBannerListenerBridge implements CustomEventBannerListener {
        private final CustomEventAdapter outer;
        private final BannerAdListener listener;

        public CustomEventBannerListenerBridge(CustomEventAdapter outer, BannerAdListener listener) {
            this.outer = outer;
            this.listener = listener;
        }
    }

    class CustomEventInterstitialListenerBridge implements CustomEventInterstitialListener {
        private final CustomEventAdapter outer;
        private final InterstitialAdListener listener;

        public CustomEventInterstitialListenerBridge(CustomEventAdapter outer, InterstitialAdListener listener) {
            this.outer = outer;
            this.listener = listener;
        }
    }
}
