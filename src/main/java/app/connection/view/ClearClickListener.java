/*
 * Click handler that, on every click, asks the presenter's controller to clear its contents.
 */
package app.connection.view;

import android.view.View;

public class ClearClickListener implements View.OnClickListener {

    public final ConnectionRequestScreen presenter;

    public ClearClickListener(ConnectionRequestScreen presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.controller.clear();
    }
}
