/*
 * Builds Room's open helper for a one-table database at version 1. On first open it creates
 * configpair and records IDENTITY_HASH in room_master_table. On every open it checks that
 * configpair has exactly the expected columns. Callbacks registered with Room are passed on at
 * create, open and destructive migration. configDao() hands out a single lazily created
 * ConfigDao_Impl over this database, and clearAllTables empties configpair and then compacts the
 * file.
 */
package co.tallato.sdk.remote_config.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The implementation that Room.databaseBuilder finds by name for RemoteConfigDatabase (what Room's
 * annotation processor writes): it creates and checks the configpair table and hands out the DAO.
 */
public final class RemoteConfigDatabase_Impl extends RemoteConfigDatabase {

    /**
     * Written into room_master_table and passed to RoomOpenHelper as both the identity hash and
     * the legacy hash. A file whose stored hash differs fails the check on open.
     */
    private static final String IDENTITY_HASH = "remote_config_v1";

    private volatile ConfigDao configDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) carries the schema version. A file at any other version goes through Room's
        // migration handling.
        SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // config_key is the primary key, so each key holds at most one value.
                // ConfigDao_Impl's INSERT OR REPLACE relies on this to overwrite an existing
                // value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `configpair` (`config_key` TEXT NOT NULL, `config_value` TEXT NOT NULL, PRIMARY KEY(`config_key`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 holds the hash that RoomOpenHelper compares on later opens.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{IDENTITY_HASH});
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only configpair is dropped; the registered callbacks are then told of the
                // destructive migration.
                db.execSQL("DROP TABLE IF EXISTS `configpair`");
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
                // The database is stored and the invalidation tracker set up before any callback
                // runs, so a callback that queries finds the database ready.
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
                // Only column names are compared, as a set. A table with config_key, config_value
                // and one extra column fails, and so does one missing a column; the message lists
                // the names found. Types, NOT NULL and the key are not compared.
                android.database.Cursor cursor = db.query("PRAGMA table_info(`configpair`)");
                java.util.Set<String> columns = new java.util.HashSet<>();
                try {
                    while (cursor.moveToNext()) {
                        columns.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                    }
                } finally {
                    cursor.close();
                }
                boolean valid = columns.equals(new java.util.HashSet<>(java.util.Arrays.asList(
                        "config_key", "config_value")));
                return new RoomOpenHelper.ValidationResult(valid, valid ? null
                        : "configpair(config_key, config_value) expected, found " + columns);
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
        // configpair is the only table tracked for change notifications.
        return new InvalidationTracker(this, "configpair");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `configpair`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The WAL checkpoint and VACUUM run after the transaction ends, even if the delete
            // threw. VACUUM is skipped while an outer transaction is still open, because SQLite
            // cannot vacuum inside a transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ConfigDao configDao() {
        // Double-checked locking on the volatile field creates exactly one ConfigDao_Impl, even
        // when several threads ask at once.
        if (configDao == null) {
            synchronized (this) {
                if (configDao == null) {
                    configDao = new ConfigDao_Impl(this);
                }
            }
        }
        return configDao;
    }
}
