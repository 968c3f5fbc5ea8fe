/*
 * Tabbed home module that puts one RSS feed view into each tab. addTab builds an RSS view for a
 * feed index and adds a tab only when that view has a caption. reload and dismiss forward to every
 * RSS view held by the tab definitions, so each feed handles its own refresh and loading.
 */
package de.talnolor.home.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.PageFragment;
import app.config.MainScreenHost;
import app.home.module.Dismissable;
import app.home.module.Reloadable;
import app.home.modules.HomePagerAdapter;
import app.ui.TabDefinition;

import java.util.ArrayList;
import java.util.Objects;

public class HomeModuleRssTabsView extends HomeModuleTabsView implements Dismissable, Reloadable {

    public HomeModuleRssTabsView(Context context) {
        super(context);
    }

    /**
     * The RSS view is always created, but a tab is added only when its captionResId is above zero.
     */
    public final void addTab(ArrayList<TabDefinition> tabs, String title, int feedIndex) {
        // The view is created before the caption check, so it exists even when no tab is added.
        HomeModuleRssView rssView = HomePagerAdapter.HomeModulePagerAdapter.createRssView(navigator, feedIndex, false);

        RssTabPage page = new RssTabPage(navigator, rssView);
        // A feed without a caption resource is left out, and its page and view are then dropped.
        if (rssView.captionResId > 0) {
            tabs.add(new TabDefinition(title, rssView.captionResId, 0, page));
        }
    }

    @Override
    public void reload() {
        // Only tabs backed by an RssTabPage are forwarded to; other tab screens are skipped.
        for (TabDefinition tab : tabDefinitions) {
            if (tab.screen instanceof RssTabPage) {
                ((RssTabPage) tab.screen).rssView.reload();
            }
        }
    }

    @Override
    public void dismiss() {
        // Dismissing each RSS view starts that feed's load again.
        for (TabDefinition tab : tabDefinitions) {
            if (tab.screen instanceof RssTabPage) {
                ((RssTabPage) tab.screen).rssView.dismiss();
            }
        }
    }

    /**
     * Page fragment that hands out one existing RSS view instead of inflating a new one, so the
     * view keeps its state across tab switches.
     */
    public static class RssTabPage extends PageFragment {
        public HomeModuleRssView rssView;

        public RssTabPage(MainScreenHost screenHost, HomeModuleRssView view) {
            super(screenHost);
            rssView = view;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // To move the view from one view container to another,
            // we have to remove the view from the old container.
            if (rssView.getParent() != null) {
                ((ViewGroup) rssView.getParent()).removeView(rssView);
            }

            return rssView;
        }

        @Override
        public void markPaused() {
            super.markPaused();
            // Throws if the page was built without a view.
            Objects.requireNonNull(rssView);
        }

        @Override
        public void markResumed() {
            super.markResumed();
            Objects.requireNonNull(rssView);
        }
    }
}
