package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import de.talnolor.ui.view.perl.PerlView;

/**
 * The row of the connection details between two journeys that follow each other at the same
 * stop: only the line of the route diagram, which the diagram's controller colours.
 */
public class ChangeLineView extends LinearLayout {

    public final PerlView perlView;

    public ChangeLineView(Context context) {
        this(context, null);
    }

    public ChangeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        perlView = new PerlView(context);
        addView(perlView, new LayoutParams((int) (24 * density), (int) (24 * density)));
    }
}
