/*
 * ViewModel holding the journey request a screen works with, the request profile and context
 * holder it was built with, and live data for pending requests, loading state, title and subtitle.
 */
package app.connection.summary;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.connection.request.JourneyRequest;
import app.request.profile.RequestProfile;
import app.ui.bind.live.SingleLiveEvent;

public class LocationViewModel extends ViewModel {
    public SingleLiveEvent<JourneyRequest> pendingLocation = new SingleLiveEvent<>();

    public SingleLiveEvent<Boolean> loadingState = new SingleLiveEvent<>();

    public final ContextHolder holder;
    public JourneyRequest currentLocation;
    /**
     * Unlike the event fields, title and subtitle live data start as null and must be assigned
     * before use.
     */
    public MutableLiveData<CharSequence> titleLiveData;
    public MutableLiveData<CharSequence> subtitleLiveData;
    public final RequestProfile repository;

    public LocationViewModel(RequestProfile repository, ContextHolder holder, JourneyRequest location) {
        this.repository = repository;
        this.holder = holder;
        currentLocation = location;
    }
}
