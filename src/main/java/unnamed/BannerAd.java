/*
 * Builds a smart-size banner AdView in code, adds it to a container view and loads it when asked.
 * The ad unit id comes from AdUnitPrefs when one is stored and otherwise from a string resource.
 * loadAd attaches a BannerVisibilityListener, which shows or hides the view depending on how
 * loading turns out.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.syleren.applock.R;

public class BannerAd {
    final AdView adView;
    private final Context context;

    public BannerAd(Context ctx, View container) {
        // The banner view is created in code and attached to the given container.
        this.context = ctx;
        adView = new AdView(this.context);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(resolveAdUnitId());
        ((ViewGroup) container).addView(adView);
    }

    private String resolveAdUnitId() {
        String id = new AdUnitPrefs(this.context).adUnitId;
        // A null stored id and an empty one both fall back to the id in the resources.
        if (id == null || id.equals(""))
            id = this.context.getString(R.string.banner_ad_unit_id);

        return id;
    }

    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new BannerVisibilityListener(this));
    }
}
