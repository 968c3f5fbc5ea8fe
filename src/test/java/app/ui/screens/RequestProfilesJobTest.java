package app.ui.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.connection.TripSearchJobTest;
import app.connection.view.ConnectionRequestFragment2;
import app.connection.view.ViaOptionsFragment;
import app.hci.request.ProfileStorage;
import app.home.HomeScreenEditorJobTest;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;
import de.talnolor.app.menu.MainNavigationHandler;
import de.talnolor.main.TalnolorApp;
import de.talnolor.ui.view.ComplexButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Request profiles in the trip planner's options (PROFILES_ENABLED): the options set are saved as
 * a named profile (its name field with a hint), choosing that profile later puts its options back,
 * and a long press deletes it; the list without profiles says so.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestProfilesJobTest {

    @Test
    public void aChosenProfilePutsItsSavedOptionsBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TalnolorApp main = openPlanner(app);
        saveProfile(main, excludeLines(main, openOptions(main, app), "510,530"), "Work");

        View shown = excludeLines(main, openOptions(main, app), "520");
        TripSearchJobTest.tap(shown.findViewById(R.id.button_profile_select));
        View list = Screens.layOut(main);
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof ProfileListScreen);
        TripSearchJobTest.tap(Screens.clickableWithText(list, "Work"));
        shown = Screens.layOut(main);
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof ViaOptionsFragment);
        assertEquals("Except lines Line filter 510,530", Screens.first(shown, ComplexButton.class).summaryView.getText().toString());
        ComplexButton profile = shown.findViewById(R.id.button_profile_select);
        assertEquals("Work", profile.summaryView.getText().toString());

        // a long press on the profile in the list deletes it, once confirmed
        TripSearchJobTest.tap(profile);
        Screens.clickableWithText(Screens.layOut(main), "Work").performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ProfileStorage.getRepository().containsProfile("Work"));
        // the list without profiles says so
        TextView empty = Screens.layOut(main).findViewById(R.id.profile_list_empty);
        assertTrue(empty.isShown() && "No saved profiles".contentEquals(empty.getText()));
    }

    /** The planner's main activity as the ticketing menu's Trip Planner opens it. */
    public static TalnolorApp openPlanner(Application app) throws Exception {
        HaconActivity planner = TripSearchJobTest.openPlanner();
        new MainNavigationHandler(planner).performNavigation(planner, "connection");
        TalnolorApp main = Robolectric.buildActivity(TalnolorApp.class, HomeScreenEditorJobTest.nextPlannerStart(app)).setup().get();
        Screens.layOut(main);
        return main;
    }

    /** Saves the options shown as a new profile with the name; the request screen opens. */
    public static void saveProfile(TalnolorApp main, View options, String name) {
        TripSearchJobTest.tap(options.findViewById(R.id.button_profile_save));
        View editor = Screens.layOut(main);
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof NewProfileScreen);
        assertEquals("Profile name", String.valueOf(((NewProfileScreen) main.currentScreen).nameEdit.editText.getHint()));
        ((NewProfileScreen) main.currentScreen).nameEdit.setText(name);
        TripSearchJobTest.tap(editor.findViewById(R.id.profile_new_button_create));
        Screens.layOut(main);
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof ConnectionRequestFragment2);
    }

    public static View openOptions(TalnolorApp main, Application app) {
        HomeScreenEditorJobTest.select(main, app.getString(R.string.haf_options));
        View shown = Screens.layOut(main);
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof ViaOptionsFragment);
        return shown;
    }

    /** Types the lines into the options' line filter, excluded, and goes back to the options. */
    public static View excludeLines(TalnolorApp main, View options, String lines) {
        Screens.first(options, ComplexButton.class).performClick();
        View filterView = Screens.layOut(main);
        filterView.findViewById(R.id.line_filter_exclude).performClick();
        ((LineFilterScreen) main.currentScreen).filterInput.setText(lines);
        main.onBackPressed();
        return Screens.layOut(main);
    }
}
