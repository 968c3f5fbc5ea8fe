/*
 * Background task that deletes one candidate by type and key with the shared delete-by-key
 * statement, then runs the normal launcher sync.
 */
package app.shortcuts;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.ConverterUtils;

import de.talnolor.shortcuts.ShortcutType;

public class ShortcutDeleteTask extends ShortcutSyncTask {
    public final ShortcutType type;
    public final KeySupplier keySupplier;

    public ShortcutDeleteTask(Context context, ShortcutDao database, ShortcutType type, KeySupplier keySupplier) {
        super(context, database, null);
        this.type = type;
        this.keySupplier = keySupplier;
    }

    @Override
    public Void doInBackground(Void... params) {
        ShortcutDao database = super.dao;
        ShortcutType type = this.type;
        // The key supplier runs here on the background thread, so it sees the item as it is when
        // the task runs.
        String key = keySupplier.getKey();
        // The DAO must be a ShortcutDaoImpl, or this cast throws ClassCastException.
        ShortcutDaoImpl shortcutDaoImpl = (ShortcutDaoImpl) database;

        shortcutDaoImpl.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = shortcutDaoImpl.__preparedStmtOfDeleteByKey.acquire();
        String _tmp = ConverterUtils.enumToString(type);
        if (_tmp == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, _tmp);
        }
        if (key == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, key);
        }
        shortcutDaoImpl.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            shortcutDaoImpl.__db.setTransactionSuccessful();
        } finally {
            shortcutDaoImpl.__db.endTransaction();
            shortcutDaoImpl.__preparedStmtOfDeleteByKey.release(_stmt);
        }

        // The resync runs after the transaction commits, so the removed row no longer takes part
        // in the dynamic shortcuts.
        syncShortcuts(null);
        return null;
    }
}
