/*
 * Binds an EntryNode into the row's TextView as "key = value"; the row root must be a TextView,
 * and other node types leave the text unchanged.
 */
package app.debug.ui

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import app.connection.details.TreeRecyclerAdapter

class EntryViewHolder(itemView: View) : TreeRecyclerAdapter.TreeViewHolder(itemView) {

    override fun accept(node: TreeRecyclerAdapter.TreeNode) {
        if(node is EntryNode) {
            (itemView as TextView).text = SpannableStringBuilder(node.key).append(" = ").append(node.value)
        }
    }

}
