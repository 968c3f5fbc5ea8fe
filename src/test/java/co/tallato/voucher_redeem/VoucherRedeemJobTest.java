/*
 * Robolectric tests of the two ways to redeem a voucher. Both tests register code AB12CD34 for the
 * first product on TicketingServer before sign-in, and both finish by asking GET /passes for
 * exactly one pass. The first test opens Redeem Voucher from settings, waits for the eight code
 * boxes, types one character per box with a looper idle after each, and waits for successLayout.
 * The second test uses the Voucher Code form in AuthenticationActivity. It submits an unknown code
 * and expects a refusal dialog, then submits the known code and expects the success text followed
 * by a start of UseTicketsActivity.
 */
package co.tallato.voucher_redeem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import co.tallato.R;
import co.tallato.authentication.AuthenticationActivity;
import co.tallato.authentication.TestRider;
import co.tallato.base.Screens;
import co.tallato.use_tickets.UseTicketsActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.ticketing.TicketingServer;

/**
 * Voucher redeem, opened from the settings: the rider types a voucher code into the code boxes, one character a box; the
 * filled code is sent to the ticketing stand-in, which issues the voucher's pass to the rider; or
 * types it into the form of the settings' Voucher Code.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherRedeemJobTest {

    @Test
    public void aTypedVoucherCodeIssuesItsPass() throws Exception {
        TestRider.backend();
        String token = TestRider.signUp("ada@example.org", "secret-pass");
        TicketingServer.addVoucher("AB12CD34", TicketingServer.products().get(0).get("uuid").getAsString());
        TestRider.signInThroughScreen("ada@example.org", "secret-pass");

        Intent next = TestRider.openFromSettings("Redeem Voucher");
        assertEquals(VoucherRedeemActivity.class.getName(), next.getComponent().getClassName());
        VoucherRedeemActivity activity = Robolectric.buildActivity(VoucherRedeemActivity.class, next).setup().get();
        // Layout is rerun inside the wait because the boxes may only exist after later layout
        // passes. Eight children match the eight characters of the code.
        assertTrue(TestRider.waitFor(() -> {
            TestRider.layOut(activity);
            ViewGroup code = activity.findViewById(R.id.voucherCode);
            return code != null && code.getChildCount() == 8;
        }));
        ViewGroup boxes = activity.findViewById(R.id.voucherCode);
        // substring(i, i + 1) hands each box one character, so box 0 gets A and box 7 gets 4. The
        // looper is idled after each box so work posted by that text change runs before the next
        // character is typed.
        for (int i = 0; i < 8; i++) {
            ((EditText) boxes.getChildAt(i)).setText("AB12CD34".substring(i, i + 1));
            ShadowLooper.idleMainLooper();
        }

        assertTrue(TestRider.waitFor(() ->
                activity.findViewById(R.id.successLayout).getVisibility() == View.VISIBLE));
        // Exactly one pass shows the code was redeemed once.
        assertEquals(1, TestRider.call("GET", "/passes", token, null).getAsJsonArray("passes").size());
    }

    /**
     * Settings -> Voucher Code: a code that the stand-in does not know is refused in its words, one
     * that it knows issues its pass.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theVoucherCodeFormRefusesAnUnknownCodeAndRedeemsAKnownOne() throws Exception {
        TestRider.backend();
        String token = TestRider.signUp("ada@example.org", "secret-pass");
        TicketingServer.addVoucher("AB12CD34", TicketingServer.products().get(0).get("uuid").getAsString());
        TestRider.signInThroughScreen("ada@example.org", "secret-pass");

        Intent next = TestRider.tapInSettings("Voucher Code");
        AuthenticationActivity screen = Robolectric.buildActivity(AuthenticationActivity.class, next).setup().get();
        Screens.layOut(screen, 1920);
        assertEquals("Voucher code", String.valueOf(screen.getSupportActionBar().getTitle()));
        // The first EditText inside the form's list is taken as the code field.
        EditText code = Screens.first(screen.findViewById(R.id.voucher_code_list), EditText.class);
        code.setText("ZZ99ZZ99");
        Screens.layOut(screen, 1920);
        Screens.touch(screen, screen.findViewById(R.id.formlyButton));
        // The refusal must come as a MaterialDialog whose content is the server's wording.
        assertTrue(TestRider.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "This voucher code is not valid".contentEquals(
                        ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText())));
        ShadowDialog.getLatestDialog().dismiss();

        code.setText("AB12CD34");
        // Earlier started intents are cleared so the final check sees only what is started after
        // the successful redeem.
        shadowOf(screen).clearNextStartedActivities();
        Screens.layOut(screen, 1920);
        Screens.touch(screen, screen.findViewById(R.id.formlyButton));
        // The success screen says so in words, then goes on to Use Tickets.
        assertTrue(TestRider.waitFor(() -> Screens.inWindow(Screens.layOut(screen, 1920).findViewById(R.id.voucher_code_success))));
        assertEquals("Your voucher code has been redeemed.",
                ((TextView) screen.findViewById(R.id.voucher_code_success)).getText().toString());
        assertEquals(1, TestRider.call("GET", "/passes", token, null).getAsJsonArray("passes").size());
        // Use Tickets starts after the success text appears, so the test waits for a started
        // intent before taking it.
        assertTrue(TestRider.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        assertEquals(UseTicketsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
