/*
 * Adapts a list of ExpandView items for display, with no header and no filtering. Each position
 * returns the ExpandView stored at that index as its item view. The count and the views therefore
 * come from the same list, which initViews creates empty during construction.
 */
package app.request.options.ui;

import android.view.View;
import android.view.ViewGroup;

import app.config.MainScreenHost;
import app.data.ConnectionList;
import app.connection.details.ConnectionListAdapter;

import de.talnolor.ui.view.ExpandView;

import java.util.ArrayList;
import java.util.List;

public class ExpandableGroupAdapter extends ConnectionListAdapter {

    public interface GroupSelectionListener {
        void onGroupSelected(ConnectionList result);
    }

    public MainScreenHost host;

    public List<ExpandView> expandViews;

    public final GroupSelectionListener selectionListener;

    public ExpandableGroupAdapter(MainScreenHost host, GroupSelectionListener selectionListener) {
        // Passes null and false to the parent; host must not be null, since its context is read
        // before anything else.
        super(host.getContext(), null, false);

        this.host = host;
        this.selectionListener = selectionListener;

        initViews();
    }

    @Override
    public int getCount() {
        return expandViews.size();
    }

    @Override
    public void setFilterText(CharSequence text) {
        // Filtering is not supported
    }

    /**
     * Replaces the list with a new empty one, so calling it again drops every view added before
     * and getCount returns 0.
     */
    public void initViews() {
        expandViews = new ArrayList<>();
    }

    @Override
    public View createItemView(int index, ViewGroup parent) {
        return expandViews.get(index);
    }

    @Override
    public View createHeaderView(ViewGroup parent) {
        return null;
    }
}
