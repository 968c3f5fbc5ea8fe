/*
 * Room opens the database through createOpenHelper, which wraps a version-1 RoomOpenHelper
 * delegate in the configured SQLite helper factory. The delegate builds the tables on first
 * creation, drops them on a destructive migration, checks the column set and, on open, hands the
 * database to the invalidation tracker. The DAO is made lazily, once per database.
 */
package de.talnolor.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.shortcuts.ShortcutDao;
import app.shortcuts.ShortcutDaoImpl;

/**
 * The implementation that Room.databaseBuilder finds by name for AppDatabase: it creates and checks
 * the ShortcutCandidate table that ShortcutDaoImpl queries.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Written into room_master_table at creation and passed as both expected hashes below, so an
     * existing file whose stored hash differs is rejected on open.
     */
    private static final String IDENTITY_HASH = "app_database_v1";

    private volatile ShortcutDao shortcutDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The primary key is the pair (type, key), so two candidates may share a type or a
                // key but not both; systemId, payload and lastUsage may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ShortcutCandidate` (`systemId` TEXT, `type` TEXT NOT NULL, `key` TEXT NOT NULL, `payload` TEXT, `registered` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `lastUsage` INTEGER, PRIMARY KEY(`type`, `key`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 with INSERT OR REPLACE keeps a single row, so running this again
                // overwrites the hash instead of adding a row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{IDENTITY_HASH});
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the app table is dropped; room_master_table stays, and each registered
                // callback learns of the destructive migration.
                db.execSQL("DROP TABLE IF EXISTS `ShortcutCandidate`");
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                android.database.Cursor cursor = db.query("PRAGMA table_info(`ShortcutCandidate`)");
                java.util.Set<String> columns = new java.util.HashSet<>();
                try {
                    while (cursor.moveToNext()) {
                        columns.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                    }
                } finally {
                    cursor.close();
                }
                // Only column names are compared, as a set: types, nullability and keys are not
                // checked, and one missing or extra column fails, e.g. an added note column gives
                // eight names, which the error message lists.
                boolean valid = columns.equals(new java.util.HashSet<>(java.util.Arrays.asList(
                        "systemId", "type", "key", "payload", "registered", "priority", "lastUsage")));
                return new RoomOpenHelper.ValidationResult(valid, valid ? null
                        : "ShortcutCandidate(systemId, type, key, payload, registered, priority, lastUsage) expected, found " + columns);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "ShortcutCandidate");
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `ShortcutCandidate`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs after the transaction has ended; VACUUM is skipped while an outer transaction
            // is still open, since SQLite refuses it inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ShortcutDao getShortcutCandidateDao() {
        // Double-checked locking on the volatile field makes one DAO per database, and the
        // unsynchronised first check keeps later calls free of the lock.
        if (shortcutDao == null) {
            synchronized (this) {
                if (shortcutDao == null) {
                    shortcutDao = new ShortcutDaoImpl(this);
                }
            }
        }
        return shortcutDao;
    }
}
