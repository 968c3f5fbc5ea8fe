package de.talnolor.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.shortcuts.ShortcutDao;

import de.talnolor.shortcuts.ShortcutCandidate;

/**
 * The app's Room database ("app_database"): it holds the shortcut candidates. One instance serves
 * the whole app.
 */
@Database(entities = {ShortcutCandidate.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database").build();
        }
        return instance;
    }

    public abstract ShortcutDao getShortcutCandidateDao();
}
