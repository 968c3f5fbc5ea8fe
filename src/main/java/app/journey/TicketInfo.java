/*
 * Result data that also supplies a ticket title and flag-selected ticket text.
 */
package app.journey;

import app.data.ResultData;

public interface TicketInfo extends ResultData {

    String getTicketText(boolean flag);

    String getTicketTitle();
}
