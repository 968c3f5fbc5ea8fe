package app.ui.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import app.connection.TripSearchJobTest;
import app.connection.view.ViaOptionsFragment;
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

/**
 * The line filter from the trip planner's options (toolbar action "Options"): the line filter
 * button opens the filter screen; the lines typed there, excluded, come back to the options as
 * the button's summary.
 */
@RunWith(RobolectricTestRunner.class)
public class LineFilterJobTest {

    @Test
    public void theLineFilterTypedComesBackToTheOptions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HaconActivity planner = TripSearchJobTest.openPlanner();
        new MainNavigationHandler(planner).performNavigation(planner, "connection");
        TalnolorApp main = Robolectric.buildActivity(TalnolorApp.class, HomeScreenEditorJobTest.nextPlannerStart(app)).setup().get();
        Screens.layOut(main);

        HomeScreenEditorJobTest.select(main, app.getString(R.string.haf_options));
        View shown = Screens.layOut(main);
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof ViaOptionsFragment);
        ViaOptionsFragment options = (ViaOptionsFragment) main.currentScreen;
        ComplexButton lineFilter = Screens.first(shown, ComplexButton.class);
        lineFilter.performClick();
        View filterView = Screens.layOut(main);
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof LineFilterScreen);
        filterView.findViewById(R.id.line_filter_exclude).performClick();
        ((LineFilterScreen) main.currentScreen).filterInput.setText("510,530");

        main.onBackPressed();
        shown = Screens.layOut(main);
        assertSame(options, main.currentScreen);
        lineFilter = Screens.first(shown, ComplexButton.class);
        assertEquals("Except lines Line filter 510,530", lineFilter.summaryView.getText().toString());
    }
}
