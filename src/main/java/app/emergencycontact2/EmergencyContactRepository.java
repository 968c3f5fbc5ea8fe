/*
 * Gives the app one shared access point to stored emergency contacts and their pictures.
 * getInstance builds the database, the DAO, a bitmap store and a single-thread executor once and
 * caches them in static and instance fields. getContacts turns table changes into a LiveData list:
 * each re-query result goes to LoadContactsTask on the executor, which attaches drawables before
 * posting. The three inner tasks keep picture files and rows in step by handling files first and
 * then writing all rows in one transaction. They do blocking database and file work and belong on
 * a background thread such as executor.
 */
package app.emergencycontact2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.arch.core.util.Function;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.room.Room;
import androidx.room.RoomSQLiteQuery;

import app.emergencycontact.AppContextHolder;
import app.emergencycontact.dao.ContactDao;
import app.emergencycontact.dao.ContactDaoImpl;
import app.emergencycontact.dao.ContactQuery;
import app.storage.BitmapStorage;
import app.storage.Storage;
import app.util2.CopyableList;
import app.util2.DrawableUtils;

import de.talnolor.android.R;
import de.talnolor.emergencycontact.storage.room.EmergencyContact;
import de.talnolor.emergencycontact.storage.room.EmergencyContactDatabase;
import de.talnolor.emergencycontact.storage.room.EmergencyContactDatabase_Impl;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class EmergencyContactRepository {

    public final BitmapStorage bitmaps;
    /**
     * Single thread, so LoadContactsTask runs for one result at a time, in order.
     */
    public final Executor executor;
    public final ContactDao dao;

    public final AppContextHolder contextHolder;
    /**
     * Built on the first getContacts call and returned unchanged afterwards, so all observers
     * share one source.
     */
    public LiveData<CopyableList<EmergencyContact>> contactsLiveData;

    public static EmergencyContactRepository instance;

    public EmergencyContactRepository(Executor executor, ContactDao dao, BitmapStorage bitmaps,
                                      AppContextHolder contextHolder) {
        this.executor = executor;
        this.dao = dao;
        this.bitmaps = bitmaps;
        this.contextHolder = contextHolder;
    }

    public static EmergencyContactRepository getInstance(Context context) {
        // Only the first call builds anything; later calls return the same repository whatever
        // context they pass.
        if (instance == null) {
            Executor executor = Executors.newSingleThreadExecutor();
            // The application context is kept so the repository holds no shorter-lived context.
            Context applicationContext = context.getApplicationContext();
            if (EmergencyContactDatabase.instance == null) {
                EmergencyContactDatabase.instance = Room.databaseBuilder(applicationContext.getApplicationContext(),
                        EmergencyContactDatabase.class, "emergency_contact_db").build();
            }
            EmergencyContactDatabase_Impl db = (EmergencyContactDatabase_Impl) EmergencyContactDatabase.instance;
            ContactDao dao;
            // Lazily create the shared DAO instance
            if (db.contactDao != null) {
                dao = db.contactDao;
            } else {
                // The second check under the database's lock keeps two racing callers from
                // creating separate ContactDaoImpl objects.
                synchronized (db) {
                    if (db.contactDao == null) {
                        db.contactDao = new ContactDaoImpl(db);
                    }
                    dao = db.contactDao;
                }
            }
            BitmapStorage bitmaps = Storage.openDefaultStore();
            AppContextHolder contextHolder = new AppContextHolder(context.getApplicationContext());
            instance = new EmergencyContactRepository(executor, dao, bitmaps, contextHolder);
        }
        return instance;
    }

    public LiveData<CopyableList<EmergencyContact>> getContacts() {
        if (contactsLiveData == null) {
            ContactDaoImpl daoImpl = (ContactDaoImpl) dao;
            Objects.requireNonNull(daoImpl);
            // Takes no bind arguments; the query stays acquired for as long as ContactQuery lives,
            // because it reruns on every change.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM emergency_contact", 0);
            // The tracker reruns ContactQuery whenever emergency_contact changes while observed;
            // switchMap then moves to a fresh MutableLiveData for each list, so a load started for
            // an older list cannot post over a newer one.
            contactsLiveData = Transformations.switchMap(daoImpl.__db.getInvalidationTracker()
                    .createLiveData(new String[]{"emergency_contact"}, false, new ContactQuery(daoImpl, query)),
                    new Function<List<EmergencyContact>, LiveData<CopyableList<EmergencyContact>>>() {
                @Override
                public LiveData<CopyableList<EmergencyContact>> apply(List<EmergencyContact> contacts) {
                    MutableLiveData result = new MutableLiveData<>();
                    executor.execute(new LoadContactsTask(EmergencyContactRepository.this, contacts, result));
                    return result;
                }
            });

        }
        return contactsLiveData;
    }

    /**
     * Locks on the repository so bitmap writes from different tasks do not interleave. A contact
     * with a drawable gets it saved and the new id written back, which is 0 if the store reports
     * failure as FileBitmapStorage does. A contact without one gets the onboarding placeholder and
     * id 0, which never names a stored file, so a later load falls back to LoadContactsTask's own
     * placeholder.
     */
    public static void storeBitmap(EmergencyContactRepository emergencyContactRepository, EmergencyContact contact) {
        synchronized (emergencyContactRepository) {
            Drawable drawable = contact.getDrawable();
            if (drawable != null) {
                Bitmap bitmap = DrawableUtils.toBitmap(drawable);
                int id = emergencyContactRepository.bitmaps.store(bitmap);
                contact.setBitmapStorageId(id);
            } else {
                Drawable placeholder = ContextCompat.getDrawable(emergencyContactRepository.contextHolder.context, R.drawable.haf_onboarding_contact);
                contact.setDrawable(placeholder);
                contact.setBitmapStorageId(0);
            }
        }
    }

    public class InsertContactTask implements Runnable {

        public EmergencyContact[] contacts;

        public InsertContactTask(EmergencyContact... contacts) {
            this.contacts = contacts;
        }

        @Override
        public void run() {
            // Pictures are stored first so each contact's bitmap id is set before its row is
            // bound; endTransaction without setTransactionSuccessful rolls back, so an insert
            // failure writes none of the rows.
            for (int i = 0; i < contacts.length; i++) {
                EmergencyContact contact = contacts[i];
                EmergencyContactRepository.storeBitmap(EmergencyContactRepository.this, contact);
            }
            ContactDaoImpl daoImpl = (ContactDaoImpl) dao;
            daoImpl.__db.assertNotSuspendingTransaction();
            daoImpl.__db.beginTransaction();
            try {
                daoImpl.__insertionAdapterOfEmergencyContact.insert(contacts);
                daoImpl.__db.setTransactionSuccessful();
            } finally {
                daoImpl.__db.endTransaction();
            }
        }
    }

    public class UpdateContactTask implements Runnable {

        public EmergencyContact[] contacts;

        public UpdateContactTask(EmergencyContact... contacts) {
            this.contacts = contacts;
        }

        @Override
        public void run() {
            // Each update removes the picture under the old id and saves the current drawable
            // under a new random id, even when the picture did not change; an old id of 0 deletes
            // nothing, since no file is stored under 0.
            for (int i = 0; i < contacts.length; i++) {
                EmergencyContact contact = contacts[i];
                bitmaps.delete(contact.getBitmapStorageId());
                EmergencyContactRepository.storeBitmap(EmergencyContactRepository.this, contact);
            }
            ContactDaoImpl daoImpl = (ContactDaoImpl) dao;
            daoImpl.__db.assertNotSuspendingTransaction();
            daoImpl.__db.beginTransaction();
            try {
                // Rows are matched by uid; a contact whose uid matches no row changes nothing.
                daoImpl.__updateAdapterOfEmergencyContact.handleMultiple(contacts);
                daoImpl.__db.setTransactionSuccessful();
            } finally {
                daoImpl.__db.endTransaction();
            }
        }
    }

    public class DeleteContactTask implements Runnable {

        public EmergencyContact[] contacts;

        public DeleteContactTask(EmergencyContact... contacts) {
            this.contacts = contacts;
        }

        @Override
        public void run() {
            // Files are removed before the rows, one per contact, keyed by the ids the passed
            // objects carry.
            for (int i = 0; i < contacts.length; i++) {
                EmergencyContact contact = contacts[i];
                bitmaps.delete(contact.getBitmapStorageId());
            }
            ContactDaoImpl daoImpl = (ContactDaoImpl) dao;
            daoImpl.__db.assertNotSuspendingTransaction();
            daoImpl.__db.beginTransaction();
            try {
                daoImpl.__deletionAdapterOfEmergencyContact.handleMultiple(contacts);
                daoImpl.__db.setTransactionSuccessful();
            } finally {
                daoImpl.__db.endTransaction();
            }
        }
    }

}
