// Stand-in for Google Play services ads (not served by any registry): an adapter that mediates
// rewarded videos.
package com.google.android.gms.ads.reward.mediation;

public interface MediationRewardedVideoAdAdapter {
}
