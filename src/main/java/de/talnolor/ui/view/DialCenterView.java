/*
 * Stacks an image above a centred title and colours the background by the dial highlighting. The
 * colour comes from DialRalneVikItemView.highlightColor, so the centre and the places around it
 * share one colour table.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dial.screen.DialHighlighting;

/**
 * The centre of the dial: an image (the own position or the avatar) with a title below it, its
 * background telling the highlighting.
 */
public class DialCenterView extends LinearLayout {

    public final ImageView imageView;
    public final TextView titleView;
    /**
     * This starts as off, but no background is set until setHighlighting is first called.
     */
    public DialHighlighting highlighting = DialHighlighting.HIGHLIGHTING_OFF;

    public DialCenterView(Context context) {
        this(context, null);
    }

    public DialCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        titleView.setText(title);
        // Both null and empty titles hide the text view, which leaves the image alone in the
        // centre.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setImage(int drawableRes) {
        imageView.setImageResource(drawableRes);
    }

    public void setImage(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public void setHighlighting(DialHighlighting highlighting) {
        this.highlighting = highlighting;
        // HIGHLIGHTING_OFF, null and any value the switch does not list all give a transparent
        // background.
        setBackgroundColor(DialRalneVikItemView.highlightColor(highlighting));
    }
}
