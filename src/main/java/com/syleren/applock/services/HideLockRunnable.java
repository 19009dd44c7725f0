/*
 * Main-thread step posted when no locked app is in front, dismissing any open lock.
 */
package com.syleren.applock.services;

class HideLockRunnable implements Runnable {
    final CheckTask task;

    HideLockRunnable(CheckTask checkTask) {
        this.task = checkTask;
    }

    @Override
    public void run() {
        task.service.dismissLock();
    }
}
