/*
 * Binds a TitleNode's title into the row's TextView; other node types leave the text unchanged.
 */
package app.debug.ui

import android.view.View
import android.widget.TextView
import app.connection.details.TreeRecyclerAdapter

class TitleViewHolder(itemView: View) : TreeRecyclerAdapter.TreeViewHolder(itemView) {

    override fun accept(node: TreeRecyclerAdapter.TreeNode) {
        if(node is TitleNode) {
            (itemView as TextView).text = node.title
        }
    }

}
