/*
 * An EditText whose input is capped at maxInputLines lines by an extra InputFilter. The limit
 * comes from the maxInputLines styleable attribute, and zero, which is also the default, switches
 * the cap off. The filter counts newlines in the inserted text and in the current content. When
 * the two together exceed maxInputLines - 1, it keeps the inserted text only up to the newline
 * that would go over the limit.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import de.talnolor.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LimitLinesEditText extends AppCompatEditText {

    public int maxInputLines;

    public final void initFilters(Context context, AttributeSet attrs) {
        // Add filter for maximum allowed input lines
        List<InputFilter> filters = new ArrayList<>(Arrays.asList(getFilters()));
        filters.add(new LineLimitFilter());
        setFilters(filters.toArray(new InputFilter[filters.size()]));

        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.LimitLinesEditText, 0, 0
            );
            if (typedArray != null) {
                // A missing attribute gives 0, which leaves input unlimited.
                maxInputLines = typedArray.getInteger(R.styleable.LimitLinesEditText_maxInputLines, 0);
                typedArray.recycle();
            }
        }
    }

    /**
     * Only delegates; the visible line count set here is independent of the maxInputLines input
     * limit.
     */
    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
    }

    public class LineLimitFilter implements InputFilter {

        public final int countNewlines(String text) {
            int numberNewlines = 0;
            if (text != null) {
                for (int i = 0; i < text.length(); i++) {
                    if (text.charAt(i) == '\n') {
                        numberNewlines++;
                    }
                }
            }
            return numberNewlines;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning null tells the framework to accept the change as typed.
            if (maxInputLines <= 0) {
                return null;
            }
            int inputLinesCount = countNewlines(source.toString());
            int destLinesCount = countNewlines(dest.toString());

            int maxInputLinesCount = maxInputLines - 1;

            // Example: maxInputLines 3 allows two newlines. With one newline in dest and source
            // "a\nb\nc" (start 0, end 5), the sum of 3 exceeds 2 and maxLines starts at 1. It
            // drops to 0 at index 1 and to -1 at index 3, so only "a\nb" is inserted.
            if ((inputLinesCount + destLinesCount) > maxInputLinesCount) {
                int maxLines = maxInputLinesCount - destLinesCount;
                int maxLineLocation = end;
                String s = source.toString();
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == '\n') {
                        maxLines--;
                    }
                    if (maxLines < 0) {
                        maxLineLocation = i;
                        break;
                    }
                }
                return source.subSequence(start, maxLineLocation);
            }

            return null;
        }
    }

    public LimitLinesEditText(Context context) {
        super(context);
        initFilters(context, null);
    }

    public LimitLinesEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFilters(context, attrs);
    }

    public LimitLinesEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFilters(context, attrs);
    }
}
