/*
 * Holds the list of offline network map packages and their groups as LiveData in a process-wide
 * singleton, filled from a bundled asset, from data cached in a preferences store, or from a
 * server. RefreshTask first picks a local source, then checks the server file's last-modified time
 * and downloads and parses the index when it is newer or the refresh is forced. parseNetworkMaps
 * turns a JSON object with plans and groups arrays into packages and descriptions and posts both.
 * filterPlans, getPlans and plansFor narrow the plans by group and tag, and download errors are
 * kept under the ERROR key instead of being thrown.
 */
package app.livemap.controller;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.config.ConfigException;
import app.config.AppConfig;
import app.data.DateTime;
import app.listener2.RequestListener2;
import app.request.RequestResult;
import app.http.HttpRequest;
import app.http.UrlBuilder;
import app.map.overlay2.MapDescriptionData;
import app.map.overlay2.OfflineMapPackage;
import app.storage.KeyValueStore;
import app.storage.SharedPrefsStore;
import app.storage.Storage;
import app.util.AppUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @brief static manager class for network maps. Async loads and returns network maps
 */
public class NetworkMapManager {
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    public static NetworkMapManager instance = null;

    static {
        new HashSet<>();
    }

    public final MutableLiveData<List<OfflineMapPackage>> plans;
    public final MutableLiveData<Map<String, MapDescriptionData>> groups;

    /**
     * Preferences store that holds JSON_DATA, onlinedownloadtime, ERROR and possibly numbered
     * MEDIA_LINE_NETWORK_DOC and GROUP entries.
     */
    public KeyValueStore store;
    public Context context;

    public NetworkMapManager(Context context) {
        this.context = context;
        this.store = Storage.openPreferences("NETWORKMAPLIST");
        // groups before plans, as parseNetworkMaps posts them: the plans' observers read the groups
        this.groups = new MutableLiveData<>();
        // postValue delivers asynchronously, so getValue may return null until the main thread
        // runs the update; RefreshTask treats null like an empty list.
        this.groups.postValue(Collections.emptyMap());
        this.plans = new MutableLiveData<>();
        this.plans.postValue(Collections.emptyList());
    }

    public static synchronized NetworkMapManager getInstance(final Context context) {
        if (instance == null) {
            // The application context is kept so that the singleton does not hold an Activity's
            // context.
            instance = new NetworkMapManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
       @brief Load network map index. Download if necessary
     */
    public static void refreshNow(Context context, RequestListener2 callback, boolean forceOnline) {
        // With no server URL configured nothing is loaded, not even the bundled asset.
        if (AppConfig.getInstance().getOrDefault("NETWORKMAP_SERVER_URL", "").isEmpty()) {
            return;
        }
        // Execute on current thread
        new RefreshTask(context, null, forceOnline).run();
    }

    /**
       @brief Load network map index in the background. Download if necessary
     */
    public static void refreshInBackground(Context context, RequestListener2 callback, boolean forceOnline) {
        if (AppConfig.getInstance().getOrDefault("NETWORKMAP_SERVER_URL", "").isEmpty()) {
            return;
        }
        // Runs the whole refresh, network request included, on a new thread; the callback gets
        // cancel on success or when no download is needed, and onRequest on failure.
        new Thread(new RefreshTask(context, callback, forceOnline)).start();
    }

    public static class RefreshTask implements Runnable {
        public final Context context;
        public final RequestListener2 callback;
        public final boolean forceOnline;

        public RefreshTask(Context context, RequestListener2 callback, boolean forceOnline) {
            this.context = context;
            this.callback = callback;
            this.forceOnline = forceOnline;
        }

        @Override
        public void run() {
            final NetworkMapManager manager = NetworkMapManager.getInstance(context);
            final List<OfflineMapPackage> currentPlans = manager.plans.getValue();

            // Entry count without an ERROR entry, so a store holding only an error still counts as
            // empty.
            final int storedNetworks = manager.store.size() - (manager.store.contains("ERROR") ? 1 : 0);
            // (re)load local asset list of stored and available layers if necessary
            if ((storedNetworks == 0) && (currentPlans == null || currentPlans.isEmpty())) {

                // The bundled asset is read only when the store is empty and no plans are loaded;
                // any failure leaves the plans empty and the online step below can still fill
                // them.
                final AssetManager mgr = manager.context.getAssets();
                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(new InputStreamReader(mgr.open("tiles/networkmaps.json")));
                    String json = null;
                    StringBuilder jsonData = new StringBuilder();
                    // Lines are joined without newlines, which JSON parsing does not need.
                    while ((json = reader.readLine()) != null) {
                        jsonData.append(json);
                    }
                    manager.parseNetworkMaps(new JSONObject(jsonData.toString()));
                } catch (Exception e) {
                    // Failure is OK, fallback to manual update
                } finally {
                    AppUtils.closeQuietly(reader);
                }
            } else if (manager.store.contains("JSON_DATA") && (currentPlans == null || currentPlans.isEmpty())) {
                // Load last downloaded data of storage
                try {
                    // A corrupt JSON_DATA value is ignored, leaving the plans as they were.
                    manager.parseNetworkMaps(new JSONObject(manager.store.getString("JSON_DATA")));
                } catch (Exception ex) {
                }
            } else if (manager.store.contains("MEDIA_LINE_NETWORK_DOC1")) {
                // merge the separately stored network documents and groups into JSON_DATA
                JSONObject plans = new JSONObject();
                JSONArray docs = new JSONArray();
                // Reads DOC1, DOC2 and so on until the first missing key; e.g. with DOC1 and DOC3
                // stored, only DOC1 is read. Entries that parse are removed, and one that fails
                // stays in the store.
                for (int i = 1; ; ++i) {
                    final String networkKey = "MEDIA_LINE_NETWORK_DOC" + i;
                    final String doc = manager.store.getString(networkKey);
                    if (doc == null) {
                        break;
                    }
                    JSONObject loadedNetworkMap = null;
                    try {
                        loadedNetworkMap = new JSONObject(doc);
                    }
                    catch (JSONException e) {
                        // don't add
                    }
                    if (loadedNetworkMap != null) {
                        docs.put(loadedNetworkMap);
                        manager.store.remove(networkKey);
                    }
                }
                // Groups follow the same numbering and stopping rule as the documents.
                JSONArray groups = new JSONArray();
                for (int i = 1; ; ++i) {
                    final String groupKey = "MEDIA_LINE_NETWORK_GROUP" + i;
                    final String doc = manager.store.getString(groupKey);
                    if (doc == null) {
                        break;
                    }
                    JSONObject loadedNetworkMap = null;
                    try {
                        loadedNetworkMap = new JSONObject(doc);
                    }
                    catch (JSONException e) {
                        // don't add
                    }
                    if (loadedNetworkMap != null) {
                        groups.put(loadedNetworkMap);
                        manager.store.remove(groupKey);
                    }
                }

                try {
                    plans.putOpt("plans", docs);
                    plans.putOpt("groups", groups);
                    // The merged object has the plans and groups layout that parseNetworkMaps
                    // reads, but it is only stored here and gets parsed by a later refresh that
                    // finds no plans loaded.
                    manager.store.putString("JSON_DATA", plans.toString());
                } catch (Exception ex) {
                }
            }

            // refresh online only when forced or when the online file changed since the last download
            RequestListener2 callback2 = callback;
            boolean forceRefresh = forceOnline;

            // OFFLINE_ONLY skips all network access; cancelling the callback releases a caller
            // waiting on it.
            if (AppConfig.features.getBoolean("OFFLINE_ONLY", false)) {
                if (callback2 != null) {
                    // finish waiting thread if no online check shall be done
                    callback2.cancel();
                }
            } else if (AppConfig.features.hasKey("NETWORKMAP_SERVER_URL")) {
                String urlName = AppConfig.getInstance().getOrDefault("NETWORKMAP_SERVER_URL", null);
                final String url = UrlBuilder.resolveUrl(manager.context, urlName);

                long offlineDownloadTime = 0;
                try {
                    // check if a refresh is needed, to avoid parsing an unchanged file again
                    if (manager.store.contains("onlinedownloadtime")) {
                        // Both timestamps are minute values from DateTime. If the last download is
                        // newer than the server's last-modified time and the refresh is not
                        // forced, the method returns after cancelling the callback.
                        offlineDownloadTime = Long.parseLong(manager.store.getString("onlinedownloadtime"));
                    }
                    // Test change time of online file without loading it!
                    URL testURL = new URL(url);
                    // Asks only for the header; getLastModified returns 0 when the server does not
                    // report a time.
                    HttpURLConnection connection = (HttpURLConnection) testURL.openConnection();
                    final long onlineTime = connection.getLastModified();
                    connection.disconnect();
                    int offlineTime = (new DateTime(new Date(onlineTime))).getMinutes();
                    // The stored time must be strictly newer, so equal minute values still
                    // download. Any exception here, including a stored time that does not parse,
                    // falls through to downloading.
                    if ((offlineDownloadTime > offlineTime) && !forceRefresh) {
                        if (callback2 != null) {
                            callback2.cancel();
                        }
                        return; // already loaded
                    }
                } catch (Exception ex) {
                    // do nothing. Read online
                }
                try {
                    final HttpRequest req = new HttpRequest(manager.context);
                    final byte[] data = req.post(url, null);
                    String json = new String(data, "UTF-8");
                    // Parsing comes before anything is persisted, so a response that is not a JSON
                    // object throws and leaves JSON_DATA and onlinedownloadtime unchanged.
                    manager.parseNetworkMaps(new JSONObject(json));
                    if (callback2 != null) {
                        callback2.cancel();
                    }
                    // persist value for next offline check. Persist on success only!!
                    manager.store.putString("JSON_DATA", json);
                    // Stores the current minute value, which the next run compares against the
                    // server's last-modified minute.
                    manager.store.putString("onlinedownloadtime", Integer.toString((new DateTime()).getMinutes()));
                    manager.store.remove("ERROR");
                } catch (ConfigException e) {
                    // Looks up a string resource named after the config error code; when none
                    // exists ERROR is left unchanged, and the callback still gets DEVICE_OFFLINE.
                    int redirectId = manager.context.getResources().getIdentifier("haf_error_code_SERVER_CONNECTION_ERROR_" + e.code, "string", manager.context.getApplicationInfo().packageName);
                    if (redirectId != 0) {
                        manager.store.putString("ERROR", manager.context.getResources().getString(redirectId));
                    }
                    if (callback2 != null) {
                        callback2.onRequest(new RequestResult(RequestResult.ErrorCode.DEVICE_OFFLINE, null, null));
                    }
                } catch (Exception e) {
                    // Any other failure stores the exception message as ERROR, an entry that
                    // storedNetworks does not count.
                    manager.store.putString("ERROR", e.getMessage());
                    if (callback2 != null) {
                        callback2.onRequest(new RequestResult(RequestResult.ErrorCode.RESULT_INVALID, e.getMessage(), null));
                    }
                    Log.i("NetworkMapManager", "Error loading network map index: " + e.toString());
                }
            }
        }
    }

    /**
     * Clears every entry of the NETWORKMAPLIST store, including cached data and the download time;
     * the loaded LiveData values are not changed.
     */
    public static void clearStore(Context context) {
        ((SharedPrefsStore) Storage.openPreferences("NETWORKMAPLIST")).clear();
    }

    /**
     * A snapshot of the current plans filtered by group and tag; empty while no value has been
     * delivered yet.
     */
    public static List<OfflineMapPackage> getPlans(Context context, String group, String tag) {
        NetworkMapManager manager = NetworkMapManager.getInstance(context);
        List<OfflineMapPackage> plans = manager.plans.getValue();
        return plans != null ? manager.filterPlans(plans, group, tag) : Collections.<OfflineMapPackage>emptyList();
    }

    /**
     * Builds new collections and posts both, replacing earlier values rather than merging. A
     * failure part-way through is swallowed, and whatever was parsed up to that point is still
     * posted.
     */
    public final void parseNetworkMaps(JSONObject data) {
        final List<OfflineMapPackage> plans = new LinkedList<>();
        final Map<String, MapDescriptionData> groups = new LinkedHashMap<>();
        try {
            Set<String> tags = new HashSet<>();
            JSONArray jsonPlans = data.optJSONArray("plans");
            if (jsonPlans != null) {
                for (int i = 0; i < jsonPlans.length(); i++) {
                    JSONObject o = jsonPlans.getJSONObject(i);
                    OfflineMapPackage plan = new OfflineMapPackage(context, o.toString());
                    // Packages with a zip source that are not downloaded have their files deleted
                    // whenever the index is parsed.
                    if (plan.hasZipSource() && !plan.isDownloaded()) {
                        //cleanup old data
                        plan.deleteFiles();
                    }
                    if (o.has("hash")) {
                        o.put("currenthash", o.optString("hash"));
                    }
                    plans.add(plan);
                    tags.addAll(plan.getTags());
                }
            }
            JSONArray groupsArray = data.optJSONArray("groups");
            if (groupsArray != null) {
                for (int i = 0; i < groupsArray.length(); ++i) {
                    // A group may be a JSON object or a string, and either way its raw text is
                    // passed on.
                    String rawData = groupsArray.optJSONObject(i) == null ? groupsArray.optString(i) : groupsArray.optJSONObject(i).toString();
                    MapDescriptionData descriptionData = new MapDescriptionData(context, rawData);
                    String title = descriptionData.json.optString("name");
                    // A group without a name is keyed by its raw JSON; a later group with the same
                    // key replaces an earlier one but keeps the first one's place in the
                    // LinkedHashMap.
                    if ("".equals(title)) {
                        title = descriptionData.rawJson;
                    }
                    groups.put(title, descriptionData);
                }
            }
        } catch (Exception ex) {

        }

        this.groups.postValue(groups);
        this.plans.postValue(plans);
    }

    public LiveData<List<OfflineMapPackage>> plansFor(final String group, final String tag) {
        // The returned LiveData reruns the filter each time plans gets a new value, while it is
        // observed.
        return Transformations.map(plans, input -> filterPlansLive(group, tag, input));
    }

    private List filterPlansLive(String group, String tag, List<OfflineMapPackage> input) {
        return input != null ? filterPlans(input, group, tag) : Collections.emptyList();
    }

    /**
     * Both criteria must hold, and a null group or tag matches everything; input order is kept. A
     * package with an empty or missing group only passes a null group, so e.g. group "A" keeps
     * just the packages whose metadata group is "A".
     */
    public final List<OfflineMapPackage> filterPlans(List<OfflineMapPackage> input, String group, String tag) {
        List<OfflineMapPackage> filteredPlans = new ArrayList<>();
        for (OfflineMapPackage p: input) {
            boolean included = tag == null || p.getTags().contains(tag);
            String pGroup = !"".equals(p.metadata.optString("group")) ? p.metadata.optString("group") : null;
            included &= group == null || group.equals(pGroup);
            if (included) {
                filteredPlans.add(p);
            }
        }
        return filteredPlans;
    }
}
