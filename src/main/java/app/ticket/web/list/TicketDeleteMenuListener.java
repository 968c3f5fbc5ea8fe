package app.ticket.web.list;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.ui.screens.ResultDialog;

import de.talnolor.android.R;

/**
 * used for the PopupMenu at each ticket with delete option.
 */
public class TicketDeleteMenuListener implements PopupMenu.OnMenuItemClickListener {


    public final TicketListAdapter.TicketViewHolder holder;

    public TicketDeleteMenuListener(TicketListAdapter.TicketViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the delete entry is handled here; any other item returns false so the PopupMenu
        // treats the click as not consumed.
        if (item.getItemId() == R.id.ticketweb_menu_del_ticket_button) {
            // ask the user for confirmation before removing the clicked ticket
            new ResultDialog(holder.adapter.activity,
                    new TicketRemoveCallback(holder),
                    R.string.haf_ticket_remove_confirm, 0).dialog.show();
            return true;
        }
        return false;
    }
}
