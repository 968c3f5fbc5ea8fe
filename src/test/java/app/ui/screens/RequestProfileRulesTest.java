/*
 * One test, built from RequestProfilesJobTest's helpers, saves a profile named "Work" that
 * excludes 510 and 530. It then opens the options again, sets 520, and taps save while "Work" is
 * chosen. It accepts the dialog that appears, idles the main looper, and checks the toast and the
 * selected profile in ProfileStorage.
 */
package app.ui.screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static app.ui.screens.RequestProfilesJobTest.excludeLines;
import static app.ui.screens.RequestProfilesJobTest.openOptions;
import static app.ui.screens.RequestProfilesJobTest.openPlanner;
import static app.ui.screens.RequestProfilesJobTest.saveProfile;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.connection.TripSearchJobTest;
import app.hci.request.ProfileStorage;
import app.request.profile.RequestProfile;

import de.talnolor.android.R;
import de.talnolor.main.TalnolorApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The rule of saving request profiles that RequestProfilesJobTest rests on (a class of its own, as
 * the planner opens once per process).
 */
@RunWith(RobolectricTestRunner.class)
public class RequestProfileRulesTest {

    /** Saving while a profile is chosen asks to replace it; Replace stores the options shown under it. */
    @Test
    public void savingOverTheChosenProfileReplacesItsOptions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TalnolorApp main = openPlanner(app);
        saveProfile(main, excludeLines(main, openOptions(main, app), "510,530"), "Work");

        View shown = excludeLines(main, openOptions(main, app), "520");
        TripSearchJobTest.tap(shown.findViewById(R.id.button_profile_save));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the posted work, so the toast and the stored profile are
        // read after the save has finished.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Profile saved", ShadowToast.getTextOfLatestToast());
        RequestProfile work = ProfileStorage.getRepository().getSelectedProfile();
        assertEquals("Work", work.name);
        // The replaced profile keeps its name and holds only 520; the earlier 510 and 530 are not
        // merged in.
        assertArrayEquals(new String[]{"520"}, work.requestParams.journeyFilterLines);
    }
}
