package lib.app.push.store;

/**
 * The counts of push events (TOTAL_EVENT_COUNT and TOTAL_NEW_EVENT_COUNT in the "push"
 * preferences, which app.alert.storage.PushAlertStorage writes). Readers of the counts hold this
 * class's monitor.
 */
public final class PushEventCounter {

    private PushEventCounter() {
    }
}
