/*
 * Shows one trip's details as a page that swaps a list child and a lazily built map child inside
 * one container, and keeps the toolbar's map, list and refresh actions in step. The constructor
 * builds the list controller and the actions. onCreateView inflates the layout once, binds the
 * buttons and, when the trip has no stop list yet, starts loading it. Every swap of the shown
 * child goes through showFragment, which sets mapShown and the transitioning flag that blocks the
 * map and list actions, then recomputes the menu. A loaded trip arrives through
 * JourneyLoadListener, which replaces the journey field and refreshes the views.
 */
package app.ui.screens;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.hci.HciUtils;
import app.binding.MenuItemModel;
import app.binding.PageFragment;
import app.common.UiUtils;
import app.util2.ViewUtils;
import app.config.MainScreenHost;
import app.config.AppConfig;
import app.data.DateTime;
import app.data.DepartureInfo;
import app.listener2.ResultListener;
import app.data.Trip;
import app.journey.HciJourney;
import app.journey.HciJourneyId;
import app.request.RequestResult;
import app.connection.request.JourneyRequest;
import app.http.DefaultTaskFactory;
import app.hci.request.JourneyDetailsTask;
import app.map.overlay2.AbstractMarkerLayer;
import app.kids.request.NavigationScreenProvider;
import app.shared.SharedState;
import app.stationtable.LocationOverviewFragment;
import app.stationtable.TabType;
import app.trm.TrmScreen;
import app.trm.TrmState;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.app.menu.actions.RefreshMenuAction;
import de.talnolor.app.menu.actions.SimpleMenuAction;
import de.talnolor.data.Location;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.tracking.Webbug;
import de.talnolor.trm.TrmLocationType;
import de.talnolor.ui.view.JourneyDetailsImageView;
import de.talnolor.ui.view.JourneyDirectionView;

public class JourneyDetailsScreen extends PageFragment {

    /**
     * List controller created once in the constructor; it is the non-map child and receives
     * refreshes and request results.
     */
    public JourneyDetailsFragment detailsController;
    /**
     * Created on the first showMap and reused for later switches; onDestroy clears it.
     */
    public BasicMapScreen mapScreen;
    /**
     * Route layer this screen puts on a map screen in supportsMapScreen; kept so it can be removed
     * before a new one is added, or when that map attaches.
     */
    public AbstractMarkerLayer mapOverlay;

    /**
     * Current trip; JourneyLoadListener.onJourney replaces it with the loaded trip, so readers see
     * either the initial trip or the loaded one.
     */
    public Trip journey;

    public ViewGroup contentView;
    public View takeAsMyTrainButton;
    public View offlineText;
    public View useAsDepartureButton;
    public JourneyDetailsImageView imageView;
    public JourneyDirectionView directionView;

    public SimpleMenuAction mapAction;
    public SimpleMenuAction listAction;
    public MenuItemModel refreshAction;

    /**
     * True while an animated child swap is pending, and map and list taps are ignored meanwhile;
     * the transaction's commit callback and markResumed clear it.
     */
    public boolean transitioning;
    /**
     * Whether the map is the current child; onCreateView reads it to pick which child to restore,
     * and updateMenuVisibility reads it to pick which actions to show.
     */
    public boolean mapShown;
    public PageFragment parent;

    /**
     * Wires the list controller to a stop-click listener and registers all three actions;
     * updateMenuVisibility at the end calls setVisible on each, so it must come after all three
     * are assigned.
     */
    public JourneyDetailsScreen(MainScreenHost mainScreenHost, PageFragment parent, Trip journey, DepartureInfo use) {
        super(mainScreenHost);
        this.parent = parent;
        this.journey = journey;

        JourneyDetailsFragment.Host host = new EmptyCallback();
        detailsController = new JourneyDetailsFragment(mainScreenHost, journey, use, this, host);
        detailsController.setListener(createLocationClickListener());
        setTitle(getContext().getString(R.string.haf_title_journey_details));
        setBackActionToChild(parent);

        setMenuPending();

        mapAction = addAction(R.string.haf_show_map, R.drawable.haf_action_map, 0, this::onMapAction);
        listAction = addAction(R.string.haf_show_list, R.drawable.haf_action_connection, 0, this::onListAction);
        refreshAction = addMenuAction(new RefreshMenuAction(5, this::onRefreshAction));
        updateMenuVisibility();
    }

    /**
     * Ignored while transitioning, so a second swap does not start before the pending one has
     * committed.
     */
    private void onMapAction() {
        if (!transitioning) {
            showMap();
        }
    }

    private void onListAction() {
        if (!transitioning) {
            showFragment(detailsController, true);
        }
    }

    /**
     * Refresh only applies to the list; while the map is shown, updateMenuVisibility hides this
     * action anyway.
     */
    private void onRefreshAction() {
        if (!mapShown) {
            detailsController.startRefresh();
        }
    }

    /**
     * Does nothing on a screen that is not resumed; markResumed posts this again, so the views
     * catch up on resume.
     */
    private void updateViews() {
        if (!isResumed) {
            return;
        }

        if (directionView != null) {
            directionView.setJourney(journey);
        }

        ViewUtils.setVisibleOrGoneCompat(takeAsMyTrainButton, isTakeAsMyTrainVisible());
        // The offline note shows for a trip that is not online (no stop list or no realtime data),
        // unless the app is set to offline search anyway.
        ViewUtils.setVisibleOrGoneCompat(offlineText, !isOnlineJourney() && MainConfig.instance.getSearchMethod() != MainConfig.SearchMethod.OFFLINE);
        ViewUtils.setVisibleOrGoneCompat(useAsDepartureButton, canUseAsDeparture());
    }

    /**
     * Stores the trip in the shared state first. With the flag on, it starts navigation from the
     * trip's first stop; by default it navigates to the parent with a result and then opens the
     * my-train screen.
     */
    private void onTakeAsMyTrainClick(View view) {
        SharedState.instance = journey;
        if (AppConfig.featureFlags.getBoolean("TRAININFO_TAKE_AS_MY_TRAIN_SETS_START", false)) {
            takeAsMyTrain();
        } else {
            getNavigator().navigateForResult(parent, this, 9);
            talnolorContext.getNavigation().navigate(new MyTrainScreen(talnolorContext, journey), null, "my_train", 12);
        }
    }

    public boolean canUseAsDeparture() {
        return false;
    }

    private void onUseAsDepartureClick(View view) {
        takeAsMyTrain();
    }

    /**
     * Builds the listener for tapped stops: it resolves the stop to a location and a date-time,
     * then opens a location overview on its info tab for a result.
     */
    public JourneyDetailsFragment.StopSelectListener createLocationClickListener() {
        return new JourneyDetailsFragment.StopSelectListener() {
            @Override
            public void onItemSelected(DepartureInfo location, View clickView) {
                if (AppConfig.featureFlags.getBoolean("JOURNEY_DETAIL_STOPS_NOT_CLICKABLE", false)) {
                    return;
                }

                if (location == null) {
                    return;
                }

                Location loc = location.getLocation();
                // With main-mast support on, a stop that belongs to a main mast is shown as that
                // main mast.
                if (AppConfig.featureFlags.getBoolean("MAIN_MAST_SUPPORT", false) && loc.getMainMast() != null) {
                    loc = loc.getMainMast();
                }

                Context ctx = getContext();
                LocationOverviewFragment.TabConfig tabConfig = new LocationOverviewFragment.TabConfig(null, TabType.INFO);
                DateTime dateTime = null;

                // Stop time, where -1 means unknown; the realtime value wins over the planned one,
                // e.g. realtime 812 with planned 810 gives 812.
                int minutes = -1;
                if (location.getDepartureRealtime() > -1) {
                    minutes = location.getDepartureRealtime();
                } else if (location.getDepartureTime() > -1) {
                    minutes = location.getDepartureTime();
                } else if (!AppConfig.featureFlags.getBoolean("REQUEST_NOW_SETS_NOW_MODE", true)) {
                    dateTime = new DateTime();
                }

                // a stop time only resolves to a date through the journey's planned day
                if (minutes > -1) {
                    DateTime plannedTime = journey.getConnectionList().getDepartureDate();
                    // A trip without a planned departure date leaves dateTime null even when a
                    // stop time is known.
                    if (plannedTime != null) {
                        dateTime = new DateTime(DateTime.fromHhmm(plannedTime.getDosDays(), minutes));
                    }
                }

                LocationOverviewFragment fragment = HciUtils.createJourneyFromLocation(
                        ctx,
                        JourneyDetailsScreen.this, tabConfig,
                        loc,
                        dateTime
                );
                getNavigator().navigateForResult(fragment, JourneyDetailsScreen.this, 7);
            }
        };
    }

    /**
     * Must run after the button lookups; onCreateView calls it right after inflation. Buttons the
     * layout lacks are skipped.
     */
    public final void setupClickListeners() {
        if (takeAsMyTrainButton != null) {
            takeAsMyTrainButton.setOnClickListener(this::onTakeAsMyTrainClick);
        }
        if (useAsDepartureButton != null) {
            useAsDepartureButton.setOnClickListener(this::onUseAsDepartureClick);
        }
    }

    /**
     * Online means the stop list is loaded and the trip carries realtime data; a null trip or a
     * null list counts as not online.
     */
    public boolean isOnlineJourney() {
        return journey != null && journey.getConnectionList() != null && journey.isRealtime();
    }

    /**
     * Refresh is offered for any trip unless it is online while the app has live data, and never
     * in offline search mode.
     */
    public boolean canRefresh() {
        return journey != null
                && (!isOnlineJourney() || !AppConfig.instance.hasLiveData())
                && AppConfig.instance.getSearchMethod() != MainConfig.SearchMethod.OFFLINE;
    }

    /**
     * Starts a connection request from the first stop, with the trip and that stop attached, shown
     * through the navigation screen provider. The stop list must be loaded, because it is read
     * without a null check.
     */
    public final void takeAsMyTrain() {
        JourneyRequest request = new JourneyRequest(journey.getConnectionList().getStop(0).getLocation(), null, null);
        request.journey = journey;
        request.referenceStop = journey.getConnectionList().getStop(0);
        NavigationScreenProvider.ScreenRequest navigationRequest = new NavigationScreenProvider.ScreenRequest(talnolorContext);
        navigationRequest.setRequestParams(request);
        navigationRequest.setMaxChanges(200);
        navigationRequest.showWith(getNavigator(), null, false);
    }

    /**
     * The map screen and its route layer are built only once; later calls only record the screen
     * view and swap the map in with animation.
     */
    public final void showMap() {
        if (mapScreen == null) {
            mapScreen = new BasicMapScreen(null, talnolorContext, this);
            AbstractMarkerLayer layer = mapScreen.createLayer(journey, false);
            mapScreen.addLayer(layer, false, null);
        }
        Webbug.trackScreen(getActivity(), "map", new Webbug.KeyValue("type", "routedetails"));
        showFragment(mapScreen, true);
    }

    /**
     * Shown only when the config value is not "0" (a missing value counts as "0") and the loaded
     * stop list has a departure date.
     */
    public boolean isTakeAsMyTrainVisible() {
        if (AppConfig.instance.getOrDefault("TRAININFO_SHOW_TAKE_AS_MY_TRAIN", "0").equals("0")) {
            return false;
        }
        if (journey == null || journey.getConnectionList() == null) {
            return false;
        }
        return journey.getConnectionList().getDepartureDate() != null;
    }

    /**
     * In map view only the list action shows. In list view, refresh shows when enabled and
     * possible, and the map action shows when its flag allows, the list content is ready and
     * UiUtils.isInitialized is false.
     */
    public final void updateMenuVisibility() {
        if (mapShown) {
            mapAction.setVisible(false);
            refreshAction.setVisible(false);
            listAction.setVisible(true);
        } else {
            refreshAction.setVisible(AppConfig.instance.isRefreshEnabled() && canRefresh());
            mapAction.setVisible(AppConfig.featureFlags.getBoolean("JOURNEY_DETAILS_MAP_COMMAND", true) && detailsController.isContentReady() && !UiUtils.isInitialized);
            listAction.setVisible(false);
        }
    }

    /**
     * Hides the direction part of the header when the trip has no messages; journey must be
     * non-null here.
     */
    public final void updateDirectionView() {
        if (directionView != null) {
            boolean hasMessages = journey.getMessageCount() > 0;
            ViewUtils.setVisibleOrGoneCompat(directionView.direction, hasMessages);
        }
    }

    /**
     * Runs updateViews on the main thread, so callers such as the load listener need not be on it.
     */
    public final void postUpdateViews() {
        UiUtils.runOnMainThread(this::updateViews);
    }

    /**
     * Receives the trip load started in onCreateView; request results go straight to the list
     * controller.
     */
    public class JourneyLoadListener implements ResultListener {
        @Override
        public void onRequest(RequestResult result) {
            detailsController.onRequest(result);
        }

        @Override
        public void onJourney(final Trip resolved) {
            // The screen's trip is replaced before any view update, so later reads see the loaded
            // stop list.
            journey = resolved;

            // When the trip has image URLs, only the first one is loaded and the list is not
            // updated here, and JourneyImageCallback gets the screen for that. With no images, the
            // list gets the trip at once.
            if (resolved.getImageUrls().size() > 0 && imageView != null) {
                String url = resolved.getImageUrls().get(0);
                imageView.setImageLoadingCallback(new JourneyImageCallback(JourneyDetailsScreen.this));
                imageView.new ImageLoadTask().execute(url);
            } else {
                detailsController.updateJourney(resolved);
            }

            postUpdateViews();
            updateDirectionView();
        }
    }

    @Override
    public void onMapScreenAttached(BasicMapScreen mapScreen) {
        if (mapOverlay != null) {
            mapScreen.removeLayer(mapOverlay);
        }
    }

    @Override
    public boolean supportsMapScreen(BasicMapScreen mapScreen) {
        if (journey == null) {
            return false;
        }
        if (mapOverlay != null) {
            mapScreen.removeLayer(mapOverlay);
        }
        if (journey.getConnectionList() != null) {
            mapOverlay = mapScreen.createLayer(journey, false);
            mapScreen.addLayer(mapOverlay, true, null);
        }
        return mapOverlay != null;
    }

    @Override
    public View createContentView() {
        return contentView;
    }

    @Override
    public TrmState getStartAction() {
        return new TrmState(TrmScreen.JOURNEY_DETAILS, TrmLocationType.NONE, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = (ViewGroup) inflater.inflate(R.layout.haf_screen_journey_details, container, false);
            directionView = contentView.findViewById(R.id.journey_details_head);
            imageView = contentView.findViewById(R.id.view_journey_details_image);
            takeAsMyTrainButton = contentView.findViewById(R.id.button_journey_details_take_as_my_train);
            useAsDepartureButton = contentView.findViewById(R.id.button_my_train_use_as_departure);
            offlineText = contentView.findViewById(R.id.text_offline);
            setupClickListeners();

            ViewUtils.setVisibleOrGoneCompat(imageView, false);

            // With no trip, the list is only marked as refreshing. A trip without a stop list is
            // either fetched by its id through a task (for an HciJourney) or refreshed by the
            // controller. A trip with stops only needs its header updated.
            if (journey == null) {
                detailsController.refreshing = true;
            } else if (journey.getConnectionList() == null) {
                if (directionView != null) {
                    // The header direction stays hidden until updateDirectionView runs for a
                    // loaded trip.
                    ViewUtils.setVisibleOrGoneCompat(directionView.direction, false);
                }
                if (journey instanceof HciJourney) {
                    detailsController.refreshing = true;
                    HciJourney hciJourney = (HciJourney) journey;
                    final DefaultTaskFactory factory = DefaultTaskFactory.getInstance(getContext());
                    JourneyLoadListener listener = new JourneyLoadListener();
                    JourneyDetailsTask task = new JourneyDetailsTask(factory.context, new HciJourneyId(hciJourney.journey.getJid()), listener);
                    task.execute();
                } else {
                    detailsController.startRefresh();
                }
            } else {
                updateDirectionView();
            }
        }
        if (mapShown) {
            showMap();
        } else {
            showFragment(detailsController, false);
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapScreen = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mapScreen != null) {
            removeChild(mapScreen);
        }
    }

    @Override
    public void markResumed() {
        super.markResumed();
        Webbug.trackScreen(getActivity(), "route-details");
        postUpdateViews();
        transitioning = false;
    }

    /**
     * Replaces the container's child. If a map screen exists, it is also added as a child when it
     * is the target and removed as a child otherwise.
     */
    public final void showFragment(Fragment fragment, boolean animate) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (mapScreen != null) {
            if (fragment == mapScreen) {
                addChild(mapScreen);
            } else {
                removeChild(mapScreen);
            }
        }
        if (animate) {
            transaction.setCustomAnimations(R.anim.haf_fade_in, R.anim.haf_fade_out);
        }
        transaction.replace(R.id.fragment_journeydetails, fragment)
                .runOnCommit(() -> transitioning = false)
                .commit();
        // With animation, map and list actions stay blocked until the transaction has run.
        transitioning = animate;
        // Any BasicMapScreen counts as the map, so menu visibility follows the type of the new
        // child.
        mapShown = fragment instanceof BasicMapScreen;
        updateMenuVisibility();
    }

    /**
     * Host handed to the list controller; it only exposes this screen.
     */
    public class EmptyCallback implements JourneyDetailsFragment.Host {
        public final JourneyDetailsScreen screen = JourneyDetailsScreen.this;
    }
}
