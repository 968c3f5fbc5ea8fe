/*
 * Push message history tab. It owns a PushHistoryViewModel, binds its isEmpty and items LiveData
 * to an empty-state text and a RecyclerView, and lets the model drive the spinner and navigation
 * through the PushHistoryHost post methods. The visible flag records whether the history tab is
 * shown, so hiding or pausing triggers one background refresh per shown period. markResumed
 * registers the model's update receiver for the UI-update and RSS-sync broadcasts, and markPaused
 * unregisters it. Both use viewModel, so onCreateView must run first.
 */
package app.push.ui;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.PageFragment;
import app.util.AppUtils;
import app.config.AppSettings;
import app.config.MainScreenHost;
import app.connection.request.JourneyRequest;
import app.connection.request.SearchEventSource;
import app.connection.view.ConnectionDetailScreen;
import app.connection.view.ConnectionOverviewFragment;
import app.data.Connection;
import app.data.SubscriptionDetails;
import app.data.ConnectionList;
import app.push.channel.PushHistoryViewModel;
import app.push.subscription.ui.PushMessageAdapter;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.view.TabHostView;

public class HistoryFragment extends LoadingScreen
        implements PushHistoryViewModel.PushHistoryHost
{
    public PushHistoryViewModel viewModel;
    public SwipeRefreshLayout.OnRefreshListener refreshListener;
    public TextView emptyText;
    public RecyclerView historyList;
    public SwipeRefreshLayout swipeRefresh;
    public final TabHostView.TitleProvider tabProvider;
    /**
     * True from setHistoryVisible(true) until the next hide or pause; it guards
     * refreshInBackground so that call runs once per shown period.
     */
    public boolean visible = false;

    public HistoryFragment(MainScreenHost context, PageFragment parentScreen, SwipeRefreshLayout.OnRefreshListener refreshListener, TabHostView.TitleProvider tabProvider) {
        super(context, parentScreen);
        this.refreshListener = refreshListener;
        this.tabProvider = tabProvider;
    }

    /**
     * Starts the spinner only when it is not already running; a false value is always forwarded.
     */
    private void setRefreshing(boolean refreshing) {
        if (refreshing && !swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(true);
        } else if (!refreshing) {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Needs viewModel and historyList to be set, as onCreateView does. The empty text follows
     * isEmpty and the list follows its negation.
     */
    public final void setupList() {
        if (emptyText != null) {
            AppUtils.bindVisibleOrGone(emptyText, this, viewModel.isEmpty);
        }

        LiveData<Boolean> notEmpty = Transformations.map(viewModel.isEmpty, input -> !input);

        if (historyList != null) {
            AppUtils.bindVisibleOrGone(historyList, this, notEmpty);
        }

        PushMessageAdapter adapter = new PushMessageAdapter();
        // Every emitted items list replaces the adapter's contents, and observation ends with this
        // fragment's lifecycle.
        viewModel.items.observe(this, adapter::submitList);

        historyList.setAdapter(adapter);
    }

    /**
     * Opens the connection overview for the subscription with false as its third argument, and
     * hands it the journey request before navigating.
     */
    private void launchSettings(SubscriptionDetails connection2, JourneyRequest journeyRequest) {
        ConnectionOverviewFragment connectionOverviewFragment = new ConnectionOverviewFragment(parentScreen, connection2, false);
        connectionOverviewFragment.onRemoved(journeyRequest);
        talnolorContext.getNavigation().navigateTo(connectionOverviewFragment, parentScreen, "push", 7);
    }

    private void launchSubscribe(Connection connection, ConnectionList connectionList, SearchEventSource searchEventSource, SubscriptionDetails connection2) {
        ConnectionDetailScreen connectionDetailScreen = new ConnectionDetailScreen(talnolorContext, parentScreen, connection, connectionList, searchEventSource, false, connection2);
        talnolorContext.getNavigation().navigateTo(connectionDetailScreen, parentScreen, "push", 7);
    }

    /**
     * The post methods defer navigation and spinner changes through handler, so they run in a
     * later message rather than inside the caller.
     */
    public void postLaunchSettings(SubscriptionDetails connection2, JourneyRequest journeyRequest) {
        handler.post(() -> launchSettings(connection2, journeyRequest));
    }

    public void postLaunchSubscribe(Connection connection, ConnectionList connectionList, SearchEventSource searchEventSource, SubscriptionDetails connection2) {
        handler.post(() -> launchSubscribe(connection, connectionList, searchEventSource, connection2));
    }

    public void postRefreshing(boolean refreshing) {
        handler.post(() -> setRefreshing(refreshing));
    }

    /**
     * Showing always tracks the screen and calls refresh(true). Hiding acts only if the tab was
     * shown. For example, true, false, false gives one refresh(true) and one refreshInBackground.
     */
    public final void setHistoryVisible(boolean visible) {
        if (visible) {
            Webbug.trackScreen(requireActivity(), "pushcenter-history");
            viewModel.refresh(true);
            this.visible = true;
        } else if (this.visible) {
            this.visible = false;
            viewModel.refreshInBackground();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle3(requireContext().getString(R.string.haf_text_push_messages));
        View rootView = inflater.inflate(R.layout.haf_screen_push_history, container, false);

        emptyText = rootView.findViewById(R.id.text_push_history_empty);
        historyList = rootView.findViewById(R.id.list_push_history);
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
        // Pull-to-refresh is enabled only when the app setting allows it; the listener itself
        // comes from the constructor.
        swipeRefresh.setEnabled(AppSettings.INSTANCE.isSwipeRefreshEnabled());
        ViewUtilsKt.applySwipeRefreshColors(swipeRefresh);

        // The model is created once and reused when the view is recreated, so its LiveData
        // outlives the view.
        if (viewModel == null) {
            viewModel = new PushHistoryViewModel(requireContext(), this);
        }

        setupList();

        swipeRefresh.setOnRefreshListener(refreshListener);

        return rootView;
    }

    @Override
    public void markPaused() {
        // Unregisters the update receiver and nulls the reference so the next markResumed
        // registers a new one.
        isResumed = false;
        PushHistoryViewModel model = viewModel;
        LocalBroadcastManager.getInstance(model.context).unregisterReceiver(model.updateReceiver);
        model.updateReceiver = null;

        // Pausing while shown counts as hiding: it resets visible and runs one background refresh.
        if (visible) {
            visible = false;
            viewModel.refreshInBackground();
        }
    }

    @Override
    public void markResumed() {
        super.markResumed();
        PushHistoryViewModel model = viewModel;
        // Registers only when no receiver is held, so resuming twice without a pause does not add
        // a second receiver.
        if (model.updateReceiver == null) {
            model.updateReceiver = model.new UpdateReceiver();
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(model.context);
            IntentFilter filter = new IntentFilter("de.talnolor.notification.NotificationAction.UPDATE_UI");
            filter.addAction("rsssyncservice_result_available");
            broadcastManager.registerReceiver(model.updateReceiver, filter);
        }

        // History counts as shown only when the tab host's current title is MESSAGES.
        if ("MESSAGES".equals(tabProvider.getTitle())) {
            setHistoryVisible(true);
        }
    }
}
