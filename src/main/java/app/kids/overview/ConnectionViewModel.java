/*
 * Turns a stream of LoadResult values for a connection list into separate LiveData values that the
 * overview screen binds to. loadConnections switches to a new source on the main thread.
 * onResultChanged splits each result into data, loading, error and visibility flags, and onCleared
 * detaches the last source.
 */
package app.kids.overview;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.data.ConnectionList;
import app.data.LoadState;
import app.data.LoadResult;
import app.util2.AppUtils;
import app.ui.bind.live.SingleLiveEvent;

public class ConnectionViewModel extends ViewModel {
    public final SingleLiveEvent<CharSequence> errorMessage = new SingleLiveEvent<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<CharSequence> errorText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasError = new MutableLiveData<>();
    public final MutableLiveData<ConnectionList> result = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasResult = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasContent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> notLoading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshable = new MutableLiveData<>(true);

    private final Observer<LoadResult<ConnectionList>> resultObserver = this::onResultChanged;
    private LiveData<LoadResult<ConnectionList>> observedCall;

    /**
     * Only one source feeds the fields: the observer leaves the old call before the new one is
     * observed, so a replaced load can no longer overwrite the results.
     */
    private void observeResult(LiveData<LoadResult<ConnectionList>> apiCall) {
        if (observedCall != null) {
            observedCall.removeObserver(resultObserver);
        }
        observedCall = apiCall;
        // observeForever is not tied to a lifecycle, which is why onCleared removes the observer.
        apiCall.observeForever(resultObserver);
    }

    @Override
    protected void onCleared() {
        if (observedCall != null) {
            observedCall.removeObserver(resultObserver);
            observedCall = null;
        }
        super.onCleared();
    }

    public void loadConnections(LiveData<LoadResult<ConnectionList>> connectionResults) {
        // LiveData accepts observers only on the main thread, so the switch is posted there.
        AppUtils.runOnMainThread(() -> observeResult(connectionResults));
    }

    private void onResultChanged(LoadResult<ConnectionList> result) {
        if (result != null) {
            this.result.postValue(result.data);
            this.loading.postValue(result.state == LoadState.LOADING);
            this.errorText.postValue(result.message);
            // Example: an ERROR with old data and a message gives hasError false, hasResult true
            // and hasContent false, and fires errorMessage once. A LOADING with data gives
            // hasResult false but hasContent true.
            this.hasError.postValue(result.message != null && result.data == null);
            this.hasResult.postValue(result.state != LoadState.LOADING && result.data != null);
            this.hasContent.postValue(result.state != LoadState.ERROR && result.data != null);
            this.notLoading.postValue(result.state != LoadState.LOADING);
            // an error that keeps earlier results is reported once as a message
            if (result.state == LoadState.ERROR && result.data != null) {
                // errorMessage is set directly on this thread while the other fields are posted,
                // so it can reach observers before them.
                this.errorMessage.pending.set(true);
                this.errorMessage.liveData.setValue(result.message);
            }
        }
    }
}
