/*
 * Shows a horizontal banner with the current navigation instruction and a stop button. It is
 * visible only when the app runs in background navigation mode and navigation is started and
 * activated. setNavigationState registers an inner listener on the NavigationManager, which
 * rewrites the instruction on progress and re-evaluates visibility on map, section and stop
 * events. Every visibility change is posted to the main looper through updateBannerOnMainThread.
 * Tapping the instruction opens the navigation map screen, and the stop button opens a dialog that
 * can stop navigation.
 */
package de.talnolor.navigation.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.hci.HciUtils;
import app.config.AppConfig;
import app.config.MainScreenHost;
import app.data.Connection;
import app.navigation.AlarmNavigationManager;
import app.navigation.DialogCallback;
import app.navigation.base.NavigationEvent;
import app.navigation.base.NavigationManager;
import app.navigation.base.StateListener;
import app.navigation.screen.NavigationMapScreen;
import app.binding.PageFragment;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.tracking.Webbug;

public class NavigationBannerView extends LinearLayout {

    /**
     * Read once in initView and ANDed into every visibility change, so in any other navigation
     * mode the banner is always gone.
     */
    public boolean backgroundMode;
    public NavigationListener navigationListener;
    public NavigationManager navigationState;
    public TextView instructionText;

    /**
     * Must be set before setNavigationState is called with a started manager, because that path
     * dereferences it. The click listener checks it for null.
     */
    public MainScreenHost navigator;

    /**
     * Starts true and is remembered so that map and section events can reapply it later.
     */
    public boolean navigationActivated = true;

    public NavigationBannerView(Context context) {
        super(context);
        initView();
    }

    public NavigationBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NavigationBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called by all three constructors. Views are looked up in the inflated layout and may be
     * absent, hence the null checks.
     */
    public final void initView() {
        setOrientation(HORIZONTAL);
        backgroundMode = AppConfig.instance.getNavigationMode() == MainConfig.NavigationMode.BACKGROUND;
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_navigation_banner, this);
        instructionText = this.findViewById(R.id.text_instruction);
        if (instructionText != null) {
            instructionText.setOnClickListener(new InstructionClickListener());
        }
        View b = this.findViewById(R.id.button_stop_navigation);
        if (b != null) {
            b.setOnClickListener(new StopClickListener());
        }
    }

    public void setNavigationState(NavigationManager state) {
        navigationState = state;
        // The listener is created and registered only once, so it keeps reading the route from the
        // manager given on the first call.
        if (navigationListener == null) {
            // The cast picks the app interface, because the inner class NavigationListener shadows
            // that name.
            navigationState.addListener((app.navigation.base.NavigationListener) (navigationListener = new NavigationListener(state)));
        }

        // Started navigation fills the text at once from the current section and step. A started
        // manager that is not an AlarmNavigationManager throws ClassCastException here.
        if (state.started) {
            navigationListener.onProgress(((AlarmNavigationManager) state).sectionIndex,
                    ((AlarmNavigationManager) state).sectionStep);
            PageFragment page = navigator.getNavigation().getCurrentPage(false);
            // The banner is activated only if a current page exists and is full width.
            setNavigationActivated(page != null && page.isFullWidth());
        } else {
            setNavigationActivated(false);
        }
    }

    private void setBannerVisibility(boolean visible) {
        // The last gate: a request to show still leaves the view gone unless backgroundMode is
        // true.
        ViewUtilsKt.setVisibleOrGoneCompat(this, backgroundMode && visible);
    }

    public final void updateBannerOnMainThread(final boolean visible) {
        // Always posts, even from the main thread, so the change happens on a later UI-loop pass.
        new Handler(Looper.getMainLooper()).post(() -> setBannerVisibility(visible));
    }

    public void setNavigationActivated(boolean active) {
        navigationActivated = active;
        // Example: active true, backgroundMode true, navigation not started gives false, and the
        // banner is hidden.
        updateBannerOnMainThread(active && backgroundMode && navigationState != null && navigationState.started);
    }

    public class NavigationListener implements app.navigation.base.NavigationListener, StateListener {
        public final NavigationManager navigationManager;

        public NavigationListener(NavigationManager navigationManager) {
            this.navigationManager = navigationManager;
        }

        @Override
        public void onStateChanged(StartState state, String message) {
            // Any state change hides the banner, because false is always passed whatever the new
            // state is.
            refreshBanner(NavigationBannerView.this, false);
        }

        @Override
        public boolean onEvent(NavigationEvent e) {
            switch (e) {

                case MAP_HIDDEN:
                case MAP_SHOWN:
                    // Reapplies the stored flag directly without checking whether navigation is
                    // started.
                    updateBannerOnMainThread(navigationActivated);
                    return true;
                case SECTION_CHANGED:
                    // A section change keeps the banner as long as navigation is started and activated.
                    setNavigationActivated(navigationActivated);
                    return true;
                case NAVIGATION_STOPPED:
                    // A stop hides the banner.
                    refreshBanner(NavigationBannerView.this, false);
                    return true;
            }
            // Events not listed are also reported as handled.
            return true;
        }

        @Override
        public void onProgress(int navigationSection, int navigationStatus) {
            // The text comes from the route of the manager captured at construction, plus the
            // section index and step passed in.
            Connection connection = navigationManager.route;
            String connectionReport = HciUtils.getNavigationBannerText(getContext(), connection, navigationSection,
                    navigationStatus);
            instructionText.setText(connectionReport);
        }
    }

    /**
     * A static helper that only forwards to the instance's posted visibility update.
     */
    public static void refreshBanner(final NavigationBannerView b, final boolean active) {
        b.updateBannerOnMainThread(active);
    }

    public class InstructionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Webbug.trackEvent("navigation-banner-pressed");
            if (navigator != null) {
                // The current page is used both to build the map screen and as an argument to
                // navigate.
                final PageFragment page = navigator.getNavigation().getCurrentPage(false);
                navigator.getNavigation().navigate(new NavigationMapScreen(navigator, page), page, 7);
            }
        }
    }

    public class StopClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Navigation stops only in onCancel, and onConfirm does nothing.
            HciUtils.showStopNavigationDialog(getContext(), false, new DialogCallback() {
                @Override
                public void onConfirm() {

                }

                @Override
                public void onCancel() {
                    Webbug.trackEvent("navigation-stopped");
                    // Needed because the button works before any manager has been set.
                    if (navigationState != null) {
                        navigationState.stopNavigation(true);
                    }
                }
            });
        }
    }
}
