/*
 * Shows the stored emergency contacts as rows of a fixed layout, each with a picture, a name, an
 * SMS button and a call button. The contacts list, the SMS flag and the callbacks are set from
 * outside the adapter, and a change to the list or the flag shows only on the next bind. Each bind
 * wraps the contact in a new ContactListItem whose listener points back to this adapter. The
 * static click handlers follow item.listener to the adapter's callbacks, which they treat as an
 * ErrorDialogPresenter. Through it they reach the activity that starts the dial or SMS app, and
 * show an error when no app handles the intent.
 */
package app.emergency.location;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.list.binding.LayoutAdapter;
import app.util2.CopyableList;

import de.talnolor.android.R;
import de.talnolor.emergencycontact.storage.room.EmergencyContact;

/**
 * Shows the stored {@link EmergencyContact}s with call and SMS buttons.
 */
public class ContactAdapter extends LayoutAdapter {

    /**
     * Contacts shown by the adapter, or null if none were loaded yet.
     */
    public CopyableList<EmergencyContact> contacts;

    /**
     * Callbacks used to report contact actions that cannot be performed.
     */
    public ContactActionCallbacks callbacks;

    /**
     * Whether the SMS buttons are enabled.
     */
    public boolean smsEnabled;

    /**
     * Every row is inflated from the single contact layout passed to LayoutAdapter.
     */
    public ContactAdapter() {
        super(R.layout.haf_view_get_help_contact);
    }

    /**
     * Opens the dialer with the contact's number filled in; ACTION_DIAL only prepares the call and
     * does not place it. Nothing happens when the item has no listener or the adapter has no
     * callbacks yet.
     */
    public static void onCallClicked(final ContactListItem item, final View v) {
        ContactListItem.ContactActionListener listener = item.listener;
        if (listener != null) {
            String phoneNumber = item.contact.getPhoneNumber();
            // Assumes the listener is a ContactClickListener, because that is the only way to get
            // back to the adapter and its callbacks.
            ContactActionCallbacks callbacks = ((ContactClickListener) listener).adapter.callbacks;
            if (callbacks != null) {
                // Assumes the callbacks are an ErrorDialogPresenter, which supplies both the
                // activity that starts the intent and the error dialog.
                ErrorDialogPresenter presenter = (ErrorDialogPresenter) callbacks;
                try {
                    Context context = presenter.activity;
                    Intent intent = new Intent("android.intent.action.DIAL");
                    // A number such as 0301234 becomes the URI tel:0301234.
                    intent.setData(Uri.parse("tel:" + phoneNumber));
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Reached when no installed app handles the dial intent.
                    presenter.showError(R.string.haf_emergency_no_phone_app);
                }
            }
        }
    }

    @Override
    public void bindItem(View view, int position) {
        // Reading contacts here requires a non-null list, which holds because getItemCount reports
        // 0 rows while the list is null.
        ContactListItem item = new ContactListItem(contacts.items.get(position));
        // The flag is copied at bind time, so a later change to smsEnabled shows only after
        // notifyDataSetChanged rebinds the rows.
        item.canContact = smsEnabled;
        item.listener = new ContactClickListener(this);


        ((ImageView) view.findViewById(R.id.emergency_contact_icon)).setImageDrawable(item.contact.getDrawable());
        ((TextView) view.findViewById(R.id.emergency_contact_name)).setText(item.contact.getName());

        View smsButton = view.findViewById(R.id.emergency_contact_button_sms);
        // The SMS button and its icon are enabled or disabled together from the same flag.
        smsButton.setEnabled(item.canContact);
        smsButton.setOnClickListener(v -> onSmsClicked(item, v));

        View smsIcon = view.findViewById(R.id.emergency_contact_icon_sms);
        smsIcon.setEnabled(item.canContact);

        View callButton = view.findViewById(R.id.emergency_contact_button_call);
        // The call button is never disabled, so calling stays possible whatever smsEnabled is.
        callButton.setOnClickListener(v -> onCallClicked(item, v));
    }

    @Override
    public int getItemCount() {
        // A list that has not been loaded yet gives an empty list view instead of a crash in
        // bindItem.
        return contacts == null ? 0 : contacts.items.size();
    }

    /**
     * Opens the SMS app with the current status message as text, or shows an
     * error if no SMS app is available.
     */
    public static void onSmsClicked(final ContactListItem item, final View v) {
        ContactListItem.ContactActionListener listener = item.listener;
        if (listener != null) {
            String phoneNumber = item.contact.getPhoneNumber();
            ContactActionCallbacks callbacks = ((ContactClickListener) listener).adapter.callbacks;
            if (callbacks != null) {
                ErrorDialogPresenter presenter = (ErrorDialogPresenter) callbacks;
                // The text comes from the activity view model's status message. With no value yet
                // it is "", so the SMS app opens with an empty body.
                String message = presenter.activity.viewModel.statusMessage.getValue() != null
                        ? presenter.activity.viewModel.statusMessage.getValue().toString() : "";
                try {
                    Context context = presenter.activity;
                    Uri uri = Uri.parse("smsto:" + phoneNumber);
                    // SENDTO with an smsto: URI addresses the number, and the sms_body extra fills
                    // in the text.
                    Intent intent = new Intent("android.intent.action.SENDTO", uri);
                    intent.putExtra("sms_body", message);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Reached when no installed app handles the SMS intent.
                    presenter.showError(R.string.haf_emergency_no_sms_app);
                }
            }
        }
    }

    /**
     * Receives the actions triggered by the contacts of this adapter.
     */
    public interface ContactActionCallbacks {
    }
}
