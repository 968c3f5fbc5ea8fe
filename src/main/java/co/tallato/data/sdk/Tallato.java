package co.tallato.data.sdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.tallato.data.DeviceId;
import co.tallato.data.DeviceInfo;
import co.tallato.data.entity.model.config.Conf;
import co.tallato.data.util.Serializer;

/**
 * This class implements a main entry point into the SDK and allows to
 * setup the Tallato SDK.
 */
public class Tallato {
    /**
     * The intent action indicating the user has signed in.
     */
    public static final String LOGIN = "LOGIN";

    /**
     * The intent action indicating the user has logged out.
     */
    public static final String LOGOUT = "LOGOUT";

    /**
     * Local broadcast action sent on init when the app version changed and the user is signed in.
     */
    public static final String ACTION_UPDATE_DEVICE_APP_INSTALLATIONS =
            "ACTION_UPDATE_DEVICE_APP_INSTALLATIONS";

    /**
     * Label under which TallatoKeyStore keeps the encrypted operating-system id.
     */
    private static final String OPERATING_SYSTEM_ID = "OperatingSystemId";

    private Serializer serializer;

    private TallatoStore tallatoStore;

    private DeviceId deviceId;

    private Tallato() {}

    /**
     * The holder class is initialised on the first sharedInstance() call, and class initialisation
     * guarantees INSTANCE is created once across threads.
     */
    private static class SingletonHolder {
        static final Tallato INSTANCE = new Tallato();
    }

    /**
     * Returns Singleton instance of {@link Tallato} class.
     *
     * @return {@link Tallato} instance.
     */
    public static Tallato sharedInstance() {
        return Tallato.SingletonHolder.INSTANCE;
    }

    /**
     * Initialises the SDK.
     *
     * @param context The context.
     * @return the SDK instance.
     */
    public synchronized Tallato init(final Context context) {
        if (context == null) {
            throw new IllegalArgumentException("valid context is required.");
        }

        // Every init replaces the serializer, store and device id. setFeaturesConfig uses them, so
        // it must be called after init.
        serializer = new Serializer();

        tallatoStore = new TallatoStore(context);

        deviceId = new DeviceId(context, tallatoStore);

        String operatingSystemId;

        // The stored UDID wins once it is flagged as the default source. Otherwise the device id
        // is tried first.
        if (TallatoUDID.getInstance(context).isDefaultUDIDSource()) {
            operatingSystemId = TallatoUDID.getInstance(context).getUDID();
        } else {
            operatingSystemId = deviceId.getId();

            // Without a device id fall back to the stored UDID and make it the default source.
            if (operatingSystemId == null) {
                operatingSystemId = TallatoUDID.getInstance(context).getUDID();
                TallatoUDID.getInstance(context).setDefaultUDIDSource(context, true);
            }
        }

        // The id is encrypted only while nothing is stored under the label, so the first id saved
        // is kept across later inits. Any key store failure is printed and init carries on.
        try {
            final TallatoKeyStore tallatoKeyStore = TallatoKeyStore.getInstance(context);
            final String disregardOoperatingSystemId =
                    tallatoKeyStore.decrypt(context, OPERATING_SYSTEM_ID);
            if (TextUtils.isEmpty(disregardOoperatingSystemId)) {
                tallatoKeyStore.encrypt(context, OPERATING_SYSTEM_ID, operatingSystemId);
            }
            tallatoKeyStore.decrypt(context, OPERATING_SYSTEM_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Per-package preference key. For example, package "a.b" reads "a.b.version".
        final String appVersionPreferenceName = context.getPackageName() + ".version";
        final String previousAppVersion = tallatoStore.getPreference(appVersionPreferenceName);

        String appVersion = DeviceInfo.getCurrentAppVersion(context);

        // A missing previous version counts as a change. No broadcast is sent while the user is
        // signed out.
        if (previousAppVersion == null || !appVersion.equals(previousAppVersion)) {
            if (SDK.isUserSignedIn()) {
                Intent localIntent = new Intent(Tallato.ACTION_UPDATE_DEVICE_APP_INSTALLATIONS);
                LocalBroadcastManager.getInstance(context).sendBroadcast(localIntent);
            }
        }
        return this;
    }

    /**
     * Reads the features config file and sets up the SDK configuration from it.
     *
     * @param featuresFile The name of the features file.
     */
    public void setFeaturesConfig(String featuresFile) {
        // Needs init() first, because tallatoStore and serializer are only set there.
        if (featuresFile == null) {
            throw new IllegalArgumentException("valid features file name is required.");
        }
        String jsonContent = tallatoStore.readFileContent(featuresFile);
        Conf conf = serializer.deserialize(jsonContent, Conf.class);
        if (conf == null) {
            throw new IllegalArgumentException("valid conf is required.");
        }
        // Checks run in order and the first null value throws. Values handed to SDK before that
        // point stay set.
        SDK.setConf(conf);

        String organizationName = conf.getOrganization().getDisplayName();
        if (organizationName == null) {
            throw new IllegalArgumentException("valid displayName is required.");
        }
        SDK.setOrganizationName(organizationName);

        String clientId = conf.getClients().getCustomerMobile().getClient().getClientId();
        if (clientId == null) {
            throw new IllegalArgumentException("valid clientId is required.");
        }

        SDK.setClientId(clientId);

        String overtureUrl = conf.getDomain().getOvertureUrl();
        if (overtureUrl == null) {
            throw new IllegalArgumentException("valid overtureUrl is required.");
        }
        // A trailing slash is added so paths can be appended directly. For example, "x/api"
        // becomes "x/api/".
        if (!overtureUrl.endsWith("/")) {
            overtureUrl += "/";
        }
        SDK.setOvertureUrl(overtureUrl);

        String accountUrl = conf.getDomain().getAccountsUrl();
        if (accountUrl == null) {
            throw new IllegalArgumentException("valid accountsUrl is required.");
        }
        if (!accountUrl.endsWith("/")) {
            accountUrl += "/";
        }
        SDK.setAccountUrl(accountUrl);
        // Relies on the slash added above, giving "<accountUrl>oauth/client/callback/".
        SDK.setRedirectUrl(SDK.getAccountUrl() + "oauth/client/callback/");
    }
}
