/*
 * Opens the more menu screen, MenuActivity, before each test and then follows one menu item per
 * test to its screen to check what that screen does. TicketingServer is started and reset first.
 * The open helper finds the item by its visible text, clicks it, reads the started intent from the
 * application's shadow and builds the named activity from it, so each test begins on its target
 * screen, laid out. Help sends a message that the server records, acknowledgements fill a library
 * list, and the rider guide shows a locale's image.
 */
package co.tallato.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.tallato.R;
import co.tallato.acknowledgements.AcknowledgementsActivity;
import co.tallato.base.Screens;
import co.tallato.nativeappsupport.NativeAppSupportActivity;
import co.tallato.static_resource.ImageRendererActivity;

import com.google.gson.JsonObject;
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.ticketing.TicketingServer;

/**
 * The more menu (MenuActivity, items from assets/more_menu_en.json) opens help, the
 * acknowledgements and the rider guide image, and each screen does its work.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreMenuJobsTest {

    /**
     * Both are set fresh before every test by openTheMoreMenu: the application whose shadow
     * records started activities, and the laid-out menu root searched for items.
     */
    private Application app;
    private View menu;

    @Before
    public void openTheMoreMenu() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TicketingServer.start(app);
        // Resetting clears what earlier tests left on the server, such as recorded support mails,
        // so the help test reads only its own.
        TicketingServer.reset();
        menu = Screens.layOut(Robolectric.buildActivity(MenuActivity.class).setup().get());
    }

    private <T extends Activity> T open(String title, Class<T> screen) {
        View item = Screens.clickableWithText(menu, title);
        // Each assertion message carries the item's title, so a missing item or an item that
        // starts nothing names itself in the failure.
        assertNotNull(title, item);
        item.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(title + " opens no screen", started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, started).setup().get();
        Screens.layOut(activity);
        return activity;
    }

    @Test
    public void helpSendsTheRidersMessageToSupport() {
        NativeAppSupportActivity help = open("Help", NativeAppSupportActivity.class);
        // Runs main-looper tasks due within the next 1100 ms before the form is read.
        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
        RecyclerView form = help.findViewById(R.id.appSupportList);
        // The form has three rows: the email field in row 0, the message field in row 1, and the
        // Send button found anywhere in the form.
        assertEquals(3, form.getAdapter().getItemCount());
        Screens.first(form.getChildAt(0), EditText.class).setText("ann@example.org");
        Screens.first(form.getChildAt(1), EditText.class).setText("My card was charged twice.");
        Screens.clickableWithText(form, "Send").performClick();

        // TicketingServer records each support mail it gets, so the first recorded one must hold
        // the typed email and message.
        assertTrue(Screens.runUntil(() -> !TicketingServer.supportMails().isEmpty()));
        List<JsonObject> mails = TicketingServer.supportMails();
        assertEquals("ann@example.org", mails.get(0).get("email_address").getAsString());
        assertEquals("My card was charged twice.", mails.get(0).get("message").getAsString());
        // On success the form is hidden and the confirmation appears with the app_support_sent
        // text. Each step is polled, since it follows the server's reply.
        assertTrue(Screens.runUntil(() -> form.getVisibility() == View.GONE));
        TextView confirmation = help.findViewById(R.id.appSupportSuccess);
        assertTrue(Screens.runUntil(() -> confirmation.getVisibility() == View.VISIBLE));
        assertEquals(help.getString(R.string.app_support_sent), confirmation.getText().toString());
    }

    @Test
    public void acknowledgmentsListTheLibraries() {
        AcknowledgementsActivity screen = open("Acknowledgments", AcknowledgementsActivity.class);
        Fragment fragment = screen.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The acknowledgements screen hosts the library list fragment from AboutLibraries.
        assertTrue(fragment instanceof LibsSupportFragment);
        // The fragment fills its list after opening, so the screen is laid out again on each poll
        // until the adapter has an item.
        assertTrue(Screens.runUntil(() -> {
            Screens.layOut(screen);
            RecyclerView list = Screens.first(fragment.requireView(), RecyclerView.class);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        }));
    }

    @Test
    public void theRiderGuideShowsItsImageForTheLocale() {
        ImageRendererActivity guide = open("Rider Guide", ImageRendererActivity.class);
        ImageView image = guide.findViewById(R.id.photoView);
        // getCreatedFromResId gives the resource the drawable was made from, so the guide image
        // for the default test locale is checked without comparing pixels.
        assertEquals(R.drawable.rider_guide_enus, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
