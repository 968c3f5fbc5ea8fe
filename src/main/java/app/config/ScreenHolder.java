package app.config;

import app.kids.onboarding.OnboardingScreen;

/**
 * The onboarding's listener: the activity that shows the onboarding, which shows its stack's start
 * screen when the onboarding closes.
 */
public class ScreenHolder implements OnboardingScreen.OnboardingListener {

    public final TalnolorBaseActivity activity;

    public ScreenHolder(TalnolorBaseActivity activity) {
        this.activity = activity;
    }
}
