/*
 * Keeps three pass lists from the presenter (active, unlimited and recently activated) and merges
 * them by uuid into one adapter list whenever any of them changes. A selection of passes survives
 * these redraws by matching uuids, sets the Display button's visibility and count, and goes to the
 * presenter on Display. Every load goes through fetchPasses, which shows the sign-in view instead
 * when signed out. Loads run on the first resume, on a queued reload, after a navigate-away reason
 * is set, on refresh or retry, and on coming back online with an empty list. The presenter's
 * callbacks switch between the loading, list, empty, network-error and sign-in views.
 */
package co.tallato.use_tickets;

import android.content.Context;
import android.content.Intent;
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
import co.tallato.sdk.Pass;
import co.tallato.sdk.TallatoSDK;
import co.tallato.securityquestion.SecurityQuestionActivity;
import co.tallato.tutorial.TutorialManager;
import co.tallato.use_tickets.adapter.UseTicketsActiveTicketsAdapter;
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.ProgressViewLayout;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * The Active tab of UseTicketsActivity: the passes in use on this device, the activated unlimited
 * passes and the recently activated ones. Tapping passes selects them, and Display shows the
 * selection on the ticket screen.
 */
public class UseTicketsActiveFragment extends BaseMvpFragment<UseTickets.View, UseTickets.Presenter>
        implements UseTickets.View, UseTicketsAdapterNew.ClickListener {

    /** The activity that hosts both tabs: a reason to reload passes is handed to each of them. */
    public interface NavigateAwayReason {
        /**
         * fragmentType gets a reason code such as UseTicketsAvailableFragment.REASON_BUY_TICKETS,
         * and fragmentName gets the calling tab's FRAGMENT_NAME.
         */
        void setNavigateAwayReason(int fragmentType, String fragmentName);
    }

    /**
     * Sent to the host activity with a navigate-away reason, and to analytics as the tab name.
     */
    private static final String FRAGMENT_NAME = "active";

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

    /**
     * None of the view fields is assigned in this class, but onViewCreated and the view callbacks
     * dereference them, so they must be bound before those run.
     */
    LinearLayout loadingUseTickets;
    LinearLayout linearLayoutNoTickets;
    LinearLayout activeTicketsLayout;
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
    LinearLayout linearLayoutTicketStorage;
    TextView textViewTicketStorage;
    Button buttonGotIt;
    Button buttonShowMeLater;
    RecyclerView activeTicketsRecycler;
    TextView activeTicketsText;
    Button displayButton;
    TextView noTicketsText;
    TextView tv_no_tickets_2;
    List<TextView> textViewNetworkError;

    private final UseTicketsUIComponent useTicketsUIComponent = new UseTicketsUIComponent();
    private final ElertsUIComponent elertsUIComponent = new ElertsUIComponent();
    /**
     * The latest lists from the presenter; showActivePasses merges them in this order: active,
     * unlimited, recent.
     */
    private final List<Pass> activePasses = new ArrayList<>();
    private final List<Pass> unlimitedPasses = new ArrayList<>();
    private final List<Pass> recentActivePasses = new ArrayList<>();
    /**
     * The passes tapped for display, matched to the shown passes by uuid ignoring case and rebuilt
     * on each redraw.
     */
    private final List<Pass> selectedPasses = new ArrayList<>();
    private UseTicketsActiveTicketsAdapter adapter;
    private BottomSheetDialog elertsBottomSheetDialog;
    private MaterialDialog progressDialog;
    /**
     * Starts false, so the first unlimited callback after construction or a reset replaces the
     * list and later callbacks add to it.
     */
    private boolean unlimitedCallbackCalled;
    /**
     * Starts true so the first onResume loads passes.
     */
    private boolean reloadQueued = true;
    /**
     * Non-zero means the activity set a reason; onResume reloads and puts it back to 0.
     */
    private int navigateAwayReason;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_active_tickets;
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is initialized before the adapter and listeners are set up.
        presenter.initialize();
        // The adapter is created only here, so setActivePasses, setRecentActivePasses and
        // setUnlimitedPasses skip the redraw until the view exists.
        adapter = new UseTicketsActiveTicketsAdapter();
        adapter.setClickListener(this);
        activeTicketsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        activeTicketsRecycler.setAdapter(adapter);
        useTicketsUIComponent.setSwipeRefreshLayoutColorSchemes(swipeRefreshLayout, confHelper);
        // Pull-to-refresh drops the presenter's pass cache before loading; onRefresh does not.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            presenter.clearPassCache();
            fetchPasses();
        });
        // Hidden until a pass is selected; after that updateDisplayButton decides.
        displayButton.setVisibility(View.GONE);
        linearLayoutTicketStorage.setVisibility(View.GONE);
        // The Elerts sheet is built only when it is enabled, so showElertsBottomSheet does nothing
        // otherwise.
        if (confHelper.isElertSdkEnabled()) {
            elertsBottomSheetDialog = new BottomSheetDialog(requireActivity());
            elertsUIComponent.setupElertsBottomSheet(elertsBottomSheetDialog, requireActivity(), this);
        }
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
        // Cancels the in-flight active load while the tab is in the background.
        presenter.cancelActiveRequest();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Dismisses a progress dialog still open before the presenter is cleaned up.
        hideProgressDialog();
        presenter.cleanUp(getActivity());
        super.onDestroy();
    }

    private void fetchPasses() {
        // Signed out, no request is made.
        if (!TallatoSDK.isLoggedIn()) {
            showLoginView();
            return;
        }
        // The arguments are passed as they stand; the results come back through the
        // UseTickets.View callbacks below.
        presenter.loadContent(PassType.ACTIVE, "using", "10", "");
    }

    @Override
    protected void onOnline() {
        hideNetworkConnectionErrorView();
        // Reloads only when nothing is listed, so a list already on screen is kept.
        if (adapter != null && adapter.getItemCount() == 0) {
            fetchPasses();
        }
    }

    @Override
    protected void onOffline() {
        // With passes on screen the list stays; the error view covers only an empty tab.
        if (adapter != null && adapter.getItemCount() == 0) {
            showNetworkConnectionErrorView();
        }
    }

    /** The active, unlimited and recently activated passes, each once. */
    private void showActivePasses() {
        // Keys are uuids compared exactly, so the first pass with a given uuid wins. For example,
        // active [A], unlimited [A, B] and recent [C] give A, B, C, with A taken from the active
        // list.
        Map<String, Pass> passes = new LinkedHashMap<>();
        for (List<Pass> list : new List[]{activePasses, unlimitedPasses, recentActivePasses}) {
            for (Pass pass : list) {
                if (!passes.containsKey(pass.getUuid())) passes.put(pass.getUuid(), pass);
            }
        }
        List<Pass> shown = new ArrayList<>(passes.values());
        // Passes still shown keep their selection, and the new object replaces the old one in
        // selectedPasses; passes no longer shown leave it. For example, selected [A, D] with shown
        // A, B, C leaves [A].
        List<Pass> stillSelected = new ArrayList<>();
        for (Pass pass : shown) {
            boolean selected = false;
            for (Pass previous : selectedPasses) {
                if (previous.getUuid().equalsIgnoreCase(pass.getUuid())) selected = true;
            }
            pass.setSelected(selected);
            if (selected) stillSelected.add(pass);
        }
        selectedPasses.clear();
        selectedPasses.addAll(stillSelected);
        adapter.setPassesAndNotify(shown);
        // Runs after the selection is rebuilt, so the count matches what is highlighted.
        updateDisplayButton();
        // An empty merge shows the no-tickets view; otherwise the list replaces the loading, empty
        // and sign-in views.
        if (shown.isEmpty()) {
            showNoTicketsView();
        } else {
            activeTicketsLayout.setVisibility(View.VISIBLE);
            activeTicketsRecycler.setVisibility(View.VISIBLE);
            linearLayoutNoTickets.setVisibility(View.GONE);
            loadingUseTickets.setVisibility(View.GONE);
            linearLayoutLogin.setVisibility(View.GONE);
        }
    }

    private void updateDisplayButton() {
        if (selectedPasses.isEmpty()) {
            // With no selection the button is hidden. Otherwise its label is the display string
            // plus the count, so two selected passes add " (2)".
            displayButton.setVisibility(View.GONE);
        } else {
            displayButton.setVisibility(View.VISIBLE);
            displayButton.setText(getString(R.string.use_tickets_display) + " (" + selectedPasses.size() + ")");
        }
    }

    private void showLoginView() {
        // Hides the list, empty, loading and error views and the Display button, then moves
        // accessibility focus to the sign-in text.
        linearLayoutLogin.setVisibility(View.VISIBLE);
        activeTicketsRecycler.setVisibility(View.GONE);
        linearLayoutNoTickets.setVisibility(View.GONE);
        loadingUseTickets.setVisibility(View.GONE);
        linearLayoutNetworkDown.setVisibility(View.GONE);
        displayButton.setVisibility(View.GONE);
        linearLayoutNoLoggedInText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    @Override
    public void onClick(Pass pass, LinearLayout selectedOverlay, int noOfPasses) {
        // Toggles by uuid ignoring case. The stored object is the one removed, and after a redraw
        // it may be a different instance from the tapped pass.
        if (pass == null) return;
        Pass selected = null;
        for (Pass previous : selectedPasses) {
            if (previous.getUuid().equalsIgnoreCase(pass.getUuid())) selected = previous;
        }
        if (selected != null) {
            selectedPasses.remove(selected);
            pass.setSelected(false);
        } else {
            selectedPasses.add(pass);
            pass.setSelected(true);
        }
        // The overlay is changed directly, without rebinding the row.
        if (selectedOverlay != null) {
            selectedOverlay.setVisibility(pass.getSelected() ? View.VISIBLE : View.GONE);
        }
        updateDisplayButton();
    }

    @Override
    public void onLoadMoreClick() {
    }

    @Override
    public void onMoreDotsClick(Pass pass) {
    }

    /** Shows the selected passes on the ticket screen. */
    void onDisplayButtonClicked() {
        if (selectedPasses.isEmpty()) return;
        // The presenter gets a copy, so clearing selectedPasses below does not empty the list it
        // received.
        presenter.activateTickets(new ArrayList<>(selectedPasses));
        for (Pass pass : selectedPasses) {
            pass.setSelected(false);
        }
        selectedPasses.clear();
        // Rows are rebound so their overlays follow the cleared flags.
        adapter.notifyDataSetChanged();
        updateDisplayButton();
    }

    void onBuyTicketsClick() {
        // Through the activity this marks both tabs to reload on their next onResume.
        if (getActivity() instanceof NavigateAwayReason) {
            ((NavigateAwayReason) getActivity()).setNavigateAwayReason(UseTicketsAvailableFragment.REASON_BUY_TICKETS, FRAGMENT_NAME);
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

    /**
     * Got It and Show me later both only hide the banner here; nothing is stored.
     */
    void onGotItButtonClick() {
        linearLayoutTicketStorage.setVisibility(View.GONE);
    }

    void onShowMeLaterButtonClick() {
        linearLayoutTicketStorage.setVisibility(View.GONE);
    }

    /** Set by the activity for both tabs: the passes are reloaded when the screen shows again. */
    public void setNavigateAwayReason(int navigateAwayReason) {
        this.navigateAwayReason = navigateAwayReason;
    }

    public void setSwipeRefreshingToFalse() {
        // Does nothing before the swipe layout is bound.
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
    }

    /** false once the passes are refreshed: the next unlimited passes replace the current ones. */
    public void setUnlimitedCallbackCalled(boolean unlimitedCallbackCalled) {
        this.unlimitedCallbackCalled = unlimitedCallbackCalled;
    }

    public void showElertsBottomSheet() {
        if (elertsBottomSheetDialog != null) elertsBottomSheetDialog.show();
    }

    public void showElertsDialog(boolean isSuccess, String errorMessage, int errorCode) {
        String message;
        if (isSuccess) {
            message = getString(R.string.elert_report_success);
        } else if (errorCode == 0) {
            message = getString(R.string.report_connection_error_message);
        } else {
            message = errorMessage;
        }
        new MaterialDialog.Builder(requireActivity())
                .title(isSuccess ? R.string.report_success_pop_up_title : R.string.report_failure_pop_up_title)
                .content(message)
                .positiveText(R.string.ok)
                .show();
    }

    public void resendReceipt(String orderUuid) {
        presenter.resendReceipt(getActivity(), orderUuid, this);
    }

    public void showTransferPassDialog() {
        showProgressDialog();
    }

    public void hideTransferPassDialog() {
        hideProgressDialog();
    }

    private void showProgressDialog() {
        // Any open dialog is dismissed first, so only one exists and its reference is never
        // overwritten.
        hideProgressDialog();
        progressDialog = new MaterialDialog.Builder(requireActivity())
                .content(R.string.loading)
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    private void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Nulled so later calls, including the one in onDestroy, do nothing.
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
        if (adapter.getItemCount() == 0) {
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
        // On this tab the indicator stops whatever has loaded.
        swipeRefreshLayout.setRefreshing(false);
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
        showLoading();
    }

    @Override
    public void showDeviceTimeErrorDialog() {
        // This error and the session-expired and lost-device errors each end on the sign-in view
        // after their dialog.
        super.showDeviceTimeErrorDialog();
        showLoginView();
    }

    @Override
    public void showSessionExpiredErrorDialog(String message) {
        showSessionExpiredError(message);
        showLoginView();
    }

    @Override
    public void showCloudPassesErrorDialog() {
        // The dialog is shown by the activity only when it is UseTicketsActivity; otherwise
        // nothing happens.
        if (getActivity() instanceof UseTicketsActivity) {
            ((UseTicketsActivity) getActivity()).showCloudPassErrorDialog();
        }
    }

    @Override
    public void showDeviceLostOrStolenError() {
        showDeviceLostOrStolenErrorDialog();
        showLoginView();
    }

    @Override
    public void cloudPassesLoaded() {
        hideLoading();
        // Redraws from the three stored lists.
        showActivePasses();
    }

    @Override
    public void localPassesLoaded(int passCount, List<Pass> passes) {
        hideLoading();
        // Reports the adapter's current item count, not passCount.
        analyticsPlatformAdapter.cloudPassesLoaded(FRAGMENT_NAME, adapter.getItemCount(), 0, "success", "");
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
        // Every matching entry in all three lists takes the new object. The redraw keeps the
        // selection, since it is matched by uuid.
        for (List<Pass> list : new List[]{activePasses, unlimitedPasses, recentActivePasses}) {
            for (int i = 0; i < list.size(); i++) {
                if (((Pass) list.get(i)).getUuid().equalsIgnoreCase(pass.getUuid())) list.set(i, pass);
            }
        }
        showActivePasses();
    }

    @Override
    public void setUnlimitedPasses(Set<Pass> unlimitedPasses) {
        // Calls with {A} and then {B} leave [A, B]; after setUnlimitedCallbackCalled(false), a
        // call with {C} leaves [C].
        if (!unlimitedCallbackCalled) {
            this.unlimitedPasses.clear();
        }
        unlimitedCallbackCalled = true;
        this.unlimitedPasses.addAll(unlimitedPasses);
        // Before onViewCreated the list is only stored, and the first redraw after the adapter
        // exists shows it.
        if (adapter != null) showActivePasses();
    }

    @Override
    public void closeSession() {
        // Logs out through the SDK, then shows the sign-in view.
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
        activeTicketsRecycler.setVisibility(View.GONE);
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
        for (Pass pass : adapter.getPasses()) {
            if (pass.getUuid().equalsIgnoreCase(passUuid)) return pass;
        }
        return null;
    }

    @Override
    public void setDeviceAvailablePasses(List<Pass> actives) {
    }

    @Override
    public void setRecentActivePasses(List<Pass> allRecentActivePasses) {
        recentActivePasses.clear();
        recentActivePasses.addAll(allRecentActivePasses);
        if (adapter != null) showActivePasses();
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
        noTicketsText.setText(R.string.use_tickets_you_have_no_active_tickets);
        // The second no-tickets line is hidden on this tab.
        tv_no_tickets_2.setVisibility(View.GONE);
        activeTicketsRecycler.setVisibility(View.GONE);
        loadingUseTickets.setVisibility(View.GONE);
        linearLayoutLogin.setVisibility(View.GONE);
        linearLayoutNoTicketsText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    @Override
    public void setAvailablePasses(List<Pass> available) {
    }

    /** The passes in use on this device; the Available tab also hands them on through the activity. */
    @Override
    public void setActivePasses(List<Pass> active) {
        activePasses.clear();
        activePasses.addAll(active);
        if (adapter != null) showActivePasses();
    }

    @Override
    public void setFareMediums(List<FareMedium> fareMedium) {
    }

    @Override
    public void updateFareMedium(FareMedium fareMedium) {
    }

    @Override
    public void showNoVirtualFareMediumView() {
        // Only shows the no-fare-medium view; the list views are left as they are.
        linearLayoutNoVirtualFareMedium.setVisibility(View.VISIBLE);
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
        // Only failures are reported; success shows nothing.
        if (!successful) defaultError(errorMessage);
    }

    @Override
    public void showResendReceiptDialog() {
        // Uses the same single progress dialog as transfers.
        showProgressDialog();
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
