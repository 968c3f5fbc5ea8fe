/*
 * Runs the contact edit view model against a real repository and Room database and checks what
 * reaches the repository's observed contact list. The set-up installs a storage holder, clears
 * both singletons so that getInstance builds a new repository, and observes the contacts forever
 * so that the field contacts follows every emission. The tear-down undoes this in reverse.
 * awaitContacts drains the repository's executor and the main looper until a predicate on the list
 * holds. The test creates a contact, then reloads and edits it.
 */
package app.emergencycontact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.Observer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import app.emergencycontact.edit.EmergencyContactViewModel;
import app.emergencycontact2.EmergencyContactRepository;
import app.storage.ContextHolder;
import app.storage.Storage;
import app.util2.CopyableList;
import de.talnolor.emergencycontact.storage.room.EmergencyContact;
import de.talnolor.emergencycontact.storage.room.EmergencyContactDatabase;

/** The contact edit screen's model saving through the repository into Room and the bitmap store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmergencyContactEditTest {

    private EmergencyContactRepository repository;
    private CopyableList<EmergencyContact> contacts;
    /**
     * Assigned only when LiveData dispatches on the main looper, so the test reads it after idling
     * that looper.
     */
    private final Observer<CopyableList<EmergencyContact>> observer = list -> contacts = list;

    @Before
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        Storage.setInstance(new ContextHolder(app));
        // Without clearing, getInstance could hand back the previous test's repository, whose
        // database the tear-down closed.
        EmergencyContactRepository.instance = null;
        EmergencyContactDatabase.instance = null;
        repository = EmergencyContactRepository.getInstance(app);
        // observeForever needs no lifecycle owner, which keeps the LiveData active for the whole
        // test.
        repository.getContacts().observeForever(observer);
    }

    @After
    public void stop() {
        repository.getContacts().removeObserver(observer);
        // Closed before the reference is dropped, so the next test's database starts from a closed
        // one.
        EmergencyContactDatabase.instance.close();
        EmergencyContactRepository.instance = null;
        EmergencyContactDatabase.instance = null;
    }

    /** Waits until the repository's contact list, loaded on its executor, matches. */
    private void awaitContacts(Predicate<List<EmergencyContact>> done) throws InterruptedException {
        // 250 rounds with a 20 ms pause each add at least 5 seconds of sleeping before the
        // AssertionError.
        for (int i = 0; i < 250; i++) {
            CountDownLatch drained = new CountDownLatch(1);
            // Once this latch task runs, the tasks queued ahead of it have at least started; a
            // timed-out await is ignored and the loop just tries again.
            repository.executor.execute(drained::countDown);
            drained.await(5, TimeUnit.SECONDS);
            // Idling the main looper delivers posted LiveData values to the observer, which
            // updates contacts.
            shadowOf(Looper.getMainLooper()).idle();
            if (contacts != null && done.test(contacts.items)) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("contacts not loaded: " + (contacts == null ? null : contacts.items));
    }

    @Test
    public void newContactIsSavedWithItsPhotoAndEditedInPlace() throws InterruptedException {
        EmergencyContactViewModel model = new EmergencyContactViewModel(repository, repository.contextHolder);
        // An active observer lets valid follow the field changes; its value is then read directly
        // with getValue.
        model.valid.observeForever(v -> { });
        model.load(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(model.valid.getValue());
        model.name.setValue("Ada");
        model.phoneNumber.setValue("+4930123");
        assertTrue(model.valid.getValue());

        model.save();
        awaitContacts(list -> list.size() == 1);
        EmergencyContact stored = contacts.items.get(0);
        assertEquals("Ada", stored.getName());
        assertEquals("+4930123", stored.getPhoneNumber());
        // A saved new contact has a bitmap storage id other than 0 and a drawable, although no
        // photo was set here.
        assertNotEquals(0, stored.getBitmapStorageId());
        assertNotNull(stored.getDrawable());

        model.load(stored);
        shadowOf(Looper.getMainLooper()).idle();
        // valid tracks a change from the loaded contact: unchanged is false, +4930999 is true, and
        // back to +4930123 is false again.
        assertFalse(model.valid.getValue());
        model.phoneNumber.setValue("+4930999");
        assertTrue(model.valid.getValue());
        model.phoneNumber.setValue("+4930123");
        assertFalse(model.valid.getValue());
        model.phoneNumber.setValue("+4930999");
        model.save();
        // The predicate waits for the edit itself, not just one row, because the list already
        // holds one contact.
        awaitContacts(list -> list.size() == 1 && "+4930999".equals(list.get(0).getPhoneNumber()));
        // The same uid shows the save updated the row in place rather than inserting a second one.
        assertEquals(stored.getUid(), contacts.items.get(0).getUid());
    }
}
