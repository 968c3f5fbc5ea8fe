/*
 * Binds a SwitchNode to a Switch row. The listener is detached while text and state are set, so
 * restoring the stored state does not call onChange and write it back.
 */
package app.debug.ui

import android.view.View
import android.widget.Switch
import app.connection.details.TreeRecyclerAdapter

class SwitchViewHolder(itemView: View) : TreeRecyclerAdapter.TreeViewHolder(itemView) {

    override fun accept(node: TreeRecyclerAdapter.TreeNode) {
        if (node is SwitchNode) {
            val switchView = itemView as Switch
            switchView.setOnCheckedChangeListener(null)
            switchView.text = node.data.toString()
            switchView.isChecked = node.getState()
            switchView.setOnCheckedChangeListener(node.listener)
        }
    }

}
