/*
 * A map screen whose map content is a NavigationCardView tied to a navigation manager. With
 * registerAlarmManager set, a ServiceBindingLifecycleObserver delivers a manager to addChild once
 * the screen is attached. Otherwise a given connection is shown and the card expands at the next
 * resume. addChild wires only the first manager into the card. The details action either reuses
 * the page or opens a new ConnectionDetailScreen, and MapListener redraws the card's connection
 * when a marker layer is removed.
 */
package app.navigation.screen;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.MenuItemModel;
import app.binding.PageFragment;
import app.config.MainScreenHost;
import app.request.options.OptionsProvider;
import app.connection.view.ConnectionDetailScreen;
import app.data.Connection;
import app.data.ConnectionPart;
import app.data.TrainPart;
import app.connection.request.JourneyRequest;
import app.map.MapViewListener;
import app.map.overlay2.AbstractMarkerLayer;
import app.navigation.AlarmNavigationManager;
import app.navigation.base.NavigationManager;
import app.push.abo.NullConnectionSet;

import de.talnolor.android.R;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.maps.view.BasicMapFooterView;
import de.talnolor.maps.view.BasicMapHeaderView;
import de.talnolor.navigation.ServiceBindingLifecycleObserver;

public class NavigationMapScreen extends BasicMapScreen {

    public final PageFragment connection;
    public MenuItemModel detailsButton;

    public NavigationMapScreen(MainScreenHost context, PageFragment page) {
        // Binds a navigation manager and shows no initial connection.
        this(context, page, null, true);
    }

    public NavigationMapScreen(String tag, MainScreenHost context, PageFragment page, NavigationCardView view,
                               BasicMapHeaderView headerView, BasicMapFooterView footerView) {
        super(null, context, page, view, null, null, false);
        connection = page;
        setMenuPending();
        setBackActionToChild(connection);
        // The details action starts hidden; onStart shows it only for a screen without a parent
        // page.
        detailsButton = addAction(R.string.haf_navigation_action_details,
                R.drawable.haf_action_connection,
                0,
                this::openDetails)
                .setVisible(false);
    }

    public NavigationMapScreen(final MainScreenHost requestContext, PageFragment connection, Connection connectionOpts,
                               boolean registerAlarmManager) {
        this(null, requestContext, connection, new NavigationCardView(requestContext.getContext()), null, null);

        this.setTitle3(getContext().getString(R.string.haf_details_navigate));

        // If registerAlarmManager is false and connectionOpts is null, nothing is shown and no
        // manager is bound.
        if (registerAlarmManager) {
            // bind the navigation manager at the next attach
            runWhenAttached(this::registerNavigationManager);
        } else {
            // otherwise, show connection at the beginning
            if (connectionOpts != null) {
                ((NavigationCardView) mapContent).showConnection(connectionOpts);
                // Enable navigation at next onResume
                postWhenResumed(this::enableNavigation);
            }
        }
    }

    @Override
    public BasicMapScreen.MapDataListener createMapDataListener(ConnectionPart part) {
        // The map data listener is given the part only when it is a TrainPart, and null otherwise.
        BasicMapScreen.MapDataListener mapListener = new BasicMapScreen.MapDataListener(part instanceof TrainPart ? part : null);
        mapListener.listener = new MapListener();
        return mapListener;
    }

    @Override
    public boolean isMapHeaderEnabled() {
        return false;
    }

    private void registerNavigationManager() {
        // addChild is the callback that receives the NavigationManager from the observer.
        getLifecycle().addObserver(
                new ServiceBindingLifecycleObserver(getContext(), this::addChild));
    }

    private void enableNavigation() {
        ((NavigationCardView) mapContent).setExpanded(true);
    }

    private void addChild(final NavigationManager navigationManager) {
        NavigationCardView cardView = (NavigationCardView) mapContent;
        // the card is bound to the first navigation manager only
        if (cardView.navigationManager == null) {
            cardView.navigationManager = navigationManager;
            cardView.navigationScreen = this;
            cardView.actionButton.setOnClickListener(cardView.new ActionClickListener(navigationManager));
            NavigationCardView.NavigationObserver observer = cardView.new NavigationObserver(navigationManager);
            cardView.navigationObserver = observer;
            observer.source.register(observer);
            cardView.updateContent();
            // When the card is not attached, the listener, connection and request are not set
            // here.
            if (cardView.attached) {
                navigationManager.addListener(cardView.navigationObserver);
                cardView.connection = navigationManager.route;
                cardView.request = navigationManager.settings;
            }
            cardView.setExpanded(false);
            BasicMapScreen mapScreen = cardView.mapScreen;
            if (mapScreen != null) {
                AbstractMarkerLayer markerLayer = cardView.markerLayer;
                if (markerLayer != null) {
                    mapScreen.addMarkerLayer(markerLayer);
                }
            }
            cardView.refreshLayout();
            cardView.refreshButtons();
            // An AlarmNavigationManager opens the page for its sectionIndex; any other manager
            // opens page 0.
            cardView.setCurrentPage(navigationManager instanceof AlarmNavigationManager
                    ? cardView.sectionAdapter.getPosition(((AlarmNavigationManager) navigationManager).sectionIndex)
                    : 0);
        }
    }

    public final void openDetails() {
        if (mapContent instanceof NavigationCardView) {
            // Disabling the button stops repeated taps during navigation; onStart enables it
            // again.
            this.detailsButton.setEnabled(false);
            Connection connection = ((NavigationCardView) mapContent).connection;
            JourneyRequest journeyRequest = ((NavigationCardView) mapContent).request;
            // The hosting page is reused when it provides options equal to the card's connection.
            // Otherwise a new detail screen is built from the card's connection and request.
            PageFragment fragment = this.connection instanceof OptionsProvider && ((OptionsProvider) this.connection).getOptions().equals(connection)
                    ? this.connection
                    : new ConnectionDetailScreen(talnolorContext, this.connection, connection, new NullConnectionSet(connection, journeyRequest), null, false, null);
            getScreenNavigation().navigate(fragment, this, 9);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup.LayoutParams layoutParams = mapContent.getLayoutParams();

        // The instanceof test already excludes null.
        if (layoutParams != null && layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, 0);
        }

        mapContent.setTag(null);

        final Resources resources = getContext().getResources();
        // The bottom padding is the sum of the collapsed card height and the indicator height
        // dimensions.
        setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.haf_navigate_card_collapsed_height_default) + resources
                .getDimensionPixelSize(R.dimen.haf_navigate_card_indicator_height));

        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();

        detailsButton.setEnabled(true);
        if (parentPage == null && mapContent instanceof NavigationCardView) {
            detailsButton.setVisible(true);
        }
    }

    /**
     * Only removeListener acts; postAction and addListener do nothing.
     */
    public class MapListener implements MapViewListener {

        @Override
        public void removeListener(AbstractMarkerLayer layer) {
            NavigationCardView cardView = (NavigationCardView) mapContent;
            // Casting null succeeds, so this check covers a map content that has not been set.
            if (cardView != null) {
                Connection connection = cardView.connection;
                if (connection != null) {
                    cardView.showConnection(connection);
                }
            }
        }

        @Override
        public void postAction(int delay, Runnable runnable) {

        }

        @Override
        public void addListener(AbstractMarkerLayer layer) {

        }

    }

}
