/*
 * Copies a button's checked state into the LiveData only when it differs, so pairing it with
 * CheckBoxBinder does not loop; setValue needs the main thread.
 */
package app.ui.bind.live

import android.widget.CompoundButton
import androidx.lifecycle.MutableLiveData

class CheckedChangeSync(private val liveData: MutableLiveData<Boolean>) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (liveData.value == null || liveData.value != isChecked) {
            liveData.value = isChecked
        }
    }
}
