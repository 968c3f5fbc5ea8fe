/*
 * Shows each error message from ConnectionLoadState as a short toast. applyResult sends null for
 * non-error results, and those show nothing.
 */
package app.calrotro;

import android.widget.Toast;

import androidx.lifecycle.Observer;

public class ToastObserver implements Observer {
    public final DetailsScreen screen;

    public ToastObserver(DetailsScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onChanged(Object value) {
        CharSequence error = (CharSequence) value;
        if (null != error)
            Toast.makeText(screen.getContext(), error, Toast.LENGTH_SHORT).show();
    }
}
