/*
 * Builds a vertical list of ticket links from two string arrays, item labels and descriptors,
 * matched by index, with a one-pixel divider between entries. A tap tracks the press and passes
 * the entry's descriptor through handleTicketClick to openTicket, which picks the ticketing
 * backend from AppUtils and hands the request to that backend's connector. With the LIB backend a
 * non-empty descriptor is executed; with the EOS backend the tickets screen opens only when the
 * descriptor is null or empty.
 */
package de.talnolor.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.config.MainScreenHost;
import app.core.util.AppUtils;
import app.util.TicketAction;

import de.talnolor.android.R;
import de.talnolor.ticketing.TicketEosConnector;

public class HomeModuleTicketLinkListView extends HomeModuleView {

    public MainScreenHost navigator;

    public HomeModuleTicketLinkListView(Context context) {
        super(context);
        init();
    }

    public static void handleTicketClick(HomeModuleTicketLinkListView instance, int index, Object item) {
        instance.openTicket(item);
    }

    public final void init() {
        inflateLayout(R.layout.haf_view_home_module_ticketlink_list);

        LinearLayout layout = rootView.findViewById(R.id.home_module_ticketlink_list);
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // One params object, full width and one pixel high, is shared by every divider.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        String[] items = getContext().getResources().getStringArray(R.array.haf_ticketlink_items);
        // Read by the same index as items, so it needs at least as many entries; each entry is
        // only read on a tap.
        String[] descriptors = getContext().getResources().getStringArray(R.array.haf_ticketlink_descriptors);

        for (int i = 0; i < items.length; i++) {
            // A divider goes before every item but the first, so three items get two dividers.
            if (i > 0) {
                View divider = new View(getContext());
                divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.haf_divider));
                layout.addView(divider, layoutParams);
            }

            // Copied into a final local so the click listener keeps this row's index.
            final int index = i;
            TextView ticketItem = (TextView) inflater.inflate(R.layout.haf_view_ticketlink_item, layout, false);
            ticketItem.setText(items[i]);
            ticketItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    trackPressed();
                    handleTicketClick(HomeModuleTicketLinkListView.this, index, descriptors[index]);
                }
            });
            layout.addView(ticketItem);
        }
    }

    public final void openTicket(Object companyId) {
        if (AppUtils.isTicketingBackend(AppUtils.TicketingBackend.LIB)) {
            navigator.getNavigation();
            TicketAction connector = (TicketAction) AppUtils.createTicketingConnector(TicketAction.class);
            // An empty or null descriptor does nothing with this backend.
            if (connector != null && companyId != null && !companyId.equals("")) {
                connector.execute(companyId);
            }
        } else if (AppUtils.isTicketingBackend(AppUtils.TicketingBackend.EOS)) {
            TicketEosConnector firstConnector = (TicketEosConnector) AppUtils.createTicketingConnector(TicketEosConnector.class);
            // Only an empty or null descriptor opens the tickets screen here; any other descriptor
            // does nothing.
            if (firstConnector != null && (companyId == null || companyId.equals(""))) {
                firstConnector.showTicketsScreen(navigator.getActivity(), 0);
            }
        }
    }

}
