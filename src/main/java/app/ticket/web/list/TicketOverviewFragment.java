/*
 * Shows the stored web tickets in a list with a footer that counts the still valid ones and gives
 * the date and time of the latest purchase. A full-data change on the adapter reaches
 * TicketDataObserver, which rebuilds the footer from TicketStorage, and a "TICKET_FETCH_RESULT"
 * local broadcast reaches TicketFetchReceiver, which triggers such a change. The receiver is
 * registered in onCreateView and unregistered in onDestroyView. When a ticket URL is configured, a
 * reload action opens a WebTicketFragment for that URL.
 */
package app.ticket.web.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PageFragment;
import app.config.AppConfig;
import app.config.NavigationController;
import app.data.DateTime;
import app.util.AppUtils;
import app.ticket.web.WebTicketFragment;
import app.util2.LabelStyle;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.ticketing.Ticket;
import de.talnolor.ticketing.web.TicketStorage;

import java.util.List;

public class TicketOverviewFragment extends PageFragment {

    public RecyclerView ticketsList;
    public TextView footerText, noTicketsText;
    public TicketListAdapter adapter;
    public TicketFetchReceiver reloadReceiver = new TicketFetchReceiver();

    public TicketOverviewFragment(PageFragment parent) {
        setBackActionToChild(null);
        setMenuPending();
        final String ticketUrl = AppConfig.getInstance2().getValue("TICKETING_WEB_LOAD_TICKETS_URL");
        /* only offer the reload option if a ticket URL is configured */
        if (ticketUrl != null && ticketUrl.length() > 0) {
            addAction(R.string.haf_ticket_reload, R.drawable.haf_action_ticket_reload, 0, () -> loadTickets(ticketUrl));
        }
    }

    private void loadTickets(String url) {
        WebTicketFragment ticketPage = new WebTicketFragment(url, "", "", this, false);
        NavigationController c = getNavigator();
        // The ticket page is pushed relative to the navigator's current top entry, with this
        // fragment passed to it.
        c.navigate(ticketPage, c.getTop(), 9);
    }

    /**
     * sets the footer text with ticket count and date of latest purchase.
     */
    public void updateFooter() {
        // Stays empty when storage holds no tickets, so any earlier footer text is cleared.
        String footer = "";

        final List<Ticket> tickets = TicketStorage.getInstance().getTickets();
        if (tickets.size() > 0) {

            // count the valid tickets and find the timestamp of the latest purchase
            long latest = 0;
            int active = 0;
            for (Ticket ticket : tickets) {
                // A ticket counts as active only if its validity end is strictly later than now;
                // one ending exactly now is not counted, and now is read afresh for each ticket.
                if (ticket.getValidUntil() > new DateTime().getMillis()) {
                    active++;
                }
                // Since latest starts at 0, the first positive purchase time replaces it; two
                // tickets bought at 1000 and 5000 leave 5000.
                if (ticket.getPurchasedAt() > latest) {
                    latest = ticket.getPurchasedAt();
                }
            }

            final DateTime latestPurchase = new DateTime().setMillis(latest);
            final String latestPurchaseDate = AppUtils.formatDateLabel(getContext(), latestPurchase, true, LabelStyle.SHORT_NODAY);
            final String latestPurchaseTime = AppUtils.formatTime(getContext(), latestPurchase);
            // The plural form is chosen by the active count, which also fills the first
            // placeholder, followed by the date and the time; with 2 active tickets the form for 2
            // is used.
            footer = getContext().getResources().getQuantityString(R.plurals.haf_ticket_footer_text, active,
                    active, latestPurchaseDate, latestPurchaseTime);

        }

        ViewUtilsKt.setTextSafe(footerText, footer);
        // Reads storage again, so the hint is visible only while storage holds no tickets.
        ViewUtilsKt.setVisibleOrGoneCompat(noTicketsText, TicketStorage.getInstance().getTickets().size() == 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.haf_screen_ticket_web_overview, container, false);
        ticketsList = v.findViewById(R.id.ticketweb_tickets_recyclerview);
        footerText = v.findViewById(R.id.ticketweb_footer_text);
        noTicketsText = v.findViewById(R.id.ticketweb_no_tickets_text);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        ticketsList.setLayoutManager(layoutManager);

        if (ticketsList != null) {
            adapter = new TicketListAdapter(getActivity());
            ticketsList.setAdapter(adapter);
            // update the footer on changes of list data
            adapter.registerAdapterDataObserver(new TicketDataObserver());
        }

        // just to be sure we show the correct number of tickets in the footer
        updateFooter();

        // refresh the list whenever a ticket fetch result is broadcast
        LocalBroadcastManager.getInstance(requireContext())
                        .registerReceiver(reloadReceiver, new IntentFilter("TICKET_FETCH_RESULT"));

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this the receiver would outlive the view and keep notifying its adapter on later
        // fetch broadcasts.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(reloadReceiver);
    }

    /**
     * updates the footer whenever the adapter data changes.
     */
    public class TicketDataObserver extends RecyclerView.AdapterDataObserver {

        @Override
        public void onChanged() {
            super.onChanged();
            // Only onChanged is overridden, so the footer follows notifyDataSetChanged calls but
            // not item-range notifications.
            updateFooter();
        }
    }

    public class TicketFetchReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Signals a full data change, which also refreshes the footer through
            // TicketDataObserver.
            adapter.notifyDataSetChanged();
        }
    }
}
