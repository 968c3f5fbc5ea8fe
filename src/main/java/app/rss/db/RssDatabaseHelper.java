/*
 * Opens the local RSS database and owns its schema: an images table, a channels table and an items
 * table. Channels and items reference images, and items reference channels. getInstance hands out
 * one shared helper bound to the application context. Upgrades and downgrades both go through
 * onUpgrade, which either adds columns in place or drops all tables and rebuilds them with
 * onCreate.
 */
package app.rss.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RssDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "rss.db";
    /**
     * Base version for the in-place upgrade steps; each step's bounds are written as offsets from
     * it.
     */
    private static final int DATABASE_VERSION_MIN = 1;
    private static final int DATABASE_VERSION = 4;

    public static RssDatabaseHelper instance;

    public RssDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized so that concurrent first calls create only one helper; storing the application
     * context keeps the static field from holding a shorter-lived context.
     */
    public static synchronized RssDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new RssDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE images (" +
                "_id TEXT PRIMARY KEY," +
                "url TEXT," +
                "external_url TEXT," +
                "data BLOB)");

        // The columns that later upgrades add also appear here, so a fresh install starts with the
        // full version 4 schema.
        db.execSQL("CREATE TABLE rsschannels (" +
                "id TEXT PRIMARY KEY," +
                "name TEXT NOT NULL," +
                "link TEXT," +
                "url TEXT NOT NULL," +
                "subscribable INTEGER DEFAULT 0," +
                "automatic_display INTEGER DEFAULT 0," +
                "description TEXT," +
                "pubdate INTEGER," +
                "list_position INTEGER DEFAULT 1," +
                "icon INTEGER," +
                "pushId TEXT," +
                "hasUnread INTEGER DEFAULT 0," +
                "autoSubscribed INTEGER DEFAULT 0," +
                "hasSubscribed INTEGER DEFAULT 0," +
                "FOREIGN KEY(icon) REFERENCES images" +
                "(_id))");

        db.execSQL("CREATE TABLE rssitems (" +
                "guid TEXT PRIMARY KEY," +
                "channel TEXT NOT NULL," +
                "title TEXT," +
                "link TEXT," +
                "description TEXT," +
                "pubdate INTEGER," +
                "image INTEGER," +
                "category TEXT," +
                "read_date INTEGER DEFAULT -1," +
                "list_position INTEGER DEFAULT 1," +
                "FOREIGN KEY(channel) REFERENCES rsschannels" +
                "(id)," +
                "FOREIGN KEY(image) REFERENCES images" +
                "(_id))");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A downgrade such as 4 to 3 fails every in-place condition, so it ends in the
        // drop-and-rebuild path.
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        /*
        Known upgrade steps only add columns with ALTER TABLE, which keeps the stored contents.
        Any other version change drops and recreates all tables.
         */
        boolean deleteAndRecreateTables = false;

        // Check old version number
        if (oldVersion <= DATABASE_VERSION_MIN && newVersion >= DATABASE_VERSION_MIN + 1) {
            // Upgrading from version 1, for example 1 to 4, runs all three steps in order and
            // keeps the tables.
            db.execSQL("ALTER TABLE rsschannels ADD COLUMN " +
                    "link TEXT");
        }

        if (oldVersion <= DATABASE_VERSION_MIN + 1 && newVersion >= DATABASE_VERSION_MIN + 2) {
            db.execSQL("ALTER TABLE rsschannels ADD COLUMN " +
                    "hasUnread INTEGER DEFAULT 0");
        }

        // This branch alone decides whether tables are dropped. When its range test fails, as in 2
        // to 3 where newVersion is below 4, the column added by the step above is discarded in the
        // rebuild.
        if (oldVersion <= DATABASE_VERSION_MIN + 2 && newVersion >= DATABASE_VERSION_MIN + 3) {
            db.execSQL("ALTER TABLE rsschannels ADD COLUMN " +
                    "autoSubscribed INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE rsschannels ADD COLUMN " +
                    "hasSubscribed INTEGER DEFAULT 0");
        } else {
            deleteAndRecreateTables = true;
        }

        if (deleteAndRecreateTables) {
            // Items are dropped first and images last, the reverse of the foreign-key references;
            // onCreate then rebuilds the full schema.
            db.execSQL("DROP TABLE IF EXISTS rssitems");
            db.execSQL("DROP TABLE IF EXISTS rsschannels");
            db.execSQL("DROP TABLE IF EXISTS images");
            onCreate(db);
        }
    }
}
