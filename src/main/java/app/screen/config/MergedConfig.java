/*
 * Loads the haf_config_merge raw properties once into a table and reads typed values from it,
 * falling back to caller-supplied defaults.
 */
package app.screen.config;

import android.content.Context;

import app.util2.AppUtils;

import java.io.Serializable;
import java.util.Hashtable;

public class MergedConfig implements Serializable {

    public final Hashtable<String, String> values;

    public MergedConfig(Context ctx) {
        values = AppUtils.loadRawProperties(ctx, "haf_config_merge");
        if (values == null)
            throw new IllegalStateException("reading haf_config_merge failed");
    }

    public int getInt(String key, int defaultValue) {
        try {
            String value = values.containsKey(key) ? values.get(key) : null;
            // A missing key passes null, and a non-number such as "abc" fails to parse; both
            // exceptions fall back to the default.
            return Integer.parseInt(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        // 2 is neither 0 nor 1, so only "0" and "1" decide the result; "5" or a missing key gives
        // the default.
        int i = getInt(key, 2);
        if (i == 0)
            return false;
        else if (i == 1)
            return true;
        return defaultValue;
    }

}
