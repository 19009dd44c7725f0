/*
 * Returns the API level: 3 for releases whose name starts with "1.5", and SDK_INT read inside a
 * nested class for all other releases.
 */
package unnamed;

import android.os.Build;

public class SdkVersion {

    public static int getSdkVersion() {
        if (Build.VERSION.RELEASE.startsWith("1.5")) {
            return 3;
        } else {
            return SdkVersionHolder.getSdkInt();
        }
    }

    /**
     * SDK_INT appeared after 1.5, so reading it stays in a class that 1.5 never loads.
     */
    private static class SdkVersionHolder {
        private static int getSdkInt() {
            return Build.VERSION.SDK_INT;
        }
    }
}
