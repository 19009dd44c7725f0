/*
 * Acts on the PIN a PinLockDialog has collected, then clears the dialog's digits and circles. In
 * mode 1 after first run, it compares the PIN with the saved password and opens the main screen on
 * a match. In mode 1 before first run, it passes the PIN to the confirm screen. In any other mode
 * it compares the PIN with firstPin; on a match it saves the PIN and marks setup as done, and
 * otherwise it reopens the PIN screen. Lock type 3 replaces the expected value with the current
 * time.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.syleren.applock.MainActivity_;
import com.syleren.applock.PinActivity_;
import com.syleren.applock.PinConfirmActivity_;
import com.syleren.applock.R;

import java.util.Calendar;

class PinSubmitTask implements Runnable {
    final PinLockDialog dialog;

    PinSubmitTask(PinLockDialog pinLockDialog) {
        this.dialog = pinLockDialog;
    }

    @Override
    public void run() {
        // Only a mode of exactly 1 means checking; every other value, including 0, takes the
        // confirm branch.
        if (this.dialog.mode == 1) {
            // check the entered pin
            if (this.dialog.firstRun) {
                if (this.dialog.lockType == 3) {
                    // Formats the time as HHmm with leading zeros; for example, 9:05 gives "0905",
                    // a four-character string like a PIN.
                    StringBuilder time = new StringBuilder();
                    Calendar c = Calendar.getInstance();
                    int hour = c.get(Calendar.HOUR_OF_DAY);
                    if (hour < 10)
                        time.append("0").append(hour);
                    else
                        time.append(hour);

                    int minute = c.get(Calendar.MINUTE);
                    if (minute < 10)
                        time.append("0").append(minute);
                    else
                        time.append(minute);

                    // This overwrites the dialog's field, so every later attempt in the same
                    // dialog recomputes the time first.
                    this.dialog.savedPassword = time.toString();
                }

                if (this.dialog.savedPassword
                        .equals(this.dialog.enteredPin.toString())) {
                    // NEW_TASK combined with CLEAR_TASK clears the existing task, so the main
                    // screen becomes its only activity; the cast requires the dialog's context to
                    // be an Activity.
                    MainActivity_.intent(this.dialog.context).flags(
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .start();
                    ((Activity) this.dialog.context).finish();
                    this.dialog.dismiss();
                } else {
                    // Every third wrong attempt (the 3rd, the 6th and so on) resets the counter
                    // and shows an interstitial. Every wrong attempt shakes the lock icon and
                    // shows the error text in red.
                    this.dialog.failedAttempts++;
                    if (this.dialog.failedAttempts == 3) {
                        this.dialog.failedAttempts = 0;
                        this.dialog.interstitial.show();
                    }
                    this.dialog.findViewById(R.id.imgAppLock)
                            .startAnimation(this.dialog.shakeAnimation);

                    UiUtils.setErrorText(this.dialog.context, this.dialog.titleView,
                            this.dialog.context.getString(R.string.error_password));
                }

            } else {
                // Before first run, an entry in mode 1 is not checked at all: the PIN goes to the
                // confirm screen as the newly chosen one.
                PinConfirmActivity_.intent(this.dialog.context).pin(this.dialog.enteredPin.toString()).start();
                ((Activity) this.dialog.context).finish();
                this.dialog.dismiss();
            }

        } else {
            // the user confirms a newly chosen pin
            if (this.dialog.lockType == 3) {
                StringBuilder time = new StringBuilder();
                Calendar c = Calendar.getInstance();
                int hour = c.get(Calendar.HOUR_OF_DAY);
                if (hour < 10)
                    time.append("0").append(hour);
                else
                    time.append(hour);

                int minute = c.get(Calendar.MINUTE);
                if (minute < 10)
                    time.append("0").append(minute);
                else
                    time.append(minute);

                this.dialog.firstPin = time.toString();
            }

            if (this.dialog.enteredPin.toString()
                    .equals(this.dialog.firstPin)) {
                // Save password over here
                MainActivity_.intent(this.dialog.context)
                        .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .start();
                // After this, later dialogs check against the saved password because first_run is
                // true, and lock becomes 1, so lockType 3 no longer applies.
                this.dialog.prefsEditor.putBoolean("first_run", true);
                this.dialog.prefsEditor.putInt("lock", 1);
                this.dialog.prefsEditor.commit();

                this.dialog.lockStore.savePassword(this.dialog.context, this.dialog.enteredPin.toString());
            } else {
                this.dialog.failedAttempts++;
                if (this.dialog.failedAttempts == 3) {
                    this.dialog.failedAttempts = 0;
                    this.dialog.interstitial.show();
                }
                this.dialog.findViewById(R.id.imgAppLock)
                        .startAnimation(this.dialog.shakeAnimation);

                UiUtils.setErrorText(this.dialog.context, this.dialog.titleView,
                        this.dialog.context.getString(R.string.error_password));

                // On a mismatch the PIN screen is started again; the finish below closes the
                // current screen in both outcomes.
                PinActivity_.intent(this.dialog.context).start();
            }

            ((Activity) this.dialog.context).finish();
            this.dialog.dismiss();
        }

        // The reset runs in every branch, even after dismiss, so after a wrong PIN in mode 1 the
        // dialog stays open and accepts a fresh entry.
        this.dialog.enteredCount = 0;
        this.dialog.enteredPin = new StringBuilder();
        this.dialog.circle1.setBackgroundResource(R.drawable.small_circle);
        this.dialog.circle2.setBackgroundResource(R.drawable.small_circle);
        this.dialog.circle3.setBackgroundResource(R.drawable.small_circle);
        this.dialog.circle4.setBackgroundResource(R.drawable.small_circle);
    }
}
