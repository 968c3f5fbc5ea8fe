/*
 * Drives the push center screen. It sorts stored push alarms, reminders and RSS feeds into six
 * collapsible groups, and it shows or hides each group in a tree that the view's adapter reads.
 * reload starts a background thread that refills the PushItemStore lists by service type and hands
 * them to the groups, then switches to the main thread to update the tree; the refreshing flag
 * stops loads from overlapping. Item actions reach the group listener classes, which post a task
 * to the view, navigate, or start a PushTargetLoader behind a cancellable loading dialog. The
 * global pause switch is a LiveData whose observer starts a SnoozeTask when the posted value
 * differs from the stored state, and PauseDialogListener applies the result by storing it and
 * cancelling or rescheduling alarms.
 */
package app.push.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.alert.AlertManager;
import app.alert.AlarmHelper;
import app.hci.request.AppSupport;
import app.notification.alert.AlertSettings;
import app.alert.storage.PushAlertStorage;
import app.push.abo.PushSyncCallback;
import app.push.abo.PushTargetLoader;
import app.push.abo.SnoozeTask;
import app.config.AppConfig;
import app.data.AboData;
import app.data.Connection;
import app.data.SubscriptionDetails;
import app.data.ConnectionList;
import app.data.DateTime;
import app.rss.sync.FeedDownloader;
import app.rss.sync.RssDatabase;
import app.rss.sync.RssFeed;
import app.connection.request.JourneyRequest;
import app.connection.request.SearchEventSource;
import app.http.HttpRequest;
import app.http.RequestListener2;
import app.kids.request.NavigationScreenProvider;
import app.storage.KeyValueStore;
import app.storage.SharedPrefsStore;
import app.storage.Storage;
import app.connection.details.TreeRecyclerAdapter;
import news.screen.NewsFeedScreen;
import news.screen.NewsListScreen;
import app.push.ui.LoadingScreen;
import app.push.ui.SubscriptionsFragment;
import app.push.subscription.ui.NotificationItem;
import app.push.subscription.ui.PushItemStore;
import app.push.subscription.ui.PushSubscriptionItem;
import app.push.subscription.ui.ReminderItem;
import app.push.subscription.ui.SubscriptionGroup;
import app.push.subscription.ui.SubscriptionItem;
import app.core.util.AppUtils;
import app.ui.bind.live.StringResource;

import de.talnolor.android.R;
import de.talnolor.notification.registration.PushRegistrationHandler;
import de.talnolor.tracking.Webbug;

import java.util.ArrayList;
import java.util.List;

public class PushCenterViewModel {

    /**
     * Used for resources, local broadcasts and the HTTP requests and loaders built here; storage
     * calls use the repository's own context.
     */
    public Context context;
    /**
     * PushView declares only the screen's post methods; the methods here cast view to
     * SubscriptionsFragment and LoadingScreen for the rest. An object that is not both fails with
     * ClassCastException on first use.
     */
    public PushView view;
    /**
     * Holds the four alarm lists that loadAlarms clears and refills on the reload thread, and that
     * updateGroups then reads on that same thread.
     */
    public PushItemStore repository;
    /**
     * True while a load is running. It is read and written only inside synchronized(this), so two
     * reload calls cannot both start a thread.
     */
    public boolean refreshing;

    /**
     * State of the global pause switch. The field is public, so code outside this class can post
     * to it; onPausedChanged reacts only to values that differ from the stored state.
     */
    public MutableLiveData<Boolean> pausedLiveData = new MutableLiveData<>();
    /**
     * The posted value is hasNoAlarms(). It is true when no group would be
     * shown.
     */
    public MutableLiveData<Boolean> noAlarmsLiveData = new MutableLiveData<>();

    /**
     * The SubscriptionDetails groups each show one repository list: single gets service type 2,
     * interval type 3, region type 4 and journey type 1. Reminders come from AlertManager and RSS
     * feeds from repository.loadConnections().
     */
    public SubscriptionGroup<SubscriptionDetails> singlePushGroup;
    public SubscriptionGroup<SubscriptionDetails> intervalPushGroup;
    public SubscriptionGroup<AlertSettings> reminderGroup;
    public SubscriptionGroup<SubscriptionDetails> journeyPushGroup;
    public SubscriptionGroup<RssFeed> rssPushGroup;
    public SubscriptionGroup<SubscriptionDetails> regionGroup;
    /**
     * Root of the tree that the view shows. It has a null payload, and its children are the
     * visible groups, which are added and removed only through setGroupVisible.
     */
    public TreeRecyclerAdapter.TreeNode groupList;
    public SidBroadcastReceiver sidReceiver;

    public interface PushView {
        void postConfirmAlarm(String text, RssFeed rssFeed);
        void postConfirmMessage(String text, AlertSettings alertSettings);
        void postToggleTask(SubscriptionDetails connection2);
        void postOpenTask(SubscriptionDetails connection2);
        void postSubscribeAlarm(app.data.Connection connection, ConnectionList connectionList, SearchEventSource searchEventSource, SubscriptionDetails connection2);
        void postEditTask(SubscriptionDetails connection2);
        void postShowSettings(SubscriptionDetails connection2, JourneyRequest journeyRequest);
        void postMessageAction(AlertSettings alertSettings);
        void postTextTask(String item);
    }

    /**
     * Builds six groups. Each gets a header, an add label, a factory that turns one data object
     * into an item model, and the listener that handles its item actions. The region group gets a
     * null add label.
     */
    public PushCenterViewModel(Context context, PushView view) {
        this.context = context;
        this.view = view;

        groupList = new TreeRecyclerAdapter.TreeNode(null);
        repository = new PushItemStore(context);

        singlePushGroup = new SubscriptionGroup<SubscriptionDetails>(context.getString(R.string.haf_header_single_push), context.getString(R.string.haf_push_add_trip_alarm), connection -> {
            return new PushSubscriptionItem(context, connection);
        }, new TripCallbacks());

        intervalPushGroup = new SubscriptionGroup<SubscriptionDetails>(context.getString(R.string.haf_header_interval_push), context.getString(R.string.haf_push_add_commuter_alarm), connection -> {
            return new PushSubscriptionItem(context, connection);
        }, new CommuterCallbacks());

        reminderGroup = new SubscriptionGroup<AlertSettings>(context.getString(R.string.haf_header_reminder), context.getString(R.string.haf_push_add_reminder), connection -> {
            return new ReminderItem(context, connection);
        }, new ReminderCallbacks());

        regionGroup = new SubscriptionGroup<SubscriptionDetails>(context.getString(R.string.haf_header_regions), null, connection -> {
            return new PushSubscriptionItem(context, connection);
        }, new RegionCallbacks());

        journeyPushGroup = new SubscriptionGroup<SubscriptionDetails>(context.getString(R.string.haf_header_journey_push), context.getString(R.string.haf_push_add_journey_alarm), connection -> {
            return new PushSubscriptionItem(context, connection);
        }, new JourneyCallbacks());

        // RSS feeds use NotificationItem and SingleAlarmCallbacks instead of the
        // SubscriptionDetails item and callbacks.
        rssPushGroup = new SubscriptionGroup<>(context.getString(R.string.haf_header_rss_push), context.getString(R.string.haf_push_add_rss_push), channel -> new NotificationItem(context, channel), new SingleAlarmCallbacks());

        // The value posted here equals isGlobalPaused(), so when the observer below receives it,
        // no snooze task is started.
        updatePausedState();
        pausedLiveData.observeForever(this::onPausedChanged);
    }
	
	
    /**
     * Opens an alarm picked in a group, branching on its service type. Types 1 and 3 first refresh
     * the alarm's stored timestamp through PushAlertStorage.updateTimestamp and broadcast
     * UPDATE_UI so that receivers redraw. Type 2 loads its connection first. Any other type, such
     * as 4, does nothing here.
     */
    public void handleAlarmClick(SubscriptionDetails alarm) {
        if (alarm.getServiceType() == 3) {
            alarm.setDay(PushAlertStorage.updateTimestamp(repository.context, alarm.readIdFromJson()));
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("de.talnolor.notification.NotificationAction.UPDATE_UI"));
            JourneyRequest request = alarm.getConnection();
            // The request is changed in place before it is posted, so the settings screen gets the
            // time picked by findNearestSelectedTime instead of the request's own time.
            request.setRequestTime(alarm.findNearestSelectedTime(new DateTime()), false);
            ((SubscriptionsFragment) view).postShowSettings(alarm, request);
        } else if (alarm.getServiceType() == 2) {
            // JourneyLoadListener gets the alarm so that onFound can refresh its timestamp once
            // the connection is found. Cancelling the loading dialog cancels the loader through
            // CancelDialogListener.
            JourneyLoadListener listener = new JourneyLoadListener(alarm);
            PushTargetLoader loader = new PushTargetLoader(context, alarm);

            ((LoadingScreen) view).showLoadingWithMessage(context, context.getString(R.string.haf_push_load_connection), new CancelDialogListener(loader));
            loader.start(listener);
        } else if (alarm.getServiceType() == 1) {
            alarm.setDay(PushAlertStorage.updateTimestamp(repository.context, alarm.readIdFromJson()));
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("de.talnolor.notification.NotificationAction.UPDATE_UI"));
            ((SubscriptionsFragment) view).postToggleTask(alarm);
        }
    }

    /**
     * Starts an asynchronous reload unless one is already running. A call made during a load
     * returns at once and queues nothing, so changes made in that window show up only in a later
     * reload.
     */
    public void reload(boolean showProgress) {
        synchronized (this) {
            if (refreshing)
                return;

            refreshing = true;
        }
        // The spinner is turned on only when asked, but loadAlarms turns it off at the end of
        // every load.
        if (showProgress)
            ((SubscriptionsFragment) view).postRefreshing(true);

        // loadAlarms reads storage, so it runs on a new thread instead of the caller's.
        new Thread(PushCenterViewModel.this::loadAlarms).start();
    }

    /**
     * Runs on the reload thread. Storage ids whose alert fails to load are skipped, and an alarm
     * whose service type is not 1 to 4 goes into no list and so into no group. Example: stored
     * types 2, 3 and 5 give one entry in items, one in sentItems, and nothing for the third.
     */
    private void loadAlarms() {
        // All four lists are cleared first, so a reload replaces their contents instead of
        // appending duplicates.
        repository.items.clear();
        repository.sentItems.clear();
        repository.failedItems.clear();
        repository.scheduledItems.clear();

        // sort the stored alarms into the lists by their type
        for (String id : PushAlertStorage.getAllIds(repository.context)) {
            SubscriptionDetails alarm = PushAlertStorage.loadAlert(repository.context, id);
            if (alarm == null)
                continue;

            switch (alarm.getServiceType()) {
                case 1:
                    repository.scheduledItems.add(alarm);
                    break;
                case 2:
                    repository.items.add(alarm);
                    break;
                case 3:
                    repository.sentItems.add(alarm);
                    break;
                case 4:
                    repository.failedItems.add(alarm);
                    break;
            }
        }

        updateGroups();
        ((SubscriptionsFragment) view).postRefreshing(false);
        // refreshing is cleared only after the spinner is turned off, so a reload asked for during
        // this load is refused up to this point.
        synchronized (this) {
            refreshing = false;
        }
    }

    /**
     * Uses postValue rather than setValue, so it can be called from any thread; the value reaches
     * observers later on the main thread.
     */
    public final void updatePausedState() {
        pausedLiveData.postValue(repository.isGlobalPaused());
    }

    /**
     * Runs on the caller's thread, which is the reload thread or a sync callback. The item lists
     * change there, but refreshGroups, which changes the visible tree, is sent to the main thread.
     * noAlarmsLiveData is posted only after all six groups are updated, because hasNoAlarms reads
     * their item counts.
     */
    public final void updateGroups() {
        singlePushGroup.updateItems(repository.items);
        intervalPushGroup.updateItems(repository.sentItems);
        regionGroup.updateItems(repository.failedItems);
        journeyPushGroup.updateItems(repository.scheduledItems);
        reminderGroup.updateItems(AlertManager.getInstance(repository.context).getAlerts());
        rssPushGroup.updateItems(repository.loadConnections());

        noAlarmsLiveData.postValue(hasNoAlarms());
        AppUtils.runOnMainThread(PushCenterViewModel.this::refreshGroups);
    }

    /**
     * Observer of pausedLiveData, called on the main thread. A value equal to the stored state,
     * such as one from updatePausedState or from a finished sync, is ignored. A different value
     * starts a SnoozeTask that asks for the inverse of the stored state. Example: the stored state
     * is false and true is posted, so snoozing is true and the listener's pauseRequested is true.
     */
    private void onPausedChanged(Boolean paused) {
        if (paused != repository.isGlobalPaused()) {
            HttpRequest request = new HttpRequest(context);
            SnoozeTask task = new SnoozeTask(context, request);
            boolean pause = !repository.isGlobalPaused();
            // The same HttpRequest goes to the task and to the listener, so cancelling the loading
            // dialog cancels the request that the task uses.
            PauseDialogListener listener = new PauseDialogListener(request, !repository.isGlobalPaused());

            task.snoozing = pause;
            task.forceSync = false;
            task.callback = listener;
            task.subscriptionId = "";
            // The task runs on its own thread and reports start, success or error only through the
            // listener.
            new Thread(task).start();
        }
    }

    /**
     * Wraps removeAlarm in a new thread because removeAlarm downloads a feed over the network.
     */
    public final void removeAlarmInBackground(String sid) {
        new Thread(() -> PushCenterViewModel.this.removeAlarm(sid)).start();
    }

    /**
     * Refreshes the RSS feed whose id equals sid. It downloads the feed again, saves the result in
     * RssDatabase and reloads the screen without a spinner. If no feed matches, nothing happens,
     * not even a reload. sid must be non-null, since sid.equals is called on it.
     */
    private void removeAlarm(String sid) {
        List<RssFeed> items = repository.loadConnections();

        for (RssFeed item : items) {
            if (sid.equals(item.getId())) {
                try {
                    HttpRequest req = new HttpRequest(context);
                    RssFeed newFeed = FeedDownloader.downloadFeed(context, item, req);
                    RssDatabase database = new RssDatabase(context);
                    database.saveChannel(newFeed);
                    // reload returns at once while a load is still running, so two matching feeds
                    // in one loop may give only one reload.
                    reload(false);
                } catch (Exception e) {
                    // A failed download or save is printed and swallowed; that feed stays as
                    // stored and no reload follows.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Each call builds a new mapped LiveData, which updates only while it is observed, so each
     * caller holds its own instance.
     */
    public LiveData<StringResource> getPauseText() {
        return Transformations.map(pausedLiveData, PushCenterViewModel::toPauseText);
    }

    /**
     * true maps to the pause text and false to the active text. paused must be non-null, because
     * unboxing a null Boolean throws.
     */
    public static StringResource toPauseText(Boolean paused) {
        return new StringResource(paused ? R.string.haf_push_pause_alarms_pause : R.string.haf_push_pause_alarms_active, null);
    }

    /**
     * Handles actions on reminder items, whose data are AlertSettings from AlertManager rather
     * than stored push alarms. Alternatives and messages do nothing.
     */
    public class ReminderCallbacks implements SubscriptionGroup.GroupListener<AlertSettings> {

        @Override
        public void onItemsChanged(List<SubscriptionItem> items) {
            ((SubscriptionsFragment) view).postUpdateItems(items);
        }

        @Override
        public void onGroupChanged(SubscriptionGroup group) {
            clearOtherGroups(PushCenterViewModel.this, group);
        }

        @Override
        public void onAddClicked() {
            Webbug.trackEvent("pushcenter-hoponoffalarm-add-pressed");

            // Opens the same screen request as AlarmItemCallbacks.onAddClicked; only the tracked
            // event differs.
            SubscriptionsFragment screen = (SubscriptionsFragment) view;
            new NavigationScreenProvider.ScreenRequest(screen.talnolorContext).showWith(screen.getNavigator(), null, false);
        }

        @Override
        public void onDelete(AlertSettings item) {
            ((SubscriptionsFragment) view).postConfirmMessage(context.getString(R.string.haf_text_push_delete_reminder), item);
        }

        @Override
        public void onDetails(AlertSettings item) {
            // A reminder's target is loaded as a type 2 alarm's is, but JourneyLoadListener gets
            // null. onFound then skips the timestamp update and posts a null alarm.
            PushTargetLoader loader = new PushTargetLoader(context, item);

            ((LoadingScreen) view).showLoadingWithMessage(context, context.getResources().getString(R.string.haf_push_load_connection), new CancelDialogListener(loader));
            loader.start(new JourneyLoadListener(null));
        }

        @Override
        public void onEdit(AlertSettings item) {
            ((SubscriptionsFragment) view).postMessageAction(item);
        }

        @Override
        public void onAlternatives(AlertSettings item) {
            // no action
        }

        @Override
        public void onMessages(AlertSettings item) {
            // no action
        }
    }

    /**
     * Journey group, which holds type 1 alarms. Edit maps to postEditTask, and every other action
     * comes from AlarmItemCallbacks, including an add action that tracks no event.
     */
    public class JourneyCallbacks extends AlarmItemCallbacks {
        @Override
        public void onEdit(SubscriptionDetails item) {
            ((SubscriptionsFragment) view).postEditTask(item);
        }
    }

    /**
     * Single push group, which holds type 2 alarms. The add press is tracked before the shared add
     * action runs, and edit maps to the view's postDeleteTask.
     */
    public class TripCallbacks extends AlarmItemCallbacks {
        @Override
        public void onAddClicked() {
            Webbug.trackEvent("pushcenter-tripalarm-add-pressed");
            super.onAddClicked();
        }

        @Override
        public void onEdit(SubscriptionDetails item) {
            ((SubscriptionsFragment) view).postDeleteTask(item);
        }
    }

    /**
     * Interval group, which holds type 3 alarms. The add press is tracked before the shared add
     * action runs, and edit maps to postOpenTask.
     */
    public class CommuterCallbacks extends AlarmItemCallbacks {
        @Override
        public void onAddClicked() {
            Webbug.trackEvent("pushcenter-commuteralarm-add-pressed");
            super.onAddClicked();
        }

        @Override
        public void onEdit(SubscriptionDetails item) {
            ((SubscriptionsFragment) view).postOpenTask(item);
        }
    }

    /**
     * Region group, which holds type 4 alarms. Edit maps to postCancelTask, and add falls through
     * to the shared action.
     */
    public class RegionCallbacks extends AlarmItemCallbacks {
        @Override
        public void onEdit(SubscriptionDetails item) {
            ((SubscriptionsFragment) view).postCancelTask(item);
        }
    }

    /**
     * Result handler for the SnoozeTask that onPausedChanged starts. pauseRequested is the
     * direction asked for and is fixed when the task starts. On success it is applied locally; on
     * error pausedLiveData is set back to the stored state.
     */
    public class PauseDialogListener implements PushSyncCallback, DialogInterface.OnCancelListener
    {
        public final boolean pauseRequested;
        /**
         * The HttpRequest handed to SnoozeTask. It may be null, which only skips the cancel call.
         */
        public final RequestListener2 callback;

        public PauseDialogListener(RequestListener2 callback, boolean pauseRequested) {
            this.pauseRequested = pauseRequested;
            this.callback = callback;
        }

        public void onCancel(DialogInterface dialog) {
            if (callback != null)
                callback.cancel();

            ((LoadingScreen) view).hideLoading();
        }

        /**
         * Passes itself as the dialog's cancel listener, so cancelling the dialog runs onCancel.
         */
        public void onStart() {
            ((LoadingScreen) view).showLoading(this);
        }

        public void onSuccess() {
            ((LoadingScreen) view).hideLoading();

            boolean pause = pauseRequested;
            // The GLOBAL_PAUSE write is made under the PushAlertStorage class lock, so it cannot
            // interleave with other code that locks the same class. The cast requires
            // Storage.get("push") to return a SharedPrefsStore.
            synchronized (PushAlertStorage.class) {
                KeyValueStore pushStore = Storage.get("push");
                String value = pause ? "1" : "0";
                ((SharedPrefsStore) pushStore).prefs.edit().putString("GLOBAL_PAUSE", value).apply();
            }

            // When loadChannel finds no channel record for this user id, the channel step is
            // skipped, and the alerts below are still handled.
            String userId = PushRegistrationHandler.getInstance().getUserId(repository.context);
            AboData aboData = AppSupport.loadChannel(userId);
            if (aboData != null) {
                aboData.setActive(!pause);
                AppSupport.storeChannelPrefs(userId, aboData);
            }

            AlertManager manager = AlertManager.getInstance(repository.context);
            // Pausing cancels each alert's alarms and checkout reminder. Resuming schedules each
            // alert again, and it adds a checkout reminder only when the manager reports none and
            // the mapCheckOutReminders store has no key for the journey id.
            for (AlertSettings alert : manager.getAlerts()) {
                if (pause) {
                    synchronized (manager) {
                        AlarmHelper.cancelAlarms(manager.context, alert.journey);
                        AlarmHelper.cancelCheckoutReminder(manager.context, alert.journey);
                    }
                    continue;
                }
                // Java locks are reentrant, so the inner synchronized block on the same manager
                // does not deadlock.
                synchronized (manager) {
                    manager.scheduleAlert(alert, true, true, false);
                    if (!manager.hasCheckOutReminder(alert)) {
                        KeyValueStore reminderStore = Storage.get("mapCheckOutReminders");
                        String key = alert.journey.getId();
                        if (!((SharedPrefsStore) reminderStore).prefs.contains(key)) {
                            synchronized (manager) {
                                manager.scheduleCheckOutReminder(alert.journey);
                            }
                        }
                    }
                }
            }

            // Posting the stored state again lets onPausedChanged compare once more; a value equal
            // to isGlobalPaused() starts no further task.
            pausedLiveData.postValue(repository.isGlobalPaused());
        }

        public void onError(CharSequence message) {
            ((LoadingScreen) view).hideLoading();
            ((LoadingScreen) view).showMessage(message);

            // Returns pausedLiveData to the unchanged stored state after the failed request.
            // Because that value equals isGlobalPaused(), no new task is started.
            pausedLiveData.postValue(repository.isGlobalPaused());
        }
    }

    /**
     * Sync result handler. On success it reloads the lists from storage. On error it shows the
     * message and redraws the groups from the lists already in memory, without reading storage.
     */
    public class ConnectionDialogListener implements PushSyncCallback, DialogInterface.OnCancelListener
    {
        public final RequestListener2 callback;

        public ConnectionDialogListener(RequestListener2 callback) {
            this.callback = callback;
        }

        public void onCancel(DialogInterface dialog) {
            if (callback != null)
                callback.cancel();

            ((LoadingScreen) view).hideLoading();
        }

        public void onStart() {
            ((LoadingScreen) view).showLoading(this);
        }

        public void onSuccess() {
            ((LoadingScreen) view).hideLoading();
            reload(false);
        }

        public void onError(CharSequence message) {
            ((LoadingScreen) view).hideLoading();
            ((LoadingScreen) view).showMessage(message);

            updateGroups();
        }
    }

    /**
     * Ties a loading dialog to a PushTargetLoader, so that cancelling the dialog cancels the load.
     * The loader must be non-null, because cancel is called on it without a check.
     */
    public class CancelDialogListener implements DialogInterface.OnCancelListener {
        public final PushTargetLoader cancelCallback;

        public CancelDialogListener(PushTargetLoader cancelCallback) {
            this.cancelCallback = cancelCallback;
        }

        public void onCancel(DialogInterface dialog) {
            cancelCallback.cancel();
        }
    }

    /**
     * Receives a PushTargetLoader result and hides the loading dialog in both outcomes. alarm is
     * null when the load came from a reminder; then no timestamp is refreshed and the view gets a
     * null alarm.
     */
    public class JourneyLoadListener implements PushTargetLoader.TargetCallback
    {
        public SubscriptionDetails alarm;

        public JourneyLoadListener(SubscriptionDetails alarm) {
            this.alarm = alarm;
        }

        @Override
        public void onFailure() {
            ((LoadingScreen) view).hideLoading();
            ((LoadingScreen) view).showMessage(context.getResources().getString(R.string.haf_push_load_failed));
        }

        @Override
        public void onFound(Connection connection, ConnectionList details, SearchEventSource eventSource, SubscriptionDetails alarm)
        {
            if (this.alarm != null) {
                this.alarm.setDay(PushAlertStorage.updateTimestamp(repository.context, this.alarm.readIdFromJson()));
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("de.talnolor.notification.NotificationAction.UPDATE_UI"));
            }

            ((LoadingScreen) view).hideLoading();
            ((SubscriptionsFragment) view).postSubscribeAlarm(connection, details, eventSource, this.alarm);
        }
    }

    /**
     * Listener for the RSS group, whose items are RssFeed channels. Add opens the news list,
     * details open the chosen feed, and delete goes through postConfirmAlarm; alternatives,
     * messages and edit do nothing.
     */
    public class SingleAlarmCallbacks implements SubscriptionGroup.GroupListener<RssFeed> {

        @Override
        public void onItemsChanged(List<SubscriptionItem> items) {
            ((SubscriptionsFragment) view).postUpdateItems(items);
        }

        @Override
        public void onGroupChanged(SubscriptionGroup group) {
            clearOtherGroups(PushCenterViewModel.this, group);
        }

        @Override
        public void onAddClicked() {
            Webbug.trackEvent("pushcenter-newsalarm-add-pressed");

            SubscriptionsFragment fragment = (SubscriptionsFragment) view;
            NewsListScreen screen = new NewsListScreen();
            fragment.getNavigator().navigate(screen, null, "news", 12);
        }

        @Override
        public void onDelete(RssFeed item) {
            ((SubscriptionsFragment) view).postConfirmAlarm(context.getString(R.string.haf_text_push_delete_abo), item);
        }

        @Override
        public void onDetails(RssFeed item) {
            SubscriptionsFragment fragment = (SubscriptionsFragment) view;
            // The feed screen is built from the fragment's context, its parent page and the chosen
            // channel.
            fragment.getNavigator().navigate(new NewsFeedScreen(fragment.talnolorContext, fragment.parentPage, item), null, 7);
        }

        @Override
        public void onAlternatives(RssFeed item) {

        }

        @Override
        public void onMessages(RssFeed item) {

        }

        @Override
        public void onEdit(RssFeed item) {

        }
    }

    /**
     * Shared actions for the four SubscriptionDetails groups. Each subclass supplies onEdit, and
     * the trip and commuter groups add event tracking before onAddClicked. Details go through
     * handleAlarmClick, and alternatives load the alarm's journey request and show its settings.
     */
    public abstract class AlarmItemCallbacks implements SubscriptionGroup.GroupListener<SubscriptionDetails>
    {
        @Override
        public void onDetails(SubscriptionDetails alarm)
        {
            handleAlarmClick(alarm);
        }

        @Override
        public void onAlternatives(SubscriptionDetails alarm) {
            showAlarm(alarm);
        }

        /**
         * subscribeWithCallback hands a JourneyRequest to onAlarmLoaded. The settings are then
         * shown with a null alarm, unlike the type 3 path of handleAlarmClick, which passes the
         * alarm.
         */
        public void showAlarm(SubscriptionDetails alarm) {
            AppUtils.subscribeWithCallback(context, alarm, this::onAlarmLoaded);
        }

        private void onAlarmLoaded(JourneyRequest target) {
            ((SubscriptionsFragment) view).postShowSettings(null, target);
        }

        @Override
        public void onDelete(SubscriptionDetails alarm) {
            ((SubscriptionsFragment) view).postConfirm(context.getString(R.string.haf_text_push_delete_abo), alarm);
        }

        @Override
        public void onMessages(SubscriptionDetails alarm) {
            ((SubscriptionsFragment) view).postTextTask(alarm.readIdFromJson());
        }

        @Override
        public void onAddClicked() {
            SubscriptionsFragment screen = (SubscriptionsFragment) view;
            new NavigationScreenProvider.ScreenRequest(screen.talnolorContext).showWith(screen.getNavigator(), null, false);
        }

        @Override
        public void onGroupChanged(SubscriptionGroup group) {
            clearOtherGroups(PushCenterViewModel.this, group);
        }

        @Override
        public void onItemsChanged(List<SubscriptionItem> items) {
            ((SubscriptionsFragment) view).postUpdateItems(items);
        }
    }


    /**
     * Called from the listeners' onGroupChanged. It collapses each of the five listed groups other
     * than group, compared by identity. Example: a change in reminderGroup collapses the single,
     * interval, region and journey groups and leaves reminderGroup as it is.
     */
    public static void clearOtherGroups(PushCenterViewModel viewModel, SubscriptionGroup<?> group) {
        if (viewModel.singlePushGroup != group)
            viewModel.singlePushGroup.collapseExpanded();
        if (viewModel.intervalPushGroup != group)
            viewModel.intervalPushGroup.collapseExpanded();
        if (viewModel.regionGroup != group)
            viewModel.regionGroup.collapseExpanded();
        if (viewModel.journeyPushGroup != group)
            viewModel.journeyPushGroup.collapseExpanded();
        if (viewModel.reminderGroup != group)
            viewModel.reminderGroup.collapseExpanded();
    }


    /**
     * Shows or hides one group in the tree. Showing appends the group after the current last
     * child. Hiding removes it only if the child list exists and contains it, and listeners are
     * notified only when something was removed, so hiding an absent group causes no redraw.
     */
    public final void setGroupVisible(boolean visible, SubscriptionGroup<?> group) {
        if (visible)
            groupList.addChild(group, groupList.getChildren().size());
        else {
            List<TreeRecyclerAdapter.TreeNode> children = groupList.children;

            if (children != null && children.remove(group))
                groupList.notifyListeners();
        }
    }

    /**
     * Each has-method decides whether a group is shown. The configuration gates must pass, and
     * then the group is shown either when empty groups are allowed or when it holds at least one
     * item. Example: with trip search allowed, flag 1 set and two items, this returns true even
     * when empty groups are off.
     */
    public final boolean hasSinglePush() {
        return !AppConfig.instance2.isTripSearchCallPrevented() &&
                AppConfig.instance2.isPushFlagSet(1) &&
                (AppConfig.instance2.isPushShowEmptyGroups() || singlePushGroup.items.size() > 0);
    }

    public final boolean hasIntervalPush() {
        return !AppConfig.instance2.isTripSearchCallPrevented() &&
                AppConfig.instance2.isPushFlagSet(2) &&
                (AppConfig.instance2.isPushShowEmptyGroups() || intervalPushGroup.items.size() > 0);
    }

    /**
     * Journey and region groups require HCI push to be enabled, where the single and interval
     * groups require trip search not to be prevented.
     */
    public final boolean hasJourneyPush() {
        return AppConfig.instance2.isPushHciEnabled() &&
                AppConfig.instance2.isPushFlagSet(4) &&
                (AppConfig.instance2.isPushShowEmptyGroups() || journeyPushGroup.items.size() > 0);
    }

    public final boolean hasRegionPush() {
        return AppConfig.instance2.isPushHciEnabled() &&
                AppConfig.instance2.isPushFlagSet(8) &&
                (AppConfig.instance2.isPushShowEmptyGroups() || regionGroup.items.size() > 0);
    }

    /**
     * Gated by the details reminder setting instead of a push flag.
     */
    public final boolean hasReminder() {
        return !AppConfig.instance2.isTripSearchCallPrevented() &&
                AppConfig.instance2.isDetailsRemindersEnabled() &&
                (AppConfig.instance2.isPushShowEmptyGroups() || reminderGroup.items.size() > 0);
    }

    /**
     * The RSS group has no trip-search or HCI gate, only flag 16 and the item rule.
     */
    public final boolean hasRssPush() {
        return AppConfig.instance2.isPushFlagSet(16) &&
                (AppConfig.instance2.isPushShowEmptyGroups() || rssPushGroup.items.size() > 0);
    }

    /**
     * Reads the groups' item counts, so its result matches the screen only after updateGroups has
     * filled all six groups.
     */
    public final boolean hasNoAlarms() {
        return !hasSinglePush() &&
                !hasIntervalPush() &&
                !hasJourneyPush() &&
                !hasRegionPush() &&
                !hasReminder() &&
                !hasRssPush();
    }

    /**
     * Runs on the main thread. Groups that become visible in the same pass take their order from
     * these calls, because setGroupVisible appends at the end.
     */
    private void refreshGroups() {
        setGroupVisible(hasSinglePush(), singlePushGroup);
        setGroupVisible(hasIntervalPush(), intervalPushGroup);
        setGroupVisible(hasReminder(), reminderGroup);
        setGroupVisible(hasRegionPush(), regionGroup);
        setGroupVisible(hasJourneyPush(), journeyPushGroup);
        setGroupVisible(hasRssPush(), rssPushGroup);
    }

    /**
     * Reacts to a broadcast that carries a "sid" extra. If that id names a stored RSS channel, the
     * feed is downloaded again in the background; otherwise the whole list is reloaded without a
     * spinner.
     */
    public class SidBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String sid = intent.getStringExtra("sid");


            if (RssDatabase.hasChannel(repository.context, sid))
                removeAlarmInBackground(sid);
            else
                reload(false);
        }
    }
}
