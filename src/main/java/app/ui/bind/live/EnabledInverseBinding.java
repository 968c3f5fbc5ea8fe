/*
 * Disables the view when the observed boolean is true and enables it when false; null changes
 * nothing.
 */
package app.ui.bind.live;

import android.view.View;

import androidx.lifecycle.Observer;

public final class EnabledInverseBinding<T> implements Observer<Boolean> {

    public final View view;

    public EnabledInverseBinding(View view) {
        this.view = view;
    }

    @Override
    public void onChanged(Boolean value) {
        if (value != null) {
            view.setEnabled(!value);
        }
    }
}
