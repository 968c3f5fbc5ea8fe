package news.adapter;

import android.view.View;
import android.view.ViewGroup;

import app.connection.details.ViewProvider;

/**
 * Simple adapter, which caches created views.
 * Be careful with the usage of adapters like this.
 * It is important to call {@link #setData} after the data is changed.
 *
 * @param <T> type of data, this adapter handles
 */
public abstract class CachedViewAdapter<T> extends ViewProvider {

    /**
     * Data the adapter holds
     */
    public T data;

    /**
     * Array which buffers the created views corresponding to the position they were created from.
     */
    public View[] viewCache;

    @Override
    public View createHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public View createItemView(int position, ViewGroup parent) {
        // A cached view is returned as is, so changes to the data appear only after setData
        // rebuilds the cache. setData must run before the first call, or viewCache is still null.
        if (viewCache[position] != null) {
            return viewCache[position];
        }
        viewCache[position] = createView(position);
        return viewCache[position];
    }

    /**
     * Creates and binds the view.
     *
     * @param position position of the item to show
     * @return new view of this item
     */
    public abstract View createView(int position);

    public void setData(T data) {
        this.data = data;
        // The cache is sized after the data is assigned, so it covers positions 0 to getCount() -
        // 1. Null or empty data gives a zero-length array.
        viewCache = new View[getCount()];
        refresh();
    }
}
