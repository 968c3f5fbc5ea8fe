package app.connection.details;

import android.content.Context;
import android.view.View;

import app.data.ConnectionList;
import app.trip.details.TripActionCallback;

/**
 * A FilterableSection is a view provider working on a ConnectionList whose
 * shown data can be filtered by a filter text.
 */
public abstract class FilterableSection extends ViewProvider {
    public TripActionCallback filterView;
    public View.OnClickListener clickListener;
    /**
     * Starts unselected.
     */
    public boolean selected = false;
    public Context context;
    public ConnectionList sourceProvider;

    /**
     * Initialize the FilterableSection by passing in a Context and the
     * ConnectionList on which it should operate.
     *
     * @param context        the context
     * @param sourceProvider the connection list
     */
    public FilterableSection(Context context, ConnectionList sourceProvider) {
        this.context = context;
        this.sourceProvider = sourceProvider;
    }

    /**
     * Implementations decide how the text narrows the shown data of the connection list.
     */
    public abstract void setFilterText(CharSequence filterText);
}
