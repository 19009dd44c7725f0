/*
 * Checks LockedAppStore against the shared preferences: an empty store, adding and removing
 * locked-app entries, and reading back the password.
 */
package unnamed;

import android.content.Context;

import com.syleren.applock.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LockedAppStoreTest {
    private final LockedAppStore store = new LockedAppStore();
    private final Context context = Ui.app();

    @Test
    public void anEmptyStoreHasNoAppsAndNoPassword() {
        assertNull(store.getLockedApps(context));
        assertEquals("", store.getPassword(context));
        // Removing from an empty store must not create the locked_app key.
        store.removeLockedApp(context, "com.example.alpha", "0");
        assertFalse(Ui.prefs().contains("locked_app"));
    }

    @Test
    public void entriesAreAddedAndRemovedByPackageAndKind() {
        store.addLockedApp(context, "com.example.alpha", "0");
        store.addLockedApp(context, "com.example.alpha", "1");
        store.addLockedApp(context, "com.example.mango", "0");
        store.removeLockedApp(context, "com.example.alpha", "0");
        // Entries are package<--->kind strings, and removal matches both parts. So alpha with kind
        // 1 survives, and the remaining entries keep the order they were added in.
        assertEquals(Arrays.asList("com.example.alpha<--->1", "com.example.mango<--->0"), store.getLockedApps(context));
    }

    @Test
    public void theSavedPasswordIsReadBack() {
        store.savePassword(context, "2580");
        assertEquals("2580", store.getPassword(context));
    }
}
