/*
 * Overlays a centred ProgressBar and a centred message in a FrameLayout and shows exactly one of
 * them: the bar in progress mode and the text otherwise. It starts in progress mode.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * What a list shows while it has no entries: a progress bar while loading (progress mode), else a
 * message.
 */
public class EmptyAdapterView extends FrameLayout {

    public final ProgressBar progressBar;
    public final TextView textView;

    public EmptyAdapterView(Context context) {
        this(context, null);
    }

    public EmptyAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Runs after both children exist, since it sets the visibility of both.
        setProgressMode(true);
    }

    public void setProgressMode(boolean progressMode) {
        progressBar.setVisibility(progressMode ? View.VISIBLE : View.GONE);
        textView.setVisibility(progressMode ? View.GONE : View.VISIBLE);
    }

    /**
     * Setting text does not leave progress mode; callers call setProgressMode(false) to show the
     * text.
     */
    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
