/*
 * Stores a boolean under the key in default shared preferences, then shows a short toast.
 */
package app.debug.ui

import android.content.Context
import android.preference.PreferenceManager
import android.widget.Toast
import app.util2.showToastOnUiThread
import de.talnolor.android.R

class DebugPrefSetter(private val context: Context, private val prefKey: String) : (Boolean) -> Unit {

    override fun invoke(booleanValue: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putBoolean(prefKey, booleanValue)
            .apply()
        // apply() persists asynchronously, so the toast can appear before the value reaches disk.
        context.showToastOnUiThread(context.getText(R.string.haf_debug_changes_need_restart), Toast.LENGTH_SHORT)
    }

}
