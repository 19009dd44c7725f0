/*
 * Keeps the PIN and the list of locked apps in the private SharedPreferences file "MyPreferences".
 * The list is stored under "locked_app" as a Gson JSON string array, and each entry joins a
 * package name and a flag string with "<--->". Adding and removing each read the whole list,
 * change it and write it back with a synchronous commit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LockedAppStore {
    public ArrayList<String> getLockedApps(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        // This stays null when the key was never written, so callers must check for null rather
        // than for an empty list.
        ArrayList<String> lockedApps = null;

        if (prefs.contains("locked_app")) {
            String jsonLockedApps = prefs.getString("locked_app", null);
            Gson gson = new Gson();
            String[] lockedAppArray = gson.fromJson(jsonLockedApps, String[].class);
            List<String> lockedAppList = Arrays.asList(lockedAppArray);
            // The result is copied into an ArrayList because Arrays.asList is fixed-size, and
            // removeLockedApp removes from it.
            lockedApps = new ArrayList<>(lockedAppList);
        }

        return lockedApps;
    }

    public void savePassword(Context context, String password) {
        final SharedPreferences prefs = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString("password", password);
        editor.commit();
    }

    public void addLockedApp(Context context, String appPackage, String fake) {
        List<String> apps = getLockedApps(context);
        if (apps == null) {
            apps = new ArrayList<String>();
        }

        // Duplicates are not checked, so adding the same pair twice stores two entries; for
        // example, package a.b with flag "0" is stored as "a.b<--->0".
        apps.add(appPackage + "<--->" + fake);

        saveLockedApps(context, apps);
    }

    public void saveLockedApps(Context context, List<String> apps) {
        final SharedPreferences prefs = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String locked_apps = gson.toJson(apps);
        editor.putString("locked_app", locked_apps);
        editor.commit();
    }

    public String getPassword(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        if (prefs.contains("password")) {
            // A missing key and a stored value both come back as a String; the method never
            // returns null.
            return prefs.getString("password", "");
        }

        return "";
    }

    public void removeLockedApp(Context context, String pkg, String isFake) {
        ArrayList<String> apps = getLockedApps(context);
        if (apps != null) {
            // List.remove(Object) drops only the first matching entry, and if no list was ever
            // saved, nothing is written.
            apps.remove(pkg + "<--->" + isFake);
            saveLockedApps(context, apps);
        }
    }
}
