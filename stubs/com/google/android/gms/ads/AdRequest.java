// Stand-in for Google Play services ads (not served by any registry): an ad request carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The error code that a load with no ad to show reports. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        /**
         * Builds an empty request; the library's also carries targeting such as keywords.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
