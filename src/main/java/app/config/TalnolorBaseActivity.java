package app.config;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.WellaLinLauncher;
import app.binding.PageFragment;
import app.connection.request.JourneyRequest;
import app.kids.request.NavigationScreenProvider;
import app.map.component.MapOptions;
import app.permission.PermissionRequestHost;
import app.permission.PermissionResultCallback;
import app.request.RequestParams;
import app.review.ReviewPromptManager;
import app.search.online.StationTableRequest;
import app.search.online.WellaLinRequest;
import app.startup.StartupTask;
import app.startup.TaskSink;
import app.startup2.HistorySyncTask;
import app.startup2.LibraryInitTask;
import app.startup2.LocationPrefetchTask;
import app.startup2.MapScreenTask;
import app.startup2.NotificationChannelTask;
import app.startup2.OptInTask;
import app.startup2.PermissionCheckTask;
import app.startup2.PermissionTrackingTask;
import app.startup2.PushRegistrationTask;
import app.startup2.RatingReminderTask;
import app.startup2.StartupDialogTask;
import app.startup2.TutorialTask;
import app.startup2.WearSyncTask;
import app.startup2.WhatsNewTask;
import app.wellalin.ui.StationTableRequestFragment;

import de.talnolor.android.R;
import de.talnolor.app.TalnolorApplication;
import de.talnolor.app.menu.MainNavigationHandler;
import de.talnolor.app.menu.NavigationDrawerManager;
import de.talnolor.app.menu.NavigationMenuProvider;
import de.talnolor.data.GeoPoint;
import de.talnolor.maps.screen.BasicMapScreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;

/**
 * The planner's activity: it hosts the screens (PageFragment) on named stacks, one for each entry
 * of the navigation menu, with the drawer of the menu provider that the application was given (or
 * the configured one), the map beside the screens, and the hosts for permissions, activity results
 * and intents. Intents of an action that a handler registered in intentHandlers go to it;
 * ACTION_SHOW_WELLALIN shows the station board's stack, ACTION_SHOW_MOBILITYMAP the mobility
 * map's, ACTION_SHOW_NETWORKMAPS the network maps', ACTION_SHOW_PUSH the push
 * center's, ACTION_SHOW_STACK the stack in
 * EXTRA_STACK, a push notification's action the subscription's screens on the push stack;
 * subclasses take other intents in handleIntent. At its first start it runs the
 * start-up tasks (app.startup2), one after the other in the order of their type, each when the
 * one before has submitted.
 */
public class TalnolorBaseActivity extends AppCompatActivity implements MainScreenHost, NavigationController,
        MapScreenCallbacks, ActivityHost, PermissionRequestHost, ScreenMarker, TaskSink {

    public static final String DEFAULT_STACK = "connection";
    /** The action with which the ticketing app's menu opens the station board. */
    public static final String ACTION_SHOW_WELLALIN = "de.talnolor.android.ACTION_SHOW_WELLALIN";
    /** The action with which the ticketing app's menu ("System Map") opens the mobility map. */
    public static final String ACTION_SHOW_MOBILITYMAP = "de.talnolor.android.ACTION_SHOW_MOBILITYMAP";
    /** The action with which the ticketing app's menu ("System Map PDFs") opens the network maps. */
    public static final String ACTION_SHOW_NETWORKMAPS = "de.talnolor.android.ACTION_SHOW_NETWORKMAPS";

    public final Map<String, IntentHandler> intentHandlers = new HashMap<>();
    public final Map<String, List<PageFragment>> stacks = new LinkedHashMap<>();
    public final Set<String> backStackDisabled = new HashSet<>();
    public final List<ActivityResultListener> resultListeners = new ArrayList<>();
    public final List<PermissionResultCallback> permissionCallbacks = new ArrayList<>();
    /** Whether the default stack is shown when the intent asks for no other screen. */
    public boolean showDefaultScreen = true;
    /** Whether the screen shown before the activity was recreated is shown again. */
    public boolean restoreLastScreen = true;
    public boolean navigationEnabled = true;
    public boolean menuEnabled = true;
    public boolean mapActive = false;
    public String currentStack;
    public String lastTag;
    /** The screen on top of the current stack. */
    public PageFragment currentScreen;
    public BasicMapScreen mapScreen;
    public NavigationDrawerManager drawerManager;
    /** Whether Back goes past the shown screen's back action, which asked for it. */
    public boolean pastBackAction;
    public final PriorityQueue<StartupTask> startupTasks = new PriorityQueue<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.haf_activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        NavigationMenuProvider menuProvider = TalnolorApplication.getExternalMenuProvider();
        if (menuProvider == null) {
            menuProvider = TalnolorApplication.createDrawerNavigationProvider(this);
        }
        drawerManager = new NavigationDrawerManager(this, this, R.array.haf_nav_stacknames, R.array.haf_nav_titles, menuProvider);
        // the shown screen's title (PageFragment.title, set as it is attached or created) goes to the
        // toolbar through the drawer, which shows its stack's title for a screen without one
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                if (f == currentScreen) {
                    drawerManager.setTitle(currentScreen.title);
                }
            }
        }, false);

        if (savedInstanceState != null && restoreLastScreen) {
            currentStack = savedInstanceState.getString("currentStack");
        }
        // a recreated activity shows the saved stack; only a subclass's own intent (handleIntent),
        // which alone builds its screen, is handled again
        if ((savedInstanceState != null ? !handleIntent() : !dispatchIntent(getIntent())) && showDefaultScreen) {
            showStack(currentStack != null ? currentStack : getDefaultStack());
        }
        if (savedInstanceState == null) {
            runStartupTasks();
        }
    }

    /** Records the app start for the review prompt, queues the start-up tasks and runs the first. */
    public void runStartupTasks() {
        ReviewPromptManager.getInstance(this).recordEvent(1);
        startupTasks.add(new LibraryInitTask(this));
        startupTasks.add(new PermissionCheckTask(this));
        startupTasks.add(new OptInTask(this));
        startupTasks.add(new WhatsNewTask(this, false));
        startupTasks.add(new TutorialTask(this, false));
        startupTasks.add(new RatingReminderTask(this));
        startupTasks.add(new LocationPrefetchTask(this, false, false));
        startupTasks.add(new HistorySyncTask(this, false));
        startupTasks.add(new NotificationChannelTask(this));
        startupTasks.add(new PermissionTrackingTask(this));
        startupTasks.add(new PushRegistrationTask(this, false));
        startupTasks.add(new WearSyncTask(this));
        startupTasks.add(new MapScreenTask(this));
        startupTasks.add(new StartupDialogTask(this));
        runNextTask(null);
    }

    /** Runs the given task, or else the first queued one, on the main thread. */
    public void runNextTask(StartupTask next) {
        runOnUiThread(() -> {
            StartupTask task = next != null ? next : startupTasks.poll();
            if (task != null && !isFinishing()) {
                if (task.getSink() == null) {
                    task.setSink(this);
                }
                task.run();
            }
        });
    }

    @Override
    public void onTaskDone(StartupTask task, StartupTask next) {
        runNextTask(next);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        dispatchIntent(intent);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // a screen navigated to while the state was saved is shown now
        if (currentScreen != null) {
            showTop(currentStack);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("currentStack", currentStack);
    }

    /**
     * Hands the intent to its action's handler, an inter-app link (the app's own scheme, as its
     * notifications open it) to JourneyLinkHandler, or the stack it names, or opens the request that
     * a shortcut or widget carries, or handleIntent.
     */
    public boolean dispatchIntent(Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (action != null && intentHandlers.containsKey(action)) {
            intentHandlers.get(action).handleIntent(intent);
            return true;
        }
        if (Intent.ACTION_VIEW.equals(action) && intent.getData() != null
                && getString(R.string.haf_interapp_intent_filter_scheme).equals(intent.getData().getScheme())) {
            return new app.deeplink.JourneyLinkHandler(this, this, this, intent.getData()).isSearchEnabled();
        }
        if (ACTION_SHOW_WELLALIN.equals(action)) {
            showStack("departure");
            return true;
        }
        if (ACTION_SHOW_MOBILITYMAP.equals(action)) {
            showStack("mobilitymap");
            return true;
        }
        if (ACTION_SHOW_NETWORKMAPS.equals(action)) {
            showStack("networkmaps");
            return true;
        }
        if ("de.talnolor.android.ACTION_SHOW_PUSH".equals(action)) { // the menu's "Alarms"
            showStack("push");
            return true;
        }
        if ("de.talnolor.android.action.SHOW_NAVIGATION".equals(action)) {
            // the navigation service's notification: the navigation screen, as its banner opens it
            PageFragment page = getCurrentPage(false);
            navigate(new app.navigation.screen.NavigationMapScreen(this, page), page, 7);
            return true;
        }
        if (action != null && action.startsWith("de.talnolor.notification.NotificationAction.SHOW_")) {
            // a push notification's tap (PushMessageHandler): on the push stack, the news channel
            // of the subscription "sid", or its messages, with its connection over them for
            // SHOW_CONNECTION_DETAILS
            String sid = intent.getStringExtra("sid");
            stacks.remove("push");
            showStack("push");
            PageFragment center = currentScreen;
            if (action.endsWith("SHOW_RSS_NOTIFICATION")) {
                app.rss.sync.RssDatabase feeds = new app.rss.sync.RssDatabase(this);
                app.rss.sync.RssFeed channel = feeds.queryChannel(feeds.buildChannelQuery(sid));
                if (channel != null) {
                    navigateTo(new news.screen.NewsFeedScreen(this, center, channel), center, "push", 7);
                }
                return true;
            }
            app.push.ui.PushMessagesFragment messages = new app.push.ui.PushMessagesFragment(this, center, sid);
            navigateTo(messages, center, "push", 7);
            if (action.endsWith("SHOW_CONNECTION_DETAILS")) {
                messages.viewModel.openPush();
            }
            return true;
        }
        if (MainNavigationHandler.ACTION_SHOW_STACK.equals(action) && intent.getStringExtra(MainNavigationHandler.EXTRA_STACK) != null) {
            String stack = intent.getStringExtra(MainNavigationHandler.EXTRA_STACK);
            if (!intent.getBooleanExtra(MainNavigationHandler.EXTRA_DISABLE_STACK_RESET, false)) {
                stacks.remove(stack);
            }
            showStack(stack);
            return true;
        }
        // a pinned shortcut's or a widget's start (ShortcutTarget, BaseWidget): its request, which
        // "search" runs at once, at the current time with "time"
        RequestParams request = intent != null ? RequestParams.deserialize(
                RequestParams.class, intent.getStringExtra("de.talnolor.android.requestdata")) : null;
        if (request != null) {
            boolean search = intent.getBooleanExtra("de.talnolor.android.search", false);
            if (intent.getBooleanExtra("de.talnolor.android.time", false)) {
                request.setRequestTime(null, false);
            }
            if (!(request instanceof WellaLinRequest)) {
                NavigationScreenProvider.ScreenRequest screen = new NavigationScreenProvider.ScreenRequest(this);
                screen.setRequestParams((JourneyRequest) request);
                screen.setUsesMapPlanner(search);
                screen.show(this);
            } else if (search) {
                WellaLinLauncher.startSearch(this, this, this, (WellaLinRequest) request, true);
            } else {
                StationTableRequest.INSTANCE.commit((WellaLinRequest) request);
                showStack("departure");
            }
            return true;
        }
        return handleIntent();
    }

    /** Handles the activity's intent; true when it showed a screen. The base class shows none. */
    public boolean handleIntent() {
        return false;
    }

    /**
     * The screen at the root of a stack of the menu: the trip planner, the station board, the push
     * center, the home screen, the mobility map, the network maps, the news list, the saved connections, the kids mode (its
     * dial, or its onboarding until that has run), the settings, the app info, the emergency contacts and the
     * events' list (these four go back to the screen shown before, else to the trip planner);
     * other stacks begin with the
     * screen that is navigated to them.
     */
    public PageFragment createRootScreen(String stack) {
        if ("connection".equals(stack)) {
            return (PageFragment) new NavigationScreenProvider.ScreenRequest(this).createScreen();
        } else if ("departure".equals(stack)) {
            return new StationTableRequestFragment();
        } else if ("home".equals(stack)) {
            return new app.home.screen.HomeScreenFragment(this, null);
        } else if ("push".equals(stack)) {
            return new app.push.ui.PushCenterFragment(this, null);
        } else if ("mobilitymap".equals(stack)) {
            return new de.talnolor.maps.screen.BasicMapScreen("mobilitymap", this, null, null, null, null, true);
        } else if ("news".equals(stack)) {
            return new news.screen.NewsListScreen();
        } else if ("saved_connections".equals(stack)) {
            return new app.history.screen.SavedTripsFragment(null);
        } else if ("kids".equals(stack)) {
            // the kids mode's onboarding until it has run (it sets the preference as it closes)
            return "1".equals(HomeSettings.getInstance().preferences.getString("calroTroOnboarding"))
                    ? new app.dial.screen.DialRequestFragment() : new app.kids.onboarding.OnboardingScreen(this, new ScreenHolder(this));
        } else if ("settings".equals(stack) || "info".equals(stack) || "events".equals(stack) || "networkmaps".equals(stack) || "emergency_contacts".equals(stack)) {
            PageFragment back = currentScreen != null ? currentScreen : createRootScreen(getDefaultStack());
            if ("networkmaps".equals(stack)) {
                return new app.livemap.settings.NetworkMapOverviewFragment(back, AppConfig.getInstance().getOrDefault("NETWORKMAP_GROUP_FILTER_NET", ""), true, 0, R.drawable.haf_netzplan_preview);
            } else if ("settings".equals(stack)) {
                return new app.ui.screens.SettingsFragment2(back);
            } else if ("info".equals(stack)) {
                return new app.ui.screens.AppInfoScreen(back);
            } else if ("emergency_contacts".equals(stack)) {
                return new app.emergency.contacts.ui.EmergencyContactFragment(back);
            }
            return new app.events.EventOverviewScreen(this, back, null, false);
        }
        return null;
    }

    /** The screen that the current stack begins with now. */
    public PageFragment getStartScreen() {
        return createRootScreen(currentStack != null ? currentStack : getDefaultStack());
    }

    /** Shows the screen alone on the current stack, in place of the screens there. */
    public void showScreen(PageFragment screen) {
        String stack = currentStack != null ? currentStack : getDefaultStack();
        List<PageFragment> screens = new ArrayList<>();
        screens.add(screen);
        stacks.put(stack, screens);
        showTop(stack);
    }

    /** The screen to return to from the ticket web views: the current one. */
    public PageFragment getWebViewConfig(boolean includeDialogs) {
        return getCurrentPage(includeDialogs);
    }

    // ---- MainScreenHost

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public NavigationController getNavigation() {
        return this;
    }

    @Override
    public MapScreenCallbacks getMapCallbacks() {
        return this;
    }

    @Override
    public ScreenMarker getUiState() {
        return this;
    }

    @Override
    public PermissionRequestHost getSearchHost() {
        return this;
    }

    @Override
    public ActivityHost getActivityHost() {
        return this;
    }

    // ---- NavigationController

    @Override
    public void navigateAnimated(PageFragment screen, PageFragment parent, String stack, int mode, boolean animated) {
        // search results arrive on worker threads (LocationResolver's callbacks): the screens
        // change on the main thread
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            runOnUiThread(() -> navigateAnimated(screen, parent, stack, mode, animated));
            return;
        }
        if (screen == null) {
            // a screen's back action with no screen to return to (navigate(null, ...)): Back goes on
            // as on a screen without one
            pastBackAction = true;
            onBackPressed();
            pastBackAction = false;
            return;
        }
        if (!canNavigate(screen, parent, stack, mode)) {
            return;
        }
        // a page shown inside another (a tab of a tabbed screen) comes back as the page that holds it
        PageFragment shown = screen;
        while (shown.parentPage != null && shown.parentPage.childPages.contains(shown)) {
            shown = shown.parentPage;
        }
        String name = stack != null ? stack : (currentStack != null ? currentStack : getDefaultStack());
        List<PageFragment> screens = stacks.get(name);
        if (screens == null) {
            screens = new ArrayList<>();
            stacks.put(name, screens);
        }
        // A screen that is already on the stack comes back to the top, and the screens above it go.
        int index = screens.indexOf(shown);
        if (index >= 0) {
            screens.subList(index, screens.size()).clear();
        } else if (parent != null && screens.contains(parent)) {
            screens.subList(screens.indexOf(parent) + 1, screens.size()).clear();
        }
        screens.add(shown);
        lastTag = name;
        if (drawerManager != null && !name.equals(currentStack)) {
            drawerManager.setActiveItem(name);
        }
        showTop(name);
    }

    @Override
    public boolean canNavigate(PageFragment screen, PageFragment parent, String stack, int mode) {
        return !isFinishing();
    }

    @Override
    public void remove(DialogFragment screen) {
        // a screen that never had a host is not shown yet: it opens as a dialog over this one
        if (screen.getContext() == null) {
            screen.show(getSupportFragmentManager(), null);
            return;
        }
        if (screen.isAdded() && screen.getShowsDialog()) {
            screen.dismissAllowingStateLoss();
        }
        for (List<PageFragment> screens : stacks.values()) {
            if (screens.remove(screen)) {
                break;
            }
        }
        if (screen == currentScreen) {
            showTop(currentStack);
        }
    }

    @Override
    public void removeByName(String stack) {
        stacks.remove(stack);
        showStack(stack);
    }

    @Override
    public void clearStack(String stack, boolean keepRoot) {
        List<PageFragment> screens = stacks.get(stack);
        if (screens == null) {
            return;
        }
        if (keepRoot && !screens.isEmpty()) {
            screens.subList(1, screens.size()).clear();
        } else {
            screens.clear();
        }
        if (stack.equals(currentStack)) {
            showTop(stack);
        }
    }

    @Override
    public List<PageFragment> getStack(String stack) {
        return stacks.get(stack);
    }

    @Override
    public String getCurrentStack() {
        return currentStack;
    }

    @Override
    public String getDefaultStack() {
        return DEFAULT_STACK;
    }

    @Override
    public String getLastTag() {
        return lastTag;
    }

    @Override
    public PageFragment getCurrentPage(boolean includeDialogs) {
        return currentScreen;
    }

    @Override
    public PageFragment getRootScreen(boolean ofCurrentStack) {
        List<PageFragment> screens = stacks.get(ofCurrentStack && currentStack != null ? currentStack : getDefaultStack());
        return screens == null || screens.isEmpty() ? null : screens.get(0);
    }

    @Override
    public void showStack(String stack) {
        if (!navigationEnabled) {
            return;
        }
        List<PageFragment> screens = stacks.get(stack);
        if (screens == null || screens.isEmpty()) {
            PageFragment root = createRootScreen(stack);
            if (root == null) {
                return;
            }
            screens = new ArrayList<>();
            screens.add(root);
            stacks.put(stack, screens);
        }
        lastTag = stack;
        if (drawerManager != null) {
            drawerManager.setActiveItem(stack);
        }
        showTop(stack);
    }

    /** Shows the top screen of the stack, which becomes the current one. */
    public void showTop(String stack) {
        currentStack = stack;
        List<PageFragment> screens = stacks.get(stack);
        currentScreen = screens == null || screens.isEmpty() ? null : screens.get(screens.size() - 1);
        findViewById(R.id.toolbar).setVisibility(currentScreen == null || currentScreen.showsToolbar() ? View.VISIBLE : View.GONE);
        FragmentManager fm = getSupportFragmentManager();
        if (fm.isStateSaved()) {
            return;
        }
        if (currentScreen == null) {
            if (fm.findFragmentById(R.id.haf_main_content) != null) {
                fm.beginTransaction().remove(fm.findFragmentById(R.id.haf_main_content)).commitNow();
            }
        } else if (fm.findFragmentById(R.id.haf_main_content) != currentScreen) {
            fm.beginTransaction().replace(R.id.haf_main_content, currentScreen, stack).commitNow();
        }
    }

    @Override
    public void setBackStackEnabled(String stack, boolean enabled) {
        if (enabled) {
            backStackDisabled.remove(stack);
        } else {
            backStackDisabled.add(stack);
        }
    }

    @Override
    public void setNavigationEnabled(boolean enabled) {
        navigationEnabled = enabled;
    }

    @Override
    public void setMenuEnabled(boolean enabled) {
        menuEnabled = enabled;
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer != null) {
            drawer.setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    // ---- back

    @Override
    public void onBackPressed() {
        if (!pastBackAction && currentScreen != null && currentScreen.handleBack()) {
            return;
        }
        List<PageFragment> screens = currentStack != null ? stacks.get(currentStack) : null;
        if (screens != null && screens.size() > 1 && !backStackDisabled.contains(currentStack)) {
            screens.remove(screens.size() - 1);
            showTop(currentStack);
        } else {
            super.onBackPressed();
        }
    }

    /** The screen shown fills the menu with its actions (PageFragment.refreshOptionsMenu asks for this). */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return (currentScreen != null && currentScreen.prepareMenu(this, menu)) | super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (drawerManager != null && drawerManager.drawerToggle != null && drawerManager.drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // ---- MapScreenCallbacks

    @Override
    public boolean handleBack(boolean fromScreen) {
        if (mapActive && mapScreen != null) {
            setMapActive(false);
            return true;
        }
        return false;
    }

    @Override
    public BasicMapScreen getMapScreen() {
        return mapScreen;
    }

    @Override
    public void attachMapScreen(BasicMapScreen mapScreen) {
        this.mapScreen = mapScreen;
    }

    @Override
    public void setMapVisible(boolean visible) {
        if (mapScreen != null && mapScreen.getView() != null) {
            mapScreen.getView().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean isMapActive() {
        return mapActive;
    }

    @Override
    public void setMapActive(boolean active) {
        mapActive = active;
        setMapVisible(active);
    }

    @Override
    public void requestMap(PageFragment screen) {
        if (mapScreen != null) {
            navigateAnimated(mapScreen, screen, null, 7, true);
        }
    }

    @Override
    public void updateMap() {
    }

    @Override
    public void moveTo(GeoPoint point) {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void showOverlay(MapOptions options) {
        if (mapScreen != null) {
            requestMap(currentScreen);
        }
    }

    // ---- ActivityHost

    @Override
    public void addResultListener(ActivityResultListener listener) {
        if (!resultListeners.contains(listener)) {
            resultListeners.add(listener);
        }
    }

    @Override
    public void removeResultListener(ActivityResultListener listener) {
        resultListeners.remove(listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ActivityResultListener listener : new ArrayList<>(resultListeners)) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    // ---- PermissionRequestHost

    @Override
    public void requestPermissions2(String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void showOverlay(PermissionResultCallback resultCallback) {
        if (!permissionCallbacks.contains(resultCallback)) {
            permissionCallbacks.add(resultCallback);
        }
    }

    @Override
    public void unregisterResultListener(PermissionResultCallback resultCallback) {
        permissionCallbacks.remove(resultCallback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (PermissionResultCallback callback : new ArrayList<>(permissionCallbacks)) {
            callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
