package unnamed;

/**
 * Base interface that each adapter has to support.
 */
@Deprecated
public interface MediationAdapter<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS extends
        AdapterParameters> {
    /**
     * Returns the class of the additional parameters.
     */
    Class<ADDITIONAL_PARAMETERS> getAdditionalParametersClass();

    /**
     * Returns the class of the server parameters.
     */
    Class<SERVER_PARAMETERS> getServerParametersClass();

    /**
     * Releases what the adapter allocated for its requests.
     */
    void destroy();
}
