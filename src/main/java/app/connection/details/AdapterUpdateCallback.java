/*
 * Forwards the update events of a DiffUtil result to a TreeRecyclerAdapter. Each position is
 * shifted by a fixed offset, so changes computed for one sublist land on the right rows of the
 * whole adapter.
 */
package app.connection.details;

import androidx.recyclerview.widget.ListUpdateCallback;

public class AdapterUpdateCallback implements ListUpdateCallback
{
    public final TreeRecyclerAdapter adapter;
    /**
     * Added to every reported position. For example, offset 3 turns an insert at 0 into an insert
     * at adapter row 3.
     */
    public final int offset;

    public AdapterUpdateCallback(TreeRecyclerAdapter adapter, int offset)
    {
        this.adapter = adapter;
        this.offset = offset;
    }

    @Override
    public void onChanged(int position, int count, Object payload)
    {
        adapter.notifyItemRangeChanged(position + offset, count, payload);
    }

    @Override
    public void onInserted(int position, int count)
    {
        adapter.notifyItemRangeInserted(position + offset, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition)
    {
        adapter.notifyItemMoved(fromPosition + offset, toPosition + offset);
    }

    @Override
    public void onRemoved(int position, int count)
    {
        adapter.notifyItemRangeRemoved(position + offset, count);
    }
}
