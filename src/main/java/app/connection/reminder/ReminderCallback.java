package app.connection.reminder;

/**
 * Told how setting up a reminder for a connection ended.
 */
public interface ReminderCallback {
    void handleResult(boolean success, boolean manualHopOnHopOff);
}
