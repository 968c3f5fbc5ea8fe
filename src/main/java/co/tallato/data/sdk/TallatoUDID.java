package co.tallato.data.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Utility class to provide a means of obtaining UDID
 *
 */
class TallatoUDID {
    private static final String PREFS_NAME = "TallatoUDID";

    private static final String UDID_PREF_KEY = "udid";

    /**
     * Whether the stored UDID is the default id source
     */
    private static final String DEFAULT_UDID_SOURCE_KEY = "default_udid_source";

    /**
     * Single shared instance; getUDID and isDefaultUDIDSource read from it rather than from this.
     */
    private static TallatoUDID mTallatoUDID;

    private String mUdid;

    private boolean mDefaultUDIDSource;

    public static synchronized TallatoUDID getInstance(Context pContext) {
        if (mTallatoUDID == null) {
            // Private constructor so only the get method can instantiate
            // the class.  The static synchronized method ensures that
            // multiple threads won't be creating something at the same time.
            mTallatoUDID = new TallatoUDID(pContext);
        }
        return mTallatoUDID;
    }

    private TallatoUDID(Context pContext) {
        // Since this method is private, we know we're only ever initializing something
        // once, so we can safely do the logic to set the UUID here.
        final SharedPreferences prefs = pContext.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE);

        String id = prefs.getString(UDID_PREF_KEY, null);
        // Read before the constructor writes true below. The flag is false only on a first
        // creation where nothing has been stored yet. The stored true shows from the next process
        // start.
        this.mDefaultUDIDSource = prefs.getBoolean(DEFAULT_UDID_SOURCE_KEY, false);

        // if the UUID hasn't been set yet, then we need to do that logic
        if (id == null) {
            id = Settings.Secure.getString(
                    pContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID
            );

            // A null ANDROID_ID, one shorter than 15 characters, or one equal to this constant is
            // replaced by a random value.
            if (id == null || id.equals("9774d56d682e549c") || id.length() < 15) {
                // Missing, known shared or too short ANDROID_ID:
                // replace it with a random identifier
                SecureRandom random = new SecureRandom();
                // The value lies in 0..2^64-1. toString(16) gives at most 16 hex digits, and fewer
                // when it has leading zeros.
                id = new BigInteger(64, random).toString(16);
            }

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(UDID_PREF_KEY, id);
            // commit() writes synchronously, so the id is saved before it is used.
            editor.commit();
        }

        mUdid = id;
        // Every construction marks the stored UDID as the default source.
        setDefaultUDIDSource(pContext, true);
    }

    public String getUDID() {
        return mTallatoUDID.mUdid;
    }

    protected boolean isDefaultUDIDSource() {
        return mTallatoUDID.mDefaultUDIDSource;
    }

    protected void setDefaultUDIDSource(Context pContext, boolean val) {
        final SharedPreferences prefs = pContext.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(DEFAULT_UDID_SOURCE_KEY, val);
        editor.commit();
    }
}
