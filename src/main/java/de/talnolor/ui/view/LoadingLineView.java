/*
 * A GridLayout that inflates the loading layout into itself and keeps its PerlView; it is
 * clickable unless android:clickable in the layout sets otherwise.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.gridlayout.widget.GridLayout;

import de.talnolor.android.R;
import de.talnolor.ui.view.perl.PerlView;

public class LoadingLineView extends GridLayout {

    public PerlView perlView;

    public LoadingLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateContent();
        applyAttributes(attrs);
    }

    public final void inflateContent() {
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_loading, this, true);
        perlView = (PerlView) findViewById(R.id.perl);
    }

    public final void applyAttributes(final AttributeSet attrs) {
        // Reads only android:clickable; without a value the default true makes the view take
        // clicks, and the finally block recycles the array even if reading fails.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, new int[]{android.R.attr.clickable}, 0, 0);
        try {
            setClickable(typedArray.getBoolean(0, true));
        } finally {
            typedArray.recycle();
        }
    }
}
