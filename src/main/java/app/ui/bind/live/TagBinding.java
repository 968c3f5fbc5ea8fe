/*
 * Applies each observed pair as a keyed view tag, using the integer as the tag key and the second
 * element as the tag value.
 */
package app.ui.bind.live;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.Pair;

public final class TagBinding<T> implements Observer<Pair<Integer, Object>> {

    public final View view;

    public TagBinding(View view) {
        this.view = view;
    }

    @Override
    public void onChanged(Pair<Integer, Object> value) {
        view.setTag(value.getFirst(), value.getSecond());
    }
}
