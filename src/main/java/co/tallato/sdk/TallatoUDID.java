package co.tallato.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.SecureRandom;

public class TallatoUDID {

    private static final String DEFAULT_UDID_SOURCE_KEY = "default_udid_source";
    private static final String PREFS_NAME = "TallatoUDID";
    private static final String UDID_PREF_KEY = "udid";
    private static TallatoUDID mTallatoUdid;
    private boolean mDefaultUDIDSource;
    private String mUdid;

    /**
     * The algorithm for getting a UDID is as follows:
     * <p/>
     * A UDID already stored in shared preferences is used as is.
     * Otherwise, try to use value from Android SSAID (Settings.Secure.ANDROID_ID).
     * If that fails, generate a random 64-bit UDID and
     * use it from then on.
     */
    public static synchronized TallatoUDID getInstance(Context context) {
        // Synchronized so two threads on the first call cannot each build an instance and store
        // different UDIDs.
        if (mTallatoUdid == null) {
            mTallatoUdid = new TallatoUDID(context);
        }
        return mTallatoUdid;
    }

    private TallatoUDID(Context context) {
        // Try to load UDID and default UDID source flag from
        // shared preferences
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0);
        String udid = sharedPreferences.getString(UDID_PREF_KEY, null);
        // Read before the constructor stores true below, so isDefaultUDIDSource() reports what an
        // earlier run saved, which is false on the first run.
        mDefaultUDIDSource = sharedPreferences.getBoolean(DEFAULT_UDID_SOURCE_KEY, false);
        // The UDID was not loaded from shared preferences
        if (udid == null) {
            // Get Android SSAID
            udid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // Reject missing, too short, or the known shared faulty ANDROID_ID value
            if (udid == null || udid.equals("9774d56d682e549c") || udid.length() < 15) {
                // Generate random UDID if Android SSAID fails. Although
                // not guaranteed to be unique, its odds of a collision are low enough to be negligible
                SecureRandom random = new SecureRandom();
                // Prints 64 random bits as hex without leading zeros: up to 16 characters, and any
                // value below 2^60 gives 15 or fewer.
                udid = new BigInteger(64, random).toString(16);
            }
            // store UDID so it is reused from now on
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(UDID_PREF_KEY, udid);
            // commit() writes synchronously, so the UDID is stored before the constructor returns.
            editor.commit();
        }
        mUdid = udid;
        setDefaultUDIDSource(context, true);
    }

    public String getUDID() {
        // Reads through the singleton; the constructor is private, so this is the only instance.
        return mTallatoUdid.mUdid;
    }

    public boolean isDefaultUDIDSource() {
        return mTallatoUdid.mDefaultUDIDSource;
    }

    public void setDefaultUDIDSource(Context context, boolean val) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(DEFAULT_UDID_SOURCE_KEY, val);
        editor.commit();
    }
}
