/*
 * Shows a date picker dialog that opens on today's date, blocks earlier days, and passes the
 * picked day to a listener as a Date. Dependencies are injected when the dialog is built. The
 * owner should call setListener before the user confirms, because a pick made with no listener is
 * dropped.
 */
package co.tallato.formly.adapterdelegates

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.helpers.ConfHelper
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    @Inject
    lateinit var confHelper: ConfHelper

    private var onSetDateListener: OnSetDateListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        CustomerMobileApp.component.inject(this)
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(activity!!, R.style.CustomDialog, this, year, month, day)
        // Past dates cannot be selected
        datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
        return datePickerDialog
    }

    override fun onDateSet(datePicker: DatePicker, selectedYear: Int, selectedMonth: Int, selectedDay: Int) {
        // The safe call means a confirmed date does nothing if no listener has been set.
        onSetDateListener?.setDate(getDateFromDatePicker(datePicker))
    }

    /**
     * The picker's month is zero-based, like Calendar's, so it is passed through unchanged.
     * Calendar.getInstance keeps the current time of day, so only the date changes: picking the
     * 3rd at 14:25 gives the 3rd at 14:25.
     */
    private fun getDateFromDatePicker(datePicker: DatePicker): Date {
        val day = datePicker.dayOfMonth
        val month = datePicker.getMonth()
        val year = datePicker.getYear()
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day)
        return calendar.time
    }

    fun setListener(onSetDateListener: OnSetDateListener?) {
        this.onSetDateListener = onSetDateListener
    }

    interface OnSetDateListener {
        fun setDate(date: Date?)
    }

}
