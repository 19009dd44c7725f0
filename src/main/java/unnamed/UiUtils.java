/*
 * Static helpers for the lock screens: red error text on a TextView, a background for a view
 * chosen by preferences, and a check whether a named service is running.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.syleren.applock.R;

import java.io.IOException;
import java.util.List;

public class UiUtils {
    public static void setErrorText(Context context, TextView errorTextView, String value) {
        errorTextView.setTextColor(ContextCompat.getColor(context, R.color.red_700));
        errorTextView.setText(value);
    }

    public static void applyBackground(SharedPreferences prefs, Context context, View view) {
        // Both values fall back to built-in defaults when unset: a color int and type 2, which
        // paints that color.
        int background = prefs.getInt(PreferenceKeys.background, -12425841);
        int backgroundType = prefs.getInt(PreferenceKeys.backgroundType, 2);

        // Type 1 treats the stored int as a MediaStore thumbnail id, appends it to the external
        // thumbnails URI, and loads that image as the background bitmap.
        if (backgroundType == 1) {
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(
                        context.getContentResolver(),
                        Uri.withAppendedPath(
                                MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                                background + ""));
            } catch (IOException e) {
                // A failed load is only logged, and the view keeps its current background.
                e.printStackTrace();
            }

            if (bitmap != null) {
                BitmapDrawable ob = new BitmapDrawable(context.getResources(), bitmap);
                view.setBackgroundDrawable(ob);
            }
        } else {
            // Any type other than 1 uses the stored int directly as an ARGB color.
            view.setBackgroundColor(background);
        }
    }

    public static boolean isServiceRunning(String serviceClassName, Context context) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // On newer platform versions getRunningServices may list only the caller's own services,
        // so this check effectively covers this app's services.
        final List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);

        for (ActivityManager.RunningServiceInfo runningServiceInfo : services) {
            // Matches on the fully qualified class name, such as the value returned by
            // Class.getName().
            if (serviceClassName.equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
