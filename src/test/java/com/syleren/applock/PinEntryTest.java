/*
 * Robolectric tests of PIN entry: each screen shows its dialog on creation, keys are pressed in
 * that dialog's view, and the next started activity shows where the PIN led. Saved state is
 * checked through LockedAppStore and the shared preferences.
 */
package com.syleren.applock;

import android.app.Activity;
import android.view.View;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.LockedAppStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PinEntryTest {

    private Activity screen;

    private View open(Class<? extends Activity> screenClass, Intent intent) {
        screen = Robolectric.buildActivity(screenClass, intent).setup().get();
        // Both PIN activities show their dialog from onCreate, so the latest dialog belongs to
        // this screen.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private Intent next() {
        // Read from the screen last opened, since open() replaces it.
        return shadowOf(screen).getNextStartedActivity();
    }

    private TextView title(View dialog) {
        return (TextView) dialog.findViewById(R.id.tvTitleAppLock);
    }

    private void assertError(View dialog) {
        assertEquals(Ui.app().getString(R.string.error_password), title(dialog).getText().toString());
        // A wrong PIN turns the title red as well as changing its text.
        assertEquals(Ui.app().getColor(R.color.red_700), title(dialog).getCurrentTextColor());
    }

    @Test
    public void firstPinIsSetAndConfirmed() {
        View entry = open(PinActivity_.class, null);
        Ui.type(entry, "2580");
        Intent confirm = next();
        // With nothing saved, the first PIN is not stored yet but forwarded to the confirmation
        // screen.
        assertEquals(PinConfirmActivity_.class.getName(), confirm.getComponent().getClassName());

        View confirmation = open(PinConfirmActivity_.class, confirm);
        assertEquals(Ui.app().getString(R.string.re_enter_password), title(confirmation).getText().toString());
        Ui.type(confirmation, "2580");
        assertEquals(MainActivity_.class.getName(), next().getComponent().getClassName());
        assertEquals("2580", new LockedAppStore().getPassword(Ui.app()));
        assertEquals(1, Ui.prefs().getInt("lock", 0));
        // A matching confirmation saves the PIN, sets lock to 1 and sets first_run.
        assertTrue(Ui.prefs().getBoolean("first_run", false));
    }

    @Test
    public void aDifferentConfirmationGoesBackToTheEntry() {
        View confirmation = open(PinConfirmActivity_.class, new Intent().putExtra("pin", "2580"));
        Ui.type(confirmation, "1111");
        assertError(confirmation);
        assertEquals(PinActivity_.class.getName(), next().getComponent().getClassName());
        // A mismatch stores neither PIN.
        assertFalse(Ui.prefs().contains("password"));
    }

    private void savePin(int lock) {
        new LockedAppStore().savePassword(Ui.app(), "2580");
        Ui.prefs().edit().putBoolean("first_run", true).putInt("lock", lock).commit();
    }

    @Test
    public void laterStartChecksThePin() {
        savePin(1);
        View entry = open(PinActivity_.class, null);
        Ui.type(entry, "1111");
        assertError(entry);
        // A wrong PIN keeps the user on the entry screen.
        assertNull(next());
        Ui.type(entry, "1112");
        assertEquals(0, Ui.logged("Ads", "not ready"));
        Ui.type(entry, "1113");
        // The ad message is logged on the third wrong PIN, not the second.
        assertEquals(1, Ui.logged("Ads", "not ready"));

        // 2, 5, 9, backspace, 8, 0
        Ui.type(entry, "259");
        entry.findViewById(R.id.imgBackSpace).performClick();
        Ui.type(entry, "80");
        // What remains is 2580, the saved PIN, so the main screen opens.
        assertEquals(MainActivity_.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void timePinOpensTheApp() throws InterruptedException {
        savePin(3);
        View entry = open(PinActivity_.class, null);
        // With lock set to 3, the value from Ui.timePin() is accepted instead of the saved 2580.
        Ui.type(entry, Ui.timePin());
        assertEquals(MainActivity_.class.getName(), next().getComponent().getClassName());
    }
}
