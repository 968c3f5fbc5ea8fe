/*
 * Holds the sign-in form state for data binding. Text-change and focus callbacks from the layout
 * run the email and password checks, which store the typed value in fields, put an error string id
 * or null in errors, and set two private flags. Bindable getters expose validity, alpha and error
 * ids, and performSignIn publishes fields through LiveData only when both flags are true.
 */
package co.tallato.authentication.signin.binding

import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.EditText

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData

import co.tallato.R

class SignInBindingAdapter : BaseObservable() {

    val fields = SignInFields()
    private val errors = SignInErrorFields()
    private val buttonClick = MutableLiveData<SignInFields?>()

    /**
     * Both flags start false, so the form stays invalid until each field has passed its check at
     * least once.
     */
    @get:Bindable
    val isValid: Boolean
        get() = isEmailValid && isPasswordValid

    /**
     * Full opacity when valid and 0.3 otherwise, dimming the bound view.
     */
    @get:Bindable
    val alphaValue: Float
        get() = if (isValid) 1.0f else .3f

    private var isEmailValid = false
    private var isPasswordValid = false

    // The numbers passed to notifyPropertyChanged are property ids from the generated BR class
    fun isEmailValid(email: String?): Boolean {
        var result = false
        if (email != null) {
            fields.email = email
            notifyPropertyChanged(15)
            notifyPropertyChanged(2)
            if (Patterns.EMAIL_ADDRESS.matcher(email.toString()).matches()) {
                errors.email = null
                notifyPropertyChanged(8)
                isEmailValid = true
                result = true
            } else {
                errors.email = R.string.sign_in_invalid_email
                notifyPropertyChanged(8)
                isEmailValid = false
            }
        }
        return result
    }

    fun isPasswordValid(password: String?): Boolean {
        var result = false
        if (password != null) {
            fields.password = password
            notifyPropertyChanged(15)
            notifyPropertyChanged(2)
            // Only emptiness is checked, so a single space passes.
            if (!TextUtils.isEmpty(password)) {
                errors.password = null
                notifyPropertyChanged(13)
                isPasswordValid = true
                result = true
            } else {
                errors.password = R.string.sign_in_password_cannot_be_empty
                notifyPropertyChanged(13)
                isPasswordValid = false
            }
        }
        return result
    }

    /**
     * Sends the current fields object to observers of getSignInFields; assigning value must happen
     * on the main thread.
     */
    fun performSignIn() {
        if (isValid) {
            buttonClick.value = fields
        }
    }

    fun getSignInFields(): MutableLiveData<SignInFields?> {
        return buttonClick
    }

    @Bindable
    fun getEmailError(): Int? {
        return errors.email
    }

    @Bindable
    fun getPasswordError(): Int? {
        return errors.password
    }

    fun onEmailTextChange(editable: CharSequence?) {
        // Validate the email only once a password has been entered
        val password = fields.password
        // Email is not checked while typing until a password exists; the focus listener checks it
        // when the field is left.
        if (password != null && password.length > 0) {
            isEmailValid(editable.toString())
        }
    }

    fun onPasswordTextChanged(editable: CharSequence?) {
        //Update password in the SignInFields object and validate
        isPasswordValid(editable.toString())
    }

    /**
     * The view must be an EditText for the cast to succeed.
     */
    val emailFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        if (!hasFocus) isEmailValid((view as EditText).text.toString())
    }
}
