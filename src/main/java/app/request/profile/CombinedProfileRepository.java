/*
 * Combines a local and a cloud-synced profile repository behind one ProfileManager. Two
 * MediatorLiveData objects observe the sub-repositories. Each list change caches that side's
 * latest list and rebuilds the combined list, and each selection change recomputes the combined
 * selection. Adding, name lookup and the has-selection check go to one side, chosen by the synced
 * repository's connected flag. Selection, removal and refresh go to both sides. Loading state,
 * refresh status, error events and clearing come only from the synced side.
 */
package app.request.profile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.ui.bind.live.EventSource;
import app.request.RequestResult;

import java.util.ArrayList;
import java.util.List;

public class CombinedProfileRepository implements ProfileManager {
    public final ProfileManager localStore;
    public final SyncedProfileRepository syncedStore;

    /**
     * Combined list, rebuilt in full on every change from either source.
     */
    public MediatorLiveData<List<RequestProfile>> mergedProfiles = new MediatorLiveData<>();
    public MediatorLiveData<RequestProfile> mergedSelected = new MediatorLiveData<>();

    /**
     * Last list seen from each source; each stays null until that source first emits.
     */
    public List<RequestProfile> localProfiles;
    public List<RequestProfile> syncedProfiles;

    public CombinedProfileRepository() {
        // The local side stores its profiles in the legacy serializer format.
        localStore = new LocalProfileRepository(new LegacyProfileSerializer());
        syncedStore = new SyncedProfileRepository();

        mergedProfiles.addSource(localStore.getProfiles(), new Observer<List<RequestProfile>>() {
            @Override
            public void onChanged(List<RequestProfile> requestProfiles) {
                localProfiles = requestProfiles;
                mergeProfileLists(CombinedProfileRepository.this);
            }
        });

        mergedProfiles.addSource(syncedStore.getProfiles(), new Observer<List<RequestProfile>>() {
            @Override
            public void onChanged(List<RequestProfile> requestProfiles) {
                syncedProfiles = requestProfiles;
                mergeProfileLists(CombinedProfileRepository.this);
            }
        });

        // here we have to recurse into the sub on getSelectedProfile()
        // as each repo uses its own selected profile internally

        mergedSelected.addSource(localStore.getSelectedProfileData(), new Observer<RequestProfile>() {
            @Override
            public void onChanged(RequestProfile requestProfile) {
                // The pushed value is ignored, because getSelectedProfile() gives precedence to
                // the synced selection even when only the local one changed.
                mergedSelected.setValue( getSelectedProfile());
            }
        });

        mergedSelected.addSource(syncedStore.getSelectedProfileData(), new Observer<RequestProfile>() {
            @Override
            public void onChanged(RequestProfile requestProfile) {
                mergedSelected.setValue(getSelectedProfile());
            }
        });
    }

    /**
     * Synced profiles come first, then local ones, and a source that has not emitted yet counts as
     * empty. Example: synced [A, B] and local [C] give [A, B, C]. Entries are not de-duplicated,
     * so a profile id present in both lists appears twice.
     */
    public static void mergeProfileLists(CombinedProfileRepository repo) {
        List<RequestProfile> combinedList = new ArrayList<>();
        if (repo.syncedProfiles != null) {
            combinedList.addAll(repo.syncedProfiles);
        }
        if (repo.localProfiles != null) {
            combinedList.addAll(repo.localProfiles);
        }
        repo.mergedProfiles.setValue(combinedList);
    }

    @Override
    public void selectProfile(RequestProfile profile) {
        // Each side decides on its own. The synced side ignores the call while disconnected, and
        // the local side clears its selection when the profile is not in its own list, so picking
        // a synced-only profile leaves the local selection null.
        syncedStore.selectProfile(profile);
        localStore.selectProfile(profile);
    }

    @Override
    public RequestProfile getSelectedProfile() {
        // Reads the synced field directly; a null there, such as while disconnected, falls back to
        // the local selection.
        RequestProfile synced = syncedStore.selectedProfile;
        return synced == null ? localStore.getSelectedProfile() : synced;
    }

    @Override
    public void clearProfiles() {
        syncedStore.clearProfiles();
    }

    @Override
    public LiveData<Boolean> getLoadingState() {
        return syncedStore.getLoadingState();
    }

    @Override
    public boolean isRefreshing() {
        return syncedStore.isRefreshing();
    }

    @Override
    public void refresh() {
        syncedStore.refresh();
        localStore.refresh();
    }

    @Override
    public LiveData<RequestProfile> getSelectedProfileData() {
        return mergedSelected;
    }

    @Override
    public EventSource<RequestResult> getEventQueue() {
        return syncedStore.getEventQueue();
    }

    @Override
    public boolean hasSelectedProfile() {
        return syncedStore.connected ? syncedStore.hasSelectedProfile() : localStore.hasSelectedProfile();
    }

    @Override
    public LiveData<List<RequestProfile>> getProfiles() {
        return mergedProfiles;
    }

    @Override
    public void removeProfile(RequestProfile profile) {
        syncedStore.removeProfile(profile);
        localStore.removeProfile(profile);
    }

    @Override
    public void addOrUpdateProfile(RequestProfile profile, boolean forceSync) {
        // While disconnected, new profiles go only to local storage.
        if (syncedStore.connected) {
            syncedStore.addOrUpdateProfile(profile, forceSync);
        } else {
            localStore.addOrUpdateProfile(profile, forceSync);
        }
    }

    @Override
    public boolean containsProfile(CharSequence profileName) {
        return syncedStore.connected ? syncedStore.containsProfile(profileName) : localStore.containsProfile(profileName);
    }
}
