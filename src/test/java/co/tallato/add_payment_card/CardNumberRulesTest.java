package co.tallato.add_payment_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.SpannableStringBuilder;

import co.tallato.add_payment_card.validators.CardNumberValidator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The card number rule of the add-a-card form: the length of the type that card.io detects, the
 * Luhn check digit, and the grouping of the digits as they are typed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardNumberRulesTest {

    @Test
    public void cardNumberNeedsItsTypesLengthAndCheckDigitAndIsGrouped() {
        CardNumberValidator validator = new CardNumberValidator();
        SpannableStringBuilder visa = new SpannableStringBuilder("4111111111111111");
        validator.afterTextChanged(visa);
        assertEquals("4111 1111 1111 1111", visa.toString());
        assertEquals("4111111111111111", validator.getTextValue());
        assertTrue(validator.isValid());

        SpannableStringBuilder amex = new SpannableStringBuilder("378282246310005");
        validator.afterTextChanged(amex);
        assertEquals("3782 822463 10005", amex.toString());
        assertTrue(validator.isValid());

        validator.afterTextChanged(new SpannableStringBuilder("4111111111111112"));
        assertFalse(validator.isValid());
        validator.afterTextChanged(new SpannableStringBuilder("41111111"));
        assertFalse(validator.isValid());
        // A digit past the full length of the detected type is refused.
        assertEquals("", validator.filter("1", 0, 1, new SpannableStringBuilder("4111 1111 1111 1111"), 19, 19).toString());
    }

    @Test
    public void anEmptiedCardNumberIsNoLongerValid() {
        CardNumberValidator validator = new CardNumberValidator();
        validator.afterTextChanged(new SpannableStringBuilder("4111111111111111"));
        validator.afterTextChanged(new SpannableStringBuilder(""));
        assertFalse(validator.isValid());
        assertEquals("", validator.getTextValue());
    }
}
