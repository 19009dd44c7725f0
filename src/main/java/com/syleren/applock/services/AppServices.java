/*
 * Background service that polls once a second through a CheckTask on a Timer thread, asking
 * whether a package from the locked-app store is in front, then posts work to the main thread
 * through an invisible overlay view to show or dismiss a lock window. The lock is a fake message
 * dialog when the entry's type is "1", a pattern pad when the "lock" preference is 2, and
 * otherwise a four-digit pad. Helper classes in this package read and write the service's
 * package-private fields directly, such as foregroundPackage, lastLockedPackage, enteredPin,
 * pinLength, failedAttempts and the dialog and view references.
 */
package com.syleren.applock.services;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Service;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syleren.applock.AnalyticsApplication;
import com.syleren.applock.R;
import com.syleren.applock.views.MaterialLockView;

import java.util.List;
import java.util.SortedMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import unnamed.BannerAd;
import unnamed.InterstitialAdManager;
import unnamed.PreferenceKeys;
import unnamed.PinLockDialog;
import unnamed.LockedAppStore;
import unnamed.UiUtils;

public class AppServices extends Service implements View.OnClickListener {
    /**
     * Created by the field initializer, so it exists before onCreate schedules it; its run method
     * executes on the timer's own thread, not the main thread.
     */
    private TimerTask checkTask = new CheckTask(this);
    // application context
    Context context = null;

    // system window service
    private WindowManager windowManager;
    // overlay
    ImageView overlayView;

    // lock dialog
    Dialog lockDialog;

    // timer
    private Timer timer;

    /**
     * Package of the last locked entry that matched the foreground app; written on the timer
     * thread by isLockedAppInForeground and read by LockCheckRunnable and showLockScreen.
     */
    String foregroundPackage = "";
    /**
     * Second field of the matched entry; "1" selects the fake message dialog in showLockScreen,
     * and any other value selects the pattern or PIN pad.
     */
    private String lockType = "";
    /**
     * Package the lock was last shown for; LockCheckRunnable compares against it so the lock is
     * not rebuilt every second, and dismissLock clears it so the next match shows the lock again.
     */
    String lastLockedPackage = "";

    SharedPreferences prefs;
    LockedAppStore lockStore;
    /**
     * Entries of the form package<--->type, loaded in onCreate and reloaded from lockStore by
     * CheckTask on every tick.
     */
    List<String> lockedEntries;
    Animation shakeAnimation;

    ImageView lockIconView;
    TextView titleView;

    /**
     * Digits typed so far on the PIN pad, kept in step with enteredPin; onClick raises it,
     * BackspaceListener lowers it and PinCheckRunnable resets it to 0.
     */
    int pinLength = 0;
    StringBuilder enteredPin;
    ImageView pinDot1, pinDot2, pinDot3, pinDot4;

    /**
     * Wrong pattern or PIN count; on reaching 3 it goes back to 0 and an interstitial is shown.
     */
    int failedAttempts;
    InterstitialAdManager interstitial;

    /**
     * Fake message dialog, kept in a field so CancelDialogListener and onDestroy can close it.
     */
    AlertDialog alertDialog;

    private Tracker tracker;

    /**
     * Sends a screen-view hit only when onCreate obtained a non-null tracker from the application.
     */
    private void trackScreen(String screenName) {
        if (tracker != null) {
            tracker.setScreenName(screenName);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Returns true when the foreground package equals the first field of a locked entry, and then
     * sets foregroundPackage and lockType from that entry; with no match both keep their previous
     * values. Called from CheckTask on the timer thread.
     */
    public boolean isLockedAppInForeground() {

        boolean ret = false;
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most five running tasks; only the first is read, and only on the
        // pre-Lollipop branch.
        List<ActivityManager.RunningTaskInfo> task = am.getRunningTasks(5);

        // LOLLIPOP AND ABOVE
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT_WATCH) {
            // The first running process name is the fallback, used only when the usage query
            // returns null.
            String currentApp = "NULL";
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            currentApp = processes.get(0).processName;

            // estimate the foreground app from the usage stats
            UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            long time = System.currentTimeMillis();
            // Queries usage stats from time 0 up to now with interval type 0; a null result leaves
            // the process-name fallback in place.
            List<UsageStats> usageStats = usm.queryUsageStats(0, 0, time);
            // Sort the stats by the last time used
            if (usageStats != null) {
                // Keyed by last-used time so lastKey gives the most recently used package; for
                // example stats at times 100 and 250 give the package used at 250, and equal times
                // keep the later one in the list.
                SortedMap<Long, UsageStats> mySortedMap = new TreeMap<Long, UsageStats>();
                for (UsageStats usageStat : usageStats) {
                    mySortedMap.put(usageStat.getLastTimeUsed(), usageStat);
                }
                if (!mySortedMap.isEmpty()) {
                    currentApp = mySortedMap.get(mySortedMap.lastKey()).getPackageName();
                } else {
                    // An empty name matches no entry, so nothing is locked on this tick.
                    currentApp = "";
                }
            }

            // Linear scan where the first matching entry wins; a null entry list gives no match.
            for (int i = 0; lockedEntries != null && i < lockedEntries.size(); i++) {
                String entry = lockedEntries.get(i);
                // An entry "com.a<--->1" splits into package "com.a" and type "1".
                String[] entryArr = entry.split("<--->");
                // An entry made only of the separator splits to zero elements and is skipped.
                if (entryArr.length == 0) {
                    continue;
                }

                if (currentApp.equals(entryArr[0])) {
                    ret = true;
                    foregroundPackage = entryArr[0];
                    lockType = entryArr[1];
                    break;
                }
            }
        } else {
            // PRE LOLLIPOP
            if (task.size() > 0) {
                // Before Lollipop the top activity of the most recent task gives the foreground
                // package directly.
                ComponentName componentInfo = task.get(0).topActivity;
                for (int i = 0; lockedEntries != null && i < lockedEntries.size(); i++) {
                    String entry = lockedEntries.get(i);
                    String[] entryArr = entry.split("<--->");
                    if (entryArr.length == 0) {
                        continue;
                    }

                    if (componentInfo.getPackageName().equals(entryArr[0])) {
                        ret = true;
                        foregroundPackage = entryArr[0];
                        lockType = entryArr[1];
                        break;
                    }
                }
            }
        }
        return ret;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The application context is reused for system services, the lock store and inflating the
        // lock views.
        context = this.getApplicationContext();
        interstitial = new InterstitialAdManager(context);

        // initialize animation instance
        shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);

        // These preferences hold the "lock" mode key and the pattern visibility and vibration
        // flags that the lock views read.
        prefs = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        lockStore = new LockedAppStore();
        // First load of the locked entries; CheckTask reloads them on each tick.
        lockedEntries = lockStore.getLockedApps(context);

        // check every second for foreground task
        this.timer = new Timer("AppCheckServices");
        // First run one second after creation, then every second.
        this.timer.schedule(checkTask, 1000, 1000);

        this.windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);

        // create an invisible overlay view
        this.overlayView = new ImageView(this);
        // The overlay stays GONE; it is added to the window manager so CheckTask can post lock
        // work through it onto the main thread.
        this.overlayView.setVisibility(View.GONE);

        // initialize overlay layouts params
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Offsets of half the screen width and height from a top-centre gravity; the view draws
        // nothing while GONE.
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.x = this.getApplicationContext().getResources().getDisplayMetrics().widthPixels / 2;
        params.y = this.getApplicationContext().getResources().getDisplayMetrics().heightPixels / 2;

        // add overlay to view and place it at center but invisible
        this.windowManager.addView(this.overlayView, params);

        // add google analytics tracker
        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        // The tracker comes from the application class, and trackScreen checks it for null before
        // each use.
        tracker = application.getTracker();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further CheckTask runs.
        this.timer.cancel();
        this.timer = null;
        // Removal pairs with the addView made in onCreate.
        if (this.overlayView != null) {
            this.windowManager.removeView(overlayView);
        }
        // Dismissal is wrapped so that a failure closing either dialog is logged rather than
        // thrown out of onDestroy.
        try {
            if (lockDialog != null && lockDialog.isShowing()) {
                lockDialog.dismiss();
            }
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Digits tapped while the fourth one waits for its check are ignored
        if (pinLength == 4) {
            return;
        }
        // Maps each digit button id to its digit; in showLockScreen this listener is set only on
        // the ten digit buttons.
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
            default:
                break;
        }
        // The count is raised after the append; when it reaches 4, updatePinDots schedules the
        // check.
        pinLength++;
        updatePinDots();
    }

    /**
     * Redraws the four dots to match pinLength, vibrating first when the vibration preference
     * (default true) is on; called after each digit and each backspace. At length 4 it posts
     * PinCheckRunnable 250 ms later, which then resets the pad.
     */
    final void updatePinDots() {
        if (prefs.getBoolean(PreferenceKeys.patternVibration, true)) {
            PinLockDialog.vibrate(getApplicationContext());
        }
        // Zero digits shows all dots empty, as after a backspace removes the only digit.
        if (pinLength == 0) {
            pinDot1.setBackgroundResource(R.drawable.small_circle);
            pinDot2.setBackgroundResource(R.drawable.small_circle);
            pinDot3.setBackgroundResource(R.drawable.small_circle);
            pinDot4.setBackgroundResource(R.drawable.small_circle);
        } else if (pinLength == 1) {
            pinDot1.setBackgroundResource(R.drawable.small_circle_filled);
            pinDot2.setBackgroundResource(R.drawable.small_circle);
            pinDot3.setBackgroundResource(R.drawable.small_circle);
            pinDot4.setBackgroundResource(R.drawable.small_circle);
        } else if (pinLength == 2) {
            pinDot2.setBackgroundResource(R.drawable.small_circle_filled);
            pinDot2.setBackgroundResource(R.drawable.small_circle_filled);
            pinDot3.setBackgroundResource(R.drawable.small_circle);
            pinDot4.setBackgroundResource(R.drawable.small_circle);
        } else if (pinLength == 3) {
            pinDot3.setBackgroundResource(R.drawable.small_circle_filled);
            pinDot2.setBackgroundResource(R.drawable.small_circle_filled);
            pinDot3.setBackgroundResource(R.drawable.small_circle_filled);
            pinDot4.setBackgroundResource(R.drawable.small_circle);
        } else if (pinLength == 4) {
            pinDot4.setBackgroundResource(R.drawable.small_circle_filled);
            pinDot2.setBackgroundResource(R.drawable.small_circle_filled);
            pinDot3.setBackgroundResource(R.drawable.small_circle_filled);
            pinDot4.setBackgroundResource(R.drawable.small_circle_filled);
            // check the PIN after a short delay
            new Handler().postDelayed(new PinCheckRunnable(this), 250);
        }
    }

    /**
     * Runs from HideLockRunnable on every tick with no locked app in front; clearing
     * lastLockedPackage lets the lock show again the next time a locked app comes forward, and a
     * failure to dismiss is only logged.
     */
    void dismissLock() {
        lastLockedPackage = "";
        try {
            if (lockDialog != null && lockDialog.isShowing()) {
                lockDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows a new lock window on the main thread for foregroundPackage, picking its
     * form from lockType and the "lock" preference; LockCheckRunnable calls it only when the
     * package differs from lastLockedPackage.
     */
    final void showLockScreen() {
        // Falls back to the application context if onCreate has not set it yet.
        if (context == null) {
            context = this.getApplicationContext();
        }
        View lockView;
        if (lockType.equals("1")) { // dummy message
            // Looks up the app label for the message; a package that cannot be found shows "???".
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai;
            try {
                ai = pm.getApplicationInfo(foregroundPackage, 0);
            } catch (final PackageManager.NameNotFoundException e) {
                ai = null;
            }
            final String appName = (String) ((ai != null) ? pm.getApplicationLabel(ai) : "???");

            // Built on the application context and given a TYPE_PHONE window below, so a service
            // can show it over other apps.
            AlertDialog.Builder builder = new AlertDialog.Builder(this.getApplicationContext(), R.style.MyMaterialTheme);
            builder.setMessage(String.format(this.getString(R.string.message_fake), appName));
            // Not cancelable, so touch and Back do not close it; only the OK button, handled by
            // CancelDialogListener, does.
            builder.setCancelable(false);
            final String doStr = context.getString(R.string.ok);
            final DialogInterface.OnClickListener dialogListener = new CancelDialogListener(this);
            builder.setNegativeButton(doStr, dialogListener);
            alertDialog = builder.create();

            alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
            alertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            alertDialog.getWindow().setGravity(Gravity.CENTER);
            // Back launches the home screen instead of closing the dialog, and every key event is
            // consumed.
            alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // go to home when Back is pressed
                        Intent i = new Intent(Intent.ACTION_MAIN);
                        i.addCategory(Intent.CATEGORY_HOME);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                        return true;
                    }
                    return true;
                }
            });
            alertDialog.show();

            // go to home screen
            Intent i = new Intent(Intent.ACTION_MAIN);
            // After the message is shown the home screen is launched, so the locked app leaves the
            // foreground behind the dialog.
            i.addCategory(Intent.CATEGORY_HOME);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } else {
            // Mode 2 is the pattern pad; any other value gives the four-digit pad, which
            // PinCheckRunnable checks against the stored password when the mode is 1 and against
            // the current time otherwise.
            if (prefs.getInt("lock", 0) == 2) {
                // show layout/pop_up_dialog_lockview.xml
                lockView = View.inflate(context, R.layout.pop_up_dialog_lockview, null);
                trackScreen("Screen PATTERN Lock");
                // Loads a banner ad into the lock view's ad frame.
                BannerAd bannerAd = new BannerAd(context, lockView.findViewById(R.id.frameLayoutAds));
                bannerAd.loadAd();

                // Local views handed to PatternUnlockListener; the fields of the same name are
                // used only by the PIN pad.
                final ImageView lockIconView = (ImageView) lockView.findViewById(R.id.imgAppLock);
                final TextView titleView = (TextView) lockView.findViewById(R.id.tvTitleAppLock);
                titleView.setText(context.getString(R.string.draw_pattern_to_unlock));

                UiUtils.applyBackground(prefs, context, lockView.findViewById(R.id.viewMainLock));

                MaterialLockView lockViewPattern = (MaterialLockView) lockView.findViewById(R.id.lockView);
                boolean isPatternVisible = prefs.getBoolean(PreferenceKeys.patternVisible, true);
                boolean isPatternVibrate = prefs.getBoolean(PreferenceKeys.patternVibration, true);
                // Stealth mode hides the drawn path when the visibility preference is off; both
                // preferences default to true.
                lockViewPattern.setInStealthMode(!isPatternVisible);
                lockViewPattern.setTactileFeedbackEnabled(isPatternVibrate);
                // The listener compares the drawn pattern with the stored password and closes this
                // dialog on a match.
                lockViewPattern.setOnPatternListener(new PatternUnlockListener(this, lockViewPattern, lockIconView, titleView));

                // Full-screen translucent dialog that touch and Back cannot cancel, so it closes
                // through a correct unlock, dismissLock or onDestroy.
                lockDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                lockDialog.setCanceledOnTouchOutside(false);
                lockDialog.setCancelable(false);
                lockDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The TYPE_PHONE window type lets this non-activity context draw over other apps.
                lockDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
                lockDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                lockDialog.setContentView(lockView);
                lockDialog.getWindow().setGravity(Gravity.CENTER);
                // Back sends the user to the home screen, and every key is consumed so the dialog
                // stays up.
                lockDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            // go to home when Back is pressed
                            Intent i = new Intent(Intent.ACTION_MAIN);
                            i.addCategory(Intent.CATEGORY_HOME);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                            return true;
                        }
                        return true;
                    }
                });
                lockDialog.show();
            } else {
                // PIN or TIME based lock
                lockView = View.inflate(context, R.layout.pinlockdialog, null);
                trackScreen("Screen CLASSIC Lock");

                BannerAd bannerAd = new BannerAd(context, lockView.findViewById(R.id.frameLayoutAds));
                bannerAd.loadAd();

                // Stored in fields because PinCheckRunnable shakes the icon and sets the error
                // title on them.
                lockIconView = (ImageView) lockView.findViewById(R.id.imgAppLock);
                titleView = (TextView) lockView.findViewById(R.id.tvTitleAppLock);
                titleView.setText(context.getString(R.string.enter_pin_to_unlock));

                UiUtils.applyBackground(prefs, context, lockView.findViewById(R.id.viewMainLock));

                // The dot fields are redrawn by updatePinDots and reset by PinCheckRunnable.
                pinDot1 = (ImageView) lockView.findViewById(R.id.img_small_circle_1);
                pinDot2 = (ImageView) lockView.findViewById(R.id.img_small_circle_2);
                pinDot3 = (ImageView) lockView.findViewById(R.id.img_small_circle_3);
                pinDot4 = (ImageView) lockView.findViewById(R.id.img_small_circle_4);

                Button bigCircle0 = (Button) lockView.findViewById(R.id.img_big_circle_0);
                Button bigCircle1 = (Button) lockView.findViewById(R.id.img_big_circle_1);
                Button bigCircle2 = (Button) lockView.findViewById(R.id.img_big_circle_2);
                Button bigCircle3 = (Button) lockView.findViewById(R.id.img_big_circle_3);
                Button bigCircle4 = (Button) lockView.findViewById(R.id.img_big_circle_4);
                Button bigCircle5 = (Button) lockView.findViewById(R.id.img_big_circle_5);
                Button bigCircle6 = (Button) lockView.findViewById(R.id.img_big_circle_6);
                Button bigCircle7 = (Button) lockView.findViewById(R.id.img_big_circle_7);
                Button bigCircle8 = (Button) lockView.findViewById(R.id.img_big_circle_8);
                Button bigCircle9 = (Button) lockView.findViewById(R.id.img_big_circle_9);

                ImageView imgBackSpace = (ImageView) lockView.findViewById(R.id.imgBackSpace);

                // All ten digits share this service's onClick; backspace has its own listener.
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

                imgBackSpace.setOnClickListener(new BackspaceListener(this));

                // Create the dialog
                enteredPin = new StringBuilder();
                // A fresh buffer and count for every new pad, so digits typed on an earlier lock
                // do not carry over.
                pinLength = 0;
                lockDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                lockDialog.setCanceledOnTouchOutside(false);
                lockDialog.setCancelable(false);
                lockDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                lockDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
                lockDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                lockDialog.setContentView(lockView);
                lockDialog.getWindow().setGravity(Gravity.CENTER);
                // Same Back handling as the pattern dialog: it goes home and consumes every key.
                lockDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            // go to home when Back is pressed
                            Intent i = new Intent(Intent.ACTION_MAIN);
                            i.addCategory(Intent.CATEGORY_HOME);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                            return true;
                        }
                        return true;
                    }
                });
                lockDialog.show();
            }
        }
    }
}
