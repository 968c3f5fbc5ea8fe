/*
 * Wraps an inflated CheckBox and an icon in one clickable horizontal row that behaves as a single
 * Checkable. A click anywhere on the row flips the inner box. Every state change, whether from a
 * click or from code, goes through the inner box's own listener to the one CheckedChangeListener.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util2.ViewUtilsKt;

import de.talnolor.android.R;

/**
 * Complex CheckBox with an image beside it
 */
public class ProductCheckBox extends LinearLayout implements Checkable {

    private ImageView productIcon;
    private CheckBox checkBox;

    private CheckedChangeListener changeListener;

    public ProductCheckBox(Context context) {
        super(context);
        init();
    }

    public ProductCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        setOrientation(HORIZONTAL);
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        setClickable(true);
        // A background set by XML or a style is kept; only a row without one gets the standard
        // clickable background.
        if (getBackground() == null) {
            ViewUtilsKt.setClickableViewBackground(this);
        }

        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_product_checkbox, this, true);
        productIcon = findViewById(R.id.image_product_icon);
        checkBox = findViewById(R.id.check_my_checkbox);
        checkBox.setOnCheckedChangeListener(new CheckChangeHandler());

        // give the inner check box a unique id
        int id = ViewUtilsKt.nextViewId();
        checkBox.setId(id);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    @Override
    public boolean performClick() {
        // The state flips before super.performClick, so onToggled fires, and any click listener
        // sees the new state.
        checkBox.setChecked(!checkBox.isChecked());
        return super.performClick();
    }

    public void setChecked(boolean checked) {
        // Routing through the inner box means changes made in code also reach the
        // CheckedChangeListener.
        checkBox.setChecked(checked);
    }

    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        changeListener = listener;
    }

    public void setProductIcon(int resId) {
        productIcon.setImageResource(resId);
    }

    public void toggle() {
        setChecked(!isChecked());
    }


    public void setProductIcon(Drawable productIcon) {
        this.productIcon.setImageDrawable(productIcon);
    }

    public void setText(int resId) {
        checkBox.setText(resId);
    }

    public void setText(CharSequence text) {
        checkBox.setText(text);
    }

    private class CheckChangeHandler implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton view, boolean enabled) {
            // Reports this row, not the inner CheckBox, together with the box's current checked
            // state.
            if (changeListener != null)
                changeListener.onToggled(ProductCheckBox.this, isChecked());
        }
    }

    public interface CheckedChangeListener {
        void onToggled(View view, boolean enabled);
    }
}
