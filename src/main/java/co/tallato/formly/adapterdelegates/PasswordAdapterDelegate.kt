package co.tallato.formly.adapterdelegates

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import co.tallato.R
import co.tallato.domain.model.authentication.Formly
import co.tallato.formly.adapter.viewholder.FormlyViewHolder
import co.tallato.formly.adapter.viewholder.InputViewHolder
import co.tallato.helpers.ConfHelper

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import rx.subjects.PublishSubject

/**
 * This specifies Adapter Delegate for Password inputs.
 * <p>
 * This is also has textChanges as subject from which rows can be updated based on input changes.
 *
 * @param confHelper [ConfHelper] to info on persistent data
 * @property formlyDelegatesValidator [FormlyDelegatesValidator] specifies matching delegate for an [Formly] item
 * @property textChangesSub [PublishSubject] to specify state mutations on rows
 * */
class PasswordAdapterDelegate(confHelper: ConfHelper, private val textChangesSub: PublishSubject<Pair<Formly, String>>, private val formlyDelegatesValidator: FormlyDelegatesValidator) : FormlyAdapterDelegate(confHelper) {

    /**
     * This ViewHolder holds Views to be rendered for password input types
     *
     * @property view raw view for all pieces of this one, non-divisible item
     * @param textChangesSub [PublishSubject] of type [Pair] with text changes of current input
     * @param confHelper [ConfHelper] used to get string resources
     */
    inner class PasswordViewHolder(val view: View, textChangesSub: PublishSubject<Pair<Formly, String>>, confHelper: ConfHelper) : InputViewHolder(view, textChangesSub, confHelper) {

        override fun textInputLayout(): TextInputLayout =
                view.findViewById(R.id.formlyPasswordTextInput)

        override fun textView(): TextView =
                view.findViewById(R.id.formlyPasswordTextView)

        /**
         * The error is written only when no error is already enabled. Once an error is set the
         * layout has errors enabled, so later calls never replace a message that is already shown.
         */
        override fun equalityError() {
            val percentageValidatorContainer = view.findViewById<TextInputLayout>(R.id.formlyPasswordTextInput)
            if (!percentageValidatorContainer.isErrorEnabled) {
                view.findViewById<TextInputLayout>(R.id.formlyPasswordTextInput).error = view.findViewById<TextInputLayout>(R.id.formlyPasswordTextInput).resources.getString(R.string.sign_in_password_equality_error)
            }
        }

        override fun editText(): EditText = view.findViewById<TextInputEditText>(R.id.formlyPasswordEditText)

        /**
         * super.onBind runs first, so the hint read below is whatever the base binding left on the
         * layout.
         */
        override fun onBind(formly: Formly?, forms: List<Formly>) {
            super.onBind(formly, (forms))
            // Set on every bind rather than once at creation, so each bound row gets the toggle
            // and a description built from its current hint.
            view.findViewById<TextInputLayout>(R.id.formlyPasswordTextInput).isPasswordVisibilityToggleEnabled = true
            // The description is the toggle label, a space, then the field hint.
            view.findViewById<TextInputLayout>(R.id.formlyPasswordTextInput).passwordVisibilityToggleContentDescription = view.findViewById<TextInputLayout>(R.id.formlyPasswordTextInput).context.getString(R.string.sign_up_show_voonly) + " " + view.findViewById<TextInputLayout>(R.id.formlyPasswordTextInput).hint
        }

    }

    override fun isFormlyForType(formly: Formly?, position: Int, items: List<Formly>): Boolean {
        return formlyDelegatesValidator.passwordAdapterDelegate(formly)
    }

    override fun onCreateFormlyViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): FormlyViewHolder {
        val view = layoutInflater.inflate(R.layout.formly_password_item, parent, false)
        // PasswordViewHolder is an inner class, so each holder keeps a reference to this delegate.
        // All holders share the same textChangesSub.
        return PasswordViewHolder(view, textChangesSub, confHelper)
    }


}
