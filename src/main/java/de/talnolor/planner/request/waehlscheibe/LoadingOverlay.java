/*
 * A FrameLayout that fills itself with the loading overlay layout in every constructor. setText
 * then writes into the text view of that layout.
 */
package de.talnolor.planner.request.waehlscheibe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.util2.ViewUtilsKt;

import de.talnolor.android.R;

public class LoadingOverlay extends FrameLayout {


    public LoadingOverlay(Context context) {
        super(context);
        inflateLayout();
    }

    public LoadingOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public LoadingOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    public final void inflateLayout() {
        // attachToRoot is true, so the inflated views become children of this layout and
        // findViewById in setText can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.haf_overlay_loading, this, true);
    }

    public void setText(String text) {
        ViewUtilsKt.setTextSafe(findViewById(R.id.overlay_loading_text), text);
    }
}
