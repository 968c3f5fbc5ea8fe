/*
 * Click handler set on each bound location row; it holds the row's holder, item and position. A
 * click cancels the fragment's pending searches and hides the keyboard, then branches on the
 * location type. Placeholder types open their own flows: nearby results, the calendar screen, the
 * map picker, the NFC dialog, a position request or the QR alert. Any other location with a name
 * is tracked by its origin and passed to LocationSearchFragment.handleLocationSelected.
 */
package app.locationsearch;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.config.TalnolorBaseActivity;
import app.connection.summary.TypedLocationItem;
import app.favorite.StoreRegistry;
import app.nfc.select.NfcLocationPicker;
import app.ui.screens.CalendarScreen;
import app.ui.screens.LocationSearchFragment;
import app.util2.AppUtils;

import de.talnolor.android.R;
import de.talnolor.data.Location;
import de.talnolor.input.nfc.NfcTagListener;
import de.talnolor.maps.screen.ExpandingMapScreen;
import de.talnolor.tracking.Webbug;

public class ItemClickListener implements View.OnClickListener {

    public final LocationAdapter.LocationViewHolder viewHolder;
    public final TypedLocationItem item;
    public final int position;

    public ItemClickListener(LocationAdapter.LocationViewHolder viewHolder, TypedLocationItem item, int position) {
        this.viewHolder = viewHolder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        final Location selectedLoc = item.location;

        // Nothing happens when no listener is set or the row has no location.
        if (viewHolder.adapter.listener == null || selectedLoc == null) {
            return;
        }

        // Precondition: the adapter's listener must be a
        // LocationSearchFragment.LocationResultHandler, otherwise this cast throws
        // ClassCastException.
        LocationSearchFragment.LocationResultHandler handler = (LocationSearchFragment.LocationResultHandler) viewHolder.adapter.listener;

        // cancel pending searches
        handler.fragment.viewModel.cancel();

        // hide keyboard
        AppUtils.hideKeyboard(handler.fragment.getContext(), handler.fragment.rootView);

        switch (selectedLoc.getType()) {
            case Location.TYP_POI_NEARBY:
                // POI nearby goes back to the handler with request code 4.
                handler.onLocationResult(selectedLoc, 4);
                break;

            case Location.TYP_SEARCH_NEARBY:
                Webbug.trackEvent("locationsearch-stationsnearby-pressed");
                // Stations nearby goes back to the handler with request code 2.
                handler.onLocationResult(selectedLoc, 2);
                break;

            case Location.TYP_DUMMY_CALENDAR:
                Webbug.trackEvent("locationsearch-fromcalendar-pressed");
                CalendarScreen calendarScreen = new CalendarScreen(handler.fragment, handler.fragment.config.resultCallback, handler.fragment.config.requestCode);
                // Both paths open the calendar screen; only the second navigate argument differs,
                // which is null when AppUtils.isInitialized is set and the fragment otherwise.
                if (AppUtils.isInitialized) {
                    handler.fragment.getNavigator().navigate(calendarScreen, null, 7);
                } else {
                    handler.fragment.getNavigator().navigate(calendarScreen, handler.fragment, 7);
                }
                break;

            case Location.TYP_SEARCH_MAP:

                Webbug.trackEvent("locationsearch-frommap-pressed");

                // The map screen reports its pick through the fragment's configured result
                // callback.
                ExpandingMapScreen mapScreen = new ExpandingMapScreen("picker", handler.fragment.talnolorContext,
                        handler.fragment, false, true);

                mapScreen.setResultCallback(handler.fragment.config.resultCallback, 100, 200);
                mapScreen.setTitle(handler.fragment.getContext().getString(R.string.haf_location_search_map));

                handler.fragment.getNavigator().navigate(mapScreen, handler.fragment, 7);

                break;

            case Location.TYP_DUMMY_NFC: {

                // The picker's result goes to the fragment's RefineLocationCallback.
                NfcLocationPicker picker = new NfcLocationPicker(handler.fragment.talnolorContext, handler.fragment.new RefineLocationCallback(), 0);
                Dialog previousDialog = picker.dialog;
                // If the picker already holds a dialog, that dialog is dismissed and NFC dispatch
                // turned off before the new dialog is set up.
                if (previousDialog != null) {
                    previousDialog.dismiss();
                    picker.nfcListener.disableNfcDispatch();
                }
                NfcTagListener tagListener = picker.nfcListener;
                // route the listener's actions to its handler in the activity
                for (String action : tagListener.getNdefActions()) {
                    ((TalnolorBaseActivity) tagListener.talnolorContext.getActivity()).intentHandlers.put(action, tagListener.intentListener);
                }
                // Dispatch is turned on only after each NDEF action has been mapped to the
                // listener's intent handler in the activity, so incoming tag intents find a
                // handler.
                tagListener.enableNfcDispatch();
                ProgressDialog dialog = new ProgressDialog(picker.context);
                dialog.setIndeterminate(true);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setMessage(picker.context.getString(R.string.haf_nfc_input_message));
                // Back presses and outside touches can dismiss the dialog, and every dismissal
                // reaches the picker's DismissListener.
                dialog.setOnDismissListener(picker.new DismissListener());
                // The picker keeps this dialog so that a later setup can dismiss it.
                picker.dialog = dialog;
                dialog.show();
                break;
            }

            case Location.TYP_DUMMY_CAMERA:

                // The camera entry only asks the fragment for the current position.
                handler.fragment.requestCurrentPosition();
                break;

            case Location.TYP_DUMMY_QR:

                handler.fragment.getContext();
                // The QR entry only shows an alert with the not-implemented message.
                new AlertDialog.Builder(handler.fragment.getContext())
                        .setTitle("D'oh!")
                        .setMessage(R.string.haf_qr_not_implemented)
                        .setPositiveButton(R.string.haf_ok, null)
                        .show();
                break;

            default:
                // Rows with an empty name do nothing.
                if (selectedLoc.getName().length() > 0) {
                    // Exactly one tracking event is sent, checked in this order: current position,
                    // favorite, history row, then plain result.
                    if (selectedLoc.getType() == Location.TYP_CURRENT_POS) {
                        Webbug.trackEvent("locationsearch-currentposition-selected");
                    } else if (StoreRegistry.isFavorite(selectedLoc)) {
                        Webbug.trackEvent("locationsearch-favorite-selected");
                    } else if ((handler.fragment.adapter.suggestions.size() > position ? handler.fragment.adapter.suggestions.get(position) : null) != null && handler.fragment.adapter.suggestions.get(position).historyFlag) {
                        Webbug.trackEvent("locationsearch-history-selected");
                    } else {
                        Webbug.trackEvent("locationsearch-result-selected");
                    }

                    LocationSearchFragment.handleLocationSelected(handler.fragment, selectedLoc);
                }
                break;
        }
    }
}
