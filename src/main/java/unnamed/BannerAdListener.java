package unnamed;

/**
 * A listener to be notified of banner ad related events.
 */
@Deprecated
public interface BannerAdListener {
    /**
     * Called when an ad fails to load.
     */
    public void onFailedToReceiveAd(MediationBannerAdapter<?, ?> p0,
                                    AdEnums.AdErrorCode p1);
}
