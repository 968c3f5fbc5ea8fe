/*
 * Backs the journey result list. When the item list is empty or null, it reports one row and
 * serves a single EmptyAdapterView placeholder; otherwise it shows one JourneyInfoView per Mover.
 * ResultsFragment replaces items, calls notifyDataSetChanged, and turns the placeholder's progress
 * mode on and off while a search runs.
 */
package app.trainsearch.results;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.data.Mover;

import de.talnolor.trainsearch.JourneyInfoView;
import de.talnolor.ui.view.EmptyAdapterView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for journey search results. Shows an {@link EmptyAdapterView} as long as no results
 * are available.
 */
public class ResultsAdapter extends BaseAdapter {
    public Context context;
    public List<Mover> items;
    public EmptyAdapterView emptyView;

    public ResultsAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<Mover>(0);

        emptyView = new EmptyAdapterView(context);
        emptyView.setProgressMode(false);
    }

    @Override
    public int getCount() {
        // Returning 1 for an empty list makes room for the placeholder row that getView returns.
        if (items == null || items.isEmpty()) {
            return 1;
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // The placeholder row has no item, so position 0 of an empty list yields null;
        // ResultsFragment's click handler relies on that to ignore taps on it.
        if (items.isEmpty()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (position == 0 && items.isEmpty()) {
            return emptyView;
        }

        JourneyInfoView journeyView;
        // The recycled view may be the placeholder, so it is reused only when it is already a
        // JourneyInfoView.
        if (view instanceof JourneyInfoView) {
            journeyView = (JourneyInfoView) view;
        } else {
            journeyView = JourneyInfoView.inflate2(context, viewGroup);
        }

        Mover mover = items.get(position);
        journeyView.setAndShowData(mover);

        return journeyView;
    }

}
