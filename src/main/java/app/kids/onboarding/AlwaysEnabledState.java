/*
 * Page state whose proceed signal is fixed at true, so a page using it never blocks the
 * navigator's advance button.
 */
package app.kids.onboarding;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * No condition to continue.
 */
public class AlwaysEnabledState implements PageState {
    public final LiveData<Boolean> enabled;

    public AlwaysEnabledState() {
        enabled = new MutableLiveData<>(true);
    }

    @NonNull
    @Override
    public LiveData<Boolean> canProceed() {
        return enabled;
    }
}
