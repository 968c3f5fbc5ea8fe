package co.tallato.formly.adapter.viewholder

/**
 * A form part that checks its input: enableValidation makes it show its errors as the user types,
 * isValid checks it now (and shows the errors).
 */
interface Validatable {
    fun enableValidation()

    fun isValid(): Boolean
}
