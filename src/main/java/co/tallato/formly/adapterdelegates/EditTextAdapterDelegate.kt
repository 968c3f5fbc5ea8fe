/*
 * Shows form entries as a labelled text field when their type is "input" or "maskedInput" and
 * their template type is the plain input constant. The shared validator decides which entries
 * match. For each matching entry, the delegate inflates the input row layout and wraps it in a
 * view holder. The holder gives InputViewHolder the label, the layout and the edit field from that
 * row, and passes on the shared textChanges subject and config.
 */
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

open class EditTextAdapterDelegate(
    confHelper: ConfHelper,
    private val textChanges: PublishSubject<Pair<Formly, String>>,
    private val formlyDelegatesValidator: FormlyDelegatesValidator,
) : FormlyAdapterDelegate(confHelper) {

    /**
     * Matching uses the same validator check that filterValidFormly uses, so entries kept by the
     * filter and entries claimed here stay consistent.
     */
    override fun isFormlyForType(formly: Formly?, position: Int, items: List<Formly>): Boolean =
        formlyDelegatesValidator.editTextAdapterDelegate(formly)

    override fun onCreateFormlyViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): FormlyViewHolder {
        val view: View = layoutInflater.inflate(R.layout.formly_input_item, parent, false)
        return EditTextViewHolder(view, textChanges, confHelper)
    }

    open class EditTextViewHolder(
        val view: View,
        textChanges: PublishSubject<Pair<Formly, String>>,
        confHelper: ConfHelper,
    ) : InputViewHolder(view, textChanges, confHelper) {
        public override fun textView(): TextView {
            return view.findViewById<TextView>(R.id.formlyInputTextView)
        }

        public override fun textInputLayout(): TextInputLayout {
            return view.findViewById<TextInputLayout>(R.id.formlyInputTextInput)
        }

        public override fun editText(): EditText {
            // The cast fails if the view with this id in the row layout is not a
            // TextInputEditText.
            return view.findViewById<View>(R.id.formlyInputEditText) as TextInputEditText
        }

        /**
         * Left empty, so a plain text field never shows an equality error, unlike the email
         * holder.
         */
        public override fun equalityError() {
        }
    }
}
