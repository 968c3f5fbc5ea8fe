/*
 * Lets the user turn a traffic display on or off with a checkbox and pick its level with a seek
 * bar, backed by parallel resource arrays of names and values. Values index 0 means off; seek bar
 * progress p maps to index p+1. Checkbox changes, seek bar changes and setMode all go through
 * onSelectionChanged, which reports the chosen value, updates the label and enables or disables
 * the seek bar and label.
 */
package de.talnolor.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import de.talnolor.android.R

class TrafficSettingsControl(context: Context, attrs: AttributeSet?, defStyle: Int) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Lazy lookup defers findViewById until after init has inflated the layout; an earlier access
     * would fail on the not-null assertion.
     */
    private val seekBar: SeekBar by lazy { findViewById<SeekBar>(R.id.seek_mobilitymap_traffic_settings)!! }
    private val textView: TextView by lazy { findViewById<TextView>(R.id.text_mobilitymap_traffic_settings)!! }
    private val checkBox: CheckBox by lazy { findViewById<CheckBox>(R.id.check_mobilitymap_traffic_settings)!! }
    private val imageView: ImageView by lazy { findViewById<ImageView>(R.id.image_mobilitymap_traffic_settings)!! }
    /**
     * These initializers run before the init block below, so the arrays and default are ready when
     * init calls setMode.
     */
    private val trafficSituationNames = context.resources.getTextArray(R.array.haf_names_traffic_situation)
    private val trafficSituationValues = context.resources.getIntArray(R.array.haf_values_traffic_situation)
    private val defaultTrafficSituation = context.resources.getInteger(R.integer.haf_default_traffic_situation)
    private var trafficSituationListener: ((Int) -> Unit)? = null

    init {
        View.inflate(context, R.layout.haf_view_mobilitymap_traffic_settings, this)
        checkBox.setOnCheckedChangeListener { _, _ -> onSelectionChanged() }
        // With 4 values the max is 2, so progress 0 to 2 selects indices 1 to 3 and index 0 stays
        // reserved for the unchecked state.
        seekBar.max = trafficSituationValues.size - 2
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                onSelectionChanged()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // No listener is set yet, so this call only applies the label and the enabled state for
        // the default.
        setMode(defaultTrafficSituation)
    }

    private fun onSelectionChanged() {
        // An unchecked box reports values[0], while the label keeps showing the seek bar's level.
        this.trafficSituationListener?.invoke(trafficSituationValues[if (checkBox.isChecked) seekBar.progress + 1 else 0])
        textView.text = trafficSituationNames[seekBar.progress + 1]
        // This goes through the override below, which disables the seek bar and label but not the
        // checkbox, so the control can still be re-enabled.
        isEnabled = checkBox.isChecked
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        seekBar.isEnabled = enabled
        textView.isEnabled = enabled
    }

    fun setIcon(icon: Drawable?) {
        this.imageView.setImageDrawable(icon)
    }

    fun setMode(mode: Int) {
        // An unknown mode gives index -1 and, like index 0, unchecks the box while leaving the
        // seek bar position as it was.
        val index = trafficSituationValues.indexOf(mode)
        this.checkBox.isChecked = index > 0
        if (index > 0) {
            seekBar.progress = index - 1
        }
        // Called explicitly because assigning an unchanged checked state or progress may not fire
        // the widget listeners.
        onSelectionChanged()
    }

    fun setOnTrafficSituationModeChanged(listener: ((Int) -> Unit)?) {
        this.trafficSituationListener = listener
    }
}
