package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.home.screen.HomeScreenFragment;

import de.talnolor.android.R;
import de.talnolor.app.TalnolorApplication;
import de.talnolor.app.menu.MainNavigationHandler;
import de.talnolor.home.view.HomeModuleConnectionRequestView;
import de.talnolor.main.TalnolorApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The planner drawer's "home" entry (haf_nav_stacknames) opens the home screen, which builds one
 * module view per configured home module (HOME_MODULES).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenJobTest {

    @Test
    public void theDrawersHomeEntryShowsTheConfiguredModules() {
        Application app = RuntimeEnvironment.getApplication();
        TalnolorApplication.initBaseContextDependents(app);

        Activity drawerHost = Robolectric.buildActivity(Activity.class).setup().get();
        new MainNavigationHandler(drawerHost).performNavigation(drawerHost, "home");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the entry opens no screen", started);
        assertEquals(TalnolorApp.class.getName(), started.getComponent().getClassName());

        TalnolorApp main = Robolectric.buildActivity(TalnolorApp.class, started).setup().get();
        assertEquals("home", main.getCurrentStack());
        Fragment screen = main.getSupportFragmentManager().findFragmentById(R.id.haf_main_content);
        assertTrue(String.valueOf(screen), screen instanceof HomeScreenFragment);
        HomeScreenFragment home = (HomeScreenFragment) screen;
        // the shipped modules: shortcuts, favourite connections, the trip search, planned connections
        assertEquals(4, home.moduleAdapter.modules.size());
        assertTrue(home.moduleAdapter.modules.get(2) instanceof HomeModuleConnectionRequestView);
        assertNotNull(home.rootView.findViewById(R.id.home_list));
    }
}
