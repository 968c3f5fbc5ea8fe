/*
 * Shows header views ahead of another adapter's items as one combined list. Positions below
 * headerViews.size() map to headers, and later positions are shifted down by that count and passed
 * to the wrapped adapter for view types and binding alike. Changes reported by the wrapped adapter
 * come back through childObserver, shifted up by the same count. That observer stays attached to
 * the wrapped adapter only while this adapter has observers of its own.
 */
package app.list.binding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter, der eine statische Liste an Views vor die Elemente eines gewrappten Adapters setzt.
 * <p>
 * Dabei wird ein Observer beim gewrappten Adapter registriert, um dessen Änderungen um die Anzahl der
 * Header-Views verschoben weiterzugeben.
 *
 * @param <VH> ViewHolder-Typ des gewrappten Adapters.
 */
public class WrappingAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type reserved for header rows; onCreateViewHolder builds a container for it instead of
     * asking the wrapped adapter.
     */
    protected static final int WRAPPED_OFFSET = 4323;

    /**
     * Header views in display order, at positions 0 to size()-1; changing this list notifies no
     * observer by itself.
     */
    public final List<View> headerViews = new ArrayList<>(1);
    public final RecyclerView.Adapter<VH> wrappedAdapter;
    public final ChildDataObserver childObserver = new ChildDataObserver();

    public WrappingAdapter(RecyclerView.Adapter<VH> wrapping) {
        wrappedAdapter = wrapping;
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + wrappedAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 2 headers, position 1 gives offset -1 and the header type, while position
        // 5 asks the wrapped adapter about its item 3.
        int offset = position - headerViews.size();
        return offset < 0 ? WRAPPED_OFFSET : wrappedAdapter.getItemViewType(offset);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header rows index headerViews directly, since headers come first; any other holder came
        // from the wrapped adapter and is bound with the position minus the header count.
        if (holder instanceof final ContainerViewHolder container) {
            final View child = headerViews.get(position);
            // A recycled container may still hold another header, so it is emptied first.
            if (container.container.getChildCount() > 0) {
                container.container.removeAllViews();
            }

            // A view can have only one parent, so the header is taken out of any earlier container
            // before it is added, or addView would throw.
            if (child.getParent() instanceof final ViewGroup prevContainer) {
                prevContainer.removeView(child);
            }
            container.container.addView(child);
        }
        else {
            ((RecyclerView.Adapter<VH>) wrappedAdapter).onBindViewHolder((VH) holder, position - headerViews.size());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != WRAPPED_OFFSET) {
            return wrappedAdapter.onCreateViewHolder(parent, viewType);
        }

        final Context ctx = parent.getContext();
        final FrameLayout container = new FrameLayout(ctx);
        // Full row width, height taken from the header view.
        container.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ContainerViewHolder(container);
    }

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        // childObserver is registered only for the first observer, so it is never registered
        // twice; this check must come before super, which adds the new observer and makes
        // hasObservers true.
        if (!hasObservers()) {
            wrappedAdapter.registerAdapterDataObserver(childObserver);
        }
        super.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        // Detaches once the last observer of this adapter is gone.
        if (!hasObservers()) {
            wrappedAdapter.unregisterAdapterDataObserver(childObserver);
        }
    }

    public static class ContainerViewHolder extends RecyclerView.ViewHolder {

        public final ViewGroup container;

        public ContainerViewHolder(ViewGroup container) {
            super(container);

            this.container = container;
        }
    }

    /**
     * Forwards the wrapped adapter's events with positions shifted by the current header count;
     * for example, an insert at 0 with 3 headers is reported at 3.
     */
    public class ChildDataObserver extends RecyclerView.AdapterDataObserver {

        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // A move is reported as a full data change rather than as shifted positions.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + headerViews.size(), itemCount, payload);
        }
    }
}
