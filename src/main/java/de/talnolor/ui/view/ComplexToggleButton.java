/*
 * Turns a layout holding a title and an icon into a Checkable toggle whose checked state is the
 * view's selected state. initAttributes inflates the layout and, only when XML attributes are
 * given, sizes, pads and styles the icon and the title. A click runs performClick, then toggle,
 * then setChecked. setChecked marks the title selected, notifies the single listener and stores
 * the state through super.setSelected. setSelected performs the same title update and listener
 * call.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.util2.AppUtils;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;

public class ComplexToggleButton extends LinearLayout implements Checkable {
    public TextView titleView;
    public ImageView iconView;

    /**
     * Single listener slot; setChecked and setSelected both call it, even when the value does not
     * change.
     */
    public OnCheckedChangeListener listener;

    public ComplexToggleButton(Context context) {
        super(context);
        // Null attrs skip the whole styling block, so views built in code keep the layout's own
        // icon size, padding and text appearance.
        initAttributes(null);
    }

    public final void initAttributes(AttributeSet attrs) {
        inflate(getContext(), R.layout.haf_view_complex_toggle_button, this);

        // Looked up by the platform ids text1 and icon; either may be null, which every later
        // method checks.
        titleView = findViewById(android.R.id.text1);
        iconView = findViewById(android.R.id.icon);

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ComplexToggleButton, 0, 0);
            try {
                int defaultSize = getContext().getResources().getDimensionPixelOffset(R.dimen.haf_button_toggle_icon_size);
                int iconWidth = ta.getDimensionPixelOffset(R.styleable.ComplexToggleButton_image_width, defaultSize);
                int iconHeight = ta.getDimensionPixelOffset(R.styleable.ComplexToggleButton_image_height, defaultSize);
                int iconMarginStart = ta.getDimensionPixelOffset(R.styleable.ComplexToggleButton_image_marginStart, 0);
                int iconMarginEnd = ta.getDimensionPixelOffset(R.styleable.ComplexToggleButton_image_marginEnd, 0);
                int iconMarginTop = ta.getDimensionPixelOffset(R.styleable.ComplexToggleButton_image_marginTop, 0);
                int iconMarginBottom = ta.getDimensionPixelOffset(R.styleable.ComplexToggleButton_image_marginBottom, 0);
                int padding = ta.getDimensionPixelOffset(R.styleable.ComplexToggleButton_image_padding, 0);
                // Each side's padding falls back to image_padding, e.g. padding 8px with
                // paddingStart 4px gives 4 at the start and 8 on the other three sides.
                int paddingStart = ta.getDimensionPixelOffset(R.styleable.ComplexToggleButton_image_paddingStart, padding);
                int paddingEnd = ta.getDimensionPixelOffset(R.styleable.ComplexToggleButton_image_paddingEnd, padding);
                int paddingTop = ta.getDimensionPixelOffset(R.styleable.ComplexToggleButton_image_paddingTop, padding);
                int paddingBottom = ta.getDimensionPixelOffset(R.styleable.ComplexToggleButton_image_paddingBottom, padding);
                int iconBackground = ta.getResourceId(R.styleable.ComplexToggleButton_image_background, 0);
                // Unlike the icon values, the text appearance is always applied, defaulting to
                // HaCon_Widget_ComplexToggle_Text.
                int textAppearance = ta.getResourceId(R.styleable.ComplexToggleButton_text_appearance, R.style.HaCon_Widget_ComplexToggle_Text);

                if (iconView != null) {
                    // The cast requires the icon's layout params to be LinearLayout params.
                    LayoutParams iconLayoutParams = (LayoutParams) iconView.getLayoutParams();
                    iconLayoutParams.height = iconHeight;
                    iconLayoutParams.width = iconWidth;

                    // setMargins and setPadding take left and right, so start and end are swapped
                    // for right-to-left: marginStart 12 and marginEnd 0 become left 0 and right
                    // 12.
                    if (AppUtils.isRtl(getContext())) {
                        iconLayoutParams.setMargins(iconMarginEnd, iconMarginTop, iconMarginStart, iconMarginBottom);
                        iconView.setPadding(paddingEnd, paddingTop, paddingStart, paddingBottom);
                    } else {
                        iconLayoutParams.setMargins(iconMarginStart, iconMarginTop, iconMarginEnd, iconMarginBottom);
                        iconView.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
                    }

                    iconView.setLayoutParams(iconLayoutParams);
                    if (iconBackground != 0) {
                        iconView.setBackgroundResource(iconBackground);
                    }
                }
                if (titleView != null) {
                    ViewUtilsKt.setTextAppearanceSafe(titleView, textAppearance);
                }
            } finally {
                ta.recycle();
            }
        }
    }

    @Override
    public boolean isChecked() {
        // The checked state has no field of its own; it is the View selected flag.
        return isSelected();
    }

    @Override
    public boolean performClick() {
        // Toggles before super.performClick, so click listeners already see the new state.
        toggle();
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        if (titleView != null) {
            titleView.setSelected(checked);
        }

        if (listener != null) {
            listener.onCheckedChanged(ComplexToggleButton.this, checked);
        }

        // Calls super.setSelected directly rather than the override, so one setChecked notifies
        // the listener once.
        super.setSelected(checked);
    }

    public void setImageDrawable(Drawable drawable) {
        if (iconView != null) {
            iconView.setImageDrawable(drawable);
            // The icon becomes visible whenever an image is set, including a null drawable.
            iconView.setVisibility(View.VISIBLE);
        }
    }

    public void setImageResource(@DrawableRes int id) {
        if (iconView != null){
            iconView.setImageResource(id);
            iconView.setVisibility(View.VISIBLE);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSelected(boolean selected) {
        if (titleView != null) {
            titleView.setSelected(selected);
        }

        if (listener != null) {
            listener.onCheckedChanged(ComplexToggleButton.this, selected);
        }

        super.setSelected(selected);
    }

    public void setText(CharSequence text) {
        if (titleView != null) {
            titleView.setText(text);
            // Empty text leaves visibility unchanged; a non-empty text makes the title visible,
            // and nothing here hides it again.
            if (!TextUtils.isEmpty(text)) {
                titleView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setText(@StringRes int stringRes) {
        if (titleView != null) {
            titleView.setText(stringRes);
            if (stringRes != 0) {
                titleView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void toggle() {
        // Inverts the selected flag through setChecked, so the listener fires on every toggle.
        setChecked(!isChecked());
    }

    public ComplexToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public ComplexToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(ComplexToggleButton view, boolean isChecked);
    }
}
