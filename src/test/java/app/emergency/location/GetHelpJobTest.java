/*
 * The test stores one contact through the contact editor's view model and waits for the
 * repository's executor to write it. It then opens the planner's request screen and picks the
 * emergency action from its toolbar menu. The activity that action starts is built from the
 * recorded intent. The test checks that the stored contact is listed below the toolbar, and that
 * its call button opens the dialer with the stored number. The database and repository are static
 * singletons, so closeDatabase clears them after each test.
 */
package app.emergency.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.connection.TripSearchJobTest;
import app.emergencycontact.edit.EmergencyContactViewModel;
import app.emergencycontact2.EmergencyContactRepository;
import app.home.HomeScreenEditorJobTest;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;
import de.talnolor.app.TalnolorApplication;
import de.talnolor.emergencycontact.storage.room.EmergencyContactDatabase;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The emergency help, as a planner screen's menu opens it (EMERGENCY_IN_MENU: PageFragment adds
 * ShowEmergencyMenuAction): GetHelpActivity lists the contacts stored through the contact editor
 * (Room) under its title and calls one through the dialer.
 */
@RunWith(RobolectricTestRunner.class)
public class GetHelpJobTest {

    @After
    public void closeDatabase() {
        // The database and repository stay in static instances across tests. Closing the database
        // and clearing both fields makes the next test's Robolectric application build fresh ones
        // instead of reusing a database opened on an earlier application.
        if (EmergencyContactDatabase.instance != null) {
            EmergencyContactDatabase.instance.close();
        }
        EmergencyContactRepository.instance = null;
        EmergencyContactDatabase.instance = null;
    }

    @Test
    public void theHelpScreenListsTheStoredContactAndCallsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The test never goes through the application's own start, so this setup runs by hand
        // before the repository is fetched.
        TalnolorApplication.initBaseContextDependents(app);
        EmergencyContactRepository repository = EmergencyContactRepository.getInstance(app);
        EmergencyContactViewModel editor = new EmergencyContactViewModel(repository, repository.contextHolder);
        // An always-active observer keeps valid active, as a screen observing it would; the
        // observer itself does nothing.
        editor.valid.observeForever(valid -> { });
        editor.load(null);
        // Idling the main looper after load(null) runs whatever the load posted before the name
        // and number are filled in.
        shadowOf(Looper.getMainLooper()).idle();
        editor.name.setValue("Ada");
        editor.phoneNumber.setValue("+4930123");
        editor.save();
        // The latch counts down from a task queued on the repository's executor after save().
        // Awaiting it, for at most five seconds, holds the test until that task has run.
        CountDownLatch saved = new CountDownLatch(1);
        repository.executor.execute(saved::countDown);
        assertTrue(saved.await(5, TimeUnit.SECONDS));

        // the Emergency action in the toolbar menu of a planner screen (the Trip Planner's request screen)
        HaconActivity planner = TripSearchJobTest.openPlanner();
        HomeScreenEditorJobTest.select(planner, app.getString(R.string.haf_action_dial_emergency));
        // Robolectric records the started intent instead of launching the activity, so the test
        // builds GetHelpActivity itself from that intent.
        Intent started = shadowOf(planner).getNextStartedActivity();
        assertNotNull("the Emergency action opened nothing", started);
        assertEquals(GetHelpActivity.class.getName(), started.getComponent().getClassName());
        GetHelpActivity help = Robolectric.buildActivity(GetHelpActivity.class, started).setup().get();

        // runUntil keeps laying out until a row with "Ada" appears, because the list fills only
        // after the activity has started.
        assertTrue("Ada is not listed", Screens.runUntil(() -> {
            Screens.layOut(help);
            return Screens.withText(help.findViewById(R.id.emergency_contact_list), "Ada") != null;
        }));
        // the title on top, above the contacts
        assertTrue(help.findViewById(R.id.toolbar).getBottom() <= help.findViewById(R.id.emergency_contact_list).getTop());
        View row = Screens.withText(help.findViewById(R.id.emergency_contact_list), "Ada");
        // Searching the parent of the name's text view keeps the lookup inside Ada's own row, not
        // another contact's call button.
        View call = ((View) row.getParent()).findViewById(R.id.emergency_contact_button_call);
        assertNotNull(call);
        call.performClick();
        // Idling lets any work the click posted run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertNotNull("no dialer opened", dial);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL opens the dialer with the number filled in and places no call. The data must
        // be exactly the tel: URI of the number that was saved.
        assertEquals("tel:+4930123", String.valueOf(dial.getData()));
    }
}
