/*
 * Pushes non-null LiveData values into a checkbox, setting it only when the checked state actually
 * differs.
 */
package app.ui.bind.live

import android.widget.CompoundButton
import androidx.lifecycle.Observer

class CheckBoxBinder(private val checkBox: CompoundButton) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        if (value != null && checkBox.isChecked != value) {
            checkBox.isChecked = value
        }
    }
}
