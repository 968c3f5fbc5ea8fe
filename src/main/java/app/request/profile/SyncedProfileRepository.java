/*
 * Keeps the profile list in cloud storage through VersionedProfileListSerializer and acts only
 * while a cloud connection exists. ConnectionCallback sets the connected flag: on connect it loads
 * the list, and on disconnect it empties the list and the selection. Each local change builds a
 * new list, publishes it at once and then saves it with TAKE_OURS. The save callback replaces the
 * list with the merged result and re-resolves the selection against it. The list-changing methods
 * and the callbacks lock the repository.
 */
package app.request.profile;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.cloud.CloudDataSync;
import app.cloud.CloudService;
import app.listener.Payload;
import app.listener.ResultListener;
import app.ui.bind.live.EventSource;
import app.ui.bind.live.SingleLiveEvent;
import b.a.v0.merge.ConflictPolicy;
import app.request.RequestResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SyncedProfileRepository implements ProfileManager {

    public final MutableLiveData<List<RequestProfile>> profilesData = new MutableLiveData<>();
    public final MutableLiveData<RequestProfile> selectedProfileData = new MutableLiveData<>();

    /**
     * Only clearProfiles changes this; it stays true while the reset save runs.
     */
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(false);

    public final SingleLiveEvent<RequestResult> errorEvents = new SingleLiveEvent<>();

    public final VersionedProfileListSerializer profileListSerializer = new VersionedProfileListSerializer();

    public List<RequestProfile> profiles = new ArrayList<>();
    public RequestProfile selectedProfile;

    /**
     * The profile most recently taken out by removeProfile. refresh() re-adds it once and then clears
     * it.
     */
    public RequestProfile unsavedProfile;

    /**
     * Written only by ConnectionCallback. While false, add, remove and select make no change to
     * the list or selection.
     */
    public boolean connected;

    public SyncedProfileRepository() {
        CloudService.addListener(new ConnectionCallback());
    }

    @Override
    public boolean isRefreshing() {
        // Always true for this repository.
        return true;
    }

    @Override
    public EventSource<RequestResult> getEventQueue() {
        return errorEvents;
    }

    @Override
    public LiveData<List<RequestProfile>> getProfiles() {
        return profilesData;
    }

    public final void setProfiles(List<RequestProfile> profiles) {
        if (profiles == null) {
            // A null list, as sent on disconnect, becomes an empty list.
            profiles = Collections.emptyList();
        }
        this.profiles = profiles;
        profilesData.postValue(profiles);
    }

    @Override
    public synchronized void removeProfile(RequestProfile profile) {
        // Cleared first, so a removal that does nothing leaves nothing for refresh() to restore.
        unsavedProfile = null;

        if (!connected) {
            return;
        }

        int index = indexOf(profile);
        if (index < 0) {
            return;
        }

        unsavedProfile = profile;

        // Copies rather than edits, so a list already handed to observers is never changed.
        List<RequestProfile> newList = new ArrayList<>(profiles);
        newList.remove(index);
        setProfiles(newList);

        refreshSelection();

        // Saves the new list, which profiles now points to, with local changes winning conflicts.
        profileListSerializer.save(profiles, new ProfileListCallback(), ConflictPolicy.TAKE_OURS);
    }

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
    public synchronized void addOrUpdateProfile(RequestProfile profile, boolean forceSync) {
        if (!connected) {
            return;
        }

        int index = indexOf(profile);
        // Without forceSync an existing id is left as is and nothing is saved.
        if (index >= 0 && !forceSync) {
            return;
        }

        List<RequestProfile> newList = new ArrayList<>(profiles);
        if (index < 0) {
            newList.add(profile);
        } else {
            newList.set(index, profile);
        }
        setProfiles(newList);

        profileListSerializer.save(profiles, new ProfileListCallback(), ConflictPolicy.TAKE_OURS);
    }

    @Override
    public synchronized boolean containsProfile(CharSequence profileName) {
        for (RequestProfile profile : profiles) {
            if (TextUtils.equals(profileName, profile.name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    @Override
    public RequestProfile getSelectedProfile() {
        return selectedProfile;
    }

    @Override
    public LiveData<RequestProfile> getSelectedProfileData() {
        return selectedProfileData;
    }

    public final void updateSelected(RequestProfile requestProfile) {
        selectedProfile = requestProfile;
        selectedProfileData.postValue(selectedProfile);
    }

    /**
     * Takes the list's instance for the selected id, so an edited copy of the same profile
     * replaces the old one. Example: if selected id X comes back edited from a merge, the
     * selection becomes the edited object; if X is gone, the selection becomes null.
     */
    public final void refreshSelection() {
        // re-resolve the selection against the current list, clearing it if it is gone
        int index = selectedProfile != null ? indexOf(selectedProfile) : -1;
        updateSelected(index >= 0 ? profiles.get(index) : null);
    }

    @Override
    public synchronized void clearProfiles() {
        if (connected) {
            loadingState.postValue(true);
            // TAKE_THEIRS makes the server's side win conflicts during the reset.
            profileListSerializer.save(profiles, new SyncResetCallback(), ConflictPolicy.TAKE_THEIRS);
        } else {
            // When disconnected there is nothing to reset, so loading ends immediately.
            loadingState.postValue(false);
        }
    }

    @Override
    public synchronized void selectProfile(RequestProfile profile) {
        if (!connected) {
            return;
        }
        // profiles not in the list clear the selection
        if (profile != null && indexOf(profile) < 0) {
            profile = null;
        }
        updateSelected(profile);
    }

    @Override
    public void refresh() {
        if (unsavedProfile != null) {
            addOrUpdateProfile(unsavedProfile, false);
        }
        unsavedProfile = null;
    }

    public class ProfileListCallback implements CloudDataSync.Callback<List<RequestProfile>> {

        @Override
        public void onSuccess(List<RequestProfile> result) {
            synchronized (SyncedProfileRepository.this) {
                // The merged list from the cloud replaces the local one wholesale.
                setProfiles(result);
                refreshSelection();
            }
        }

        @Override
        public void onError(RequestResult error) {
            // Only results flagged as errors are delivered; the event is marked pending before its
            // value is posted.
            if (error.isError()) {
                errorEvents.pending.set(true);
                errorEvents.liveData.postValue(error);
            }
        }
    }

    /**
     * Used by clearProfiles so both a finished and a failed reset end the loading state.
     */
    public class SyncResetCallback extends ProfileListCallback {
        @Override
        public void onSuccess(List<RequestProfile> result) {
            super.onSuccess(result);
            loadingState.postValue(false);
        }

        @Override
        public void onError(RequestResult error) {
            super.onError(error);
            loadingState.postValue(false);
        }
    }

    public class ConnectionCallback implements ResultListener {

        @Override
        public void onResult(Payload result, boolean isSticky) {
            synchronized (SyncedProfileRepository.this) {
                // A non-null payload means connected.
                connected = result != null;

                if (connected) {
                    // Loads with TAKE_OURS, and the result arrives through ProfileListCallback.
                    profileListSerializer.load(null, new ProfileListCallback(), null, ConflictPolicy.TAKE_OURS);
                } else {
                    setProfiles(null);
                    updateSelected(null);
                }
            }
        }
    }


}
