/*
 * Shows LiveData strings in an EditText, calling setText only when the text differs, which avoids
 * re-triggering text watchers.
 */
package app.ui.bind.live

import android.widget.EditText
import androidx.lifecycle.Observer

class EditTextBinder(private val editText: EditText) : Observer<String?> {
    override fun onChanged(value: String?) {
        if (editText.editableText.toString() != value) {
            editText.setText(value)
        }
    }
}
