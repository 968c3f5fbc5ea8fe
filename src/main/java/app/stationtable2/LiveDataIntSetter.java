/*
 * Forwards each selected index from an index listener callback into a wrapped integer
 * MutableLiveData.
 */
package app.stationtable2;

import androidx.lifecycle.MutableLiveData;

import app.ui.listener.IndexListener;

public class LiveDataIntSetter implements IndexListener {
    public MutableLiveData<Integer> target;

    public LiveDataIntSetter(MutableLiveData<Integer> target) {
        this.target = target;
    }

    @Override
    public void onSelected(int index) {
        // postValue lets this run off the main thread.
        this.target.postValue(index);
    }
}
