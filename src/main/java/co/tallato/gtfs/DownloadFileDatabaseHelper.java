package co.tallato.gtfs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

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
}
