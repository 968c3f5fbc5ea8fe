/*
 * Shows the logs tab: a list backed by LogListAdapter and a switch that reads and writes the
 * "logging_enabled" preference, which defaults to false. The adapter gets the view lifecycle
 * owner, so it is tied to this view rather than to the fragment.
 */
package app.debug.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Switch
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import de.talnolor.android.R

class LogsFragment : Fragment() {

    /**
     * Writes each switch change straight into the preferences with apply, so the value persists
     * asynchronously.
     */
    class LoggingListener(private val preferences: SharedPreferences) : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
            val edit = preferences.edit()
            edit.putBoolean("logging_enabled", isChecked)
            edit.apply()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.haf_tab_logs, container, false)

        view.findViewById<RecyclerView>(R.id.list_logs)?.let {
            it.adapter = LogListAdapter(requireContext(), viewLifecycleOwner)
        }

        view.findViewById<Switch>(R.id.check_logs)?.let {
            val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
            // The stored state is set before the listener is attached, so this initial change
            // writes nothing.
            it.setChecked(preferences.getBoolean("logging_enabled", false))
            it.setOnCheckedChangeListener(LoggingListener(preferences))
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
