/*
 * Reads the boolean stored under the key in default shared preferences, or false when unset.
 */
package app.debug.ui

import android.content.Context
import android.preference.PreferenceManager

class DebugPrefGetter(private val context: Context, private val prefKey: String) : () -> Boolean {

    override fun invoke(): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(prefKey, false)
    }

}
