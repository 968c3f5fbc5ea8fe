/*
 * Supplies the pages of two home screen pagers. HomePagerAdapter serves FavoriteConnectionFragment
 * instances that callers put into its public pages list, and it reports every item as changed so
 * that a data change rebuilds all pages. Its static measurePageHeight estimates a favorite card's
 * height by measuring an inflated, stub-filled page off screen. HomeModulePagerAdapter turns a
 * list of HomeModule entries into module views by the ordinal of their ModuleType and wires each
 * view to the host screen and the request fragment. It later forwards a fragment manager and
 * location results to the views that implement the matching callback interfaces.
 */
package app.home.modules;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.config.MainScreenHost;
import app.stub.StubRegistry;
import home.modules.HomeModule;
import app.home.screen.FavoriteConnectionFragment;
import app.util2.AppUtils;

import de.talnolor.android.R;
import de.talnolor.ui.view.ConnectionOverviewHeaderView;
import de.talnolor.ui.view.ConnectionView;

import java.util.ArrayList;
import java.util.List;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import app.config.ConfigStore;
import app.rss.sync.RssFeed;
import app.connection.details.ViewProvider;
import app.home.module.FavoriteConnectionsRefresher;
import app.home.module.RalneVikClickListener;
import app.home.module.RssUpdater;
import app.home.screen.HomeScreenFragment;
import app.location2.geocoding.LocationGeocoder;
import app.ralnevik.edit2.ItemEditListener;
import app.search.select.RalneVikListener;
import app.favorite.LocationHistory;
import app.home.module.ConnectionLookupCallback;
import app.home.module.ModuleFragmentCallback;
import app.location2.LocationFix;
import app.ui.TabDefinition;
import app.core.utils.LayoutUtils;
import de.talnolor.app.MainConfig;
import de.talnolor.app.menu.MainNavigationHandler;
import de.talnolor.home.view.HomeModuleActiveConnectionView;
import de.talnolor.home.view.HomeModuleCaptionView;
import de.talnolor.home.view.HomeModuleConnectionRequestView;
import de.talnolor.home.view.HomeModuleCustomerLinkView;
import de.talnolor.home.view.HomeModuleEosTicketsView;
import de.talnolor.home.view.HomeModuleFavoriteConnectionsView;
import de.talnolor.home.view.HomeModuleMapView;
import de.talnolor.home.view.HomeModuleNearbyDeparturesView;
import de.talnolor.home.view.HomeModuleNearbyPoiView;
import de.talnolor.home.view.HomeModulePlannedConnectionsView;
import de.talnolor.home.view.HomeModuleRssTabsView;
import de.talnolor.home.view.HomeModuleRssView;
import de.talnolor.home.view.HomeModuleShortcutsView;
import de.talnolor.home.view.HomeModuleSimpleSearchView;
import de.talnolor.home.view.HomeModuleTabsView;
import de.talnolor.home.view.HomeModuleTakeMeResultView;
import de.talnolor.home.view.HomeModuleTakeMeView;
import de.talnolor.home.view.HomeModuleTicketLinkListView;
import de.talnolor.home.view.HomeModuleView;
import de.talnolor.ui.ralnevik.view.RalneVikResultView;

/**
 * Holds its fragments itself rather than creating them on demand, so getItem and getCount only
 * reflect whatever callers have placed into pages.
 */
public class HomePagerAdapter extends FragmentStatePagerAdapter {
    public final FragmentManager fragmentManager;
    public MainScreenHost fragmentHost;
    public List<FavoriteConnectionFragment> pages = new ArrayList<>();
    public boolean showCompactHeader;
    /**
     * Kept as given at construction; the favorite connections module passes a
     * FavoriteConnectionsRefresher bound to its view here.
     */
    public HomeModule.ModuleCallback callback;

    /**
     * The pages list starts empty, so getCount is 0 until a caller fills pages and notifies the
     * pager.
     */
    public HomePagerAdapter(final MainScreenHost fragmentHost, final FragmentManager fragmentManager, HomeModule.ModuleCallback callback) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.fragmentHost = fragmentHost;
        this.callback = callback;
        // Right-to-left layouts get the pages in reverse order (FavoriteLoader reads it).
        showCompactHeader = AppUtils.isRtl(fragmentHost.getContext());
    }

    /**
     * Calculate the probable height of the favorite card
     *
     * @param context       context to be used for the layout inflater
     * @param widthMeasured Width available for the card
     * @return the estimated height of the favorite card
     */
    public static int measurePageHeight(Context context, int widthMeasured) {
        // Inflated with a null parent, so the page is never attached; it exists only to be
        // measured.
        LinearLayout page = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.haf_fragment_favorite_connection_page, null);
        int height = 0;
        ConnectionOverviewHeaderView headerView = page.findViewById(R.id.favorite_connection_header);
        if (headerView != null) {
            // Both specs are UNSPECIFIED, so the header reports its natural height whatever width
            // the card will get.
            headerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += headerView.getMeasuredHeight();
        }
        // The divider dimension is a float added before truncation: a 96 px header plus a 1.5 px
        // divider gives (int) 97.5 = 97. It is added even when the header is missing.
        height = (int) (height + context.getResources().getDimension(R.dimen.haf_divider_height_normal));

        ConnectionView contentView = page.findViewById(R.id.favorite_connection_content);

        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
            // Filling the view with the stub trip, two fixed travel-info lines and no walk info
            // gives a fixed layout to measure, independent of any real connection.
            contentView.setConnection(null, StubRegistry.trip);
            contentView.setTravelInfosFixLinesCount(2);
            contentView.setWalkInfoVisible(false);
            // Measured at exactly the available width, because line wrapping and therefore height
            // depend on it; height stays unconstrained.
            contentView.measure(View.MeasureSpec.makeMeasureSpec(widthMeasured, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += contentView.getMeasuredHeight();
        }

        // Header height plus divider plus content height, where a missing header or content view
        // contributes 0.
        return height;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged treat every current fragment as removed, so
        // after any change of pages all of them are rebuilt from the list.
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager restores no page state from this adapter, and pages
        // always come from the current pages list.
        return null;
    }

    /**
     * Provides prebuilt module views by position for a view-based pager; the views are created
     * once in setModules, not per request.
     */
    public static class HomeModulePagerAdapter extends ViewProvider {
        public List<HomeModuleView> modules;
        public MainScreenHost screen;
        public HomeScreenFragment requestStarter;
        public final HomeScreenFragment host;

        /**
         * screen and requestStarter are assigned before setModules because the module cases read
         * both while building views.
         */
        public HomeModulePagerAdapter(MainScreenHost screen, HomeScreenFragment host, List<HomeModule> list, HomeScreenFragment requestStarter) {
            this.screen = screen;
            this.requestStarter = requestStarter;
            this.host = host;
            setModules(list);
        }

        /**
         * Builds one home module view per configured module, in list order.
         */
        public void setModules(List<HomeModule> list) {
            // A new list on every call drops the previous views; a null list leaves no modules,
            // but refresh still runs.
            modules = new ArrayList<>();
            if (list != null) {
                for (HomeModule module : list) {
                    // Keys on the ordinal of ModuleType, so the case numbers follow the enum's
                    // declaration order (TAKE_ME is 0, MAP 1, up to EOS_TICKETS 19). Reordering or
                    // inserting enum constants would give modules the wrong view.
                    switch (module.owner.ordinal()) {
                        case 0:
                            {
                                HomeModuleTakeMeView view = new HomeModuleTakeMeView(screen.getContext());
                                MainScreenHost currentScreen = screen;
                                view.navigator = currentScreen;
                                // ralneVikView may be null, and the module is then added without item or
                                // edit listeners.
                                if (view.ralneVikView != null) {
                                    // Search starter built from the current screen's context and
                                    // navigation, using the SEARCH history action.
                                    RalneVikListener starter = new RalneVikListener(currentScreen.getContext(), currentScreen.getNavigation(), currentScreen, MainConfig.HistorySelectAction.SEARCH);
                                    // The click listener gets both the module view and the
                                    // starter; the edit listener works on the screen, under the
                                    // tag "homemodule".
                                    view.ralneVikView.setListener(new RalneVikClickListener(view, starter), new ItemEditListener(currentScreen), "homemodule");
                                }
                                view.setCaption(module.title);
                                view.setModuleTrackingName(module.moduleKey);
                                modules.add(view);
                                continue;
                            }
                        case 1:
                            {
                                HomeModuleMapView view = new HomeModuleMapView(screen.getContext());
                                view.screenManager = screen;
                                view.setCaption(module.title);
                                view.setModuleTrackingName(module.moduleKey);
                                modules.add(view);
                                continue;
                            }
                        case 2:
                            {
                                HomeModuleView view = new HomeModuleCustomerLinkView(screen.getContext());
                                view.setCaption(module.title);
                                view.setModuleTrackingName(module.moduleKey);
                                modules.add(view);
                                continue;
                            }
                        case 3:
                            {
                                HomeModuleNearbyDeparturesView view = new HomeModuleNearbyDeparturesView(screen.getContext());
                                // The nearby departures view takes the host screen in its
                                // pagerAdapter field.
                                view.pagerAdapter = screen;
                                view.setCaption(module.title);
                                view.setModuleTrackingName(module.moduleKey);
                                modules.add(view);
                                continue;
                            }
                        case 4:
                            {
                                HomeModuleFavoriteConnectionsView view = new HomeModuleFavoriteConnectionsView(screen.getContext());
                                MainScreenHost currentScreen = screen;
                                view.contentView = currentScreen;
                                // The module gets its own HomePagerAdapter on the activity's
                                // support fragment manager, kept in favoritesAdapter and set as
                                // the view's adapter. getActivity() must be non-null when modules
                                // are built.
                                view.setAdapter(view.favoritesAdapter = new HomePagerAdapter(currentScreen, currentScreen.getActivity().getSupportFragmentManager(), new FavoriteConnectionsRefresher(view)));
                                view.setCaption(module.title);
                                view.setModuleTrackingName(module.moduleKey);
                                modules.add(view);
                                continue;
                            }
                        case 5:
                            {
                                HomeModuleConnectionRequestView view = new HomeModuleConnectionRequestView(screen.getContext());
                                // Connection requests from this module go to the request fragment,
                                // not to the screen.
                                view.requestListener = requestStarter;
                                view.setCaption(module.title);
                                view.setModuleTrackingName(module.moduleKey);
                                modules.add(view);
                                continue;
                            }
                        case 6:
                            {
                                HomeModulePlannedConnectionsView view = new HomeModulePlannedConnectionsView(screen.getContext());
                                MainScreenHost currentScreen = screen;
                                HomeScreenFragment currentStarter = requestStarter;
                                view.host = currentScreen;
                                view.navigator = currentStarter;
                                // view.new binds the ConnectionsPagerAdapter to this particular
                                // view instance.
                                view.setAdapter(view.connectionsAdapter = view.new ConnectionsPagerAdapter());
                                view.setCaption(module.title);
                                view.setModuleTrackingName(module.moduleKey);
                                modules.add(view);
                                continue;
                            }
                        // case 7, the one-field search module, waits with HomeModuleOneFieldSearchView on
                        // left-out.txt (README: its answer has no converter to requests); until it
                        // compiles, that module is skipped like any ordinal without a case:
                        /*
                        case 7:
                            {
                                de.talnolor.home.view.HomeModuleOneFieldSearchView view = new de.talnolor.home.view.HomeModuleOneFieldSearchView(screen.getContext());
                                MainScreenHost currentScreen = screen;
                                view.host = currentScreen;
                                // The activity that hands the voice input's result back.
                                view.activity = currentScreen.getActivityHost();
                                view.setCaption(module.title);
                                view.setModuleTrackingName(module.moduleKey);
                                modules.add(view);
                                continue;
                            }
                        */
                        case 8:
                            {
                                HomeModuleSimpleSearchView view = new HomeModuleSimpleSearchView(screen.getContext());
                                MainScreenHost currentScreen = screen;
                                HomeScreenFragment currentStarter = requestStarter;
                                // The screen serves as navigator and the request fragment as
                                // search config.
                                view.navigator = currentScreen;
                                view.searchConfig = currentStarter;
                                view.setCaption(module.title);
                                view.setModuleTrackingName(module.moduleKey);
                                modules.add(view);
                                continue;
                            }
                        case 9:
                            {
                                HomeModuleTicketLinkListView view = new HomeModuleTicketLinkListView(screen.getContext());
                                view.navigator = screen;
                                view.setCaption(module.title);
                                view.setModuleTrackingName(module.moduleKey);
                                modules.add(view);
                                continue;
                            }
                        case 10:
                            {
                                HomeModuleTakeMeResultView view = new HomeModuleTakeMeResultView(screen.getContext());
                                view.setCaption(module.title);
                                view.setModuleTrackingName(module.moduleKey);
                                // The screen is stored as navigator; the RalneVikPagerAdapter
                                // below is built from that same field.
                                MainScreenHost resultScreen = view.navigator = screen;
                                // The position's reverse geocoding (the origin text).
                                view.locationService = new LocationGeocoder(view.getContext());
                                // initLayout must run first: statusText, view.pager and the
                                // content view below are looked up in the layout it sets up.
                                view.initLayout(R.layout.haf_view_home_module_takeme_results, R.id.home_module_takeme_result_pager,
                                        R.id.home_module_takeme_result_indicator);
                                view.statusText = (TextView) view.findViewById(R.id.home_module_takeme_result_origin);
                                (view.resultList = new RalneVikPagerAdapter(view.navigator)).reload();
                                view.setAdapter(view.resultList);
                                view.setPagerVisible(true);
                                // The view itself listens for page changes.
                                view.pager.addOnPageChangeListener(view);
                                if (LayoutUtils.isRtl(view.getContext())) {
                                    ViewPager pager = view.pager;
                                    if (pager != null) {
                                        RalneVikPagerAdapter adapter = view.resultList;
                                        if (adapter != null) {
                                            // In right-to-left layouts the pager starts on the
                                            // last page instead of the first; with three results
                                            // that is item 2.
                                            pager.setCurrentItem(adapter.getCount() - 1);
                                        }
                                    }
                                }
                                // Size the content area to the measured height of a single result view
                                View content = view.findViewById(R.id.home_module_takeme_result_content);
                                ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
                                RelativeLayout sampleResult = new RalneVikResultView(view.getContext());
                                sampleResult.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                // A throwaway result view, measured without constraints, defines
                                // the content height, so the pager area fits one result.
                                sampleResult.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                layoutParams.height = sampleResult.getMeasuredHeight();
                                content.setLayoutParams(layoutParams);
                                modules.add(view);
                                continue;
                            }
                        case 11:
                            {
                                HomeModuleActiveConnectionView view = new HomeModuleActiveConnectionView(screen.getContext());
                                view.setCaption(module.title);
                                view.setModuleTrackingName(module.moduleKey);
                                // The screen acts as data source for the active connection.
                                view.dataSource = screen;
                                modules.add(view);
                                continue;
                            }
                        case 12:
                            {
                                HomeModuleShortcutsView view = new HomeModuleShortcutsView(screen.getContext());
                                MainScreenHost currentScreen = screen;
                                // The navigation handler is bound to the activity. Unlike most
                                // cases, no caption is set here.
                                view.navigationHandler = new MainNavigationHandler(currentScreen.getActivity());
                                view.setModuleTrackingName(module.moduleKey);
                                modules.add(view);
                                continue;
                            }
                        case 13:
                            {
                                HomeModuleRssTabsView view = new HomeModuleRssTabsView(screen.getContext());
                                view.navigator = screen;
                                // The capacity is only a size hint taken from the number of TabId
                                // values; the tabs actually added come from configuration.
                                ArrayList<TabDefinition> tabs = new ArrayList<>(HomeModuleTabsView.TabId.values().length);
                                // Config entries are read in order. Each of RSS_0 to RSS_3
                                // triggers one addTab with the matching TAB_ name and index, and
                                // unknown entries are skipped.
                                for (String tabKey : ConfigStore.instance.getStringArray("HOME_MODULE_RSS_TABS", "")) {
                                    switch (tabKey) {
                                        case "RSS_0":
                                            view.addTab(tabs, "TAB_0", 0);
                                            break;
                                        case "RSS_1":
                                            view.addTab(tabs, "TAB_1", 1);
                                            break;
                                        case "RSS_2":
                                            view.addTab(tabs, "TAB_2", 2);
                                            break;
                                        case "RSS_3":
                                            view.addTab(tabs, "TAB_3", 3);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                // tabDefinitions has to be set before setupTabHost builds the tabs
                                // from it.
                                view.tabDefinitions = tabs;
                                view.setupTabHost();
                                view.setCaption(module.title);
                                view.setModuleTrackingName(module.moduleKey);
                                modules.add(view);
                                continue;
                            }
                        case 14:
                            {
                                // RSS modules take their caption from the feed config, not from
                                // module.title; cases 14 to 17 select feeds 0 to 3.
                                HomeModuleView view = createRssView(screen, 0, true);
                                view.setModuleTrackingName(module.moduleKey);
                                modules.add(view);
                                continue;
                            }
                        case 15:
                            {
                                HomeModuleView view = createRssView(screen, 1, true);
                                view.setModuleTrackingName(module.moduleKey);
                                modules.add(view);
                                continue;
                            }
                        case 16:
                            {
                                HomeModuleView view = createRssView(screen, 2, true);
                                view.setModuleTrackingName(module.moduleKey);
                                modules.add(view);
                                continue;
                            }
                        case 17:
                            {
                                HomeModuleView view = createRssView(screen, 3, true);
                                view.setModuleTrackingName(module.moduleKey);
                                modules.add(view);
                                continue;
                            }
                        case 18:
                            {
                                HomeModuleNearbyPoiView view = new HomeModuleNearbyPoiView(screen.getContext());
                                view.setCaption(module.title);
                                view.setModuleTrackingName(module.moduleKey);
                                view.navigation = screen;
                                // The view builds its own page adapter (setupViews).
                                modules.add(view);
                                continue;
                            }
                        case 19:
                            {
                                HomeModuleView view = new HomeModuleEosTicketsView(screen.getContext());
                                view.setCaption(module.title);
                                view.setModuleTrackingName(module.moduleKey);
                                modules.add(view);
                                continue;
                            }
                        default:
                            // Ordinals without a case add no view, so modules can end up shorter
                            // than the given list.
                            continue;
                    }
                }
            }
            // Runs after every rebuild, including for an empty or null list.
            refresh();
        }

        /**
         * Creates an RSS module for the feed configured under HOME_MODULE_RSS_FEED_&lt;index&gt;
         * (first entry: feed URL, second entry: name of the caption string resource).
         */
        public static HomeModuleRssView createRssView(MainScreenHost screen, int index, boolean showCaption) {
            Context context = screen.getContext();
            ConfigStore config = ConfigStore.instance;
            HomeModuleRssView view = new HomeModuleRssView(context);
            // Without this config key, a bare HomeModuleRssView is returned with no feed URL,
            // caption or updater.
            if (config.hasKey("HOME_MODULE_RSS_FEED_" + index)) {
                String key = "HOME_MODULE_RSS_FEED_" + index;
                RssFeed feed = null;
                String[] feedConfig = config.getStringArray(key, null);
                // Needs at least two entries; a shorter or absent array leaves the view
                // unconfigured, just as a missing key does.
                if (feedConfig != null && feedConfig.length > 1) {
                    String url = feedConfig[0];
                    // getIdentifier returns 0 when no string resource has that name, and the
                    // caption is then set to null.
                    int identifier = context.getResources().getIdentifier(feedConfig[1], "string", context.getPackageName());
                    view.feedUrl = url;
                    // captionResId holds the caption's string resource (RssUpdater's fallback caption).
                    view.captionResId = identifier;
                    view.setCaption(identifier > 0 ? view.getContext().getText(identifier) : null);
                    try {
                        // The cached channel is read synchronously; any exception leaves feed
                        // null, and the updater is still posted.
                        feed = view.feedLoader.getChannel(view.feedUrl);
                    } catch (Exception e) {
                        // continue without a cached feed
                    }
                    // Posting to the main looper runs RssUpdater after the current main-thread
                    // work, so after this method returns and the caller has used the view.
                    new Handler(Looper.getMainLooper()).post(new RssUpdater(view, feed));
                    LinearLayout captionView = (HomeModuleCaptionView) view.findViewById(R.id.home_module_caption_view);
                    // The caption is hidden only when showCaption is false; the calls in
                    // setModules pass true.
                    if (!showCaption && captionView != null) {
                        captionView.setVisibility(View.GONE);
                    }
                }
            }
            return view;
        }

        @Override
        public int getCount() {
            return modules.size();
        }

        @Override
        public View createItemView(int position, ViewGroup parent) {
            // Returns the same prebuilt view on every call and ignores parent, so a module view is
            // never recreated by the pager.
            return modules.get(position);
        }

        /**
         * Forwards only to modules implementing ModuleFragmentCallback. Views created by a later
         * setModules call miss this and need it set again.
         */
        public void setFragmentManager(FragmentManager manager) {
            for (View view : modules) {
                if (view instanceof ModuleFragmentCallback) {
                    ((ModuleFragmentCallback) view).setFragmentManager(manager);
                }
            }
        }

        /**
         * Forwards the location result to every module implementing ConnectionLookupCallback, in module
         * order; all other modules ignore it.
         */
        public void onLocationUpdate(LocationFix result, ConnectionLookupCallback.LookupResult status, boolean firstFix) {
            for (View view : modules) {
                if (view instanceof ConnectionLookupCallback) {
                    ((ConnectionLookupCallback) view).onLookupResult(result, status, firstFix);
                }
            }
        }

        @Override
        public View createHeaderView(ViewGroup parent) {
            // No header view is supplied.
            return null;
        }
    }
}
