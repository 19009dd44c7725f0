package unnamed;

/**
 * Targeting and error values of the mediation API.
 */
@Deprecated
public final class AdEnums {

    public enum AdGender {
        UNKNOWN,
        MALE,
        FEMALE
    }

    public enum AdErrorCode {
        NO_FILL,
        INVALID_REQUEST,
        NETWORK_ERROR,
        INTERNAL_ERROR
    }
}
