/*
 * AsyncTask that reconciles the ShortcutCandidate table with the launcher's ShortcutManager.
 * syncShortcuts works in a fixed order: it collects pinned app-made ids and purges candidates
 * unused for 60 days that are not pinned. It then loads the candidates behind pinned ids, disables
 * pinned ids that lost their candidate, publishes the top-ranked candidates as dynamic shortcuts,
 * refreshes pinned ones and finally marks which rows are now dynamic. The registered flag written
 * last feeds the +50 bonus in the next ranking, so shortcuts already shown tend to stay.
 */
package app.shortcuts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.PersistableBundle;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.ConfigStore;
import app.data.ConverterUtils;
import app.util.AppUtils;

import de.talnolor.shortcuts.ShortcutCandidate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class ShortcutSyncTask extends AsyncTask<Void, Void, Void> {
    /**
     * Held weakly so a queued task does not keep its context alive; syncShortcuts does nothing
     * once the context is cleared.
     */
    public final WeakReference<Context> contextRef;
    public final ShortcutDao dao;
    /**
     * May be null; when set, onPostExecute finishes it after the background work.
     */
    public final BroadcastReceiver.PendingResult pendingResult;

    public ShortcutSyncTask(Context context, ShortcutDao dao,
                            BroadcastReceiver.PendingResult pendingResult) {
        this.contextRef = new WeakReference<>(context);
        this.dao = dao;
        this.pendingResult = pendingResult;
    }

    @Override
    public Void doInBackground(Void... params) {
        syncShortcuts(null);
        return null;
    }

    public void syncShortcuts(ShortcutCandidate affectedCandidate) {
        // This check repeats here, so every caller stops when the feature is off, not just
        // ShortcutRefreshTask.
        if (!ConfigStore.instance.mainConfig.getBoolean("DYNAMIC_SHORTCUTS_ENABLED", false))
            return;

        Context context = this.contextRef.get();
        if (context != null && Build.VERSION.SDK_INT >= 25) {
            ShortcutManager manager = context.getSystemService(ShortcutManager.class);
            if (manager == null) {
                return;
            }

            // Only pinned shortcuts that carry the dynamic extra set in buildShortcutInfos are
            // managed; pinned shortcuts without it are left alone.
            List<String> managedShortcutIds = manager.getPinnedShortcuts()
                    .stream()
                    .filter(shortcutInfo -> shortcutInfo.getExtras() != null &&
                            shortcutInfo.getExtras().getBoolean("de.talnolor.shortcuts.type.dynamic"))
                    .map(ShortcutInfo::getId)
                    .collect(Collectors.toList());

            // Remove candidates unused for 60 days unless they are still pinned
            ShortcutDaoImpl daoImpl = (ShortcutDaoImpl) this.dao;
            daoImpl.__db.assertNotSuspendingTransaction();
            StringBuilder deleteBuilder = StringUtil.newStringBuilder();
            // lastUsage is in milliseconds, so the 60-day cutoff in seconds is multiplied by 1000.
            // A NULL lastUsage compares as NULL, so that row is kept. With no pinned ids the
            // placeholder list is empty, and SQLite treats NOT IN () as true, so every stale row
            // is removed.
            deleteBuilder.append("DELETE FROM ShortcutCandidate WHERE lastUsage <   strftime('%s', 'now', '-60 days') * 1000 AND systemId NOT IN (");
            StringUtil.appendPlaceholders(deleteBuilder, managedShortcutIds.size());
            String deleteSql = deleteBuilder.append(")").toString();
            // The SQL is compiled on each call because the placeholder count follows the number of
            // pinned ids; the statement is closed in finally.
            SupportSQLiteStatement deleteStatement = daoImpl.__db.compileStatement(deleteSql);
            // SQLite parameter indexes start at 1.
            int deleteIndex = 1;
            for (String id : managedShortcutIds) {
                if (id == null) {
                    deleteStatement.bindNull(deleteIndex);
                } else {
                    deleteStatement.bindString(deleteIndex, id);
                }
                deleteIndex++;
            }
            daoImpl.__db.beginTransaction();
            try {
                deleteStatement.executeUpdateDelete();
                daoImpl.__db.setTransactionSuccessful();
            } finally {
                daoImpl.__db.endTransaction();
                AppUtils.closeQuietly(deleteStatement);
            }

            if (affectedCandidate != null) {
                manager.reportShortcutUsed(affectedCandidate.getSystemId());
            }

            // Load the candidates that belong to pinned shortcuts
            StringBuilder queryBuilder = StringUtil.newStringBuilder();
            queryBuilder.append("SELECT ");
            queryBuilder.append("*");
            queryBuilder.append(" FROM ShortcutCandidate WHERE systemId IN (");
            int size = managedShortcutIds.size();
            StringUtil.appendPlaceholders(queryBuilder, size);
            // The second argument must equal the number of placeholders so that every bound index
            // exists.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(queryBuilder.append(")").toString(), size);
            int queryIndex = 1;
            for (String id : managedShortcutIds) {
                if (id == null) {
                    query.bindNull(queryIndex);
                } else {
                    query.bindString(queryIndex, id);
                }
                queryIndex++;
            }
            daoImpl.__db.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(daoImpl.__db, query, false, null);
            List<ShortcutCandidate> shortcuts;
            try {
                int indexOfSystemId = CursorUtil.getColumnIndexOrThrow(cursor, "systemId");
                int indexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int indexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "key");
                int indexOfPayload = CursorUtil.getColumnIndexOrThrow(cursor, "payload");
                int indexOfRegistered = CursorUtil.getColumnIndexOrThrow(cursor, "registered");
                int indexOfPriority = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
                int indexOfLastUsage = CursorUtil.getColumnIndexOrThrow(cursor, "lastUsage");
                shortcuts = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    ShortcutCandidate candidate = new ShortcutCandidate(cursor.getString(indexOfSystemId), ConverterUtils.stringToEnum(cursor.getString(indexOfType)), cursor.getString(indexOfKey));
                    candidate.setPayload(cursor.getString(indexOfPayload));
                    candidate.setRegistered(cursor.getInt(indexOfRegistered) != 0);
                    candidate.setPriority(cursor.getInt(indexOfPriority));
                    candidate.setLastUsage(ConverterUtils.fromTimestamp(cursor.isNull(indexOfLastUsage) ? null : Long.valueOf(cursor.getLong(indexOfLastUsage))));
                    shortcuts.add(candidate);
                }
            } finally {
                cursor.close();
                query.release();
            }

            List<String> usedShortcutIds = shortcuts.stream()
                    .map(ShortcutCandidate::getSystemId)
                    .collect(Collectors.toList());
            // Pinned ids whose candidate no longer exists are disabled; for example, pinned [a, b]
            // with only a left in the table disables b.
            manager.disableShortcuts(managedShortcutIds.stream()
                    .filter(id -> !usedShortcutIds.contains(id))
                    .collect(Collectors.toList()));

            // Replaces the whole dynamic set with at most four top-ranked candidates from
            // getAllCandidates, skipping any whose type cannot fill a builder.
            manager.setDynamicShortcuts(buildShortcutInfos(context, daoImpl.getAllCandidates()));
            // Pinned shortcuts that still have a candidate are rebuilt from their current rows.
            manager.updateShortcuts(buildShortcutInfos(context, shortcuts));

            // Flag exactly the candidates that are currently dynamic shortcuts as registered
            List<String> dynamicShortcutIds = manager.getDynamicShortcuts()
                    .stream()
                    .map(ShortcutInfo::getId)
                    .collect(Collectors.toList());
            daoImpl.__db.assertNotSuspendingTransaction();
            StringBuilder updateBuilder = StringUtil.newStringBuilder();
            // There is no WHERE clause, so every row gets registered set to 1 if its systemId is
            // in the list and 0 otherwise. Example: dynamic [a, c] with rows a, b and c gives a=1,
            // b=0, c=1. An empty list sets every row to 0.
            updateBuilder.append("UPDATE ShortcutCandidate SET registered = `systemId` IN (");
            StringUtil.appendPlaceholders(updateBuilder, dynamicShortcutIds.size());
            String updateSql = updateBuilder.append(")").toString();
            SupportSQLiteStatement updateStatement = daoImpl.__db.compileStatement(updateSql);
            int updateIndex = 1;
            for (String id : dynamicShortcutIds) {
                if (id == null) {
                    updateStatement.bindNull(updateIndex);
                } else {
                    updateStatement.bindString(updateIndex, id);
                }
                updateIndex++;
            }
            daoImpl.__db.beginTransaction();
            try {
                updateStatement.executeUpdateDelete();
                daoImpl.__db.setTransactionSuccessful();
            } finally {
                daoImpl.__db.endTransaction();
                AppUtils.closeQuietly(updateStatement);
            }
        }
    }

    /**
     * Turns candidates into ShortcutInfos keyed by systemId, with rank Integer.MAX_VALUE minus
     * priority, so priority 5 gets a smaller rank than priority 2. The candidate's type fills the
     * builder; when it returns false, the candidate maps to null and is filtered out. Kept ones
     * get the dynamic extra that marks them as app-managed.
     */
    public final List<ShortcutInfo> buildShortcutInfos(Context context, List<ShortcutCandidate> shortcuts) {
        return shortcuts.stream().map(shortcutCandidate -> {
                    ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, shortcutCandidate.getSystemId())
                            .setRank(Integer.MAX_VALUE - shortcutCandidate.getPriority());
                    if (shortcutCandidate.getType().populate(context, shortcutCandidate, builder)) {
                        PersistableBundle persistableBundle = new PersistableBundle();
                        persistableBundle.putBoolean("de.talnolor.shortcuts.type.dynamic", true);
                        builder.setExtras(persistableBundle);
                        return builder.build();
                    }
                    return null;
                })
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        // Finishing the pending result ends the receiver's async work once the sync is done.
        if (pendingResult != null) {
            pendingResult.finish();
        }
    }
}
