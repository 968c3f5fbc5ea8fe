package co.tallato.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.tallato.authentication.TestRider;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.use_tickets.UseTicketsJobTest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.ticketing.TicketingServer;

/**
 * The SDK's passes screen (UsePassesActivity with V3Screen), as a caller of the SDK starts it: with
 * the signed-in rider's passes, which the SDK fetched from the ticketing stand-in, it asks before it
 * activates them, activates them on the stand-in and shows them; a tap on the code's thumbnail
 * shows the pass's code. Started with no pass, it ends at once with its result 104. With a Day
 * pass and a Monthly pass it asks with the sooner end that their expiration rules give from now
 * (No ends with 105), and Yes shows both.
 */
@RunWith(RobolectricTestRunner.class)
public class UsePassesJobTest {

    @Test
    public void theRidersPassesAreActivatedAndShownWithTheirCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String product = UseTicketsJobTest.riderWithAPass();
        List<Pass> fetched = fetched(app, 1);

        // no pass: the screen ends at once with 104
        ActivityController<UsePassesActivity> none = Robolectric.buildActivity(UsePassesActivity.class, passes(app, new ArrayList<>())).setup();
        assertTrue(none.get().isFinishing());
        assertEquals(104, shadowOf(none.get()).getResultCode());

        UsePassesActivity screen = Robolectric.buildActivity(UsePassesActivity.class, passes(app, new ArrayList<>(fetched))).setup().get();
        // a usable pass with no expiration yet: the screen asks before it activates it
        AlertDialog ask = asked("Activate this pass now?");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("no pass shown", TestRider.waitFor(() -> label(screen, "layout_pass_labels") instanceof LinearLayout
                && ((LinearLayout) label(screen, "layout_pass_labels")).getChildCount() > 0));
        TestRider.layOut(screen);
        LinearLayout labels = (LinearLayout) label(screen, "layout_pass_labels");
        assertEquals("1 " + product.toUpperCase(Locale.US), ((TextView) labels.getChildAt(0)).getText().toString());
        assertTrue(screen.isFinishing() ? "ended with " + shadowOf(screen).getResultCode() : "running", !screen.isFinishing());

        // the code's thumbnail shows the pass's code
        View thumbnail = label(screen, "imageview_v3_qr_thumbnail");
        assertEquals(View.VISIBLE, thumbnail.getVisibility());
        thumbnail.performClick();
        assertEquals(View.VISIBLE, label(screen, "v3_qr_layout").getVisibility());
        ImageView code = (ImageView) label(screen, "imageview_qr_holder");
        assertNotNull("no code drawn", code.getDrawable());
        assertTrue(((BitmapDrawable) code.getDrawable()).getBitmap().getWidth() > 0);

        screen.onBackPressed();
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void aDayPassAndAMonthlyPassAreAskedForUntilTheirEndAndShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> products = UseTicketsJobTest.riderWithPasses(1, 2);
        // The Monthly pass needs the rider's photo, which the SDK's caller hands it.
        TallatoSDK.SDKUtility.setUserPhoto(new UserPhoto("photo-1", "iVBORw0KGgo=", null, "PENDING", null, null));
        List<Pass> fetched = fetched(app, 2);
        String question = "Activate these passes now? They are valid until ";

        // No: the screen ends with 105 and activates nothing
        UsePassesActivity declined = Robolectric.buildActivity(UsePassesActivity.class, passes(app, new ArrayList<>(fetched))).setup().get();
        asked(question).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(TestRider.waitFor(declined::isFinishing));
        assertEquals(105, shadowOf(declined).getResultCode());

        long before = System.currentTimeMillis() / 1000 * 1000;
        UsePassesActivity screen = Robolectric.buildActivity(UsePassesActivity.class, passes(app, new ArrayList<>(fetched))).setup().get();
        AlertDialog ask = asked(question);
        long after = System.currentTimeMillis();
        // the sooner end, that the Day pass's rule gives from now, as a use then sets it
        String message = String.valueOf(shadowOf(ask).getMessage());
        long end = new SimpleDateFormat("LLL d, yyyy 'at' h:mm:ssa").parse(message.substring(question.length())).getTime();
        long minutes = TicketingServer.products().get(1).get("duration_minutes").getAsLong();
        assertTrue(message, end >= before + minutes * 60_000 && end <= after + minutes * 60_000);

        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("no pass shown", TestRider.waitFor(() -> label(screen, "layout_pass_labels") instanceof LinearLayout
                && ((LinearLayout) label(screen, "layout_pass_labels")).getChildCount() > 0));
        // one line per product, counted, Monthly above Day
        LinearLayout labels = (LinearLayout) label(screen, "layout_pass_labels");
        assertEquals(2, labels.getChildCount());
        assertEquals("1 " + products.get(1).toUpperCase(Locale.US), ((TextView) labels.getChildAt(0)).getText().toString());
        assertEquals("1 " + products.get(0).toUpperCase(Locale.US), ((TextView) labels.getChildAt(1)).getText().toString());
    }

    /** The rider's passes as the SDK fetches them from the stand-in. */
    private static List<Pass> fetched(Application app, int count) {
        List<Pass> fetched = new ArrayList<>();
        new BMNetwork(app, RestClientImpl.getRestClient(true)).getPasses(app, new GetPasses.GetPassesCallback() {
            @Override
            public void onCloudPasses(Passes passes) {
                fetched.addAll(passes.getPasses());
            }

            @Override
            public void onLocalPasses(ArrayList<Pass> passes) {
            }

            @Override
            public void onError(BMErrors errors) {
            }
        });
        assertTrue("no pass fetched", TestRider.waitFor(() -> fetched.size() == count));
        return fetched;
    }

    /** The screen's question, once it shows and begins with these words. */
    private static AlertDialog asked(String words) {
        assertTrue(TestRider.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith(words)));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The screen's start as a caller of the SDK makes it: the passes and the texts it shows. */
    private static Intent passes(Application app, ArrayList<Pass> passes) {
        return new Intent(app, UsePassesActivity.class)
                .putParcelableArrayListExtra("passes", passes)
                .putExtra("showBottomText", true)
                .putExtra("loadingMessage", "Activating your pass");
    }

    /** The view of the screen's layout (v3_screen) with the id of that name. */
    private static View label(UsePassesActivity screen, String id) {
        return screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName()));
    }
}
