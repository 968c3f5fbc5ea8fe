/*
 * Sets the view's enabled state from each non-null observed boolean; null leaves the state as it
 * was.
 */
package app.ui.bind.live;

import android.view.View;

import androidx.lifecycle.Observer;

public final class EnabledBinding<T> implements Observer<Boolean> {

    public final View view;

    public EnabledBinding(View view) {
        this.view = view;
    }

    @Override
    public void onChanged(Boolean value) {
        if (value != null) {
            view.setEnabled(value);
        }
    }
}
