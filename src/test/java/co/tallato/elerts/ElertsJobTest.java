/*
 * Walks one rider through the elerts flow on real activities under Robolectric. The config is
 * changed in memory before sign-up and sign-in. Then the first screen is launched and the tickets
 * screen is built from the intent it starts. The sheet button opens a dialog whose report,
 * view-alerts and call buttons are tried in turn, with the sheet reopened before each. Started
 * activities are read off the application's shadow, so the sign-in's queued intents are drained
 * first, and the report screen's result is handed back to the tickets screen with receiveResult.
 */
package co.tallato.elerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.authentication.TestRider;
import co.tallato.base.Screens;
import co.tallato.helpers.GsonFactory;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.config.Conf;
import co.tallato.splash.SplashScreenActivity;
import co.tallato.use_tickets.UseTicketsActivity;

import com.elerts.ecsdk.ui.ECMessageListActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Elerts: with the organization's config switching elerts on (and its button on the tickets screen),
 * a signed-in rider opens the sheet from the program's first screen and reports a problem, which the
 * report screen sends and the tickets screen confirms; "view alerts" lists the report and "call"
 * offers to dial.
 */
@RunWith(RobolectricTestRunner.class)
public class ElertsJobTest {

    /** The bundled config with the organization's elerts switches on, supplied as the app takes one. */
    private static void configWithElertsOn(Application app) throws Exception {
        // Reads conf.json from the app's assets, switches on both organization flags and stores
        // the result with CustomerMobileApp.Companion.setConf, replacing the config the app held.
        JsonObject conf = JsonParser.parseReader(new InputStreamReader(app.getAssets().open("conf.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        conf.getAsJsonObject("organization").addProperty("is_elert_sdk_enabled", true);
        conf.getAsJsonObject("organization").addProperty("is_elert_sdk_enabled_on_tickets_screen", true);
        CustomerMobileApp.Companion.setConf(GsonFactory.getGson().fromJson(conf, Conf.class));
    }

    @Test
    public void theTicketsScreenSheetReportsShowsAlertsAndCalls() throws Exception {
        Application app = TestRider.backend();
        // The config is set before sign-in and before the first screen, so every screen built
        // afterwards sees these flags.
        configWithElertsOn(app);
        TestRider.signUp("ada@example.org", "secret-pass");
        TestRider.signInThroughScreen("ada@example.org", "secret-pass");
        // Popping each queued intent makes the next getNextStartedActivity call return the one the
        // first screen starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // The sign-in's own screens.
        }

        Robolectric.buildActivity(SplashScreenActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // One second on the main looper gives the first screen's posted work time to start the
        // next screen, which the next line reads.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        UseTicketsActivity tickets =
                Robolectric.buildActivity(UseTicketsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The screen is laid out before its views are looked up and checked for visibility.
        Screens.layOut(tickets);
        View sheetButton = tickets.findViewById(R.id.elertsBottomSheet);
        assertEquals(View.VISIBLE, sheetButton.getVisibility());

        // The click shows the sheet, which is then the latest dialog.
        sheetButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.reportBtn).performClick();
        // After report is pressed, the SDK must count the client and organization as registered,
        // and a report screen must have been started for a result.
        assertTrue(TallatoSDK.SDKUtility.isClientAndOrgRegisteredForElerts());
        ShadowActivity.IntentForResult report = shadowOf(tickets).getNextStartedActivityForResult();
        assertEquals(ElertsReportActivity.class.getName(), report.intent.getComponent().getClassName());

        // The report screen is built from the very intent the tickets screen started.
        ElertsReportActivity reportScreen =
                Robolectric.buildActivity(ElertsReportActivity.class, report.intent).setup().get();
        ((EditText) reportScreen.findViewById(R.id.reportDescription)).setText("Broken door in car 3");
        // Sending finishes the screen. Its result code and intent are then passed to the tickets
        // screen, which matches them to the same request intent.
        reportScreen.findViewById(R.id.sendReportBtn).performClick();
        assertTrue(reportScreen.isFinishing());
        shadowOf(tickets).receiveResult(report.intent, shadowOf(reportScreen).getResultCode(),
                shadowOf(reportScreen).getResultIntent());
        // Running the looper lets the tickets screen show the dialog that must contain the success
        // string.
        ShadowLooper.idleMainLooper();
        assertNotNull(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                tickets.getString(R.string.elert_report_success)));

        // The sheet reference from the first click is used again, so this relies on the button
        // reopening that same dialog.
        sheetButton.performClick();
        sheet.findViewById(R.id.viewAlertsBtn).performClick();
        Intent alerts = shadowOf(app).getNextStartedActivity();
        assertEquals(ECMessageListActivity.class.getName(), alerts.getComponent().getClassName());
        View list = Robolectric.buildActivity(ECMessageListActivity.class, alerts).setup().get()
                .getWindow().getDecorView();
        // The alert list must show the description typed on the report screen, after the prefix
        // shown.
        assertNotNull(Screens.withText(list, "Tallato Transit: Broken door in car 3"));

        sheetButton.performClick();
        sheet.findViewById(R.id.callBtn).performClick();
        // Call asks for confirmation first; pressing its positive button leads to a dial intent.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Intent.ACTION_DIAL, shadowOf(app).getNextStartedActivity().getAction());
    }
}
