/*
 * Downloads a ticket's display content over https and shows loaded HTML tickets. fetch blocks the
 * calling thread during the download. It stores the body as HTML on success and records the HTTP
 * status and the new state on the ticket. It then writes the ticket back through TicketStorage and
 * invokes the callback. On the two early returns the callback runs with the ticket left unchanged.
 * showTicket opens the ticket in an HTML fragment.
 */
package de.talnolor.ticketing.web;

import android.app.Activity;
import android.content.Context;
import android.webkit.URLUtil;

import app.config.TalnolorBaseActivity;
import app.util.AppUtils;
import app.ticket.web.TicketHtmlFragment;

import de.talnolor.main.TalnolorApp;
import de.talnolor.ticketing.Ticket;
import de.talnolor.ticketing.TicketFetcher;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class HttpsTicketFetcher implements TicketFetcher {

    @Override
    public boolean canFetch(Ticket ticket) {
        // && binds tighter than ||, so this is true for any https URL, or for an HTML ticket in
        // LOADED state whatever its URL. For example, an http URL with HTML type and LOADED state
        // gives true, and an https URL with FAILED state also gives true.
        return URLUtil.isHttpsUrl(ticket.getLoadURL()) ||
                ticket.getTicketObjectType() == Ticket.TicketType.HTML &&
                        ticket.getStatus() == Ticket.State.LOADED;
    }

    @Override
    public void fetch(Context ctx, Ticket ticket, Function0<Unit> callback) {
        // Tickets that fail canFetch are left as they are; the callback still reports completion.
        if (!canFetch(ticket)) {
            callback.invoke();
            return;
        }
        // A loaded HTML ticket without an https URL has nothing to fetch and keeps its state.
        if (!URLUtil.isHttpsUrl(ticket.getLoadURL())) {
            callback.invoke();
            return;
        }
        // Every path through the try replaces this starting value: LOADED on 200, and FAILED on
        // any other code or on an exception.
        Ticket.State newState = ticket.getStatus();
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        try {
            connection = (HttpURLConnection) new URL(ticket.getLoadURL()).openConnection();
            final int responseCode = connection.getResponseCode();
            // Only 200 counts as success, so another 2xx code such as 204 marks the ticket FAILED.
            if (responseCode == 200) {
                inputStream = connection.getInputStream();
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();

                int read;
                // The whole body is read into memory in 1024-byte chunks until read returns -1.
                byte[] b = new byte[1024];
                while ((read = inputStream.read(b)) != -1) {
                    buffer.write(b, 0, read);
                }

                ticket.setTicketObject(AppUtils.decodeUtf8StripBom(buffer.toByteArray()));
                ticket.setTicketObjectType(Ticket.TicketType.HTML);
                newState = Ticket.State.LOADED;
            } else {
                newState = Ticket.State.FAILED;
            }
            // If an exception occurs first, this line is skipped and the ticket keeps its earlier
            // httpStatus.
            ticket.setHttpStatus(responseCode);
        } catch (Exception e) {
            newState = Ticket.State.FAILED;
        } finally {
            AppUtils.closeQuietly(inputStream);
            if (connection != null) {
                connection.disconnect();
            }
            // Setting the state in finally means a failed download is recorded on the ticket
            // before it is stored.
            ticket.setStatus(newState);
        }

        // update replaces only a stored ticket with the same id, so a ticket that is not yet
        // stored is not saved.
        TicketStorage.getInstance().update(ticket);
        callback.invoke();
    }

    @Override
    public void showTicket(Activity activity, Ticket ticket) {
        // Tickets are shown only inside TalnolorApp; other activities do nothing.
        if (activity instanceof TalnolorApp) {
            TalnolorBaseActivity talnolorApp = (TalnolorApp) activity;
            talnolorApp.navigateAnimated(new TicketHtmlFragment(talnolorApp.currentScreen, ticket), null, null, 7, true);
        }
    }
}
