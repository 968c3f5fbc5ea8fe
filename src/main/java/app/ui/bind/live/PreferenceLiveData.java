/*
 * Mirrors one SharedPreferences entry as LiveData, with reads and writes going through a pluggable
 * accessor. While observed, it reloads the stored value and listens for preference changes, so
 * edits made elsewhere reach observers. setValue writes through to the preferences.
 */
package app.ui.bind.live;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

public class PreferenceLiveData<T> extends MutableLiveData<T> implements SharedPreferences.OnSharedPreferenceChangeListener {

    public interface PreferenceAccessor<T> {
        T read(PreferenceLiveData<T> liveData);

        void write(PreferenceLiveData<T> liveData, T value);
    }

    public PreferenceAccessor<T> accessor;
    public boolean active;
    public SharedPreferences preferences;
    public String key;
    public T defaultValue;

    /**
     * Leaves accessor unset; it must be assigned before the instance becomes active or setValue is
     * called, as createBoolean does.
     */
    public PreferenceLiveData(SharedPreferences preferences, String key, T defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static PreferenceLiveData<Boolean> createBoolean(SharedPreferences preferences, String key, boolean defaultValue) {
        PreferenceLiveData<Boolean> liveData = new PreferenceLiveData<>(preferences, key, defaultValue);
        liveData.accessor = new PreferenceAccessor<Boolean>() {
            @Override
            public Boolean read(PreferenceLiveData<Boolean> liveData) {
                return liveData.preferences.getBoolean(liveData.key, liveData.defaultValue);
            }

            @Override
            public void write(PreferenceLiveData<Boolean> liveData, Boolean value) {
                // A null value stores the default instead.
                liveData.preferences.edit().putBoolean(liveData.key, value == null ? liveData.defaultValue : value).apply();
            }
        };
        // postValue delivers the initial value later on the main thread; onActive reads again
        // synchronously in any case.
        liveData.postValue(liveData.accessor.read(liveData));
        return liveData;
    }

    @Override
    public synchronized void onActive() {
        active = true;
        // Reloading on activation picks up changes made while no listener was registered.
        super.setValue(accessor.read(this));
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public synchronized void onInactive() {
        active = false;
        preferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String changedKey) {
        // A null key is not filtered out, so it triggers a reload as well.
        if (changedKey != null && !changedKey.equals(key)) {
            return;
        }
        super.setValue(accessor.read(this));
    }

    @Override
    public synchronized void setValue(T value) {
        accessor.write(this, value);
        // While active, the change listener republishes the written value, so the value is set
        // directly only when inactive.
        if (!active) {
            super.setValue(value);
        }
    }
}
