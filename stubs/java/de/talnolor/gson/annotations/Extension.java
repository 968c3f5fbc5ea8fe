/* Stand-in for the maker's Gson fork (not served): the protocol extensions a field belongs to. It
 * is written and read only when GsonBuilder.setExtension names one of them. */
package de.talnolor.gson.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Extension {
    String[] value();
}
