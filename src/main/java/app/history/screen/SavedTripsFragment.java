/*
 * Screen that hosts the saved-trips tab panel and reports the selected tab to Webbug screen
 * tracking. onCreateView lets the base class inflate the layout, looks up the panel, turns off
 * remembering the last tab and sets the panel up for saved trips. It then registers this fragment
 * as the tab listener and calls onTabChanged itself for the tab that is current at that point.
 * After that, each later tab change is tracked through the listener.
 */
package app.history.screen;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.PageFragment;
import app.ui.screens.TabHostScreen;

import de.talnolor.android.R;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.view.QuickInputPanel;
import de.talnolor.ui.view.TabHostView;

/**
 * Fragment that shows saved trips.
 */
public class SavedTripsFragment extends TabHostScreen implements TabHost.OnTabChangeListener {

    /**
     * Fragment containing the view pager for viewing saved connections
     */
    public SavedTripsFragment(@Nullable PageFragment historyActivity) {
        super(null, R.layout.haf_view_quick_input_panel, TabHostView.TabType.TEXT);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        setTitleLater(R.string.haf_nav_title_saved_connections);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View v = super.onCreateView(inflater, container, savedInstanceState);

        QuickInputPanel panel = v.findViewById(R.id.tabhost_history);
        // disable saving last tab
        panel.setSaveLastTab(false);

        panel.setupForSavedTrips(talnolorContext, getChildFragmentManager());

        panel.setOnTabChangeListener(this);
        // Reports the tab that is current after setup, since it was selected before this listener
        // was registered.
        onTabChanged(panel.getCurrentTabTag());

        return v;
    }

    @Override
    public void onTabChanged(String tabId) {
        // Only the two stored-connection tags map to tracking names; any other tab id sends
        // nothing.
        switch (tabId) {
            case "FUTURE_STORED_CONNECTION":
                Webbug.trackScreen(getActivity(), "mytrips-active");
                break;
            case "PAST_STORED_CONNECTION":
                Webbug.trackScreen(getActivity(), "mytrips-ended");
                break;
        }
    }
}
