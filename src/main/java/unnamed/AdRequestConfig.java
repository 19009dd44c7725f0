package unnamed;

import android.location.Location;

import java.util.Date;
import java.util.Set;

/**
 * Simple class that contains data for AdNetwork target parameters
 */
@Deprecated
public class AdRequestConfig {

    /**
     * The user's birthday, if known.
     */
    private final Date birthday;

    /**
     * The user's gender, if known.
     */
    private final AdEnums.AdGender gender;

    /**
     * A set of keywords for this request.
     */
    private final Set<String> keywords;

    /**
     * True if the device is a test device, false otherwise.
     */
    private final boolean testDevice;

    /**
     * The location to be used for targeting advertisements.
     */
    private final Location location;

    /**
     * Fields are stored as given, with no null checks or copying; the caller keeps ownership of
     * the keywords set and the location.
     */
    public AdRequestConfig(Date birthday, AdEnums.AdGender gender, Set<String> keywords,
            boolean testDevice, Location location) {
        this.birthday = birthday;
        this.gender = gender;
        this.keywords = keywords;
        this.testDevice = testDevice;
        this.location = location;
    }
}
