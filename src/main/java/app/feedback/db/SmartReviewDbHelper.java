/*
 * Opens the version 1 smartreview database and creates a trigger-event table and a prompt log
 * table when the database is first created. Each time the database is opened writable, the event
 * store receives the open database through onPromptShown.
 */
package app.feedback.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.review.EventStore;

public class SmartReviewDbHelper extends SQLiteOpenHelper {

    public final EventStore eventStore;

    public SmartReviewDbHelper(Context context, EventStore eventStore) {
        // A null cursor factory makes queries use the default cursors.
        super(context, "smartreview.db", null, 1);
        this.eventStore = eventStore;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE triggerevents (_id INTEGER PRIMARY KEY,timestamp INTEGER,eventtype INTEGER,appversion INTEGER )");
        db.execSQL("CREATE TABLE FeedbackPromptLog (timestamp INTEGER PRIMARY KEY,appversion INTEGER )");
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Read-only opens are skipped, so the event store only ever receives a database it can
        // write to.
        if (!db.isReadOnly() && eventStore != null) {
            eventStore.onPromptShown(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
