/*
 * Renders one saved connection as a history row. Each constructor inflates the layout, which runs
 * findViews to bind the time and place views. setHistoryItem then fills those views from the
 * connection's departure and arrival stops. Each text is written only if its view exists, and the
 * texts are then joined into one accessibility description. Deleting tracks an event and marks the
 * connection inactive through StoreRegistry, not through a history store.
 */
package de.talnolor.ui.history.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.hci.HciUtils;
import app.data.Connection;
import app.favorite.HistoryItem;
import app.favorite.StoreRegistry;
import app.util.AppUtils;
import app.util2.TextLength;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.tracking.Webbug;

public class ConnectionHistoryItemView extends HistoryItemView<Connection> {

    public TextView fromTimeView;
    public TextView fromView;
    public TextView toTimeView;
    public TextView toView;
    public TextView timeView;

    public ConnectionHistoryItemView(Context context) {
        super(context);
        inflateLayout(R.layout.haf_view_connection_history_item);
    }

    public ConnectionHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(R.layout.haf_view_connection_history_item);
    }

    public ConnectionHistoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(R.layout.haf_view_connection_history_item);
    }

    /**
     * Runs from inflateLayout during construction. The base call binds the favorite view first,
     * then this class looks up its five text views; any of them stays null if the layout lacks
     * that id.
     */
    @Override
    public void findViews() {
        super.findViews();
        fromTimeView = findViewById(R.id.text_history_item_from_time);
        fromView = findViewById(R.id.text_history_item_from);
        toTimeView = findViewById(R.id.text_history_item_to_time);
        toView = findViewById(R.id.text_history_item_to);
        timeView = findViewById(R.id.text_history_item_time);
    }

    @Override
    public void deleteItem() {
        // Deleting removes the entry from the saved and the active connections through
        // StoreRegistry.setActive.
        Webbug.trackEvent("mytrips-deleted");
        StoreRegistry.setActive(historyItem.value(), false);
    }

    @Override
    public void setHistoryItem(HistoryItem<Connection> historyItem) {
        super.setHistoryItem(historyItem);

        // Reads the field that the base call just set, so this must come after
        // super.setHistoryItem.
        Connection connection = this.historyItem.value();

        if (fromTimeView != null) {
            ViewUtilsKt.setPlainText(fromTimeView, AppUtils.formatStopTime(getContext(),
                    connection.getDepartureStop().getDepartureTime(), true));
        }
        if (fromView != null) {
            ViewUtilsKt.setPlainText(fromView, connection.getDepartureStop().getLocation().getName());
        }
        if (toTimeView != null) {
            ViewUtilsKt.setPlainText(toTimeView, AppUtils.formatStopTime(getContext(),
                    connection.getArrivalStop().getArrivalTime(), true));
        }
        if (toView != null) {
            ViewUtilsKt.setPlainText(toView, connection.getArrivalStop().getLocation().getName());
        }
        if (timeView != null) {
            ViewUtilsKt.setPlainText(timeView, AppUtils.formatDateTime(getContext(), connection.getDepartureDate()));
        }

        // Joins the texts just set, in display order, with the duration and transfer count, so a
        // screen reader speaks the row as one sentence. For a connection with two transfers, the
        // sentence ends with the transfer label followed by 2. The duration goes through
        // HciUtils.minutesOfDay and is formatted in long form.
        String description = timeView.getText() + " " + fromTimeView.getText() + " "
                + fromView.getText() + " " + toTimeView.getText()
                + " " + toView.getText() + " "
                + getContext().getString(R.string.haf_descr_connection_duration) + " "
                + AppUtils.formatDurationText(getContext(), HciUtils.minutesOfDay(connection.getDuration()),
                        TextLength.LONG) + " "
                + getContext().getString(R.string.haf_descr_connection_number_transfer) + " "
                + connection.getTransferCount();
        setContentDescription(description);
    }

    /**
     * The empty body satisfies the abstract method and leaves the favorite state unchanged.
     */
    @Override
    public void onFavoriteClicked(View favoriteButton) {
    }
}
