/*
 * Applies a picked dialog entry: the index selects a mode from the settings list, the mode is
 * saved, and the fragment's button summary is relabelled.
 */
package app.livemap.settings

import android.content.DialogInterface
import app.map.overlay2.LiveMapSettings

internal class TrainPosModeDialogListener(
    private val settings: LiveMapSettings,
    items: Array<String?>,
    private val fragment: LiveMapSettingsFragment,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val zugPosModes = settings.zugPosModes
        // An index past the end of the list leaves the settings and the button unchanged.
        if (settings.zugPosModes == null || which >= zugPosModes.size) return
        settings.zugPosMode = zugPosModes[which]
        settings.saveSettings()

        fragment.trainPosModeButton?.setSummaryText(fragment.zugPosModeLabel(zugPosModes[which]))
    }
}
