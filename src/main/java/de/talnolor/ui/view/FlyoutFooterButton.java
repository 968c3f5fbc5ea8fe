/*
 * Lays out an icon view and a text view in a vertical, centered column and fills them from
 * optional XML attributes: an image resource and a text, with the text view hidden when the text
 * is empty. A global config flag can then hide the text on every instance, whatever the XML set.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import de.talnolor.app.MainConfig;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;

/**
 * Simple button consisting of an {@link AppCompatImageView} and an {@link AppCompatTextView}.
 * Intended for use with the MapFlyout.
 */
public class FlyoutFooterButton extends LinearLayout {

    /**
     * Both are found by the platform ids icon and text1 in the inflated layout; findViewById
     * yields null when an id is absent, which is why icon is null-checked before use.
     */
    public AppCompatImageView icon;
    public AppCompatTextView textView;

    public FlyoutFooterButton(Context context) {
        super(context);
        initView(null);
    }

    public FlyoutFooterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public FlyoutFooterButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * Called from every constructor; the code-only constructor passes null, so styled attributes
     * are skipped and only the config flag applies.
     */
    public final void initView(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_flyout_footer_button, this, true);

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        icon = findViewById(android.R.id.icon);
        textView = findViewById(android.R.id.text1);

        if (attrs != null) {
            TypedArray arr = getContext()
                    .obtainStyledAttributes(attrs, R.styleable.FlyoutFooterButton, 0, 0);

            @DrawableRes int iconSrc = 0;
            CharSequence textContent = null;

            // The finally block recycles the TypedArray even if reading an attribute throws.
            try {
                iconSrc = arr.getResourceId(R.styleable.FlyoutFooterButton_image_src, 0);
                textContent = arr.getText(R.styleable.FlyoutFooterButton_text_content);
            } finally {
                arr.recycle();
            }

            // A resource id of 0 means the attribute was not set, so the icon keeps whatever
            // drawable the layout gave it.
            if (icon != null && iconSrc != 0) {
                icon.setImageResource(iconSrc);
            }

            ViewUtilsKt.setTextOrGone(textView, textContent);
        }

        // This runs after the XML text is applied, so the flag wins: when it is false the text
        // stays gone even if text_content was set. It defaults to true.
        boolean showText = MainConfig.instance.properties.getBoolean("MAP_FLYOUT_FOOTER_SHOW_TEXTS", true);
        if (!showText) {
            ViewUtilsKt.setVisibleOrGoneCompat(textView, false);
        }
    }
}
