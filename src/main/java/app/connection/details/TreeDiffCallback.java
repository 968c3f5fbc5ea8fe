package app.connection.details;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * A Callback class used by DiffUtil for tree calculation in Adapters.
 */
public class TreeDiffCallback extends DiffUtil.Callback
{
    public final TreeRecyclerAdapter adapter;
    public final int oldSize;
    public final int newSize;
    public final List oldList;
    public final int offset;

    /**
     * @param adapter The TreeRecyclerAdapter.
     * @param oldSize Size of the old list.
     * @param newSize Size of the new list.
     * @param oldList Items of the old list.
     * @param offset  Offset to assume the item at index 0 of the list to be.
     */
    public TreeDiffCallback(TreeRecyclerAdapter adapter, int oldSize, int newSize, List oldList, int offset)
    {
        this.adapter = adapter;
        this.oldSize = oldSize;
        this.newSize = newSize;
        this.oldList = oldList;
        this.offset = offset;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition)
    {
        // DiffUtil asks this only for pairs that areItemsTheSame accepted.
        return adapter.areContentsTheSame((TreeRecyclerAdapter.TreeNode) oldList.get(offset + oldItemPosition), (TreeRecyclerAdapter.TreeNode) adapter.flatNodes.get(offset + newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition)
    {
        return adapter.areItemsTheSame((TreeRecyclerAdapter.TreeNode) oldList.get(offset + oldItemPosition), (TreeRecyclerAdapter.TreeNode) adapter.flatNodes.get(offset + newItemPosition));
    }

    @Override
    public int getNewListSize()
    {
        return newSize;
    }

    @Override
    public int getOldListSize()
    {
        return oldSize;
    }
}
