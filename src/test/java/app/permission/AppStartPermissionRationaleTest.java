/*
 * Sets up a device where fine location is already granted and the platform asks for a rationale
 * for contacts, then opens the planner from the ticketing menu. The planner's start must show an
 * AlertDialog explaining only the contacts permission, with no permission request made yet. After
 * the dialog's positive button is clicked and the main looper has run, the planner must request
 * READ_CONTACTS alone.
 */
package app.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;
import co.tallato.menu.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A permission the user has refused before (the platform asks for a rationale) is explained first,
 * only that one; closing the explanation asks for the missing permissions alone.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartPermissionRationaleTest {

    @Test
    public void aRefusedPermissionIsExplainedBeforeItIsAskedForAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        stubs.ticketing.TicketingServer.start(app);
        // With location granted, contacts is the only missing permission, so the final request
        // must leave location out.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The flag is set for contacts only, so the location rationale title must not appear in
        // the dialog's message.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);

        Screens.clickableWithText(Screens.layOut(Robolectric.buildActivity(MenuActivity.class).setup().get()), "Trip Planner").performClick();
        HaconActivity planner = Robolectric.buildActivity(HaconActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Screens.layOut(planner);

        // The cast assumes the latest dialog is the androidx AlertDialog; any other dialog type
        // fails here.
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        String text = ((TextView) rationale.findViewById(android.R.id.message)).getText().toString();
        assertTrue(text, text.contains(app.getString(de.talnolor.android.R.string.haf_permission_contacts_rationale_title)));
        assertFalse(text, text.contains(app.getString(de.talnolor.android.R.string.haf_permission_location_rationale_title)));
        // A null here means no permission request was made while the explanation is showing.
        assertNull(shadowOf(planner).getLastRequestedPermission());

        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets any work queued by the click execute, so the request is
        // recorded before it is read.
        ShadowLooper.idleMainLooper();
        assertArrayEquals(new String[] {Manifest.permission.READ_CONTACTS},
                shadowOf(planner).getLastRequestedPermission().requestedPermissions);
    }
}
