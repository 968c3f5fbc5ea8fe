/*
 * Wraps an EditText and a clear button that are inflated from one layout. A text watcher shows the
 * button only while the field holds text, and tapping the button empties the field, which hides
 * the button again through the same watcher. Every constructor funnels into initialize, which also
 * copies the text, hint, input type, hint color, text appearance, gravity and the button's content
 * description from XML attributes. The accessors below forward to the inner EditText.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util2.ViewUtilsKt;

import de.talnolor.android.R;

/**
 * View container for an EditText, that shows cross button, if text is available. Click on button erase edit text.
 */
public class ErasableEditText extends RelativeLayout {

    public EditText editText;
    public ImageView clearButton;

    public ErasableEditText(Context context) {
        super(context);
        initialize(null);
    }

    public ErasableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
    }

    public ErasableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(attrs);
    }

    public final void initialize(AttributeSet attrs) {
        inflate(getContext(), R.layout.haf_view_erasable_edit_text, this);
        editText = findViewById(R.id.input_erasable_edit_text);
        // Both children get fresh ids from nextViewId, so from here on they can no longer be found
        // by their layout ids, and the fields are the only handle to them.
        editText.setId(ViewUtilsKt.nextViewId());
        clearButton = findViewById(R.id.image_erasable_edit_text);
        clearButton.setId(ViewUtilsKt.nextViewId());

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence text, int i, int i1, int i2) {
                // This runs for every edit, including setText calls from initialize and clearText.
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                boolean textNotEmpty = text != null && text.length() > 0;
                clearButton.setVisibility(textNotEmpty ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        clearButton.setOnClickListener(this::clearText);

        // When attrs is null, as from the one-argument constructor, every read falls back to its
        // default. Text and hint are then set to null, and the guarded values are skipped.
        // Recycling in finally returns the array even if a read throws.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs,
                R.styleable.ErasableEditText, 0, 0);
        try {
            editText.setText(a.getString(R.styleable.ErasableEditText_editText));
            editText.setHint(a.getString(R.styleable.ErasableEditText_editHint));
            // -1 marks an absent attribute, so only a non-negative input type from XML replaces
            // the layout's own.
            int inputType = a.getInt(R.styleable.ErasableEditText_editInputType, -1);
            if (inputType > -1) {
                editText.setInputType(inputType);
            }
            int editTextColorHint = a.getColor(R.styleable.ErasableEditText_editTextColorHint, -1);
            if(editTextColorHint != -1) {
                editText.setHintTextColor(editTextColorHint);
            }
            int editTextStyle = a.getResourceId(R.styleable.ErasableEditText_editTextStyle, -1);
            if(editTextStyle != -1) {
                ViewUtilsKt.setTextAppearanceSafe(editText, editTextStyle);
            }
            // The default is Gravity.LEFT, so this check also passes when the attribute is
            // missing, and the field's gravity is then set to LEFT.
            int editTextGravity = a.getInt(R.styleable.ErasableEditText_editGravity, Gravity.LEFT);
            if(editTextGravity > -1) {
                editText.setGravity(editTextGravity);
            }

            clearButton.setContentDescription(a.getString(R.styleable.ErasableEditText_imageContentDescription));
        } finally {
            a.recycle();
        }
    }

    public void setEditTextColorHint(int color) {
        editText.setHintTextColor(color);
    }

    /**
     * returns text from containing EditText
     */
    public String getText() {
        return editText.getText().toString();
    }

    /**
     * sets text in containing EditText
     */
    public void setText(CharSequence text) {
        editText.setText(text);
    }

    /**
     * sets hint in containing EditText
     */
    public void setEditTextHint(CharSequence hint) {
        editText.setHint(hint);
    }

    /**
     * sets hint in containing EditText
     */
    public void setEditTextHint(int hint) {
        editText.setHint(hint);
    }

    /**
     * sets inputType in containing EditText
     */
    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    private void clearText(View v) {
        // A null text is shown as empty, which fires onTextChanged with length 0 and so hides the
        // clear button.
        editText.setText(null);
    }
}
