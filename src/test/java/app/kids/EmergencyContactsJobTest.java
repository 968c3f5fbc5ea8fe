/*
 * Walks the emergency contacts: add a contact, edit its number, see it listed by GetHelpActivity,
 * then delete it through the editor's confirm dialog. The static helpers add, editor, save and row
 * are also used by EmergencyContactLimitTest. row finds a contact by the text of its name, editor
 * and save check which screen is current after each step, and the database is closed after each
 * test through GetHelpJobTest.
 */
package app.kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.connection.TripSearchJobTest;
import app.emergency.contacts.ui.EmergencyContactFragment;
import app.emergency.location.GetHelpActivity;
import app.emergency.location.GetHelpJobTest;
import app.emergencycontact.edit.EmergencyEditFragment;

import co.tallato.base.Screens;

import de.talnolor.android.R;
import de.talnolor.app.menu.actions.ShowEmergencyMenuAction;
import de.talnolor.main.TalnolorApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The emergency contacts from the planner's drawer entry "emergency_contacts": a contact added,
 * edited and deleted in the editor, and listed by the emergency help (GetHelpActivity) while it is
 * stored. On a phone's screen, where a finger's tap on a contact's row opens it in the editor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class EmergencyContactsJobTest {

    @After
    public void closeDatabase() {
        new GetHelpJobTest().closeDatabase();
    }

    @Test
    public void aContactIsAddedEditedListedByTheHelpAndDeleted() throws Exception {
        TalnolorApp main = KidsOnboardingJobTest.openStack("emergency_contacts");
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof EmergencyContactFragment);
        EmergencyContactFragment contacts = (EmergencyContactFragment) main.currentScreen;

        add(main, contacts, "Grandpa", "+15550199");
        Screens.layOut(main, 1920);
        // Laid out at a phone's height of 1920 first, so the row is inside the window the touch is
        // aimed at.
        Screens.touch(main, Screens.withText(contacts.requireView(), "Grandpa"));
        EmergencyEditFragment editor = editor(main);
        // Only the number changes; the name stays, so the row can still be found by "Grandpa".
        KidsOnboardingJobTest.type(main, editor.requireView(), R.id.emergency_contact_input_phonenumber, "+15550123");
        save(main, contacts, editor);
        // The row is found by its name, then checked for the new number within that row only.
        assertTrue("not edited", Screens.runUntil(() -> {
            Screens.layOut(main);
            View row = row(main, contacts, "Grandpa");
            return row != null && Screens.withText(row, "+15550123") != null;
        }));

        // The menu action starts GetHelpActivity by intent, which Robolectric only records, so the
        // activity is built from the recorded intent.
        new ShowEmergencyMenuAction(() -> main).execute();
        Intent started = shadowOf(main).getNextStartedActivity();
        GetHelpActivity help = Robolectric.buildActivity(GetHelpActivity.class, started).setup().get();
        assertTrue("Grandpa is not listed by the help", Screens.runUntil(() -> {
            Screens.layOut(help);
            return Screens.withText(help.findViewById(R.id.emergency_contact_list), "Grandpa") != null;
        }));

        TripSearchJobTest.tap(row(main, contacts, "Grandpa").findViewById(R.id.emergency_contact_container));
        editor = editor(main);
        TripSearchJobTest.tap(editor.requireView().findViewById(R.id.button_delete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's positive button confirms the deletion.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("not deleted", Screens.runUntil(() -> {
            Screens.layOut(main);
            // Both the current screen and the missing row are checked, because a row could also
            // vanish while the editor is still on top.
            return main.currentScreen == contacts && row(main, contacts, "Grandpa") == null;
        }));
    }

    /** The add button, the editor's name and number, and its save button. */
    static void add(TalnolorApp main, EmergencyContactFragment contacts, String name, String number) {
        // Precondition: the name is not listed yet, so a row found afterwards is the new contact.
        assertNull(row(main, contacts, name));
        TripSearchJobTest.tap(contacts.requireView().findViewById(R.id.emergency_contact_fab_add));
        EmergencyEditFragment editor = editor(main);
        KidsOnboardingJobTest.type(main, editor.requireView(), R.id.emergency_contact_input_name, name);
        KidsOnboardingJobTest.type(main, editor.requireView(), R.id.emergency_contact_input_phonenumber, number);
        save(main, contacts, editor);
        assertTrue(name + " not listed", Screens.runUntil(() -> {
            Screens.layOut(main);
            return row(main, contacts, name) != null;
        }));
        // The number is looked up inside the name's row, which ties the two to the same contact.
        assertNotNull(Screens.withText(row(main, contacts, name), number));
    }

    static EmergencyEditFragment editor(TalnolorApp main) {
        Screens.layOut(main);
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof EmergencyEditFragment);
        return (EmergencyEditFragment) main.currentScreen;
    }

    static void save(TalnolorApp main, EmergencyContactFragment contacts, EmergencyEditFragment editor) {
        View save = editor.requireView().findViewById(R.id.button_save);
        // Save may be enabled only after the typed input has been processed, so layout is repeated
        // until it is.
        assertTrue("save is off", Screens.runUntil(() -> {
            Screens.layOut(main);
            return save.isEnabled();
        }));
        TripSearchJobTest.tap(save);
        Screens.layOut(main);
        // Saving has to return to the same contacts screen that was open before the editor.
        assertEquals(contacts, main.currentScreen);
    }

    /** The list's row that shows the name, or null. */
    static View row(TalnolorApp main, EmergencyContactFragment contacts, String name) {
        View shown = Screens.withText(contacts.requireView().findViewById(R.id.emergency_contact_list), name);
        // The view showing the name is taken as a child of the row, so its parent is returned.
        // Null when no view shows the name, which lets callers assert that a contact is absent.
        return shown == null ? null : (View) shown.getParent();
    }
}
