/*
 * Shows "input" entries that use the email template type as an auto-complete email field. The row
 * layout is inflated into a holder that takes its label, layout and field views from the email
 * row. The holder can also take a list of known addresses to suggest and input filters for the
 * field. Call setEmails before the row is bound. Suggestions are attached only during binding, and
 * only when that list is not empty.
 */
package co.tallato.formly.adapterdelegates

import android.text.InputFilter
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import co.tallato.R
import co.tallato.domain.model.authentication.Formly
import co.tallato.formly.adapter.viewholder.FormlyViewHolder
import co.tallato.formly.adapter.viewholder.InputViewHolder
import co.tallato.helpers.ConfHelper
import com.google.android.material.textfield.TextInputLayout
import rx.subjects.PublishSubject

class EmailAdapterDelegate(
    confHelper: ConfHelper,
    private val textChanges: PublishSubject<Pair<Formly, String>>,
    private val formlyDelegatesValidator: FormlyDelegatesValidator,
) : FormlyAdapterDelegate(confHelper) {

    override fun isFormlyForType(formly: Formly?, position: Int, items: List<Formly>): Boolean =
        formlyDelegatesValidator.emailAdapterDelegate(formly)

    override fun onCreateFormlyViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): FormlyViewHolder {
        val view: View = layoutInflater.inflate(R.layout.formly_email_item, parent, false)
        return EmailViewHolder(view, textChanges, confHelper)
    }

    class EmailViewHolder(
        val view: View,
        textChanges: PublishSubject<Pair<Formly, String>>,
        confHelper: ConfHelper,
    ) : InputViewHolder(view, textChanges, confHelper) {

        /**
         * Holds the suggested addresses for this holder. It is filled only by setEmails and read
         * during onBind.
         */
        private val emails = mutableListOf<String>()

        override fun onBind(formly: Formly?, forms: List<Formly>) {
            super.onBind(formly, forms)
            // With an empty list no adapter is set, so the field keeps whatever adapter it had
            // from an earlier bind.
            if (emails.isNotEmpty()) {
                val tv: AutoCompleteTextView = view.findViewById(R.id.tv_email)
                val adapter = ArrayAdapter(
                    tv.context,
                    R.layout.simple_dropdown_item_1line,
                    emails
                )
                view.findViewById<AutoCompleteTextView>(R.id.tv_email)?.setAdapter(adapter)
            }
        }

        public override fun textView(): TextView {
            return view.findViewById<TextView>(R.id.textView)
        }

        public override fun textInputLayout(): TextInputLayout {
            return view.findViewById<TextInputLayout>(R.id.tl_email)
        }

        public override fun editText(): EditText {
            return view.findViewById<AutoCompleteTextView>(R.id.tv_email)
        }

        public override fun equalityError() {
            // The message is written only when the layout has no error enabled yet, so an error
            // that is already showing is not replaced by the equality message.
            if (!view.findViewById<TextInputLayout>(R.id.tl_email).isErrorEnabled) {
                view.findViewById<TextInputLayout>(R.id.tl_email).error =
                    view.findViewById<TextInputLayout>(R.id.tl_email).resources.getString(R.string.sign_in_email_equality_error)
            }
        }

        /**
         * Copies the given items into the holder's own list instead of keeping the caller's list.
         */
        fun setEmails(emails: List<String>) {
            this.emails.clear()
            this.emails.addAll(emails)
        }

        fun restrictEmojiInput(emojiFilter: Array<InputFilter>?) {
            view.findViewById<AutoCompleteTextView>(R.id.tv_email).filters = emojiFilter
        }
    }
}
