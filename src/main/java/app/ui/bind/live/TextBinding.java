/*
 * Sets each observed value as the text view's text; the value must be a CharSequence or null.
 */
package app.ui.bind.live;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class TextBinding<T> implements Observer<T> {

    public final TextView textView;

    public TextBinding(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onChanged(T value) {
        textView.setText((CharSequence) value);
    }
}
