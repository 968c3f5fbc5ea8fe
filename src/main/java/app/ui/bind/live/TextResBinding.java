/*
 * Resolves an observed StringResource into a text view's text.
 */
package app.ui.bind.live;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.Arrays;

public final class TextResBinding implements Observer<StringResource> {

    public final TextView textView;

    public TextResBinding(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onChanged(StringResource value) {
        // Null leaves the text unchanged; null args use the resource id directly, and otherwise
        // the copied args are formatted into the string.
        if (value != null) {
            if (value.formatArgs == null) {
                textView.setText(value.resId);
            } else {
                textView.setText(textView.getContext().getString(value.resId, Arrays.copyOf(value.formatArgs, value.formatArgs.length)));
            }
        }
    }
}
