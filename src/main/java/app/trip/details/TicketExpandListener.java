package app.trip.details;

import android.view.View;
import android.widget.Toast;

import app.config.MainScreenHost;
import app.data.TrainPart;
import app.http.DefaultTaskFactory;
import app.listener2.RequestListener2;
import app.request.RequestResult;
import app.util.AppUtils;

import de.talnolor.ui.view.ExpandView;

/**
 * Expand listener that starts a request for the train part when it gets expanded
 */
public class TicketExpandListener extends ExpandIconBinder {

    public RequestListener2 listener;
    public boolean confirmEnabled = true;
    /**
     * False when the part has no details to show: a click then expands nothing.
     */
    public boolean expandable = true;

    public TicketExpandListener(ExpandView view, TrainPart part, MainScreenHost host, RequestListener2 listener) {
        super(view, part, host);
        this.listener = listener;
    }


    @Override
    public void onClick(View view) {
        if (expandable) {
            super.onClick(view);
        }
    }

    @Override
    public void updateRightAction(View view, ExpandView expandView, boolean expanded) {
        // The icon is updated first, whether or not a request follows.
        super.updateRightAction(view, expandView, expanded);

        // No request is sent when confirmation is disabled, the part is already loaded, or the
        // view is collapsing; the content is only rebuilt. The cast relies on part being a
        // TrainPart, which the constructor requires.
        if (!confirmEnabled || ((TrainPart) part).isComplete() || !expanded) {
            this.expandView.rebuild();
            return;
        }

        // The request starts on every expand until the part is loaded, and TicketSearchCallback
        // handles its outcome.
        part.load(DefaultTaskFactory.getInstance(host.getContext()), new TicketSearchCallback(view, expandView));
    }

    /**
     * Receives the result of the request started on expanding
     */
    public class TicketSearchCallback implements RequestListener2 {

        public final View anchorView;
        public final ExpandView expandView;

        public TicketSearchCallback(View anchorView, ExpandView expandView) {
            this.anchorView = anchorView;
            this.expandView = expandView;
        }

        @Override
        public void onRequest(RequestResult result) {
            // The outer listener is optional and is notified before the toast and the collapse.
            if (listener != null) {
                listener.onRequest(result);
            }
            // show a toast describing the result
            CharSequence text = AppUtils.getErrorText(host.getContext(), result);
            Toast.makeText(host.getContext(), text, Toast.LENGTH_SHORT).show();

            // hide the anchor view and collapse
            anchorView.setVisibility(View.GONE);
            // After any result the anchor is hidden and the view is collapsed.
            expandView.setExpanded(false);
        }

        @Override
        public void cancel() {
            // A cancel rebuilds the outer listener's expand view without collapsing it or hiding
            // the anchor.
            TicketExpandListener.this.expandView.rebuild();
            if (listener != null) {
                listener.cancel();
            }
        }

    }
}
