package unnamed;

import com.google.android.gms.ads.mediation.NetworkExtras;

/**
 * Extra data passed to a mediation adapter.
 */
@Deprecated
public interface MediationExtras extends NetworkExtras {}
