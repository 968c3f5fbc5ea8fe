/* Stand-in for the maker's Gson fork (not served): the field marker that the fork reads; the
 * de.talnolor.gson stand-in hands serialization on to com.google.gson. */
package de.talnolor.gson.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Expose {
    boolean serialize() default true;

    boolean deserialize() default true;
}
