/*
 * Creates the list entry node that wraps one data object.
 */
package app.push.subscription.ui;

public interface SubscriptionFactory<T> {
    SubscriptionItem<T> create(T data);
}
