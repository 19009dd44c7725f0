// Stand-in for Google Play services ads (not served by any registry): extras for one ad network.
package com.google.android.gms.ads.mediation;

public interface NetworkExtras {
}
