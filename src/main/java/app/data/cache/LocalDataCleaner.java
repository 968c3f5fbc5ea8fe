package app.data.cache;

import android.content.Context;

import java.io.File;

/**
 * Deletes the data that the planner keeps in files: everything in the app's cache folder.
 */
public final class LocalDataCleaner {

    private LocalDataCleaner() {
    }

    public static void clear(Context context) {
        deleteContents(context.getCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
