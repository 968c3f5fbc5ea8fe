/*
 * Page that hosts a TabHostView inflated from the given layout and set up with the tab definitions
 * and this fragment's child fragment manager. Menu preparation and option clicks go to the current
 * tab's content when there is one, and to the default PageFragment handling otherwise.
 */
package app.ui.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.binding.PageFragment;
import app.config.MainScreenHost;

import de.talnolor.ui.view.TabHostView;

public class TabHostScreen extends PageFragment {
    public final int layoutRes;
    public final TabHostView.TabType definitions;
    public TabHostView tabHost;
    /**
     * Read in onCreateView, so a change takes effect only if made before the view is created.
     */
    public boolean saveLastTab = true;

    public TabHostScreen(PageFragment parentScreen,
                         int layoutRes,
                         TabHostView.TabType definitions) {
        this.layoutRes = layoutRes;
        this.definitions = definitions;
        setMenuPending();
        setBackActionToChild(parentScreen);
    }

    @Override
    public boolean prepareMenu(MainScreenHost host, Menu menu) {
        if (tabHost != null && tabHost.getCurrentTabContent() != null) {
            return tabHost.getCurrentTabContent().prepareMenu(host, menu);
        }

        return super.prepareMenu(host, menu);
    }

    @Override
    public View createContentView() {
        // Returns the view made in onCreateView, or null before that.
        return tabHost;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        tabHost = (TabHostView) inflater.inflate(layoutRes, container, false);
        tabHost.setup(definitions, getChildFragmentManager());
        // The tab host takes focus in touch mode only when the navigator's current screen is this
        // one.
        tabHost.setFocusableInTouchMode(getNavigator().getCurrentScreen(true) == this);
        tabHost.setTabDefinitions(null);
        tabHost.setSaveLastTab(saveLastTab);
        tabHost.setOnTabChangeListener(null);
        return tabHost;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (tabHost != null && tabHost.getCurrentTabContent() != null) {
            return tabHost.getCurrentTabContent().onOptionsItemSelected(item);
        }

        return super.onOptionsItemSelected(item);
    }
}
