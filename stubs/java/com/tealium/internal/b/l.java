/* Stand-in for the Tealium tracking library (not served): a message for the listeners of one
 * type; a(listener) hands it to one of them. */
package com.tealium.internal.b;

public abstract class l<T> {

    protected final Class<T> listenerType;

    protected l(Class<T> listenerType) {
        this.listenerType = listenerType;
    }

    public abstract void a(T listener);
}
