/* Stand-in for the maker's Gson fork (not served): the field's default as JSON text. With
 * GsonBuilder.excludeDefaultValues() a field holding it is left out of the written JSON. */
package de.talnolor.gson.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DefaultValue {
    String value();
}
