/*
 * Contract for a screen that drives an action button: enabled and visible state as LiveData, a
 * setup call, and a click handler.
 */
package app.connection.view;

import androidx.lifecycle.MutableLiveData;

public interface ResultViewModel {
    MutableLiveData<Boolean> getActionEnabled();

    MutableLiveData<Boolean> getActionVisible();

    void onActionClick();

    void initAction();
}
