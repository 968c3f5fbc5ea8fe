package co.tallato.sdk;

import android.content.Context;

/**
 * The device's open UDID: the one {@link TallatoUDID} keeps for the app, read once by sync.
 */
public final class OpenUDID_manager {

    private static String openUDID;

    private OpenUDID_manager() {
    }

    public static synchronized void sync(Context context) {
        if (openUDID == null) {
            openUDID = TallatoUDID.getInstance(context).getUDID();
        }
    }

    public static synchronized boolean isInitialized() {
        return openUDID != null;
    }

    public static synchronized String getOpenUDID() {
        return openUDID;
    }
}
