/*
 * A click calls onSearch with the button's current offline switch state; it does nothing when no
 * search listener is set.
 */
package app.ui.listener;

import android.view.View;

import de.talnolor.ui.view.OnlineOfflineSearchButton;

public class SearchToggleListener implements View.OnClickListener {

    public final OnlineOfflineSearchButton button;


    public SearchToggleListener(OnlineOfflineSearchButton button) {
        this.button = button;
    }


    @Override
    public void onClick(View v) {
        if (button.searchListener != null) {
            button.searchListener.onSearch(button, button.isOfflineSwitchChecked());
        }
    }
}
