/*
 * Runs the configpair queries straight through RoomDatabase: read every row, read one value by
 * key, upsert a list, and delete every row. Each read closes its Cursor through
 * try-with-resources, and the upsert runs inside one transaction.
 */
package co.tallato.sdk.remote_config.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.tallato.sdk.remote_config.ConfigPair;

import java.util.ArrayList;
import java.util.List;

/**
 * ConfigDao's queries on the configpair table (what Room's annotation processor writes).
 */
public final class ConfigDao_Impl implements ConfigDao {

    private final RoomDatabase database;

    public ConfigDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public List<ConfigPair> getAllConfig() {
        // Columns are looked up by name, so the column order of SELECT * does not matter. An empty
        // table gives an empty list.
        List<ConfigPair> configs = new ArrayList<>();
        try (Cursor cursor = database.query("SELECT * FROM configpair", null)) {
            int key = cursor.getColumnIndexOrThrow("config_key");
            int value = cursor.getColumnIndexOrThrow("config_value");
            while (cursor.moveToNext()) {
                configs.add(new ConfigPair(cursor.getString(key), cursor.getString(value)));
            }
        }
        return configs;
    }

    @Override
    public String getConfig(String name) {
        try (Cursor cursor = database.query("SELECT config_value FROM configpair WHERE config_key=?", new Object[]{name})) {
            // A missing key gives null. config_key is the table's primary key, so at most one row
            // can match.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    public void insertConfig(List<ConfigPair> configs) {
        // All rows are written in one transaction. If any insert throws, endTransaction runs
        // without setTransactionSuccessful and none of the rows are kept. A key that already
        // exists gets its value replaced.
        database.beginTransaction();
        try {
            SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
            for (ConfigPair config : configs) {
                db.execSQL("INSERT OR REPLACE INTO `configpair` (`config_key`,`config_value`) VALUES (?,?)",
                        new Object[]{config.getKey(), config.getValue()});
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void truncate() {
        // Runs outside any transaction and leaves the table empty.
        database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM configpair");
    }
}
