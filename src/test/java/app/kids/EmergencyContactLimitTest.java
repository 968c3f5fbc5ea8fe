/*
 * Turns on the emergency contact limit with a maximum of one through the shared MainConfig values,
 * opens the emergency contacts stack, adds one contact with EmergencyContactsJobTest.add, and
 * waits until the add button is no longer shown; after the test, the database is closed through
 * GetHelpJobTest.
 */
package app.kids;

import static org.junit.Assert.assertTrue;

import app.emergency.contacts.ui.EmergencyContactFragment;
import app.emergency.location.GetHelpJobTest;

import co.tallato.base.Screens;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.main.TalnolorApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The emergency contacts' limit: with a limit of one contact, the add button goes once one is stored. */
@RunWith(RobolectricTestRunner.class)
public class EmergencyContactLimitTest {

    @After
    public void closeDatabase() {
        new GetHelpJobTest().closeDatabase();
    }

    @Test
    public void theAddButtonGoesAtTheContactLimit() throws Exception {
        // Both values are written before the stack opens, so the contacts screen is built with the
        // limit already in place.
        MainConfig.current.values.put("EMERGENCY_CONTACT_LIMIT_ENABLED", "1");
        MainConfig.current.values.put("EMERGENCY_CONTACT_MAX_COUNT", "1");
        TalnolorApp main = KidsOnboardingJobTest.openStack("emergency_contacts");
        EmergencyContactFragment contacts = (EmergencyContactFragment) main.currentScreen;
        EmergencyContactsJobTest.add(main, contacts, "Grandpa", "+15550199");
        // The button may hide only after the list updates, so layout is repeated until the button
        // is gone.
        assertTrue("the add button is still shown", Screens.runUntil(() -> {
            Screens.layOut(main);
            return !contacts.requireView().findViewById(R.id.emergency_contact_fab_add).isShown();
        }));
    }
}
