package app.connection.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the named actions of action buttons.
 */
public class ActionTarget {
    public Function1<String, Unit> actionCallback;
}
