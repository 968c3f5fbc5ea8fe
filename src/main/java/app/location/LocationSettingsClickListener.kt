/*
 * Opens the system location source settings when the dialog button is pressed, ignoring which
 * button; any exception from starting the activity is swallowed.
 */
package app.location

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

internal class LocationSettingsClickListener(private val context: Context) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)

        try {
            context.startActivity(intent)
        } catch (ignored: Exception) {
        }

    }
}
