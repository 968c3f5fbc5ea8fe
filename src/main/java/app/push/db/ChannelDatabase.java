/*
 * Opens a SQLite database file named push.db at schema version 1 and creates a single channels
 * table when the file is first created; upgrades do nothing.
 */
package app.push.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ChannelDatabase extends SQLiteOpenHelper {

    /**
     * Shared static slot; nothing in this class sets it.
     */
    public static ChannelDatabase instance;

    public ChannelDatabase(Context context) {
        super(context, "push.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is the primary key; name, type and subscription_types are NOT NULL, and the other
        // columns may be null.
        db.execSQL("CREATE TABLE channels (id TEXT PRIMARY KEY,name TEXT NOT NULL,address TEXT,active INTEGER,type TEXT NOT NULL,"
                + "subscription_types TEXT NOT NULL,language TEXT,options TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
