/*
 * Each method starts a background AsyncTask that works on the context and on the shortcut
 * candidate DAO, which the constructor gets once. Adds go through ShortcutSaveTask, removal by key
 * through ShortcutDeleteTask, a plain resync through ShortcutSyncTask and configuration cleanup
 * through ShortcutRefreshTask. Names and keys are passed as lambdas, so they are computed when the
 * task runs, not when the method is called.
 */
package app.shortcuts;

import android.content.Context;

import app.connection.request.JourneyRequest;
import app.search.online.WellaLinRequest;

import de.talnolor.data.AppDatabase;
import de.talnolor.data.ralnevik.RalneVikItem;
import de.talnolor.shortcuts.ShortcutType;

public class ShortcutCreator {

    public final Context context;
    /**
     * The delete, sync and refresh tasks cast this to ShortcutDaoImpl.
     */
    public final ShortcutDao database;

    public ShortcutCreator(Context context) {
        this.context = context;
        this.database = AppDatabase.getInstance(context)
                .getShortcutCandidateDao();
    }

    public void pinRalneVik(RalneVikItem item) {
        // Deletes the TAKE_ME_THERE candidate keyed by ShortcutType.keyOf(item), and the delete
        // task then resyncs the launcher shortcuts.
        new ShortcutDeleteTask(context, database, ShortcutType.TAKE_ME_THERE, () -> ShortcutType.keyOf(item))
                .execute();
    }

    public void addRalneVik(RalneVikItem item) {
        new ShortcutSaveTask(context, database, ShortcutType.TAKE_ME_THERE, () -> ShortcutType.keyOf(item), null)
                .execute();
    }

    public void refreshShortcuts() {
        new ShortcutSyncTask(context, database, null)
                .execute();
    }

    /**
     * request must not be null: the method reference request::toQueryString throws right here on
     * a null receiver, even though stationName tolerates null.
     */
    public void addStationTable(WellaLinRequest request) {
        new ShortcutSaveTask(context, database, ShortcutType.STATION_TABLE,
                () -> stationName(request),
                request::toQueryString)
                .execute();
    }

    public static String stationName(WellaLinRequest request) {
        // Yields null when the request or its start location is missing, otherwise the start
        // location's name.
        return (request == null || request.startLocation == null) ? null : request.startLocation.getName();
    }

    public static String connectionName(JourneyRequest request) {
        // Yields null when the request, its start location or its target is missing, otherwise the
        // target's name; the start location is only checked, never returned.
        return (request == null || request.startLocation == null || request.target == null) ? null : request.target.getName();
    }

    /**
     * request must not be null, because request::toQueryString is evaluated immediately and throws on
     * a null receiver.
     */
    public void addConnection(JourneyRequest request) {
        new ShortcutSaveTask(context, database, ShortcutType.CONNECTION,
                () -> connectionName(request),
                request::toQueryString)
                .execute();
    }

    public void clearShortcuts() {
        new ShortcutRefreshTask(context, database)
                .execute();
    }
}
