/*
 * Shows a date field as a button whose text is a date. Tapping the button opens a
 * DatePickerFragment. The date picked there is formatted as yyyy-MM-dd, written onto the button,
 * and published with its Formly on textChanges. Every bind resets the text to the current date
 * without publishing anything.
 */
package co.tallato.formly.adapterdelegates

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import co.tallato.R
import co.tallato.domain.model.authentication.Formly
import co.tallato.formly.adapter.viewholder.FormlyViewHolder
import co.tallato.helpers.ConfHelper
import kotlinx.android.synthetic.main.formly_date_picker_item.view.*
import rx.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The fragmentManager passed here is the one used to show the picker dialog from each holder.
 */
class DatePickerAdapterDelegate(
        confHelper: ConfHelper,
        val textChanges: PublishSubject<Pair<Formly, String>>,
        private val fragmentManager: FragmentManager,
        private val formlyDelegatesValidator: FormlyDelegatesValidator
) : FormlyAdapterDelegate(confHelper){


    override fun onCreateFormlyViewHolder(
            layoutInflater: LayoutInflater, parent: ViewGroup): FormlyViewHolder {
        val view = layoutInflater.inflate(R.layout.formly_date_picker_item, parent, false)
        return DatePickerViewHolder(view, confHelper, fragmentManager)
    }

    /**
     * Whether this delegate handles an item depends only on the validator.
     */
    override fun isFormlyForType(formly: Formly?, position: Int, items: List<Formly>): Boolean =
            formlyDelegatesValidator.datePickerAdapterDelegate(formly)

    inner class DatePickerViewHolder(
            val view: View,
            val confHelper: ConfHelper,
            val fragmentManager: FragmentManager
    ): FormlyViewHolder(view){

        override fun onBind(formly: Formly?, forms: List<Formly>) {
            // Because each bind resets the text to today, a picked date does not survive when the
            // holder is rebound.
            val date = Calendar.getInstance().time
            // The initial text uses the default locale, but the published value uses Locale.US, so
            // in some locales their digits can differ.
            val dateStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
            view.formlyDatePickerButton.text = dateStr
            view.formlyDatePickerButton.setOnClickListener{
                val datePickerFragment = DatePickerFragment()
                // A new listener is created for each click, and it captures the Formly from this
                // bind.
                datePickerFragment.setListener(object : DatePickerFragment.OnSetDateListener{
                    override fun setDate(date: Date?) {
                        val dateStr = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
                        view.formlyDatePickerButton.text = dateStr
                        // Only a picked date is emitted; the initial date is never sent to
                        // textChanges.
                        textChanges.onNext(Pair.create(formly, dateStr))
                    }
                })
                // The fragment's canonical class name is used as its tag.
                datePickerFragment.show(fragmentManager, datePickerFragment.javaClass.canonicalName)
            }
        }

    }

}
