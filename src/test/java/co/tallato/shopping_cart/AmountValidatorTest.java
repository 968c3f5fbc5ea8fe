/*
 * Checks AmountValidator as an input filter, where returning the typed text keeps it and returning
 * "" rejects it. Each call inserts the source into dest at the given offsets and judges the number
 * that results against the bounds, which may be given in either order.
 */
package co.tallato.shopping_cart;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The amount typed to load into a wallet stays within the configured maximum, in cents.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AmountValidatorTest {

    @Test
    public void typedDigitsJoinTheAmountAndMustStayInRange() {
        AmountValidator validator = new AmountValidator(1, 10000);
        // "$1.2" followed by "5" is accepted.
        assertEquals("5", validator.filter("5", 0, 1, new SpannableStringBuilder("$1.2"), 4, 4).toString());
        // "1234" followed by "9" gives 12349, which is above 10000.
        assertEquals("", validator.filter("9", 0, 1, new SpannableStringBuilder("1234"), 4, 4).toString());
        // A lone "0" is below the minimum of 1; letters are rejected outright.
        assertEquals("", validator.filter("0", 0, 1, new SpannableStringBuilder(""), 0, 0).toString());
        assertEquals("", validator.filter("a", 0, 1, new SpannableStringBuilder(""), 0, 0).toString());
    }

    @Test
    public void boundsMayBeGivenInEitherOrder() {
        AmountValidator validator = new AmountValidator(10000, 1);
        assertEquals("7", validator.filter("7", 0, 1, new SpannableStringBuilder("1"), 1, 1).toString());
        // "1000" followed by "1" gives 10001, which is above the maximum even with the bounds
        // reversed.
        assertEquals("", validator.filter("1", 0, 1, new SpannableStringBuilder("1000"), 4, 4).toString());
    }

    @Test
    public void aDigitTypedBeforeTheAmountChecksTheNumberItMakes() {
        AmountValidator validator = new AmountValidator(1, 200);
        // Inserting "5" at offset 0 of "12" makes 512, which is above 200; appended, it would make
        // 125, which is in range.
        assertEquals("", validator.filter("5", 0, 1, new SpannableStringBuilder("12"), 0, 0).toString());
    }
}
