/*
 * Mirrors each change of a date LiveData onto a date button, setting its label and its
 * accessibility description through the fragment's formatter, with the "now" string used for a
 * null value.
 */
package app.tariff.search

import androidx.lifecycle.Observer
import app.data.DateTime
import app.util2.LabelStyle
import de.talnolor.android.R
import de.talnolor.ui.view.DateTimeButton

class DateButtonObserver<T>(private val button: DateTimeButton, private val fragment: TariffSearchFragment) : Observer<T> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: T?) {
        // Unchecked cast: T must be DateTime or null, otherwise this throws.
        value as DateTime?
        button.setText(fragment.formatDateLabel(value, LabelStyle.NORMAL))
        button.contentDescription = fragment.requireContext().getString(
            R.string.haf_descr_tariffsearchscreen_date,
            if (value == null) fragment.requireContext().getString(R.string.haf_date_now)
            else fragment.formatDateLabel(value, LabelStyle.DESCRIPTION)
        )
    }

}
