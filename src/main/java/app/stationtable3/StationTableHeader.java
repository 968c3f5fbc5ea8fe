/*
 * Header row of the station table. The builder inserts it only when its message data source
 * currently holds at least one item.
 */
package app.stationtable3;

import android.content.Context;

import app.connection.details.ContentBase;
import app.connection.details.SectionListAdapter;
import app.connection.details.ViewListAdapter;
import app.data.MessageContainer;
import app.screen.config.message.MessageMappingLoader;

import de.talnolor.android.R;

/**
 * Header row showing messages from the "WellaLinHeader" container.
 */
public class StationTableHeader implements StationTableItem {

    public final ContentBase<MessageContainer> dataSource;

    public StationTableHeader(Context context) {
        dataSource = new ViewListAdapter<>(context, MessageMappingLoader.getInstance(context)
                .getContainer("WellaLinHeader"), null);
    }

    @Override
    public int layoutId() {
        return R.layout.haf_view_stationtable_header_message_view;
    }

    public boolean hasMessages() {
        if (dataSource != null) {
            // The data source must be a SectionListAdapter, or this cast throws a
            // ClassCastException.
            SectionListAdapter<MessageContainer> adapter = (SectionListAdapter<MessageContainer>) dataSource;
            int size;
            // The item count is read while holding the adapter's lock, so the size is taken
            // consistently with other code that synchronizes on the same adapter.
            synchronized (adapter) {
                size = adapter.items.size();
            }
            if (size > 0) {
                return true;
            }
        }
        return false;
    }
}
