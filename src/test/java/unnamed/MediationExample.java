/*
 * Acts as the ad SDK for the custom event and rewarded video adapters and prints what reaches the
 * far side. Server parameters become CustomEventParameters by reflection over ParameterField
 * annotations. The custom event adapter is then asked for a banner twice, once with a loadable
 * class and once with a name that no class has. The rewarded video adapter loads, gets its no-fill
 * result when the main looper idles, and is asked to show.
 */
package unnamed;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventExtras;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;
import com.syleren.applock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * An example that plays the ads SDK's part for the mediation adapters, which the SDK loads and
 * calls and no line of the app does. Run: mvn -q test -Dtest=MediationExample
 */
@RunWith(RobolectricTestRunner.class)
public class MediationExample {

    /** The ad network's part: a custom event banner that prints what it receives. */
    public static class PrintingBanner implements CustomEventBanner {
        @Override
        public void requestBannerAd(CustomEventBannerListener listener, Activity activity, String label,
                String parameter, BannerSize size, AdRequestConfig targeting, Object customEventExtra) {
            System.out.println("The custom event got label " + label + ", parameter " + parameter
                    + ", extra " + customEventExtra);
        }

        @Override
        public void destroy() {
        }
    }

    /** Fills the server parameters by each field's ParameterField name, as the SDK does. */
    static CustomEventParameters fill(Map<String, String> server) throws IllegalAccessException {
        CustomEventParameters parameters = new CustomEventParameters();
        // Every public field, inherited ones included, is expected to carry ParameterField and to
        // hold a String, since each one has its annotation read and a String value set.
        for (Field field : CustomEventParameters.class.getFields()) {
            ParameterField named = field.getAnnotation(ParameterField.class);
            // A required name missing from the map fails the whole fill; an optional one left out
            // keeps the field's default, for example null for a String.
            if (named.required() && !server.containsKey(named.name())) {
                throw new IllegalArgumentException("Missing server parameter " + named.name());
            }
            if (server.containsKey(named.name())) {
                field.set(parameters, server.get(named.name()));
            }
        }
        return parameters;
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> server = new HashMap<>();
        server.put("label", "house");
        server.put("class_name", PrintingBanner.class.getName());
        server.put("parameter", "slot 1");
        CustomEventExtras extras = new CustomEventExtras();
        extras.setExtra("house", "the house network's extra");
        // Prints the error code when the adapter cannot make the banner, as happens with the
        // second request below.
        BannerAdListener bannerListener = (adapter, code) -> System.out.println("The banner failed: " + code);

        CustomEventAdapter customEvents = new CustomEventAdapter();
        // The banner prints label house, parameter slot 1 and the extra stored under house.
        customEvents.requestBannerAd(bannerListener, activity, fill(server), new BannerSize(), null, extras);
        // fill runs again after this change, so the second request carries the new class name.
        server.put("class_name", "unnamed.NoSuchCustomEvent");
        customEvents.requestBannerAd(bannerListener, activity, fill(server), new BannerSize(), null, extras);

        RewardedVideoAdapter videos = new RewardedVideoAdapter();
        videos.loadAd(activity, activity.getString(R.string.ad_unit_id), new PrintingVideoListener());
        // Lets the posted no-fill result arrive; it prints as a failed load with code 3 and the
        // no-fill note.
        shadowOf(Looper.getMainLooper()).idle();
        // From here on, log lines also go to standard output, so anything logged while showVideo
        // runs is printed.
        ShadowLog.stream = System.out;
        videos.showVideo();
    }

    static class PrintingVideoListener implements MediationRewardedVideoAdListener {
        public void onRewarded(MediationRewardedVideoAdAdapter adapter, RewardItem rewardItem) {
            // Expects a non-null reward item and prints its amount, then its type.
            System.out.println("Rewarded: " + rewardItem.getAmount() + " " + rewardItem.getType());
        }

        public void onAdClosed(MediationRewardedVideoAdAdapter adapter) {
            System.out.println("The video closed");
        }

        public void onAdFailedToLoad(MediationRewardedVideoAdAdapter adapter, int errorCode) {
            // Code 3, the no-fill code, gets a note added.
            System.out.println("The video failed to load: " + errorCode
                    + (errorCode == AdRequest.ERROR_CODE_NO_FILL ? " (no fill)" : ""));
        }

        public void onAdLeftApplication(MediationRewardedVideoAdAdapter adapter) {
            System.out.println("The video left the app");
        }

        public void onAdLoaded(MediationRewardedVideoAdAdapter adapter) {
            System.out.println("The video loaded");
        }

        public void onAdOpened(MediationRewardedVideoAdAdapter adapter) {
            System.out.println("The video opened");
        }

        public void onVideoStarted(MediationRewardedVideoAdAdapter adapter) {
            System.out.println("The video started");
        }
    }
}
