/*
 * Builds and keeps up to date the flyout shown for a selected live map journey. It has a header
 * with signet, direction text, product icon and message hint, an optional stop panel for the
 * previous and next stop, and a button bar. The constructor inflates the three views and fills
 * them, and the flyout reads them back through the getters. Route display and follow mode depend
 * on the map screen's live map configuration and the follow controller. A journey route is loaded
 * asynchronously and drawn when the result arrives.
 */
package app.map.flyout;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import app.binding.PageFragment;
import app.config.AppConfig;
import app.config.MainScreenHost;
import app.data.DepartureInfo;
import app.data.Identity;
import app.data.Trip;
import app.journey.HciJourneyId;
import app.listener2.ResultListener;
import app.request.RequestResult;
import app.http.DefaultTaskFactory;
import app.hci.request.JourneyDetailsTask;
import app.map.LiveMapMarker;
import app.map.livemap.LiveMapIconFactory;
import app.map.livemap.MapFollowController;
import app.map.overlay2.AbstractMarkerLayer;
import app.ui.screens.JourneyDetailsScreen;
import app.util.AppUtils;
import app.common.AppState;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.maps.pojo.LiveMapProduct;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.view.ProductSignetView;
import de.talnolor.ui.view.StopTimeView;

public class TrainFlyout extends FlyoutProvider {

    public MainScreenHost mapContext;
    public BasicMapScreen mapScreen;
    /**
     * Supplies the journey shown in every part of the flyout, read through its source.
     */
    public LiveMapMarker journeyHolder;
    public final MapFollowController followController;
    /**
     * Set on close from the follow controller's reset result. It decides whether the next map load
     * centres on the journey right away or at the product's minimum zoom.
     */
    public boolean pursuing;

    @Override
    public Fragment getFragment() {
        return null;
    }

    /**
     * Product minimum zoom level, used when showing the journey without following. It stays 0 when
     * no product is found.
     */
    public int minZoom;

    public View headerView;

    public View contentView;

    public View buttonBarView;

    public AbstractMarkerLayer routeOverlay;

    public LiveMapIconFactory.IconResult productIcon;

    /**
     * True only when the product asks for the hint and the journey has at least one message. The
     * header uses it to show or hide the message icon.
     */
    public boolean hasHimHint;

    /**
     * Set while a route request is running, so updateButtons doesn't start a second one.
     */
    public boolean routeLoading;

    /**
     * Set by updateStopTimes only when both departure and arrival data exist. It keeps its last
     * value when stations are hidden, because that method then returns early.
     */
    public boolean hasBothStops = false;

    @Override
    public boolean hasContent() {
        return hasBothStops;
    }

    @Override
    public View getHeaderView() {
        return headerView;
    }

    @Override
    public View getContentView() {
        // The stop panel is offered only when the live map config enables station info.
        return shouldShowStations() ? contentView : null;
    }

    @Override
    public View getFooterView() {
        return buttonBarView;
    }

    @Override
    public TalnolorDataTypes.FlyoutType getFlyoutType() {
        return TalnolorDataTypes.FlyoutType.JOURNEY;
    }

    public TrainFlyout(MainScreenHost mapContext, LiveMapMarker journeyHolder, BasicMapScreen mapScreen, LiveMapIconFactory iconFactory, MapFollowController followController) {
        super(mapContext.getContext());
        this.mapContext = mapContext;
        this.journeyHolder = journeyHolder;
        this.mapScreen = mapScreen;
        this.followController = followController;

        // A missing product leaves icon, hint and minimum zoom at their defaults.
        LiveMapProduct product = iconFactory.getProduct(journeyHolder.getSource());

        if (product != null) {
            this.productIcon = iconFactory.createIcon(product, journeyHolder.getSource(), false, false);
            this.hasHimHint = product.getDrawHimHint() && journeyHolder.getSource().getMessageCount() > 0;
            this.minZoom = product.getMinZoomlevel();
        }

        // All three views must exist before the update calls below, since those look up child
        // views in them.
        buttonBarView = View.inflate(context, R.layout.haf_flyout_train_buttonbar, null);

        headerView = View.inflate(context, R.layout.haf_flyout_train_header, null);

        contentView = View.inflate(context, R.layout.haf_flyout_train_content, null);

        updateHeader();
        updateButtons();
        updateStopTimes();

    }

    @Override
    public void onDismissed() {
        mapScreen.mapController.selectedId = journeyHolder.source.getIdentity().getKey();
        updateStopTimes();
    }

    @Override
    public void bindLifecycle(LifecycleOwner owner) {
        // Following is deferred until the map has loaded, so the camera moves only on a ready map.
        mapScreen.mapController.selectedId = journeyHolder.source.getIdentity().getKey();
        mapScreen.mapComponent.runWhenMapIsLoaded(this::followJourney);
    }

    @Override
    public void onClosed(boolean silent) {
        // Clears the selection, removes any drawn route and then hands the journey to the follow
        // controller for a deferred show.
        super.onClosed(silent);
        mapScreen.mapController.selectionMode = false;
        mapScreen.mapController.clearSelection();
        if (routeOverlay != null) {
            mapScreen.removeLayer(routeOverlay);
        }
        // The FollowToggleClick handler treats a true result from reset as follow mode having been
        // on, and here that result is kept for the next followJourney.
        pursuing = followController.reset();
        followController.showLocationDeferred(journeyHolder.source);
    }

    private void followJourney() {
        if (pursuing) {
            followController.showLocationNow(journeyHolder.source);
        } else {
            followController.showLocationAtZoom(journeyHolder.source, minZoom);
        }
    }

    /**
     * Wires the button bar and syncs the route overlay with the auto show setting. It is called
     * from the constructor, so the route request starts as soon as the flyout is created.
     */
    public final void updateButtons() {
        View moreButton = buttonBarView.findViewById(R.id.image_map_flyout_train_more);
        if (moreButton != null) {
            moreButton.setOnClickListener(new RouteDetailsClick());
        }
        // The route details button stays visible unless a live map config exists and asks to hide
        // it. A missing config counts as visible.
        boolean hasRouteDetailsButton = mapScreen.mapConfiguration == null || mapScreen.mapConfiguration.getLiveMap() == null || !mapScreen.mapConfiguration.getLiveMap().getHideRouteDetailsButton();
        ViewUtilsKt.setVisibleOrGoneCompat(moreButton, hasRouteDetailsButton);

        View followButton = buttonBarView.findViewById(R.id.button_map_flyout_livemap_train_position);
        if (followButton != null) {
            // The follow button is shown only when the controller supports 3D train following, and
            // otherwise removed from the layout.
            if (followController.followTrain3D) {
                followButton.setOnClickListener(new FollowToggleClick());
            } else {
                followButton.setVisibility(View.GONE);
            }
        }

        // Three cases are covered. With no overlay and no pending request, a route is requested
        // when auto show is on. An existing overlay is removed when auto show is off. Otherwise
        // the existing overlay is added again and the returned layer is kept.
        if (routeOverlay == null && !routeLoading && shouldAutoShowRoute()) {
            DefaultTaskFactory taskFactory = DefaultTaskFactory.getInstance(context);
            Identity identity = journeyHolder.source.getIdentity();
            RouteLoadListener listener = new RouteLoadListener();
            // Only HCI journey ids can be loaded. For other identities no task runs and
            // routeLoading stays false.
            JourneyDetailsTask task = identity instanceof HciJourneyId ? new JourneyDetailsTask(taskFactory.context, identity, listener) : null;
            if (task != null) {
                task.execute();
                // The flag is set after execute, so a result that arrives first can find
                // routeLoading still false.
                routeLoading = true;
            }
        } else if (routeOverlay != null && !shouldAutoShowRoute()) {
            mapScreen.removeLayer(routeOverlay);
        } else if (routeOverlay != null) {
            routeOverlay = mapScreen.addLayer(routeOverlay);
        }
    }

    public final boolean shouldShowStations() {
        return mapScreen.mapConfiguration != null && mapScreen.mapConfiguration.getLiveMap() != null && mapScreen.mapConfiguration.getLiveMap().getStationInfos();
    }

    public final boolean shouldAutoShowRoute() {
        return mapScreen.mapConfiguration != null && mapScreen.mapConfiguration.getLiveMap() != null && mapScreen.mapConfiguration.getLiveMap().getAutoShowRoute();
    }

    /**
     * Fills the stop panel from the journey's departure stop, shown as the previous stop, and its
     * arrival stop, shown as the next stop. Lines and divider are hidden for whichever side is
     * null.
     */
    public final void updateStopTimes() {
        if (!shouldShowStations()) {
            return;
        }
        DepartureInfo departureInfo = journeyHolder.source.getDeparture();
        DepartureInfo arrivalInfo = journeyHolder.source.getArrival();

        ViewUtilsKt.setVisibleOrGoneCompat(contentView.findViewById(R.id.view_train_flyout_prev_stop_line), departureInfo != null);
        ViewUtilsKt.setVisibleOrGoneCompat(contentView.findViewById(R.id.view_train_flyout_next_stop_line), arrivalInfo != null);
        ViewUtilsKt.setVisibleOrGoneCompat(contentView.findViewById(R.id.view_train_flyout_divider_line), departureInfo != null && arrivalInfo != null);

        this.hasBothStops = departureInfo != null && arrivalInfo != null;

        if (departureInfo != null) {
            TextView timeView, nameView;
            boolean hasDeparture;
            String stopName;

            nameView = contentView.findViewById(R.id.textview_train_flyout_prev_stop_name);
            stopName = departureInfo.getLocation().getName();

            if (nameView != null) {
                nameView.setText(stopName);
            }
            // A departure time counts as present when it isn't hidden and either the planned or
            // the realtime value is zero or more. Negative values mean no time.
            hasDeparture = !departureInfo.isDepartureHidden() && (departureInfo.getDepartureTime() >= 0 || departureInfo.getDepartureRealtime() >= 0);

            timeView = contentView.findViewById(R.id.textview_train_flyout_prev_stop_dep);
            ViewUtilsKt.setVisibleOrGoneCompat(timeView, hasDeparture);

            StopTimeView depTimeView = contentView.findViewById(R.id.textview_train_flyout_prev_stop_time);

            ViewUtilsKt.setVisibleOrGoneCompat(depTimeView, hasDeparture);

            if (depTimeView != null && hasDeparture) {
                depTimeView.setStop(departureInfo, true);
            }

            if (nameView != null && timeView != null && depTimeView != null) {
                // The content description joins the stop name with the shown time text, and is set
                // only when all three views exist.
                nameView.setContentDescription(context.getResources().getString(R.string.haf_descr_map_flyout_previous_stop, nameView.getText(), depTimeView.getText()));
            }
        }
        if (arrivalInfo != null) {
            TextView timeView, nameView;
            boolean hasArrival, hasDeparture;
            String stopName;

            nameView = contentView.findViewById(R.id.textview_train_flyout_next_stop_name);
            stopName = arrivalInfo.getLocation().getName();

            if (nameView != null) {
                nameView.setText(stopName);
            }
            // Uses the same rule for the next stop's arrival, with arrival time fields.
            hasArrival = !arrivalInfo.isArrivalHidden() && (arrivalInfo.getArrivalTime() >= 0 || arrivalInfo.getArrivalRealtime() >= 0);

            timeView = contentView.findViewById(R.id.textview_train_flyout_next_stop_arr);
            ViewUtilsKt.setVisibleOrGoneCompat(timeView, hasArrival);

            StopTimeView arrTimeView = contentView.findViewById(R.id.textview_train_flyout_next_stop_arr_time);

            ViewUtilsKt.setVisibleOrGoneCompat(arrTimeView, hasArrival);

            if (arrTimeView != null) {
                // The arrival time view gets its data even when it is hidden.
                arrTimeView.setStop(arrivalInfo, false);
            }

            // The next stop can show a departure as well. Its time is hidden when the config asks
            // to show only one time and arrival and departure match.
            hasDeparture = !arrivalInfo.isDepartureHidden() && (arrivalInfo.getDepartureTime() >= 0 || arrivalInfo.getDepartureRealtime() >= 0);
            if (hasDeparture && hasArrival && MainConfig.instance.store.getBoolean("STOP_DISPLAY_ONLY_ONE_TIME_IF_THE_SAME", false)) {
                // The times count as the same only if planned and realtime values match and both
                // planned times give the same quotient when divided by 2400. For example, 1200 and
                // 1200 match, since both quotients are 0.
                if (arrivalInfo.getArrivalTime() == arrivalInfo.getDepartureTime()
                        && arrivalInfo.getArrivalRealtime() == arrivalInfo.getDepartureRealtime()
                        && arrivalInfo.getArrivalTime() / 2400 == arrivalInfo.getDepartureTime() / 2400) {
                    hasDeparture = false;
                }
            }

            TextView depView = contentView.findViewById(R.id.textview_train_flyout_next_stop_dep);
            ViewUtilsKt.setVisibleOrGoneCompat(depView, hasDeparture);

            StopTimeView depTimeView = contentView.findViewById(R.id.textview_train_flyout_next_stop_dep_time);

            ViewUtilsKt.setVisibleOrGoneCompat(depTimeView, hasDeparture);

            if (depTimeView != null) {
                depTimeView.setStop(arrivalInfo, true);
            }

            if (nameView != null && timeView != null && arrTimeView != null) {
                nameView.setContentDescription(context.getResources().getString(R.string.haf_descr_map_flyout_next_stop, nameView.getText(), arrTimeView.getText()));
            }
        }
    }

    /**
     * Fills the header with the product signet, direction text, icon and message hint. It runs
     * once, from the constructor.
     */
    public final void updateHeader() {
        ProductSignetView signetView = headerView.findViewById(R.id.view_map_flyout_train_signet);
        if (signetView != null && journeyHolder != null) {
            signetView.setProductAndVisibility(journeyHolder.source);
        }

        TextView lineView = headerView.findViewById(R.id.text_map_flyout_train_name);

        // The header is single line by default. The config can allow up to two lines.
        if (lineView != null && !AppConfig.instance.store.getBoolean("FLYOUT_HEADER_SINGLELINE", true)) {
            lineView.setSingleLine(false);
            lineView.setMaxLines(2);
        }

        if (lineView != null) {
            lineView.setText(AppUtils.getDirectionText(context, journeyHolder.source, true));
            lineView.setContentDescription(context.getResources().getString(R.string.haf_descr_map_livemap_flyout_journey, journeyHolder.source.getName(), journeyHolder.source.getDestination()));
        }

        // The direction line is hidden when the journey has no destination, even though its text
        // was set above.
        ViewUtilsKt.setVisibleOrGoneCompat(lineView, !TextUtils.isEmpty(journeyHolder.source.getDestination()));

        ImageView icon = headerView.findViewById(R.id.image_map_flyout_train_icon);

        // Icon sources are tried in this order: resource id, then bitmap, then drawable. The first
        // one present wins.
        if (icon != null && productIcon != null) {
            if (productIcon.resourceId != 0) {
                icon.setImageResource(productIcon.resourceId);
            } else if (productIcon.bitmap != null) {
                icon.setImageBitmap(productIcon.bitmap);
            } else if (productIcon.drawable != null) {
                icon.setImageDrawable(productIcon.drawable);
            }
        }

        View himView = headerView.findViewById(R.id.image_map_flyout_train_him);

        if (himView != null) {
            himView.setVisibility(hasHimHint ? View.VISIBLE : View.GONE);
            // Tapping the message hint opens the same journey details as the more button.
            himView.setOnClickListener(new RouteDetailsClick());
        }

    }

    /**
     * Sets the loading flag for the route listener and returns the value passed in.
     */
    public static boolean setRouteLoading(TrainFlyout trainFlyout, boolean b) {
        trainFlyout.routeLoading = b;
        return b;
    }

    /**
     * Opens journey details for this journey, with the current screen as the one to return to.
     */
    public class RouteDetailsClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            PageFragment history = mapContext.getNavigation().getCurrentScreen(false);
            // Before the app state is initialized the current screen is ignored, and the map
            // screen becomes the return target.
            if (!AppState.initialized) {
                history = null;
            }
            if (history == null) {
                history = mapScreen;
            }
            JourneyDetailsScreen screen = new JourneyDetailsScreen(mapContext, history, journeyHolder.source, null);
            mapContext.getNavigation().navigate(screen, history, 7);
            Webbug.trackEvent("mapflyout-routedetails-pressed");
        }

    }

    public class FollowToggleClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Toggles follow mode. When reset reports following was on, the journey is shown at
            // the minimum zoom and the button is deselected. Otherwise the map follows the journey
            // right away and the button is selected.
            if (followController.reset()) {
                followController.showLocationAtZoom(journeyHolder.source, minZoom);
                Webbug.trackEvent("mapflyout-followmode-disabled");
                mapScreen.showHint(R.string.haf_descr_map_pursuit_off);
                v.setSelected(false);
            } else {
                followController.showLocationNow(journeyHolder.source);
                mapScreen.showHint(R.string.haf_descr_map_pursuit_on);
                v.setSelected(true);
                Webbug.trackEvent("mapflyout-followmode-enabled");
            }
        }
    }

    /**
     * Receives the route request result and ends the loading state in both the failure and the
     * journey paths.
     */
    public class RouteLoadListener implements ResultListener {

        @Override
        public void onRequest(RequestResult returnCode) {
            setRouteLoading(TrainFlyout.this, false);
        }

        @Override
        public void onJourney(Trip trip) {
            // The route is drawn only if the request is still marked as loading and auto show is
            // still on. A request that finishes after the flag was cleared draws nothing.
            if (routeLoading && shouldAutoShowRoute()) {
                routeOverlay = mapScreen.showJourneyRoute(trip, true);
            }
            setRouteLoading(TrainFlyout.this, false);
        }
    }
}
