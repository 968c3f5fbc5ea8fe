package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.connection.details.ViewProvider;

/**
 * Linear list that shows every view of its {@link ViewProvider} at once (its header view, the empty
 * view, only while it has no items), and builds them again whenever the provider reports a content change.
 */
public class CustomListView extends LinearLayout {

    public interface ItemClickListener {
        void onItemClick(ViewGroup parent, View view, int index);
    }

    public interface ContentListener {
        void onContentChanged();
    }

    public ViewProvider adapter;
    public ItemClickListener itemClickListener;
    /** Set when the list holds expandable connection groups (the connection overview's grouped mode). */
    public boolean groupedMode;

    public CustomListView(Context context) {
        super(context);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(ViewProvider provider) {
        if (adapter != null) {
            adapter.listener = null;
        }
        adapter = provider;
        if (provider != null) {
            provider.listener = this::buildViews;
        }
        buildViews();
    }

    public ViewProvider getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
        buildViews();
    }

    public final void buildViews() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        View header = adapter.getCount() == 0 ? adapter.createHeaderView(this) : null;
        if (header != null) {
            addItem(header);
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.createItemView(i, this);
            if (item == null) {
                continue;
            }
            addItem(item);
            if (itemClickListener != null) {
                final int index = i;
                item.setOnClickListener(v -> itemClickListener.onItemClick(this, v, index));
            }
        }
    }

    private void addItem(View item) {
        // Providers may hand back the same view instances on every build.
        if (item.getParent() instanceof ViewGroup) {
            ((ViewGroup) item.getParent()).removeView(item);
        }
        addView(item);
    }
}
