package app.ticket;

import app.binding.PageFragment;
import app.config.NavigationController;
import app.ticket.web.list.TicketOverviewFragment;

/**
 * The ticketing helpers: the planner's app.util.AppUtils, and the step to the list of stored
 * tickets, which needs the screens.
 */
public class TicketingUtils extends app.util.AppUtils {

    protected TicketingUtils() {
    }

    /** Shows the list of the tickets stored on the device, on top of parent. */
    public static void startTicketList(NavigationController navigator, PageFragment parent) {
        navigator.navigate(new TicketOverviewFragment(parent), parent, 7);
    }
}
