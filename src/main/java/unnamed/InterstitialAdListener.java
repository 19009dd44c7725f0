package unnamed;

/**
 * A listener to be notified of interstitial ad related events.
 */
@Deprecated
public interface InterstitialAdListener {
    /**
     * Called when an ad fails to load.
     */
    public void onFailedToReceiveAd(MediationInterstitialAdapter<?, ?> paramInterstitialAdapter,
                                    AdEnums.AdErrorCode paramAdErrorCode);
}
