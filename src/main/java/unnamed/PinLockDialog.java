/*
 * Full-screen dialog with a ten-digit keypad that collects a four-digit PIN and shows progress in
 * four small circles. Each digit tap appends to enteredPin and increments enteredCount, then
 * updateCircles repaints the circles. At the fourth digit it posts a PinSubmitTask, which checks
 * or confirms the PIN and resets the state. BackspaceClickListener and PinSubmitTask change the
 * package-visible fields directly, so enteredPin and enteredCount must always be changed together.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syleren.applock.R;

public class PinLockDialog extends Dialog implements View.OnClickListener {
    /**
     * This must be an Activity, because PinSubmitTask casts it in order to finish the host.
     */
    Context context;
    private SharedPreferences prefs;

    ImageView circle1;
    ImageView circle2;
    ImageView circle3;
    ImageView circle4;
    TextView titleView;
    /**
     * Holds the digits entered so far; its length stays equal to enteredCount, between 0 and 4.
     */
    StringBuilder enteredPin;
    /**
     * The PIN chosen on the previous screen; it is the value compared against when mode is not 1.
     */
    String firstPin;
    /**
     * Loaded once from LockedAppStore in the constructor; PinSubmitTask overwrites it with the
     * current time when lockType is 3.
     */
    String savedPassword;
    Animation shakeAnimation;

    /**
     * PinSubmitTask commits first_run and lock through this editor once a new PIN is confirmed.
     */
    SharedPreferences.Editor prefsEditor;
    LockedAppStore lockStore;

    /**
     * Read from the "first_run" preference with a default of false; PinSubmitTask sets the
     * preference to true after a confirmed PIN.
     */
    boolean firstRun;

    /**
     * mode = 0: the user re-enters a newly chosen pass-code to confirm it
     * otherwise: the user enters the pass-code
     */
    int mode;

    /**
     * Counts wrong PINs; when it reaches 3 it is reset to 0 and an interstitial is shown.
     */
    int failedAttempts;
    /**
     * onClick ignores digits while this is 4, until PinSubmitTask resets it to 0.
     */
    int enteredCount = 0;

    /**
     * The "lock" preference, 0 when unset; a value of 3 makes the expected PIN the current hour
     * and minute.
     */
    int lockType;

    /**
     * Created with the dialog so that its first ad starts loading before any wrong attempt.
     */
    InterstitialAdManager interstitial;

    @SuppressLint("PrivateResource")
    public PinLockDialog(Context context, String firstPin, int mode, SharedPreferences prefs,
            LockedAppStore lockStore) {
        super(context, R.style.Theme_AppCompat_DialogWhenLarge);
        this.context = context;
        this.firstPin = firstPin;
        this.mode = mode;

        this.lockStore = lockStore;

        this.prefs = prefs;
        prefsEditor = this.prefs.edit();

        firstRun = this.prefs.getBoolean("first_run", false);
        savedPassword = lockStore.getPassword(this.context);
        shakeAnimation = AnimationUtils.loadAnimation(this.context, R.anim.shake);
        // This must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // On Lollipop and later, both system bars become translucent so the background can extend
        // behind them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow()
                    .setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow()
                    .setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        lockType = this.prefs.getInt("lock", 0);
        interstitial = new InterstitialAdManager(this.context);
        this.setContentView(R.layout.pinlockdialog);

        // This must follow setContentView, because it looks up views in that layout.
        setupViews();
    }

    private void setupViews() {
        // Set background
        UiUtils.applyBackground(
                this.prefs,
                context,
                findViewById(R.id.viewMainLock));

        titleView = (TextView) findViewById(R.id.tvTitleAppLock);

        if (mode == 0) {
            titleView.setText(this.context.getString(R.string.re_enter_password));
        } else {
            titleView.setText(this.context.getString(R.string.enter_password));
        }
        circle1 = (ImageView) findViewById(R.id.img_small_circle_1);
        circle2 = (ImageView) findViewById(R.id.img_small_circle_2);
        circle3 = (ImageView) findViewById(R.id.img_small_circle_3);
        circle4 = (ImageView) findViewById(R.id.img_small_circle_4);

        Button bigCircle0 = (Button) findViewById(R.id.img_big_circle_0);
        Button bigCircle1 = (Button) findViewById(R.id.img_big_circle_1);
        Button bigCircle2 = (Button) findViewById(R.id.img_big_circle_2);
        Button bigCircle3 = (Button) findViewById(R.id.img_big_circle_3);
        Button bigCircle4 = (Button) findViewById(R.id.img_big_circle_4);
        Button bigCircle5 = (Button) findViewById(R.id.img_big_circle_5);
        Button bigCircle6 = (Button) findViewById(R.id.img_big_circle_6);
        Button bigCircle7 = (Button) findViewById(R.id.img_big_circle_7);
        Button bigCircle8 = (Button) findViewById(R.id.img_big_circle_8);
        Button bigCircle9 = (Button) findViewById(R.id.img_big_circle_9);
        ImageView backspace = (ImageView) findViewById(R.id.imgBackSpace);

        // All ten digit buttons share this dialog's onClick, which tells them apart by view id.
        bigCircle0.setOnClickListener(this);
        bigCircle1.setOnClickListener(this);
        bigCircle2.setOnClickListener(this);
        bigCircle3.setOnClickListener(this);
        bigCircle4.setOnClickListener(this);
        bigCircle5.setOnClickListener(this);
        bigCircle6.setOnClickListener(this);
        bigCircle7.setOnClickListener(this);
        bigCircle8.setOnClickListener(this);
        bigCircle9.setOnClickListener(this);
        backspace.setOnClickListener(new BackspaceClickListener(this));

        // Starts empty; PinSubmitTask replaces it with a new builder after each check.
        enteredPin = new StringBuilder();
    }

    /**
     * Vibrates for 25 ms through the system Vibrator service, which requires the VIBRATE
     * permission.
     */
    public static void vibrate(Context context) {
        Vibrator vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibe.vibrate(25);
    }

    /**
     * Called after every digit and every backspace. It vibrates when pattern_vibration is on
     * (default true), then paints the circles from enteredCount; for example, typing three digits
     * leaves circles 1 to 3 filled and circle 4 hollow.
     */
    final void updateCircles() {
        if (prefs.getBoolean(PreferenceKeys.patternVibration, true)) {
            vibrate(context);
        }

        if (enteredCount == 0) {
            circle1.setBackgroundResource(R.drawable.small_circle);
            circle2.setBackgroundResource(R.drawable.small_circle);
            circle3.setBackgroundResource(R.drawable.small_circle);
            circle4.setBackgroundResource(R.drawable.small_circle);
        } else if (enteredCount == 1) {
            circle1.setBackgroundResource(R.drawable.small_circle_filled);
            circle2.setBackgroundResource(R.drawable.small_circle);
            circle3.setBackgroundResource(R.drawable.small_circle);
            circle4.setBackgroundResource(R.drawable.small_circle);
        } else if (enteredCount == 2) {
            circle2.setBackgroundResource(R.drawable.small_circle_filled);
            circle2.setBackgroundResource(R.drawable.small_circle_filled);
            circle3.setBackgroundResource(R.drawable.small_circle);
            circle4.setBackgroundResource(R.drawable.small_circle);
        } else if (enteredCount == 3) {
            circle3.setBackgroundResource(R.drawable.small_circle_filled);
            circle2.setBackgroundResource(R.drawable.small_circle_filled);
            circle3.setBackgroundResource(R.drawable.small_circle_filled);
            circle4.setBackgroundResource(R.drawable.small_circle);
        } else if (enteredCount == 4) {
            circle4.setBackgroundResource(R.drawable.small_circle_filled);
            circle2.setBackgroundResource(R.drawable.small_circle_filled);
            circle3.setBackgroundResource(R.drawable.small_circle_filled);
            circle4.setBackgroundResource(R.drawable.small_circle_filled);

            // Check the PIN shortly after the fourth digit
            Handler handler = new Handler();
            // The Handler is bound to the calling UI thread's Looper, so PinSubmitTask runs on
            // that thread after this click's redraw.
            handler.postDelayed(new PinSubmitTask(this), 250);
        }
    }

    @Override
    public void onBackPressed() {
        // In mode 0 back is ignored. In any other mode System.exit ends the whole process, so the
        // super call after it is never reached.
        if (mode == 0) {
            // do nothing
        } else {
            System.exit(0);
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Digits tapped while the fourth one waits for its check are ignored
        if (enteredCount == 4) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_big_circle_0:
                enteredPin.append("0");
                break;

            case R.id.img_big_circle_1:
                enteredPin.append("1");
                break;

            case R.id.img_big_circle_2:
                enteredPin.append("2");
                break;

            case R.id.img_big_circle_3:
                enteredPin.append("3");
                break;

            case R.id.img_big_circle_4:
                enteredPin.append("4");
                break;

            case R.id.img_big_circle_5:
                enteredPin.append("5");
                break;

            case R.id.img_big_circle_6:
                enteredPin.append("6");
                break;

            case R.id.img_big_circle_7:
                enteredPin.append("7");
                break;

            case R.id.img_big_circle_8:
                enteredPin.append("8");
                break;

            case R.id.img_big_circle_9:
                enteredPin.append("9");
                break;
        }
        // Incremented after the append, so the count and the buffer length stay equal; reaching 4
        // makes updateCircles schedule the check.
        enteredCount++;
        updateCircles();
    }
}
