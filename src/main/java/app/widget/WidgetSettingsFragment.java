/*
 * Widget setup screen that lets the user pick a saved entry or a location for a new widget. A
 * QuickInputPanel lists entries for the allowed filter types, or a note is shown when none exist.
 * Without online widgets the check lazily builds filtered stores in StoreHolder; with online
 * widgets it reads the history list and either the active list or the station list, depending on a
 * property. A picked entry or location becomes a request handed to the listener, which the click
 * handlers cast to WidgetConfigActivity.SelectionCallback.
 */
package app.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.config.AppConfig;
import app.config.MainScreenHost;
import app.core.config.WidgetConfigActivity;
import app.data.DateTime;
import app.favorite.FilteredStore;
import app.favorite.HistoryItem;
import app.favorite.RelationFilter;
import app.favorite.ResultEntry;
import app.favorite.ResultFilter;
import app.favorite.StoreHolder;
import app.favorite.StoreRegistry;
import app.request.RequestParams;
import app.search.online.WellaLinRequest;
import app.binding.PageFragment;
import app.search.select.LocationSelectListener;

import de.talnolor.android.R;
import de.talnolor.data.Location;
import de.talnolor.ui.view.QuickInputPanel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WidgetSettingsFragment extends PageFragment {

    /**
     * Besides onCancel, the click handlers require this object to be a
     * WidgetConfigActivity.SelectionCallback.
     */
    public CancelListener listener;

    public interface CancelListener {
        void onCancel();
    }

    public WidgetSettingsFragment(MainScreenHost mainScreenHost, CancelListener listener, String[] filters) {
        super(mainScreenHost);
        this.listener = listener;
        setTitle(mainScreenHost.getContext().getString(R.string.haf_app_name));
        // Field initializers run before the rest of the constructor, so this assignment replaces
        // the empty list set at the declaration.
        filterTypes = Arrays.asList(filters);
        // Back press cancels through the listener.
        setBackPressAction(this.listener::onCancel);
    }

    public List<String> filterTypes = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View resultView = inflater.inflate(R.layout.haf_widget_settings_screen, container, false);
        TextView addNote = resultView.findViewById(R.id.widget_add_note);
        TextView titleNote = resultView.findViewById(R.id.widget_title_hint);
        // Online widgets switch both notes to their online wording.
        if (AppConfig.instance.isOnlineWidgetsEnabled()) {
            addNote.setText(R.string.haf_widget_settings_screen_add_online);
            titleNote.setText(R.string.haf_widget_settings_screen_title_online);
        }

        QuickInputPanel panel = resultView.findViewById(R.id.tabhost_history);
        // With an empty filter list, toArray fills the one-element array with null and passes
        // that.
        panel.setupForWidgetCreation(talnolorContext, getChildFragmentManager(), new EntryClickListener(), filterTypes.toArray(new String[1]));

        boolean showEntries = false;
        if (!AppConfig.instance.isOnlineWidgetsEnabled()) {
            if (filterTypes.contains("CONNECTION")) {
                // Created once and kept in the static StoreHolder, so later screens reuse the same
                // filtered store.
                if (StoreHolder.connectionStore == null) {
                    StoreHolder.connectionStore = new FilteredStore<>(StoreHolder.getBaseStore(), new ResultFilter());
                }
                showEntries = StoreHolder.connectionStore.getEntries().size() > 0;
            }
            // Station entries are checked only when no connection entries were found.
            if (!showEntries && filterTypes.contains("STATIONTABLE")) {
                if (StoreHolder.stationStore == null) {
                    StoreHolder.stationStore = new FilteredStore<>(StoreHolder.getBaseStore(), new RelationFilter());
                }
                showEntries = StoreHolder.stationStore.getEntries().size() > 0;
            }
        }

        if (AppConfig.instance.isOnlineWidgetsEnabled()) {
            // Entries are shown if the history list has items for connection widgets, or if the
            // station-board list has items for station-table widgets; the property
            // STBOARD_SHOW_STBOARD_FAVORITES picks the active list over the station list.
            if ((filterTypes.contains("CONNECTION") && StoreRegistry.getHistoryList().getEntries().size() > 0) ||
                    (filterTypes.contains("STATIONTABLE") && (AppConfig.instance.properties.getBoolean("STBOARD_SHOW_STBOARD_FAVORITES", false) ? StoreRegistry.getActiveList() : StoreRegistry.getStations()).getEntries().size() > 0)) {
                showEntries = true;
            }
        }

        // Exactly one of panel and note is visible.
        if (showEntries) {
            panel.setVisibility(View.VISIBLE);
            addNote.setVisibility(View.GONE);
        } else {
            panel.setVisibility(View.GONE);
            addNote.setVisibility(View.VISIBLE);
        }

        return resultView;
    }


    public class EntryClickListener extends LocationSelectListener {

        @Override
        public void onItemClick(View v, HistoryItem entry) {

            // A ResultEntry selects the station of its relation info and does nothing without it;
            // a RequestParams value is passed as is, and a Location becomes a station-board
            // request for now. Other values are ignored.
            if (entry instanceof ResultEntry) {
                ResultEntry resultEntry = (ResultEntry) entry;
                if (resultEntry.getRelationInfo() != null) {
                    ((WidgetConfigActivity.SelectionCallback) listener).onRequestSelected(resultEntry.getRelationInfo().station);
                }
            } else if (entry.value() instanceof RequestParams) {
                ((WidgetConfigActivity.SelectionCallback) listener).onRequestSelected((RequestParams) entry.value());
            } else if (entry.value() instanceof Location) {
                WellaLinRequest request = new WellaLinRequest((Location) entry.value(), new DateTime(), true);
                ((WidgetConfigActivity.SelectionCallback) listener).onRequestSelected(request);
            }
        }

        @Override
        public void onLocationSelected(View view, Location location) {
            // A location picked directly also becomes a station-board request at the current time.
            WellaLinRequest request = new WellaLinRequest(location, new DateTime(), true);
            ((WidgetConfigActivity.SelectionCallback) listener).onRequestSelected(request);
        }
    }
}
