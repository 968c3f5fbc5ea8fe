/*
 * Reads and writes string preferences in a private SharedPreferences file and reads text assets,
 * all through one stored context.
 */
package co.tallato.data.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The SDK's preferences and the config files it reads from the app's assets.
 */
public class TallatoStore {

    private static final String PREFERENCES = "tallato_sdk";

    private final Context context;

    public TallatoStore(Context context) {
        // Keeps the application context when there is one, so the store does not hold on to a
        // shorter-lived context; otherwise it falls back to the given one.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public String getPreference(String name) {
        // Null when no value is stored under the name.
        return preferences().getString(name, null);
    }

    public void setPreference(String name, String value) {
        // apply writes to disk in the background, but the new value is visible to reads at once.
        preferences().edit().putString(name, value).apply();
    }

    /**
     * The whole text of an asset, or null when it can't be read.
     */
    public String readFileContent(String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
