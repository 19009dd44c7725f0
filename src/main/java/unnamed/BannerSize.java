package unnamed;

/**
 * The size of a requested banner.
 */
@Deprecated
public final class BannerSize {
}
