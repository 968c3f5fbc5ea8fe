/*
 * Each test opens a fresh in-memory Room database, drives ContactDaoImpl's insertion, update and
 * deletion adapters directly, and closes the database afterwards. Rows are read back through
 * ContactQuery over a raw select of the whole table. The first test checks that new rows get
 * distinct non-zero keys and keep their fields, that an update changes a row in place, and that a
 * delete removes only its row. The second checks that inserting a contact whose uid is already
 * stored replaces that row instead of adding one.
 */
package app.emergencycontact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomSQLiteQuery;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.emergencycontact.dao.ContactDaoImpl;
import app.emergencycontact.dao.ContactQuery;
import de.talnolor.emergencycontact.storage.room.EmergencyContact;
import de.talnolor.emergencycontact.storage.room.EmergencyContactDatabase;

/** The emergency contact rows, written through the DAO's adapters and read back through ContactQuery. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactDaoTest {

    private EmergencyContactDatabase db;
    private ContactDaoImpl dao;

    @Before
    public void open() {
        // allowMainThreadQueries is needed because the tests call the DAO on their own thread,
        // where Room otherwise refuses queries.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EmergencyContactDatabase.class)
                .allowMainThreadQueries().build();
        dao = new ContactDaoImpl(db);
    }

    @After
    public void close() {
        db.close();
    }

    @SuppressWarnings("unchecked")
    private List<EmergencyContact> all() {
        // The query has no placeholders, hence zero arguments. Without an ORDER BY, rows come back
        // in SQLite's order, which the first test relies on when it takes Ada as the first row.
        return (List<EmergencyContact>) new ContactQuery(dao, RoomSQLiteQuery.acquire("SELECT * FROM emergency_contact", 0)).call();
    }

    @Test
    public void newContactsGetKeysAndEditsKeepThem() {
        dao.__insertionAdapterOfEmergencyContact.insert(new EmergencyContact[]{
                new EmergencyContact("Ada", "+100", 7), new EmergencyContact("Ben", "+200", 0)});
        List<EmergencyContact> stored = all();
        assertEquals(2, stored.size());
        EmergencyContact ada = stored.get(0);
        // The inserted contacts carry no key of their own, so non-zero and distinct uids show that
        // the table generated them.
        assertNotEquals(0, ada.getUid());
        assertNotEquals(ada.getUid(), stored.get(1).getUid());
        assertEquals("+100", ada.getPhoneNumber());
        assertEquals(7, ada.getBitmapStorageId());

        ada.setName("Ada L.");
        // The update and deletion adapters match rows by uid: Ada's row is renamed in place, and
        // Ben's row is the one that goes.
        dao.__updateAdapterOfEmergencyContact.handle(ada);
        dao.__deletionAdapterOfEmergencyContact.handle(stored.get(1));
        List<EmergencyContact> after = all();
        assertEquals(1, after.size());
        assertEquals(ada.getUid(), after.get(0).getUid());
        assertEquals("Ada L.", after.get(0).getName());
    }

    @Test
    public void insertingAStoredUidReplacesThatRow() {
        dao.__insertionAdapterOfEmergencyContact.insert(new EmergencyContact("Ada", "+100", 0));
        // The copy keeps the stored uid, so the second insert reuses an existing key. Finding one
        // row with "+101" shows that the insertion replaces the row on that conflict.
        EmergencyContact copy = new EmergencyContact(all().get(0));
        copy.setPhoneNumber("+101");
        dao.__insertionAdapterOfEmergencyContact.insert(copy);
        List<EmergencyContact> stored = all();
        assertEquals(1, stored.size());
        assertTrue(stored.get(0).getPhoneNumber().equals("+101"));
    }
}
