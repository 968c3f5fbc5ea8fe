/*
 * Drives the message screen for the one push subscription named by sid. refresh loads the
 * subscription and posts a row for each day entry, the header fields, the status and whether the
 * buttons show. showStatus maps the status name to text and composes descriptionLive on the main
 * thread from the posted header values. PushUpdateReceiver appends newly unread messages broadcast
 * for the same sid. openPush, which every row triggers, opens trip settings for service type 3 or
 * loads a connection for type 2. The host must be a PushMessagesFragment and a LoadingScreen.
 */
package app.push.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.alert.storage.PushAlertStorage;
import app.config.AppConfig;
import app.connection.request.JourneyRequest;
import app.connection.request.SearchEventSource;
import app.data.Connection;
import app.data.SubscriptionDetails;
import app.data.ConnectionList;
import app.data.DateTime;
import app.push.abo.PushTargetLoader;
import app.push.ui.LoadingScreen;
import app.push.ui.PushMessagesFragment;
import app.ui.bind.live.MergedBooleanLiveData;
import app.util.AppUtils;
import app.util2.ProfileOptionsSummary;

import de.talnolor.android.R;
import de.talnolor.ui.view.OptionDescriptionView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PushMessageListViewModel {
    /**
     * Written only by showStatus, on the main thread.
     */
    public MutableLiveData<String> descriptionLive = new MutableLiveData<>();

    public MutableLiveData<Drawable> iconLive = new MutableLiveData<>();
    public MutableLiveData<CharSequence> titleLive = new MutableLiveData<>();
    public MutableLiveData<CharSequence> timeLive = new MutableLiveData<>();
    public MutableLiveData<CharSequence> detailLive = new MutableLiveData<>();
    public MutableLiveData<CharSequence> extraLive = new MutableLiveData<>();
    public MutableLiveData<CharSequence> optionsLive = new MutableLiveData<>();

    public MutableLiveData<List<PushListItem>> itemsLive = new MutableLiveData<>();

    public MutableLiveData<Boolean> detailsButtonVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> alternativesButtonVisible = new MutableLiveData<>();
    public final LiveData<Boolean> buttonsVisible = new MergedBooleanLiveData(detailsButtonVisible, alternativesButtonVisible);

    public MutableLiveData<CharSequence> statusLive = new MutableLiveData<>();

    public String sid;
    public Context context;
    public PushMessageHost host;
    public PushUpdateReceiver updateReceiver;

    public class PushUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without a sid, or for another subscription, are ignored.
            String sid = intent.getStringExtra("sid");
            if (sid != null && sid.equals(PushMessageListViewModel.this.sid)) {
                // Loaded with the broadcast's context; the rows use the view model's context.
                SubscriptionDetails pushInfo = PushAlertStorage.loadAlert(context, sid);
                if (pushInfo == null) return;
                List<PushListItem> newItems = new ArrayList<>();
                for (int i = 0; i < pushInfo.getDayCount(); i++) {
                    DateTime push = pushInfo.getDate(i);
                    boolean unread = pushInfo.isDayEnabled(i);

                    // Only unread messages are taken. add(0, ...) reverses them: unread
                    // messages 0, 1, 2 give [2, 1, 0].
                    if (unread) {
                        PushListItem item = new PushListItem(PushMessageListViewModel.this.context);
                        item.push = push;
                        item.description = pushInfo.getLabel(PushMessageListViewModel.this.context, i);
                        item.unread = true;
                        item.action = new ReloadAction(pushInfo, sid);
                        newItems.add(0, item);
                    }
                }

                List<PushListItem> curItems = itemsLive.getValue();
                // The list has no value before the first refresh; a copy, since the adapter keeps the list.
                curItems = curItems == null ? new ArrayList<>() : new ArrayList<>(curItems);
                // The new items go after the current ones without re-sorting; a message that is
                // listed already is not added again.
                for (PushListItem listed : curItems) {
                    // Duplicates are checked only against the listed rows, not among the new rows.
                    // TextUtils.equals treats two null descriptions as equal.
                    newItems.removeIf(item -> item.push.equals(listed.push) && TextUtils.equals(item.description, listed.description));
                }
                curItems.addAll(newItems);
                itemsLive.postValue(curItems);

                // Also rebuilds descriptionLive from the current header values.
                showStatus(pushInfo.getName());
            }
        }
    }


    public interface PushMessageHost {
    }

    /**
     * Only stores its arguments; the LiveData fields stay empty until refresh runs.
     */
    public PushMessageListViewModel(Context context, String sid, PushMessageHost host) {
        this.context = context;
        this.sid = sid;
        this.host = host;
    }

    /**
     * Each call returns a new mapped LiveData, so it must observe the returned instance.
     */
    public LiveData<Boolean> hasExtraText() {
        return Transformations.map(extraLive, text -> !TextUtils.isEmpty(text));
    }

    public LiveData<Boolean> hasOptions() {
        return Transformations.map(optionsLive, text -> !TextUtils.isEmpty(text));
    }

    public LiveData<Boolean> hasDetail() {
        return Transformations.map(detailLive, text -> !TextUtils.isEmpty(text));
    }

    public void loadAlternatives() {
        SubscriptionDetails pushInfo = PushAlertStorage.loadAlert(context, sid);
        if (pushInfo != null) {
            // The request from the callback opens the trip alarm screen with no subscription
            // attached.
            AppUtils.subscribeWithCallback(context, pushInfo, req -> showAlternatives(req));
        }
    }

    private void showAlternatives(JourneyRequest req) {
        ((PushMessagesFragment) host).openTripAlarmLater(null, req);
    }

    public void openPush() {
        SubscriptionDetails pushInfo = PushAlertStorage.loadAlert(context, sid);
        if (pushInfo == null)
            return;

        Resources r;

        // Service type 3: the request time becomes the selected time nearest to now. The day from
        // updateTimestamp is stored before the host opens the trip alarm.
        if (pushInfo.getServiceType() == 3) {
            DateTime departTime = pushInfo.findNearestSelectedTime(new DateTime());
            JourneyRequest req = pushInfo.getConnection();
            req.setRequestTime(departTime, false);

            pushInfo.setDay(PushAlertStorage.updateTimestamp(context, sid));

            ((PushMessagesFragment) host).openTripAlarmLater(pushInfo, req);
        } else if (pushInfo.getServiceType() == 2) {
            // Service type 2: the loading screen is shown with a cancel listener before the loader
            // starts. Other types do nothing.
            PushTargetLoader targetDialog = new PushTargetLoader(context, pushInfo);

            r = context.getResources();
            ((LoadingScreen) host).showLoadingWithMessage(
                    context,
                    r.getString(R.string.haf_push_load_connection),
                    new CancelListener(targetDialog)
            );

            targetDialog.start(new LoadCallback());
        }
    }

    /**
     * Cancelling the loading dialog cancels the loader that was passed in.
     */
    public class CancelListener implements DialogInterface.OnCancelListener {
        public final PushTargetLoader dialog;

        public CancelListener(PushTargetLoader dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onCancel(DialogInterface dialogInterface) {
            dialog.cancel();
        }
    }

    /**
     * Has no value until itemsLive is first posted.
     */
    public LiveData<Boolean> itemsEmpty() {
        return Transformations.map(itemsLive, List::isEmpty);
    }

    public LiveData<Boolean> hasHasStatus() {
        return Transformations.map(statusLive, text -> !TextUtils.isEmpty(text));
    }

    /**
     * Example: "EXPIRED" posts the expired text, while null or an unknown name clears the status.
     * Each call also composes a new description.
     */
    public final void showStatus(String status) {
        if (status == null) {
            statusLive.postValue(null);
        } else {
            switch (status) {
                case "INVALID":
                    statusLive.postValue(context.getString(R.string.haf_push_invalid));
                    break;
                case "SNOOZED_TODAY":
                    statusLive.postValue(context.getString(R.string.haf_push_snoozed_today));
                    break;
                case "DEACTIVATED_BY_USER":
                    statusLive.postValue(context.getString(R.string.haf_push_deactivated_by_user));
                    break;
                case "EXPIRED":
                    statusLive.postValue(context.getString(R.string.haf_push_expired));
                    break;
                case "NOT_MATCHING":
                    statusLive.postValue(context.getString(R.string.haf_push_not_matching));
                    break;
                default:
                    statusLive.postValue(null);
                    break;
            }
        }

        // Null parts become empty strings so the format never receives null.
        // Built on the main thread once the values posted before it have been applied.
        new Handler(Looper.getMainLooper()).post(() -> descriptionLive.setValue(context.getString(R.string.haf_descr_push_connection_alert,
                titleLive.getValue() == null ? "" : titleLive.getValue(),
                timeLive.getValue() == null ? "" : timeLive.getValue(),
                detailLive.getValue() == null ? "" : detailLive.getValue(),
                statusLive.getValue() == null ? "" : statusLive.getValue()
        )));
    }

    /**
     * A missing subscription sends the host to the push center and posts nothing.
     */
    public void refresh() {
        SubscriptionDetails pushInfo = PushAlertStorage.loadAlert(context, sid);
        if (pushInfo == null) {
            ((PushMessagesFragment) host).openPushCenterLater();
            return;
        }

        List<PushListItem> newItems = new ArrayList<>();

        // Every day entry becomes a row, read or not, unlike the receiver, which takes only unread
        // ones.
        for (int i = 0; i < pushInfo.getDayCount(); i++) {
            DateTime push = pushInfo.getDate(i);
            boolean unread = pushInfo.isDayEnabled(i);

            PushListItem item = new PushListItem(context);
            item.push = push;
            item.description = pushInfo.getLabel(context, i);
            item.unread = unread;
            item.action = new ReloadAction(pushInfo, sid);
            newItems.add(item);
        }

        // Service type 3 gets the interval icon; every other type gets the connection icon.
        iconLive.postValue(ContextCompat.getDrawable(context, pushInfo.getServiceType() == 3 ? R.drawable.haf_ic_push_interval : R.drawable.haf_ic_connection));
        titleLive.postValue(pushInfo.getTitle());
        timeLive.postValue(AppUtils.formatTime(context, pushInfo.getDay()));
        detailLive.postValue(AppUtils.describePushSubscription(context, pushInfo));
        // Extra text and options are posted only for service type 3. Otherwise they are null, so
        // hasExtraText and hasOptions give false.
        extraLive.postValue(pushInfo.getServiceType() == 3 ? AppUtils.joinSelectedNames(context, pushInfo) : null);
        optionsLive.postValue(pushInfo.getServiceType() == 3 ?
                OptionDescriptionView.getDescriptionText(
                        new ProfileOptionsSummary(context, pushInfo.getConnection()),
                        context.getResources()
                )
                : null);
        // Called after title, time and detail are posted, so the description built from them
        // includes these values.
        showStatus(pushInfo.getName());

        // Unread rows first, then newest push first.
        Collections.sort(newItems);
        itemsLive.postValue(newItems);

        // Details button: types 2 and 3. Alternatives button: type 2 only. Each flag defaults to
        // true when unset.
        detailsButtonVisible.postValue((pushInfo.getServiceType() == 2 || pushInfo.getServiceType() == 3) &&
                AppConfig.AppSettings.FeatureFlags.getBoolean("PUSH_MESSAGE_LIST_SHOW_DETAILS_BUTTON", true));

        alternativesButtonVisible.postValue(pushInfo.getServiceType() == 2 &&
                AppConfig.AppSettings.FeatureFlags.getBoolean("PUSH_MESSAGE_LIST_SHOW_ALTERNATIVES_BUTTON", true));
    }

    /**
     * Both outcomes hide the loading screen first. Success opens the message details with the
     * loaded connection.
     */
    public class LoadCallback implements PushTargetLoader.TargetCallback {
        @Override
        public void onFound(Connection con, ConnectionList opt, SearchEventSource source, SubscriptionDetails pushInfo) {
            ((LoadingScreen) host).hideLoading();

            ((PushMessagesFragment) host).openPushMessageDetails(con, opt, source);
        }

        @Override
        public void onFailure() {
            ((LoadingScreen) host).hideLoading();
            Resources r = context.getResources();
            ((LoadingScreen) host).showMessage((CharSequence) r.getString(R.string.haf_push_load_failed));
        }
    }

    /**
     * Every row runs openPush, which reloads the subscription by the view model's sid, so all rows
     * act alike.
     */
    public class ReloadAction implements PushListItem.ItemAction {
        public ReloadAction(SubscriptionDetails pushInfo, String sid) {

        }

        @Override
        public void onAction() {
            openPush();
        }

    }
}
