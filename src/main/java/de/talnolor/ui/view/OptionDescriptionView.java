/*
 * Inflates a row that shows an option's description under a styled label, with a reset button and
 * a top divider, and configures it from XML attributes. Both attribute-taking constructors turn
 * swiping off before initFromAttributes runs, so the swipe background starts hidden.
 * setSwipeEnabled later keeps that background's visibility matched to the swipe state.
 * setDescriptionText formats the label pattern around the description and styles only the prefix
 * it adds. The static helpers turn a Labeled option's label into a visibility value or display
 * text.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util2.Labeled;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;

/**
 * Displays a description field about a single option with a reset button.
 */
public class OptionDescriptionView extends HorizontalSwipeLayout {

    private TextView descriptionText;
    private ImageButton resetButton;
    private View clickableBackground;
    private View background;
    private View dividerTop;
    private View swipeBackground;

    /**
     * Style resource for the label prefix in setDescriptionText, read once from the attributes.
     */
    private int labelStyle;
    /**
     * Format pattern passed to String.format with the description as argument; the characters it
     * adds become the styled header.
     */
    private String labelText;
    /**
     * Plain-string copy of the last non-null description, used to build the accessibility content
     * description.
     */
    private String description;

    public OptionDescriptionView(Context context) {
        this(context, null);
    }

    public OptionDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Assigned before initFromAttributes so that the swipe background looked up there is
        // hidden from the start.
        swipeEnabled = false;
        initFromAttributes(attrs);
    }

    public OptionDescriptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        swipeEnabled = false;
        initFromAttributes(attrs);
    }

    private void initFromAttributes(AttributeSet attrs) {

        // Attaching the inflated layout to this view lets the lookups below find the inner views;
        // the null checks that follow skip any id the layout lacks.
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_option_description, this, true);

        dividerTop = findViewById(R.id.view_options_divider_top);
        descriptionText = (TextView) findViewById(R.id.text_option_description);
        resetButton = (ImageButton) findViewById(R.id.button_option_reset);
        clickableBackground = findViewById(R.id.view_options_clickable_background);
        background = findViewById(R.id.view_options_background);
        swipeBackground = findViewById(R.id.view_swipe_background);
        ViewUtilsKt.setVisibleOrGoneCompat(swipeBackground, swipeEnabled);

        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.OptionDescriptionView, 0, 0);
        try {
            if (resetButton != null) {
                // The attribute holds a raw View visibility constant and defaults to VISIBLE when
                // unset.
                resetButton.setVisibility(a.getInteger(R.styleable.OptionDescriptionView_resetButtonVisibility, View.VISIBLE));
            }

            if (dividerTop != null) {
                dividerTop.setVisibility(a.getInteger(R.styleable.OptionDescriptionView_dividerTopVisibility, View.VISIBLE));
            }

            if (descriptionText != null) {
                int color = a.getColor(R.styleable.OptionDescriptionView_descriptionTextColor, ContextCompat.getColor(getContext(), R.color.haf_text_normal));
                descriptionText.setTextColor(color);
                // The default of zero leaves the TextView's own line limit untouched; only
                // positive values are applied.
                int maxLines = a.getInt(R.styleable.OptionDescriptionView_descriptionMaxLines, 0);
                if (maxLines > 0) {
                    descriptionText.setMaxLines(maxLines);
                }
            }

            labelStyle = a.getResourceId(R.styleable.OptionDescriptionView_descriptionLabelStyle, R.style.HaCon_Text_OptionDescription_Label);

            labelText = a.getString(R.styleable.OptionDescriptionView_descriptionLabelText);
            if (labelText == null) {
                labelText = getContext().getString(R.string.haf_options_description);
            }

            // Display-only rows clear the drawables of both background views, so the row draws no
            // background of its own.
            boolean displayOnly = a.getBoolean(R.styleable.OptionDescriptionView_displayOnly, false);

            if (displayOnly) {
                if (clickableBackground != null) {
                    clickableBackground.setBackground(null);
                }
                if (background != null) {
                    background.setBackground(null);
                }
            }
        } finally {
            // The TypedArray must be recycled after use, and the finally block does this even if a
            // read throws.
            a.recycle();
        }
    }

    /**
     * Set the description of the option.
     *
     * @param text The text to set.
     */
    public void setDescriptionText(CharSequence text) {
        if (text != null) {
            description = text.toString();
            // Example: with labelText "Note: %s" and text "Bike", the result is "Note: Bike", and
            // 10 minus 4 gives a header length of 6, so "Note: " gets the label style.
            SpannableString descr = new SpannableString(String.format(labelText, text));
            int headerLen = descr.length() - text.length();
            // A pattern that adds no characters, such as "%s" alone, yields zero here, and no span
            // is set.
            if (headerLen > 0) {
                descr.setSpan(new TextAppearanceSpan(getContext(), labelStyle), 0, headerLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            descriptionText.setText(descr);
            // The accessibility text is built from the plain description string, not from the
            // styled label text.
            setContentDescription(getResources().getString(R.string.haf_descr_options, description));
        } else {
            // A null text clears both the shown text and the content description, but the
            // description field keeps its previous value.
            setContentDescription(null);
            descriptionText.setText(null);
        }
    }

    public void setDividerTopVisibility(int visibility) {
        // Unlike initFromAttributes, these setters do not null-check their views, so the layout
        // must contain them.
        dividerTop.setVisibility(visibility);
    }

    public void setResetButtonVisibility(int visibility) {
        resetButton.setVisibility(visibility);
    }

    public void setResetClickListener(OnClickListener listener) {
        resetButton.setOnClickListener(listener);
    }

    @Override
    public void setSwipeEnabled(boolean swipeEnabled) {
        super.setSwipeEnabled(swipeEnabled);
        // Shows the swipe background only while swiping is enabled.
        ViewUtilsKt.setVisibleOrGoneCompat(swipeBackground, swipeEnabled);
    }

    /**
     * Convenience method to return the visibility for a description field
     *
     * @param option The option to check
     * @return {@link View#GONE} if no description available
     */
    public static int getDescriptionVisibility(Labeled option) {
        String description = option.getLabel();
        // The option's label serves as its description; a null or empty label gives GONE.
        return (description != null && description.length() != 0) ? View.VISIBLE : View.GONE;
    }

    /**
     * Convenience method to return the description of an option field
     *
     * @param option The option to check
     * @return The description if available, otherwise "none" string
     */
    public static CharSequence getDescriptionText(Labeled option, Resources res) {
        String description = option.getLabel();
        // A label is parsed as HTML so that its markup is rendered; without one, the resource text
        // for "none" is returned.
        return (description != null && description.length() != 0) ? Html.fromHtml(description) : res.getText(R.string.haf_options_none);
    }

}
