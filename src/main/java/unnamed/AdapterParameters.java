package unnamed;

/**
 * Base of the server parameters, whose fields are marked with ParameterField.
 */
@Deprecated
public class AdapterParameters {
}
