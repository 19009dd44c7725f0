package unnamed;

/**
 * Handed to a custom event banner with its request.
 */
@Deprecated
public interface CustomEventBannerListener {
}
