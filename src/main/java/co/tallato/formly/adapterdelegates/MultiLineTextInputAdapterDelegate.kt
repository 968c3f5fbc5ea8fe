package co.tallato.formly.adapterdelegates

import android.text.InputFilter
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
 * Adapter delegate for multi-line text input
 * <p>
 * A filter to restrict emojies can be applied to an input through [MultiLineTextViewHolder.restrictEmojiInput].
 *
 * @property formlyDelegatesValidator [FormlyDelegatesValidator] specifies valid delegate for an [Formly] item
 * @property textChanges [PublishSubject] to trigger state on inputs
 * @property helper [ConfHelper] handed to the created view holders
 */
class MultiLineTextInputAdapterDelegate(var helper: ConfHelper, val textChanges: PublishSubject<Pair<Formly, String>>, val formlyDelegatesValidator: FormlyDelegatesValidator) :
        EditTextAdapterDelegate(helper, textChanges, formlyDelegatesValidator) {

    /**
     * ViewHolder for multi line text input's
     *
     * @param itemView raw view of inflated item
     * @param textChanges [PublishSubject] for input changes
     * @param confHelper [ConfHelper] to get string resources
     */
    class MultiLineTextViewHolder(itemView: View, textChanges: PublishSubject<Pair<Formly, String>>, confHelper: ConfHelper) : InputViewHolder(itemView, textChanges, confHelper) {
        /**
         * Every lookup happens on each call, not once at construction, so the returned view is
         * always the one inside this holder's own inflated layout.
         */
        override fun textInputLayout(): TextInputLayout =
                itemView.findViewById(R.id.messageTextInputLayout)

        override fun editText(): EditText =
                itemView.findViewById<TextInputEditText>(R.id.messageEditText)

        /**
         * Declared nullable, so a layout without this view gives null here instead of throwing.
         */
        override fun textView(): TextView? =
                itemView.findViewById(R.id.messageTextView)

        /**
         * Multi-line inputs never show an equality error, so this is left empty.
         */
        override fun equalityError() {
            //do nothing
        }

        /**
         * Apply emoji filter to editText
         *
         * @param emojiFilter emoji filter to restrict emojies
         */
        fun restrictEmojiInput(emojiFilter: Array<InputFilter>) {
            // Assigning replaces the whole filter array, so any filter set earlier on this field
            // stops applying unless it is also in emojiFilter.
            this.itemView.findViewById<TextInputEditText>(R.id.messageEditText).filters = emojiFilter
        }

    }

    /**
     * Only the validator decides the match; position and the other items are ignored.
     */
    override fun isFormlyForType(formly: Formly?, position: Int, items: List<Formly>): Boolean {
        return formlyDelegatesValidator.multiLineTextAdapter(formly)
    }

    override fun onCreateFormlyViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): FormlyViewHolder {
        // attachToRoot is false because the list attaches the row itself; parent is still passed
        // so its layout params apply.
        val view = layoutInflater.inflate(R.layout.formly_multi_line_text_input, parent, false)
        return MultiLineTextViewHolder(view, textChanges, helper)
    }
}
