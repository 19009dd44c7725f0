/*
 * Timer task run each second on the timer thread: it reloads the locked entries, asks the service
 * whether one is in front, then posts to the overlay view so showing or dismissing the lock runs
 * on the main thread.
 */
package com.syleren.applock.services;

import java.util.TimerTask;

class CheckTask extends TimerTask {
    final AppServices service;

    CheckTask(AppServices services) {
        this.service = services;
    }

    @Override
    public void run() {
        // refresh the locked entries
        if (service.lockStore != null) {
            service.lockedEntries = service.lockStore.getLockedApps(service.context);
        }
        if (service.isLockedAppInForeground()) {
            if (service.overlayView != null) {
                service.overlayView.post(new LockCheckRunnable(this));
            }
        } else {
            if (service.overlayView != null) {
                service.overlayView.post(new HideLockRunnable(this));
            }
        }
    }
}
