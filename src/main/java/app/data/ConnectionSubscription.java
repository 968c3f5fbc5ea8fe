package app.data;

/**
 * A push subscription of a connection, as the connection overview shows it: its id, its request
 * and whether its alerts are paused for today.
 */
public interface ConnectionSubscription extends SubscriptionDetails {

    String getId();

    boolean isPausedToday();
}
