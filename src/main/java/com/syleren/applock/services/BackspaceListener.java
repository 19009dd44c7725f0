/*
 * Removes the last typed PIN digit: with a non-empty buffer it lowers the count, drops the final
 * character and redraws the dots, and an empty buffer does nothing.
 */
package com.syleren.applock.services;

import android.view.View;

class BackspaceListener implements View.OnClickListener {
    final AppServices service;

    BackspaceListener(AppServices services) {
        this.service = services;
    }

    @Override
    public void onClick(View view) {
        if (service.enteredPin.length() != 0) {
            service.pinLength--;

            service.enteredPin = service.enteredPin.replace(service.enteredPin.length() - 1, service.enteredPin.length(), "");
            service.updatePinDots();
        }
    }
}
