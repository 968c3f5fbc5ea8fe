/*
 * Binds a list of connections to rows of a fixed layout showing departure and arrival times,
 * realtime texts, the departure place and the products. Each bind builds a fresh
 * ConnectionFormatter from the context held by MapContextHolder and wraps the connection in a
 * ConnectionState, whose settings and first and last sections feed the formatter calls. The
 * connections and clickListener fields are set from outside, and a row click hands its connection
 * to clickListener. ConnectionDiffCallback compares an old and a new list for DiffUtil.
 */
package app.kids.overview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import app.data.Connection;
import app.hci.TimeFormatter;
import app.kids.request.MapContextHolder;
import app.connection.summary.ConnectionState;
import app.list.binding.LayoutAdapter;
import app.trip.details.TripActionCallback;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.ui.view.SimpleProductsView;

import java.util.List;

public class ConnectionAdapter extends LayoutAdapter {
    /**
     * Stays null until a caller sets it, and getItemCount reports 0 rows until then.
     */
    public List<Connection> connections;
    public MapContextHolder context;
    public TripActionCallback clickListener;

    public ConnectionAdapter(MapContextHolder context) {
        super(R.layout.haf_view_connection_simple);
        this.context = context;
    }

    @Override
    public void bindItem(View itemView, int position) {
        Context context = this.context.context;
        TimeFormatter timeFormatter = new ConnectionFormatter(context);
        Connection connection = connections.get(position);
        // Each cast of item.settings to ConnectionFormatter below needs the state to return a
        // ConnectionFormatter; any other type throws a ClassCastException.
        ConnectionState item = new ConnectionState(timeFormatter, connection);
        itemView.setOnClickListener(view -> onItemClick(item, view));

        TextView departureTime = itemView.findViewById(R.id.stoptime_departure);
        ViewUtilsKt.setTextSafe(departureTime, ((ConnectionFormatter) item.settings).formatTime(item.firstSection, true, item.isCancelled()));
        TextView departureRealtime = itemView.findViewById(R.id.text_departure_rt);
        CharSequence realtimeText = ((ConnectionFormatter) item.settings).formatTimeRealtime(item.firstSection, true, item.isCancelled(), true);
        if (departureRealtime != null) {
            departureRealtime.setText(realtimeText);
        }
        // The departure realtime text shows when the connection is cancelled, which keeps the
        // cancelled notice visible, or when hasCoordinates holds for the first section.
        ViewUtilsKt.setVisibleOrGoneCompat(departureRealtime, item.isCancelled() || item.hasCoordinates(item.firstSection, true));
        TextView departureText = itemView.findViewById(R.id.text_departure);
        ConnectionFormatter departureFormatter = (ConnectionFormatter) item.settings;
        // Builds the departure line from a format string and the first section's location name.
        // For a cancelled connection it also gets the cancel colour and a strikethrough.
        String departureFrom = departureFormatter.context.getString(R.string.haf_kids_departure_from, item.firstSection.getLocation().getName());
        SpannableStringBuilder departureText2 = new SpannableStringBuilder(departureFrom);
        if (item.isCancelled()) {
            departureFormatter.applyCancelledStyle(departureText2);
        }
        if (departureText != null) {
            departureText.setText(departureText2);
        }
        SimpleProductsView products = itemView.findViewById(R.id.products);
        if (products != null) {
            products.setConnection(item.connection);
        }
        TextView arrivalTime = itemView.findViewById(R.id.stoptime_arrival);
        CharSequence arrivalTimeText = ((ConnectionFormatter) item.settings).formatTime(item.lastSection, false, item.isCancelled());
        if (arrivalTime != null) {
            arrivalTime.setText(arrivalTimeText);
        }
        TextView arrivalTimeRealtime = itemView.findViewById(R.id.text_arrival_rt);
        // The arrival realtime text passes false for cancelled and for showDelay, so it never
        // shows the cancelled notice. Its view shows only when hasCoordinates holds for the last
        // section.
        CharSequence arrivalTimeRealtimeText = ((ConnectionFormatter) item.settings).formatTimeRealtime(item.lastSection, false, false, false);
        if (arrivalTimeRealtime != null) {
            arrivalTimeRealtime.setText(arrivalTimeRealtimeText);
        }
        ViewUtilsKt.setVisibleOrGoneCompat(arrivalTimeRealtime, item.hasCoordinates(item.lastSection, false));
    }

    @Override
    public int getItemCount() {
        return this.connections != null ? this.connections.size() : 0;
    }

    /**
     * Does nothing when no listener is set, so a click before one is assigned is dropped.
     */
    private void onItemClick(ConnectionState item, View view) {
        if (this.clickListener != null) {
            this.clickListener.onResult(item.connection);
        }
    }

    public static class ConnectionDiffCallback extends DiffUtil.Callback {
        public final List<Connection> oldList;
        public final List<Connection> newList;

        public ConnectionDiffCallback(List<Connection> oldList, List<Connection> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Contents match only when both positions hold the same object, while areItemsTheSame
            // below compares with equals.
            return this.oldList.get(oldItemPosition) == this.newList.get(newItemPosition);
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return this.oldList.get(oldItemPosition).equals(this.newList.get(newItemPosition));
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }
    }
}
