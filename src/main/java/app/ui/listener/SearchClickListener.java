/*
 * A click always calls onSearch with true as the second argument; it does nothing when no search
 * listener is set.
 */
package app.ui.listener;

import android.view.View;

import de.talnolor.ui.view.OnlineOfflineSearchButton;

public class SearchClickListener implements View.OnClickListener {

    public final OnlineOfflineSearchButton button;


    public SearchClickListener(OnlineOfflineSearchButton button) {
        this.button = button;
    }


    @Override
    public void onClick(View v) {
        if (button.searchListener != null) {
            button.searchListener.onSearch(button, true);
        }
    }
}
