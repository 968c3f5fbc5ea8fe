/*
 * Hosts a TabHostView filled from tabDefinitions. The constructor inflates the layout and finds
 * the tab host; setFragmentManager stores the manager and calls setupTabHost, which configures the
 * tabs only once the manager, the host view and tabDefinitions are all non-null. tabDefinitions
 * must therefore be assigned before setFragmentManager, or setupTabHost must be called again
 * afterwards.
 */
package de.talnolor.home.view;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.config.MainScreenHost;
import app.home.module.ModuleFragmentCallback;
import app.ui.TabDefinition;

import de.talnolor.android.R;
import de.talnolor.ui.view.TabHostView;

import java.util.List;

/**
 * Show a tab view with the configured tab definitions.
 */
public abstract class HomeModuleTabsView extends HomeModuleView implements
        ModuleFragmentCallback {

    public enum TabId {TAB_0, TAB_1, TAB_2, TAB_3, TAB_4}

    public List<TabDefinition> tabDefinitions;
    public MainScreenHost navigator;

    /**
     * View that holds module contents.
     */
    public TabHostView tabHostView;
    public FragmentManager fragmentManager;

    public HomeModuleTabsView(Context context) {
        super(context);
        init();
    }

    @Override
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        setupTabHost();
    }

    /**
     * Init the tab view by inflating the layout and getting references to
     * modules views.
     */
    public final void init() {
        inflateLayout(R.layout.haf_view_home_module_tabs);
        tabHostView = rootView.findViewById(R.id.home_module_tabHost_view);
    }


    public void setupTabHost() {
        // Any missing piece makes this a no-op rather than an error.
        if (fragmentManager != null && tabHostView != null && tabDefinitions != null) {
            tabHostView.setup(TabHostView.TabType.HOME_MODULE, fragmentManager);
            tabHostView.setTabDefinitions(tabDefinitions);
        }
    }
}
