/*
 * Opens the first connection's details through helpers shared with TripSearchJobTest and
 * ConnectionDetailsJobTest, taps the export action, picks e-mail in the share dialog and inspects
 * the chooser intent that the planner started. The departure is not hard-coded:
 * openFirstConnection returns it as a number that clock() formats, and the arrival is derived as
 * that number plus 18.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import app.connection.ConnectionDetailsJobTest;
import app.connection.TripSearchJobTest;

import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Sharing a connection (trip search City Hall -> University -> the first connection's details ->
 * the export quick action): the share dialog's e-mail hands the connection's line, stops and times,
 * as ShareHelper writes them, to the apps that send text.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareConnectionJobTest {

    /**
     * A rule shared with TripSearchJobTest that wraps each test, so this search runs under the
     * same conditions as the trip search tests.
     */
    @Rule
    public final TestRule afternoon = TripSearchJobTest.afternoon();

    @Test
    public void theExportActionMailsTheConnectionFromCityHallToUniversity() throws Exception {
        HaconActivity planner = TripSearchJobTest.openPlanner();
        // The returned departure feeds clock() below; for example, the arrival is checked as
        // clock(departure + 18).
        int departure = ConnectionDetailsJobTest.openFirstConnection(planner);

        TripSearchJobTest.tap(TripSearchJobTest.screen(planner).requireView().findViewById(R.id.button_export));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue("no share dialog", share != null && share.isShowing());
        share.findViewById(R.id.button_email).performClick();
        // Idling the main looper runs the dialog's dismissal and the posted activity start before
        // they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!share.isShowing());

        Intent chooser = shadowOf(planner).getNextStartedActivity();
        assertNotNull("nothing was shared", chooser);
        // The mail intent is wrapped inside the chooser under EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // Trolley Blue: City Hall, then University 18 minutes later
        String subject = mail.getStringExtra(Intent.EXTRA_SUBJECT);
        assertTrue(subject, subject.startsWith("City Hall to University"));
        // The subject ends with departure and arrival joined by an en dash, not a hyphen.
        assertTrue(subject, subject.endsWith(TripSearchJobTest.clock(departure) + "–" + TripSearchJobTest.clock(departure + 18)));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Trolley Blue\n-> University\n"));
        assertTrue(text, text.contains("Departure " + TripSearchJobTest.clock(departure) + " from City Hall"));
        assertTrue(text, text.contains("Arrival " + TripSearchJobTest.clock(departure + 18) + " at University"));
    }
}
