package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the server parameter that fills a field of AdapterParameters.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ParameterField {
    /**
     * Runtime retention lets this be read from fields by reflection; name is the parameter's key.
     */
    String name();

    /**
     * A field is required unless it is marked required = false.
     */
    boolean required() default true;
}
