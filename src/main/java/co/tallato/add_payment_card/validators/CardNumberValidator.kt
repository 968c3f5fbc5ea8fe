/*
 * Formats and checks a card number field. filter rejects edits that would exceed the length
 * CardType.fromCardNumber expects and adds grouping spaces to typed text. afterTextChanged stores
 * the digits and rewrites the Editable so spaces sit only at group boundaries: 4-6-5 for 15-digit
 * types and 4-4-4-4 for 14- and 16-digit ones. isTextValid needs the full length for the detected
 * type and a passing Luhn checksum. deleteSpace passes a backspace over a space from filter to the
 * next afterTextChanged, so the digit before that space goes too.
 */
package co.tallato.add_payment_card.validators

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned

import co.tallato.add_payment_card.Helper.CreditCardHelper
import co.tallato.widgets.util.getDigitsOnly

import io.card.payment.CardType

class CardNumberValidator : TextValidator {

    private var number: String = ""
    /**
     * Holds the space index that a deletion removed; 0 means nothing is pending.
     */
    private var deleteSpace: Int = 0

    constructor(number: String) {
        this.number = number
    }

    constructor()

    override fun getTextValue(): String {
        return number
    }

    override fun isTextValid(): Boolean {
        return hasFullLengthText() && CreditCardHelper.passesLuhnChecksum(number)
    }

    override fun hasFullLengthText(): Boolean {
        if (number.isEmpty()) return false
        val cardType = CardType.fromCardNumber(number)
        // The digit count must match the detected type exactly, not merely reach it.
        return number.length == cardType.numberLength()
    }


    override fun isValid(): Boolean {
        return hasFullLengthText() && isTextValid()
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = SpannableStringBuilder(dest).replace(dstart, dend, source, start, end).toString()
        // The limit is checked on the digits of the whole resulting text, so the spaces do not
        // count.
        val number = result.getDigitsOnly()
        val cardType = CardType.fromCardNumber(number)
        if (number.length > cardType.numberLength())
            return ""
        val removed = dend - dstart

        val src = SpannableStringBuilder(source)
        var insertedLength = end

        val spacePositions = if (cardType.numberLength() == 15) AMEX_SPACE else REGULAR_SPACE

        for (spacePosition in spacePositions) {
            // An empty source is a deletion. When the character removed at a boundary is the space
            // itself, its index is recorded.
            if (source.isEmpty() && dstart == spacePosition && dest[dstart] == ' ') {
                deleteSpace = spacePosition
            }
            // Adds a space when the edit spans a boundary. In "1234", typing "5" at dstart 4 gives
            // insertAt 0, and src becomes " 5", so the field reads "1234 5".
            if (dstart - removed <= spacePosition && dstart + insertedLength - removed >= spacePosition) {
                val insertAt = spacePosition - dstart
                if (insertAt == end || (insertAt in 0 until end && src[insertAt] != ' ')) {
                    src.insert(insertAt, " ")
                    insertedLength++
                }
            }
        }
        return src
    }

    override fun afterTextChanged(editable: Editable?) {
        // An empty field clears number and returns early.
        if (editable == null || editable.isEmpty()) {
            number = ""
            return
        }
        number = editable.toString().getDigitsOnly()

        val cardType = CardType.fromCardNumber(number)

        val deleteSpace = this.deleteSpace
        // When "1234 5" loses its space by backspace, the recorded 4 deletes index 3 as well, so
        // "12345" becomes "1235" and no stale grouping is left.
        if (deleteSpace > 1) {
            val pos = deleteSpace - 1
            this.deleteSpace = 0
            if (deleteSpace > pos) {
                editable.delete(pos, deleteSpace)
            }
        }

        var i = 0
        while (i < editable.length) {
            val c = editable[i]
            // Walks the formatted text, inserting a missing space at each boundary index and
            // deleting stray spaces elsewhere. The i-- rechecks the same index after a deletion.
            // For types whose length is not 14, 15 or 16, every space is stripped.
            if (cardType.numberLength() == 15 && (i == 4 || i == 11) || (cardType.numberLength() == 16 || cardType.numberLength() == 14) && (i == 4 || i == 9 || i == 14)) {
                if (c != ' ') {
                    editable.insert(i, " ")
                }

            } else {
                if (c == ' ') {
                    editable.delete(i, i + 1)
                    i--
                }
            }
            i++
        }

    }

    companion object {
        /**
         * Indices in the formatted text, including the earlier spaces: 4 and 11 give 4-6-5, and 4,
         * 9 and 14 give 4-4-4-4.
         */
        val AMEX_SPACE = arrayOf(4, 11)
        val REGULAR_SPACE = arrayOf(4, 9, 14)
    }
}
