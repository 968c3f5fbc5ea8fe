/*
 * Data access for the ShortcutCandidate table: an upsert adapter, two reusable delete statements
 * and a ranked read of the top candidates. The statement objects are public fields because the
 * sync and delete tasks acquire and run them directly on the same RoomDatabase. Each write
 * acquires a shared statement, binds it, runs it inside a transaction and releases it in finally
 * so the next caller can reuse it.
 */
package app.shortcuts;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.ConverterUtils;

import de.talnolor.shortcuts.ShortcutCandidate;
import de.talnolor.shortcuts.ShortcutType;

import java.util.ArrayList;
import java.util.List;

public final class ShortcutDaoImpl implements ShortcutDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<ShortcutCandidate> __insertionAdapterOfShortcutCandidate;
    public final SharedSQLiteStatement __preparedStmtOfDeleteByKey;
    public final SharedSQLiteStatement __preparedStmtOfDeleteByType;

    public ShortcutDaoImpl(RoomDatabase __db2) {
        this.__db = __db2;
        // Binds parameters 1 to 7 in the exact column order of the INSERT below, so a reorder on
        // one side must be matched on the other. Null strings and a null converted type or
        // timestamp become SQL NULL.
        this.__insertionAdapterOfShortcutCandidate = new EntityInsertionAdapter<ShortcutCandidate>(__db2) {
            public void bind(SupportSQLiteStatement stmt, ShortcutCandidate value) {
                if (value.getSystemId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSystemId());
                }
                String _tmp = ConverterUtils.enumToString(value.getType());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                if (value.getKey() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getKey());
                }
                if (value.getPayload() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPayload());
                }
                // Booleans are stored as 1 or 0, which getAllCandidates reads back with != 0 and
                // multiplies by 50 in its ordering.
                stmt.bindLong(5, (long) (value.isRegistered() ? 1 : 0));
                stmt.bindLong(6, (long) value.getPriority());
                Long _tmp2 = ConverterUtils.dateToTimestamp(value.getLastUsage());
                if (_tmp2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp2.longValue());
                }
            }

            public String createQuery() {
                // OR REPLACE turns an insert that clashes with a unique or primary key into a
                // replacement of the old row.
                return "INSERT OR REPLACE INTO `ShortcutCandidate` (`systemId`,`type`,`key`,`payload`,`registered`,`priority`,`lastUsage`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db2) {
            public String createQuery() {
                return "DELETE FROM ShortcutCandidate WHERE type = ? AND `key` = ?";
            }
        };
        this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db2) {
            public String createQuery() {
                return "DELETE FROM ShortcutCandidate WHERE type = ?";
            }
        };
    }

    /**
     * Deletes every candidate of the given type in one transaction and returns how many rows were
     * removed; ShortcutRefreshTask uses that count to decide whether a resync is needed.
     */
    public int deleteByType(ShortcutType type) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByType.acquire();
        String _tmp = ConverterUtils.enumToString(type);
        if (_tmp == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, _tmp);
        }
        this.__db.beginTransaction();
        try {
            int _tmp2 = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _tmp2;
        } finally {
            this.__db.endTransaction();
            // Releasing in finally returns the shared statement even when the delete throws.
            this.__preparedStmtOfDeleteByType.release(_stmt);
        }
    }

    public List<ShortcutCandidate> getAllCandidates() {
        // The score is priority * (1 - (d/33)^2) + registered * 50, where d is the number of days
        // since lastUsage; lastUsage is stored in ms, hence / 1000, then / 86400 seconds. 1/33.0
        // forces real division. Example: priority 10, used today and registered, scores 60; used
        // 33 days ago and unregistered, it scores 0; used 66 days ago, it scores -30. A NULL
        // lastUsage makes the score NULL, which SQLite places last in a descending sort. LIMIT 4
        // caps the result at four rows.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ShortcutCandidate ORDER BY priority * (-((1/33.0 * (strftime('%s','now') - lastUsage / 1000) / (24 * 60 * 60)) * (1/33.0 * (strftime('%s','now') - lastUsage / 1000) / (24 * 60 * 60))) + 1) + registered * 50 DESC LIMIT 4", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Columns are looked up by name, so their order in the SELECT does not matter.
            int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
            int _cursorIndexOfRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "registered");
            int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            int _cursorIndexOfLastUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsage");
            List<ShortcutCandidate> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ShortcutCandidate _item = new ShortcutCandidate(_cursor.getString(_cursorIndexOfSystemId), ConverterUtils.stringToEnum(_cursor.getString(_cursorIndexOfType)), _cursor.getString(_cursorIndexOfKey));
                _item.setPayload(_cursor.getString(_cursorIndexOfPayload));
                _item.setRegistered(_cursor.getInt(_cursorIndexOfRegistered) != 0);
                _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                // A NULL column is passed on as null rather than read as 0.
                _item.setLastUsage(ConverterUtils.fromTimestamp(_cursor.isNull(_cursorIndexOfLastUsage) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLastUsage))));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both the cursor and the pooled query are given back even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
