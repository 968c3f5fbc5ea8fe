/*
 * Drives the kids onboarding page by page and checks what it leaves behind: the onboarding flag,
 * the toolbar, the two places in RalneVikStore and the emergency contact in its repository.
 * KidsDialJobTest and KidsTripJobTest share the static helpers: deviceAt sets a location,
 * openStack opens a drawer entry and noSavedPlaces empties the store. type, next, titlesShow and
 * pickPlace each act on the screen, then lay out and poll with Screens.runUntil until the screen
 * shows the result, asserting if it does not.
 */
package app.kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import app.config.HomeSettings;
import app.connection.TripSearchJobTest;
import app.dial.screen.DialRequestFragment;
import app.emergency.location.GetHelpJobTest;
import app.emergencycontact2.EmergencyContactRepository;
import app.home.HomeScreenEditorJobTest;
import app.kids.onboarding.ContactPage;
import app.kids.onboarding.OnboardingScreen;
import app.kids.onboarding.RalneVikOnboardingPage;
import app.ui.screens.LocationSearchFragment;
import app.util2.CopyableList;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;
import de.talnolor.app.TalnolorApplication;
import de.talnolor.app.menu.MainNavigationHandler;
import de.talnolor.data.ralnevik.RalneVikItem;
import de.talnolor.data.ralnevik.RalneVikStore;
import de.talnolor.emergencycontact.storage.room.EmergencyContact;
import de.talnolor.main.TalnolorApp;
import de.talnolor.ui.view.ErasableEditText;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * The kids mode from the planner's drawer entry "kids": its onboarding runs while it has not run
 * yet (location allowed, an emergency contact, an avatar, home and a favourite place) and then
 * gives way to the dial; the contact that it asked for is stored. On a phone's screen, where the
 * places' pages show their titles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class KidsOnboardingJobTest {

    @After
    public void closeDatabase() {
        // Closes the database after each test the way GetHelpJobTest does; this test writes a
        // contact through EmergencyContactRepository.
        new GetHelpJobTest().closeDatabase();
    }

    @Test
    public void theOnboardingStoresTheContactAndPlacesThenShowsTheDial() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        deviceAt(32.7198, -117.1586);
        TalnolorApplication.initBaseContextDependents(app);
        // Removing the flag makes the kids entry open the onboarding; the end of the test checks
        // that it is set back to "1".
        HomeSettings.getInstance().preferences.remove("calroTroOnboarding");
        TalnolorApp main = openStack("kids");
        // Clears places left by earlier tests, so that index 0 later holds the home picked here.
        noSavedPlaces();
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof OnboardingScreen);
        OnboardingScreen onboarding = (OnboardingScreen) main.currentScreen;
        // The toolbar stays hidden during the onboarding and is shown again once the dial takes
        // over.
        assertEquals(View.GONE, main.findViewById(R.id.toolbar).getVisibility());

        // Pager indices are zero-based: page 1 is the contact page, 3 is home and 4 is the
        // favourite place; the test only passes through pages 2 and 5.
        next(main, onboarding, 1);
        View contact = ((ContactPage) onboarding.pages.get(1)).view;
        type(main, contact, R.id.emergency_contact_input_name, "Grandma");
        type(main, contact, R.id.emergency_contact_input_phonenumber, "+15550100");
        // next waits for the button to be enabled, so the name and number are typed before it.
        next(main, onboarding, 2);
        next(main, onboarding, 3);
        titlesShow(main, onboarding, 3, "My home", "Where do you live?");
        pickPlace(main, onboarding, 3, "city", "City Hall");
        next(main, onboarding, 4);
        titlesShow(main, onboarding, 4, "Add a place you often go to.");
        type(main, ((RalneVikOnboardingPage) onboarding.pages.get(4)).rootView, R.id.input_ralnevik_name, "School");
        pickPlace(main, onboarding, 4, "univ", "University");
        next(main, onboarding, 5);
        // The close button on the last page ends the onboarding and opens the dial.
        TripSearchJobTest.tap(onboarding.closeButton);
        Screens.layOut(main);

        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof DialRequestFragment);
        assertEquals("1", HomeSettings.getInstance().preferences.getString("calroTroOnboarding"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.toolbar).getVisibility());
        // The home picked on page 3 is item 0, and the favourite is found by the name typed on
        // page 4.
        assertEquals("City Hall", RalneVikStore.getInstance().getItem(0).getLocation().getName());
        assertEquals("University", RalneVikStore.getInstance().getItem("School").getLocation().getName());
        AtomicReference<CopyableList<EmergencyContact>> stored = new AtomicReference<>();
        // The observer keeps the latest list. The write may land after the first emission, so the
        // check polls for a non-empty list instead of reading once.
        EmergencyContactRepository.getInstance(app).getContacts().observeForever(stored::set);
        assertTrue("contact not stored", TripSearchJobTest.waitFor(() -> stored.get() != null && !stored.get().items.isEmpty()));
        assertEquals("Grandma", stored.get().items.get(0).getName());
        assertEquals("+15550100", stored.get().items.get(0).getPhoneNumber());
    }

    /** The planner's drawer entry of the stack: the planner opened from the ticketing menu, then the entry. */
    public static TalnolorApp openStack(String tag) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HaconActivity planner = TripSearchJobTest.openPlanner();
        // The navigation starts the TalnolorApp activity through an intent. Robolectric does not
        // launch it, so it is built and set up from the intent that nextPlannerStart returns.
        new MainNavigationHandler(planner).performNavigation(planner, tag);
        TalnolorApp main = Robolectric.buildActivity(TalnolorApp.class, HomeScreenEditorJobTest.nextPlannerStart(app)).setup().get();
        Screens.layOut(main);
        return main;
    }

    /** The rider has saved no places yet. */
    public static void noSavedPlaces() {
        RalneVikStore places = RalneVikStore.getInstance();
        for (RalneVikItem item : places.getAll()) {
            places.deleteItem(item.getName());
        }
    }

    /** The device allows its location, which is at the point. */
    public static void deviceAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted and both providers are enabled, so a request on
        // either provider is allowed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager device = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        device.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        device.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setAccuracy(10);
        // The fix is stamped with the current time, so each call sends a fix newer than the last.
        here.setTime(System.currentTimeMillis());
        device.simulateLocation(here);
    }

    /** Types into the field (an ErasableEditText) of the page. */
    public static void type(TalnolorApp main, View page, int field, String text) {
        ErasableEditText input = page.findViewById(field);
        // Fails with the field's resource id if the page does not show the field; the text goes
        // into the wrapped editText, and a layout pass lets the page react.
        assertTrue("field " + field + " not shown", input.isShown());
        input.editText.setText(text);
        Screens.layOut(main);
    }

    /** Next, once the page allows it, and the page that it turns to. */
    static void next(TalnolorApp main, OnboardingScreen onboarding, int page) {
        // Two waits: the button must be both enabled and shown before the tap, then the pager must
        // reach the given index; each failure message names the page the pager is on.
        assertTrue("next is off on page " + onboarding.pager.getCurrentItem(), Screens.runUntil(() -> {
            Screens.layOut(main);
            return onboarding.nextButton.isEnabled() && onboarding.nextButton.isShown();
        }));
        TripSearchJobTest.tap(onboarding.nextButton);
        assertTrue("not on page " + page + " but " + onboarding.pager.getCurrentItem(), Screens.runUntil(() -> {
            Screens.layOut(main);
            return onboarding.pager.getCurrentItem() == page;
        }));
    }

    /** The page's titles show within the phone's window. */
    static void titlesShow(TalnolorApp main, OnboardingScreen onboarding, int page, String... titles) {
        View shown = ((RalneVikOnboardingPage) onboarding.pages.get(page)).rootView;
        // 1080 by 1920 pixels is the configured w360dp-h640dp at xxhdpi's factor of 3, the window
        // this test class runs in.
        Canvas frame = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        for (String title : titles) {
            // the pager's slide to the page goes on as frames are drawn
            assertTrue(title + " not shown", Screens.runUntil(() -> {
                Screens.layOut(main, 1920);
                main.getWindow().getDecorView().draw(frame);
                // After each drawn frame, the title must be found under the page's root and pass
                // Screens.inWindow.
                return Screens.inWindow(Screens.withText(shown, title));
            }));
        }
    }

    /** The page's place: its location button, the location search, the stop picked. */
    static void pickPlace(TalnolorApp main, OnboardingScreen onboarding, int page, String typed, String stop) {
        View place = ((RalneVikOnboardingPage) onboarding.pages.get(page)).rootView;
        // The location button makes LocationSearchFragment the current screen in place of the
        // onboarding.
        TripSearchJobTest.tap(place.findViewById(R.id.button_ralnevik_location));
        Screens.layOut(main);
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof LocationSearchFragment);
        LocationSearchFragment search = (LocationSearchFragment) main.currentScreen;
        // The typed prefix, such as "city", must lead the search to offer a clickable row with the
        // stop's text before that row is tapped.
        search.inputField.setText(typed);
        assertTrue(stop + " not offered", Screens.runUntil(() -> {
            Screens.layOut(main);
            return Screens.clickableWithText(search.requireView(), stop) != null;
        }));
        TripSearchJobTest.tap(Screens.clickableWithText(search.requireView(), stop));
        // Picking returns to the same onboarding screen, and the page then shows the stop's name.
        assertTrue(String.valueOf(main.currentScreen), Screens.runUntil(() -> {
            Screens.layOut(main);
            return main.currentScreen == onboarding && Screens.withText(((RalneVikOnboardingPage) onboarding.pages.get(page)).rootView, stop) != null;
        }));
    }
}
