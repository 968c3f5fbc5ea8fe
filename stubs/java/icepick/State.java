// Stand-in for the icepick library (frankiesardo/icepick, not served here): the annotation that
// marks a field to keep across recreation. Written from its callers in co/tallato/use_tickets.
package icepick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface State {
    Class<? extends Bundler> value() default Bundler.class;
}
