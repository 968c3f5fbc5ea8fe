/*
 * Checks the kids dial. openDial skips the onboarding through its stored flag, opens the kids
 * entry and stores two places. The test then finds each place's view, the centre view's title and
 * the Location tags that the views carry. place keeps laying out until find sees a view whose item
 * has the name, and KidsTripJobTest reuses both openDial and place.
 */
package app.kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.config.HomeSettings;
import app.dial.screen.DialRequestFragment;

import co.tallato.base.Screens;

import de.talnolor.android.R;
import de.talnolor.app.TalnolorApplication;
import de.talnolor.data.Location;
import de.talnolor.data.ralnevik.RalneVikItem;
import de.talnolor.data.ralnevik.RalneVikStore;
import de.talnolor.main.TalnolorApp;
import de.talnolor.ui.view.DialCenterView;
import de.talnolor.ui.view.DialRalneVikItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The kids mode's dial, from the drawer entry "kids" once its onboarding has run: the rider's saved
 * places around the current position.
 */
@RunWith(RobolectricTestRunner.class)
public class KidsDialJobTest {

    /**
     * The dial from the drawer, once the onboarding has run: the rider is at City Hall and has
     * saved home (Park Avenue) and school (University).
     */
    static TalnolorApp openDial() throws Exception {
        TalnolorApplication.initBaseContextDependents(RuntimeEnvironment.getApplication());
        // The value "1" is what the onboarding stores when it finishes, so with it set the kids
        // entry opens DialRequestFragment rather than OnboardingScreen.
        HomeSettings.getInstance().preferences.putString("calroTroOnboarding", "1");
        KidsOnboardingJobTest.deviceAt(32.7198, -117.1586);
        TalnolorApp main = KidsOnboardingJobTest.openStack("kids");
        // Places are cleared after the screen opens and before the two are stored, so items left
        // by earlier tests do not show; place() later retries layout until the stored places
        // appear.
        KidsOnboardingJobTest.noSavedPlaces();
        RalneVikStore places = RalneVikStore.getInstance();
        places.storeItem(new RalneVikItem("Home", "home", new Location("Park Avenue", 8000006, -117146000, 32731400), 0));
        places.storeItem(new RalneVikItem("School", "school", new Location("University", 8000005, -117071700, 32775900), 1));
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof DialRequestFragment);
        return main;
    }

    @Test
    public void theDialShowsTheSavedPlacesAroundTheCurrentPosition() throws Exception {
        TalnolorApp main = openDial();
        DialRequestFragment dial = (DialRequestFragment) main.currentScreen;

        assertNotNull("places not shown", place(main, dial, "School"));
        assertNotNull("places not shown", place(main, dial, "Home"));
        DialCenterView centre = Screens.first(dial.requireView(), DialCenterView.class);
        assertEquals(main.getString(R.string.haf_kids_dial_current_psition), String.valueOf(centre.titleView.getText()));
        // The centre's drag-and-drop tag holds the current position, while a place's tag holds its
        // saved location, here University for School.
        assertEquals(Location.TYP_CURRENT_POS, ((Location) centre.getTag(R.id.tag_drag_and_drop)).getType());
        assertEquals("University", ((Location) place(main, dial, "School").getTag(R.id.tag_drag_and_drop)).getName());
    }

    /** The dial's place with the name, once the dial shows it. */
    static DialRalneVikItemView place(TalnolorApp main, DialRequestFragment dial, String name) {
        // runUntil's result is dropped: if the place never shows, the final find returns null and
        // the caller's assertion reports it.
        Screens.runUntil(() -> {
            Screens.layOut(main);
            return find(dial, name) != null;
        });
        return find(dial, name);
    }

    static DialRalneVikItemView find(DialRequestFragment dial, String name) {
        for (DialRalneVikItemView view : Screens.all(dial.requireView(), DialRalneVikItemView.class)) {
            // Views not yet bound to an item are skipped; the first view whose name matches
            // exactly is returned, and null means none matched.
            if (view.item != null && name.equals(view.item.getName())) {
                return view;
            }
        }
        return null;
    }
}
