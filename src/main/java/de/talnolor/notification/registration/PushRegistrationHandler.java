/*
 * Chooses one push registration handler and keeps the push registration state in the
 * "com.google.android.c2dm" shared preferences. getInstance builds one subclass on the first call,
 * chosen from MainConfig flags. setRegistrationId stores a new id and, if push is enabled, passes
 * it to sendRegistration. sendRegistration then calls the subclass's registerOnServer and records
 * the result through AppSupport.
 */
package de.talnolor.notification.registration;

import android.content.Context;
import android.text.TextUtils;

import app.push.DmPushRegistrationHandler;
import app.push.HciPushRegistrationHandler;
import app.push.LegacyPushRegistrationHandler;
import app.hci.request.AppSupport;
import app.trm.TrmBannerController;

import de.talnolor.app.MainConfig;

/**
 * Base for push registration. Subclasses supply the user id and the registration request. The
 * registration id, user id and "registered on server" flag are kept in shared preferences by this
 * class.
 */
public abstract class PushRegistrationHandler {

    /**
     * Stays null until the first getInstance call fills it.
     */
    public static PushRegistrationHandler instance = null;

    /**
     * The choice is made only once, so later changes to the config flags do not replace the cached
     * handler. With HCI push and legacy push both on, the legacy handler is used. With HCI push
     * off, the DM handler is used whatever the legacy flag says.
     */
    public static PushRegistrationHandler getInstance() {
        if (instance == null) {
            if (MainConfig.instance.isPushHciEnabled()) {
                if (MainConfig.instance.isLegacyPushEnabled()) {
                    instance = new LegacyPushRegistrationHandler();
                } else {
                    instance = new HciPushRegistrationHandler();
                }
            } else {
                instance = new DmPushRegistrationHandler();
            }
        }
        return instance;
    }

    public abstract String loadUserId(Context context);

    public abstract boolean registerOnServer(Context context, String serverUrl, String registrationId, boolean sendLanguage);

    /**
     * Synchronized on the handler, so concurrent sends run one after another. An empty or missing
     * id throws inside the try and is caught here. In that case no server call is made and the
     * server flag is left as it was.
     */
    public final synchronized void sendRegistration(Context context, boolean sendLanguage) {
        try {
            String registrationId = getRegistrationId(context);
            if (TextUtils.isEmpty(registrationId)) {
                throw new Exception("No Registration ID set");
            }
            if (registerOnServer(context, loadUserId(context), registrationId, sendLanguage)) {
                AppSupport.setRegisteredOnServer(context, true);
            } else {
                AppSupport.setRegisteredOnServer(context, false);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public final String getRegistrationId(Context context) {
        return context.getSharedPreferences("com.google.android.c2dm", Context.MODE_PRIVATE).getString("dm_registration", "");
    }

    public final String getUserId(Context context) {
        return context.getSharedPreferences("com.google.android.c2dm", Context.MODE_PRIVATE).getString("dm_user_id", "");
    }

    public final boolean isRegisteredOnServer(Context context) {
        return context.getSharedPreferences("com.google.android.c2dm", Context.MODE_PRIVATE).getBoolean("registered_on_server", false);
    }

    public final void setRegistrationId(Context context, String regId) {
        // The flag is cleared first, so a skipped or failed send leaves it false. apply updates
        // the in-memory preferences at once, so the getRegistrationId call inside sendRegistration
        // already sees regId.
        AppSupport.setRegisteredOnServer(context, false);
        context.getSharedPreferences("com.google.android.c2dm", Context.MODE_PRIVATE).edit().putString("dm_registration", regId).apply();
        if (MainConfig.instance.isPushEnabled()) {
            sendRegistration(context, false);
        }

        // Runs whether or not push is enabled.
        TrmBannerController.service.onNewFirebaseToken(context, regId);
    }

}
