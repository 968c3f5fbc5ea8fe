package app.kids.onboarding;

import androidx.lifecycle.Observer;

/**
 * Maps a value returned from canProceed() to navigators's canAdvance
 */
public class CanAdvanceObserver implements Observer<Boolean> {

    public final OnboardingNavigator navigator;

    public CanAdvanceObserver(OnboardingNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onChanged(Boolean enabled) {
        // Copies each canProceed value into canAdvance unchanged, null included.
        navigator.canAdvance.setValue(enabled);
    }
}
