package app.ui.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import app.binding.PageFragment
import app.config.AppConfig
import app.connection.summary.SystemInfoHelper
import app.util2.AppUtils
import app.util2.setVisibleOrGone
import de.talnolor.android.R

class AppInfoScreen(backScreen: PageFragment) : PageFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        setTitle(context.resources.getString(R.string.haf_settings_about))
        val view = inflater.inflate(R.layout.haf_screen_app_info, container, false) as ViewGroup
        val systemInfoHelper = SystemInfoHelper(
            activity
        )
        val text_title = view.findViewById<TextView>(R.id.text_title)
        if (text_title != null) {
            text_title.text = systemInfoHelper.activity.getString(R.string.haf_app_name)
        }
        val text_app_info_copyright = view.findViewById<TextView>(R.id.text_app_info_copyright)
        if (text_app_info_copyright != null) {
            // The build year fills the placeholder in the haf_info_copyright string.
            text_app_info_copyright.text =
                systemInfoHelper.activity.getString(R.string.haf_info_copyright, AppUtils.getBuildYear())
        }
        val text_app_info_legal = view.findViewById<View>(R.id.text_app_info_legal)
        text_app_info_legal?.setOnClickListener(ActionClickListener(systemInfoHelper))
        val table_app_info = view.findViewById<TableLayout>(R.id.table_app_info)
        if (table_app_info != null) {
            // Rows below are still built when the flag hides the table, so they appear as soon as
            // it becomes visible.
            table_app_info.setVisibleOrGone(
                AppConfig.AppSettings.FeatureFlags["SETTINGS_SHOW_SYSTEM_INFO", true]
            )
            for (info in systemInfoHelper.infoEntries) {
                // Inflating against the table without attaching gives the row table layout params,
                // and addView below then attaches it exactly once.
                val row = inflater.inflate(R.layout.haf_row_app_info, table_app_info, false) as TableRow
                val text_app_info_label = row.findViewById<TextView>(R.id.text_app_info_label)
                val text_app_info_value = row.findViewById<TextView>(R.id.text_app_info_value)
                if (text_app_info_label != null) {
                    text_app_info_label.text = info.title
                }
                if (text_app_info_value != null) {
                    text_app_info_value.text = info.value
                }

                val action = info.action
                // Only entries that carry an action make their value cell clickable; other rows
                // stay plain text.
                if (action != null) {
                    text_app_info_value.setOnClickListener(RunnableClickListener(action))
                }
                table_app_info.addView(row)
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs at construction, before onCreateView.
     */
    init {
        setMenuPending()
        setBackActionToChild(backScreen)
    }
}
