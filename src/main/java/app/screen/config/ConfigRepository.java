/*
 * Holds the map, connection-group and event-group configuration in one lazily created shared
 * instance. Each save updates memory first and then queues a JSON file write on a single
 * background thread, so writes run one at a time in submission order. Event groups are also
 * published through LiveData, and a load reads the file only while that LiveData is empty. Reads
 * and writes of each file lock on its file-name literal, which as an interned string is one shared
 * monitor.
 */
package app.screen.config;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.hci.HciUtils;

import de.talnolor.data.MapConfigs;
import de.talnolor.data.request.connection.groups.ConnectionGroupConfigurations;
import de.talnolor.data.request.events.EventGroupConfiguration;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ConfigRepository {

    public static ConfigRepository INSTANCE;

    /**
     * The instance is created on the first call, and later calls return that same object.
     */
    public static ConfigRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ConfigRepository();
        }

        return INSTANCE;
    }

    public Map<String, String> settings = new HashMap<>();
    /**
     * Iteration follows insertion order, unlike settings.
     */
    public Map<Integer, String> orderedValues = new LinkedHashMap<>();
    public boolean initialized;

    public MapConfigs mapConfig;
    public ConnectionGroupConfigurations connectionGroups;

    public final MutableLiveData<EventGroupConfiguration> eventGroupData = new MutableLiveData<>();

    private final ExecutorService writeExecutor = Executors.newSingleThreadExecutor();

    public void saveMapConfig(Context context, MapConfigs configs) {
        synchronized ("map_config.json") {
            mapConfig = configs;
            if (mapConfig != null) {
                // The write runs on a background thread, in submission order, to keep disk I/O off
                // the caller. A null config clears the field but is never written.
                writeExecutor.execute(() -> {
                    synchronized ("map_config.json") {
                        HciUtils.writeObjectToFile(context, configs, "map_config.json");
                    }
                });
            }
        }
    }

    public void saveEventGroups(EventGroupConfiguration configuration, Context context) {
        // postValue hands the value to observers on the main thread later. Unlike saveMapConfig,
        // there is no null check before the write is queued.
        eventGroupData.postValue(configuration);
        writeExecutor.execute(() -> {
            synchronized ("event_groups.json") {
                HciUtils.writeObjectToFile(context, configuration, "event_groups.json");
            }
        });
    }

    public LiveData<EventGroupConfiguration> loadEventGroups(Context context) {
        // If the file read yields null, nothing is posted and the next call tries the file again.
        // Because postValue delivers later, the returned LiveData may still hold null right after
        // this returns.
        if (eventGroupData.getValue() == null) {
            synchronized ("event_groups.json") {
                EventGroupConfiguration config = HciUtils.readObjectFromFile(context, EventGroupConfiguration.class, "event_groups.json");
                if (config != null) {
                    eventGroupData.postValue(config);
                }
            }
        }

        return eventGroupData;
    }

}
