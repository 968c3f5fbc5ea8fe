/*
 * Copies each text edit into the LiveData when it differs from the current value, which prevents
 * an update loop with EditTextBinder. Only onTextChanged acts, and edits made while the view is
 * detached from a window are ignored.
 */
package app.ui.bind.live

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.MutableLiveData

class LiveDataTextWatcher(private val editText: EditText, private val liveData: MutableLiveData<String>) : TextWatcher {
    override fun beforeTextChanged(chars: CharSequence, start: Int, count: Int, after: Int) {
        // nothing
    }

    override fun onTextChanged(chars: CharSequence, start: Int, before: Int, count: Int) {
        if (editText.isAttachedToWindow && chars.toString() != liveData.value) {
            liveData.value = chars.toString()
        }
    }

    override fun afterTextChanged(editable: Editable) {
        // nothing
    }
}
