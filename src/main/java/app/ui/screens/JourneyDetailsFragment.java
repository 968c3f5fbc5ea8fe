/*
 * Shows the stops of one trip in a RecyclerView, wrapped by configurable header, footer and
 * header-info sections built from message containers, with pull-to-refresh, a push button and a
 * direction header. Data enters through the constructor or updateJourney, which rebuilds the three
 * section adapters, hands them to the JourneyDetailsAdapter and refreshes the header state.
 * startRefresh sets the shared refreshing flag, and updateJourney, onRequest and cancel clear it
 * again. That flag drives the loading row, the error row, the map button and the push button. View
 * updates are funnelled through postUpdate and updateHeaderContent onto the main thread.
 */
package app.ui.screens;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.JourneyStops;
import app.data.DepartureInfo;
import app.data.Trip;
import app.listener2.RequestListener2;
import app.listener2.ResultListener;
import app.request.RequestResult;
import app.core.format.FormatUtils;
import app.config.AppConfig;
import app.config.MainScreenHost;
import app.screen.config.message.MessageMappingLoader;
import app.http.DefaultTaskFactory;
import app.connection.details.ContentBase;
import app.connection.details.JourneyDetailsAdapter;
import app.connection.details.SectionListAdapter;
import app.connection.details.ViewListAdapter;
import app.push.ui.BoardingSelectionFragment;
import app.core.util.AppUtils;
import app.util2.FragmentRegistry;
import app.util2.ViewUtilsKt;
import app.util2.WalkProductInfo;
import app.util2.ContextImageGetter;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.ui.view.JourneyDirectionView;
import de.talnolor.ui.view.QuickactionView;
import de.talnolor.ui.view.StopSequenceHeaderView;

public class JourneyDetailsFragment extends Fragment implements RequestListener2, ResultListener, JourneyDetailsAdapter.ClickTarget {
    public MainScreenHost host;
    public ViewGroup rootContainer;
    public Trip journey;
    public QuickActions quickActions;

    public Host parent;
    public JourneyDetailsScreen navigator;
    public StopSelectListener listener;
    /**
     * Stop to scroll to once the list is filled; matched by location in scrollToSelectedStop, and
     * null means no scrolling.
     */
    public DepartureInfo selectedStop;

    /**
     * The three section lists are always ViewListAdapter instances over the current connection
     * list; reloadAdapters and updateHeaderContent cast them to SectionListAdapter and lock on
     * them.
     */
    public ContentBase<JourneyStops> headerList;
    public ContentBase<JourneyStops> footerList;
    public ContentBase<JourneyStops> headerInfoList;

    public JourneyDetailsAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public StopSequenceHeaderView headerView;
    public JourneyDirectionView directionView;
    public View pushView;
    /**
     * True from startRefresh until a result arrives through updateJourney, onRequest or cancel.
     */
    public boolean refreshing;

    public JourneyDetailsFragment(MainScreenHost host, Trip journey, DepartureInfo selectedStop, JourneyDetailsScreen navigator, Host parent) {
        this.host = host;
        this.journey = journey;
        this.selectedStop = selectedStop;
        this.navigator = navigator;
        this.parent = parent;

        // Without a trip the section lists stay null until updateJourney builds them; registration
        // below happens either way.
        if (journey != null) {
            MessageMappingLoader loader = MessageMappingLoader.getInstance(host.getContext());
            headerList = new ViewListAdapter<>(host.getContext(), loader.getContainer("JourneyDetailsHeader"), getSelectedConnection());
            footerList = new ViewListAdapter<>(host.getContext(), loader.getContainer("JourneyDetailsFooter"), getSelectedConnection());
            headerInfoList = new ViewListAdapter<>(host.getContext(), loader.getContainer("JourneyDetailsHeaderInfo"), getSelectedConnection());
        }

        FragmentRegistry.getInstance().register(this);
    }

    public void updateJourney(Trip journey) {

        // A trip delivered before STARTED is dropped, and the journey field keeps its old value.
        // Because the fragment is started here, onCreateView has run and recyclerView exists for
        // setupAdapter.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }

        this.journey = journey;
        refreshing = false;

        MessageMappingLoader loader = MessageMappingLoader.getInstance(host.getContext());
        // New section adapter objects are built before setupAdapter, so the JourneyDetailsAdapter
        // receives the new upper and lower lists rather than the old ones.
        headerList = new ViewListAdapter<>(host.getContext(), loader.containers.get("JourneyDetailsHeader"), getSelectedConnection());
        footerList = new ViewListAdapter<>(host.getContext(), loader.containers.get("JourneyDetailsFooter"), getSelectedConnection());
        headerInfoList = new ViewListAdapter<>(host.getContext(), loader.containers.get("JourneyDetailsHeaderInfo"), getSelectedConnection());

        setupAdapter();

        if (directionView != null) {
            directionView.setMessageAdapter(headerInfoList);
        }

        updateHeaderContent();
        host.getMapCallbacks().updateMap();
    }

    private void updateRefreshing() {
        refreshLayout.setRefreshing(refreshing);
    }

    /**
     * Unlike updateJourney, this keeps the existing section adapter objects and only swaps their
     * model before reloading them.
     */
    private void reloadAdapters() {
        refreshing = false;
        adapter.setJourney(getSelectedConnection());

        JourneyStops headerConnection = getSelectedConnection();
        SectionListAdapter header = (SectionListAdapter) headerList;
        // The same lock guards the read of items in updateHeaderContent, so the size is never read
        // while content is half swapped. refresh runs after the lock is released.
        synchronized (header) {
            header.model = headerConnection;
            header.reload();
        }
        headerList.refresh();

        JourneyStops footerConnection = getSelectedConnection();
        SectionListAdapter footer = (SectionListAdapter) footerList;
        synchronized (footer) {
            footer.model = footerConnection;
            footer.reload();
        }
        footerList.refresh();

        // The info list is null-checked here, while the header and footer lists are cast directly.
        if (headerInfoList != null) {
            JourneyStops infoConnection = getSelectedConnection();
            SectionListAdapter headerInfo = (SectionListAdapter) headerInfoList;
            synchronized (headerInfo) {
                headerInfo.model = infoConnection;
                headerInfo.reload();
            }
            headerInfoList.refresh();
        }

        updateHeaderContent();
        host.getMapCallbacks().updateMap();
        adapter.notifyDataSetChanged();
    }

    private void updateViews() {
        // With pull-to-refresh the spinner shows loading, posted to the layout's queue; otherwise
        // the adapter shows an inline loading row instead.
        boolean isRefreshAvailable = AppConfig.mainConfig.usesHybridOrPullRefresh() && navigator.canRefresh();
        if (isRefreshAvailable) {
            if (refreshLayout != null) {
                refreshLayout.post(this::updateRefreshing);
            }
        } else if (adapter != null) {
            adapter.loadingVisible = refreshing;
        }

        if (directionView != null) {
            directionView.setMessageAdapter(headerInfoList);
        }

        if (adapter != null) {
            // For example, refreshing false and no connection list gives an error row; while
            // refreshing the error row is hidden even if nothing has loaded yet.
            adapter.errorVisible = !refreshing && getSelectedConnection() == null;

            if (quickActions == null) {
                quickActions = new QuickActions();
            }
            adapter.quickActionState = quickActions;
            adapter.mapButtonEnabled = isContentReady();
        }

        if (pushView != null) {
            updatePushVisibility(pushView);
        }

        ((JourneyDetailsScreen.EmptyCallback) parent).screen.updateMenuVisibility();

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Failure path: the error text is kept on the adapter for its error row.
     */
    @Override
    public void onRequest(RequestResult result) {
        refreshing = false;

        CharSequence errorText = FormatUtils.getErrorText(host.getContext(), result);
        if (adapter != null) {
            adapter.errorText = errorText;
        }

        // A toast appears only when stops are already on screen. A failed first load relies on the
        // error row instead.
        if (getSelectedConnection() != null && isVisible()) {
            ViewUtilsKt.showToastOnUiThread(getContext(), errorText, android.widget.Toast.LENGTH_SHORT);
        }

        if (isAdded()) {
            postUpdate();
        }
    }

    public boolean isContentReady() {
        return !refreshing && getSelectedConnection() != null;
    }

    /**
     * Requires a non-null journey; this fragment is passed as the listener. postUpdate shows the
     * loading state at once.
     */
    public void startRefresh() {
        refreshing = true;
        journey.loadDetails(DefaultTaskFactory.getInstance(host.getContext()), this);

        postUpdate();
    }

    /**
     * The adapter is created once and reused across view recreation; later calls only replace its
     * upper and lower section lists.
     */
    public final void setupAdapter() {
        if (adapter == null) {
            adapter = new JourneyDetailsAdapter(getActivity(), headerList, footerList);
        } else {
            adapter.upperAdapter = headerList;
            adapter.lowerAdapter = footerList;
        }

        // With no trip the recycler view is left without an adapter and no listeners are set,
        // until a trip arrives through updateJourney.
        if (journey == null) {
            return;
        }

        adapter.detailsOptions = new WalkProductInfo(requireContext(), journey, journey.getLineStyle());

        if (journey.getConnectionList() != null) {
            adapter.setJourney(getSelectedConnection());
        }

        recyclerView.setAdapter(adapter);

        setupListeners();
    }

    /**
     * Both the adapter's push action and pushView open the boarding screen through
     * showStopDetails(-1). Stop rows pass their position, and the header click opens the map.
     */
    public final void setupListeners() {
        if (adapter != null) {
            adapter.pushListener = new StopClickListener();
            adapter.mapListener = new HeaderClickListener();
            adapter.clickTarget = this;

            adapter.stopClickListener = (view, position) -> onItemClicked(view, position);
        }

        // pushView is still null when onCreateView first calls setupAdapter, so onCreateView calls
        // this method again once the view is found.
        if (pushView != null) {
            pushView.setOnClickListener(new StopClickListener());
        }
    }

    public final void updateHeaderContent() {
        AppUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // postUpdate is queued before the visibility check, so loading, error and push
                // state still refresh while the fragment is hidden.
                postUpdate();

                if (!isVisible()) {
                    return;
                }

                if (journey != null) {
                    if (headerView != null) {
                        headerView.setData(getSelectedConnection());
                    }

                    if (adapter != null) {
                        adapter.noteText = createNoteText(host.getContext(), journey);
                    }
                }

                if (adapter != null) {
                    boolean upperEnabled = false;
                    if (journey != null && journey.getConnectionList() != null) {
                        // The item count is read under the same lock reloadAdapters holds while
                        // swapping models. An empty header section, for example, sets upperEnabled
                        // to false.
                        SectionListAdapter upper = (SectionListAdapter) headerList;
                        int size;
                        synchronized (upper) {
                            size = upper.items.size();
                        }
                        upperEnabled = size > 0;
                    }
                    adapter.upperEnabled = upperEnabled;

                    boolean lowerEnabled = false;
                    if (journey != null && journey.getConnectionList() != null) {
                        SectionListAdapter lower = (SectionListAdapter) footerList;
                        int size;
                        synchronized (lower) {
                            size = lower.items.size();
                        }
                        lowerEnabled = size > 0;
                    }
                    adapter.lowerEnabled = lowerEnabled;
                }

                // Scrolling to the selected stop is on unless the setting is explicitly false.
                if (AppConfig.mainConfig.settings.getBoolean("JOURNEY_DETAILS_SCROLL_TO_STOP", true)) {
                    scrollToSelectedStop(JourneyDetailsFragment.this);
                }

                adapter.notifyDataSetChanged();
            }
        });
    }

    public final void postUpdate() {
        AppUtils.runOnMainThread(() -> updateViews());
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Zero means no animation resource was requested, so the default behaviour is used.
        if (nextAnim == 0) {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }

        Animation anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ((JourneyDetailsScreen.EmptyCallback) parent).screen.updateMenuVisibility();
                // Menu visibility updates when the animation ends, but the screen's transitioning
                // flag is cleared only 300 ms later.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((JourneyDetailsScreen.EmptyCallback) parent).screen.transitioning = false;
                        handler.removeCallbacks(this);
                    }
                }, 300);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The loaded animation is wrapped in a set that shares its interpolator.
        AnimationSet s = new AnimationSet(true);
        s.addAnimation(anim);

        return s;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootContainer = (ViewGroup) inflater.inflate(R.layout.haf_screen_journey_details_container, container, false);

        recyclerView = rootContainer.findViewById(R.id.rv_journey_details);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);

        // The adapter is set up before the swipe layout, pushView and headerView are looked up, so
        // those lookups must not move above this call.
        setupAdapter();

        refreshLayout = rootContainer.findViewById(R.id.swipe_refresh);
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new RefreshListener());
            ViewUtilsKt.applySwipeRefreshColors(refreshLayout);
            // Swipe is enabled only when the configuration uses hybrid or pull refresh and the
            // navigator allows refreshing; updateViews uses the same test.
            boolean isRefreshAvailable = AppConfig.mainConfig.usesHybridOrPullRefresh() && navigator.canRefresh();
            refreshLayout.setEnabled(isRefreshAvailable);
        }

        // Searched from the root of the whole view hierarchy, not just this fragment's container.
        directionView = rootContainer.getRootView().findViewById(R.id.journey_details_head);

        pushView = rootContainer.findViewById(R.id.text_journey_set_push);
        if (pushView != null) {
            updatePushVisibility(pushView);
        }

        headerView = rootContainer.findViewById(R.id.connection_overview_summary_header);

        setupListeners();
        postUpdate();

        return rootContainer;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching releases the recycler view's hold on the adapter, which the fragment keeps for
        // a later onCreateView.
        recyclerView.setAdapter(null);
    }

    @Override
    public void onPause() {
        // The adapter's periodic updates run only while the fragment is resumed; onResume
        // refreshes header content before restarting them.
        adapter.perlHelper.cancelUpdates();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateHeaderContent();
        adapter.perlHelper.startUpdates();
    }

    @Override
    public void onJourney(Trip journey) {
        // Hops to the main thread because updateJourney touches views and adapters.
        AppUtils.runOnMainThread(() -> updateJourney(journey));
    }

    public final void updatePushVisibility(View view) {
        MainConfig config = AppConfig.mainConfig;
        boolean modeAllowed = config.isJourneyPushEnabled(MainConfig.JourneyPushMode.ALL) || config.isJourneyPushEnabled(MainConfig.JourneyPushMode.NORMAL);
        // Visible only if push flag 4 is set, ALL or NORMAL push mode is enabled, content is ready
        // and the trip is pushable. Any false condition gives GONE, so the view takes no space.
        boolean pushVisible = config.isPushFlagSet(4) && modeAllowed && isContentReady() && journey.isPushable();
        view.setVisibility(pushVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns null unless SHOW_NOTE_TEXT is set, since it defaults to false. Each non-empty note
     * string is wrapped in the content format, and the heading is prepended only when at least one
     * part was added.
     */
    private Spanned createNoteText(Context context, Trip result) {
        Spanned noteText = null;

        if (MainConfig.instance.settings.getBoolean("SHOW_NOTE_TEXT", false)) {
            String text = "";
            Resources res = context.getResources();

            if (res.getString(R.string.haf_note_without_liability).length() > 0) {
                text += res.getString(R.string.haf_note_content_format, res.getString(R.string.haf_note_without_liability));
            }

            if (res.getString(R.string.haf_note_no_guarantee).length() > 0) {
                text += res.getString(R.string.haf_note_content_format, res.getString(R.string.haf_note_no_guarantee));
            }

            if (res.getString(R.string.haf_note_copyright).length() > 0) {
                text += res.getString(R.string.haf_note_content_format, res.getString(R.string.haf_note_copyright, AppUtils.getBuildYear()));
            }

            if (result.getConnectionList() != null) {
                if (FormatUtils.hasProblemStops(result.getConnectionList())) {
                    text += res.getString(R.string.haf_note_content_format, res.getString(R.string.haf_stop_cancelled_html));
                }
            }

            if (text.length() > 0) {
                text = res.getString(R.string.haf_note_head_format, res.getString(R.string.haf_note_head)) + text;
            }

            // The image getter resolves images inside the HTML; no tag handler is used.
            noteText = Html.fromHtml(text, new ContextImageGetter(context), null);
        }

        return noteText;
    }

    /**
     * Null when there is no trip or its connection list has not loaded.
     */
    public final JourneyStops getSelectedConnection() {
        return journey != null ? journey.getConnectionList() : null;
    }

    public void setListener(StopSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Linear search over the adapter's stops, where the first stop with an equal location wins.
     * Without a selected stop or a match nothing scrolls.
     */
    public static void scrollToSelectedStop(JourneyDetailsFragment fragment) {
        int index = -1;
        if (fragment.selectedStop != null) {
            for (int i = 0; i < fragment.adapter.stops.size(); i++) {
                if (fragment.adapter.stops.get(i).stop.getLocation().equals(fragment.selectedStop.getLocation())) {
                    index = i;
                    break;
                }
            }
        }

        if (index >= 0) {
            ScrollToStopRunnable runnable = new ScrollToStopRunnable(fragment, index);
            AppUtils.runOnMainThread(runnable);
        }
    }

    @Override
    public void cancel() {
        // Reloads the sections from the current trip on the main thread, clearing refreshing.
        AppUtils.runOnMainThread(() -> reloadAdapters());
    }

    private void onItemClicked(View v, int index) {
        showStopDetails(index);
    }

    public void showStopDetails(int index) {
        BoardingSelectionFragment fragment = new BoardingSelectionFragment(host, journey, navigator, index);

        // A stop row, where the index is 0 or more, saves the subscription directly without
        // opening a screen. The push button passes -1 and navigates to the boarding screen with
        // code 7.
        if (index >= 0) {
            fragment.saveSubscription();
        } else {
            host.getNavigation().navigateTo(fragment, navigator, 7);
        }
    }

    public interface StopSelectListener {
        void onItemSelected(DepartureInfo stop, View view);
    }

    public interface Host {

    }

    public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            startRefresh();
        }
    }

    public class HeaderClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ((JourneyDetailsScreen.EmptyCallback) parent).screen.showMap();
        }
    }

    public class StopClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            showStopDetails(-1);
        }
    }

    public class QuickActions extends QuickactionView.QuickActionState {
        /**
         * Read through AppConfig.getInstance(), while updatePushVisibility reads
         * AppConfig.mainConfig.
         */
        public AppConfig config = AppConfig.getInstance();

        @Override
        public boolean isMapVisible() {
            // For example, USE_MAPS true, AppUtils.initialized false and
            // JOURNEY_DETAILS_MAP_COMMAND false show the map action. The defaults, true for the
            // command, hide it.
            return config.settings.getBoolean("USE_MAPS", true) && !AppUtils.initialized && !config.settings.getBoolean("JOURNEY_DETAILS_MAP_COMMAND", true);
        }

        @Override
        public boolean isPushVisible() {
            boolean modeAllowed = config.isJourneyPushEnabled(MainConfig.JourneyPushMode.ALL) || config.isJourneyPushEnabled(MainConfig.JourneyPushMode.NORMAL);
            return config.isPushFlagSet(4) && modeAllowed && isContentReady() && journey.isPushable();
        }
    }
}
