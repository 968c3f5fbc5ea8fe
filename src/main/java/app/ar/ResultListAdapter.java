/*
 * List adapter that shows each departure in a StationBoardResult as one row with scheduled time,
 * delay, line name and destination. Rows are inflated only when no reusable ViewGroup is passed
 * in, and every row uses the same view type.
 */
package app.ar;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import app.data.StationBoardResult;
import app.data.ConnectionInfo;
import app.data.DateTime;
import app.util.AppUtils;

import de.talnolor.android.R;

import java.util.HashSet;

/**
 * List Adapter for a list of journeys
 *
 */
public class ResultListAdapter implements ListAdapter
{
    public StationBoardResult items;
    public Context c;
    public HashSet<DataSetObserver> observers;

    public ResultListAdapter(Context c, StationBoardResult res)
    {
        this.items = res;
        this.c = c;
        this.observers = new HashSet<DataSetObserver>();
    }

    @Override
    public boolean areAllItemsEnabled()
    {
        // Returning false makes the list ask isEnabled per row, which enables every position below
        // the result size.
        return false;
    }

    @Override
    public boolean isEnabled(int position)
    {
        return this.items.size() > position;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer)
    {
        this.observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer)
    {
        this.observers.remove(observer);
    }

    @Override
    public int getCount()
    {
        return this.items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The row position is the id; with hasStableIds false, ids need not follow items across
        // data changes.
        return position;
    }

    @Override
    public boolean hasStableIds()
    {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ConnectionInfo conn = this.items.get(position);
        ViewGroup res;
        // A recycled view is reused only if it is a ViewGroup; otherwise ar_list_item is inflated
        // without attaching it, since the list adds the row itself.
        if (convertView == null || !(convertView instanceof ViewGroup))
        {
            LayoutInflater li = LayoutInflater.from(this.c);
            res = (ViewGroup) li.inflate(R.layout.ar_list_item, parent, false);
        }
        else
        {
            res = (ViewGroup) convertView;
        }
        // The background is set on every call because recycled rows are reused as they are.
        res.setBackgroundResource(R.drawable.haf_widget_arr_member);
        TextView time = (TextView) res.findViewById(R.id.dep_time);
        TextView delay = (TextView) res.findViewById(R.id.dep_delay);
        TextView name = (TextView) res.findViewById(R.id.dep_line);
        TextView dir = (TextView) res.findViewById(R.id.dep_direction);
        time.setText(AppUtils.formatTime(this.c, new DateTime(DateTime.fromHhmm(conn.getDepartureDate().getDosDays(), conn.getDepartureInfo().getScheduledDepartureTime()))));
        // Delay in minutes from the two hhmm times, e.g. scheduled 1458 and realtime 1503 give 903
        // - 898 = 5, shown as +5; a negative difference, as across midnight, leaves the field
        // empty.
        int diff = hhmmToMinutes(conn.getDepartureInfo().getRealtimeDepartureTime()) - hhmmToMinutes(conn.getDepartureInfo().getScheduledDepartureTime());
        delay.setText(diff < 0 ? "" : "+" + diff);
        name.setText(conn.getName());
        dir.setText(conn.getDestination());
        return res;
    }

    private static int hhmmToMinutes(int hhmm)
    {
        // An hhmm int such as 1458 becomes 14 * 60 + 58 = 898 minutes.
        return (hhmm / 100) * 60 + hhmm % 100;
    }

    @Override
    public int getItemViewType(int position)
    {
        return 0;
    }

    @Override
    public int getViewTypeCount()
    {
        return 1;
    }

    @Override
    public boolean isEmpty()
    {
        return this.items.size() <= 0;
    }
}
