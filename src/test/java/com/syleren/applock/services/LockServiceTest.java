/*
 * Drives the lock service end to end. Each test stores a password and a locked app, picks the lock
 * kind in the shared preferences, and fakes usage stats so that app looks to be in front. It then
 * creates the service, waits for its dialog and answers it with taps, a drag or the time PIN until
 * the dialog closes.
 */
package com.syleren.applock.services;

import android.app.Dialog;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.syleren.applock.R;
import com.syleren.applock.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import unnamed.LockedAppStore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {
    private static final String APP = "com.example.alpha";
    private ServiceController<AppServices> controller;
    /**
     * Starts a minute back and only grows, so each foreground call records a later last-used time
     * than any call before it.
     */
    private long lastUsed = System.currentTimeMillis() - 60000;

    /** Makes the app the last one used, as the usage stats tell it. */
    private void foreground(String packageName) {
        lastUsed += 1000;
        UsageStatsManager usage = (UsageStatsManager) Ui.app().getSystemService(Context.USAGE_STATS_SERVICE);
        // Each stat spans the second before lastUsed; the first call, for example, covers 60 to 59
        // seconds ago.
        shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_DAILY, UsageStatsBuilder.newBuilder()
                .setPackageName(packageName).setFirstTimeStamp(lastUsed - 1000).setLastTimeStamp(lastUsed)
                .setLastTimeUsed(lastUsed).build());
    }

    /** Locks APP the given way, brings it to the foreground and waits for the lock screen. */
    private Dialog lock(int lockType, String fake) throws InterruptedException {
        // The pattern kind, type 2, gets 1235 and the others get the PIN 2580; all of this is
        // stored before the service is created.
        new LockedAppStore().savePassword(Ui.app(), lockType == 2 ? "1235" : "2580");
        new LockedAppStore().addLockedApp(Ui.app(), APP, fake);
        Ui.prefs().edit().putInt("lock", lockType).commit();
        foreground(APP);
        controller = Robolectric.buildService(AppServices.class).create();
        return shown();
    }

    private Dialog shown() throws InterruptedException {
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Laid out by hand at 480 by 800 so the views have real sizes; the pattern test takes its
        // touch points from the view's width.
        Ui.layout(dialog.getWindow().getDecorView(), 480, 800);
        return dialog;
    }

    /** Goes home, waits for the lock screen to close, then opens APP again and waits for the new one. */
    private Dialog leaveAndReturn(Dialog first) throws InterruptedException {
        foreground("com.example.home");
        // Waiting for the first dialog to close keeps shown() from returning that same dialog
        // again.
        Ui.waitFor(() -> !first.isShowing());
        foreground(APP);
        return shown();
    }

    private void assertTitle(Dialog dialog, int text) {
        assertEquals(Ui.app().getString(text), ((TextView) dialog.findViewById(R.id.tvTitleAppLock)).getText().toString());
    }

    @After
    public void stopService() {
        if (controller != null) {
            controller.destroy();
        }
    }

    @Test
    public void pinLockScreenCoversTheLockedApp() throws InterruptedException {
        Dialog dialog = leaveAndReturn(lock(1, "0"));
        View pad = dialog.getWindow().getDecorView();
        Ui.type(pad, "1111");
        assertTitle(dialog, R.string.error_password);
        Ui.type(pad, "1112");
        // None after two wrong PINs, one after the third: the third wrong entry, not the second,
        // is what leads to an ad show that logs not ready.
        assertEquals(0, Ui.logged("Ads", "not ready"));
        Ui.type(pad, "1113");
        assertEquals(1, Ui.logged("Ads", "not ready"));
        Ui.type(pad, "2580");
        Ui.waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void digitsTypedBeforeLeavingAreForgotten() throws InterruptedException {
        Dialog first = lock(1, "0");
        // These two digits must not carry over into the new screen, or 2580 below would not unlock
        // it.
        Ui.type(first.getWindow().getDecorView(), "25");
        Dialog dialog = leaveAndReturn(first);
        Ui.type(dialog.getWindow().getDecorView(), "2580");
        Ui.waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void patternLockScreenTakesTheSavedPattern() throws InterruptedException {
        Dialog dialog = lock(2, "0");
        View pattern = dialog.findViewById(R.id.lockView);
        float c = pattern.getWidth() / 6f;
        // c is a sixth of the width, so c, 3c and 5c are the centres of a 3 by 3 grid; this drag
        // runs down the left column.
        Ui.drag(pattern, c, c, c, 3 * c, c, 5 * c);
        assertTitle(dialog, R.string.error_pattern);
        // Top row left to right, then the centre: numbering the cells 1 to 9 row by row, that is
        // 1, 2, 3, 5, the saved pattern.
        Ui.drag(pattern, c, c, 3 * c, c, 5 * c, c, 3 * c, 3 * c);
        Ui.waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void timeLockScreenTakesTheTime() throws InterruptedException {
        Dialog dialog = lock(3, "0");
        Ui.type(dialog.getWindow().getDecorView(), Ui.timePin());
        Ui.waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void fakeCrashNamesTheAppAndClosesOnOk() throws InterruptedException {
        Ui.install(APP, "Alpha", false);
        // With fake set to 1, the service shows a crash AlertDialog built from the label installed
        // above instead of a lock screen.
        AlertDialog dialog = (AlertDialog) lock(1, "1");
        assertEquals("Unfortunately, Alpha has stopped.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Ui.waitFor(() -> !dialog.isShowing());
    }
}
