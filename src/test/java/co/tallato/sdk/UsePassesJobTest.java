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

/**
 * The SDK's passes screen (UsePassesActivity with V3Screen), as a caller of the SDK starts it: with
 * the signed-in rider's passes, which the SDK fetched from the ticketing stand-in, it asks before it
 * activates them, activates them on the stand-in and shows them; a tap on the code's thumbnail
 * shows the pass's code. Started with no pass, it ends at once with its result 104.
 */
@RunWith(RobolectricTestRunner.class)
public class UsePassesJobTest {

    @Test
    public void theRidersPassesAreActivatedAndShownWithTheirCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String product = UseTicketsJobTest.riderWithAPass();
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
        assertTrue("no pass fetched", TestRider.waitFor(() -> !fetched.isEmpty()));

        // no pass: the screen ends at once with 104
        ActivityController<UsePassesActivity> none = Robolectric.buildActivity(UsePassesActivity.class, passes(app, new ArrayList<>())).setup();
        assertTrue(none.get().isFinishing());
        assertEquals(104, shadowOf(none.get()).getResultCode());

        UsePassesActivity screen = Robolectric.buildActivity(UsePassesActivity.class, passes(app, new ArrayList<>(fetched))).setup().get();
        // a usable pass with no expiration yet: the screen asks before it activates it
        assertTrue(TestRider.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("Activate this pass now?")));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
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
