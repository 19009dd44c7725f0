/*
 * Handles a finished pattern on the pattern lock: a pattern equal to the stored password closes
 * the lock dialog, and anything else counts a failed attempt, shakes the icon and shows an error
 * title.
 */
package com.syleren.applock.services;

import android.widget.ImageView;
import android.widget.TextView;

import com.syleren.applock.R;
import com.syleren.applock.views.MaterialLockView;

import java.util.List;

import unnamed.UiUtils;

class PatternUnlockListener extends MaterialLockView.OnPatternListener {
    final AppServices service;
    private final MaterialLockView lockView;
    private final ImageView iconView;
    private final TextView titleView;

    PatternUnlockListener(AppServices services, MaterialLockView view, ImageView icon, TextView title) {
        this.service = services;
        this.lockView = view;
        this.iconView = icon;
        this.titleView = title;
    }

    @Override
    public void onPatternComplete(List<MaterialLockView.Cell> cellPattern, String stringPattern) {
        // The string form from the lock view is compared with the password read fresh from the
        // store on each attempt.
        if (stringPattern.equals(service.lockStore.getPassword(service.context))) {
            service.lockDialog.dismiss();
            lockView.setDisplayMode(MaterialLockView.DisplayMode.Correct);
        } else {
            service.failedAttempts++;
            // Every third wrong attempt shows an interstitial and restarts the count, so attempts
            // 3, 6 and 9 each trigger one.
            if (service.failedAttempts == 3) {
                service.failedAttempts = 0;
                service.interstitial.show();
            }
            lockView.setDisplayMode(MaterialLockView.DisplayMode.Wrong);
            iconView.startAnimation(service.shakeAnimation);
            UiUtils.setErrorText(service.context, titleView, service.getString(R.string.error_pattern));
        }
        // The base callback runs after the result has been handled.
        super.onPatternComplete(cellPattern, stringPattern);
    }
}
