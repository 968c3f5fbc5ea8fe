/*
 * Keeps request profiles in a device-local key-value store, one entry per profile id plus the
 * "activeRequestProfile" entry for the selection. The in-memory list and selection change on the
 * calling thread and are published through LiveData with postValue. Storage writes and the bulk
 * load run on a single-thread executor, in submission order. Construction starts the asynchronous
 * load of stored profiles and restores the saved selection synchronously. removeProfile remembers
 * the removed profile so a following refresh() can put it back.
 */
package app.request.profile;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.bind.live.EventSource;
import app.ui.bind.live.SingleLiveEvent;
import app.request.RequestResult;
import app.storage.KeyValueStore;
import app.storage.Storage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class LocalProfileRepository implements ProfileManager {

    public final MutableLiveData<List<RequestProfile>> profilesData = new MutableLiveData<>();
    public final MutableLiveData<RequestProfile> selectedData = new MutableLiveData<>();

    /**
     * Never changed: this repository never reports loading.
     */
    public final LiveData<Boolean> loadingState = new MutableLiveData<>(false);

    public final Executor executor;
    public final ProfileConverter serializer;
    public final KeyValueStore storage;

    public final SingleLiveEvent<RequestResult> errorEvents = new SingleLiveEvent<>();

    public List<RequestProfile> profiles = new ArrayList<>();
    public RequestProfile selectedProfile;

    /**
     * Set by removeProfile to the profile just taken out; refresh() re-adds it once. Only the most
     * recent removal is kept.
     */
    public RequestProfile unsavedProfile;

    public LocalProfileRepository(ProfileConverter serializer) {
        this(createExecutor(), serializer);
    }

    public static synchronized Executor createExecutor() {
        // One thread with an unbounded queue keeps storage tasks in submission order.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 10,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        // auto-close idle threads
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public LocalProfileRepository(Executor executor, ProfileConverter serializer) {
        this.executor = executor;
        this.serializer = serializer;
        this.storage = Storage.openPreferences("RequestProfileStorage");

        loadProfilesAsync();

        // Runs on the calling thread and bypasses selectProfile, so the restored selection is not
        // checked against the list, which may still be loading.
        updateSelected(loadActiveProfile());
    }

    @Override
    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    @Override
    public boolean isRefreshing() {
        return false;
    }

    @Override
    public LiveData<List<RequestProfile>> getProfiles() {
        return profilesData;
    }

    @Override
    public EventSource<RequestResult> getEventQueue() {
        return errorEvents;
    }

    public final void setProfiles(List<RequestProfile> profiles) {
        this.profiles = profiles;
        // Observers receive a read-only view of the list.
        profilesData.postValue(Collections.unmodifiableList(profiles));
    }

    @Override
    public synchronized void removeProfile(final RequestProfile profile) {
        // Removing the selected profile clears the selection first, which also deletes the stored
        // active entry.
        if (selectedProfile != null && profile.profileId.equals(selectedProfile.profileId)) {
            selectProfile(null);
        }

        // Cleared before the lookup, so removing an unknown profile also forgets an earlier
        // removal.
        unsavedProfile = null;

        int index = indexOf(profile);
        if (index < 0) {
            return;
        }

        profiles.remove(index);
        unsavedProfile = profile;
        setProfiles(profiles);

        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (storage.contains(profile.profileId)) {
                    storage.remove(profile.profileId);
                }
            }
        });
    }

    /**
     * Matches by profileId only and returns the first matching index, or -1.
     */
    public final int indexOf(RequestProfile profile) {
        int index = -1;
        for (int i = 0; i < profiles.size(); i++) {
            if (profiles.get(i).profileId.equals(profile.profileId)) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public boolean hasSelectedProfile() {
        return selectedProfile != null;
    }

    @Override
    public synchronized void addOrUpdateProfile(final RequestProfile profile, final boolean forceSync) {
        int index = indexOf(profile);
        // New ids are always appended, and an existing id is replaced only with forceSync. Without
        // it the list stays unchanged but is still republished.
        if (index == -1) {
            profiles.add(profile);
        } else if (forceSync) {
            profiles.set(index, profile);
        }
        setProfiles(profiles);

        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Storage follows the same rule: with forceSync false an existing entry is kept.
                // refresh() can still write a removed profile back because removeProfile queued
                // its deletion earlier on the same executor.
                if (!forceSync && storage.contains(profile.profileId)) {
                    return;
                }
                storage.putString(profile.profileId, serializer.formatProfile(profile));
            }
        });
    }

    @Override
    public synchronized boolean containsProfile(CharSequence profileName) {
        if (profiles == null) {
            return false;
        }
        for (RequestProfile profile : profiles) {
            if (TextUtils.equals(profileName, profile.name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void clearProfiles() {

    }

    @Override
    public synchronized void selectProfile(RequestProfile profile) {
        // profiles not in the list clear the selection
        if (profile != null && indexOf(profile) == -1) {
            profile = null;
        }
        // Saved asynchronously while the in-memory selection and LiveData change right away; a
        // null profile deletes the stored entry.
        executor.execute(new ActiveProfileSaver(this, profile));
        selectedProfile = profile;
        selectedData.postValue(selectedProfile);
    }

    @Override
    public synchronized RequestProfile getSelectedProfile() {
        return selectedProfile;
    }

    public final void updateSelected(RequestProfile selected) {
        selectedProfile = selected;
        selectedData.postValue(selectedProfile);
    }

    @Override
    public LiveData<RequestProfile> getSelectedProfileData() {
        return selectedData;
    }

    @Override
    public void refresh() {
        // Re-adds without forceSync, so a profile already back in the list is not overwritten.
        if (unsavedProfile != null) {
            addOrUpdateProfile(unsavedProfile, false);
        }
        unsavedProfile = null;
    }

    public final RequestProfile loadActiveProfile() {
        if (storage.contains("activeRequestProfile")) {
            String active = storage.getString("activeRequestProfile");
            return serializer.parseProfile(active);
        }
        return null;
    }

    public final void loadProfilesAsync() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                List<RequestProfile> result = new ArrayList<>();
                // Every stored key except the active-selection key is parsed as a profile.
                for (String key : storage.keys()) {
                    if (!key.equals("activeRequestProfile")) {
                        String profileString = storage.getString(key);
                        result.add(serializer.parseProfile(profileString));
                    }
                }
                // Merged into the in-memory list under the repository lock.
                synchronized (LocalProfileRepository.this) {
                    // Profiles already in memory, such as ones added before loading finished, win
                    // over stored entries with the same id.
                    for (RequestProfile loaded : result) {
                        if (indexOf(loaded) == -1) {
                            profiles.add(loaded);
                        }
                    }
                    setProfiles(profiles);
                }
            }
        });
    }


}
