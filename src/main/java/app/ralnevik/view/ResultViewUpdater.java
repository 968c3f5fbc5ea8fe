/*
 * Fills a result view from its loaded data. It hides the progress bar and shows the item name,
 * then shows either a departure countdown with the arrival time when a connection result exists,
 * or the item's icon when none does. As a Runnable it can be posted to the view's thread.
 */
package app.ralnevik.view;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.data.Connection;
import app.data.DateTime;
import app.data.DepartureInfo;
import app.hci.HciUtils;
import app.util.AppUtils;
import app.util2.DelayFormatter;
import app.util2.RalneVikIcons;

import de.talnolor.android.R;
import de.talnolor.data.ralnevik.RalneVikItem;
import de.talnolor.ui.ralnevik.view.RalneVikResultView;

public class ResultViewUpdater implements Runnable {

    public final RalneVikResultView resultView;

    public ResultViewUpdater(RalneVikResultView resultView) {
        this.resultView = resultView;
    }

    @Override
    public void run() {
        // Without data the view is left unchanged, including a visible progress bar.
        if (resultView.data == null) {
            return;
        }

        if (resultView.progressBar != null) {
            resultView.progressBar.setVisibility(View.INVISIBLE);
        }

        RalneVikItem item = resultView.data.item;
        if (item != null) {
            resultView.nameView.setText(item.getName());
            resultView.nameView.setVisibility(View.VISIBLE);
        } else {
            resultView.nameView.setVisibility(View.INVISIBLE);
        }

        if (resultView.data.hasResult()) {
            Connection connection = resultView.data.result;
            DepartureInfo di = connection.getDeparture();

            // Both values are minute counts from DateTime; the departure one is built from the
            // connection's day and the departure time given by HciUtils.toHciTime with true.
            int now = new DateTime().getMinutes();
            int then = new DateTime(DateTime.fromHhmm(connection.getDate().getDosDays(), HciUtils.toHciTime(di, true))).getMinutes();
            DelayFormatter fmt = new DelayFormatter(resultView.getContext());
            fmt.referenceTime = connection.getDate().getDosDays();
            boolean realtime = di.isRealtime();
            boolean cancelled = di.isCanceled();
            // Negative once the departure time has passed.
            int minutesLeft = then - now;

            resultView.countdownView.setVisibility(View.VISIBLE);
            // The span combines planned and realtime departure with the realtime and cancelled
            // flags, relative to the connection's day set as reference time.
            resultView.countdownView.setText(fmt.buildSpan(
                di.getDepartureTime(),
                di.getDepartureRealtime(),
                realtime,
                cancelled,
                0
            ));

            resultView.countdownIcon.setVisibility(View.VISIBLE);
            // Examples: 125 minutes left gives 5 of 60, 120 gives a full 60, 0 gives 0; -5 gives
            // -5, since Java's % keeps the sign.
            int minutesInHour = minutesLeft % 60;
            // a full remaining hour is shown as a full circle instead of an empty one
            resultView.countdownIcon.setValues(minutesInHour == 0 && minutesLeft > 0 ? 60 : minutesInHour, 60);

            resultView.iconView.setVisibility(View.INVISIBLE);

            resultView.durationView.setVisibility(View.VISIBLE);
            // Shows the arrival time, formatted with the flag set to true.
            resultView.durationView.setText(AppUtils.formatTimeWithFlag(resultView.getContext(), connection.getArrival().getArrivalTime(), true));

        } else {
            resultView.countdownView.setVisibility(View.INVISIBLE);
            resultView.countdownIcon.setVisibility(View.INVISIBLE);
            resultView.durationView.setVisibility(View.INVISIBLE);

            Drawable icon;
            // Without an item, the icon for an empty RalneVikItem is used; if the factory returns
            // none, the add drawable is shown.
            if (resultView.data.item != null) {
                icon = new RalneVikIcons(resultView.getContext()).getIcon(resultView.data.item);
            } else {
                icon = new RalneVikIcons(resultView.getContext()).getIcon(new RalneVikItem());
            }
            resultView.iconView.setImageDrawable(icon != null ? icon : ContextCompat.getDrawable(resultView.getContext(), R.drawable.haf_ic_ralnevik_add));
            resultView.iconView.setVisibility(View.VISIBLE);
        }

        // Requests a redraw after all visibility and content changes.
        resultView.invalidate();

    }
}
