/*
 * Extends the debug info adapter with one more row type: view type 3 inflates a switch row backed
 * by SwitchViewHolder, and every other type falls through to the parent's view holders.
 */
package app.debug.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.connection.details.TreeRecyclerAdapter.TreeViewHolder
import de.talnolor.android.R

internal class DebugAdapter : DebugInfoAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TreeViewHolder {
        return when (viewType) {
            // switch item
            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.haf_debug_info_switch_item, parent, false)
                SwitchViewHolder(view)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

}
