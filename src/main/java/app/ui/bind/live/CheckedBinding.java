/*
 * Pushes each non-null observed boolean into a Checkable's checked state.
 */
package app.ui.bind.live;

import android.widget.Checkable;

import androidx.lifecycle.Observer;

public final class CheckedBinding implements Observer<Boolean> {

    public final Checkable checkable;

    public CheckedBinding(Checkable checkable) {
        this.checkable = checkable;
    }

    @Override
    public void onChanged(Boolean value) {
        // Null is skipped, so the previous checked state stays in place instead of unboxing null.
        if (value != null) {
            checkable.setChecked(value);
        }
    }
}
