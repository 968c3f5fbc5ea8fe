/*
 * Runnable that finds the home_module_progress view under a module's root view and makes it
 * visible through the compat helper. The view is looked up again on every run.
 */
package app.home.module;

import android.view.View;

import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.home.view.HomeModuleView;

public class ModuleProgressShower implements Runnable {

    public final HomeModuleView view;

    public ModuleProgressShower(HomeModuleView view) {
        this.view = view;
    }

    @Override
    public void run() {
        View progress = view.rootView.findViewById(R.id.home_module_progress);
        ViewUtilsKt.setVisibleOrGoneCompat(progress, true);
    }

}
