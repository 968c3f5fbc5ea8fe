/*
 * Click handler for a profile search. On the UI thread it marks the presenter's search state as
 * active with a SEARCH event. It then sets a null request time on the presenter's shared request
 * parameters and starts the search with them on a new background thread.
 */
package app.connection.view;

import android.view.View;

import app.data.DateTime;
import app.connection.request.SearchEventListener;

public class ProfileSearchClickListener implements View.OnClickListener {

    public final ConnectionRequestScreen presenter;

    public ProfileSearchClickListener(ConnectionRequestScreen presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        ConnectionRequestScreen.updateSearchState(presenter, true, SearchEventListener.SearchEventType.SEARCH);

        // The time reset and the search start run off the UI thread, so the click returns at once
        // after the search state is updated.
        new Thread(new Runnable() {
            @Override
            public void run() {
                presenter.requestParams.setRequestTime((DateTime) null, false);

                presenter.startSearch(presenter.requestParams);
            }
        }).start();
    }
}
