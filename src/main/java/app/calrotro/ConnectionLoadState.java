/*
 * Turns LoadResult values from a source into the LiveData the details screen observes: the latest
 * connection, a loading flag, a flag for a usable connection, and one-shot error messages. load
 * attaches applyResult to the source.
 */
package app.calrotro;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.Connection;
import app.data.LoadState;
import app.data.LoadResult;
import app.util.AppUtils;
import app.ui.bind.live.SingleLiveEvent;

import de.talnolor.data.TalnolorDataTypes;

public class ConnectionLoadState {
    public final SingleLiveEvent<CharSequence> errorMessage = new SingleLiveEvent<>();
    public final MutableLiveData<Connection> connectionData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingFlag = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> activeFlag = new MutableLiveData<>(false);

    private void observeSource(LiveData<LoadResult<Connection>> data) {
        data.observeForever(this::applyResult);
    }

    public void load(@NonNull LiveData<LoadResult<Connection>> data) {
        // LiveData only allows observeForever on the main thread, so registration is posted there.
        AppUtils.runOnMainThread(() -> observeSource(data));
    }

    private void applyResult(LoadResult<Connection> result) {
        if (null == result) return;

        //noinspection ConstantConditions
        if (null != result.data) connectionData.postValue(result.data);
        loadingFlag.postValue(result.state == LoadState.LOADING);
        // Example: a LOADING result with a non-cancelled connection gives loading true and active
        // true.
        activeFlag.postValue(result.data != null && result.data.getProblemState()
                != TalnolorDataTypes.ProblemState.CANCEL);
        //noinspection ConstantConditions
        errorMessage.send(result.state == LoadState.ERROR ? result.message : null);
    }
}
