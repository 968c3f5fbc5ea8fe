/*
 * Rounds seek bar progress to the nearest multiple of step, capped at the bar's max. Each time the
 * snapped value changes, it writes that value plus the setting's minimum into the options of the
 * owner's connection. The instance is cast to SettingSeekBarListener, so any other subclass fails
 * on the first change.
 */
package app.util2

import android.widget.SeekBar
import app.connection.details.SettingSeekBarListener

abstract class SnappingSeekBarListener(private val step: Int, var lastProgress: Int) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val remainder = progress % step
        var stepProgress = (progress / step) * step

        // Exact halves round down: with step 4, progress 6 stays at 4, while 7 becomes 8.
        if (remainder > step / 2) {
            stepProgress += step
        }
        stepProgress = minOf(stepProgress, seekBar.max)
        seekBar.progress = stepProgress
        if (lastProgress != stepProgress) {
            lastProgress = stepProgress
            val settingSuggestion = this as SettingSeekBarListener
            val connectionGuard = settingSuggestion.owner.connection
            val options = connectionGuard.getOptions()
            options.putOption(settingSuggestion.setting.key, stepProgress + settingSuggestion.setting.minValue.toInt())
            connectionGuard.setOptions(options)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
