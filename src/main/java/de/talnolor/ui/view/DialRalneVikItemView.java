/*
 * Shows one stored place as a vertical stack of picture, initials and name, and maps each dial
 * highlighting to a background colour. setItem decides which of the picture and the initials is
 * visible. highlightColor is static so DialCenterView can colour the dial's centre from the same
 * table.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dial.screen.DialHighlighting;

import de.talnolor.data.ralnevik.RalneVikItem;

/**
 * One place on the dial: the picture (or the initials) and the name of a stored place, or an
 * empty place; its background tells the highlighting.
 */
public class DialRalneVikItemView extends LinearLayout {

    public final ImageView imageView;
    public final TextView initialsView;
    public final TextView nameView;
    public RalneVikItem item;
    public DialHighlighting highlighting = DialHighlighting.HIGHLIGHTING_OFF;

    public DialRalneVikItemView(Context context) {
        this(context, null);
    }

    public DialRalneVikItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        initialsView = new TextView(context);
        initialsView.setGravity(Gravity.CENTER);
        addView(initialsView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        nameView = new TextView(context);
        nameView.setGravity(Gravity.CENTER);
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setItem(RalneVikItem item) {
        this.item = item;
        // Three cases follow. A null or empty item clears the name and hides both picture and
        // initials; an item with a bitmap shows the picture and hides the initials; any other item
        // shows its initials instead.
        boolean empty = item == null || item.isEmpty();
        nameView.setText(empty ? null : item.getName());
        // empty is checked first, so getBitmap is never called on a null item.
        boolean hasBitmap = !empty && item.getBitmap() != null;
        imageView.setImageBitmap(hasBitmap ? item.getBitmap() : null);
        imageView.setVisibility(hasBitmap ? View.VISIBLE : View.GONE);
        // getInitials is reached only for a non-empty item that has no bitmap.
        initialsView.setText(empty || hasBitmap ? null : item.getInitials());
        initialsView.setVisibility(empty || hasBitmap ? View.GONE : View.VISIBLE);
    }

    public void setHighlighting(DialHighlighting highlighting) {
        this.highlighting = highlighting;
        setBackgroundColor(highlightColor(highlighting));
    }

    /** A colour of its own for each highlighting; none when off. */
    public static int highlightColor(DialHighlighting highlighting) {
        // A switch on a null enum throws a NullPointerException, so null returns transparent
        // before the switch is reached.
        if (highlighting == null) {
            return Color.TRANSPARENT;
        }
        switch (highlighting) {
            case HIGHLIGHTING_START:
                return Color.rgb(0x2E, 0x7D, 0x32);
            case HIGHLIGHTING_TARGET:
                return Color.rgb(0xC6, 0x28, 0x28);
            case HIGHLIGHTING_EDIT:
                return Color.rgb(0xFF, 0xE0, 0x82);
            case HIGHLIGHTING_AVATAR_SELECTED:
                return Color.rgb(0x15, 0x65, 0xC0);
            case HIGHLIGHTING_AVATAR_NOT_SELECTED:
                return Color.rgb(0xBB, 0xDE, 0xFB);
            // HIGHLIGHTING_OFF and any other value not listed fall through to transparent.
            default:
                return Color.TRANSPARENT;
        }
    }
}
