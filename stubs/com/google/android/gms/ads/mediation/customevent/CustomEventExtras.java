// Stand-in for Google Play services ads (not served by any registry): custom event extras, one
// object a label. It is the project's MediationExtras, the bound of the mediation adapters.
package com.google.android.gms.ads.mediation.customevent;

import unnamed.MediationExtras;

import java.util.HashMap;

public final class CustomEventExtras implements MediationExtras {
    private final HashMap<String, Object> extras = new HashMap<>();

    public Object getExtra(String label) {
        return extras.get(label);
    }

    public void setExtra(String label, Object value) {
        extras.put(label, value);
    }
}
