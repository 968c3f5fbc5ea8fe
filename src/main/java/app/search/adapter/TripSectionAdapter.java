/*
 * Builds a linked timeline of items from a connection's visible sections. A journey section yields
 * a start stop, a CancelledConnectionItem and an end stop, plus a transfer item when the next
 * section is also a journey. Any other section yields a transfer item, preceded by a
 * ConnectionStartItem at index 0 and followed by an end stop at the last index. addItem links
 * every new item to the one before it. cancelOnly, taken from the connection's problem state,
 * marks items at the first and last index as cancelled.
 */
package app.search.adapter;

import android.content.Context;

import app.data.Connection;
import app.data.ConnectionPart;
import app.data.Journey;
import app.data.Trip;
import app.hci.TimeFormatter;
import app.kids.overview.ConnectionFormatter;
import app.calrotro.CancelledConnectionItem;
import app.calrotro.ConnectionStartItem;
import app.calrotro.StopItem;
import app.calrotro.TimelineItem;
import app.calrotro.TransferItem;
import app.util2.WalkProductInfo;

import de.talnolor.data.TalnolorDataTypes;

public class TripSectionAdapter extends BaseSectionAdapter<TimelineItem> {

    public final Context context;
    public final TimeFormatter fareHelper;
    /**
     * True when the connection's problem state is CANCEL; only items built for index 0 and the
     * last index receive it as true.
     */
    public final boolean cancelOnly;

    public TripSectionAdapter(Context context, Connection journey) {
        super(context, journey);
        this.context = context;
        this.cancelOnly = journey.getProblemState() == TalnolorDataTypes.ProblemState.CANCEL;
        this.fareHelper = new ConnectionFormatter(context);
    }

    @Override
    public void buildItem(int i) {
        if(getSection(i) instanceof Journey) {
            ConnectionPart c = getSection(i);
            if (c == null) {
                throw new IllegalStateException("section must not be null");
            }

            WalkProductInfo walkInfo = new WalkProductInfo(context, c, c.getProduct());
            // With three sections and cancelOnly true, the start stop is cancelled at index 0 and
            // the end stop at index 2, while index 1 gets false for both.
            boolean cancelled = i == 0 && cancelOnly;
            addItem(new StopItem(c, true, cancelled, fareHelper));
            addItem(new CancelledConnectionItem((Trip) c, walkInfo));
            cancelled = i == sections.size() - 1 && cancelOnly;
            addItem(new StopItem(c, false, cancelled, fareHelper));
            if(getSection(i + 1) instanceof Journey) {
                WalkProductInfo defaultInfo = new WalkProductInfo(context);
                addItem(new TransferItem(false, defaultInfo));
            }
        } else {
            ConnectionPart c = getSection(i);
            WalkProductInfo walkInfo = WalkProductInfo.create(context, c);
            if(i == 0)
                addItem(new ConnectionStartItem(c, cancelOnly, fareHelper));
            addItem(new TransferItem(true, walkInfo));
            if (i == sections.size() - 1) {
                boolean cancelled = i == sections.size() - 1 && cancelOnly;
                addItem(new StopItem(c, false, cancelled, this.fareHelper));
            }
        }
    }

    public final void addItem(TimelineItem item) {
        // The first item has no predecessor. Each later item is pointed at the current last item,
        // and if that item does not already point forward to it, previous.next is set and
        // item.link(previous) is called before the item is appended.
        if(items.size() > 0) {
            TimelineItem previous = items.get(items.size() - 1);
            if (item.previous != previous) {
                item.previous = previous;
                if (previous.next != item) {
                    previous.next = item;
                    item.link(previous);
                }
            }
        }
        items.add(item);
    }

}
