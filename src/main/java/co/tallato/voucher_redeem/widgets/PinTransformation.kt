package co.tallato.voucher_redeem.widgets

import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.View

/**
 * A Password transformation method that replaces every character with &bull;s.
 */
class PinTransformation : TransformationMethod {
    override fun getTransformation(source: CharSequence, view: View?): CharSequence {
        return PasswordSequence(source)
    }

    override fun onFocusChanged(
            view: View?, sourceText: CharSequence?, focused: Boolean, direction: Int,
            previouslyFocusedRect: Rect?
    ) {
    }

    /**
     * A CharSequence with the length of another CharSequence, whose characters
     * are all shown as &bull;s.
     */
    class PasswordSequence(val charSequence: CharSequence) : CharSequence {
        private val BULLET = '\u2022'

        override fun get(index: Int): Char {
            return BULLET
        }

        /**
         * Length follows the source, so cursor and selection offsets line up with the real text.
         */
        override val length: Int
            get() = charSequence.length

        /**
         * Slices are wrapped again, so any range taken from the text stays masked.
         */
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            return PasswordSequence(charSequence.subSequence(startIndex, endIndex))
        }
    }
}
