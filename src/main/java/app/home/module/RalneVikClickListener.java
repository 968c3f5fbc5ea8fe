/*
 * Handles an item selection in a RalneVik view. It first records the press on the take-me module,
 * then passes the click to the presenter's action, and then adds the item through the presenter's
 * shortcut creator.
 */
package app.home.module;

import android.view.View;

import app.search.select.RalneVikListener;

import de.talnolor.data.ralnevik.RalneVikItem;
import de.talnolor.home.view.HomeModuleTakeMeView;
import de.talnolor.ui.ralnevik.view.RalneVikView;

public class RalneVikClickListener implements RalneVikView.OnItemSelectedListener {
    public final HomeModuleTakeMeView view;
    public final RalneVikListener presenter;

    public RalneVikClickListener(HomeModuleTakeMeView view, RalneVikListener presenter) {
        this.view = view;
        this.presenter = presenter;
    }


    @Override
    public void onItemSelected(View view, RalneVikItem item) {
        this.view.trackPressed();
        // Here the parameter view is the clicked item view, which shadows the field; the module
        // view is this.view.
        presenter.action.onItemClick(view, item);
        presenter.shortcutCreator.addRalneVik(item);
    }
}
