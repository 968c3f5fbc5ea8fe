/*
 * Shows a nullable string resource id as a TextInputLayout's error text, so the error ids from the
 * sign-in form appear as messages.
 */
@file:JvmName("SignInBindingAdapterKt")

package co.tallato.authentication.signin.binding

import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter

import com.google.android.material.textfield.TextInputLayout

@BindingAdapter("error")
fun setError(textInputLayout: TextInputLayout, @StringRes error: Int?) {
    val value = error?.let { textInputLayout.context.getString(it) }
    // Assigns only when the text differs; a null id clears the error.
    if (textInputLayout.error != value) {
        textInputLayout.error = value
    }
}
