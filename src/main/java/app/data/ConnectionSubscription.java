package app.data;

/**
 * A push subscription of a connection, as the connection overview shows it: its id, its request
 * and whether its alerts are paused for today.
 */
public interface ConnectionSubscription extends Connection2 {

    String getId();

    boolean isPausedToday();
}
