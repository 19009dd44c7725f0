package unnamed;

/**
 * Handed to a custom event interstitial with its request.
 */
@Deprecated
public interface CustomEventInterstitialListener {
}
