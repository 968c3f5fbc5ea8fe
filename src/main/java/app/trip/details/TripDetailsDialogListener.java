/*
 * Opens a scrollable AlertDialog with the long form of a message when a list row carrying a tagged
 * message is clicked. The row's view tags supply the message and its display format, and the
 * MessageViewBuilder created in the constructor renders every dialog. A combined message gets one
 * view per part inside a container, and a short-format message is rendered again in long format.
 * Any other row opens nothing.
 */
package app.trip.details;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import app.data.MessageInfo;
import app.screen.config.message.MessageTag;
import app.screen.config.message.MessageTag.MessageFormat;
import app.ui.listener.MessageViewBuilder;
import app.wrap.CombinedMessage;

import de.talnolor.android.R;
import de.talnolor.ui.view.CustomListView;

/**
 * Shows the details of a message using a modal view
 */
public class TripDetailsDialogListener implements CustomListView.ItemClickListener {
    public Context context;
    public MessageViewBuilder renderer;

    /**
     * Shows the details of a message using a modal view
     */
    public TripDetailsDialogListener(Context context) {
        this.context = context;
        this.renderer = new MessageViewBuilder(context, false);
    }

    /**
     * Handles clicks on a message
     */
    @Override
    public void onItemClick(ViewGroup viewGroup, View view, int i) {
        // Both tags are read from the clicked row; a missing message tag makes the click do
        // nothing.
        MessageInfo tag = (MessageInfo) view.getTag(R.id.tag_tagged_message);
        MessageTag format = (MessageTag) view.getTag(R.id.tag_tagged_tag);

        if (tag != null) {
            View detailsView = null;
            // A message that is neither combined nor tagged SHORT leaves detailsView null, so no
            // dialog appears.
            if (tag instanceof CombinedMessage || (format != null && MessageFormat.SHORT == format.format)) {
                MessageViewBuilder renderer = this.renderer;
                if (tag instanceof CombinedMessage) {
                    // one view per part of the combined message
                    CombinedMessage combined = (CombinedMessage) tag;
                    // The new ScrollView only supplies layout parameters; because attachToRoot is
                    // false, the container is not added to it.
                    ViewGroup container = (ViewGroup) LayoutInflater.from(renderer.context)
                            .inflate(R.layout.haf_view_expanded_combined, new ScrollView(renderer.context), false);
                    detailsView = container;
                    for (int j = 0; j < combined.messages.size(); j++) {
                        container.addView(renderer.createMessageView(combined.messages.get(j), new MessageTag("", MessageFormat.LONG)));
                    }
                } else {
                    detailsView = renderer.createMessageView(tag, new MessageTag("", MessageFormat.LONG));
                }
            }

            if (detailsView != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
                // Each dialog gets a fresh ScrollView so that long content can scroll.
                ScrollView scrollView = new ScrollView(this.context);
                scrollView.addView(detailsView);
                builder.setView(scrollView);
                builder.show();
            }
        }
    }
}
