/*
 * Subscriptions tab of the push center. It owns a PushCenterViewModel, renders its groupList in a
 * tree adapter, and binds the global pause switch and the no-subscriptions hint to the model's
 * LiveData. It implements PushView: each post method defers a dialog, screen change or refresh
 * through handler. Dialog confirmations act on the model's AlertManager, the local feed database
 * or the server. markResumed registers a broadcast receiver for the UI-update and RSS-sync actions
 * and reloads if this tab is current, and markPaused unregisters it, so onCreateView must have run
 * before either.
 */
package app.push.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.alert.AlertManager;
import app.binding.PageFragment;
import app.util.AppUtils;
import app.config.AppSettings;
import app.config.MainScreenHost;
import app.connection.details.TreeRecyclerAdapter;
import app.connection.request.JourneyRequest;
import app.connection.request.SearchEventSource;
import app.connection.view.ConnectionDetailScreen;
import app.connection.view.ConnectionOverviewFragment;
import app.data.Connection;
import app.data.SubscriptionDetails;
import app.data.ConnectionList;
import app.hci.HciUtils;
import app.http.HttpRequest;
import app.hci.request.AppSupport;
import app.notification.alert.AlertSettings;
import app.push.channel.PushCenterViewModel;
import app.push.subscription.ui.PushSubscriptionAdapter;
import app.push.subscription.ui.SubscriptionItem;
import app.rss.sync.RssDatabase;
import app.rss.sync.RssFeed;
import app.ui.screens.JourneyDetailsScreen;
import app.common.AppState;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.notification.registration.PushRegistrationHandler;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.view.TabHostView;

import java.util.List;

public class SubscriptionsFragment extends LoadingScreen 
		implements PushCenterViewModel.PushView
{
    public Switch globalPauseSwitch;
    public SwipeRefreshLayout swipeRefresh;
    public View rootView;
    public PushSubscriptionAdapter adapter;
    public PushCenterViewModel viewModel;
    public RecyclerView subscriptionList;
    public SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Reports which tab is current; markResumed forces a reload only when it returns
     * SUBSCRIPTIONS.
     */
    public final TabHostView.TitleProvider tabProvider;

    public SubscriptionsFragment(MainScreenHost context, PageFragment parentScreen, SwipeRefreshLayout.OnRefreshListener refreshListener, TabHostView.TitleProvider tabProvider) {
        super(context, parentScreen);
        this.refreshListener = refreshListener;
        this.tabProvider = tabProvider;
    }

    /**
     * OK unsubscribes the given subscription; Cancel has no listener, so the dialog just closes.
     */
    private void askConfirm(String text, SubscriptionDetails connection2) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

        builder.setTitle(text)
                .setPositiveButton(R.string.haf_ok, (dialog, which) -> {
                    unsubscribeSelected(connection2, dialog, which);
                })
                .setNegativeButton(R.string.haf_cancel, null);
        builder.show();
    }

    /**
     * Needs subscriptionList, rootView and viewModel to be set, so onCreateView calls it after
     * inflating and creating the model. The adapter gets the list's smoothScrollToPosition as its
     * scroll callback.
     */
    public final void setupList() {
        adapter = new PushSubscriptionAdapter(subscriptionList::smoothScrollToPosition);

        subscriptionList.setAdapter(adapter);

        adapter.setRoot(viewModel.groupList, false);

        // The checked state is bound only when the layout contains the switch.
        bindTextResource(globalPauseSwitch, viewModel.getPauseText());

        if (globalPauseSwitch != null) {
            AppUtils.bindCompoundButton(globalPauseSwitch, this, viewModel.pausedLiveData);
        }

        // The hint is bound only when the layout contains it. Its visibility follows
        // noAlarmsLiveData.
        View noSubscriptionsHint = rootView.findViewById(R.id.push_text_no_subscriptions);
        if (noSubscriptionsHint != null) {
            AppUtils.bindVisibleOrGone(noSubscriptionsHint, this, viewModel.noAlarmsLiveData);
        }
    }

    /**
     * Reached from postCancelTask; it opens the region push screen for the subscription with
     * animated navigation.
     */
    private void runNewsTask(SubscriptionDetails connection2) {
        talnolorContext.getNavigation().navigateAnimated(new RegionPushFragment(talnolorContext, parentScreen, connection2), parentScreen, "push", 7, false);
    }

    /**
     * Reached from postDeleteTask; the subscribe screen's completion callback, runStepDone, closes
     * it and reloads.
     */
    private void runAlarmTask(SubscriptionDetails connection2) {
        PushSubscribeScreen pushSubscribeScreen = new PushSubscribeScreen(talnolorContext, connection2, false, parentScreen, fragment -> runStepDone(fragment));
        talnolorContext.getNavigation().navigateAnimated(pushSubscribeScreen, parentScreen, "push", 7, false);
    }

    /**
     * OK runs createAlarm for the feed; Cancel just closes.
     */
    private void confirmAlarmDialog(String text, RssFeed rssFeed) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

        builder.setTitle(text)
                .setPositiveButton(R.string.haf_ok, (dialog, which) -> createAlarm(rssFeed, dialog, which))
                .setNegativeButton(R.string.haf_cancel, null);
        builder.show();
    }

    /**
     * OK removes the alert through markMessageRead.
     */
    private void confirmMessageDialog(String text, AlertSettings alertSettings) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

        builder.setTitle(text)
                .setPositiveButton(R.string.haf_ok, (dialog, which) -> markMessageRead(alertSettings, dialog, which))
                .setNegativeButton(R.string.haf_cancel, null);
        builder.show();
    }

    /**
     * Reached from postMessageAction; it opens the reminder settings for the alert.
     */
    private void launchMessage(AlertSettings alert) {
        ReminderSettingsFragment reminderSettingsScreen = new ReminderSettingsFragment(parentScreen, alert);
        talnolorContext.getNavigation().navigateAnimated(reminderSettingsScreen, parentScreen, "push", 7, false);
    }

    /**
     * Reached from postOpenTask; when the interval screen finishes, runPageDone closes it and
     * reloads.
     */
    private void launchStep(SubscriptionDetails connection2) {
        PushIntervalFragment pushFragment = new PushIntervalFragment(talnolorContext, connection2, false, parentScreen, fragment -> runPageDone(fragment));
        talnolorContext.getNavigation().navigateAnimated(pushFragment, parentScreen, "push", 7, false);
    }

    /**
     * runPageDone, runStepTask and runStepDone share one rule. They close the finished screen
     * first, then reload without forcing, but only once AppState.initialized is true; before that,
     * a callback only closes the screen.
     */
    private void runPageDone(PushIntervalFragment fragment) {
        fragment.handleBack();
        if (AppState.initialized) {
            refreshSubscriptions();
        }
    }

    private void launchSubscribe(Connection connection, ConnectionList connectionList, SearchEventSource searchEventSource, SubscriptionDetails connection2) {
        ConnectionDetailScreen connectionDetailScreen = new ConnectionDetailScreen(talnolorContext, parentScreen, connection, connectionList, searchEventSource, false, connection2);
        talnolorContext.getNavigation().navigateTo(connectionDetailScreen, parentScreen, "push", 7);
    }

    /**
     * Same as HistoryFragment.launchSettings, except that the third argument comes from
     * MainConfig's push-alternatives setting instead of false.
     */
    private void launchSettings(SubscriptionDetails connection2, JourneyRequest journeyRequest) {
        ConnectionOverviewFragment connectionOverviewFragment = new ConnectionOverviewFragment(parentScreen, connection2, MainConfig.instance.isPushAlternativesUseSot());
        connectionOverviewFragment.onRemoved(journeyRequest);
        talnolorContext.getNavigation().navigateTo(connectionOverviewFragment, parentScreen, "push", 7);
    }

    /**
     * Ignores calls made before the view exists. Otherwise it starts the spinner only when idle
     * and always forwards false.
     */
    void setRefreshing(boolean refreshing) {
        if (swipeRefresh == null) {
            return;
        }
        if (refreshing && !swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(true);
        } else if (!refreshing) {
            swipeRefresh.setRefreshing(false);
        }
    }

    private void runStepTask(PushSubscribeScreen subscribeScreen) {
        subscribeScreen.handleBack();
        if (AppState.initialized) {
            refreshSubscriptions();
        }
    }

    /**
     * Reached from postEditTask; it opens the subscribe screen, which runStepTask closes and
     * reloads after when it finishes.
     */
    private void postOpenPage(SubscriptionDetails connection2) {
        PushSubscribeScreen pushSubscribeScreen = new PushSubscribeScreen(talnolorContext, connection2, false, parentScreen, fragment -> runStepTask(fragment));
        talnolorContext.getNavigation().navigateAnimated(pushSubscribeScreen, parentScreen, "push", 7, false);
    }

    /**
     * Tracks the event and removes every alert for the journey while holding the AlertManager
     * lock. It then rebuilds the reminder group from the remaining alerts, regroups, and publishes
     * whether any alarms are left.
     */
    private void markMessageRead(AlertSettings alertSettings, DialogInterface dialogInterface, int i) {
        AppUtils.trackAlarmType(4, alertSettings.reminderType);
        PushCenterViewModel model = viewModel;
        AlertManager alertManager = AlertManager.getInstance(model.repository.context);
        synchronized (alertManager) {
            alertManager.removeAlerts(alertSettings.journey);
        }
        model.reminderGroup.updateItems(AlertManager.getInstance(model.repository.context).getAlerts());
        model.updateGroups();
        // postValue delivers the value on the main thread, so the hint binding updates even if
        // this runs on another thread.
        model.noAlarmsLiveData.postValue(model.hasNoAlarms());
    }

    /**
     * Every post method below defers its work to a later message on handler instead of running it
     * inside the caller.
     */
    public void postConfirm(String text, SubscriptionDetails connection2) {
        handler.post(() -> askConfirm(text, connection2));
    }

    public void postRefreshing(boolean refreshing) {
        handler.post(() -> setRefreshing(refreshing));
    }

    public void postCancelTask(SubscriptionDetails connection2) {
        handler.post(() -> runNewsTask(connection2));
    }

    public void postDeleteTask(SubscriptionDetails connection2) {
        handler.post(() -> runAlarmTask(connection2));
    }

    @Override
    public void postConfirmAlarm(String text, RssFeed rssFeed) {
        handler.post(() -> confirmAlarmDialog(text, rssFeed));
    }

    @Override
    public void postConfirmMessage(String text, AlertSettings alertSettings) {
        handler.post(() -> confirmMessageDialog(text, alertSettings));
    }

    @Override
    public void postToggleTask(SubscriptionDetails connection2) {
        handler.post(() -> runSubscribeTask(connection2));
    }

    @Override
    public void postOpenTask(SubscriptionDetails connection2) {
        handler.post(() -> launchStep(connection2));
    }

    @Override
    public void postSubscribeAlarm(Connection connection, ConnectionList connectionList, SearchEventSource searchEventSource, SubscriptionDetails connection2) {
        handler.post(() -> launchSubscribe(connection, connectionList, searchEventSource, connection2));
    }

    @Override
    public void postEditTask(SubscriptionDetails connection2) {
        handler.post(() -> postOpenPage(connection2));
    }

    @Override
    public void postShowSettings(SubscriptionDetails connection2, JourneyRequest journeyRequest) {
        handler.post(() -> launchSettings(connection2, journeyRequest));
    }

    @Override
    public void postMessageAction(AlertSettings alertSettings) {
        handler.post(() -> launchMessage(alertSettings));
    }

    @Override
    public void postTextTask(String item) {
        handler.post(() -> runTextTask(item));
    }

    /**
     * Runs on the caller's thread, not through handler. Each item is looked up in the adapter's
     * flattened node list. Found items are redrawn at that position; items absent from the list,
     * with index -1, are skipped.
     */
    public void postUpdateItems(List<SubscriptionItem> items) {
        for (TreeRecyclerAdapter.TreeNode node : items) {
            int index = adapter.flatNodes.indexOf(node);
            if (index >= 0) {
                adapter.notifyItemChanged(index);
            }
        }
    }

    @Override
    public void markPaused() {
        // Unregisters the receiver added in markResumed and drops the reference.
        isResumed = false;
        PushCenterViewModel model = viewModel;
        LocalBroadcastManager.getInstance(model.context).unregisterReceiver(model.sidReceiver);
        model.sidReceiver = null;
    }

    @Override
    public void markResumed() {
        super.markResumed();
        PushCenterViewModel model = viewModel;
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(model.context);
        // A new receiver is created and registered on every resume, so markPaused must run between
        // resumes to unregister the previous one.
        model.sidReceiver = model.new SidBroadcastReceiver();
        IntentFilter filter = new IntentFilter("de.talnolor.notification.NotificationAction.UPDATE_UI");
        filter.addAction("rsssyncservice_result_available");
        broadcastManager.registerReceiver(model.sidReceiver, filter);

        // Only when this tab is current does it track the screen and reload with true;
        // refreshSubscriptions reloads with false.
        if ("SUBSCRIPTIONS".equals(tabProvider.getTitle())) {
            Webbug.trackScreen(requireActivity(), "pushcenter-main");
            viewModel.reload(true);
        }
    }

    public void refreshSubscriptions() {
        viewModel.reload(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.haf_screen_subscriptions, container, false);

        globalPauseSwitch = rootView.findViewById(R.id.push_global_pause_switch);
        // The switch shows only when the flag is false. The flag is read with true as the default
        // argument, so an absent flag hides the switch.
        ViewUtilsKt.setVisibleOrGoneCompat(
                globalPauseSwitch,
                !AppSettings.INSTANCE.featureFlags.getBoolean("PUSH_HIDE_GLOBAL_PUSH_PAUSE", true)
        );

        swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
        swipeRefresh.setEnabled(AppSettings.INSTANCE.isSwipeRefreshEnabled());
        ViewUtilsKt.applySwipeRefreshColors(swipeRefresh);
        subscriptionList = rootView.findViewById(R.id.list_subscriptions);

        // Created once and reused when the view is recreated, so the model and its LiveData
        // outlive the view.
        if (viewModel == null) {
            viewModel = new PushCenterViewModel(requireContext(), this);
        }

        // Must follow the view lookups and model creation, because setupList reads
        // subscriptionList, rootView and viewModel.
        setupList();

        swipeRefresh.setOnRefreshListener(refreshListener);

        return rootView;
    }

    /**
     * Reached from postTextTask; it opens the messages screen for the given item.
     */
    private void runTextTask(String item) {
        PushMessagesFragment pushMessagesScreen = new PushMessagesFragment(talnolorContext, parentScreen, item);
        talnolorContext.getNavigation().navigateTo(pushMessagesScreen, parentScreen, "push", 7);
    }

    /**
     * Reached from postToggleTask; it opens journey details for the subscription's journey,
     * passing null as the last argument.
     */
    private void runSubscribeTask(SubscriptionDetails connection2) {
        JourneyDetailsScreen journeyDetailsFragment = new JourneyDetailsScreen(talnolorContext, parentScreen, connection2.getJourney(), null);
        talnolorContext.getNavigation().navigateTo(journeyDetailsFragment, parentScreen, "push", 7);
    }

    private void runStepDone(PushSubscribeScreen pushSubscribeScreen) {
        pushSubscribeScreen.handleBack();
        if (AppState.initialized) {
            refreshSubscriptions();
        }
    }

    /**
     * Acts only on a feed with a non-empty id. It deletes the feed on the server for this push
     * user, clears its push id (getId), stores the feed locally, then broadcasts UPDATE_UI so registered
     * receivers reload. If any step throws, the remaining steps are skipped and nothing is
     * reported.
     */
    private void createAlarm(RssFeed rssFeed, DialogInterface dialogInterface, int i) {
        // A feed with an empty id is ignored entirely: no tracking, no request, no broadcast.
        if (rssFeed.getId().length() > 0) {
            Context context = getContext();

            HttpRequest httpRequest = new HttpRequest(context);
            try {
                Webbug.KeyValue keyValue = new Webbug.KeyValue("type", "newsalarm");
                // The event is tracked before the server call, so it is recorded even when the
                // deletion then throws.
                Webbug.trackEvent(AppUtils.getSubscriptionEvent(4), keyValue);

                // The request identifies the feed by the push registration's user id and the feed
                // id.
                HciUtils.deleteFeed(getContext(), httpRequest, PushRegistrationHandler.getInstance().getUserId(getContext()), rssFeed.getId());
                rssFeed.feedSuffix = "";

                RssDatabase rssDatabase = new RssDatabase(getContext());
                rssDatabase.saveChannel(rssFeed);

                // Only receivers registered with LocalBroadcastManager for this action get it,
                // such as the one added in markResumed.
                Intent intent = new Intent("de.talnolor.notification.NotificationAction.UPDATE_UI");

                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * The server unsubscribe result goes to the view model's ConnectionDialogListener, which gets the
     * same HttpRequest.
     */
    private void unsubscribeSelected(SubscriptionDetails connection2, DialogInterface dialogInterface, int buttonId) {
        AppUtils.trackAlarmType(4, connection2.getServiceType());
        PushCenterViewModel model = viewModel;
        // The id passed to syncSingleAsync is read from the subscription's JSON.
        String subscriptionId = connection2.readIdFromJson();
        Context context = model.context;
        HttpRequest httpRequest = new HttpRequest(context);
        AppSupport.createMapCache(model.context, httpRequest).syncSingleAsync(subscriptionId, model.new ConnectionDialogListener(httpRequest));
    }
}
