/*
 * Builds a horizontal, clickable row from an inflated layout that holds a left icon, a title, a
 * summary and a right icon, styled from XML attributes. Every constructor ends in initAttributes.
 * It first calls inflateViews to fill the four view fields, then copies the styleable values into
 * those views, and last sets the content description and the visibility. Each public setter
 * changes one child and then re-runs updateVisibility, so empty parts disappear. The text setters
 * also rebuild the talkback description through buildDescription.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.util2.ViewUtilsKt;

import de.talnolor.android.R;

/**
 * custom layout containing image and text
 */
public class ComplexButton extends LinearLayout {
    /**
     * Child views assigned by inflateViews; every other method dereferences them, so they must be
     * set before any attribute or setter code runs.
     */
    public ImageView leftIcon;
    public TextView titleView;
    public TextView summaryView;
    public ImageView rightIcon;

    public ComplexButton(Context context) {
        // Delegates with null attributes, so initAttributes still runs and every styleable lookup
        // falls back to its default.
        this(context, null);
    }

    public void initAttributes(AttributeSet attrs) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

        setClickable(true);

        // Inflation comes first because every step below writes into the child views; a subclass
        // override of inflateViews is reached here, inside the superclass constructor.
        inflateViews();

        float textSizeDefault = getContext().getResources().getDimension(R.dimen.haf_t4);

        Resources.Theme theme = getContext().getTheme();

        TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.ComplexButton, 0, 0);
        try {
            // Sentinel in pixels marking leftImageSize as absent: any size read from XML other
            // than exactly -999 px resizes the icon, e.g. 24dp at density 2 gives 48, so width and
            // height both become 48.
            final int dimensionDefault = -999; // use unlikely dimension

            // icons
            final int dimension = (int) ta.getDimension(R.styleable.ComplexButton_leftImageSize, dimensionDefault);
            if (dimension != dimensionDefault) {
                ViewGroup.LayoutParams params = leftIcon.getLayoutParams();
                params.height = dimension;
                params.width = dimension;
                leftIcon.setLayoutParams(params);
            }

            leftIcon.setImageDrawable(ta.getDrawable(R.styleable.ComplexButton_leftImage));
            rightIcon.setImageDrawable(ta.getDrawable(R.styleable.ComplexButton_rightImage));

            // title text
            titleView.setText(ta.getText(R.styleable.ComplexButton_buttonTitle));
            // One haf_textSize attribute sizes both title and summary; getDimension already yields
            // pixels, hence COMPLEX_UNIT_PX, with haf_t4 as default.
            titleView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ta.getDimension(R.styleable.ComplexButton_haf_textSize, textSizeDefault)
            );

            // The title colour comes from haf_textColor, while the summary reads
            // buttonSummaryTextColor; either falls back to haf_text_normal.
            ColorStateList titleColors = ta.getColorStateList(R.styleable.ComplexButton_haf_textColor);
            if (titleColors != null) {
                titleView.setTextColor(titleColors);
            } else {
                titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.haf_text_normal));
            }

            // A resource id of 0 means the attribute is unset; a set appearance is applied after
            // size and colour, so any value it writes to the title is the one that remains.
            int titleTextStyle = ta.getResourceId(R.styleable.ComplexButton_buttonTitleTextStyle, 0);
            if (titleTextStyle > 0) {
                ViewUtilsKt.setTextAppearanceSafe(titleView, titleTextStyle);
            }

            // summary text
            summaryView.setText(ta.getText(R.styleable.ComplexButton_buttonSummary));
            summaryView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ta.getDimension(R.styleable.ComplexButton_haf_textSize, textSizeDefault)
            );

            ColorStateList summaryColors = ta.getColorStateList(R.styleable.ComplexButton_buttonSummaryTextColor);
            if (summaryColors != null) {
                summaryView.setTextColor(summaryColors);
            } else {
                summaryView.setTextColor(ContextCompat.getColor(getContext(), R.color.haf_text_normal));
            }

            int summaryTextStyle = ta.getResourceId(R.styleable.ComplexButton_buttonSummaryTextStyle, 0);
            if (summaryTextStyle > 0) {
                ViewUtilsKt.setTextAppearanceSafe(summaryView, summaryTextStyle);
            }
        } finally {
            ta.recycle();
        }

        // Runs after both texts are set so the description and the visibility reflect the XML
        // values.
        setContentDescription(buildDescription());
        updateVisibility();
    }

    /**
     * Attaches the layout's children directly to this view and caches them; subclasses replace it
     * with another layout that must keep the same four ids.
     */
    public void inflateViews() {
        LayoutInflater li = LayoutInflater.from(getContext());
        li.inflate(R.layout.haf_view_complex_button, this, true);

        leftIcon = findViewById(R.id.image_complex_left_icon);
        titleView = findViewById(R.id.text_complex_title);
        summaryView = findViewById(R.id.text_complex_summary);
        rightIcon = findViewById(R.id.image_complex_right_icon);
    }

    /**
     * Shows a child only if it has content: an icon needs a drawable, a text view needs non-empty
     * text, so an unset summary leaves just icon and title.
     */
    public void updateVisibility() {
        leftIcon.setVisibility(leftIcon.getDrawable() != null ? VISIBLE : GONE);
        rightIcon.setVisibility(rightIcon.getDrawable() != null ? VISIBLE : GONE);

        titleView.setVisibility(titleView.getText() != null && titleView.getText().length() != 0 ?
                VISIBLE :
                GONE);

        summaryView.setVisibility(summaryView.getText() != null && summaryView.getText().length() != 0 ?
                VISIBLE :
                GONE);
    }

    public void setLeftImage(@DrawableRes int resId) {
        // Resource id 0 is ignored and keeps the current image, whereas the Drawable overload
        // accepts null and so hides the icon.
        if (resId == 0) {
            return;
        }
        leftIcon.setImageResource(resId);
        updateVisibility();
    }

    public void setLeftImage(Drawable drawable) {
        leftIcon.setImageDrawable(drawable);
        updateVisibility();
    }

    public void setRightImage(@DrawableRes int resId) {
        if (resId == 0) {
            return;
        }
        rightIcon.setImageResource(resId);
        updateVisibility();
    }

    public void setRightImage(Drawable drawable) {
        rightIcon.setImageDrawable(drawable);
        updateVisibility();
    }

    /**
     * As with the images, id 0 keeps the previous text; the CharSequence overload can clear it,
     * after which updateVisibility hides the summary.
     */
    public void setSummaryText(@StringRes int stringResId) {
        if (stringResId == 0) {
            return;
        }
        summaryView.setText(stringResId);
        setContentDescription(buildDescription());
        updateVisibility();
    }

    public void setSummaryText(CharSequence text) {
        summaryView.setText(text);
        setContentDescription(buildDescription());
        updateVisibility();
    }

    public void setTitleText(@StringRes int stringResId) {
        if (stringResId == 0) {
            return;
        }
        titleView.setText(stringResId);
        setContentDescription(buildDescription());
        updateVisibility();
    }

    public void setTitleText(CharSequence text) {
        titleView.setText(text);
        setContentDescription(buildDescription());
        updateVisibility();
    }

    public ComplexButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    /**
     * defStyle only reaches LinearLayout; initAttributes reads the ComplexButton styleable with
     * default style values of 0.
     */
    public ComplexButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    /**
     * Creates the description for talkback by combining title and summary.
     */
    public final CharSequence buildDescription() {
        // Joins the two texts with one space, e.g. title "Wi-Fi" and summary "On" give "Wi-Fi On";
        // an empty summary leaves a trailing space.
        return titleView.getText() + " " + summaryView.getText();
    }
}
