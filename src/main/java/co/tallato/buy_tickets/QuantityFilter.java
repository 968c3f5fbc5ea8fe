package co.tallato.buy_tickets;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets into a quantity field only an edit whose result is a whole number from min to max; an
 * empty field is let through, so the old value can be deleted before a new one is typed.
 */
public class QuantityFilter implements InputFilter {
    private final int min;
    private final int max;

    public QuantityFilter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        try {
            int value = Integer.parseInt(result);
            if (value >= min && value <= max) {
                return null;
            }
        } catch (NumberFormatException e) {
            // not a number: refused below
        }
        return "";
    }
}
