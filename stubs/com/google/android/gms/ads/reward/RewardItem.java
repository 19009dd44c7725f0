// Stand-in for Google Play services ads (not served by any registry): what a rewarded video gives.
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
