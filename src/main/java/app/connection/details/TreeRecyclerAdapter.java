package app.connection.details;

import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.Callback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * An Adapter that flattens a tree structure to work with RecyclerView.
 *
 * @param <VH> The type of view holder.
 */
public abstract class TreeRecyclerAdapter<VH extends TreeRecyclerAdapter.TreeViewHolder> extends RecyclerView.Adapter<VH>
{
    /**
     * Holds the visible nodes in pre-order, parent before its subtree. The descendants of
     * collapsed nodes are absent. Index access walks the linked list.
     */
    public final List<TreeNode> flatNodes = new LinkedList<>();
    public TreeNode root;
    public boolean rootVisible = true;

    public TreeNode.TreeNodeListener nodeListener = new TreeNode.TreeNodeListener()
    {
        // Returns the flat index where the node's children start. For a visible root that is 1,
        // and for a hidden root 0. indexOf uses TreeNode.equals, which compares data. A node
        // missing from the list gives -1 + 1 = 0.
        private int positionOf(TreeNode node)
        {
            if (node == root)
            {
                return rootVisible ? 1 : 0;
            }
            else
            {
                return flatNodes.indexOf(node) + 1;
            }
        }

        @Override
        public void onChildrenChanged(TreeNode node)
        {
            // Snapshots the list before removal. TreeDiffCallback reads old items from this copy
            // and new items from flatNodes, both starting at the same offset.
            List<TreeNode> oldList = new ArrayList<>(flatNodes);
            final int offset = positionOf(node);
            // Drops the old descendants and re-inserts the current ones. The two counts bound the
            // window that gets diffed.
            int oldChildrenCount = removeNodes(node, offset);
            int newChildrenCount = countChildren(node, offset);
            DiffUtil.calculateDiff(new TreeDiffCallback(TreeRecyclerAdapter.this, oldChildrenCount, newChildrenCount, oldList, offset)).dispatchUpdatesTo(new AdapterUpdateCallback(TreeRecyclerAdapter.this, offset));
        }

        @Override
        public void onNodeExpanded(TreeNode node)
        {
            // The list is updated before the notify call, so the RecyclerView already sees the new
            // count when it is told.
            int offset = positionOf(node);
            int numChildren = countChildren(node, offset);
            notifyItemRangeInserted(offset, numChildren);
        }

        @Override
        public void onNodeCollapsed(TreeNode node)
        {
            int offset = positionOf(node);
            int numChildren = removeNodes(node, offset);
            notifyItemRangeRemoved(offset, numChildren);
        }
    };

    /**
     * Set the new tree root and rebuild the list.
     *
     * @param root        Tree node to use as root.
     * @param rootVisible If true, the provided root is visible, otherwise hidden.
     */
    public void setRoot(TreeNode root, boolean rootVisible)
    {
        this.root = root;
        this.rootVisible = rootVisible;
        flatNodes.clear();
        // Rebuilds from index 0 and calls notifyDataSetChanged rather than notifying a range.
        insertNodes(root, 0);
        notifyDataSetChanged();
    }

    /**
     * Flatten the given node and its children to be used in the RecyclerView.
     * Add node change listener to the node and its children so the RecyclerView gets updated on change of the tree.
     *
     * @param node   Node to insert to the flat list.
     * @param offset Node position offset for flat list.
     * @return Number of nodes inserted.
     */
    public final int insertNodes(TreeNode node, int offset)
    {
        int inserted = 0;
        // A hidden root gets no row, but its children are still inserted and it still gets the
        // listener.
        if (node != root || rootVisible)
        {
            flatNodes.add(offset, node);
            inserted++;
        }

        TreeNode.TreeNodeListener listener = nodeListener;
        boolean contains = false;
        // The listener is registered once per node, compared by identity. Nodes hold it weakly, so
        // they do not keep the adapter reachable. The adapter's field keeps it alive.
        for (WeakReference<TreeNode.TreeNodeListener> nodeRef : node.listeners)
        {
            if (listener == nodeRef.get())
            {
                contains = true;
                break;
            }
        }
        if (!contains)
            node.listeners.add(new WeakReference<>(listener));
        // Children start right after the node's own row, or at offset itself when that row was
        // skipped.
        inserted += countChildren(node, offset + inserted);
        return inserted;
    }

    /**
     * Remove the node and all its descendants from the flat list.
     * Also remove the node change listeners.
     *
     * @param node   Node to remove.
     * @param offset Node position offset in the flat list.
     * @return Number of nodes removed.
     */
    public final int removeNodes(TreeNode node, int offset)
    {
        int idx = offset;
        int removed = 0;
        // Relies on pre-order: a child's subtree follows it directly. The recursion removes the
        // subtree at idx + 1 before the child at idx, so idx then points at the next sibling.
        // Example: a child with two visible grandchildren counts 3. The node itself stays, and so
        // does its own listener.
        while (idx < flatNodes.size() && flatNodes.get(idx).parent == node)
        {
            TreeNode child = flatNodes.get(idx);
            removed += 1 + removeNodes(child, idx + 1);
            TreeNode.TreeNodeListener listener = nodeListener;
            ListIterator<WeakReference<TreeNode.TreeNodeListener>> iter = child.listeners.listIterator();
            while (iter.hasNext())
            {
                WeakReference<TreeNode.TreeNodeListener> nodeRef = iter.next();
                if (nodeRef.get() == listener)
                {
                    iter.remove();
                    break;
                }
            }
            flatNodes.remove(idx);
            if (child == root)
            {
                root = null;
            }
        }
        return removed;
    }

    @Override
    public final int getItemCount()
    {
        return flatNodes.size();
    }

    @Override
    public final int getItemViewType(int position)
    {
        return flatNodes.get(position).viewType;
    }

    @Override
    public void onBindViewHolder(VH holder, int position)
    {
        // The holder gets the live list, so getNode() resolves against the current content, not a
        // copy.
        holder.boundNodes = flatNodes;
        holder.accept(flatNodes.get(position));
    }

    /**
     * Inserts the children of the given node, together with their descendants, into the flat list if the node is expanded.
     *
     * @param node   Tree Node
     * @param offset Position in the flat list of the first child.
     * @return How many nodes were inserted
     */
    public final int countChildren(TreeNode node, int offset)
    {
        // A collapsed node inserts nothing. Each child starts after the previous child's subtree.
        // Example: first child plus two descendants at offset 4, so the second child goes at 7.
        int count = 0;
        if (node.expanded)
        {
            for (TreeNode child : node.getChildren())
            {
                count += insertNodes(child, offset + count);
            }
        }
        return count;
    }

    /**
     * Determines if the contents of the two items are the same.
     * This implementation always returns {@code false}.
     *
     * @param oldNode Old node item.
     * @param newNode New node item.
     * @return True if old and new node contents are the same.
     */
    public boolean areContentsTheSame(TreeNode oldNode, TreeNode newNode)
    {
        // Because this returns false, DiffUtil reports every matched node as changed, and it is
        // rebound.
        return false;
    }

    /**
     * Determines if the nodes referred by the two items represent the same Node.
     * This implementation returns {@code true} for nodes that are identical.
     *
     * @param oldNode Old node item.
     * @param newNode New node item.
     * @return True if the nodes represent the same object.
     */
    public boolean areItemsTheSame(TreeNode oldNode, TreeNode newNode)
    {
        // This compares identity, unlike TreeNode.equals, which compares data.
        return oldNode == newNode;
    }

    /**
     * A node of the tree. Nodes are not necessarily visible.
     */
    public static class TreeNode
    {
        public final Object data;
        public final int viewType;
        public final List<WeakReference<TreeNodeListener>> listeners = new LinkedList<>();
        public TreeNode parent;
        public List<TreeNode> children;
        /**
         * New nodes start expanded, so their children are flattened right away.
         */
        public boolean expanded = true;

        /**
         * Create new instance of TreeNode with view type 0.
         *
         * @param data Data for this Node.
         */
        public TreeNode(Object data)
        {
            this(0, data);
        }

        /**
         * Create new instance of TreeNode
         *
         * @param viewType View type for this Node.
         * @param data     Data for this Node.
         */
        public TreeNode(int viewType, Object data)
        {
            this.viewType = viewType;
            this.data = data;
        }

        /**
         * Set <code>child</code> as a child node of this Node and save it in the node's children list at the specified position.
         * The child's parent must be <code>null</code> or this Node or else an {@link IllegalStateException} is thrown.
         *
         * @param child The node to add.
         * @param index Position in the children list.
         * @throws IllegalStateException The child already has another parent.
         */
        public final void addChild(TreeNode child, int index)
        {
            if (children == null)
            {
                children = new ArrayList<>();
            }

            // Moving an existing child: the same index returns early without notifying. Otherwise
            // the child is taken out first. An index one past the shortened list means the old end
            // and is pulled back by one. Example: 3 children, move to index 3, size becomes 2,
            // insert at 2.
            if (child.parent == this)
            {
                int currentIndex = children.indexOf(child);
                if (currentIndex == index)
                {
                    return;
                }
                else if (currentIndex >= 0)
                {
                    children.remove(currentIndex);
                    if (index == children.size() + 1)
                    {
                        index--;
                    }
                }
            }

            if (child.parent != null && child.parent != this)
            {
                throw new IllegalStateException("Parent must be assigned only once.");
            }

            child.parent = this;
            // An index greater than the current size throws IndexOutOfBoundsException from the
            // list.
            children.add(index, child);
            notifyListeners();
        }

        /**
         * Set <code>children</code> as children of this Node and assign this Node as their parent.
         * The children's parent must be <code>null</code> or this Node or else an {@link IllegalStateException} is thrown.
         *
         * @param children Nodes to set as children of this Node.
         * @throws IllegalStateException A child already has another parent.
         */
        public final void setChildren(List<TreeNode> children)
        {
            // If a later child throws, the earlier children already point at this node while the
            // children list stays unchanged.
            for (int i = 0; i < children.size(); i++)
            {
                TreeNode child = children.get(i);

                if (child.parent != null && child.parent != this)
                {
                    throw new IllegalStateException("Parent must be assigned only once.");
                }

                child.parent = this;
            }

            // The given list is stored as is. Changing it afterwards does not notify listeners.
            this.children = children;
            notifyListeners();
        }

        /**
         * @return List of children. List is unmodifiable!
         */
        public final List<TreeNode> getChildren()
        {
            // This is a read-only view of the live list, not a copy.
            return children == null ? Collections.emptyList() : Collections.unmodifiableList(children);
        }

        /**
         * Set whether this Node is expanded. Notifies node listeners on change.
         *
         * @param expanded True to expand this Node.
         */
        public final void setExpanded(boolean expanded)
        {
            // Setting the same value is a no-op, and no listener is called.
            if (this.expanded == expanded)
            {
                return;
            }
            this.expanded = expanded;
            ListIterator<WeakReference<TreeNodeListener>> iter = listeners.listIterator();
            while (iter.hasNext())
            {
                TreeNodeListener listener = iter.next().get();
                if (listener == null)
                {
                    // Listeners that have been collected are pruned while notifying.
                    iter.remove();
                }
                else if (expanded)
                {
                    listener.onNodeExpanded(this);
                }
                else
                {
                    listener.onNodeCollapsed(this);
                }
            }
        }

        /**
         * Notify all registered node listeners.
         */
        public final void notifyListeners()
        {
            ListIterator<WeakReference<TreeNodeListener>> iter = listeners.listIterator();
            while (iter.hasNext())
            {
                TreeNodeListener listener = iter.next().get();
                if (listener == null)
                {
                    iter.remove();
                }
                else
                {
                    listener.onChildrenChanged(this);
                }
            }
        }

        @Override
        public boolean equals(Object obj)
        {
            if (obj == this)
            {
                return true;
            }
            else if (obj instanceof TreeNode)
            {
                TreeNode node = (TreeNode) obj;
                return node.data == this.data || node.data != null && this.data != null && node.data.equals(this.data);
            }
            else
            {
                return false;
            }
        }

        public interface TreeNodeListener
        {
            void onChildrenChanged(TreeNode node);

            void onNodeExpanded(TreeNode node);

            void onNodeCollapsed(TreeNode node);
        }
    }

    public static class TreeViewHolder extends RecyclerView.ViewHolder implements Callback<TreeNode>
    {
        public List<TreeNode> boundNodes;

        public TreeViewHolder(View itemView)
        {
            super(itemView);
        }

        @Override
        public void accept(TreeNode node)
        {
            bind(node);
        }

        /** Shows the node; the holders of the lists override it. */
        public void bind(TreeNode node)
        {
        }

        /**
         * @return The node bound to this view holder or {@code null} if the view holder is not bound to a node.
         */
        public final TreeNode getNode()
        {
            // Bounds-checked because boundNodes is the adapter's live list and may have shrunk
            // since binding.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && boundNodes != null && position < boundNodes.size())
            {
                return boundNodes.get(position);
            }
            return null;
        }
    }
}
