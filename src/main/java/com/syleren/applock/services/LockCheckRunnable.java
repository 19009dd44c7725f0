package com.syleren.applock.services;

/**
 * Main-thread step that shows the lock once per locked app, so repeated polls do not stack lock
 * dialogs.
 */
class LockCheckRunnable implements Runnable {
    final CheckTask task;

    LockCheckRunnable(CheckTask checkTask) {
        this.task = checkTask;
    }

    @Override
    public void run() {
        // check that the package wasn't already locked to avoid multiple lock views
        if (!task.service.foregroundPackage.matches(task.service.lastLockedPackage)) {
            task.service.showLockScreen();
            // save the last locked package to know if it was already locked or not
            task.service.lastLockedPackage = task.service.foregroundPackage;
        }
    }
}
