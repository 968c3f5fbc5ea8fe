/*
 * Formats an info group node as text: its data on the first line, then each child on a new
 * tab-indented line as "key = value".
 */
package app.debug.ui

import app.connection.details.TreeRecyclerAdapter

object InfoGroupFormatter : (TreeRecyclerAdapter.TreeNode) -> CharSequence {

    object EntryFormatter : (TreeRecyclerAdapter.TreeNode) -> CharSequence {

        override fun invoke(node: TreeRecyclerAdapter.TreeNode): CharSequence {
            // Children must be EntryNode, or this cast throws.
            node as EntryNode
            return "${node.key} = ${node.value}"
        }

    }

    override fun invoke(infoGroupNode: TreeRecyclerAdapter.TreeNode): CharSequence {
        return "${infoGroupNode.data}\n\t${infoGroupNode.children.joinToString("\n\t", transform = EntryFormatter)}"
    }

}
