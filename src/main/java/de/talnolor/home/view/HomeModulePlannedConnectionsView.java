/*
 * Shows favourite connections from the flag store as pages of up to three rows each in a pager.
 * The adapter takes a snapshot of the store's items when it is created, and dismiss re-applies it
 * so the pager rebuilds its pages. In right-to-left layouts page positions are mirrored so the
 * first items sit on the rightmost page. Tapping a row opens the connection's detail screen
 * through host and navigator, which must be set before use.
 */
package de.talnolor.home.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.config.MainScreenHost;
import app.data.Connection;
import app.favorite.ConnectionEntry;
import app.favorite.FilteredStore;
import app.favorite.HistoryItem;
import app.favorite.StoreRegistry;
import app.home.module.Dismissable;
import app.home.screen.HomeScreenFragment;
import app.text.TextFormatter;
import app.connection.view.ConnectionDetailScreen;
import app.util.AppUtils;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;

import java.util.List;

/**
 * Displays the latest starred favorites in a module
 */
public class HomeModulePlannedConnectionsView extends HomeModulePagerView implements Dismissable {
    /**
     * Passed to the detail screen and to navigation when a row is tapped.
     */
    public HomeScreenFragment navigator;
    public MainScreenHost host;
    /**
     * Assigned from outside; dismiss re-applies it, and a null adapter leaves the pager empty.
     */
    public ConnectionsPagerAdapter connectionsAdapter;

    public HomeModulePlannedConnectionsView(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        initLayout(R.layout.haf_view_home_module_plannedconnections, R.id.home_module_plannedconnections_pager,
        R.id.home_module_plannedconnections_page_indicator);
    }

    /**
     * Clearing and re-setting the adapter forces the ViewPager to drop and re-create all pages.
     */
    @Override
    public void dismiss() {
        setAdapter(null);
        setAdapter(connectionsAdapter);
        // In right-to-left mode the last pager index holds the first logical page, so the pager
        // jumps there.
        if (AppUtils.isRtl(host.getContext()) && connectionsAdapter != null && pager != null) {
            pager.setCurrentItem(connectionsAdapter.getCount() - 1);
        }
    }

    public class ConnectionsPagerAdapter extends PagerAdapter {

        public final List<HistoryItem<Connection>> items;
        public boolean rightToLeft;

        public ConnectionsPagerAdapter() {
            // The list is read once here, so later store changes show only after a new adapter is
            // built.
            items = ((FilteredStore) StoreRegistry.getFlagStore()).getItems();
            rightToLeft = AppUtils.isRtl(getContext());
        }

        @Override
        public int getCount() {
            // Three rows per page, at least one page: 7 items give ceil(2.33) = 3 pages, and 0
            // items give 1 page for the placeholder text.
            return Math.max((int) Math.ceil(items.size() / 3f), 1);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View pageView;

            // With no items the single page is a centered "no favorites" text.
            if (items.size() == 0) {
                TextView textView = new TextView(getContext());
                pageView = textView;
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(0, 8, 0, 8);
                textView.setText(R.string.haf_history_no_favorites);
            } else {
                if (rightToLeft) {
                    // Mirrors the index in RTL: with 3 pages, pager position 0 shows logical page
                    // 2.
                    position = getCount() - position - 1;
                }
                // The last page may be partial: 7 items on logical page 2 give min(3, 7 - 6) = 1
                // row.
                int numHistoryItems = Math.min(3, items.size() - 3 * position);
                ConnectionEntry[] historyEntries = new ConnectionEntry[numHistoryItems];

                for (int i = 0; i < numHistoryItems; i++) {
                    // Items are cast to ConnectionEntry, so the store is expected to hold only
                    // such entries.
                    historyEntries[i] = (ConnectionEntry) items.get(3 * position + i);
                }

                pageView = new ConnectionListView(getContext(), historyEntries);
            }

            // The same view is added and returned because isViewFromObject compares by identity.
            container.addView(pageView);
            return pageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            container.removeView((View) view);
        }
    }

    /**
     * Vertical list of connection rows, one per entry, showing departure and arrival times and
     * places and the duration.
     */
    public class ConnectionListView extends LinearLayout {

        public ConnectionListView(Context context, ConnectionEntry[] items) {
            super(context);
            final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            setOrientation(LinearLayout.VERTICAL);

            setLayoutParams(params);

            final LayoutInflater inflater = LayoutInflater.from(context);
            for (ConnectionEntry item : items) {
                final View itemView = inflater.inflate(R.layout.haf_view_plannedconnection_item, this, false);
                final Connection connection = (Connection) item.value();
                ViewUtilsKt.setPlainText((TextView) itemView.findViewById(R.id.text_history_item_from_time),
                        TextFormatter.formatStopTime(getContext(), connection.getDeparture().getDepartureTime(), true));
                ViewUtilsKt.setPlainText((TextView) itemView.findViewById(R.id.text_history_item_from),
                        connection.getDeparture().getLocation().getName());
                ViewUtilsKt.setPlainText((TextView) itemView.findViewById(R.id.text_history_item_to_time),
                        TextFormatter.formatStopTime(getContext(), connection.getArrival().getArrivalTime(), true));
                ViewUtilsKt.setPlainText((TextView) itemView.findViewById(R.id.text_history_item_to),
                        connection.getArrival().getLocation().getName());
                ViewUtilsKt.setPlainText((TextView) itemView.findViewById(R.id.text_history_item_time),
                        TextFormatter.formatDurationShort(getContext(), connection.getDuration()));
                // Each row gets the shared full-width, wrap-content params.
                addView(itemView, params);

                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        trackPressed();
                        ConnectionDetailScreen dialog = new ConnectionDetailScreen(host, navigator,
                                connection, null, null, false, null);
                        // The detail screen is shown through the host's navigation from the home
                        // screen, with navigator as the calling screen.
                        host.getNavigation().show(dialog, navigator, "home", 7);
                    }
                });
            }
        }
    }
}
