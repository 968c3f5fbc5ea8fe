/*
 * Reuses the ComplexButton construction and styling but inflates a layout that adds a bottom
 * divider, held in dividerBottom and toggled by setDividerBottomVisibility.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.util2.ViewUtilsKt;

import de.talnolor.android.R;

/**
 * custom layout containing image and text, with a bottom divider
 */
public class ComplexSettingsButton extends ComplexButton {

    public View dividerBottom;

    public ComplexSettingsButton(Context context) {
        super(context);
    }

    /**
     * Called from the ComplexButton constructor before this class's constructor body runs;
     * dividerBottom has no initializer, so the value found here survives, and the layout must keep
     * the four ids the superclass uses.
     */
    @Override
    public void inflateViews() {
        LayoutInflater li = LayoutInflater.from(getContext());
        li.inflate(R.layout.haf_view_complex_settings_button, this, true);
        leftIcon = findViewById(R.id.image_complex_left_icon);
        titleView = findViewById(R.id.text_complex_title);
        summaryView = findViewById(R.id.text_complex_summary);
        rightIcon = findViewById(R.id.image_complex_right_icon);
        dividerBottom = findViewById(R.id.divider_bottom);
    }

    public void setDividerBottomVisibility(boolean visible){
        ViewUtilsKt.setVisibleOrGoneCompat(dividerBottom, visible);
    }

    public ComplexSettingsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComplexSettingsButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
