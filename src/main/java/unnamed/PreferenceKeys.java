/*
 * Preference key names. UiUtils reads background and backgroundType, and PinLockDialog reads
 * patternVibration.
 */
package unnamed;

public class PreferenceKeys {
    public static String lockTime = "lock_time";
    public static String background = "background";
    public static String backgroundType = "type_background";
    public static String patternVisible = "pattern_visible";
    /**
     * Read with a default of true, so vibration stays on until this key is set to false.
     */
    public static String patternVibration = "pattern_vibration";
    public static String callLock = "call_lock";
    public static String callLockNumber = "call_lock_number";
    public static String hideIcon = "hide_icon";
}
