/*
 * OK-button handler for the fake message dialog; it cancels the service's alertDialog if it is
 * still showing, and logs rather than throws if cancelling fails.
 */
package com.syleren.applock.services;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final AppServices service;

    CancelDialogListener(AppServices services) {
        this.service = services;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (service.alertDialog != null && service.alertDialog.isShowing()) {
                service.alertDialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
