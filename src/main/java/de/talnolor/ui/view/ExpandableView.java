package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A header view with an expanded and a collapsed look; an {@link ExpandView} tells it which one to
 * show.
 */
public abstract class ExpandableView extends FrameLayout {

    public ExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setExpanded(boolean expanded);
}
