package de.talnolor.ticketing;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import app.util.TicketDataListener;
import app.util.TicketDisplayListener;
import app.util.TicketEventListener;
import app.util.TicketHandlerCallback;
import app.util.TicketPanelCallback;
import app.util.TicketStateObserver;
import app.util.TicketSyncListener;

import de.talnolor.data.TariffProductData;

import java.util.List;

/**
 * Abstract interface to connect to a ticketing backend.
 */
public abstract class TicketEosConnector {
    /**
     * Ticket category ids, numbered 0 to 5 without gaps.
     */
    public static final int TICKETS_ALL = 0;
    public static final int TICKETS_PURCHASED = 1;
    public static final int TICKETS_SUGGESTIONS = 2;
    public static final int TICKETS_FAVORITES = 3;

    public final static int TICKETS_BUY = 4;


    public final static int TICKETS_DASHBOARD = 5;


    /**
     * Methods that are not abstract are optional hooks. By default they do nothing or return null,
     * false or 0, so a backend overrides only what it supports.
     */
    public void addExternalProductReceiver(TicketEventListener l) {
        // empty stub
    }

    public void addLoginEventListener(EosLoginEventListener listener) {
        // empty stub
    }

    public void addPurchaseEventListener(EosPurchaseEventListener listener) {
        // empty stub
    }

    /**
     * Removes customer data from server storage.
     *
     * @param context      Some application context.
     * @param scope        An security related extra value.
     * @param key          A unique key for the stored data.
     * @param statelistner observes the state of the delete action.
     */
    public void deleteFromCustomerStorage(Context context, String scope, String key, TicketStateObserver statelistner) {
        //stub: interface extension.
    }

    /**
     * Returns 0 unless a backend overrides it.
     */
    public int getBackPressResultCode() {
        return 0;
    }

    /**
     * Returns the ID of the current user.
     */
    public String getCurrentUser(Context context) {
        // Returns null by default, so callers must handle a missing user.
        return null;
    }

    /**
     * By default the listener is never called, so a caller waiting on it gets no result.
     */
    public void getCustomerData(Context context, TicketDataListener listener) {

    }

    /**
     * Reads a String resource from customer storage.
     */
    public void getFromCustomerStorage(Context context, String scope, String key, TicketHandlerCallback listener) {
        //stub: interface extension.
    }

    /**
     * Returns the activity request code used for result callback.
     */
    public int getRequestCode() {
        // Returns 0 unless overridden, so a backend that starts activities for a result should
        // override it.
        return 0;
    }

    /**
     * Returns the selected EOS backend name.
     */
    public String getSelectedBackend(Context context) {
        // Null means no backend is selected or selection is not supported.
        return null;
    }

    /**
     * Returns a list of valid tickets.
     */
    public abstract List<String> getValidTicketsList(Context context);

    /**
     * Is the EOS Backend selectable by the user?
     *
     * @param context The apps base context.
     */
    public boolean hasFeatureBackendSelectableByUser(Context context) {
        // By default the backend cannot be chosen by the user.
        return false;
    }

    /**
     * Initialize the EOS tracking.
     *
     * @param context     The UI context.
     * @param in_callback The listener to receive events from the connector panel.
     * @param trackingId  The id string describing eos module component
     */
    public abstract void initTracking(Context context, TicketPanelCallback in_callback,
                                      String trackingId);


    /**
     * Initialize the EOS connection
     *
     * @param exInKey       The key to access the api.
     * @param trentoDomain  A string key that holds the domain that this app has permissions to interact with.
     * @param extLogin      The user login.
     * @param forceNew      Force an eos reinitialisation at any call {true} or only to prevent multiple initialisation {false}.
     */
    public abstract void initialize(Context context, String exInKey, String trentoDomain, String extLogin, boolean forceNew);

    /**
     * Is an eos backend selection required?
     */
    public boolean isBackendSelectionRequired(Context context) {
        // With the default false, callers see no need to show the backend selection dialog.
        return false;
    }

    /**
     * Is a special ticket product available?
     */
    public abstract boolean isTicketAvailable(Context context, TariffProductData product);

    /**
     * Returns if the user is currently logged in at EOS or not.
     */
    public boolean isUserLoggedIn(Context context) {
        // A connector without login support always reports the user as logged out.
        return false;
    }

    public void removeExternalProductReceiver(TicketEventListener l){
        // empty stub
    }

    public void removeLoginEventListener(EosLoginEventListener listener) {
        // empty stub
    }

    /**
     * Requests an access token for the given scope.
     *
     * @param context  Some application context.
     * @param scope    A scope to request.
     * @param listener To receive the token string responds.
     */
    public void requestAccessToken(Context context, String scope, TicketDisplayListener listener) {
        //stub: interface extension.
    }

    /**
     * Saves the data into customer storage.
     *
     * @param context  Some application context.
     * @param scope    An security related extra value.
     * @param key      An unique key to identify the stored data.
     * @param data     The new data to store.
     * @param listener To react on success.
     */
    public void saveIntoCustomerStorage(Context context, String scope, String key, String data, TicketSyncListener listener) {
        //stub: interface extension.
    }

    /**
     * Shows EOS backend selection in a dialog window.
     */
    public abstract boolean showBackendSelectionDialog(Context context, boolean showAlways, DialogInterface.OnDismissListener onDismissListener);

    public void showLoginScreen(Activity base, boolean expertMode) {
        // empty stub
    }

    public void showPersonalDataScreen(Activity base, boolean expertMode) {
        // empty stub
    }

    /**
     * Shows a product screen for the given viewable product.
     *
     * @param base               The activity of the context to show the screen.
     * @param selectedTariffItem The viewable TariffProduct.
     */
    public abstract void showProduct(Activity base, TariffProductData selectedTariffItem);

    /**
     * By default expertMode, categoryId and title are ignored.
     */
    public void showProductListScreenByCategoryId(Activity base, boolean expertMode,
                                                  String categoryId, String title) {
        // empty stub
    }

    /**
     * Shows a ticket screen of the ticketing backend that have to be purchased before.
     *
     * @param base     The context to show the screen.
     * @param ticketId The id of the ticket.
     */
    public abstract void showPurchasedTicket(Context base, String ticketId);

    /**
     * Shows the ticketing settings screen of the ticketing backend.
     *
     * @param base          The activity of the context to show the screen.
     */
    public abstract void showSettingsScreen(Activity base, boolean expertMode);


    public void showTicketListScreen(Activity base, boolean expertMode) {
        // empty stub
    }

    /**
     * Shows the prepared EOS tickets list.
     *
     * @param base             The activity of the context to show the screen.
     * @param categoryToOpenId Indicates which tab to open at the moment the view is displayed.
     */
    public abstract void showTicketsScreen(Activity base, int categoryToOpenId);
}
