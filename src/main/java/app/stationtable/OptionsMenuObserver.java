/*
 * Observer that, on each TabType change, invalidates the activity's options menu so it is
 * recreated; the tab value itself is only cast.
 */
package app.stationtable;

import androidx.lifecycle.Observer;

public class OptionsMenuObserver implements Observer {
    public final LocationOverviewFragment fragment;

    public OptionsMenuObserver(LocationOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        TabType tabType = (TabType) obj;
        fragment.getActivity().invalidateOptionsMenu();
    }
}
