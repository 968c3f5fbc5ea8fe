package co.tallato.add_payment_card.Helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Card number and expiry checks used by the card form's validators.
 */
public final class CreditCardHelper {

    private CreditCardHelper() {
    }

    /**
     * The Luhn check: from the right, every second digit is doubled (less 9 past 9), and the sum
     * of all digits must be a multiple of 10. A string with any non-digit fails.
     */
    public static boolean passesLuhnChecksum(String number) {
        if (number == null || number.isEmpty()) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            char c = number.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            int digit = c - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    /**
     * Parses an expiry in the "MM/yy" form, e.g. "03/27"; anything else gives null.
     */
    public static Date getDate(String expiry) {
        if (expiry == null || !expiry.matches("\\d{2}/\\d{2}")) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("MM/yy", Locale.US);
        format.setLenient(false);
        try {
            return format.parse(expiry);
        } catch (ParseException e) {
            return null;
        }
    }
}
