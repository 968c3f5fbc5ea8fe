/*
 * Resolves an observed StringResource against the view's context and sets the result as the view's
 * content description.
 */
package app.ui.bind.live;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.Arrays;

public final class ContentDescriptionResBinding implements Observer<StringResource> {

    public final View view;

    public ContentDescriptionResBinding(View view) {
        this.view = view;
    }

    /**
     * Null clears the description, null args use the plain lookup, and otherwise a copy of the
     * args is formatted into the string.
     */
    @Override
    public void onChanged(StringResource value) {
        view.setContentDescription(value == null ? null :
                value.formatArgs == null ? view.getContext().getString(value.resId)
                        : view.getContext().getString(value.resId, Arrays.copyOf(value.formatArgs, value.formatArgs.length)));
    }
}
