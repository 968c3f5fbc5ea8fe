/*
 * Stores the online/offline switch state in HomeSettings under "rmsonoffmode", as "1" when checked
 * and "0" when not.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import app.config.HomeSettings;

import de.talnolor.app.MainConfig;
import de.talnolor.ui.view.OnlineOfflineSearchButton;

public class OnlineSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * The owner view is accepted but not stored.
     */
    public OnlineSwitchListener(OnlineOfflineSearchButton ownerView) {
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        HomeSettings settings = HomeSettings.getInstance();
        // The online/offline mode is only stored when hybrid search is configured
        if (MainConfig.instance.getSearchMethod() == MainConfig.SearchMethod.HYBRID) {
            settings.preferences.putString("rmsonoffmode", isChecked ? "1" : "0");
        }
    }
}
