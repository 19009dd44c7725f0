/*
 * Robolectric tests of the main screen. start() builds MainActivity_ and waits until the progress
 * bar is gone; rows() then reads the list's text, header titles included, and count() the
 * locked-to-listed counter. Lock state is checked both on screen and through LockedAppStore.
 */
package com.syleren.applock;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.syleren.applock.services.AppServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.LockedAppStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall screen lets every row be laid out at once; rows() only sees children the RecyclerView
 * has created.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class MainScreenTest {
    private ActivityController<MainActivity_> controller;
    private MainActivity_ activity;

    private void installApps() {
        Ui.install("com.example.zeta", "Zeta", false);
        Ui.install("com.example.alpha", "alpha", false);
        Ui.install("com.example.mango", "Mango", false);
        Ui.install("com.android.settings", "Settings", true);
        Ui.install("com.android.camera", "Camera", true);
    }

    private void start() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity_.class).setup();
        activity = controller.get();
        Ui.waitFor(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
    }

    private RecyclerView list(int id) {
        // Lets pending main-looper work, such as posted list updates, run before the views are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View view = activity.findViewById(id);
        // The id may name the list itself or a container whose first child is the list.
        return (RecyclerView) (view instanceof RecyclerView ? view : ((ViewGroup) view).getChildAt(0));
    }

    /** The rows the app list shows: header titles and app names. */
    private List<String> rows() {
        RecyclerView list = list(R.id.recyclerViewMain);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = (TextView) (row instanceof TextView ? row : row.findViewById(R.id.applicationName));
            rows.add(text.getText().toString());
        }
        return rows;
    }

    private View row(String name) {
        RecyclerView list = list(R.id.recyclerViewMain);
        // Children are in the same order as rows(), so the index of the name picks its view.
        return list.getChildAt(rows().indexOf(name));
    }

    private String count() {
        return ((TextView) activity.findViewById(R.id.tvIndexAppsLock)).getText().toString();
    }

    private List<String> stored() {
        List<String> apps = new LockedAppStore().getLockedApps(activity);
        // A null from the store becomes an empty list so assertions can compare with emptyList().
        return apps == null ? Collections.<String>emptyList() : apps;
    }

    @Test
    public void listsUserThenSystemAppsSortedByLabel() throws InterruptedException {
        installApps();
        start();
        // alpha comes before Mango, so labels are compared ignoring case; by plain character codes
        // it would sort last.
        assertEquals(Arrays.asList("User apps", "alpha", "Mango", "Zeta", "System apps", "Camera", "Settings"), rows());
        // Headers are not counted: none of the five apps is locked yet.
        assertEquals("0/5", count());
    }

    @Test
    public void leavingWhileTheAppsLoadDoesNotCrash() {
        installApps();
        List<Runnable> loads = new ArrayList<>();
        // Background tasks are collected instead of run, so the loads can only finish after the
        // activity is gone.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        controller = Robolectric.buildActivity(MainActivity_.class).setup();
        controller.pause().stop().destroy();
        loads.forEach(Runnable::run);
        // Running the collected loads and idling the looper delivers their results to the
        // destroyed activity; the test passes if nothing throws.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tappingARowLocksAndUnlocksTheApp() throws InterruptedException {
        installApps();
        start();
        row("Mango").findViewById(R.id.llMain).performClick();
        // A tap stores the package with the suffix 0, while the cover in
        // theCoverUnderARowFakesTheCrash stores suffix 1; a second tap removes the entry.
        assertEquals(Collections.singletonList("com.example.mango<--->0"), stored());
        assertTrue(((SwitchCompat) row("Mango").findViewById(R.id.switchView)).isChecked());
        assertEquals("1/5", count());

        row("Mango").findViewById(R.id.llMain).performClick();
        assertEquals(Collections.emptyList(), stored());
        assertFalse(((SwitchCompat) row("Mango").findViewById(R.id.switchView)).isChecked());
        assertEquals("0/5", count());
    }

    /** Swipes the row open, then taps the cover it reveals. */
    private void fakeFromCover(View row) {
        float w = row.getWidth(), y = row.getHeight() / 2f;
        // Moves from w-10 to 10, w-20 leftwards and far past a third of the width, so the row must
        // settle fully open at -w rather than where the finger stopped.
        Ui.drag(row, w - 10, y, w * 0.6f, y, 10, y);
        assertEquals(-w, row.findViewById(R.id.llMain).getTranslationX(), 0.5f);
        Ui.drag(row, w / 2, y);
        // The cover's action also closes the row, so a second call starts from closed again.
        assertEquals(0f, row.findViewById(R.id.llMain).getTranslationX(), 0.5f);
    }

    @Test
    public void theCoverUnderARowFakesTheCrash() throws InterruptedException {
        installApps();
        start();
        fakeFromCover(row("alpha"));
        assertEquals(Collections.singletonList("com.example.alpha<--->1"), stored());
        assertEquals(View.VISIBLE, row("alpha").findViewById(R.id.imgFake).getVisibility());

        // The cover toggles: a second use removes the entry and hides the marker.
        fakeFromCover(row("alpha"));
        assertEquals(Collections.emptyList(), stored());
        assertEquals(View.GONE, row("alpha").findViewById(R.id.imgFake).getVisibility());
    }

    @Test
    public void searchNarrowsTheList() throws InterruptedException {
        installApps();
        start();
        ((EditText) activity.findViewById(R.id.etSearch)).setText("ma");
        // Only Mango is left, with no header rows; it matches "ma" although it starts with a
        // capital, so the search ignores case.
        Ui.waitFor(() -> rows().equals(Collections.singletonList("Mango")));
        ((EditText) activity.findViewById(R.id.etSearch)).setText("");
        Ui.waitFor(() -> rows().size() == 7);
    }

    @Test
    public void lockStatusFollowsUsageAccess() throws InterruptedException {
        installApps();
        AppOpsManager appOps = (AppOpsManager) Ui.app().getSystemService(Context.APP_OPS_SERVICE);
        int uid = Ui.app().getApplicationInfo().uid;
        // Usage access is denied before the activity starts, so the first status check sees it
        // off.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, Ui.app().getPackageName(), AppOpsManager.MODE_IGNORED);
        start();
        TextView status = (TextView) activity.findViewById(R.id.tvStatusLock);
        assertEquals(Ui.app().getString(R.string.lock_off), status.getText().toString());
        // The default is the opposite of the expected value, so a missing key fails as well.
        assertFalse(Ui.prefs().getBoolean("status", true));
        Intent stopped = shadowOf(Ui.app()).getNextStoppedService();
        assertEquals(AppServices.class.getName(), stopped.getComponent().getClassName());

        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, Ui.app().getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Cleared so the assertion below sees the service started on resume, not one started
        // earlier.
        shadowOf(Ui.app()).clearStartedServices();
        controller.pause().resume();
        assertEquals(Ui.app().getString(R.string.lock_on), status.getText().toString());
        assertTrue(Ui.prefs().getBoolean("status", false));
        assertEquals(AppServices.class.getName(), shadowOf(Ui.app()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void theDrawerOpensTheHelpPager() throws InterruptedException {
        start();
        // Clicks the second drawer child and expects the started intent to open a pager with three
        // pages.
        list(R.id.drawerList).getChildAt(1).performClick();
        Intent help = shadowOf(activity).getNextStartedActivity();
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, help).setup().get();
        assertEquals(3, ((ViewPager) pager.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void openingTheAppListSendsAScreenView() throws InterruptedException {
        start();
        // Exactly one, so a second screen view sent while the screen is set up would fail the
        // test.
        assertEquals(1, Ui.logged("Tracker", "screenview: MainActivity_"));
    }
}
