package unnamed;

import android.content.Context;

/**
 * The banner unit id saved in "MyPreferences", or "" when none is saved.
 */
class AdUnitPrefs {
    final String adUnitId;

    AdUnitPrefs(Context context) {
        // Read once at construction, so a later change to the preference is not picked up.
        adUnitId = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
                .getString("banner_ad_unit_id", "");
    }
}
