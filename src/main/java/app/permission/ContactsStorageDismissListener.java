/*
 * Resumes a permission request when the location, contacts and storage rationale dialog closes, by
 * OK or any other dismissal.
 */
package app.permission;

import android.content.DialogInterface;

public class ContactsStorageDismissListener implements DialogInterface.OnDismissListener {

    public final PermissionRequester requester;

    public ContactsStorageDismissListener(ContactsStorageRationaleDialog contactsStorageRationaleDialog, PermissionRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Passing true makes the requester ask again only for permissions that are still missing.
        requester.retryRequest(true);
    }

}
