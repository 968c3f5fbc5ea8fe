/*
 * Each test creates a rider and cards through the ticketing server's API, signs in through the
 * screen, and gets from ManageCardsJobTest.cardAction the intent that a card action starts. It
 * checks the intent's target, builds that screen with Robolectric and drives it. It then checks
 * the outcome on the screen or on the server through balanceOf or virtualCardSeenBy. Both helpers
 * wrap checked exceptions in AssertionError, so they can sit inside the lambdas given to
 * TestRider.waitFor.
 */
package co.tallato.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.tallato.R;
import co.tallato.authentication.TestRider;
import co.tallato.autoload.AutoloadActivity;
import co.tallato.base.Screens;
import co.tallato.init_fare_capping.InitFareCappingActivity;
import co.tallato.manage.upass.UPassValidationActivity;
import co.tallato.transfer_balance.TransferBalanceActivity;
import co.tallato.transfer_virtual_card.TransferVirtualCardActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The actions of a card that open a screen of their own: moving balance to the rider's other
 * card, the card's fare caps, the U-Pass of the rider's school, moving a virtual card made on
 * another phone to this one, and the card's autoload.
 */
@RunWith(RobolectricTestRunner.class)
public class CardActionJobsTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void balanceIsMovedToTheRidersOtherCard() throws Exception {
        TestRider.backend();
        String token = TestRider.signUp("fa@example.org", "secret-pass");
        // The stand-in credits a linked card with its digits' sum in hundreds: 3600 and 1200.
        for (String number : new String[]{"87654321", "11112222"}) {
            // 8+7+6+5+4+3+2+1 = 36 and 1+1+1+1+2+2+2+2 = 12, so the two cards start with 4800
            // between them.
            TestRider.call("POST", "/faremedia/add_faremedia_card", token,
                    "{\"card_number\":\"" + number + "\",\"security_code\":\"321\"}");
        }
        TestRider.signInThroughScreen("fa@example.org", "secret-pass");

        Intent next = ManageCardsJobTest.cardAction("Transfer balance");
        assertEquals(TransferBalanceActivity.class.getName(), next.getComponent().getClassName());
        TransferBalanceActivity screen = Robolectric.buildActivity(TransferBalanceActivity.class, next).setup().get();
        // Each try clicks the destination field again until a popup shows, so a click made before
        // the cards load does not fail the test.
        assertTrue(TestRider.waitFor(() -> {
            screen.findViewById(R.id.toCardTextView).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        }));
        // The popup content is measured 1000 pixels wide and at most 2000 high, then laid out, so
        // the card list has child views; the first child is the first listed card.
        View cards = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        cards.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        cards.layout(0, 0, 1000, cards.getMeasuredHeight());
        ((RecyclerView) cards.findViewById(R.id.virtualCardSelectorView)).getChildAt(0).performClick();
        EditText value = screen.findViewById(R.id.valueToTransferEditText);
        // The test waits for the amount field to become enabled after the card choice, and only
        // then types into it.
        assertTrue(TestRider.waitFor(value::isEnabled));
        // On a phone's screen the amount's field stands under its label and above the Transfer
        // button, which a finger taps once the amount is typed.
        Screens.layOut(screen, 1920);
        // The card has a balance, so the form tells of none missing.
        assertFalse(screen.findViewById(R.id.cardBalanceErrorMsg).isShown());
        TextView label = screen.findViewById(R.id.valueToTransferLabel);
        View transfer = screen.findViewById(R.id.transferBalance);
        assertEquals("Amount to transfer", label.getText().toString());
        assertTrue(Screens.inWindow(label) && Screens.inWindow(value) && Screens.inWindow(transfer));
        // The edge comparisons put the label above the field and the field above the button, with
        // no overlap.
        assertTrue(label.getBottom() <= value.getTop() && value.getBottom() <= transfer.getTop());
        Screens.touch(screen, value);
        value.setText("500");
        Screens.touch(screen, transfer);

        // $5.00 moves between the two cards, whichever of them the manage screen showed first.
        assertTrue(TestRider.waitFor(() -> balanceOf(token, "11112222") != 1200));
        // Card 11112222 moved exactly 500 away from 1200 in either direction, and the sum staying
        // 4800 shows that the other card moved by the same amount the opposite way.
        assertEquals(500, Math.abs(balanceOf(token, "11112222") - 1200));
        assertEquals(4800, balanceOf(token, "11112222") + balanceOf(token, "87654321"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aCardWithoutBalanceSaysItHasNoneToTransfer() throws Exception {
        TestRider.backend();
        String token = TestRider.signUp("fz@example.org", "secret-pass");
        // The digits of 00000000 sum to zero, so this card starts with no balance.
        TestRider.call("POST", "/faremedia/add_faremedia_card", token,
                "{\"card_number\":\"00000000\",\"security_code\":\"321\"}");
        TestRider.signInThroughScreen("fz@example.org", "secret-pass");

        Intent next = ManageCardsJobTest.cardAction("Transfer balance");
        TransferBalanceActivity screen = Robolectric.buildActivity(TransferBalanceActivity.class, next).setup().get();
        TextView message = screen.findViewById(R.id.cardBalanceErrorMsg);
        // The != null test only lets layOut run inside the condition, so each try lays the screen
        // out before asking whether the message is in the window.
        assertTrue(TestRider.waitFor(() -> Screens.layOut(screen, 1920) != null && Screens.inWindow(message)));
        assertEquals("This card has no balance to transfer.", message.getText().toString());
    }

    @Test
    public void theCardsFareCapsAreListed() throws Exception {
        ManageCardsJobTest.riderWithACard("ga@example.org");

        Intent next = ManageCardsJobTest.cardAction("Fare capping");
        assertEquals(InitFareCappingActivity.class.getName(), next.getComponent().getClassName());
        InitFareCappingActivity screen = Robolectric.buildActivity(InitFareCappingActivity.class, next).setup().get();

        // Each try lays the screen out again; a missing list or a row count other than two keeps
        // the test waiting.
        assertTrue(TestRider.waitFor(() -> {
            TestRider.layOut(screen);
            RecyclerView caps = screen.findViewById(R.id.recyclerViewFareCapping);
            return caps != null && caps.getChildCount() == 2;
        }));
    }

    @Test
    public void aStudentsCardTakesTheUPassOfTheirSchool() throws Exception {
        String token = ManageCardsJobTest.riderWithACard("ann@state.edu");

        Intent next = ManageCardsJobTest.cardAction("U-Pass validation");
        assertEquals(UPassValidationActivity.class.getName(), next.getComponent().getClassName());
        UPassValidationActivity screen = Robolectric.buildActivity(UPassValidationActivity.class, next).setup().get();
        // The rider's address belongs to one institution, so the screen validates with it at once.
        assertTrue(TestRider.waitFor(() -> {
            // The button is looked up on each try and must be visible with the autoload_done text
            // before it is clicked.
            TextView done = screen.findViewById(R.id.button_loading);
            return done != null && done.getVisibility() == View.VISIBLE
                    && screen.getString(R.string.autoload_done).contentEquals(done.getText());
        }));
        screen.findViewById(R.id.button_loading).performClick();

        // The screen must finish with RESULT_OK, and the server must now tie the first fare medium
        // to institution inst-1.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("inst-1", TestRider.call("GET", "/faremedia", token, null).getAsJsonArray("fare_mediums")
                .get(0).getAsJsonObject().get("institution_account_id").getAsString());
    }

    @Test
    public void aVirtualCardMovesToThisPhone() throws Exception {
        TestRider.backend();
        // The card is made on another phone of the rider's, so on this one it is not active.
        String otherPhone = TestRider.signUp("vi@example.org", "secret-pass");
        // The card is made under the token of the separate sign-up, which plays the other phone's
        // session; the screen later signs in to the same account.
        TestRider.call("POST", "/faremedia/category_faremedia", otherPhone,
                "{\"nickname\":\"Phone card\",\"farecategory_id\":\"1\"}");
        TestRider.signInThroughScreen("vi@example.org", "secret-pass");

        Intent next = ManageCardsJobTest.cardAction("Transfer virtual card");
        assertEquals(TransferVirtualCardActivity.class.getName(), next.getComponent().getClassName());
        TransferVirtualCardActivity screen = Robolectric.buildActivity(TransferVirtualCardActivity.class, next).setup().get();
        // The card picker's text starts with the nickname, so waiting for Phone card waits for the
        // card to load.
        assertTrue(TestRider.waitFor(() -> ((TextView) screen.findViewById(R.id.selectCardTextView))
                .getText().toString().startsWith("Phone card")));
        Screens.layOut(screen, 1920);
        Screens.touch(screen, screen.findViewById(R.id.transferVirtualCardButton));

        // Seen through the other phone's token, the card must turn inactive and its remaining
        // transfer count must read 2.
        assertTrue(TestRider.waitFor(() -> !virtualCardSeenBy(otherPhone).get("is_active_faremedium").getAsBoolean()));
        assertEquals(2, virtualCardSeenBy(otherPhone).get("remaining_transfer_count").getAsInt());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theCardsAutoloadShowsItsTitleAndWhatAnEmptyAmountLacks() throws Exception {
        ManageCardsJobTest.riderWithACard("al@example.org");

        Intent next = ManageCardsJobTest.cardAction("Autoload");
        assertEquals(AutoloadActivity.class.getName(), next.getComponent().getClassName());
        AutoloadActivity screen = Robolectric.buildActivity(AutoloadActivity.class, next).setup().get();
        // The form shows once the stand-in's config has come, its "Change" buttons with it.
        assertTrue(TestRider.waitFor(() -> screen.findViewById(R.id.amountOtherButton).isShown()));
        // At a phone's size the screen's title stands in the window.
        TextView title = Screens.withText(Screens.layOut(screen, 1920).findViewById(R.id.toolbar), "Autoload");
        // getLocationInWindow fills at with x and y; the title needs a real height, and its
        // bottom, y plus height, must lie at or above 1920.
        int[] at = new int[2];
        title.getLocationInWindow(at);
        assertTrue(title.getHeight() > 0 && at[1] + title.getHeight() <= 1920);
        // Done with no amount typed, and with no balance typed, says what is wrong.
        for (int[] ids : new int[][]{{R.id.amountOtherButton, R.id.doneAmountButton, R.id.amountErrorTextView},
                {R.id.balanceOtherButton, R.id.doneBalanceButton, R.id.balanceErrorTextView}}) {
            // Each row holds an Other button, its Done button and its error text; clicking Other
            // and then Done without typing must leave that error visible with some text.
            screen.findViewById(ids[0]).performClick();
            screen.findViewById(ids[1]).performClick();
            TextView error = screen.findViewById(ids[2]);
            assertTrue(error.isShown() && error.getText().length() > 0);
        }
    }

    /**
     * Reads the first virtual card that the server returns for this token.
     */
    private static JsonObject virtualCardSeenBy(String token) {
        try {
            return TestRider.call("GET", "/faremedia/virtualcards", token, null).getAsJsonArray("fare_mediums")
                    .get(0).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static int balanceOf(String token, String number) {
        try {
            JsonArray media = TestRider.call("GET", "/faremedia", token, null).getAsJsonArray("fare_mediums");
            for (int i = 0; i < media.size(); i++) {
                // faremedia_id holds the card number given when the card was linked.
                if (number.equals(media.get(i).getAsJsonObject().get("faremedia_id").getAsString())) {
                    return media.get(i).getAsJsonObject().get("stored_value").getAsInt();
                }
            }
            // Returns -1 when no medium carries that number.
            return -1;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
