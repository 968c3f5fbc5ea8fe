package app.ui.screens;

import android.widget.TextView;

import de.talnolor.android.R;

/**
 * Shows the message container of the nearby locations screen in place of the result list, with
 * the given text (no position fix, or no location permission).
 */
public class ShowMessageRunnable implements Runnable {
    public final NearbyLocationsFragment fragment;
    public final CharSequence message;

    public ShowMessageRunnable(NearbyLocationsFragment fragment, CharSequence message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        new VisibilityRunnable(fragment, true).run();
        if (fragment.permissionMessageView != null) {
            TextView text = fragment.permissionMessageView.findViewById(R.id.text_permission_message);
            if (text != null) {
                text.setText(message);
            }
        }
    }
}
