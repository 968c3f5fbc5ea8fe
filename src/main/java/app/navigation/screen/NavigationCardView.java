package app.navigation.screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import app.connection.request.JourneyRequest;
import app.data.Connection;
import app.hci.HciUtils;
import app.livemap.controller.MapModeController;
import app.map.overlay2.AbstractMarkerLayer;
import app.map.overlay2.MapSettings;
import app.navigation.AlarmNavigationManager;
import app.navigation.DialogCallback;
import app.navigation.base.NavigationEvent;
import app.navigation.base.NavigationListener;
import app.navigation.base.NavigationManager;
import app.navigation.journey.JourneyCard;
import app.navigation.journey.JourneyCardViewHolder;
import app.navigation.journey.NavigateSectionCard;
import app.navigation.journey.NavigateWalkCard;
import app.navigation.journey.NavigationCards;
import app.navigation.journey.NavigationProgress;
import app.navigation.journey.SectionCard;

import de.talnolor.android.R;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.maps.view.BasicMapContent;
import de.talnolor.slidinguppanel.SlidingUpPanelLayout;
import de.talnolor.ui.view.CirclePageIndicator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The navigation's cards over the map of a NavigationMapScreen: a sliding panel with a pager of
 * one card a section of the connection, the connection's route on the map, and the button that
 * starts or stops the navigation of the bound navigation manager. Its cards follow the manager's
 * progress while the card is attached.
 */
public class NavigationCardView extends BasicMapContent {

    public NavigationManager navigationManager;
    public NavigationMapScreen navigationScreen;
    public Button actionButton;
    public NavigationObserver navigationObserver;
    /** Whether a map screen has attached this card (and not yet removed it from its window). */
    public boolean attached;
    public Connection connection;
    public JourneyRequest request;
    public BasicMapScreen mapScreen;
    public AbstractMarkerLayer markerLayer;
    public SectionAdapter sectionAdapter;
    public final SlidingUpPanelLayout panel;
    public final ViewPager pager;
    public final CirclePageIndicator indicator;
    /** Where the navigation stands, as the cards' texts and colours read it. */
    public final MutableLiveData<NavigationProgress> progress = new MutableLiveData<>();
    /** The observers registered with this card, taken off their managers when the card leaves its window. */
    public final List<NavigationObserver> observers = new ArrayList<>();

    public NavigationCardView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.haf_view_navigation_card, this, true);
        panel = findViewById(R.id.navigation_card_panel);
        pager = findViewById(R.id.navigation_card_pager);
        indicator = findViewById(R.id.navigation_card_indicator);
        actionButton = findViewById(R.id.button_navigation_action);
        panel.setPanelHeight(getResources().getDimensionPixelSize(R.dimen.haf_navigate_card_collapsed_height_default)
                + getResources().getDimensionPixelSize(R.dimen.haf_navigate_card_indicator_height));
        progress.setValue(new NavigationProgress(false, -1, 0));
        refreshButtons();
    }

    /**
     * The map screen shows the card: a bound manager's route and request become the card's, and
     * the card follows the manager again.
     */
    @Override
    public void attach(BasicMapScreen basicMapScreen, MapModeController mapModeController, MapSettings mapSettings) {
        mapScreen = basicMapScreen;
        attached = true;
        if (navigationManager != null) {
            navigationManager.addListener(navigationObserver);
            connection = navigationManager.route;
            request = navigationManager.settings;
        }
        updateContent();
        refreshLayout();
        refreshButtons();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        for (NavigationObserver observer : observers) {
            observer.navigationManager.removeListener(observer);
        }
    }

    public void register(NavigationObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @Override
    public int getButtonsOffset() {
        return panel.getPanelHeight();
    }

    @Override
    public RelativeLayout getMapView() {
        return this;
    }

    /** Shows the connection's cards and route; the one already shown stays as it is. */
    public void showConnection(Connection connection) {
        this.connection = connection;
        refreshLayout();
    }

    /** Opens the panel over the map, or leaves only the indicator and the button. */
    public void setExpanded(boolean expanded) {
        panel.setPanelState(expanded ? SlidingUpPanelLayout.PanelState.EXPANDED : SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    /** Takes the manager's progress into the cards, and turns the pager to the current section. */
    public void updateContent() {
        AlarmNavigationManager manager = (AlarmNavigationManager) navigationManager;
        boolean active = manager != null && manager.started;
        progress.setValue(active ? new NavigationProgress(true, manager.sectionIndex, manager.sectionStep)
                : new NavigationProgress(false, -1, 0));
        if (active && sectionAdapter != null && manager.route == sectionAdapter.cards.getConnection()) {
            setCurrentPage(sectionAdapter.getPosition(manager.sectionIndex));
        }
    }

    /** Builds the cards and the route layer of the card's connection when they show another one. */
    public void refreshLayout() {
        if (mapScreen == null || connection == null
                || (sectionAdapter != null && sectionAdapter.cards.getConnection() == connection)) {
            return;
        }
        mapScreen.removeLayer(markerLayer);
        markerLayer = mapScreen.createLayer(connection, mapScreen.createMapDataListener(null));
        mapScreen.showOverlay(markerLayer);
        sectionAdapter = new SectionAdapter(mapScreen.getChildFragmentManager(),
                new NavigationCards(getContext(), connection, progress));
        pager.setAdapter(sectionAdapter);
        indicator.setViewPager(pager);
    }

    /** The button starts a navigation, or stops the running one; it shows once a manager is bound. */
    public void refreshButtons() {
        boolean started = navigationManager != null && navigationManager.started;
        actionButton.setText(started ? R.string.haf_navigation_stop : R.string.haf_navigation_start);
        actionButton.setVisibility(navigationManager != null && connection != null ? VISIBLE : GONE);
    }

    public void setCurrentPage(int position) {
        if (sectionAdapter != null && position >= 0 && position < sectionAdapter.getCount()) {
            pager.setCurrentItem(position);
        }
    }

    /**
     * One page a card of the connection that has a view: a journey's card, and a walk's or
     * change's card.
     */
    public class SectionAdapter extends FragmentStatePagerAdapter {
        public final NavigationCards cards;
        public final List<SectionCard> pages = new ArrayList<>();

        public SectionAdapter(FragmentManager fragmentManager, NavigationCards cards) {
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.cards = cards;
            for (SectionCard card : cards.getCards()) {
                if (card instanceof JourneyCard || card instanceof NavigateSectionCard) {
                    pages.add(card);
                }
            }
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            SectionCard card = pages.get(position);
            return card instanceof JourneyCard ? new JourneyCardViewHolder((JourneyCard) card)
                    : new NavigateWalkCard((NavigateSectionCard) card, new WeakReference<>(mapScreen));
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        /** The page of the card that shows the section, or the first page. */
        public int getPosition(int sectionIndex) {
            for (int i = 0; i < pages.size(); i++) {
                if (pages.get(i).getDisplayIndex() <= sectionIndex && sectionIndex <= pages.get(i).getSectionIndex()) {
                    return i;
                }
            }
            return 0;
        }
    }

    /** Starts the navigation of the card's connection, or asks whether to stop the running one. */
    public class ActionClickListener implements View.OnClickListener {
        public final NavigationManager navigationManager;

        public ActionClickListener(NavigationManager navigationManager) {
            this.navigationManager = navigationManager;
        }

        @Override
        public void onClick(View view) {
            if (navigationManager.started) {
                HciUtils.showStopNavigationDialog(getContext(), false, new DialogCallback() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                        navigationManager.stopNavigation(true);
                    }
                });
            } else if (connection != null && connection != navigationManager.route) {
                // a stopped navigation dropped its route: the card's connection is navigated anew
                navigationManager.updateRoute(connection, request, navigationScreen.talnolorContext.getActivityHost());
            } else if (navigationManager.ready) {
                navigationManager.startNavigation(navigationScreen.talnolorContext.getActivityHost());
            }
        }
    }

    /** Follows a navigation manager: its progress turns the cards, its start and stop the button. */
    public class NavigationObserver implements NavigationListener {
        public final NavigationManager navigationManager;
        public final NavigationCardView source = NavigationCardView.this;

        public NavigationObserver(NavigationManager navigationManager) {
            this.navigationManager = navigationManager;
        }

        @Override
        public void onProgress(int sectionIndex, int sectionStep) {
            updateContent();
        }

        @Override
        public boolean onEvent(NavigationEvent event) {
            // an updated route is shown; a stopped navigation's card keeps its connection to start again
            if (attached && navigationManager.route != null) {
                showConnection(navigationManager.route);
            }
            updateContent();
            refreshButtons();
            return false;
        }
    }
}
