/*
 * Copies each observed string into the view's content description; a null value clears the
 * description.
 */
package app.ui.bind.live;

import android.view.View;

import androidx.lifecycle.Observer;

public final class ContentDescriptionBinding implements Observer<String> {

    public final View view;

    public ContentDescriptionBinding(View view) {
        this.view = view;
    }

    @Override
    public void onChanged(String value) {
        view.setContentDescription(value);
    }
}
