/*
 * Builds one via row: a horizontal layout that inflates a title, an input field and a delete
 * button into itself. The title and hint come from XML attributes, with string resources used when
 * an attribute is missing. Clicks on the row and on its delete button are forwarded to the inner
 * views.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.talnolor.android.R;

/**
 * View for displaying a new via input element. Always uses the standard look with a title and the actual input.
 */
public class ViaInputView extends LinearLayout {

    public TextView titleView;
    public TextView inputView;
    public ImageButton deleteButton;
    public String titleText;
    public String inputHint;

    public ViaInputView(Context context, AttributeSet attrset) {
        super(context, attrset);
        initViews(context, attrset);
    }

    public final void initViews(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        // A minimum height is applied only if none is set yet, so a value given by the layout is
        // kept.
        if (getMinimumHeight() == 0) {
            // implicit minimum height
            Resources res = context.getResources();
            int minimumHeight = res.getDimensionPixelSize(R.dimen.haf_options_item_height);
            setMinimumHeight(minimumHeight);
        }
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with attach set to true adds the children to this layout, so the lookups below
        // find them; the inflated layout must contain all three ids.
        inflater.inflate(R.layout.haf_view_input_via, this, true);
        titleView = findViewById(R.id.text_via_title);
        inputView = findViewById(R.id.input_via);
        deleteButton = findViewById(R.id.button_via_delete);

        // attrs may be null, as when ViaListView creates rows in code; the lookups then return
        // null and the fallback strings are used.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs,
                R.styleable.ViaInputView, 0, 0);
        try {
            titleText = a.getString(R.styleable.ViaInputView_textTitle);
            if (titleText == null) {
                titleText = getContext().getString(R.string.haf_via_title);
            }
            titleView.setText(titleText);
            inputHint = a.getString(R.styleable.ViaInputView_inputHint);
            if (inputHint == null) {
                inputHint = getContext().getString(R.string.haf_hint_via_input);
            }
            inputView.setHint(inputHint);
        } finally {
            a.recycle();
        }
    }

    public void setDeleteListener(View.OnClickListener onClickListener) {
        deleteButton.setOnClickListener(onClickListener);
    }

    public void setDeleteVisibility(int visibility) {
        deleteButton.setVisibility(visibility);
        // The description is refreshed only when the button becomes visible and the input has
        // text; otherwise the previous description stays.
        if (visibility == View.VISIBLE && inputView.getText().length() > 0) {
            deleteButton.setContentDescription(getContext().getResources().getString(R.string.haf_descr_via_delete, inputView.getText()));
        }
    }


    public void setInputText(String in) {
        this.inputView.setText(in);
    }

    /**
     * Overridden so that click listeners go to the input field rather than to the whole row.
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        inputView.setOnClickListener(onClickListener);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

}
