/*
 * Validates an MM/YY expiry field. filter shapes typing by zero-padding a leading month digit,
 * inserting the slash and rejecting impossible months. beforeTextChanged clears the parsed values,
 * and afterTextChanged re-parses the text through CreditCardHelper.getDate. isTextValid checks the
 * month range and that the date is neither past nor more than 15 years ahead, and isValid also
 * needs at least five characters. The two-argument constructor lets a known expiry be checked
 * without any text.
 */
package co.tallato.add_payment_card.validators

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned

import co.tallato.add_payment_card.Helper.CreditCardHelper

import java.util.Date

class CardExpirationValidator : TextValidator {
    private var month: Int = 0
    private var year: Int = 0
    private var fullLength: Boolean = false

    constructor() {
        // empty constructor
    }

    constructor(month: Int, year: Int) {
        this.month = month
        this.year = year
        // fullLength is true only when both parts are positive. A two-digit year such as 27 is
        // stored as 2027.
        this.fullLength = month > 0 && year > 0
        if (year < 2000) {
            this.year = year + 2000
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // s!! throws if the Editable is null.
        fullLength = s!!.length >= 5
        val date = CreditCardHelper.getDate(s.toString())
        if (date != null) {
            // Date months are zero-based, hence the +1. A year below 1900 is taken as the
            // java.util.Date offset, so 125 becomes 2025.
            month = date.month + 1
            year = date.year
            if (year < 1900) {
                year += 1900
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Clearing first means a text that getDate cannot parse leaves month 0, which isTextValid
        // rejects.
        month = 0
        year = 0
        fullLength = false
    }

    override fun getTextValue(): String {
        // Shows the year as two digits, so month 3 and year 2027 give "03/27".
        return String.format("%02d/%02d", month, year % 100)
    }

    override fun isTextValid(): Boolean {
        if (month < 1 || month > 12) {
            return false
        }
        val currentDate = Date()
        // If today is March 2025, then 03/2025 passes, 02/2025 fails, 2040 passes (15+2025) and
        // 2041 fails.
        return year <= 15 + (currentDate.year + 1900) && (year > currentDate.year + 1900 || year == currentDate.year + 1900 && month >= currentDate.month + 1)
    }

    override fun hasFullLengthText(): Boolean {
        return fullLength
    }

    override fun isValid(): Boolean {
        return hasFullLengthText() && isTextValid()
    }

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
        val src = SpannableStringBuilder(source)
        var insertedLength = end
        // A first digit of 2–9 can only be a one-digit month, so "0" is prepended: typing "4" at
        // the start yields "04".
        if (dstart == 0 && src.isNotEmpty() && src[0] > '1' && src[0] <= '9') {
            src.insert(0, "0")
            insertedLength++
        }

        var removed = dend - dstart
        // A slash is added only when the edit spans index 2, and slashPosition is that index
        // relative to src. Typing "4" into an empty field gives src "04" with insertedLength 2, so
        // slashPosition 2 equals insertedLength and the result is "04/".
        if (dstart - removed <= 2 && dstart + insertedLength - removed >= 2) {
            var slashPosition = 2 - dstart
            if (slashPosition == insertedLength || slashPosition in 0 until insertedLength && src[slashPosition] != '/') {
                src.insert(slashPosition, "/")
            }
        }

        val d = SpannableStringBuilder(dest)
        // Builds the text as it would look after the edit. The end index grows by the characters
        // added to src, so the padding and slash are counted.
        val res = d.replace(dstart, dend, src, start, end + src.length - (source?.length ?: 0)).toString()

        // The first character must be 0 or 1, a month starting with 1 cannot go above 12, "00" is
        // refused, and more than five characters is refused. Each of these returns "" to drop the
        // edit.
        if (res.isNotEmpty() && (res[0] < '0' || res[0] > '1')) {
            return ""
        }

        if (res.length >= 2) {
            if (res[0] != '0' && res[1] > '2') {
                return ""
            }
            if (res[0] == '0' && res[1] == '0') {
                return ""
            }
        }

        if (res.length > 5) {
            return ""
        }

        // Returning the adjusted src makes the field receive the padded and slashed text instead
        // of the raw input.
        return src

    }
}
