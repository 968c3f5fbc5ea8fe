/*
 * Builds its list from two sources the presenter delivers: passes stored on this device, which are
 * set and drawn at once, and cloud passes, which are stored until cloudPassesLoaded redraws.
 * Device passes come first, and a cloud pass sharing a uuid with one is dropped. The cloudLoaded
 * flag, reset when each load starts, holds back the empty view and the end of the refresh
 * indicator until the cloud part is done. Selections survive redraws by uuid, drive the Activate
 * button, and are checked against recently activated passes before MultiSelectFragment opens.
 * Active, unlimited and cloud-loaded results are passed up to UseTicketsActivity.
 */
package co.tallato.use_tickets;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.authentication.AuthenticationActivity;
import co.tallato.base.BaseMvpFragment;
import co.tallato.buy_tickets.BuyTicketsActivity;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.elerts.ElertsUIComponent;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;
import co.tallato.manage.createOrLinkVirtualCard.CreateOrLinkCardActivity;
import co.tallato.sdk.Pass;
import co.tallato.sdk.PassesActivationCalculator;
import co.tallato.sdk.TallatoSDK;
import co.tallato.securityquestion.SecurityQuestionActivity;
import co.tallato.tutorial.TutorialManager;
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.ProgressViewLayout;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

/**
 * The Available tab of UseTicketsActivity: the passes that can be activated, from the cloud and
 * from this device. Tapping passes selects them; Activate opens MultiSelectFragment over the tabs
 * with the selection, where they are activated. The passes that this load finds active go to the
 * Active tab through the activity.
 */
public class UseTicketsAvailableFragment extends BaseMvpFragment<UseTickets.View, UseTickets.Presenter>
        implements UseTickets.View, UseTicketsAdapterNew.ClickListener {

    /** The activity that hosts both tabs: a reason to reload passes is handed to each of them. */
    public interface NavigateAwayReason {
        /**
         * fragmentType gets REASON_BUY_TICKETS and fragmentName gets this tab's FRAGMENT_NAME when
         * the user leaves to buy.
         */
        void setNavigateAwayReason(int fragmentType, String fragmentName);
    }

    /** The user left to buy tickets: the passes are reloaded on return. */
    static final int REASON_BUY_TICKETS = 1;
    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    private static final String EXTRA_IS_FROM_INCOMM = "EXTRA_IS_FROM_INCOMM";
    /**
     * Set to true by Got It; while it is false the ticket storage banner is shown.
     */
    private static final String PREF_TICKET_STORAGE_TUTORIAL_SEEN = "ticket_storage_tutorial_seen";
    private static final String FRAGMENT_NAME = "available";

    @Inject
    ConfHelper confHelper;

    @Inject
    UseTickets.Presenter presenter;

    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;

    @Inject
    RxEventBus eventBus;

    @Inject
    TutorialManager tutorialManager;

    @Inject
    SharedPreferences sharedPreferences;

    LinearLayout loadingUseTickets;
    LinearLayout linearLayoutNoTickets;
    LinearLayout availableTicketsLayout;
    LinearLayout linearLayoutNoVirtualFareMedium;
    CircleBorderImageView imageViewNoFareMedium;
    Button buttonNoFareMedium;
    LinearLayout linearLayoutNetworkDown;
    LinearLayout linearLayoutLogin;
    LinearLayout linearLayoutNoTicketsText;
    LinearLayout linearLayoutNoNetworkText;
    LinearLayout linearLayoutNoLoggedInText;
    ProgressViewLayout progressViewLayout;
    ImageView imageViewLoadingTickets;
    CircleBorderImageView imageViewNetworkError;
    CircleBorderImageView imageViewNoTickets;
    CircleBorderImageView imageViewLoggedOut;
    Button buttonBuyTickets;
    Button buttonBuyTicketsNoTickets;
    TextView buttonRefreshTickets;
    BmSwipeRefreshLayout swipeRefreshLayout;
    Button buttonSignIn;
    Button buttonRetry;
    TextView noTicketsText;
    LinearLayout linearLayoutTicketStorage;
    TextView textViewTicketStorage;
    Button buttonGotIt;
    Button buttonShowMeLater;
    RecyclerView availableTicketsRecycler;
    Button activateButton;
    Button loadMoreButton;
    TextView availableTicketsText;
    List<TextView> textViewNetworkError;

    /**
     * Event-bus subscriptions of the current view, cleared when the view is created again and on
     * destroy.
     */
    private final CompositeSubscription subs = new CompositeSubscription();
    private final UseTicketsUIComponent useTicketsUIComponent = new UseTicketsUIComponent();
    private final ElertsUIComponent elertsUIComponent = new ElertsUIComponent();
    /**
     * Cloud passes from setAvailablePasses, drawn at the next redraw.
     */
    private final List<Pass> cloudPasses = new ArrayList<>();
    /**
     * Device passes, listed before cloud passes and preferred when a uuid is shared.
     */
    private final List<Pass> devicePasses = new ArrayList<>();
    private final List<Pass> selectedPasses = new ArrayList<>();
    /**
     * Recently activated passes, used only as enablers in the Activate check and never listed.
     */
    private final List<Pass> recentActivePasses = new ArrayList<>();
    private UseTicketsAdapterNew adapter;
    private BottomSheetDialog moreOptionsBottomSheetDialog;
    private BottomSheetDialog elertsBottomSheetDialog;
    private MaterialDialog progressDialog;
    private boolean isFromIncomm;
    /**
     * Set false by onLoadingStarted and true by cloudPassesLoaded; it gates the empty view and the
     * end of the refresh indicator.
     */
    private boolean cloudLoaded;
    private boolean reloadQueued = true;
    /**
     * Set by putHoldonCloudErrorDialog and cleared only by the OK button of the Elerts result
     * dialog.
     */
    private boolean holdCloudErrorDialog;
    private int navigateAwayReason;

    public static UseTicketsAvailableFragment newInstance(boolean isFromIncomm) {
        // The flag goes into the arguments bundle, which Android restores when the fragment is
        // recreated, so onCreate finds it again.
        UseTicketsAvailableFragment fragment = new UseTicketsAvailableFragment();
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_IS_FROM_INCOMM, isFromIncomm);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_available_tickets;
    }

    @Override
    public UseTickets.Presenter createPresenter() {
        return presenter;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments or a missing key read as false.
        isFromIncomm = getArguments() != null && getArguments().getBoolean(EXTRA_IS_FROM_INCOMM, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag reaches the presenter before initialize runs.
        presenter.setIncommConfigForAvailable(isFromIncomm);
        presenter.initialize();
        presenter.downloadGTFS();

        adapter = new UseTicketsAdapterNew(getActivity());
        useTicketsUIComponent.initialiseAdapterAndAttachToRecycler(new LinearLayoutManager(getActivity()),
                availableTicketsRecycler, adapter, PassType.AVAILABLE, this);
        useTicketsUIComponent.setSwipeRefreshLayoutColorSchemes(swipeRefreshLayout, confHelper);
        // Pull-to-refresh drops the presenter's pass cache before loading; onRefresh does not.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            presenter.clearPassCache();
            fetchPasses();
        });
        // Both start hidden; updateActivateButton shows Activate once a pass is selected.
        activateButton.setVisibility(View.GONE);
        loadMoreButton.setVisibility(View.GONE);
        setUpBottomSheet();
        // The banner shows until Got It has stored the preference.
        linearLayoutTicketStorage.setVisibility(
                sharedPreferences.getBoolean(PREF_TICKET_STORAGE_TUTORIAL_SEEN, false) ? View.GONE : View.VISIBLE);

        // onViewCreated can run again for the same fragment, so old subscriptions are dropped
        // first and each event keeps one handler. CompositeSubscription.clear leaves the holder
        // usable for the adds below.
        subs.clear();
        subs.add(eventBus.observeEvents(UseTicketsEvents.QueueReload.class).subscribe(event -> queueReload()));
        // Drops the pass cache before queueing, so the reload does not reuse the cache.
        subs.add(eventBus.observeEvents(UseTicketsEvents.ClearCacheReload.class).subscribe(event -> {
            presenter.clearPassCache();
            queueReload();
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both flags are cleared before fetching, so one resume runs one load.
        if (reloadQueued || navigateAwayReason != 0) {
            reloadQueued = false;
            navigateAwayReason = 0;
            fetchPasses();
        }
    }

    @Override
    public void onPause() {
        // Cancels the in-flight available load while the tab is in the background.
        presenter.cancelAvailableRequest();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Ends the event subscriptions so they no longer call into this fragment.
        subs.clear();
        presenter.cleanUp(getActivity());
        super.onDestroy();
    }

    /** Signed out, the sign-in view is shown instead of a request. */
    private void fetchPasses() {
        if (!TallatoSDK.isLoggedIn()) {
            showLoginView();
            return;
        }
        // The arguments are passed as they stand; the results return through the UseTickets.View
        // callbacks below.
        presenter.loadContent(PassType.AVAILABLE, "usable", "10", "1");
    }

    @Override
    protected void onOnline() {
        hideNetworkConnectionErrorView();
        // Reloads only when nothing is listed, so a list on screen is kept.
        if (adapter != null && adapter.isEmpty()) {
            fetchPasses();
        }
    }

    @Override
    protected void onOffline() {
        // With passes on screen the list stays; the error view covers only an empty tab.
        if (adapter != null && adapter.isEmpty()) {
            showNetworkConnectionErrorView();
        }
    }

    private void setUpBottomSheet() {
        moreOptionsBottomSheetDialog = new BottomSheetDialog(requireActivity());
        // The more-options sheet is built once per view and set up again for each pass in
        // onMoreDotsClick; the config flag decides whether transfer is offered.
        useTicketsUIComponent.setupBottomSheet(moreOptionsBottomSheetDialog, requireActivity(), this, FRAGMENT_NAME,
                confHelper.isEnableTransferPassInUseTicket());
        if (confHelper.isElertSdkEnabled()) {
            elertsBottomSheetDialog = new BottomSheetDialog(requireActivity());
            elertsUIComponent.setupElertsBottomSheet(elertsBottomSheetDialog, requireActivity(), this);
        }
    }

    private void showAvailablePasses() {
        // Device passes come first, then each cloud pass whose uuid, ignoring case, no device pass
        // has. For example, device [A] and cloud [a, B], where a shares A's uuid in another case,
        // give [A, B].
        List<Pass> passes = new ArrayList<>(devicePasses);
        for (Pass cloudPass : cloudPasses) {
            if (findPass(passes, cloudPass.getUuid()) == null) passes.add(cloudPass);
        }
        // A pass that is no longer offered leaves the selection.
        List<Pass> stillSelected = new ArrayList<>();
        // The selection is rebuilt from the new objects. For example, selected [B, D] with listed
        // [A, B] leaves [B].
        for (Pass pass : passes) {
            Pass previous = findPass(selectedPasses, pass.getUuid());
            pass.setSelected(previous != null);
            if (previous != null) stillSelected.add(pass);
        }
        selectedPasses.clear();
        selectedPasses.addAll(stillSelected);
        adapter.setPassesAndNotify(passes);
        updateActivateButton();
        // The empty view waits for the cloud load, so a device load with no passes does not show
        // it while cloud passes are still coming.
        if (passes.isEmpty()) {
            if (cloudLoaded) showNoTicketsView();
        } else {
            showContent();
        }
    }

    /**
     * Linear, case-insensitive scan that returns null when nothing matches, including for an empty
     * list.
     */
    private static Pass findPass(List<Pass> passes, String uuid) {
        for (Pass pass : passes) {
            if (pass.getUuid().equalsIgnoreCase(uuid)) return pass;
        }
        return null;
    }

    private void showContent() {
        // Shows the list and hides every other state, including the no-fare-medium view.
        availableTicketsLayout.setVisibility(View.VISIBLE);
        availableTicketsRecycler.setVisibility(View.VISIBLE);
        linearLayoutNoTickets.setVisibility(View.GONE);
        loadingUseTickets.setVisibility(View.GONE);
        linearLayoutNetworkDown.setVisibility(View.GONE);
        linearLayoutLogin.setVisibility(View.GONE);
        linearLayoutNoVirtualFareMedium.setVisibility(View.GONE);
    }

    private void showLoginView() {
        // Hides the list, empty, loading and error views and Activate, then moves accessibility
        // focus to the sign-in text.
        linearLayoutLogin.setVisibility(View.VISIBLE);
        availableTicketsRecycler.setVisibility(View.GONE);
        linearLayoutNoTickets.setVisibility(View.GONE);
        loadingUseTickets.setVisibility(View.GONE);
        linearLayoutNetworkDown.setVisibility(View.GONE);
        activateButton.setVisibility(View.GONE);
        linearLayoutNoLoggedInText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    private void updateActivateButton() {
        if (selectedPasses.isEmpty()) {
            activateButton.setVisibility(View.GONE);
        } else {
            activateButton.setVisibility(View.VISIBLE);
            // The label is the activate string plus the count, so three selected passes add "
            // (3)".
            activateButton.setText(getString(R.string.use_tickets_activate) + " (" + selectedPasses.size() + ")");
        }
    }

    @Override
    public void onClick(Pass pass, LinearLayout selectedOverlay, int noOfPasses) {
        // Unavailable passes cannot be selected.
        if (pass == null || pass.isUnavailable()) return;
        // Toggles by uuid, ignoring case, and removes the stored object, which may be a different
        // instance after a redraw.
        if (findPass(selectedPasses, pass.getUuid()) != null) {
            selectedPasses.remove(findPass(selectedPasses, pass.getUuid()));
            pass.setSelected(false);
        } else {
            selectedPasses.add(pass);
            pass.setSelected(true);
        }
        if (selectedOverlay != null) {
            selectedOverlay.setVisibility(pass.getSelected() ? View.VISIBLE : View.GONE);
        }
        updateActivateButton();
    }

    @Override
    public void onLoadMoreClick() {
        // Reloads with the same arguments fetchPasses always uses.
        fetchPasses();
    }

    @Override
    public void onMoreDotsClick(Pass pass) {
        // Unavailable passes get no options sheet.
        if (pass == null || pass.isUnavailable()) return;
        // The sheet is shared, so the pass and each option's visibility are set again every time
        // it opens.
        useTicketsUIComponent.assignPassToRepurchase(pass);
        useTicketsUIComponent.showViewTicketDetailsLabel();
        // Resend receipt is offered only with a non-null, non-empty order uuid.
        if (pass.getOrderItem() != null && pass.getOrderItem().getOrderUuid() != null
                && !pass.getOrderItem().getOrderUuid().isEmpty()) {
            useTicketsUIComponent.showResendReceipt();
        } else {
            useTicketsUIComponent.hideResendReceipt();
        }
        if (pass.isProductRepurchaseEnabled()) {
            useTicketsUIComponent.showRepurchaseLabel();
        } else {
            useTicketsUIComponent.hideRepurchaseLabel();
        }
        // A device pass may be moved to the cloud; a cloud pass is already there.
        if (pass.getLockedToDevice() != null && !pass.getLockedToDevice().isEmpty()) {
            useTicketsUIComponent.showMoveToCloudLabel();
        } else {
            useTicketsUIComponent.hideMoveToCloudLabel();
        }
        moreOptionsBottomSheetDialog.show();
    }

    /**
     * The selection opens in MultiSelectFragment over the tabs once each selected pass has its
     * enablers among the selection or the recently activated passes.
     */
    void onActivateButtonClicked() {
        if (selectedPasses.isEmpty() || getActivity() == null) return;
        // The enabler pool is the selection itself plus the recently activated passes. For
        // example, if S needs E, then selected [S, E] passes, and so does selected [S] with E
        // recently activated.
        List<Pass> enablers = new ArrayList<>(selectedPasses);
        enablers.addAll(recentActivePasses);
        // The first pass that fails shows the error and stops; nothing opens and the selection
        // stays.
        for (Pass pass : selectedPasses) {
            if (!PassesActivationCalculator.hasRequiredEnablers(pass, enablers)) {
                showDefaultErrorDialog(getString(R.string.use_tickets_supplementary_desc_enablers_missing));
                return;
            }
        }
        // The new fragment gets a copy, since clearEnablerAndSelectedTicketsList empties
        // selectedPasses on the next line.
        MultiSelectFragment multiSelectFragment = MultiSelectFragment.newInstance(
                new ArrayList<>(selectedPasses), 0, presenter.getUserPhotoStatus());
        clearEnablerAndSelectedTicketsList();
        // The tabs' container is replaced and the change is added to the back stack, so Back
        // returns to the tabs.
        requireActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment, multiSelectFragment)
                .addToBackStack(MultiSelectFragment.class.getSimpleName())
                .commit();
    }

    void onLoadMoreButtonClicked() {
        // Same reload as onLoadMoreClick.
        fetchPasses();
    }

    void onBuyTicketsClick() {
        // Through the activity this marks both tabs to reload on their next onResume.
        if (getActivity() instanceof NavigateAwayReason) {
            ((NavigateAwayReason) getActivity()).setNavigateAwayReason(REASON_BUY_TICKETS, FRAGMENT_NAME);
        }
        startActivity(new Intent(getActivity(), BuyTicketsActivity.class));
    }

    void retry() {
        hideNetworkConnectionErrorView();
        // Clears the cache the same way pull-to-refresh does before loading again.
        presenter.clearPassCache();
        fetchPasses();
    }

    void signClick() {
        Intent intent = new Intent(getActivity(), AuthenticationActivity.class);
        intent.putExtra("origin", "use_tickets");
        startActivity(intent);
        // The use-tickets activity is finished after sign-in starts, so it is not left behind the
        // sign-in screen.
        if (getActivity() != null) getActivity().finish();
    }

    void onGotItButtonClick() {
        // apply writes in the background; onViewCreated then keeps the banner hidden on later
        // views.
        sharedPreferences.edit().putBoolean(PREF_TICKET_STORAGE_TUTORIAL_SEEN, true).apply();
        linearLayoutTicketStorage.setVisibility(View.GONE);
    }

    void onShowMeLaterButtonClick() {
        // Hides the banner for this view only; nothing is stored, so it shows again next time.
        linearLayoutTicketStorage.setVisibility(View.GONE);
    }

    /** Set by the activity for both tabs: the passes are reloaded when the screen shows again. */
    public void setNavigateAwayReason(int navigateAwayReason) {
        this.navigateAwayReason = navigateAwayReason;
    }

    public void clearEnablerAndSelectedTicketsList() {
        // Flags are cleared on the pass objects so rebound rows drop their overlays. The null
        // checks let this run before the adapter or button exist.
        for (Pass pass : selectedPasses) {
            pass.setSelected(false);
        }
        selectedPasses.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        if (activateButton != null) updateActivateButton();
    }

    public void showElertsBottomSheet() {
        if (elertsBottomSheetDialog != null) elertsBottomSheetDialog.show();
    }

    public void showElertsDialog(boolean isSuccess, String errorMessage, int errorCode) {
        String message;
        if (isSuccess) {
            message = getString(R.string.elert_report_success);
        } else if (errorCode == 0) {
            // An errorCode of 0 gets the connection error text; any other code shows the message
            // as given.
            message = getString(R.string.report_connection_error_message);
        } else {
            message = errorMessage;
        }
        new MaterialDialog.Builder(requireActivity())
                .title(isSuccess ? R.string.report_success_pop_up_title : R.string.report_failure_pop_up_title)
                .content(message)
                .positiveText(R.string.ok)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    holdCloudErrorDialog = false;
                })
                .show();
    }

    /** While an eLerts result is shown, the cloud passes error waits. */
    public void putHoldonCloudErrorDialog() {
        holdCloudErrorDialog = true;
    }

    public void resendReceipt(String orderUuid) {
        presenter.resendReceipt(getActivity(), orderUuid, this);
    }

    public void transferPass(Pass pass) {
        // Moves the pass with the presenter's Cloud target and reports back through this fragment.
        presenter.transferPass(getActivity(), pass, UseTickets.Presenter.Cloud, this);
    }

    public void showTransferPassDialog() {
        showProgressDialog(R.string.loading);
    }

    public void hideTransferPassDialog() {
        hideProgressDialog();
        // After the transfer dialog closes, the list is reloaded from a cleared cache.
        presenter.clearPassCache();
        fetchPasses();
    }

    private void showProgressDialog(int content) {
        // Any open dialog is dismissed first, so only one exists and its reference is never
        // overwritten.
        hideProgressDialog();
        progressDialog = new MaterialDialog.Builder(requireActivity())
                .content(content)
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    private void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Nulled so repeated calls do nothing.
            progressDialog = null;
        }
    }

    // UseTickets.View

    @Override
    public void defaultError(String error) {
        // A null or blank message falls back to the generic text.
        showDefaultErrorDialog(error == null || error.trim().isEmpty() ? getString(R.string.something_went_wrong) : error);
    }

    @Override
    public void showLoading() {
        // With nothing listed, the full loading view shows; otherwise only the swipe indicator
        // shows over the list.
        if (adapter.isEmpty()) {
            loadingUseTickets.setVisibility(View.VISIBLE);
            linearLayoutNoTickets.setVisibility(View.GONE);
            linearLayoutLogin.setVisibility(View.GONE);
        } else {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        loadingUseTickets.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void hideRefreshIndicatorIfCloudLoaded() {
        // During a load the indicator keeps running until the cloud part is done.
        if (cloudLoaded) swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setSwipeRefreshingState() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setSwipeRefreshingFalse() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadingStarted() {
        // Resets the flag, so an empty list is not treated as final until cloudPassesLoaded.
        cloudLoaded = false;
        showLoading();
    }

    @Override
    public void showDeviceTimeErrorDialog() {
        super.showDeviceTimeErrorDialog();
        // This error and the session-expired and lost-device errors each end on the sign-in view
        // after their dialog.
        showLoginView();
    }

    @Override
    public void showSessionExpiredErrorDialog(String message) {
        showSessionExpiredError(message);
        showLoginView();
    }

    @Override
    public void showCloudPassesErrorDialog() {
        // Skipped while an Elerts result holds it, or when the fragment is detached.
        if (holdCloudErrorDialog || getActivity() == null) return;
        showDefaultErrorDialog(getString(R.string.something_went_wrong));
    }

    @Override
    public void showDeviceLostOrStolenError() {
        showDeviceLostOrStolenErrorDialog();
        showLoginView();
    }

    @Override
    public void cloudPassesLoaded() {
        // Set before the redraw, so an empty result now shows the no-tickets view.
        cloudLoaded = true;
        hideLoading();
        showAvailablePasses();
        if (getActivity() instanceof UseTicketsActivity) {
            ((UseTicketsActivity) getActivity()).CloudPassesLoaded();
        }
        // Reports the adapter's item count after the redraw.
        analyticsPlatformAdapter.cloudPassesLoaded(FRAGMENT_NAME, adapter.getItemCount(), 0, "success", "");
    }

    @Override
    public void localPassesLoaded(int passCount, List<Pass> passes) {
        // With zero device passes the loading view stays until the cloud load ends.
        if (passCount > 0) hideLoading();
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public void setUnreadNotificationsCount(int count) {
        if (getActivity() instanceof UseTicketsUIComponent.NotificationsListener) {
            ((UseTicketsUIComponent.NotificationsListener) getActivity()).onUnreadNotificationsCountChanged(count);
        }
    }

    @Override
    public void onPassVPTDownloaded(Pass pass) {
        // Every match in both lists takes the new object. The redraw keeps the selection, since it
        // is matched by uuid.
        replacePass(cloudPasses, pass);
        replacePass(devicePasses, pass);
        showAvailablePasses();
    }

    private static void replacePass(List<Pass> passes, Pass pass) {
        // Every matching entry is replaced, not only the first.
        for (int i = 0; i < passes.size(); i++) {
            if (passes.get(i).getUuid().equalsIgnoreCase(pass.getUuid())) passes.set(i, pass);
        }
    }

    @Override
    public void setUnlimitedPasses(Set<Pass> unlimitedPasses) {
        // Unlimited passes are not listed here; they go to the activity when it is
        // UseTicketsActivity.
        if (getActivity() instanceof UseTicketsActivity) {
            ((UseTicketsActivity) getActivity()).setUnlimitedPasses(unlimitedPasses);
        }
    }

    @Override
    public void closeSession() {
        TallatoSDK.logout(getActivity());
        showLoginView();
    }

    @Override
    public void loadPassesOnExpiration() {
        // runOnUiThread keeps the view changes in fetchPasses on the main thread, whichever thread
        // calls this; nothing happens when the fragment is detached.
        if (getActivity() != null) getActivity().runOnUiThread(this::fetchPasses);
    }

    @Override
    public void showNetworkConnectionErrorView() {
        linearLayoutNetworkDown.setVisibility(View.VISIBLE);
        availableTicketsRecycler.setVisibility(View.GONE);
        linearLayoutNoTickets.setVisibility(View.GONE);
        loadingUseTickets.setVisibility(View.GONE);
        // Accessibility focus moves to the error text once the other views are hidden.
        linearLayoutNoNetworkText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    @Override
    public void hideNetworkConnectionErrorView() {
        linearLayoutNetworkDown.setVisibility(View.GONE);
    }

    @Override
    public Pass getPassFromAdapterWithUuid(String passUuid) {
        // Returns the first listed pass whose uuid matches ignoring case, or null.
        return findPass(adapter.getPasses(), passUuid);
    }

    @Override
    public void setDeviceAvailablePasses(List<Pass> actives) {
        // Device passes are drawn at once, unlike setAvailablePasses.
        devicePasses.clear();
        devicePasses.addAll(actives);
        showAvailablePasses();
    }

    @Override
    public void setRecentActivePasses(List<Pass> allRecentActivePasses) {
        // Stored only for the enabler check in onActivateButtonClicked.
        recentActivePasses.clear();
        recentActivePasses.addAll(allRecentActivePasses);
    }

    @Override
    public void queueReload() {
        // Reloads now when resumed, otherwise at the next onResume.
        reloadQueued = true;
        if (isResumed()) {
            reloadQueued = false;
            fetchPasses();
        }
    }

    @Override
    public void showNoTicketsView() {
        linearLayoutNoTickets.setVisibility(View.VISIBLE);
        linearLayoutNoTicketsText.setVisibility(View.VISIBLE);
        noTicketsText.setText(R.string.use_tickets_you_have_no_available_tickets);
        availableTicketsRecycler.setVisibility(View.GONE);
        loadingUseTickets.setVisibility(View.GONE);
        linearLayoutLogin.setVisibility(View.GONE);
        // Activate is hidden along with the list.
        activateButton.setVisibility(View.GONE);
        linearLayoutNoTicketsText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    @Override
    public void setAvailablePasses(List<Pass> available) {
        // Stored only; cloudPassesLoaded or the next device update draws them.
        cloudPasses.clear();
        cloudPasses.addAll(available);
    }

    @Override
    public void setActivePasses(List<Pass> active) {
        // The activity gets the active passes and moves to the Active tab when there are any.
        if (getActivity() instanceof UseTicketsActivity) {
            UseTicketsActivity activity = (UseTicketsActivity) getActivity();
            activity.setActivePasses(active);
            activity.moveToActiveTabsIfActivePassesAreAvailable(!active.isEmpty());
        }
    }

    @Override
    public void setFareMediums(List<FareMedium> fareMedium) {
    }

    @Override
    public void updateFareMedium(FareMedium fareMedium) {
    }

    @Override
    public void showNoVirtualFareMediumView() {
        linearLayoutNoVirtualFareMedium.setVisibility(View.VISIBLE);
        // The button opens the card creation and linking screen; the listener is set each time the
        // view is shown.
        buttonNoFareMedium.setOnClickListener(v ->
                startActivity(new Intent(getActivity(), CreateOrLinkCardActivity.class)));
    }

    @Override
    public void enforceSecurityQuestions() {
        startActivity(new Intent(getActivity(), SecurityQuestionActivity.class));
    }

    @Override
    public void onRefresh() {
        // Starts the indicator itself and, unlike pull-to-refresh, keeps the pass cache.
        swipeRefreshLayout.setRefreshing(true);
        fetchPasses();
    }

    @Override
    public void showCreditPassDialog(boolean successful, String errorMessage) {
        // On success the list reloads from a cleared cache; failures go to defaultError.
        if (successful) {
            presenter.clearPassCache();
            fetchPasses();
        } else {
            defaultError(errorMessage);
        }
    }

    @Override
    public void showResendReceiptDialog() {
        // Uses the same single progress dialog as transfers.
        showProgressDialog(R.string.loading);
    }

    @Override
    public void hideResendReceiptDialog() {
        hideProgressDialog();
    }

    @Override
    public void showResendReceiptResultDialog() {
        new MaterialDialog.Builder(requireActivity())
                .title(R.string.popup_success)
                .content(R.string.receipt_sent)
                .positiveText(R.string.ok)
                .show();
    }
}
