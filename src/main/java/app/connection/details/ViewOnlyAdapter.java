package app.connection.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Base for adapters that supply a single view. getView2 takes no position.
 */
public abstract class ViewOnlyAdapter extends BaseAdapter {

    /**
     * Returns the view of this adapter for the given parent.
     *
     * @param convertView a view that was created before, if any
     * @param parent      the parent of the view
     * @return the view
     */
    public abstract View getView2(View convertView, ViewGroup parent);

}
