/*
 * Turns a press on the online/offline search button into a request start on the fragment. It
 * passes the fragment's activity, its navigator, the fragment itself and whether online mode was
 * chosen.
 */
package app.wellalin.ui;

import android.view.View;

import de.talnolor.ui.view.OnlineOfflineSearchButton;

public class OnlineOfflineListener implements OnlineOfflineSearchButton.OnSearchListener {

    public final StationTableRequestFragment fragment;

    public OnlineOfflineListener(StationTableRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSearch(View view, boolean isOnline) {
        fragment.startRequest(fragment.getActivity(), fragment.getNavigator(), fragment, isOnline, null);
    }
}
