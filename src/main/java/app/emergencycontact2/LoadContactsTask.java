/*
 * Runs on the repository's executor for one query result. It gives each contact a drawable from
 * its stored bitmap or a placeholder, changing the contact objects in place, and then posts the
 * whole list wrapped in a CopyableList.
 */
package app.emergencycontact2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import app.emergencycontact.AppContextHolder;
import app.storage.FileBitmapStorage;
import app.storage.Storage;
import app.util2.CopyableList;

import de.talnolor.android.R;
import de.talnolor.emergencycontact.storage.room.EmergencyContact;

import java.util.List;

public class LoadContactsTask implements Runnable {

    public final EmergencyContactRepository owner;

    public final List contacts;
    /**
     * The LiveData that getContacts' switchMap returned for this list.
     */
    public final MutableLiveData result;

    public LoadContactsTask(EmergencyContactRepository owner, List contacts, MutableLiveData result) {
        this.owner = owner;
        this.contacts = contacts;
        this.result = result;
    }

    @Override
    public void run() {
        for (int i = 0; i < contacts.size(); i++) {
            final EmergencyContact contact = (EmergencyContact) contacts.get(i);
            AppContextHolder contextHolder = owner.contextHolder;
            int bitmapStorageId = contact.getBitmapStorageId();
            int placeholderId = R.drawable.haf_help_placeholder;
            Drawable drawable;
            // Load the stored bitmap, falling back to the placeholder if none is stored
            synchronized (contextHolder) {
                // Reads through a freshly opened default store cast to FileBitmapStorage rather
                // than through owner.bitmaps; a missing or undecodable file gives null.
                Bitmap bitmap = ((FileBitmapStorage) Storage.openDefaultStore()).load(bitmapStorageId);
                drawable = bitmap != null ? new BitmapDrawable(contextHolder.context.getResources(), bitmap)
                        : ContextCompat.getDrawable(contextHolder.context, placeholderId);
            }
            contact.setDrawable(drawable);
        }
        // Uses postValue because this runs on a background thread; an empty list still posts an
        // empty CopyableList.
        result.postValue(new CopyableList(contacts));
    }

}
