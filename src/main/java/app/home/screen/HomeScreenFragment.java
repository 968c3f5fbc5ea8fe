/*
 * Runs the main home screen: a list of module views fed from a HomeModuleManager and kept current
 * by timers and a location request. markResumed starts location updates, an optional
 * fixed-interval Timer that resets modules, and a handler task that reloads modules at each whole
 * minute. markPaused stops all three and drops the permission listener. Location fixes, errors and
 * timeouts go to the adapter. A fine-location permission result, a swipe refresh or a save from
 * the editor restarts the request. When the image toolbar is configured, onStart and onStop swap
 * the action bar to a custom header and back.
 */
package app.home.screen;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.PageFragment;
import app.config.AppConfig;
import app.config.MainScreenHost;
import app.permission.PermissionResultCallback;
import app.data.DateTime;
import app.hci.request.AppSupport;
import home.modules.HomeModuleManager;
import app.home.module.ConnectionLookupCallback;
import app.home.module.Dismissable;
import app.home.module.ItemLoadListener;
import app.home.module.Reloadable;
import app.home.modules.HomePagerAdapter.HomeModulePagerAdapter;
import app.location2.LocationCallback2;
import app.location2.LocationFix;
import app.location2.LocationProvider;
import app.news.channel.NewsActions;
import app.cache.expiry.CachePolicyBuilder;
import app.trm.TrmScreen;
import app.trm.TrmState;
import app.util2.AppUtils;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.home.view.HomeModuleView;
import de.talnolor.tracking.Webbug;
import de.talnolor.trm.TrmLocationType;
import de.talnolor.ui.view.CustomListView;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;

public class HomeScreenFragment extends PageFragment implements HomeModuleManager.HomeModuleListener {

    public HomeModuleManager moduleStore;
    public ViewGroup rootView = null;
    public HomeModulePagerAdapter moduleAdapter = null;
    public SwipeRefreshLayout swipeRefresh;
    public androidx.appcompat.app.ActionBar actionBar = null;
    public int savedDisplayOptions;
    /**
     * Bound to the main looper, so refreshTask always runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Runnable refreshTask;
    public boolean needsRefresh;
    public Timer autoRefreshTimer;
    public PermissionResultCallback permissionListener;
    public CachePolicyBuilder locationRequest;
    /**
     * -1 means no id is held; markPaused releases the id and sets this back to -1.
     */
    public int locationListenerId = -1;
    public TextView editDescription;

    public HomeScreenFragment(MainScreenHost talnolorContext, PageFragment originScreen) {
        super(talnolorContext);

        moduleStore = new HomeModuleManager(talnolorContext.getContext());
        moduleStore.addListener(this);

        permissionListener = new LocationPermissionListener();

        setBackActionToChild(null);
        setMenuPending();
        if (AppConfig.getInstance2().isHomeScreenEditable() && AppConfig.getInstance2().isHomeScreenEditorOpenViaAction()) {
            addAction(R.string.haf_action_edit_home_screen, R.drawable.haf_ic_edit_push,
                    0,
                    this::openEditor);
        }
    }

    public final void scheduleRefresh() {
        // Any pending run is removed first, so repeated calls leave at most one queued refresh.
        if (refreshTask != null) {
            mainHandler.removeCallbacks(refreshTask);
        }
        if (refreshTask == null) {
            refreshTask = new RefreshTask();
        }
        DateTime now = new DateTime();
        // The delay runs to the next whole minute: at 12 seconds past it waits 48 s, at 0 seconds
        // a full 60 s.
        int secondsUntilMinute = 60 - now.getField(Calendar.SECOND);
        mainHandler.postDelayed(refreshTask, secondsUntilMinute * 1000L);
    }

    public class RefreshTask implements Runnable {
        @Override
        public void run() {
            // Reloads each module that supports it, then reschedules itself, so the chain keeps
            // going until markPaused removes it.
            for (HomeModuleView v : moduleAdapter.modules) {
                if (v instanceof Reloadable) {
                    ((Reloadable) v).reload();
                }
            }
            scheduleRefresh();
        }
    }

    public final void openEditor() {
        talnolorContext.getNavigation().navigate(new HomeScreenEditorFragment(talnolorContext, this, moduleStore), this, 7);
    }

    public class HomeLocationListener implements LocationCallback2 {

        /**
         * firstFix stays true until the first accepted fix; errors and timeouts pass its current
         * value to the adapter.
         */
        public boolean firstFix = true;
        public long lastFixTime = 0;

        @Override
        public void onError(LocationCallback2.LocationError errorType) {
            if (errorType == LocationCallback2.LocationError.ERR_NOT_AVAILABLE) {
                moduleAdapter.onLocationUpdate(null, ConnectionLookupCallback.LookupResult.ERROR_NOTFOUND, firstFix);
            } else {
                moduleAdapter.onLocationUpdate(null, ConnectionLookupCallback.LookupResult.ERROR_INACTIVE, firstFix);
            }
        }

        @Override
        public void onTimeout() {
            moduleAdapter.onLocationUpdate(null, ConnectionLookupCallback.LookupResult.TIMEOUT, firstFix);
        }

        @Override
        public void onFix(LocationFix locationFix) {
            // Fixes less than a second after the last accepted one are dropped; lastFixTime starts
            // at 0, so the first fix always passes.
            if(System.currentTimeMillis() - lastFixTime > 1000) {
                moduleAdapter.onLocationUpdate(locationFix, ConnectionLookupCallback.LookupResult.FOUND, firstFix);
                firstFix = false;
                lastFixTime = System.currentTimeMillis();
            }
        }
    }

    public final void startLocationUpdates() {
        LocationProvider localProvider = AppSupport.getLocationProvider(requireContext());

        // The configured value is in seconds and is multiplied to ms; a missing key gives 0.
        int intervalMs = 1000 * AppConfig.instance.properties.getInt("HOME_MODULE_LOCATION_REFRESH_INTERVAL", 0);
        if (locationRequest != null) {
            // Any earlier request is stopped before being replaced, so restarts from swipe,
            // permission or save do not pile up requests.
            localProvider.stopRequest(locationRequest);
        }
        // A new listener each time, so firstFix and the one-second filter start over with each
        // restart.
        locationRequest = new CachePolicyBuilder(new HomeLocationListener());
        locationRequest.interval = intervalMs;

        // An id is allocated only when none is held.
        if (locationListenerId < 0) {
            locationListenerId = localProvider.allocateId();
        }
        localProvider.startRequest(locationRequest);
        for (HomeModuleView v : moduleAdapter.modules) {
            if (v instanceof Dismissable) {
                ((Dismissable) v).dismiss();
            }
        }

        // Refreshes the hidden-module hint on the main thread after each restart.
        AppUtils.runOnMainThread(new ModuleCountUpdater(this));
    }

    @Override
    public void markPaused() {
        isResumed = false;
        for (HomeModuleView v : moduleAdapter.modules) {
            v.onHidden();
        }

        if (autoRefreshTimer != null) {
            autoRefreshTimer.cancel();
        }
        autoRefreshTimer = null;
        LocationProvider localProvider = AppSupport.getLocationProvider(requireContext());
        if (locationRequest != null) {
            localProvider.stopRequest(locationRequest);
        }
        localProvider.releaseId(locationListenerId);
        locationListenerId = -1;
        locationRequest = null;
        // Stops the minute-aligned refresh chain; scheduleRefresh in markResumed starts it again.
        if (refreshTask != null) {
            mainHandler.removeCallbacks(refreshTask);
        }

        permissionListeners.remove(permissionListener);
    }

    @Override
    public void markResumed() {
        super.markResumed();
        Webbug.trackScreen(requireActivity(), "homescreen-main");

        startLocationUpdates();
        // Seconds become ms; 0 or a missing key leaves the Timer off. A value of 30 runs
        // ViewRefreshTask first 30 s after resume and then every 30 s.
        int intervalMs = 1000 * AppConfig.instance.properties.getInt("HOME_MODULE_AUTO_REFRESH_INTERVAL", 0);
        if (intervalMs > 0) {
            autoRefreshTimer = new Timer();
            // ViewRefreshTask runs on the Timer's own thread, not the main thread.
            autoRefreshTimer.schedule(new ViewRefreshTask(this), new Date(System.currentTimeMillis() + intervalMs), intervalMs);
        }

        scheduleRefresh();

        // The permission listener is registered only while resumed; markPaused removes it.
        permissionListeners.add(permissionListener);
    }

    public class LocationPermissionListener implements PermissionResultCallback {
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Restarts location on any result that lists fine location, whatever grantResults
            // holds.
            for (String permission : permissions) {
                if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
                    startLocationUpdates();
                    break;
                }
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout, adapter and swipe setup are built once; later calls detach the kept rootView
        // from any old parent before returning it.
        if (rootView == null) {
            setTitle3(getString(R.string.haf_nav_title_home));
            // actionBar is kept only with this flag, and only then do onStart and onStop swap in
            // the custom header.
            if (AppConfig.instance.properties.getBoolean("HOME_TOOLBAR_SHOW_IMAGE", false)) {
                actionBar = talnolorContext.getActivity().getSupportActionBar();
            }

            rootView = (ViewGroup) inflater.inflate(R.layout.haf_screen_home, container, false);

            CustomListView list = rootView.findViewById(R.id.home_list);
            if (list != null) {
                moduleAdapter = new HomeModulePagerAdapter(talnolorContext, this, moduleStore.getModules(),
                        this);
                list.setAdapter(moduleAdapter);
            }

            swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
            if (swipeRefresh != null) {
                swipeRefresh.setOnRefreshListener(new SwipeRefreshListener());
                ViewUtilsKt.applySwipeRefreshColors(swipeRefresh);
                swipeRefresh.setEnabled(AppConfig.instance.isRefreshEnabled());
            }
        } else {
            // Layout may have been used in other container; make sure we are decoupled
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        // the news module's items open through the news actions, as the news stack's list opens its own
        NewsActions.createInstance(talnolorContext);
        // rebind adapter
        moduleAdapter.setFragmentManager(getChildFragmentManager());
        // The flag is cleared first, so each item-loading module gets onItemLoaded once per time
        // needsRefresh is set.
        if (needsRefresh) {
            needsRefresh = false;
            for (HomeModuleView v : moduleAdapter.modules) {
                if (v instanceof ItemLoadListener) {
                    ((ItemLoadListener) v).onItemLoaded(null, false, false);
                }
            }
        }

        View editButton = rootView.findViewById(R.id.view_home_module_edit_home_screen);
        if (editButton != null) {
            // The edit button needs only the editable setting, while the toolbar action added in
            // the constructor also needs the open-via-action setting.
            if (AppConfig.instance.isHomeScreenEditable()) {
                editButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        talnolorContext.getNavigation()
                                .navigate(new HomeScreenEditorFragment(talnolorContext, HomeScreenFragment.this, moduleStore),
                                        HomeScreenFragment.this, 7);
                    }
                });
                editButton.setVisibility(View.VISIBLE);
            } else {
                editButton.setVisibility(View.GONE);
            }
        }

        editDescription = rootView.findViewById(R.id.view_home_module_edit_home_screen_description);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Each module view is destroyed with the view tree, but moduleAdapter and rootView stay
        // set, so a later onCreateView reuses them.
        for (HomeModuleView v : moduleAdapter.modules) {
            v.destroy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (actionBar != null) {
            savedDisplayOptions = actionBar.getDisplayOptions();
            // Adds the custom-view flag and clears the title flag while keeping the rest; the old
            // options are saved so onStop restores them exactly.
            actionBar.setDisplayOptions((savedDisplayOptions | ActionBar.DISPLAY_SHOW_CUSTOM) & ~ActionBar.DISPLAY_SHOW_TITLE);
            actionBar.setCustomView(R.layout.haf_homescreen_header);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (actionBar != null) {
            actionBar.setCustomView(null);
            actionBar.setDisplayOptions(savedDisplayOptions);
        }
    }

    @Override
    public TrmState getStartAction() {
        return new TrmState(TrmScreen.HOME, TrmLocationType.NONE, null);
    }

    @Override
    public void onModulesSaved() {
        // The adapter always gets the new list. Only an attached fragment rebinds and restarts
        // location, as getChildFragmentManager and requireContext need it attached.
        moduleAdapter.setModules(moduleStore.getModules());
        if (isAdded()) {
            moduleAdapter.setFragmentManager(getChildFragmentManager());
            startLocationUpdates();
        }
    }

    public class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            // The spinner is cleared right away rather than waiting for a location fix.
            startLocationUpdates();
            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(false);
            }
        }
    }
}
