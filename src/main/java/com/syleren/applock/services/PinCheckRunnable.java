/*
 * Checks the four typed digits 250 ms after the fourth: with "lock" preference 1 it compares them
 * with the stored password, otherwise with the current time as HHmm, then always clears the buffer
 * and the dots for the next try.
 */
package com.syleren.applock.services;

import com.syleren.applock.R;

import java.util.Calendar;

import unnamed.UiUtils;

class PinCheckRunnable implements Runnable {
    final AppServices service;

    PinCheckRunnable(AppServices services) {
        this.service = services;
    }

    @Override
    public void run() {
        // Mode 1 is the PIN lock; every other value takes the time-lock branch.
        if (service.prefs.getInt("lock", 0) == 1) {
            if (service.enteredPin.toString().equals(service.lockStore.getPassword(service.context))) {
                service.lockDialog.dismiss();
            } else {
                service.failedAttempts++;
                // A third failure shows an interstitial and restarts the count; the time branch
                // does not count failures.
                if (service.failedAttempts == 3) {
                    service.failedAttempts = 0;
                    service.interstitial.show();
                }
                service.lockIconView.startAnimation(service.shakeAnimation);
                UiUtils.setErrorText(service.context, service.titleView, service.getString(R.string.error_password));
            }
        } else {
            // Builds a zero-padded 24-hour time: at 9:05 this gives "0905" and at 14:30 "1430",
            // which a four-digit entry must equal.
            StringBuilder time = new StringBuilder();
            Calendar calendar = Calendar.getInstance();

            int hours = calendar.get(Calendar.HOUR_OF_DAY);
            if (hours < 10) {
                time.append("0").append(hours);
            } else {
                time.append(hours);
            }
            int minutes = calendar.get(Calendar.MINUTE);
            if (minutes < 10) {
                time.append("0").append(minutes);
            } else {
                time.append(minutes);
            }
            if (service.enteredPin.toString().equals(time.toString())) {
                service.lockDialog.dismiss();
            } else {
                service.lockIconView.startAnimation(service.shakeAnimation);
                UiUtils.setErrorText(service.context, service.titleView, service.getString(R.string.error_password));
            }
        }
        // clean the entered PIN
        service.pinLength = 0;
        // The reset runs whether or not the dialog was dismissed, so a wrong entry leaves an empty
        // pad for the next try.
        service.enteredPin = new StringBuilder();
        // reset pin dots
        service.pinDot1.setBackgroundResource(R.drawable.small_circle);
        service.pinDot2.setBackgroundResource(R.drawable.small_circle);
        service.pinDot3.setBackgroundResource(R.drawable.small_circle);
        service.pinDot4.setBackgroundResource(R.drawable.small_circle);
    }
}
