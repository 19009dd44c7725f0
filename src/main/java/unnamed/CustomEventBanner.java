/*
 * Contract for a banner event created by class name: CustomEventAdapter passes it the label, the
 * parameter string and the extras matched to that label.
 */
package unnamed;

import android.app.Activity;

@Deprecated
public interface CustomEventBanner extends Destroyable {
    void requestBannerAd(CustomEventBannerListener listener,
                         Activity activity,
                         String label,
                         String parameter,
                         BannerSize size,
                         AdRequestConfig targeting,
                         Object customEventExtra);
}
