/*
 * Checks the add-a-card form's field rules directly, without a screen: the Luhn check, the mapping
 * from the server's card type names, and the expiry, CVV and zip validators. Each validator is an
 * Android input filter and also a text watcher. Its filter answers null to keep the typed text, ""
 * to refuse it, or a replacement string. Its afterTextChanged decides isValid. The plain
 * Application keeps the app's own Application class out of these tests.
 */
package co.tallato.add_payment_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.SpannableStringBuilder;

import co.tallato.add_payment_card.Helper.CreditCardHelper;
import co.tallato.add_payment_card.validators.CardCvvValidator;
import co.tallato.add_payment_card.validators.CardExpirationValidator;
import co.tallato.add_payment_card.validators.ZipCodeValidator;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rules that the add-a-card form checks its fields with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardFormRulesTest {

    @Test
    public void cardNumberPassesOnlyWithItsLuhnCheckDigit() {
        // Both numbers end in their Luhn check digit. The 15-digit number passes as well as the
        // 16-digit one, so length is not checked here.
        assertTrue(CreditCardHelper.passesLuhnChecksum("4111111111111111"));
        assertTrue(CreditCardHelper.passesLuhnChecksum("378282246310005"));
        // Changing only the last digit breaks the checksum.
        assertFalse(CreditCardHelper.passesLuhnChecksum("4111111111111112"));
        // Spaces are not stripped, so the grouped form shown on screen fails and callers must pass
        // bare digits.
        assertFalse(CreditCardHelper.passesLuhnChecksum("4111 1111 1111 1111"));
        // An empty string fails rather than passing with a sum of zero.
        assertFalse(CreditCardHelper.passesLuhnChecksum(""));
    }

    @Test
    public void cardTypeComesFromTheServersTypeName() {
        // Names match in more than one spelling: with an underscore, and with a space and mixed
        // case. An unknown name falls back to DEFAULT instead of failing.
        assertEquals(PaymentCard.MASTERCARD, PaymentCard.fromPaymentCardType("MASTER_CARD"));
        assertEquals(PaymentCard.AMERICAN_EXPRESS, PaymentCard.fromPaymentCardType("American Express"));
        assertEquals(PaymentCard.DEFAULT, PaymentCard.fromPaymentCardType("unknown"));
    }

    @Test
    public void expiryIsReadAsMonthAndYearAndMustNotBePast() {
        Calendar now = Calendar.getInstance();
        // This is the two-digit year. For example, 2031 gives 31, so 12/32 is next year's December
        // and 01/30 is last year's January.
        int year = now.get(Calendar.YEAR) % 100;
        CardExpirationValidator validator = new CardExpirationValidator();
        // The arguments follow TextWatcher's (text, start, count, after). Calling this before each
        // afterTextChanged mirrors the order an EditText uses.
        validator.beforeTextChanged("", 0, 0, 5);
        validator.afterTextChanged(new SpannableStringBuilder(String.format("12/%02d", year + 1)));
        assertTrue(validator.isValid());
        // getTextValue keeps the MM/YY form, slash included.
        assertEquals(String.format("12/%02d", year + 1), validator.getTextValue());

        validator.beforeTextChanged("", 0, 0, 5);
        validator.afterTextChanged(new SpannableStringBuilder(String.format("01/%02d", year - 1)));
        assertFalse(validator.isValid());

        validator.beforeTextChanged("", 0, 0, 5);
        // Month 13 fails whatever the year.
        validator.afterTextChanged(new SpannableStringBuilder("13/30"));
        assertFalse(validator.isValid());
    }

    @Test
    public void expiryTypingAddsTheLeadingZeroAndSlashAndRefusesBadMonths() {
        CardExpirationValidator validator = new CardExpirationValidator();
        // A first digit above 1 can only be a one-digit month, so "5" becomes "05/" at once.
        assertEquals("05/", validator.filter("5", 0, 1, new SpannableStringBuilder(""), 0, 0).toString());
        // After "1" only 0, 1 or 2 make a month, so "3" is refused.
        assertEquals("", validator.filter("3", 0, 1, new SpannableStringBuilder("1"), 1, 1).toString());
        // "00" is not a month, so a 0 after a 0 is refused.
        assertEquals("", validator.filter("0", 0, 1, new SpannableStringBuilder("0"), 1, 1).toString());
    }

    @Test
    public void expiryRefusesAPastedDateThatGrowsPastFiveCharacters() {
        CardExpirationValidator validator = new CardExpirationValidator();
        // Four pasted digits come back formatted as MM/YY.
        assertEquals("12/34", validator.filter("1234", 0, 4, new SpannableStringBuilder(""), 0, 0).toString());
        // Five digits plus the slash would exceed five characters, so the whole paste is refused.
        assertEquals("", validator.filter("12345", 0, 5, new SpannableStringBuilder(""), 0, 0).toString());
    }

    @Test
    public void cvvTakesExactlyTheCardTypesLength() {
        CardCvvValidator validator = new CardCvvValidator(3);
        // A fourth digit in a full three-digit field is refused.
        assertEquals("", validator.filter("4", 0, 1, new SpannableStringBuilder("123"), 3, 3));
        // A third digit after "12" gets null, so it goes in as typed.
        assertNull(validator.filter("3", 0, 1, new SpannableStringBuilder("12"), 2, 2));
        validator.afterTextChanged(new SpannableStringBuilder("12"));
        assertFalse(validator.isValid());
        // setRequiredLength changes the rule in place, with no new validator.
        validator.setRequiredLength(4);
        validator.afterTextChanged(new SpannableStringBuilder("1234"));
        assertTrue(validator.isValid());
    }

    @Test
    public void aCvvDigitCanBeReplacedInAFullField() {
        CardCvvValidator validator = new CardCvvValidator(3);
        // Replacing the range 2 to 3 of "123" keeps the length at 3, so the replaced character is
        // not counted and the digit is accepted.
        assertNull(validator.filter("5", 0, 1, new SpannableStringBuilder("123"), 2, 3));
    }

    @Test
    public void zipCodeKeepsItsBoundsAndCharacters() {
        ZipCodeValidator validator = new ZipCodeValidator(10, 3);
        // '#' is refused, while letters, digits and a hyphen pass together in one paste.
        assertEquals("", validator.filter("#", 0, 1, new SpannableStringBuilder(""), 0, 0));
        assertNull(validator.filter("K1A-0B1", 0, 7, new SpannableStringBuilder(""), 0, 0));
        // Two characters are too short and five are within bounds. Validity is decided in
        // afterTextChanged.
        validator.afterTextChanged(new SpannableStringBuilder("12"));
        assertFalse(validator.isValid());
        validator.afterTextChanged(new SpannableStringBuilder("92101"));
        assertTrue(validator.isValid());
    }
}
