package de.talnolor.maps.flyout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.map.flyout.ExpandedAnchoredStateMap;
import app.map.flyout.FlyoutProvider;
import app.map.flyout.FlyoutUpdateRef;
import app.map.flyout.HiddenExpandedCollapsedStateMap;
import app.map.flyout.PanelStateFlyoutSwitchMap;
import app.map.flyout.RunnableInvoker;

import de.talnolor.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The flyout of a map screen: the sliding panel at the bottom of the map that shows the header,
 * content and footer of one {@link FlyoutProvider} at a time. The panel's states are reported to
 * the active provider; while a provider is shown its header is refreshed once a minute.
 */
public class Flyout {

    /** The state of the flyout as its callers see it. */
    public enum FlyoutState {
        CLOSED, COLLAPSED, ANCHORED, EXPANDED
    }

    /** How a provider is opened: HIDDEN leaves the panel as it is. */
    public enum Mode {
        HIDDEN, COLLAPSED, ANCHORED, EXPANDED
    }

    public static final long UPDATE_INTERVAL = 60_000L;

    public final Context context;
    public final SlidingUpPanelLayout panel;
    public final ViewGroup headerContainer;
    public final ViewGroup contentContainer;
    public final ViewGroup footerContainer;
    public final RelativeLayout mapArea;
    public final FragmentManager fragmentManager;
    public final LifecycleOwner lifecycleOwner;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public FlyoutProvider activeProvider;
    public FlyoutState state = FlyoutState.CLOSED;
    public final List<View> layoutViews = new ArrayList<>();
    /** Milliseconds after which a shown provider closes by itself; 0 keeps it open. */
    public long autoCloseDelay = 0;
    public Runnable autoClose;
    public Runnable scheduledUpdate;
    /** Set while setPanel moves the panel: a slide that this stops on its way reports HIDDEN. */
    public boolean settingPanel;

    public Flyout(Context context, SlidingUpPanelLayout panel, ViewGroup headerContainer, ViewGroup contentContainer,
                  ViewGroup footerContainer, RelativeLayout mapArea, FragmentManager fragmentManager, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.panel = panel;
        this.headerContainer = headerContainer;
        this.contentContainer = contentContainer;
        this.footerContainer = footerContainer;
        this.mapArea = mapArea;
        this.fragmentManager = fragmentManager;
        this.lifecycleOwner = lifecycleOwner;
        panel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        panel.addPanelSlideListener(new PanelListener());
        headerContainer.setOnClickListener(v -> toggle());
    }

    @Nullable
    public FlyoutProvider getActiveProvider() {
        return activeProvider;
    }

    /**
     * Shows the provider in the given mode. The provider that was shown before is dismissed; a null
     * provider closes the flyout.
     */
    public void show(@Nullable FlyoutProvider provider, Mode mode) {
        if (provider == null) {
            close(false);
            return;
        }
        if (!provider.canShow()) {
            return;
        }
        if (activeProvider != null && activeProvider != provider) {
            dismissActive(false);
        }
        activeProvider = provider;
        provider.setFlyout(this);
        provider.bindLifecycle(lifecycleOwner);
        setView(headerContainer, provider.getHeaderView());
        setView(contentContainer, provider.getContentView());
        setView(footerContainer, provider.getFooterView());
        Fragment fragment = provider.getFragment();
        if (fragment != null && fragmentManager != null) {
            contentContainer.setVisibility(View.VISIBLE);
            fragmentManager.beginTransaction().replace(contentContainer.getId(), fragment).commitAllowingStateLoss();
        }
        for (View view : provider.getLayoutViews(mapArea)) {
            if (view.getParent() == null) {
                mapArea.addView(view);
            }
            layoutViews.add(view);
        }
        if (!provider.isVisibleOnMap()) {
            panel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        } else {
            switch (PanelStateFlyoutSwitchMap.$SwitchMap$de$talnolor$maps$flyout$Flyout$Mode[mode.ordinal()]) {
                case 1:
                    setPanel(SlidingUpPanelLayout.PanelState.COLLAPSED, FlyoutState.COLLAPSED);
                    break;
                case 2:
                    setPanel(SlidingUpPanelLayout.PanelState.ANCHORED, FlyoutState.ANCHORED);
                    break;
                case 3:
                    setPanel(SlidingUpPanelLayout.PanelState.EXPANDED, FlyoutState.EXPANDED);
                    break;
                default:
                    break;
            }
        }
        restartAutoClose(provider);
        handler.removeCallbacks(scheduledUpdate);
        scheduleNext();
    }

    /** Shows the provider collapsed. */
    public void show(@Nullable FlyoutProvider provider, boolean animate) {
        show(provider, Mode.COLLAPSED);
    }

    /** Puts the provider's current header view in place while it is the active one. */
    public void updateHeader(FlyoutProvider provider) {
        if (provider != null && provider == activeProvider) {
            setView(headerContainer, provider.getHeaderView());
        }
    }

    /** Puts the provider's current content view in place while it is the active one. */
    public void applyBody(FlyoutProvider provider) {
        if (provider != null && provider == activeProvider) {
            setView(contentContainer, provider.getContentView());
        }
    }

    public void collapse() {
        if (activeProvider != null) {
            setPanel(SlidingUpPanelLayout.PanelState.COLLAPSED, FlyoutState.COLLAPSED);
        }
    }

    public void expand() {
        if (activeProvider != null) {
            setPanel(SlidingUpPanelLayout.PanelState.EXPANDED, FlyoutState.EXPANDED);
        }
    }

    /** Header tap: an expanded flyout collapses, a collapsed one expands. */
    public void toggle() {
        switch (HiddenExpandedCollapsedStateMap.$SwitchMap$de$talnolor$slidinguppanel$SlidingUpPanelLayout$PanelState[panel.getPanelState().ordinal()]) {
            case 2:
                collapse();
                break;
            case 3:
                expand();
                break;
            default:
                break;
        }
    }

    /** Back press: an expanded or anchored flyout collapses and the press is consumed. */
    public boolean onBackPressed() {
        switch (ExpandedAnchoredStateMap.$SwitchMap$de$talnolor$slidinguppanel$SlidingUpPanelLayout$PanelState[panel.getPanelState().ordinal()]) {
            case 1:
            case 2:
                collapse();
                return true;
            default:
                return false;
        }
    }

    /** Closes the flyout; automatic tells the provider whether the user closed it. */
    public void close(boolean automatic) {
        if (activeProvider == null) {
            return;
        }
        dismissActive(automatic);
        state = FlyoutState.CLOSED;
        panel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    }

    /** Starts the auto close of the active provider anew, when one is set. */
    public void restartAutoClose(FlyoutProvider provider) {
        if (provider != activeProvider) {
            return;
        }
        handler.removeCallbacks(autoClose);
        autoClose = null;
        if (autoCloseDelay > 0) {
            autoClose = () -> close(true);
            handler.postDelayed(autoClose, autoCloseDelay);
        }
    }

    public static void accessUpdateAndScheduleNext(Flyout flyout) {
        flyout.updateAndScheduleNext();
    }

    public final void updateAndScheduleNext() {
        if (activeProvider == null) {
            return;
        }
        updateHeader(activeProvider);
        scheduleNext();
    }

    public final void scheduleNext() {
        scheduledUpdate = new RunnableInvoker(new FlyoutUpdateRef(this));
        handler.postDelayed(scheduledUpdate, UPDATE_INTERVAL);
    }

    public final void dismissActive(boolean automatic) {
        FlyoutProvider provider = activeProvider;
        activeProvider = null;
        handler.removeCallbacks(scheduledUpdate);
        handler.removeCallbacks(autoClose);
        for (View view : layoutViews) {
            mapArea.removeView(view);
        }
        layoutViews.clear();
        Fragment fragment = provider.getFragment();
        if (fragment != null && fragmentManager != null && fragment.isAdded()) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        headerContainer.removeAllViews();
        contentContainer.removeAllViews();
        footerContainer.removeAllViews();
        provider.onClosed(automatic);
        provider.onDismissed();
        provider.setFlyout(null);
    }

    public final void setPanel(SlidingUpPanelLayout.PanelState panelState, FlyoutState flyoutState) {
        state = flyoutState;
        settingPanel = true;
        panel.setPanelState(panelState);
        settingPanel = false;
    }

    public static void setView(ViewGroup container, @Nullable View view) {
        container.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
        }
        container.setVisibility(view != null ? View.VISIBLE : View.GONE);
    }

    /** The first view in the tree that scrolls its content (a scroll view or a list), or null. */
    @Nullable
    public static View scrollingView(View view) {
        if (view instanceof ScrollView || view instanceof ListView || view instanceof RecyclerView) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = scrollingView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Reports the panel's settled states to the flyout and its provider. */
    public class PanelListener implements SlidingUpPanelLayout.PanelSlideListener {
        @Override
        public void onPanelSlide(View panel, float slideOffset) {
        }

        @Override
        public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
            FlyoutProvider provider = activeProvider;
            switch (PanelStateFlyoutSwitchMap.$SwitchMap$de$talnolor$slidinguppanel$SlidingUpPanelLayout$PanelState[newState.ordinal()]) {
                case 1:
                    state = FlyoutState.EXPANDED;
                    // a drag on the content's list scrolls it before it moves the panel
                    Flyout.this.panel.setScrollableView(scrollingView(contentContainer));
                    if (provider != null) provider.onExpanded();
                    break;
                case 2:
                    state = FlyoutState.COLLAPSED;
                    if (provider != null) provider.onCollapsed();
                    break;
                case 3:
                    state = FlyoutState.ANCHORED;
                    break;
                case 4:
                    // swiped away by the user
                    if (provider != null && provider.isVisibleOnMap() && !settingPanel) {
                        close(false);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
