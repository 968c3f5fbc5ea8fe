/*
 * Reacts to search events by showing the result list in the host's messagesList and passing the
 * result to the adapter's group selection listener. Both onEventAt, for any event other than NOP,
 * and onSearchDone lead to showResults. showResults builds a new ViewListAdapter from the
 * context's message mappings each time it runs.
 */
package app.request.options.ui;

import app.screen.config.message.MessageMappingLoader;
import app.data.Connection;
import app.data.ConnectionList;
import app.connection.request.NoOpSearchListener;
import app.connection.request.SearchEventListener;
import app.connection.details.ViewListAdapter;
import app.ui.expand.ConnectionExpandContent;

public class ConnectionOverviewController extends NoOpSearchListener {

    public final ExpandableGroupAdapter overview;
    public final ConnectionExpandContent host;

    public ConnectionOverviewController(ExpandableGroupAdapter overview, ConnectionExpandContent host) {
        this.overview = overview;
        this.host = host;
    }

    @Override
    public void onEventAt(SearchEventListener.SearchEventType event, ConnectionList result) {
        if (event != SearchEventListener.SearchEventType.NOP) {
            showResults(result);
        }
    }

    @Override
    public void onSearchDone(Connection con, ConnectionList result) {
        showResults(result);
    }

    public final void showResults(ConnectionList result) {
        MessageMappingLoader messages = MessageMappingLoader.getInstance(overview.context);
        // A new adapter replaces any previous one on every call, so each result fully redraws the
        // list.
        ViewListAdapter adapter = new ViewListAdapter<>(overview.context, messages.mappings.get("ConnectionOverviewGroupHeader"), result, false);
        host.messagesList.setAdapter(adapter);

        // The listener is optional; the list adapter is set before this check, so results still
        // show when it is null.
        if (overview.selectionListener != null) {
            overview.selectionListener.onGroupSelected(result);
        }
    }
}
