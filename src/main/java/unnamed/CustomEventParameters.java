/*
 * Server values for CustomEventAdapter: className picks the class to create, label keys the
 * extras, and parameter is optional.
 */
package unnamed;

public final class CustomEventParameters extends AdapterParameters {
    @ParameterField(name = "label", required = true)
    public String label;
    @ParameterField(name = "class_name", required = true)
    public String className;
    @ParameterField(name = "parameter", required = false)
    public String parameter = null;
}
