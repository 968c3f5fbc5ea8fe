/*
 * Clickable compound button whose layout is picked once at construction from the static
 * QuickactionView.textNextToIconFlag. One layout has a separate icon, a text view and optional
 * dividers; the other has a single Button with the drawable above its text. initAttributes
 * inflates the chosen layout, keeps references to its views and applies the imageDrawable and text
 * attributes. The setters then route to whichever views exist.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util2.ViewUtilsKt;

import de.talnolor.android.R;

public class QuickActionButton extends RelativeLayout {
    public ImageView icon;
    public TextView textView;
    public Button button;
    /**
     * Fixed at construction and decides whether icon and textView or button are non-null; changing
     * the static flag later does not inflate again.
     */
    public boolean textRight;

    public QuickActionButton(Context context) {
        super(context);
        initAttributes(null);
    }

    public QuickActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public QuickActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    public final void initAttributes(AttributeSet attrs) {
        setClickable(true);
        textRight = QuickactionView.textNextToIconFlag;
        // attachToRoot true adds the inflated children directly to this RelativeLayout.
        LayoutInflater.from(getContext())
                .inflate(!textRight ? R.layout.haf_button_quickaction :
                        R.layout.haf_button_quickaction_text_right, this, true);

        if (textRight) {
            icon = findViewById(R.id.quickaction_button_icon);
            textView = findViewById(R.id.quickaction_button_text);
        } else {
            button = findViewById(R.id.quickaction_button);
        }

        TypedArray typedArray = getContext().getTheme()
                .obtainStyledAttributes(attrs, R.styleable.QuickActionButton, 0, 0);

        try {
            if (textRight) {
                icon.setImageDrawable(typedArray.getDrawable(R.styleable.QuickActionButton_imageDrawable));
                textView.setText(typedArray.getText(R.styleable.QuickActionButton_text));
            } else {
                // Drawable goes in the top slot; when the attributes are absent the typed array
                // returns null and the slot or text stays empty.
                button.setCompoundDrawablesWithIntrinsicBounds(null, typedArray.getDrawable(R.styleable.QuickActionButton_imageDrawable), null, null);
                button.setText(typedArray.getText(R.styleable.QuickActionButton_text));
            }
        } finally {
            typedArray.recycle();
        }
    }

    public void setImageDrawable(int drawableId) {
        if (textRight) {
            icon.setImageResource(drawableId);
        } else {
            // 0 for the other slots means no drawable there.
            button.setCompoundDrawablesWithIntrinsicBounds(0, drawableId, 0, 0);
        }
    }

    public void setText(String text) {
        if (textRight) {
            textView.setText(text);
        } else {
            button.setText(text);
        }
    }

    /**
     * Only the text-right layout has dividers; in button mode the call does nothing.
     */
    public void setVerticalDivider(boolean visible) {
        if (textRight) {
            ViewUtilsKt.setVisibleOrGoneCompat(findViewById(R.id.quickaction_button_vertical_divider), visible);
        }
    }

    public void setHorizontalDivider(boolean visible) {
        if (textRight) {
            ViewUtilsKt.setVisibleOrGoneCompat(findViewById(R.id.quickaction_button_horizontal_divider), visible);
        }
    }
}
