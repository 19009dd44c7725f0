package com.syleren.applock;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.time.LocalTime;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests do as a user or as the device: tap digits, drag a finger, install apps, wait.
 */
public final class Ui {
    /**
     * Index n holds the id of the circle for digit n, so a digit character maps to its view by c -
     * '0'.
     */
    private static final int[] DIGITS = {R.id.img_big_circle_0, R.id.img_big_circle_1, R.id.img_big_circle_2,
            R.id.img_big_circle_3, R.id.img_big_circle_4, R.id.img_big_circle_5, R.id.img_big_circle_6,
            R.id.img_big_circle_7, R.id.img_big_circle_8, R.id.img_big_circle_9};

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences prefs() {
        return app().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
    }

    /** Taps each digit on a PIN pad, then lets the delayed check run. */
    public static void type(View pad, String digits) {
        for (char c : digits.toCharArray()) {
            // Only '0' to '9' are allowed; any other character gives an index outside the array
            // and throws.
            pad.findViewById(DIGITS[c - '0']).performClick();
        }
        // Advances the main looper clock by 300 ms, so work posted with a delay up to that runs
        // before this returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The time PIN now; waits out the last seconds of a minute so it stays right while typed. */
    public static String timePin() throws InterruptedException {
        // From second 57 on, the minute could change while the PIN is typed and checked. At
        // 10:59:58 this waits until 11:00:00 and returns "1100".
        while (LocalTime.now().getSecond() >= 57) {
            Thread.sleep(500);
        }
        LocalTime now = LocalTime.now();
        // Two digits each for hour and minute: 09:05 gives "0905".
        return String.format("%02d%02d", now.getHour(), now.getMinute());
    }

    /** Drags a finger over the view through the given x, y pairs. */
    public static void drag(View view, float... xy) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            // The first pair is the finger going down and later pairs are moves; event times t + i
            // rise with each pair.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, xy[i], xy[i + 1], 0));
        }
        // Index of the last pair: 6 floats give 4. An odd count or fewer than two floats throws.
        int last = xy.length - 2;
        // Lifting at the last point ends the gesture; time t + length is later than every move.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + xy.length, MotionEvent.ACTION_UP, xy[last], xy[last + 1], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Measures and lays the view out at the given size, as a screen would. */
    public static void layout(View view, int width, int height) {
        // EXACTLY makes the view take the whole size whatever its layout parameters ask.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** Installs an app with a launcher activity. */
    public static void install(String packageName, String label, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        // The package alone is not launchable; the resolve info below makes MAIN/LAUNCHER queries
        // list it, with the activity packageName + ".Main".
        shadowOf(app().getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.nonLocalizedLabel = label;
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = packageName;
        launcher.activityInfo.name = packageName + ".Main";
        launcher.activityInfo.applicationInfo = info.applicationInfo;
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(main, launcher);
    }

    /** Idles the main looper until the condition holds, while background work goes on. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 seconds. Each round idles the main looper, so
        // results that background threads post there get delivered.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle and check; the test fails if the condition still does not hold.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** How many times the tag logged a message that contains the text. */
    public static long logged(String tag, String text) {
        // Counts messages that contain the text, not ones equal to it.
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(text)).count();
    }
}
