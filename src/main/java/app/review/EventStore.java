package app.review;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Implements general functionality for the storage of app events. This class
 * defines three interface functions that must be customized to implement
 * different logic for the review prompting system.
 *
 * Among others, a subclass must implement the following functions:
 *  - shouldStoreEvent(ContentValues contentValues,
 *                                       SQLiteDatabase database);
 *      This function is called every time an event is recorded.
 *  - clearTriggerEvents(SQLiteDatabase database);
 *      This function is called when the review prompt was shown.
 */
public abstract class EventStore {

    /**
     * Returning false drops the event. It is then never inserted into triggerevents.
     */
    public abstract boolean shouldStoreEvent(ContentValues contentValues, SQLiteDatabase database);
    public abstract void onPromptShown(SQLiteDatabase database);
    public abstract void clearTriggerEvents(SQLiteDatabase database);

    /**
     * Stores nothing and clears nothing. With this store, triggerevents stays empty unless rows
     * already exist.
     */
    public static final class NoopEventStore extends EventStore {
        @Override public boolean shouldStoreEvent(ContentValues contentValues, SQLiteDatabase database) {
            return false;
        }

        @Override public void onPromptShown(SQLiteDatabase database) {}
        @Override public void clearTriggerEvents(SQLiteDatabase database) {}
    }
}
