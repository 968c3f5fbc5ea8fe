package app.connection.details;

import android.view.View;
import android.view.ViewGroup;

import de.talnolor.ui.view.CustomListView;

/**
 * Provides views and changes display
 *
 */
public abstract class ViewProvider
{
    /**
     * While this is null, refresh() does nothing and content changes are not reported.
     */
    public CustomListView.ContentListener listener;

    /**
     * Notifies the attached list view that the content changed.
     */
    public final void refresh() {
        if (this.listener != null) {
            listener.onContentChanged();
        }
    }

    public abstract View createHeaderView(ViewGroup parent);

    public abstract int getCount();

    public abstract View createItemView(int i, ViewGroup viewGroup);
}
