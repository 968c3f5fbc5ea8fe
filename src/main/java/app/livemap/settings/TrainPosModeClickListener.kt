/*
 * Builds the train position mode dialog: each mode in the settings list becomes a label from the
 * fragment's zugPosModeLabel, and the tapped index goes to TrainPosModeDialogListener. The dialog
 * comes from DialogToolbar when AppUtils is initialized, else straight from the builder.
 */
package app.livemap.settings

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.map.overlay2.LiveMapSettings
import app.ui.toolbar.DialogToolbar
import app.util2.AppUtils
import de.talnolor.android.R

internal class TrainPosModeClickListener(
    zugPosModes: LiveMapSettings,
    private val fragment: LiveMapSettingsFragment, group: ViewGroup?,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Settings are read from the fragment at click time; with null settings no dialog opens.
        fragment.settings?.let { livemapSettings ->
            val zugPosModes = livemapSettings.zugPosModes

            // Item i labels mode i, so the dialog's position maps straight back to the list.
            val items = arrayOfNulls<String>(zugPosModes.size)
            for (i in zugPosModes.indices) {
                items[i] = fragment.zugPosModeLabel(zugPosModes[i])
            }
            val builder = AlertDialog.Builder(
                fragment.requireContext()
            )
            builder.setTitle(R.string.haf_livemap_trainposmode_title)
            builder.setItems(items, TrainPosModeDialogListener(livemapSettings, items, fragment))
            val alertDialog: AlertDialog
            alertDialog = if (AppUtils.isInitialized)
                DialogToolbar.showToolbarDialog(
                    builder,
                    builder.context.getString(R.string.haf_livemap_trainposmode_title)
                )
            else builder.create()
            // Shown the same way whichever branch built it.
            alertDialog.show()
        }
    }

}
