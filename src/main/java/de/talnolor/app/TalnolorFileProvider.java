package de.talnolor.app;

import android.content.Context;

import androidx.core.content.FileProvider;

/**
 * The planner's file provider: hands the app's own files (request logs, exports) to other apps.
 * Registered in the manifest under getAuthority's name, with the paths of
 * res/xml/haf_file_provider_paths.xml.
 */
public class TalnolorFileProvider extends FileProvider {

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".talnolor.fileprovider";
    }
}
