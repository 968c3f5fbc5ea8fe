/*
 * Shows a row of up to four sort-mode toggle buttons for the connection overview and keeps the
 * chosen mode in HomeSettings. setConfiguration gives the grid one column per mode, decides
 * whether the row is visible and hands the new ConnectionSortModes to an attached
 * SortOptionsAdapter. An adapter must already be set when setConfiguration runs, or the row stays
 * hidden. Each bound button compares its mode with getSelectedSortType, which reads the stored
 * choice or falls back to a default that it writes back. A click stores the mode, asks the
 * overview to re-sort through the listener and rebinds every button.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import app.config.HomeSettings;
import app.screen.config.ConfigRepository;
import app.request.options.ConnectionSortModes;
import app.connection.view.ConnectionOverviewFragment;
import app.connection.view.UpdateViewsRunnable;
import app.util.AppUtils;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.request.connection.groups.ConnectionGroupConfiguration;
import de.talnolor.data.request.connection.groups.ConnectionSortMode;

public class ConnectionSortOptionsLayout extends RecyclerView {
    public GridLayoutManager layoutManager;

    public ConnectionSortOptionsLayout(Context context) {
        super(context);
        initLayout();
    }

    public ConnectionSortOptionsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public ConnectionSortOptionsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    public final void initLayout() {
        // Starts with one span; setConfiguration resets the count once the modes are known.
        layoutManager = new GridLayoutManager(getContext(), 1);
        setLayoutManager(layoutManager);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setConfiguration(ConnectionGroupConfiguration configuration) {
        ConnectionSortModes sortModes = new ConnectionSortModes(configuration);

        // span count
        int spanCount = sortModes.getSortModes().size();
        // Clamps the span count to 1..4, the same cap as the adapter's item count. For example, 0
        // modes gives 1 span and 6 modes give 4, so a row never holds more than four buttons.
        spanCount = Math.max(spanCount, 1); // ensure at least 1 item
        spanCount = Math.min(spanCount, 4); // max 4 items
        layoutManager.setSpanCount(spanCount);

        // visibility
        boolean visible = MainConfig.instance.getConnectionGroupMode() == MainConfig.ConnectionGroupMode.TABBED_GROUPS;
        visible = visible && AppConfig.instance.getBoolean("OVERVIEW_SHOW_SORT_BUTTONS", false);
        visible = visible && sortModes.getSortModes().size() >= 2;
        visible = visible && getAdapter() != null;
        visible = visible && getAdapter().getItemCount() > 0;
        ViewUtilsKt.setVisibleOrGoneCompat(this, visible);

        // new adapter data
        if (getAdapter() instanceof SortOptionsAdapter) {
            ((SortOptionsAdapter) getAdapter()).configuration = sortModes;
            getAdapter().notifyDataSetChanged();
        }
    }

    public static class SortOptionsAdapter extends RecyclerView.Adapter {
        public SortOptionListener listener;
        public Context context;
        public HomeSettings sortSettings;
        public ConnectionSortModes configuration;

        public SortOptionsAdapter(Context context, ConnectionGroupConfiguration groupConfiguration) {
            this.context = context;
            // sortSettings is the HomeSettings singleton, so the chosen sort type lives outside
            // this adapter.
            this.sortSettings = HomeSettings.getInstance();
            this.configuration = new ConnectionSortModes(groupConfiguration);
        }

        public TalnolorDataTypes.ConnectionSortType getSelectedSortType() {

            TalnolorDataTypes.ConnectionSortType sortType = null;

            // With persistSortMode, the choice is read from preferences by enum name. A missing or
            // unknown name throws, the exception is swallowed and sortType stays null.
            if (sortSettings.persistSortMode) {
                try {
                    sortType = TalnolorDataTypes.ConnectionSortType.valueOf(sortSettings.preferences.getString("connectionSortMode"));
                } catch (Exception ignored) {
                }
            } else {
                sortType = sortSettings.connectionSortType;
            }

            // ensure that the selected sort mode is actually available
            if (sortType != null) {
                // A remembered type that the current configuration does not offer is dropped and
                // replaced by the fallback below.
                boolean found = false;
                for (ConnectionSortMode sortMode : configuration.getSortModes()) {
                    if (sortMode.getType() == sortType) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    return sortType;
                }
            }

            // fallback
            sortType = (configuration.hasSortModeConfig ? (configuration.groupConfiguration.getInitialSortMode() != null ? configuration.groupConfiguration.getInitialSortMode() : new ConnectionSortMode(TalnolorDataTypes.ConnectionSortType.TIME_DEPARTURE)) : new ConnectionSortMode(TalnolorDataTypes.ConnectionSortType.TIME_AUTO)).getType();
            // The fallback is the group's initial mode when a sort config defines one,
            // TIME_DEPARTURE when a config has no initial mode, and TIME_AUTO when there is no
            // config at all. It is stored in memory, and also in preferences when persisting, so
            // later binds find it directly.
            sortSettings.connectionSortType = sortType;

            if (sortSettings.persistSortMode) {
                sortSettings.preferences.putString("connectionSortMode", sortType.name());
            }

            return sortType;
        }

        /**
         * This interface has no methods; a non-null listener is what makes a click notify the
         * overview.
         */
        public interface SortOptionListener {
        }

        @Override
        public int getItemCount() {
            // The count is zero without a configuration and is capped at four, so extra modes are
            // never bound.
            int count = configuration != null ? configuration.getSortModes().size() : 0;
            // max 4 items
            return Math.min(count, 4);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The cast needs the inflated layout's root to be a TextView.
            TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.haf_view_togglebutton_sort_option, parent, false);
            return new SortOptionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((SortOptionViewHolder) holder).bind(position);
        }

        public class SortOptionViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;

            public SortOptionViewHolder(View v) {
                super(v);
                if (v instanceof TextView) {
                    textView = (TextView) v;
                }
            }

            public void bind(int position) {
                // Determine name
                ConnectionSortMode sortMode = configuration.getSortModes().get(position);
                String buttonText;

                // A server-provided name is used only when SRVINFO_CONNECTION_GROUPS is on,
                // connection groups are loaded and the mode has a name. Otherwise the text comes
                // from the getNameId resource, and the raw name is used when that lookup yields
                // null.
                boolean useGroupName = MainConfig.instance.getBoolean("SRVINFO_CONNECTION_GROUPS", false);
                if (useGroupName && ConfigRepository.getInstance().connectionGroups != null && sortMode.getName() != null) {
                    buttonText = sortMode.getName();
                } else {
                    buttonText = AppUtils.getStringResourceOr(context, sortMode.getNameId(), null);
                    if (buttonText == null) {
                        buttonText = sortMode.getName();
                    }
                }

                textView.setText(buttonText);
                textView.setContentDescription(context.getString(R.string.haf_conn_sortmode_accessibility, buttonText));

                // This runs once for each bound button, and the first call may write the fallback
                // back into the settings.
                boolean isSelected = getSelectedSortType() == sortMode.getType();
                textView.setSelected(isSelected);
                textView.setOnClickListener(v -> SortOptionViewHolder.this.onOptionClicked(sortMode, v));
            }

            private void onOptionClicked(ConnectionSortMode sortMode, View view) {
                // The in-memory choice is updated first so that getSelectedSortType finds it
                // during the rebind below.
                sortSettings.connectionSortType = sortMode.getType();

                if (sortSettings.persistSortMode) {
                    sortSettings.preferences.putString("connectionSortMode", sortSettings.connectionSortType.name());
                }

                if (listener != null) {
                    // The listener is expected to be the overview's SortOptionListener; any other type
                    // fails this cast.
                    app.connection.view.SortOptionListener sortListener = (app.connection.view.SortOptionListener) listener;
                    // Runs synchronously in the click handler: first the view update runnable,
                    // then applySortMode on the host, then the host's interval UI.
                    new UpdateViewsRunnable(sortListener.host, true).run();
                    ConnectionOverviewFragment.applySortMode(sortListener.host);
                    sortListener.host.updateIntervalUi();
                }

                // Rebinds all buttons so only the newly chosen mode shows as selected.
                notifyDataSetChanged();
            }
        }
    }
}
