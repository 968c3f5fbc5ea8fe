/*
 * Common contract for the field validators: each is both a text watcher through TextWatcherHelper
 * and an InputFilter, so one object shapes input and reports validity.
 */
package co.tallato.add_payment_card.validators

import android.text.InputFilter

import co.tallato.add_payment_card.Helper.TextWatcherHelper

abstract class TextValidator : TextWatcherHelper(), InputFilter {

    abstract fun isTextValid(): Boolean

    abstract fun hasFullLengthText(): Boolean

    abstract fun getTextValue(): String

    abstract fun isValid(): Boolean

}
