/*
 * Hides the view with GONE when the observed value is null or an empty CharSequence, and shows it
 * otherwise; values must be CharSequences.
 */
package app.ui.bind.live;

import android.view.View;

import androidx.lifecycle.Observer;

public final class VisibilityBinding<T> implements Observer<T> {

    public final View view;

    public VisibilityBinding(View view) {
        this.view = view;
    }

    @Override
    public void onChanged(T value) {
        boolean empty = value == null || ((CharSequence)value).length() == 0;
        view.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
