/*
 * Shows the station board for one request and ties its views to the LiveData of the
 * StationTableViewModel3 that presenter provides. User actions go back through presenter's search
 * helper: pull or menu refresh, offline search, load more, reload, shortcut creation and selecting
 * an entry. The fields loading, initialLoad, refreshPending and lastUpdateTime are shared with
 * AutoRefreshTask, which a Timer runs on its own thread between onResume and onPause. The
 * load-state observer updates the timing fields, and updateRefreshViews turns them into spinner
 * and button state. presenter must be set before the view is created or the visibility hint
 * arrives, because those paths use it without a null check.
 */
package app.stationtable2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.LiveDataBinder;
import app.binding.PageFragment;
import app.config.AppConfig;
import app.data.StationBoardResult;
import app.data.ConnectionInfo;
import app.data.DateTime;
import app.data.LoadState;
import app.favorite.StoreHolder;
import app.clientinfo.VersionInfo;
import app.search.p2w.P2wRequestTask;
import app.search.p2w.P2wService;
import app.search.online.WellaLinRequest;
import app.map.component.MapOptions;
import app.shortcuts.ShortcutTarget;
import app.ui.screens.JourneyDetailsScreen;
import app.ui.screens.ShortcutEditorScreen;
import app.trip.details.LinkMovementProvider;
import app.util.AppUtils;
import app.util2.LabelStyle;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.app.menu.actions.RefreshMenuAction;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.tracking.Webbug;

import java.util.Date;
import java.util.Timer;

public class StationTableFragment extends LiveDataBinder {

    /**
     * Default auto-refresh interval in seconds.
     * A value of zero means auto-refresh disabled.
     */
    private static final int DEFAULT_AUTO_REFRESH_INTERVAL_SEC = 0;
    /**
     * Upper limit in seconds for the interval between the auto-refresh checks
     * if auto-refresh is enabled.
     */
    private static final int DEFAULT_MAX_AUTO_REFRESH_INTERVAL_SEC = 20;
    /**
     * Interval in seconds between the auto-refresh checks if auto-refresh is disabled.
     */
    private static final int DEFAULT_DELAYED_AUTO_REFRESH_INTERVAL_SEC = 60;

    /**
     * Static, so it is shared by every instance: the last grouped/countdown pair reported by
     * trackOverviewDisplayed, as a two-character string.
     */
    public static String lastOverviewState;

    public TextView emptyView;
    public TextView connectionDateView;

    public RecyclerView stationList;
    public SwipeRefreshLayout swipeRefresh;
    public TextView offlineText;
    public View offlineButton;

    public StationTableViewModel2 presenter;
    public boolean groupedMode;
    public boolean countdownMode;
    public Timer refreshTimer;
    public boolean loading;
    /**
     * Stays true until the page is first shown to the user; AutoRefreshTask does nothing while it
     * is set.
     */
    public boolean initialLoad = true;
    /**
     * Set by AutoRefreshTask when it starts a background search; cleared when a load finishes or a
     * pull refresh arrives. While it is set the swipe spinner stays hidden.
     */
    public boolean refreshPending;
    /**
     * Time in milliseconds when the last load left the LOADING state; AutoRefreshTask measures its
     * interval from here.
     */
    public long lastUpdateTime;

    public PageFragment resultListener;
    public PageFragment resultTarget;
    /**
     * True when results open on this fragment itself; overview tracking then happens in onResume
     * instead of on visibility.
     */
    public boolean selfTarget = false;
    public boolean overviewPending = false;

    /**
     * Set by "load more", and consumed by the first later successful result that has entries,
     * which scrolls the list to the top.
     */
    public boolean scrollToTopPending = false;

    private final StationTableAdapter.Listener adapterListener = new StationTableAdapter.Listener() {

        // Invalid entries are ignored; valid ones open the journey details with resultTarget as
        // the receiver.
        @Override
        public void onConnectionSelected(ConnectionInfo item) {

            if (!item.isValid()) {
                return;
            }

            JourneyDetailsScreen screen = new JourneyDetailsScreen(talnolorContext, resultTarget, item, item.getDepartureInfo());
            getNavigator().navigate(screen, null, 7);
        }

    };

    private final SwipeRefreshLayout.OnRefreshListener pullRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            refreshStationTable();
        }

    };

    private final View.OnClickListener offlineButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Hides the button after starting the offline-only search, so it cannot be pressed
            // twice during one load.
            presenter.searchHelper.search(TalnolorDataTypes.SearchMode.OFFLINE_ONLY, true);
            offlineButton.setVisibility(View.GONE);
        }
    };

    private final View.OnClickListener overviewMoreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Webbug.trackEvent("wellalin-overview-more-pressed");

            // With a cached source, more entries are loaded and the same request is reposted so
            // the result is delivered again. Without one, a "no data" message is posted instead.
            StationTableViewModel2.SearchHelper helper = presenter.searchHelper;
            if (helper.cachedSource != null) {
                helper.owner.searchRunning.postValue(Boolean.TRUE);
                helper.cachedSource.loadMore();
                helper.owner.getHelper().refresh();
            } else {
                StationTableViewModel2.postResultMessage(helper.owner, "no data", true);
            }

            scrollToTopPending = true;
        }
    };

    private final View.OnClickListener reloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            StationTableViewModel2.SearchHelper helper = presenter.searchHelper;
            WellaLinRequest request = helper.owner.getSourceLiveData().getValue();
            // Does nothing when there is no current request.
            if (request != null) {
                helper.owner.searchRunning.postValue(Boolean.TRUE);
                P2wService loader = new P2wService(helper.context);
                // A stored result of this request is followed at once, and only without one a new
                // request runs on a new thread. Both paths report to a fresh SearchCallback.
                var cached = StoreHolder.getStore().findResult(request);
                if (cached != null && cached.getResultInfo() != null) {
                    loader.startConnection(cached.getResultInfo(), helper.new SearchCallback());
                } else {
                    StationTableViewModel2.SearchHelper.SearchCallback callback = helper.new SearchCallback();
                    new Thread(new P2wRequestTask(loader, loader.context, request, callback)).start();
                }
            }
        }
    };

    private void observeViewModel() {
        final StationTableViewModel3 viewModel = presenter.getHelper();
        // All observers are bound to the view lifecycle, so they stop when the view is destroyed.
        viewModel.presenter.getSourceLiveData().observe(getViewLifecycleOwner(), (WellaLinRequest request) -> {
            if (connectionDateView == null) {
                return;
            }
            // A missing request or request time falls back to a fresh DateTime for the label.
            DateTime dt = request == null || request.requestTime == null ? new DateTime() : request.requestTime;
            Context context = getContext();
            String connectionDate = AppUtils.formatDateLabel(context, dt, true, LabelStyle.NORMAL);
            String connectionDateDesc = AppUtils.formatDateLabel(context, dt, true, LabelStyle.DESCRIPTION);
            connectionDateView.setText(connectionDate);
            connectionDateView.setContentDescription(connectionDateDesc);
        });
        viewModel.titleText.observe(getViewLifecycleOwner(), (String text) -> {
            title = text;
            if (parentPageFragment != null) {
                parentPageFragment.setTitle3(text);
            }
        });
        viewModel.loadState.observe(getViewLifecycleOwner(), (LoadState state) -> {
            // Any state other than LOADING counts as finished, including null. A finished load
            // stamps lastUpdateTime and clears refreshPending.
            loading = state == LoadState.LOADING;
            if (!loading) {
                lastUpdateTime = System.currentTimeMillis();
                refreshPending = false;
                AppUtils.showDialogWithListener(getContext(), VersionInfo.VersionState.DENIED, null);
            }
            updateRefreshViews();
        });
        viewModel.departures.observe(getViewLifecycleOwner(), (StationBoardResult departures) -> {
            // Only the list is hidden here; the empty text follows viewModel.isEmpty further down.
            ViewUtilsKt.setVisibleOrGoneCompat(stationList, departures != null && departures.size() > 0);
        });
        viewModel.presenter.getResultLiveData().observe(getViewLifecycleOwner(), result -> {
            // The flag is cleared only on a non-empty success, so a loading or empty result leaves
            // the pending scroll for a later result.
            if (stationList != null && scrollToTopPending && result != null && result.state == LoadState.SUCCESS
                && result.data != null && ((StationBoardResult) result.data).size() > 0) {
                scrollToTopPending = false;
                stationList.smoothScrollToPosition(0);
            }
            if (offlineText != null) {
                // The offline hint needs hybrid search mode and a result that holds offline
                // entries. When offlineVisible is true, result is non-null, so reading
                // result.state below cannot fail.
                boolean offlineVisible = AppConfig.instance2.getSearchMethod() == MainConfig.SearchMethod.HYBRID
                    && result != null && result.data != null && ((StationBoardResult) result.data).hasOfflineResults();
                offlineText.setVisibility(!offlineVisible || result.state == LoadState.LOADING ?
                    View.GONE : View.VISIBLE);
                if (offlineVisible) {
                    offlineText.setText(AppUtils.getOfflineHint(getContext(), ((StationBoardResult) result.data).getDate()));
                }
            }
        });
        if (emptyView != null) {
            AppUtils.bindText(emptyView, getViewLifecycleOwner(), viewModel.title);
        }
        if (emptyView != null) {
            AppUtils.bindVisibleOrGone(emptyView, getViewLifecycleOwner(), viewModel.isEmpty);
        }
        viewModel.messageLiveData.observe(getViewLifecycleOwner(), this::showToast);
    }

    /**
     * Synchronized on the fragment, the same lock AutoRefreshTask takes. If a background refresh
     * is pending, a pull only clears the flag so that the running load shows the spinner; no
     * second search starts. Nothing happens while a non-pending load runs.
     */
    private synchronized void refreshStationTable() {
        Webbug.trackEvent("wellalin-request-triggered", new Webbug.KeyValue("type", "refresh"));
        if (refreshPending) {
            refreshPending = false;
            updateRefreshViews();
        }
        else if (!loading) {
            StationTableViewModel2.SearchHelper helper = presenter.searchHelper;
            WellaLinRequest value = helper.owner.getSourceLiveData().getValue();
            // With the feature on (its default) or no request, only a request without a request
            // time is reposted. When the feature is off, a request time in the past is moved to
            // now before the repost: 10:00 becomes 10:05 at 10:05, while a time of 11:00 is kept.
            if (AppConfig.instance2.features.getBoolean("REQUEST_NOW_SETS_NOW_MODE", true) || value == null) {
                if (value != null && value.requestTime == null) {
                    helper.owner.getHelper().refresh();
                }
            }
            else {
                DateTime theNow = new DateTime();
                if (value.requestTime != null && theNow.getMillis() > value.requestTime.getMillis()) {
                    value.setRequestTime(theNow, false);
                }
                helper.owner.getHelper().refresh();
            }
            // Whatever the branch above did, an online-preferred search follows.
            helper.search(TalnolorDataTypes.SearchMode.ONLINE_PREFERRED, true);
        }
    }

    private void createShortcut() {
        // No request means no shortcut is offered.
        WellaLinRequest request = presenter.getHelper().presenter.getSourceLiveData().getValue();
        if (request != null) {
            ShortcutEditorScreen screen = new ShortcutEditorScreen(resultTarget, new ShortcutTarget(request));
            getNavigator().navigate(screen, resultTarget, 7);
        }
    }

    public void setCountdownMode(boolean countdownMode) {
        this.countdownMode = countdownMode;
    }

    public void setGroupedMode(boolean groupedMode) {
        this.groupedMode = groupedMode;
    }

    /**
     * Example: grouped on and countdown off gives the state "10" and the type "grouped+bytime".
     * The event is sent only when the state differs from the static lastOverviewState.
     */
    public void trackOverviewDisplayed() {
        /* Save only last overview state and track only on change (initial: no data) */
        String overviewState = (groupedMode ? "1" : "0") + (countdownMode ? "1" : "0");
        if (overviewState.equals(lastOverviewState)) {
            return;
        }
        lastOverviewState = overviewState;

        String type = (groupedMode ? "grouped" : "chronological") + "+" +
                (countdownMode ? "countdown" : "bytime");
        Webbug.trackEvent("wellalin-overview-displayed", new Webbug.KeyValue("type", type));
    }

    /**
     * Tracks at most once per pending flag. The flag is cleared even when there is no request, and
     * then nothing is tracked.
     */
    private void trackOverviewScreen() {
        if (!overviewPending) {
            return;
        }
        overviewPending = false;

        WellaLinRequest request = presenter.getHelper().presenter.getSourceLiveData().getValue();
        if (request != null) {
            String type = request.departure ? "departures" : "arrivals";
            Webbug.trackScreen(requireActivity(), "wellalin-overview-" + type);
            Webbug.trackScreen(requireActivity(), "wellalin-overview", new Webbug.KeyValue("type", type));
        }
    }

    private void updateRefreshViews() {
        if (swipeRefresh != null) {
            // The spinner shows only for loads the user can see; a load started by auto-refresh
            // (refreshPending) stays silent.
            swipeRefresh.setRefreshing(loading && !refreshPending);
        }
        if (offlineButton != null) {

            StationTableViewModel3 viewModel = presenter.getHelper();
            Boolean cdm = viewModel.presenter.countdownEnabled.getValue();
            Boolean gm = viewModel.presenter.groupedEnabled.getValue();
            Boolean sf = viewModel.presenter.searchFailed.getValue();
            // A null countdown or grouped value hides the button, while a null searchFailed counts
            // as not failed. The button shows only during a load.
            boolean searchButtonVisible = cdm != null && cdm && (sf == null || !sf) && gm != null && gm;
            offlineButton.setVisibility(loading && searchButtonVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        setMenuPending();
        setBackActionToChild(resultListener);

        /* Refresh button only if not in offline mode and button refresh is configured. */
        boolean addRefresh = AppConfig.instance2.getSearchMethod() != MainConfig.SearchMethod.OFFLINE &&
                AppConfig.instance2.usesButtonRefresh();
        boolean addShortcut = AppConfig.instance2.isHomeScreenShortcutAvailable(getContext());
        if (addRefresh) {
            addMenuAction(new RefreshMenuAction(0, this::refreshStationTable));
        }
        if (addShortcut) {
            var shortcutAction = addAction(R.string.haf_shortcut_menu_item, 0, 5, this::createShortcut);
            shortcutAction.setShowAsActionIfRoom(false);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup fragmentRoot = (ViewGroup) inflater.inflate(R.layout.haf_screen_stationtable_result, container, false);

        emptyView = fragmentRoot.findViewById(R.id.list_empty);
        emptyView.setMovementMethod(LinkMovementProvider.create());

        swipeRefresh = fragmentRoot.findViewById(R.id.swipe_refresh_stations);
        if (swipeRefresh != null) {
            // Pull-to-refresh works only when hybrid or pull refresh is configured and the search
            // method is not OFFLINE; the listener is attached either way.
            swipeRefresh.setEnabled(AppConfig.instance2.usesHybridOrPullRefresh() &&
                    AppConfig.instance2.getSearchMethod() != MainConfig.SearchMethod.OFFLINE);
            swipeRefresh.setOnRefreshListener(pullRefreshListener);
            ViewUtilsKt.applySwipeRefreshColors(swipeRefresh);
        }

        offlineText = fragmentRoot.findViewById(R.id.text_offline);
        offlineButton = fragmentRoot.findViewById(R.id.button_search_offline);
        connectionDateView = fragmentRoot.findViewById(R.id.text_connection_date);

        StationTableAdapter adapter = new StationTableAdapter(getContext(), adapterListener, overviewMoreClickListener, reloadClickListener);
        adapter.observeData(presenter, getViewLifecycleOwner());

        stationList = fragmentRoot.findViewById(R.id.list_station);
        stationList.setAdapter(adapter);

        if (offlineButton != null) {
            offlineButton.setOnClickListener(offlineButtonListener);
        }
        // The countdown and grouped settings get their own observers, and the date row's
        // visibility follows the grouped setting.
        if (presenter != null) {
            WellaLinModeSettings wellaLinModeSettings = presenter.repository.stationTableProvider;
            wellaLinModeSettings.countdownSetting.observe(getViewLifecycleOwner(), new CountdownObserver(this));
            LiveData<Boolean> groupedConfig = wellaLinModeSettings.groupedSetting;
            groupedConfig.observe(getViewLifecycleOwner(), new GroupedObserver(this));
            if (connectionDateView != null) {
                AppUtils.bindVisibleOrGone(connectionDateView, getViewLifecycleOwner(), groupedConfig);
            }
        }
        // Runs after all views are looked up, since the observers write into them.
        observeViewModel();

        return fragmentRoot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter lets the RecyclerView release it when the view goes away.
        stationList.setAdapter(null);
    }

    @Override
    public void onPause() {
        super.onPause();

        // A cancelled Timer cannot be scheduled again, which is why onResume always builds a new
        // one.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // If value is non-zero, auto-refresh is enabled.
        long autoRefreshInterval = AppConfig.instance2.features.getInt("STATIONTABLE_AUTO_REFRESH_INTERVAL",
                DEFAULT_AUTO_REFRESH_INTERVAL_SEC) * 1000L;
        // Example: a configured 30 s gives autoRefreshInterval 30000, capped to 20000 and checked
        // every 5000 ms. With 0 the checks come every 15000 ms, but AutoRefreshTask never
        // refreshes.
        long refreshMillis;
        if (autoRefreshInterval > 0L) {
            // Cap the interval between the checks whether the auto-refresh should take place.
            refreshMillis = Math.min(DEFAULT_MAX_AUTO_REFRESH_INTERVAL_SEC * 1000L, autoRefreshInterval);
        } else {
            refreshMillis = DEFAULT_DELAYED_AUTO_REFRESH_INTERVAL_SEC * 1000L;
        }
        refreshMillis /= 4; // Check four times per interval.
        refreshTimer = new Timer();
        long now = System.currentTimeMillis();

        // First check at the start of the next full minute.
        refreshTimer.schedule(new AutoRefreshTask(this, autoRefreshInterval),
                new Date((1000L * 60 + now) / (1000L * 60) * (1000L * 60)), refreshMillis);

        // A self-targeted fragment tracks its overview screen again on every resume.
        if (this.selfTarget) {
            this.overviewPending = true;
        }

        trackOverviewScreen();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The first time the page becomes visible with a request but no load state yet, the
        // initial search runs in the request's own search mode.
        LoadState loadState = presenter.getHelper().loadState.getValue();
        WellaLinRequest params = presenter.getHelper().presenter.getSourceLiveData().getValue();
        if (isVisibleToUser && initialLoad && loadState == null && params != null) {
            presenter.searchHelper.search(params.searchMode, false);
        }

        // Cleared on the first visibility, so later visibility changes start no search and
        // AutoRefreshTask may begin working.
        if (isVisibleToUser) {
            initialLoad = false;
        }

        // For a fragment that sends results elsewhere, resetting the static state forces the
        // displayed event on each visibility. Screen tracking waits for an attached activity.
        if (isVisibleToUser && !selfTarget) {
            lastOverviewState = null;
            trackOverviewDisplayed();

            this.overviewPending = true;
            if (getActivity() != null) {
                trackOverviewScreen();
            }
        }
    }

    public void setTargets(PageFragment resultListener, PageFragment resultTarget) {
        this.resultListener = resultListener;
        // A null target means this fragment receives its own results.
        this.resultTarget = resultTarget == null ? this : resultTarget;
        this.selfTarget = this.resultTarget == this;
    }

    @Override
    public boolean supportsMapScreen(BasicMapScreen mapScreen) {
        // Zooms to the request's start location when a request exists; true is returned in every
        // case.
        if (presenter != null && presenter.getHelper().presenter.getSourceLiveData().getValue() != null) {
            var options = new MapOptions();
            options.enabled = true;
            options.points = new GeoPoint[]{presenter.getHelper().presenter.getSourceLiveData().getValue().startLocation.getPoint()};

            mapScreen.zoomTo(options);
        }

        return true;
    }

    private void showToast(CharSequence text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

}
