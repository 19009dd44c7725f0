/*
 * Removes the last digit of a PinLockDialog's PIN when backspace is tapped, lowering the dialog's
 * digit count to match and repainting its indicator circles.
 */
package unnamed;

import android.view.View;

class BackspaceClickListener implements View.OnClickListener {
    final PinLockDialog dialog;

    BackspaceClickListener(PinLockDialog pinLockDialog) {
        this.dialog = pinLockDialog;
    }

    @Override
    public void onClick(View v) {
        // The guard is the buffer length, so a tap with nothing entered changes neither the count
        // nor the circles.
        if (dialog.enteredPin.length() != 0) {
            dialog.enteredCount = dialog.enteredCount - 1;
            dialog.enteredPin = dialog.enteredPin
                    .replace(dialog.enteredPin.length() - 1, dialog.enteredPin.length(), "");
            dialog.updateCircles();
        }
    }
}
