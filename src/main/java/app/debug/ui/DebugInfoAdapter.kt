package app.debug.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.connection.details.TreeRecyclerAdapter
import de.talnolor.android.R

open class DebugInfoAdapter : TreeRecyclerAdapter<TreeRecyclerAdapter.TreeViewHolder>() {

    /**
     * View type 1 is the type TitleNode uses and gets the header layout; every other type gets the
     * entry layout.
     */
    open override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TreeRecyclerAdapter.TreeViewHolder {
        // view type 1 is the header row, everything else is shown as a plain entry
        return if (viewType != 1) {
            EntryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.haf_debug_info_normal_item, parent, false))
        } else {
            TitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.haf_debug_info_header_item, parent, false))
        }
    }

}
