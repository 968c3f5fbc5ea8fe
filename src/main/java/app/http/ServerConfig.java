/*
 * Builds a server URL from MainConfig entries named by a key prefix: prefix + "SERVER" gives the
 * base, and prefix + "DOCUMENT" followed by params gives the path. The constructor then adds
 * client info and every numbered value pair.
 */
package app.http;

import android.content.Context;

import de.talnolor.app.MainConfig;

public class ServerConfig extends UrlBuilder {

    public String prefix;

    public ServerConfig(Context context, String prefix, String params) {
        super(MainConfig.getInstance().getString(prefix + "SERVER"), MainConfig.getInstance().getString(prefix + "DOCUMENT") + params);
        this.prefix = prefix;
        addClientInfo(context);
        loadValues();
    }

    // Adds every configured VAL_n entry, counting up from 0 until one is missing.
    public final void loadValues() {
        int i = 0;
        while (MainConfig.instance.hasKey(this.prefix + "VAL_" + i)) {
            putValue("" + i, MainConfig.instance.getString(this.prefix + "VAL_" + i));
            i++;
        }
    }

    public void putValue(String key, String value) {
        // The parameter name is read from the prefix + "KEY_" + key entry; with prefix "X_" and
        // key "0", the name comes from X_KEY_0 and the value from X_VAL_0.
        addParam(MainConfig.instance.getString(this.prefix + "KEY_" + key), value);
    }

}
