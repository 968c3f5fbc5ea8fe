/*
 * Holds the process-wide cloud login state in static fields: one client, one key-value store, the
 * stored user token, the trial and user profiles and a list of listeners. init must run once
 * before anything else; until it sets initialized, most methods return null or false or throw
 * ValidationException. A user counts as logged in exactly when the store holds a token under
 * cloud.userToken. login sends the credentials through the client, stores the returned token and
 * notifies listeners; logout clears the token and profile and notifies them too. Network calls
 * hold the client's monitor, the same lock ReadTask and WriteTask take.
 */
package app.cloud;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import app.error.ValidationException;
import app.listener.Payload;
import app.listener.ResultListener;
import app.result.ValidResult;
import app.storage.KeyValueStore;
import app.storage.SharedPrefsStore;
import app.storage.Storage;
import app.util2.AppUtils;

import de.talnolor.app.MainConfig;
import de.talnolor.cloud.model.BaseRequestData;
import de.talnolor.cloud.model.CloudRequest;
import de.talnolor.cloud.model.CloudResult;
import de.talnolor.cloud.model.LoginRequestData;
import de.talnolor.cloud.model.LogoutRequestData;
import de.talnolor.cloud.model.UserDto;
import de.talnolor.cloud.model.ValidType;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CloudService {
    /**
     * Set by init only after the client and storage exist; other methods check it before touching
     * them.
     */
    public static boolean initialized = false;
    public static boolean trialMode = true;
    public static Payload trialProfile = null;
    public static Payload profile = null;
    /**
     * Created on the first addListener call; null means no listener has registered yet.
     */
    public static List<ResultListener> listeners = null;
    public static CloudClient client;
    public static KeyValueStore storage;

    /**
     * Gathers the stored byte entries whose keys end with a dot and the given token, the key form
     * saveProfile writes; returns null before init.
     */
    public static Payload loadProfile(String userToken) {
        if(!initialized)
            return null;
        Payload payload = new Payload();
        Map<String, byte[]> toDecrypt = new HashMap<>();
        for(String key:storage.keys()) {
            if(key.endsWith("." + userToken))
                toDecrypt.put(key, storage.getBytes(key));
        }
        return payload;
    }

    /**
     * Synchronized on the class, the same lock login takes while saving a new profile. When logged
     * out it returns the trial profile, which is null unless trial mode loaded one; when logged in
     * it returns the cached profile or, if none is cached, one loaded for the stored token.
     */
    public static synchronized Payload currentProfile() {
        if(!initialized)
            return null;
        Payload r;
        if(!isLoggedIn())
            r = trialProfile;
        else {
            r = profile;
            if (r == null) {
                r = loadProfile(storage.getString("cloud.userToken"));
            }
        }
        return r;
    }

    /**
     * When initialized but logged out it returns null rather than throwing, and the sync code then
     * skips its request.
     */
    public static String getUserToken() throws ValidationException {
        if (!initialized)
            throw new ValidationException("CloudService not initialized");
        return isLoggedIn() ? storage.getString("cloud.userToken") : null;
    }

    public static boolean isLoggedIn() {
        return initialized && storage.contains("cloud.userToken");
    }

    public static void init(Context ctx) throws ValidationException {
        if (initialized)
            throw new ValidationException("CloudService already initialized");
        Context appContext = ctx.getApplicationContext();

        String deviceId;
        SharedPrefsStore store = (SharedPrefsStore) Storage.openPreferences("userdatahelper");
        // A device id saved by an earlier run is reused, so the server sees the same id across
        // launches.
        deviceId = store.prefs.getString("deviceID", null);
        if(deviceId == null) {
            // The platform's ANDROID_ID is preferred, with a random UUID as the fallback when it
            // is unavailable.
            String randomId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
            if(randomId == null)
                randomId = UUID.randomUUID().toString();
            // the first 12 letters or digits, padded with '0'
            StringBuilder fixedLength = new StringBuilder(12);
            // Example: the input 3f2a-9c keeps 3f2a9c and is padded to 3f2a9c000000; a longer id
            // is cut after its twelfth alphanumeric character.
            for(char c:randomId.toCharArray()) {
                if(Character.isLetterOrDigit(c)) {
                    fixedLength.append(c);
                    if (fixedLength.length() == 12)
                        break;
                }
            }
            while(fixedLength.length() < 12)
                fixedLength.append('0');
            deviceId = fixedLength.toString();
            store.prefs.edit().putString("deviceID", deviceId).apply();
        }

        client = new CloudClient(appContext, deviceId);
        storage = Storage.openStore("TALNOLOR_CLOUD");
        // Must be set before the loadProfile call below, which returns null while initialized is
        // false.
        initialized = true;
        trialMode = MainConfig.instance.properties.getBoolean("CLOUD_TRIAL_MODE_ENABLED", false);
        if(trialMode)
            trialProfile = loadProfile(null);
        profile = null;
        // A token kept from an earlier session means the user is still logged in, so listeners
        // learn of it right away.
        if(isLoggedIn())
            notifyListeners();
    }

    /**
     * Returns 501 for blank or missing credentials or an unknown validity type; otherwise it
     * returns the server's code, where 0 and 500 both store the token as a successful login.
     */
    public static int login(String user, String pw) throws ValidationException {
        if (!initialized)
            throw new ValidationException("CloudService not initialized");
        if ((user == null) || (user.trim().length() == 0) || (pw == null) || (pw.trim().length() == 0))
            return 501;

        CloudClient cloudClient = client;
        ValidResult result = null;
        // Holding the client's monitor keeps this request from interleaving with reads, writes or
        // a logout on the same client.
        synchronized (cloudClient) {
            if (!TextUtils.isEmpty(user) && !TextUtils.isEmpty(pw)) {
                try {
                    BaseRequestData.Builder builder = new LoginRequestData.Builder()
                            .setUser(user).setPasswd(pw).setMobile(Boolean.TRUE).setClientName(Build.MODEL)
                            .setSwVersion(AppUtils.getAppVersion(true)).setdId(cloudClient.deviceId).setInterVersion(cloudClient.interfaceVersion)
                            .setSwName(cloudClient.applicationName).setPlatform(CloudClient.userAgent);
                    CloudResult cloudResult = cloudClient.execute(new CloudRequest((LoginRequestData) builder.create()));
                    if (cloudResult != null) {
                        UserDto userDto = cloudResult.getLoginResp().getUserDto();
                        result = new ValidResult(userDto.getValidType(), userDto.getUserToken(), userDto.getId());
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
            // Any failure, including a null reply or a missing login response, ends up as FALSE
            // with id -1.
            if (result == null)
                result = new ValidResult(ValidType.FALSE, null, -1);
        }
        if(result.type == null)
            return 501;
        switch(result.getCode()) {
            case 0:
            case 500:
                // Clears any previous token locally without telling the server, so the new token
                // goes into a clean state.
                logout(false);
                String userToken = result.userToken;
                profile = null;

                storage.putString("cloud.userToken", userToken);
                storage.putString("client.version", MainConfig.instance.getOrDefault("URL_CLOUD_CLIENT_VERSION", ""));
                // With profile reset to null, this loads a fresh profile for the new token.
                profile = currentProfile();
                if (profile != null) {
                    // The trial profile is saved with a null token before the user profile is
                    // stored under the real token.
                    saveProfile(trialProfile, null);
                    Payload p = profile;
                    synchronized (CloudService.class) {
                        if (!initialized)
                            throw new ValidationException("CloudService not initialized");
                        if (p == null)
                            throw new IllegalArgumentException("profile may not be null");
                        saveProfile(p, storage.getString("cloud.userToken"));
                        profile = p;
                        notifyListeners();
                    }
                }
                notifyListeners();
                break;
        }
        return result.getCode();
    }

    public static void saveProfile(Payload payload, String token) throws ValidationException {
        if(!initialized)
            throw new ValidationException("CloudService not initialized");
        if(payload != null) {
            Map<String, byte[]> data = new HashMap<>();
            for (Map.Entry<String, byte[]> entry : data.entrySet()) {
                    storage.putBytes(entry.getKey() + "." + token, entry.getValue());
            }
        }
    }

    public static void logout(boolean clearTrialData) {
        String token = null;
        if(isLoggedIn())
            token = storage.getString("cloud.userToken");
        // A logout while nobody is logged in skips the server call but still clears state and
        // notifies listeners.
        if (!TextUtils.isEmpty(token)) {
            CloudClient cloudClient = client;
            synchronized (cloudClient) {
                // the server is only told about the logout when requested
                if (clearTrialData) {
                    try {
                        BaseRequestData.Builder builder = new LogoutRequestData.Builder()
                                .setToken(token).setMobile(Boolean.TRUE).setClientName(Build.MODEL)
                                .setSwVersion(AppUtils.getAppVersion(true)).setdId(cloudClient.deviceId).setInterVersion(cloudClient.interfaceVersion)
                                .setSwName(cloudClient.applicationName).setPlatform(CloudClient.userAgent);
                        CloudResult result = cloudClient.execute(new CloudRequest((LogoutRequestData) builder.create()));
                        if (result != null)
                            result.getLogoutResp().getStatus().intValue();
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }
        }
        profile = null;
        storage.remove("cloud.userToken");
        storage.remove("client.version");
        notifyListeners();
    }

    /**
     * A listener is added only once; on adding, it receives the current profile with false, while
     * notifyListeners passes true.
     */
    public static void addListener(ResultListener r) {
        if(listeners == null)
            listeners = new LinkedList<>();
        if(!listeners.contains(r)) {
            listeners.add(r);
            r.onResult(currentProfile(), false);
        }
    }

    public static void notifyListeners() {
        if(listeners != null) {
            // currentProfile is called once per listener, so when no profile is cached each call
            // may load one separately.
            for(ResultListener r:listeners)
                r.onResult(currentProfile(), true);
        }
    }
}
