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
 * Adapter delegate for phone inputs.
 * @property textChangesSub [PublishSubject] receives input changes
 * @param confHelper [ConfHelper] used to get string resources
 * @property formlyDelegatesValidator [FormlyDelegatesValidator] to validate Formlys
 */
class PhoneAdapterDelegate(confHelper: ConfHelper, private val textChangesSub: PublishSubject<Pair<Formly, String>>, private val formlyDelegatesValidator: FormlyDelegatesValidator) : FormlyAdapterDelegate(confHelper) {

    /**
     * ViewHolder specifies items to be render on screen
     *
     * @property view raw view of rendering component
     * @param textChanges [PublishSubject] relays changes that trigger mutation on inputs
     * @param confHelper [ConfHelper] resource provider
     */
    inner class PhoneViewHolder(val view: View, textChanges: PublishSubject<Pair<Formly, String>>, confHelper: ConfHelper) : InputViewHolder(view, textChanges, confHelper) {

        override fun textInputLayout(): TextInputLayout =
                view.findViewById(R.id.formlyPhoneTextInput)

        /**
         * The declared return type is non-null, so a layout without this view throws here instead
         * of returning null.
         */
        override fun textView(): TextView {
            return view.findViewById(R.id.formlyPhoneTextView)
        }

        override fun editText(): EditText = view.findViewById<TextInputEditText>(R.id.formlyPhoneEditText)
        /**
         * Phone inputs never show an equality error, so this is left empty.
         */
        override fun equalityError() {
            //do nothing
        }
    }

    /**
     * Only the validator decides the match; position and items are not consulted.
     */
    override fun isFormlyForType(formly: Formly?, position: Int, items: List<Formly>): Boolean {
        return formlyDelegatesValidator.phoneAdapterDelegate(formly)
    }

    override fun onCreateFormlyViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): FormlyViewHolder {
        val view = layoutInflater.inflate(R.layout.formly_phone_item, parent, false)
        // PhoneViewHolder is an inner class and keeps a reference to this delegate. Every phone
        // row reports to the same textChangesSub.
        return PhoneViewHolder(view, textChangesSub, confHelper)
    }

}
