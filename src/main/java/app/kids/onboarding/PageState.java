package app.kids.onboarding;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

/**
 * State of the onboarding pages.
 */
public interface PageState {
    /**
     * Indicate when it is possible to proceed to the next page.
     */
    @NonNull
    LiveData<Boolean> canProceed();
}
