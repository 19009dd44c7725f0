// Stand-in for Google Analytics of Play services (not served by any registry): builds hits.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class HitBuilders {
    private HitBuilders() {
    }

    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            // Play services keys the hit type as "&t", not "type".
            hit.put("type", "screenview");
            return hit;
        }
    }
}
