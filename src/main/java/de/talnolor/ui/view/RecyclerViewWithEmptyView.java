package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that is able to show an emptyView if the
 * associated adapters data set is empty.
 */
public class RecyclerViewWithEmptyView extends RecyclerView {

    public View emptyView;
    public boolean hideWhenEmpty = true;
    public boolean emptyStateActive;
    public boolean emptyViewEnabled = true;

    public RecyclerViewWithEmptyView(Context context) {
        super(context);
    }

    public RecyclerViewWithEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewWithEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The observer is registered on the new adapter and called at once, so the empty state
     * reflects the adapter's initial item count.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        Adapter<?> oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }
        adapterDataObserver.onChanged();
    }

    /**
     * Sets the empty view that should be shown if the associated
     * adapter's data set is empty.
     *
     * @param emptyView the empty view shown
     */
    public void setEmptyView(View emptyView) {
        // Does not update visibility itself. The view takes effect on the next data change or
        // setAdapter.
        this.emptyView = emptyView;
    }

    /**
     * Sets whether the empty view is enabled or not.
     *
     * @param enabled true if this view should show its empty
     *                view as soon as the data set is empty, false
     *                if this view should never show its empty view.
     */
    public void setEmptyViewEnabled(boolean enabled) {
        // only update if the value changed
        if (this.emptyViewEnabled != enabled){
            this.emptyViewEnabled = enabled;
            updateEmptyState();
        }
    }

    /**
     * Sets, whether this view should turn itself invisible if
     * its data set is empty. This setting defaults to true
     *
     * @param hide no recycler view is shown while its data set is empty
     */
    public void setHideRecyclerViewWhenEmpty(boolean hide) {
        // Takes effect on the next updateEmptyState call.
        this.hideWhenEmpty = hide;
    }

    /**
     * Does nothing without an empty view. While empty and enabled, this list is hidden only if
     * hideWhenEmpty is set; otherwise it is always made visible.
     */
    public final void updateEmptyState() {
        if (emptyView == null) {
            return;
        }
        if (emptyViewEnabled && emptyStateActive) {
            emptyView.setVisibility(View.VISIBLE);
            if (hideWhenEmpty) {
                setVisibility(GONE);
            }
        } else {
            emptyView.setVisibility(View.GONE);
            setVisibility(VISIBLE);
        }
    }

    /**
     * onChanged and the range insertion and removal notifications refresh the empty state.
     */
    public final AdapterDataObserver adapterDataObserver = new AdapterDataObserver() {

        @Override
        public void onChanged() {
            Adapter<?> adapter = getAdapter();
            if (adapter != null && emptyView != null) {
                // Recomputed only when both an adapter and an empty view exist.
                emptyStateActive = adapter.getItemCount() == 0;
                updateEmptyState();
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };
}
