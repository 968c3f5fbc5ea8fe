/*
 * Keeps the current navigation connection in the active store and, when it changes, sets up push
 * subscriptions and reminders for the new one. setConnection compares the given connection with
 * the store's first entry. On a change from an existing connection, it cancels active-connection
 * alerts and prefetches data for the old connection before storing the new one, because both
 * helpers read the current connection from the store. It then subscribes the new connection for
 * push when needsAlert allows and no matching checksum is stored. Finally it schedules an
 * automatic reminder when the config flag is on.
 */
package app.navigation;

import android.content.Context;

import app.hci.HciUtils;
import app.config.AppConfig;
import app.config.ConfigStore;
import app.data.Connection;
import app.data.SubscriptionDetails;
import app.data.TrainPart;
import app.connection.request.JourneyRequest;
import app.favorite.ActiveStore;
import app.favorite.StoreRegistry;
import app.favorite.HistoryStore;
import app.http.HttpRequest;
import app.hci.request.AppSupport;
import app.push.abo.BatchSyncTask;
import app.push.abo.PushSyncCallback;
import app.alert.AlertManager;
import app.notification.alert.AlertSettings;
import app.alert.storage.ConnectionAlertStorage;
import app.alert.storage.PushAlertStorage;
import app.util.AppUtils;

import de.talnolor.data.TalnolorDataTypes;

import java.util.Objects;

public class ConnectionAlertManager {

    public final Context context;

    public final ActiveStore connectionSource;

    public ConnectionAlertManager(Context context) {
        this.context = context;
        this.connectionSource = StoreRegistry.getActive();
    }

    /**
     * connectionRequestId may be null: needsAlert then returns false and no push subscription is
     * made, but the entry is still stored.
     */
    public void setConnection(Connection connection, JourneyRequest connectionRequestId) {
        if (connection == null) throw new IllegalArgumentException("provided connection must not be null!");

        Connection currentConnection = getCurrentConnection();
        // A null current connection counts as a change, so the first connection still gets
        // subscriptions and reminders, while the cleanup step below is skipped.
        boolean handleConnectionChange = !connection.equals(currentConnection);

        if (currentConnection != null && handleConnectionChange) {
            cancelConnectionAlerts();
            prefetchConnectionData();
        }

        // Stored on every call, even when the connection is unchanged; the cleanup above must run
        // first because it reads the previous connection through getCurrentConnection.
        connectionSource.storeEntry(new HistoryStore.EntryParts(connectionRequestId, connection, null));

        if (handleConnectionChange) {
            if (needsAlert(connection, connectionRequestId)) {
                String checksum = HciUtils.computeChecksum(connection, TalnolorDataTypes.ConnectionChecksumType.ANYDAY);
                boolean exists;
                // The stored checksums are read under the PushAlertStorage class lock, and a
                // connection whose ANYDAY checksum is already present is not subscribed again.
                synchronized (PushAlertStorage.class) {
                    exists = PushAlertStorage.getStoredChecksums(context).contains(checksum);
                }

                if (!exists) {
                    SubscriptionDetails abo = AppSupport.createConnectionSubscription(context, connection, connectionRequestId, true);

                    // A null subscription shows the subscription error, and nothing is synced.
                    if (abo == null) {
                        AppUtils.showSubscriptionError(context, true);
                    } else {
                        // Marked primary before syncing, which is what later lets
                        // prefetchConnectionData sync this subscription.
                        abo.setPrimary(true);

                        BatchSyncTask task = new BatchSyncTask(context, new HttpRequest(context));
                        // The sync result is dropped, since NoOpCallback does nothing on start,
                        // success or error.
                        task.start(abo, new NoOpCallback(this));
                    }
                }
            }

            // Auto reminders stay off unless this config key is true.
            boolean shouldSetAutoReminder = ConfigStore.instance.getBoolean("NAVIGATION_WITH_AUTO_REMINDERS", false);
            if (shouldSetAutoReminder) {
                AlertManager alertManager = AlertManager.getInstance(context);
                AlertSettings existingAlert;
                synchronized (alertManager) {
                    ConnectionAlertStorage alertStore = alertManager.alertStore;
                    Objects.requireNonNull(alertStore);
                    existingAlert = alertStore.loadAlert(connection.getId());
                }
                // A reminder is added only when none is stored for this connection id and the
                // connection is not a single TrainPart section. For example, a one-section train
                // journey gets none, while a two-section journey does.
                shouldSetAutoReminder = existingAlert == null && (connection.getSectionCount() != 1 || !(connection.getSection(0) instanceof TrainPart));
            }
            if (shouldSetAutoReminder) {
                AlertSettings autoReminder = AlertSettings.fromContext(context, connection, connectionRequestId, AlertSettings.ReminderType.ACTIVE_CONNECTION_ALERT);
                AlertManager.getInstance(context).scheduleAlert(autoReminder, true, true, false);
            }
        }

    }

    /**
     * Returns true only when push flag 1 is set, a request is given, no stored subscription
     * matches the connection and at least one section is not a TrainPart. Three TrainPart sections
     * give false; adding one non-TrainPart section gives true.
     */
    public boolean needsAlert(Connection connection, JourneyRequest connectionRequestId) {
        if (!AppConfig.instance2.isPushFlagSet(1)) {
            return false;
        }

        if (connectionRequestId == null) {
            return false;
        }

        if (PushAlertStorage.findIdByChecksum(context, connection) != null) {
            return false;
        }

        boolean needsAlert = false;
        for (int i = 0; i < connection.getSectionCount(); i++) {
            // Once a non-train section is seen the value stays true, but the loop still runs over
            // every section.
            needsAlert = needsAlert || !(connection.getSection(i) instanceof TrainPart);
        }

        return needsAlert;
    }

    /**
     * Works on the connection currently stored, so setConnection calls it before replacing the
     * entry. If there is no connection, no matching id or no stored subscription, it returns
     * silently.
     */
    public final void prefetchConnectionData() {
        Connection connection = getCurrentConnection();
        if (connection == null) return;

        String checksum = PushAlertStorage.findIdByChecksum(context, connection);
        if (checksum == null) return;

        SubscriptionDetails alert = PushAlertStorage.loadAlert(context, checksum);
        if (alert == null) return;

        if (alert.isPrimary()) {
            // Fire-and-forget sync of this one subscription; every callback method is empty, so
            // failures go unreported.
            AppSupport.createMapCache(context, new HttpRequest(context)).syncSingleAsync(checksum, new PushSyncCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(CharSequence s) {
                }
            });
        }

    }

    /**
     * Removes the journeys of every ACTIVE_CONNECTION_ALERT entry, whichever connection it belongs
     * to. Each removal holds the manager lock, but getAlerts is read outside it.
     */
    public final void cancelConnectionAlerts() {
        AlertManager alertManager = AlertManager.getInstance(context);
        for (AlertSettings alert : alertManager.getAlerts()) {
            if (alert.reminderType == AlertSettings.ReminderType.ACTIVE_CONNECTION_ALERT) {
                synchronized (alertManager) {
                    alertManager.removeAlerts(alert.journey);
                }
            }
        }

    }

    /**
     * Calls first() twice and returns null for an empty store; otherwise it casts the stored value
     * to Connection.
     */
    public Connection getCurrentConnection() {
        return connectionSource.first() != null
                ? (Connection) connectionSource.first().value()
                : null;
    }
}
