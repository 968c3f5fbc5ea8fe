package app.ticket.web.list;

import app.push3.ProgressListener;

import de.talnolor.ticketing.Ticket;
import de.talnolor.ticketing.web.TicketStorage;

import java.util.Collections;

/**
 * created by {@link TicketDeleteMenuListener}; removes the ticket of the holder.
 */
public class TicketRemoveCallback implements ProgressListener {
    public final TicketListAdapter.TicketViewHolder holder;

    public TicketRemoveCallback(TicketListAdapter.TicketViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onProgress(boolean finished, int data) {
        // Calls before the dialog reports finished are ignored, so nothing is removed until then.
        if (!finished) {
            return;
        }

        // Read the ticket while the adapter still holds the old list, because the layout position
        // indexes that list.
        Ticket ticket = holder.adapter.tickets.get(holder.getLayoutPosition());

        // do the removal via storage
        TicketStorage.getInstance().removeTicketById(ticket.getId());

        // The list is replaced from storage; the sort is skipped when storage returns null.
        holder.adapter.tickets = TicketStorage.getInstance().getTickets();
        if (holder.adapter.tickets != null) {
            // sort the list
            Collections.sort(holder.adapter.tickets,
                    new TicketListAdapter.PurchaseComparator());
        }

        // this should trigger the recyclerview to update its ticket list
        holder.adapter.notifyDataSetChanged();
    }
}
