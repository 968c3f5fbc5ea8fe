/*
 * Records one use of a shortcut candidate. It finds the stored row for this type and the key from
 * candidateSource, raises its priority, and stamps the use time and payload. It then writes the
 * row back and syncs shortcuts with it. A null key skips all of this. Database work goes through
 * ShortcutDaoImpl's own database and insertion adapter, so dao must be that class or the cast
 * throws ClassCastException.
 */
package app.shortcuts;

import android.content.Context;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.ConverterUtils;

import de.talnolor.shortcuts.ShortcutCandidate;
import de.talnolor.shortcuts.ShortcutType;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ShortcutSaveTask extends ShortcutSyncTask {

    /**
     * 15 minutes, which is 900000 milliseconds; the comparison below counts a gap of exactly this
     * length as recent.
     */
    public static final long RECENT_WINDOW_MILLIS = TimeUnit.MINUTES.toMillis(15L);

    public final ShortcutType type;
    public final KeySupplier candidateSource;
    /**
     * May be null, in which case the stored payload becomes null.
     */
    public final LabelSupplier payloadProvider;

    public ShortcutSaveTask(Context context, ShortcutDao dao, ShortcutType type, KeySupplier candidateSource, LabelSupplier payloadProvider) {
        super(context, dao, null);
        this.type = type;
        this.candidateSource = candidateSource;
        this.payloadProvider = payloadProvider;
    }

    @Override
    public Void doInBackground(Void ... voids) {
        String key = candidateSource.getKey();
        if (key != null) {
            ShortcutDaoImpl daoImpl = (ShortcutDaoImpl) dao;
            // Two placeholders, type then key; acquire takes the argument count, and release below
            // returns the query to Room's pool.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ShortcutCandidate WHERE type = ? AND `key` = ?",
                    2);
            String typeName = ConverterUtils.enumToString(type);
            if (typeName == null) {
                // A null type binds NULL, and in SQL type = NULL matches no row, so a new
                // candidate is made.
                query.bindNull(1);
            } else {
                query.bindString(1, typeName);
            }
            query.bindString(2, key);
            daoImpl.__db.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(daoImpl.__db, query, false, null);
            ShortcutCandidate candidate;
            try {
                // Columns are looked up by name, and a missing one throws
                // IllegalArgumentException; only the first matching row is read.
                int systemIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "systemId");
                int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int keyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "key");
                int payloadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "payload");
                int registeredColumn = CursorUtil.getColumnIndexOrThrow(cursor, "registered");
                int priorityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
                int lastUsageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastUsage");
                if (cursor.moveToFirst()) {
                    String systemId = cursor.getString(systemIdColumn);
                    ShortcutType storedType = ConverterUtils.stringToEnum(cursor.getString(typeColumn));
                    String storedKey = cursor.getString(keyColumn);
                    candidate = new ShortcutCandidate(systemId, storedType, storedKey);
                    candidate.setPayload(cursor.getString(payloadColumn));
                    candidate.setRegistered(cursor.getInt(registeredColumn) != 0);
                    candidate.setPriority(cursor.getInt(priorityColumn));
                    candidate.setLastUsage(ConverterUtils.fromTimestamp(cursor.isNull(lastUsageColumn) ? null
                            : Long.valueOf(cursor.getLong(lastUsageColumn))));
                } else {
                    candidate = null;
                }
            } finally {
                // The cursor is closed and the query released even when reading a row throws.
                cursor.close();
                query.release();
            }
            if (candidate == null) {
                candidate = new ShortcutCandidate(type, key);
                // A new candidate starts at priority 0, so if it carries no last usage its first
                // use ends at priority 10.
                candidate.setPriority(0);
            }
            Date now = new Date();
            int score = candidate.getPriority();
            Date last = candidate.getLastUsage();
            // repeated use within the recent window adds less than a fresh use
            if (last != null && now.getTime() - last.getTime() <= RECENT_WINDOW_MILLIS) {
                // For example, priority 20 last used 5 minutes ago becomes 21; last used an hour
                // ago, or never, it becomes 30.
                score += 1;
            } else {
                score += 10;
            }
            candidate.setPriority(score);
            candidate.setLastUsage(now);
            candidate.setPayload(payloadProvider != null ? payloadProvider.getLabel() : null);
            ShortcutCandidate[] candidates = {candidate};
            daoImpl.__db.assertNotSuspendingTransaction();
            // The insert commits only if it returns without throwing; otherwise endTransaction
            // rolls it back.
            daoImpl.__db.beginTransaction();
            try {
                daoImpl.__insertionAdapterOfShortcutCandidate.insert(candidates);
                daoImpl.__db.setTransactionSuccessful();
            } finally {
                daoImpl.__db.endTransaction();
            }
            // Runs after the commit, with the updated candidate.
            syncShortcuts(candidate);
        }
        return null;
    }
}
