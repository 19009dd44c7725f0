/*
 * Exercises the ad wrappers with no ad server. Each load made here is answered with a no-fill
 * failure posted to the main looper, and the tests call the wrappers' listener classes directly to
 * play the events that follow. They check the banner's visibility, the interstitial reload, how
 * the custom event adapter builds and calls a class by name, and that rewarded video events reach
 * the mediation listener in order.
 */
package unnamed;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.mediation.customevent.CustomEventExtras;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;
import com.syleren.applock.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void bannerHidesWhenItsLoadFailsAndShowsWhenOneLoads() {
        FrameLayout container = new FrameLayout(Ui.app());
        BannerAd banner = new BannerAd(Ui.app(), container);
        banner.loadAd();
        // Runs the posted no-fill callback, which is what hides the banner view at index 0 of the
        // container.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, container.getChildAt(0).getVisibility());
        new BannerVisibilityListener(banner).onAdLoaded();
        assertEquals(View.VISIBLE, container.getChildAt(0).getVisibility());
    }

    @Test
    public void aClosedInterstitialAsksForANewOne() {
        InterstitialAdManager manager = new InterstitialAdManager(Ui.app());
        // Building the manager already requests one interstitial; the closed event must request a
        // second.
        assertEquals(1, Ui.logged("Ads", "Requesting an interstitial"));
        new InterstitialReloadListener(manager).onAdClosed();
        assertEquals(2, Ui.logged("Ads", "Requesting an interstitial"));
    }

    public static class RecordingBanner implements CustomEventBanner {
        /**
         * Static because the adapter builds its own instance from the class name, so the test
         * cannot reach that object. It holds the label, parameter and extra of the last request.
         */
        static List<Object> request;

        @Override
        public void requestBannerAd(CustomEventBannerListener listener, Activity activity, String label,
                String parameter, BannerSize size, AdRequestConfig targeting, Object customEventExtra) {
            request = Arrays.asList(label, parameter, customEventExtra);
        }

        @Override
        public void destroy() {
        }
    }

    @Test
    public void customEventAdapterHandsTheNamedClassItsRequest() {
        CustomEventParameters parameters = new CustomEventParameters();
        parameters.className = RecordingBanner.class.getName();
        parameters.label = "house";
        parameters.parameter = "slot 1";
        CustomEventExtras extras = new CustomEventExtras();
        extras.setExtra("house", "its extra");
        extras.setExtra("other", "another extra");
        List<AdEnums.AdErrorCode> errors = new ArrayList<>();
        // Records every error code the adapter reports; the list must stay empty while the class
        // exists.
        BannerAdListener listener = (adapter, code) -> errors.add(code);

        CustomEventAdapter adapter = new CustomEventAdapter();
        adapter.requestBannerAd(listener, null, parameters, null, null, extras);
        // Of the two extras, only the one stored under the label house reaches the banner.
        assertEquals(Arrays.asList("house", "slot 1", "its extra"), RecordingBanner.request);
        assertEquals(Collections.emptyList(), errors);

        parameters.className = "unnamed.NoSuchCustomEvent";
        adapter.requestBannerAd(listener, null, parameters, null, null, extras);
        // A class name that cannot be loaded is reported once as INTERNAL_ERROR, not thrown out of
        // requestBannerAd.
        assertEquals(Collections.singletonList(AdEnums.AdErrorCode.INTERNAL_ERROR), errors);
    }

    @Test
    public void rewardedVideoEventsReachTheMediationListener() {
        RewardedVideoAdapter adapter = new RewardedVideoAdapter();
        List<String> events = new ArrayList<>();
        // A dynamic proxy records each listener call as its method name plus the second argument,
        // if any. It also checks that the first argument is the adapter.
        MediationRewardedVideoAdListener listener = (MediationRewardedVideoAdListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{MediationRewardedVideoAdListener.class}, (p, method, args) -> {
                    assertSame(adapter, args[0]);
                    events.add(method.getName() + (args.length > 1 ? " " + args[1] : ""));
                    return null;
                });
        adapter.loadAd(Ui.app(), Ui.app().getString(com.syleren.applock.R.string.ad_unit_id), listener);
        // Delivers the load's no-fill result, which is recorded as onAdFailedToLoad 3 before any
        // forwarded event.
        shadowOf(Looper.getMainLooper()).idle();

        RewardedVideoAdapterListener forward = new RewardedVideoAdapterListener(adapter);
        forward.onRewardedVideoAdLoaded();
        forward.onRewardedVideoAdOpened();
        forward.onRewardedVideoStarted();
        forward.onRewarded(null);
        forward.onRewardedVideoAdLeftApplication();
        forward.onRewardedVideoAdClosed();
        assertEquals(Arrays.asList("onAdFailedToLoad 3", "onAdLoaded", "onAdOpened", "onVideoStarted",
                "onRewarded null", "onAdLeftApplication", "onAdClosed"), events);
        assertNull(adapter.rewardedVideoAd);
    }
}
