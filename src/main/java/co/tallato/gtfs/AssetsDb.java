package co.tallato.gtfs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A database shipped in the app's assets under its own name: on first open it is copied into the
 * app's databases folder, then opened from there. Without such an asset the database starts empty.
 */
public class AssetsDb extends SQLiteOpenHelper {

    protected final Context context;

    private final String databaseName;

    public AssetsDb(Context context, String databaseName) {
        // 3: the user_version that the schedules' update (GtfsUpdater_new) gives a downloaded database
        super(context, databaseName, null, 3);
        this.context = context;
        this.databaseName = databaseName;
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        copyFromAssetsIfMissing();
        return super.getReadableDatabase();
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        copyFromAssetsIfMissing();
        return super.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private void copyFromAssetsIfMissing() {
        File target = context.getDatabasePath(databaseName);
        if (target.exists()) {
            return;
        }
        try (InputStream in = context.getAssets().open(databaseName)) {
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (IOException e) {
            // No such asset: the database is created empty on open.
            target.delete();
        }
    }
}
