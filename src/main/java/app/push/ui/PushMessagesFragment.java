/*
 * Shows the messages of one push channel. The subscription is loaded from PushAlertStorage by
 * channelId in onAttach, and the rest is driven by a PushMessageListViewModel that gets this
 * fragment as its host and whose LiveData fields are bound to views in bindViews. The stored
 * subscription's service type selects the title, the tracking name and which edit screen
 * onEditClicked opens. Every navigation method posts its work onto the handler instead of starting
 * a page at once. markResumed refreshes the model and registers a local receiver for the UI-update
 * action; markPaused unregisters it, stamps the channel and broadcasts that action. Edit screens
 * report back through onIntervalDone or onSettingsDone, which remove them and refresh the list.
 */
package app.push.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alert.storage.PushAlertStorage;
import app.binding.PageFragment;
import app.config.AppConfig;
import app.config.MainScreenHost;
import app.connection.request.JourneyRequest;
import app.connection.request.SearchEventSource;
import app.connection.view.ConnectionDetailScreen;
import app.connection.view.ConnectionOverviewFragment;
import app.data.Connection;
import app.data.SubscriptionDetails;
import app.data.ConnectionList;
import app.push.channel.PushMessageListViewModel;
import app.push.subscription.ui.PushMessageAdapter;
import app.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.view.OptionDescriptionView;

public class PushMessagesFragment extends LoadingScreen implements PushMessageListViewModel.PushMessageHost {

    /**
     * Created in onAttach only while null, so attaching again keeps the same model, its LiveData
     * and its receiver field.
     */
    public PushMessageListViewModel viewModel;
    public PageFragment parentScreen2;
    public View rootView;
    public Button detailsButton;
    public Button alternativesButton;
    /**
     * Null when nothing is stored for channelId; the code then treats the type as 0 and adds no
     * edit action.
     */
    public SubscriptionDetails pushInfo;

    /**
     * Key used both to load the stored alert and to build the view model.
     */
    public String channelId;

    public PushMessagesFragment(MainScreenHost host, PageFragment parent, String channelId) {
        super(host, parent);
        parentScreen2 = parent;
        this.channelId = channelId;
    }

    private void openPushCenter() {
        talnolorContext.getScreenManager().startPage(parentScreen2, null, 9);
    }

    /**
     * Posting to the handler defers the page start until the current call has returned.
     */
    public void openPushCenterLater() {
        handler.post(this::openPushCenter);
    }

    /**
     * Passed as the back action. It updates the stored timestamp for the view model's sid and
     * broadcasts the UI-update action so every receiver registered for it is told.
     */
    private void refreshNotifications() {
        PushAlertStorage.updateTimestamp(viewModel.context, viewModel.sid);
        LocalBroadcastManager.getInstance(viewModel.context).sendBroadcast(new Intent("de.talnolor.notification.NotificationAction.UPDATE_UI"));
    }

    /**
     * Needs rootView, detailsButton and alternativesButton to be set first, as onCreateView does.
     * Most lookups are null-checked, but flag_description, options_description and
     * list_push_messages are used directly, so the layout must contain them.
     */
    public final void bindViews(){
        bindContentDescription(rootView.findViewById(R.id.container_push_msg_header), viewModel.descriptionLive);

        final ImageView headImage = rootView.findViewById(R.id.image_push_msg_subscr_type);
        final MutableLiveData<Drawable> drawableLive = viewModel.iconLive;
        if (headImage != null) {
            AppUtils.bindDrawable(headImage, this, drawableLive);
        }

        final TextView departureText = rootView.findViewById(R.id.text_push_msg_departure);
        final MutableLiveData depLive = viewModel.titleLive;
        if (departureText != null) {
            AppUtils.bindText(departureText, this, depLive);
        }

        final TextView arrivalText = rootView.findViewById(R.id.text_push_msg_arrival);
        final MutableLiveData arrivalLive = viewModel.timeLive;
        if (arrivalText != null) {
            AppUtils.bindText(arrivalText, this, arrivalLive);
        }

        final TextView subText = rootView.findViewById(R.id.text_push_msg_sub);
        final MutableLiveData subLive = viewModel.detailLive;
        if (subText != null) {
            AppUtils.bindText(subText, this, subLive);
        }

        // The subtitle's visibility follows the model's detail flag, separately from its text.
        final LiveData<Boolean> detailVisible = viewModel.hasDetail();
        if (subText != null) {
            AppUtils.bindVisibleOrGone(subText, this, detailVisible);
        }

        final OptionDescriptionView flagDescr = rootView.findViewById(R.id.flag_description);
        viewModel.extraLive.observe(this, flagDescr::setDescriptionText);

        final LiveData<Boolean> extraVisible = viewModel.hasExtraText();
        AppUtils.bindVisibleOrGone(flagDescr, this, extraVisible);

        final OptionDescriptionView optionsDescr = rootView.findViewById(R.id.options_description);
        viewModel.optionsLive.observe(this, optionsDescr::setDescriptionText);

        final LiveData<Boolean> optionsVisible = viewModel.hasOptions();
        AppUtils.bindVisibleOrGone(optionsDescr, this, optionsVisible);

        final TextView statusText = rootView.findViewById(R.id.text_push_msg_status);
        final MutableLiveData statusLive = viewModel.statusLive;
        if (statusText != null) {
            AppUtils.bindText(statusText, this, statusLive);
        }

        final LiveData<Boolean> statusVisible = viewModel.hasHasStatus();
        if (statusText != null) {
            AppUtils.bindVisibleOrGone(statusText, this, statusVisible);
        }

        final View emptyText = rootView.findViewById(R.id.text_push_messages_empty);
        final LiveData<Boolean> emptyLive = viewModel.itemsEmpty();
        if (emptyText != null) {
            AppUtils.bindVisibleOrGone(emptyText, this, emptyLive);
        }

        final MutableLiveData<Boolean> detailsButtonLive = viewModel.detailsButtonVisible;
        if (detailsButton != null) {
            AppUtils.bindVisibleOrGone(detailsButton, this, detailsButtonLive);
        }

        final MutableLiveData<Boolean> alternativesButtonLive = viewModel.alternativesButtonVisible;
        if (alternativesButton != null) {
            AppUtils.bindVisibleOrGone(alternativesButton, this, alternativesButtonLive);
        }

        final View buttonsDivider = rootView.findViewById(R.id.divider_push_msg_buttons);
        final LiveData<Boolean> buttonsDividerLive = viewModel.buttonsVisible;
        if (buttonsDivider != null) {
            AppUtils.bindVisibleOrGone(buttonsDivider, this, buttonsDividerLive);
        }

        // The adapter is fed by observing itemsLive, so the list changes whenever the model
        // publishes new items.
        final PushMessageAdapter adapter = new PushMessageAdapter();
        viewModel.itemsLive.observe(this, adapter::submitList);

        final RecyclerView list = rootView.findViewById(R.id.list_push_messages);
        list.setAdapter(adapter);
    }

    /**
     * Neither button is null-checked here, unlike in bindViews, so the layout must contain both.
     */
    public final void setClickListeners(){
        detailsButton.setOnClickListener(view -> onDetailsClick(view));
        alternativesButton.setOnClickListener(view -> onAlternativesClick(view));
    }

    /**
     * Types 1 and 2 open PushSubscribeScreen, 3 opens PushIntervalFragment and 4 opens
     * RegionPushFragment. Any other value, including 0 when no subscription is stored, does
     * nothing.
     */
    public final void onEditClicked(){
        final int type = pushInfo != null ? pushInfo.getServiceType() : 0;

        switch (type){
            case 1:
            case 2:
                openConnectionSettingsLater(pushInfo);
                break;

            case 3:
                openIntervalLater(pushInfo);
                break;

            case 4:
                openAlarmSettingsLater(pushInfo);
                break;
        }
    }

    private void onDetailsClick(View v){
        viewModel.openPush();
    }

    private void onAlternativesClick(View v){
        viewModel.loadAlternatives();
    }

    /**
     * Like the other open methods below, this only posts; the private method it posts decides
     * which screen starts.
     */
    public void openPushMessageDetails(Connection connection, ConnectionList connectionList, SearchEventSource requestSource) {
        handler.post(() -> showPushMessageDetails(connection, connectionList, requestSource));
    }

    /**
     * The page started is RegionPushFragment, through openTripMessages.
     */
    public void openAlarmSettingsLater(SubscriptionDetails info){
        handler.post(() -> openTripMessages(info));
    }

    public void openConnectionSettingsLater(SubscriptionDetails info){
        handler.post(() -> openTripAlarmSettings(info));
    }

    /**
     * Ends in a ConnectionOverviewFragment that is handed the request through onRemoved before it
     * starts.
     */
    public void openTripAlarmLater(SubscriptionDetails info, JourneyRequest request){
        handler.post(() -> openSubscriptionTrip(info, request));
    }

    public void openIntervalLater(SubscriptionDetails info) {
        handler.post(() -> openIntervalScreen(info));
    }

    /**
     * The subscription is loaded before the title and actions are built, because both depend on
     * its service type.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        pushInfo = PushAlertStorage.loadAlert(context, channelId);

        if (viewModel == null) {
            viewModel = new PushMessageListViewModel(context, channelId, this);
        }

        // Type 2 and type 3 get their own titles. Every other value, including 0 for a missing
        // subscription, gets the general messages title.
        final int type = pushInfo != null ? pushInfo.getServiceType() : 0;
        final int titleResId;

         switch (type){

             case 2:
                 titleResId = R.string.haf_title_push_messages_connection;
                 break;

             case 3:
                 titleResId = R.string.haf_title_push_messages_intervall;
                 break;

             default:
                 titleResId = R.string.haf_text_push_messages;
         }

        setTitle3(context.getString(titleResId));
        // Back leads to parentScreen2, with refreshNotifications supplied as the action to run.
        setBackAction(parentScreen2, this::refreshNotifications);
        setMenuPending();

        // Edit is offered for any stored subscription except type 2 when the configuration hides
        // connection editing. For example, type 2 with hiding on gets no edit action, while type 3
        // always gets one.
        if (pushInfo != null && (pushInfo.getServiceType() != 2 || !AppConfig.instance2.isConnectionEditHidden())) {
            addAction(R.string.haf_text_push_edit, 0, 0, this::onEditClicked);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.haf_screen_push_message_list, container, false);
        detailsButton = rootView.findViewById(R.id.btn_push_msg_details);
        alternativesButton = rootView.findViewById(R.id.btn_push_msg_alternatives);

        // Views are bound before click listeners are set, and both rely on the buttons found just
        // above.
        bindViews();
        setClickListeners();

        return rootView;
    }

    @Override
    public void markResumed() {
        super.markResumed();

        // Tracking happens only when a subscription is stored. Types 3 and 2 have their own screen
        // names and the rest share a generic one.
        if (pushInfo != null){
            final String webbugName;

            switch (pushInfo.getServiceType()){
                case 3:
                    webbugName = "pushcenter-commuteralarm-messages";
                    break;
                case 2:
                    webbugName = "pushcenter-tripalarm-messages";
                    break;
                default:
                    webbugName = "pushcenter-messages";
            }
            Webbug.trackScreen(requireActivity(), webbugName);
        }
        // The model refreshes on every resume, whether or not anything was tracked.
        viewModel.refresh();

        // The null check stops a second resume without a pause in between from registering a
        // second receiver.
        if (viewModel.updateReceiver == null) {
            viewModel.updateReceiver = viewModel.new PushUpdateReceiver();
            LocalBroadcastManager.getInstance(viewModel.context).registerReceiver(viewModel.updateReceiver, new IntentFilter("de.talnolor.notification.NotificationAction.UPDATE_UI"));
        }
    }

    @Override
    public void markPaused() {
        isResumed = false;

        // Stop listening for UI updates
        LocalBroadcastManager.getInstance(viewModel.context).unregisterReceiver(viewModel.updateReceiver);
        // Cleared so that the next markResumed registers a new receiver.
        viewModel.updateReceiver = null;

        // Does the same as refreshNotifications: on leaving, the channel's timestamp is updated
        // and UI-update receivers are notified.
        PushAlertStorage.updateTimestamp(viewModel.context, viewModel.sid);
        LocalBroadcastManager.getInstance(viewModel.context).sendBroadcast(new Intent("de.talnolor.notification.NotificationAction.UPDATE_UI"));
    }

    private void openTripAlarmSettings(SubscriptionDetails request) {
        // When PushSubscribeScreen reports its result, onIntervalDone removes it and refreshes
        // this list.
        PushSubscribeScreen screen = new PushSubscribeScreen(talnolorContext, request, false, this, this::onIntervalDone);
        talnolorContext.getScreenManager().startPage(screen, this, 7);
    }

    private void openIntervalScreen(SubscriptionDetails request)
    {
        // Passing false as isNewSubscription makes the interval screen show its delete button.
        PushIntervalFragment intervalScreen = new PushIntervalFragment(talnolorContext, request, false, this, this::onSettingsDone);

        talnolorContext.getScreenManager().startPage(intervalScreen, this, 7);
    }

    private void openTripMessages(SubscriptionDetails request)
    {
        RegionPushFragment screen = new RegionPushFragment(talnolorContext, this, request);
        talnolorContext.getScreenManager().startPage(screen, this, 7);
    }

    private void openSubscriptionTrip(SubscriptionDetails info, JourneyRequest request)
    {
        // Whether the overview fetches alternatives is decided by MainConfig.
        boolean fetchAlternatives = MainConfig.instance.isPushAlternativesUseSot();
        ConnectionOverviewFragment screen = new ConnectionOverviewFragment(this, info, fetchAlternatives);
        screen.onRemoved(request);
        talnolorContext.getScreenManager().startPage(screen, this, 7);
    }

    /**
     * pushInfo goes to the detail screen as it is and may be null.
     */
    private void showPushMessageDetails(Connection connection, ConnectionList connectionList, SearchEventSource requestSource) {
        ConnectionDetailScreen screen = new ConnectionDetailScreen(talnolorContext, this, connection, connectionList, requestSource, false, pushInfo);
        talnolorContext.getScreenManager().startPage(screen, this, 7);
    }

    /**
     * Removing the finished screen and refreshing the model makes edits show in the message list.
     */
    private void onIntervalDone(PushSubscribeScreen settingsScreen)
    {
        getNavigator().remove(settingsScreen);
        viewModel.refresh();

    }

    private void onSettingsDone(PushIntervalFragment settingsScreen)
    {
        getNavigator().remove(settingsScreen);
        viewModel.refresh();
    }
}
