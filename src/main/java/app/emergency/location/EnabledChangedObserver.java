package app.emergency.location;

import androidx.lifecycle.Observer;

/**
 * Enables or disables the SMS buttons of the adapter whenever the
 * location-sent state of the view model changes.
 */
public class EnabledChangedObserver implements Observer<Boolean> {
    public final GetHelpActivity activity;

    public EnabledChangedObserver(final GetHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean enabled) {
        final ContactAdapter adapter = activity.adapter;
        // A null value counts as false. Every row copies this flag only when it is bound, so all
        // rows must be rebound.
        adapter.smsEnabled = enabled != null && enabled;
        adapter.notifyDataSetChanged();
    }
}
