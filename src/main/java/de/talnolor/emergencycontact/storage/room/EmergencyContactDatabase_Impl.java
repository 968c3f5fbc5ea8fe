/*
 * Opens and checks the emergency contact database for Room. createOpenHelper wraps a
 * RoomOpenHelper whose delegate creates the table, checks its columns and passes open, create and
 * drop events to the registered callbacks, and the configured helper factory builds the SQLite
 * helper from it. The invalidation tracker watches emergency_contact, and clearAllTables empties
 * that table away from the main thread.
 */
package de.talnolor.emergencycontact.storage.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.emergencycontact.dao.ContactDao;

/**
 * The implementation that Room.databaseBuilder finds by name for EmergencyContactDatabase: it
 * creates and checks the emergency_contact table. The repository creates the DAO and keeps it in
 * contactDao.
 */
public final class EmergencyContactDatabase_Impl extends EmergencyContactDatabase {

    /**
     * Written into room_master_table when the tables are created and given to RoomOpenHelper as
     * both expected hashes, so an existing file whose stored hash differs is rejected on open.
     */
    private static final String IDENTITY_HASH = "emergency_contact_v1";

    /**
     * Volatile so that a DAO stored on one thread is seen by reads on other threads.
     */
    public volatile ContactDao contactDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 matches the version in the @Database annotation.
        SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `emergency_contact` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phone_number` TEXT, `name` TEXT, `bitmap_storage_id` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{IDENTITY_HASH});
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `emergency_contact`");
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
                // The database and the invalidation tracker are set up before the callbacks run,
                // so each callback's onOpen finds them ready.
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
                android.database.Cursor cursor = db.query("PRAGMA table_info(`emergency_contact`)");
                java.util.Set<String> columns = new java.util.HashSet<>();
                try {
                    while (cursor.moveToNext()) {
                        columns.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                    }
                } finally {
                    cursor.close();
                }
                // Only the column names are compared, as a set, so column order and types do not
                // change the result, while a missing or extra column fails the check and the
                // message lists the names found.
                boolean valid = columns.equals(new java.util.HashSet<>(java.util.Arrays.asList(
                        "uid", "phone_number", "name", "bitmap_storage_id")));
                return new RoomOpenHelper.ValidationResult(valid, valid ? null
                        : "emergency_contact(uid, phone_number, name, bitmap_storage_id) expected, found " + columns);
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
        return new InvalidationTracker(this, "emergency_contact");
    }

    @Override
    public void clearAllTables() {
        // Room's check throws when called on the main thread, because the delete and VACUUM below
        // can block.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `emergency_contact`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs after endTransaction whether or not the delete succeeded; the checkpoint moves
            // write-ahead log pages into the main file, and VACUUM is issued only outside a
            // transaction, where SQLite permits it.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
