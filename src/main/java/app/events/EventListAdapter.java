/*
 * List adapter for events. The row count follows the events list and is zero when that list is
 * null. Each row is an EventView built once per StopInfo and then reused from a cache. A single
 * EmptyAdapterView serves as the header, showing either a progress indicator or a message. Callers
 * replace events and clear the cache themselves before refreshing.
 */
package app.events;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.data.StopInfo;
import app.connection.details.ViewProvider;

import de.talnolor.android.R;
import de.talnolor.ui.events.EventView;
import de.talnolor.ui.view.EmptyAdapterView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventListAdapter extends ViewProvider {

    public Context context;
    public EmptyAdapterView emptyView;

    /**
     * Keyed by StopInfo, so reuse depends on its equals and hashCode. Entries stay until a caller
     * clears the map.
     */
    public Map<StopInfo, EventView> eventViewCache = new HashMap<>();
    /**
     * Set directly by the screen; null means no rows.
     */
    public List<StopInfo> events;

    public EventListAdapter(Context context) {
        this.context = context;
        this.emptyView = new EmptyAdapterView(context);
        emptyView.setText(context.getString(R.string.haf_no_event_found));
        emptyView.setProgressMode(false);
    }

    @Override
    public int getCount() {
        return events == null ? 0 : events.size();
    }

    @Override
    public View createHeaderView(ViewGroup parent) {
        return emptyView;
    }

    @Override
    public View createItemView(int index, ViewGroup parent) {
        StopInfo item = events.get(index);
        if(eventViewCache.get(item) != null) {
            return eventViewCache.get(item);
        } else {
            EventView view = new EventView(context);
            view.setEvent(events.get(index));
            eventViewCache.put(item, view);
            return view;
        }
    }

    public void setEmptyMessage(CharSequence text) {
        // Posted to the main looper so background threads, such as the load task's worker, can
        // call this safely for the view.
        final CharSequence finalText = text;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                emptyView.setText(finalText);
            }
        });
    }
}
