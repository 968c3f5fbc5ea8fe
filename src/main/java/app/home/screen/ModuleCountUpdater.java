/*
 * Updates the home screen's edit hint and is posted to the main thread after each location
 * restart. With editing allowed and at least one hidden module it shows a plural text with the
 * hidden count; otherwise it hides the hint. It returns early while the hint view has not been
 * found.
 */
package app.home.screen;

import android.content.res.Resources;
import android.view.View;

import app.config.AppConfig;
import de.talnolor.android.R;

public class ModuleCountUpdater implements Runnable {

    public final HomeScreenFragment screen;

    public ModuleCountUpdater(HomeScreenFragment homeScreen) {
        screen = homeScreen;
    }

    @Override
    public void run() {
        if (screen.editDescription == null) {
            return;
        }

        if (AppConfig.instance.isHomeScreenEditable() && !screen.moduleStore.getHiddenModules().isEmpty()) {
            int moduleCount = screen.moduleStore.getHiddenModules().size();
            Resources resources = screen.requireContext().getResources();
            String descriptionText = resources
                    .getQuantityString(R.plurals.haf_action_edit_home_screen_description, moduleCount, moduleCount);
            screen.editDescription.setText(descriptionText);

            screen.editDescription.setVisibility(View.VISIBLE);
        } else {
            screen.editDescription.setVisibility(View.GONE);
        }
    }
}
