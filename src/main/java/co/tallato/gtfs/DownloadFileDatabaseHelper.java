package co.tallato.gtfs;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Opens a downloaded agency feed database by its file path, so GtfsDb can attach it and copy its
 * tables.
 */
public class DownloadFileDatabaseHelper extends SQLiteOpenHelper {

    public DownloadFileDatabaseHelper(Context context, String filePath) {
        super(context, filePath, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The names of the feed's own tables (not SQLite's or Android's bookkeeping tables). */
    public ArrayList<String> getAllDatabaseTables() {
        ArrayList<String> tables = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT name FROM sqlite_master WHERE type = ?"
                + " AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", new String[]{"table"})) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        return tables;
    }
}
