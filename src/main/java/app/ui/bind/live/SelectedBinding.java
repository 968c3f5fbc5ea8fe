/*
 * Sets the view's selected state from each non-null observed boolean; null leaves the current
 * state unchanged.
 */
package app.ui.bind.live;

import android.view.View;

import androidx.lifecycle.Observer;

public final class SelectedBinding<T> implements Observer<Boolean> {

    public final View view;

    public SelectedBinding(View view) {
        this.view = view;
    }

    @Override
    public void onChanged(Boolean value) {
        if (value != null) {
            view.setSelected(value);
        }
    }
}
