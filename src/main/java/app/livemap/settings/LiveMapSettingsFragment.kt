/*
 * Sets up the live map settings page: the layout's list is filled by a MapSettingsAdapter, and two
 * checkboxes plus a train position mode button are bound to the LiveMapSettings given to the
 * constructor. Checkbox changes go through SettingsCheckListener, which writes the new state and
 * saves at once. The mode button opens a dialog through TrainPosModeClickListener, and the picked
 * entry is handled by TrainPosModeDialogListener, which relabels the button through the
 * trainPosModeButton field and zugPosModeLabel. That field is therefore shared state, set in
 * onCreateView before any dialog can use it. With null settings only the list and its hint are set
 * up.
 */
package app.livemap.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import app.binding.PageFragment
import app.map.offline.MapSettingsAdapter
import app.map.overlay2.LiveMapSettings
import app.map.overlay2.MapSettings
import app.map.overlay2.MobilityMapState
import app.map.overlay2.ScaleValue
import app.util2.setVisibleOrGone
import de.talnolor.android.R
import de.talnolor.data.TalnolorDataTypes.ZugPosMode
import de.talnolor.ui.view.ComplexButton
import de.talnolor.ui.view.CustomListView

/**
 * parent is used only in init for the back action; the nullable data objects go to the adapter and
 * to the listeners, which do nothing with settings when it is null.
 */
class LiveMapSettingsFragment(
    parent: PageFragment?,
    val mapData: MapSettings?,
    val quickSettings: MobilityMapState?,
    val settings: LiveMapSettings?,
    val params: ScaleValue,
) : PageFragment() {

    /**
     * Views
     */
    var trainPosModeButton: ComplexButton? = null

    init {
        setMenuPending()
        setBackActionToChild(parent)
        setTitleLater(R.string.haf_action_settings)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val myView = inflater.inflate(R.layout.haf_screen_combined_mobilitymap_settings, container, false) as ViewGroup
        val listView = myView.findViewById(R.id.list_mobilitymap_settings) as CustomListView
        // The adapter gets a null quick selection group when mapData or its mobilityMap is null.
        val settingsAdapter = MapSettingsAdapter(requireContext(), mapData?.mobilityMap?.quickSelectionGroup, quickSettings, settings, params)
        listView.adapter = settingsAdapter
        // The hint text is shown only when the adapter reports showAsterisk.
        myView.findViewById<TextView>(R.id.text_mobilitymap_settings_hint).setVisibleOrGone(settingsAdapter.showAsterisk)
        // When settings is null, none of the checkboxes or the mode button below are touched and
        // they keep their layout state.
        settings?.let { livemapSettings ->
            val checkListener = SettingsCheckListener()
            myView.findViewById<CheckBox>(R.id.check_livemap_trainnumbers)?.let { checkBox ->
                checkBox.isChecked = livemapSettings.lineNumberState == LiveMapSettings.LineNumberState.Activated
                val showTrainNumberOption = mapData?.liveMap?.showTrainNumberOption
                // The checkbox is only offered when the live map explicitly sets the option to true
                if (showTrainNumberOption != true || livemapSettings.lineNumberState == LiveMapSettings.LineNumberState.NotAvailable) {
                    // A hidden checkbox gets no listener, so its state can never be changed from
                    // here.
                    checkBox.visibility = View.GONE
                } else {
                    checkBox.setOnCheckedChangeListener(checkListener)
                }
            }
            myView.findViewById<CheckBox>(R.id.check_livemap_trains_without_rt)?.let { checkBox ->
                checkBox.isChecked = livemapSettings.trinaState == LiveMapSettings.TrinaState.Activated
                // A NotAvailable state hides the checkbox; Activated shows it ticked, any other
                // state unticked.
                if (livemapSettings.trinaState == LiveMapSettings.TrinaState.NotAvailable) {
                    checkBox.visibility = View.GONE
                } else {
                    checkBox.setOnCheckedChangeListener(checkListener)
                }
            }

            // Kept in a field so the dialog listener can update its summary after a choice.
            trainPosModeButton = myView.findViewById(R.id.button_livemap_trainposmode)
            trainPosModeButton?.let { trainPosModeButton ->
                if (livemapSettings.zugPosModes.size < 2) {
                    trainPosModeButton.visibility = View.GONE
                } else {
                    trainPosModeButton.setSummaryText(zugPosModeLabel(livemapSettings.zugPosMode))
                    trainPosModeButton.setOnClickListener(TrainPosModeClickListener(livemapSettings, this, myView))
                }
            }
        }

        return myView
    }

    override fun isRefreshable(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Labels follow the declaration order of the train position modes
    fun zugPosModeLabel(mode: ZugPosMode): String {
        // Uses requireContext, so it must be called while the fragment is attached; for example a
        // mode whose ordinal is 3 gets the haf_livemap_trainposmode_report_only text.
        return when (mode.ordinal) {
            0 -> requireContext().resources.getString(R.string.haf_livemap_trainposmode_calc_report)
            1 -> requireContext().resources.getString(R.string.haf_livemap_trainposmode_calc_only)
            2 -> requireContext().resources.getString(R.string.haf_livemap_trainposmode_calc)
            3 -> requireContext().resources.getString(R.string.haf_livemap_trainposmode_report_only)
            4 -> requireContext().resources.getString(R.string.haf_livemap_trainposmode_calc_for_report)
            5 -> requireContext().resources.getString(R.string.haf_livemap_trainposmode_calc_for_report_start)
            6 -> requireContext().resources.getString(R.string.haf_livemap_trainposmode_report_only_with_stops)
            else -> throw NoWhenBranchMatchedException()
        }
    }


    /**
     * Inner class so it can reach the fragment's settings; saveSettings runs after every change,
     * even for a view id neither branch matches.
     */
    inner class SettingsCheckListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            when (buttonView.id) {
                R.id.check_livemap_trainnumbers -> settings?.let { it.lineNumberState = if (buttonView.isChecked) LiveMapSettings.LineNumberState.Activated else LiveMapSettings.LineNumberState.Deactivated }
                R.id.check_livemap_trains_without_rt -> settings?.let { it.trinaState = if (buttonView.isChecked) LiveMapSettings.TrinaState.Activated else LiveMapSettings.TrinaState.Deactivated }
            }
            settings?.saveSettings()
        }
    }

}
