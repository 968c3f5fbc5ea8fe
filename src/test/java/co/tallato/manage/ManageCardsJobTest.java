/*
 * Drives the card-management screens end to end under Robolectric and checks each outcome both on
 * screen and in the backend's fare-media listing. Tests that need a rider first call
 * TestRider.backend and sign up with a direct call. That call yields the token used for later
 * backend checks. They then sign in through the screen so the activities under test see a session.
 * Shared helpers open the manage screen, find the card's action list inside nested fragments and
 * press an action by its visible title. riderWithACard, confirmCardAction and cardAction are
 * package-visible for reuse by other tests. Two tests build the pager indicator by hand, with no
 * backend.
 */
package co.tallato.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.tallato.R;
import co.tallato.authentication.TestRider;
import co.tallato.base.Screens;
import co.tallato.card_history.CardHistoryActivity;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.manage.createOrLinkVirtualCard.CreateOrLinkCardActivity;
import co.tallato.manage.remove_physical_card.RemovePhysicalFareMediumActivity;
import co.tallato.shopping_cart.AcceptPaymentActivity;
import co.tallato.widgets.IndefinitePagerIndicator;
import co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Managing fare media: a rider with no card opens the manage screen, follows its empty state to
 * the create-or-link screen and links the physical card in hand to the account; a card's actions
 * remove it and show its history.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageCardsJobTest {

    /** The link tab of the create-or-link screen that the empty manage screen opens. */
    private static Fragment linkTabOfAnEmptyManageScreen() {
        // Building with setup runs the activity through create, start and resume, so its views
        // exist and its first load has begun before the wait below.
        ManageCardsActivity manage = Robolectric.buildActivity(ManageCardsActivity.class).setup().get();
        // The loading button is looked up again on every poll, because it may be added or shown
        // only after the first load. Asserting the wait makes a timeout fail here rather than at
        // the click.
        assertTrue(TestRider.waitFor(() -> {
            View button = manage.findViewById(R.id.button_loading);
            return button != null && button.getVisibility() == View.VISIBLE;
        }));
        manage.findViewById(R.id.button_loading).performClick();
        // Robolectric does not launch the next activity on a click. The started intent is read
        // back from the shadow and then built by hand, so its extras reach the new screen.
        Intent next = shadowOf(manage).getNextStartedActivity();
        assertEquals(CreateOrLinkCardActivity.class.getName(), next.getComponent().getClassName());

        CreateOrLinkCardActivity screen = Robolectric.buildActivity(CreateOrLinkCardActivity.class, next).setup().get();
        // This wait is not asserted. If it runs out, null or a fragment without a view is
        // returned, and the caller's requireView is where the test stops.
        TestRider.waitFor(() -> linkFragment(screen) != null && linkFragment(screen).getView() != null);
        return linkFragment(screen);
    }

    /**
     * Scans only the top-level fragments of the screen's support manager and returns the first
     * LinkExistingCardFragment, or null while the tab has not been added.
     */
    private static Fragment linkFragment(CreateOrLinkCardActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LinkExistingCardFragment) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void aPhysicalCardIsLinkedFromTheEmptyManageScreen() throws Exception {
        TestRider.backend();
        // The token from signing up is kept for the backend check at the end, while the screen
        // sign-in gives the app its own session.
        String token = TestRider.signUp("ada@example.org", "secret-pass");
        TestRider.signInThroughScreen("ada@example.org", "secret-pass");

        Fragment tab = linkTabOfAnEmptyManageScreen();
        View link = tab.requireView();
        // At a phone's size the form shows none of the linked card's confirmation.
        Screens.layOut(tab.requireActivity(), 1920);
        // isShown is false if the view or any ancestor is not visible, so the whole confirmation
        // part must be hidden before linking.
        assertFalse(link.findViewById(R.id.buttonMyTickets).isShown());
        ((EditText) link.findViewById(R.id.editTextCardNickname)).setText("Blue card");
        ((EditText) link.findViewById(R.id.editTextCardNumber)).setText("12345678");
        ((EditText) link.findViewById(R.id.editTextSecurityCode)).setText("321");
        // Number and security code must both be present for this button to be enabled, as the next
        // test checks, so all fields are filled before the click.
        link.findViewById(R.id.buttonLinkExistingCard).performClick();

        // The fragment's host is the create-or-link screen, and its result code turning RESULT_OK
        // marks a finished link.
        Activity screen = tab.requireActivity();
        assertTrue(TestRider.waitFor(() -> shadowOf(screen).getResultCode() == Activity.RESULT_OK));
        // Exactly one fare medium must now be listed, and its faremedia_id is the number typed
        // into the form.
        JsonArray media = TestRider.call("GET", "/faremedia", token, null).getAsJsonArray("fare_mediums");
        assertEquals(1, media.size());
        assertEquals("12345678", media.get(0).getAsJsonObject().get("faremedia_id").getAsString());
    }

    @Test
    public void theLinkButtonWaitsForTheNumberAndTheSecurityCode() throws Exception {
        TestRider.backend();
        TestRider.signUp("bo@example.org", "secret-pass");
        TestRider.signInThroughScreen("bo@example.org", "secret-pass");

        View link = linkTabOfAnEmptyManageScreen().requireView();
        View button = link.findViewById(R.id.buttonLinkExistingCard);
        ((EditText) link.findViewById(R.id.editTextCardNumber)).setText("12345678");
        // The nickname is never filled in this test, so it plays no part in enabling the button.
        // Each text change is checked, including clearing the number after the button was enabled.
        assertFalse(button.isEnabled());
        ((EditText) link.findViewById(R.id.editTextSecurityCode)).setText("321");
        assertTrue(button.isEnabled());
        ((EditText) link.findViewById(R.id.editTextCardNumber)).setText("");
        assertFalse(button.isEnabled());
    }

    @Test
    public void aPhysicalCardIsRemovedFromItsActions() throws Exception {
        String token = riderWithACard("ed@example.org");

        // confirmCardAction asserts that the remove screen opens and ends with RESULT_OK, so the
        // listing below is read only after the removal finished.
        confirmCardAction("Remove physical card", RemovePhysicalFareMediumActivity.class);

        // Removing the only linked card leaves the rider's fare_mediums array empty.
        assertEquals(0, TestRider.call("GET", "/faremedia", token, null).getAsJsonArray("fare_mediums").size());
    }

    /**
     * The qualifiers give a 360 by 640 dp screen at xxhdpi, so the layout and the in-window checks
     * run at a phone's size.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theCardsFaceBalanceAndActionsAreReachedOnAPhone() throws Exception {
        TestRider.backend();
        String token = TestRider.signUp("fi@example.org", "secret-pass");
        // The stand-in credits a linked card with its digits' sum in hundreds.
        for (String number : new String[]{"87654321", "11112222"}) {
            // Both cards are linked through the backend before sign-in, so the manage screen's
            // first load already lists two.
            TestRider.call("POST", "/faremedia/add_faremedia_card", token,
                    "{\"card_number\":\"" + number + "\",\"security_code\":\"321\"}");
        }
        TestRider.signInThroughScreen("fi@example.org", "secret-pass");
        JsonArray media = TestRider.call("GET", "/faremedia", token, null).getAsJsonArray("fare_mediums");
        // By the rule above, 8+7+6+5+4+3+2+1 is 36, giving $36.00, and 1+1+1+1+2+2+2+2 is 12,
        // giving $12.00. The pair is swapped when the listing does not put 87654321 first, so the
        // expected order follows the backend's.
        String[] balances = {"$36.00", "$12.00"};
        if (!"87654321".equals(media.get(0).getAsJsonObject().get("faremedia_id").getAsString())) {
            balances = new String[]{"$12.00", "$36.00"};
        }

        ManageCardsActivity manage = Robolectric.buildActivity(ManageCardsActivity.class).setup().get();
        // The card pager is taken as the RecyclerView that Screens.first finds under the left
        // arrow's parent, so this lookup relies on the arrows and the pager sharing that
        // container.
        RecyclerView cards = Screens.first((View) manage.findViewById(R.id.leftArrow).getParent(), RecyclerView.class);
        // balances may be reassigned above, so a lambda cannot capture it. Each expected string is
        // copied into its own effectively final local.
        String first = balances[0];
        // The first card's face shows its balance in the window.
        assertTrue(TestRider.waitFor(() -> first.equals(storedValue(manage, cards, 0).getText().toString())));
        assertTrue(Screens.inWindow(storedValue(manage, cards, 0)));
        // Load money, tapped by a finger, loads that card.
        View loadMoney = manage.findViewById(R.id.cardViewLoadMoney);
        // The tap goes through Screens.touch rather than performClick, so the button is scrolled
        // into view and asserted to be in the window first.
        Screens.scrollIntoView(loadMoney);
        assertTrue(Screens.inWindow(loadMoney));
        Screens.touch(manage, loadMoney);
        Intent load = shadowOf(manage).getNextStartedActivity();
        assertEquals(AcceptPaymentActivity.class.getName(), load.getComponent().getClassName());
        // The load intent must carry the id of the first listed card, the one whose face the pager
        // shows first.
        assertEquals(media.get(0).getAsJsonObject().get("faremedia_id").getAsString(), load.getStringExtra("fareMediumId"));
        // The right arrow brings the second card's face into the window.
        View next = manage.findViewById(R.id.rightArrow);
        Screens.scrollIntoView(next);
        Screens.touch(manage, next);
        String second = balances[1];
        // Both conditions sit in one wait, so the second card must be bound with its balance and
        // be inside the window at the same poll.
        assertTrue(TestRider.waitFor(() -> second.equals(storedValue(manage, cards, 1).getText().toString())
                && Screens.inWindow(storedValue(manage, cards, 1))));
        // Load money and the card menu's Card history, tapped by a finger, act on the card shown.
        String shown = media.get(1).getAsJsonObject().get("faremedia_id").getAsString();
        Screens.scrollIntoView(loadMoney);
        Screens.touch(manage, loadMoney);
        // After paging, Load money carries the second card's id, so the button follows the card
        // shown rather than the first one.
        assertEquals(shown, shadowOf(manage).getNextStartedActivity().getStringExtra("fareMediumId"));
        RecyclerView actions = actions(manage);
        // Only laid-out rows are searched by actionRow, so the action list is swiped until the
        // Card history row exists and lies in the window. The assertion fails if it never does.
        assertTrue(Screens.swipeUntil(manage, actions, () -> actionRow(manage, "Card history") != null
                && Screens.inWindow(actionRow(manage, "Card history"))));
        Screens.touch(manage, actionRow(manage, "Card history"));
        Intent history = shadowOf(manage).getNextStartedActivity();
        assertEquals(CardHistoryActivity.class.getName(), history.getComponent().getClassName());
        // The history screen gets the card as a FareMedium parcelable under fare_media, and its id
        // must be the card shown.
        assertEquals(shown, history.<FareMedium>getParcelableExtra("fare_media").getFareMediumId());
    }

    @Test
    public void thePagerDotFollowsTheCardMostlyInView() {
        // A bare Activity hosts views built by hand, so this test needs no backend or sign-in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView cards = new RecyclerView(activity);
        cards.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // Three items, each 1000 by 300 px, in a horizontal list 1080 px wide, so at most two
        // cards are ever partly in view.
        cards.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View card = new View(activity);
                card.setLayoutParams(new RecyclerView.LayoutParams(1000, 300));
                return new RecyclerView.ViewHolder(card) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        IndefinitePagerIndicator dots = new IndefinitePagerIndicator(activity);
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.addView(cards, new LinearLayout.LayoutParams(1080, 300));
        screen.addView(dots);
        activity.setContentView(screen);
        // One-element array so the listener lambda can store the last position reported; -1 means
        // none was reported.
        int[] focused = {-1};
        dots.setListener(position -> focused[0] = position);
        dots.attachToRecyclerView(cards);
        // Laying out gives the list its 1080 px width before scrolling, so the visible shares
        // below are measured against real bounds.
        Screens.layOut(activity, 1920);

        // The first card keeps 300 px in view and the second shows 780 of its 1000.
        cards.scrollBy(700, 0);
        // After the 700 px scroll the second card has 78 percent of itself in view against the
        // first card's 30 percent. The listener must therefore report 1, even though the first
        // card still starts the list.
        assertEquals(1, focused[0]);
    }

    @Test
    @Config(qualifiers = "ldpi")
    public void theDotsKeepTheirSizeOnALowDensityScreen() {
        IndefinitePagerIndicator dots = new IndefinitePagerIndicator(Robolectric.buildActivity(Activity.class).setup().get());
        // measure(0, 0) passes UNSPECIFIED specs with size 0, so the height measured is the one
        // the indicator asks for on its own.
        dots.measure(0, 0);
        // The selected dot's radius of 5.5 dp is 4 px at 120 dpi.
        assertEquals(8, dots.getMeasuredHeight());
    }

    /**
     * Lays the screen out on every call so the pager's holders are created. When the position has
     * no holder yet, an empty TextView comes back instead of null, so a caller's text comparison
     * is simply false and polling goes on.
     */
    private static TextView storedValue(ManageCardsActivity manage, RecyclerView cards, int position) {
        Screens.layOut(manage, 1920);
        RecyclerView.ViewHolder card = cards.findViewHolderForAdapterPosition(position);
        return card == null ? new TextView(manage) : card.itemView.findViewById(R.id.textViewStoredValue);
    }

    /** A signed-in rider with one physical card linked; returns a token of the rider's own. */
    static String riderWithACard(String email) throws Exception {
        TestRider.backend();
        String token = TestRider.signUp(email, "secret-pass");
        // The card is linked straight through the backend before sign-in, so the manage screen
        // opens on a rider who already has it.
        TestRider.call("POST", "/faremedia/add_faremedia_card", token,
                "{\"card_number\":\"87654321\",\"card_nickname\":\"Red card\",\"security_code\":\"321\"}");
        TestRider.signInThroughScreen(email, "secret-pass");
        return token;
    }

    /** Presses the card's action of that title and confirms on the screen that it opens. */
    static void confirmCardAction(String title, Class<? extends Activity> screenClass) {
        Intent next = cardAction(title);
        assertEquals(screenClass.getName(), next.getComponent().getClassName());
        // Built from the started intent so the target screen gets the card that the action was
        // pressed on.
        Activity screen = Robolectric.buildActivity(screenClass, next).setup().get();
        // The positive button is looked up on each poll, since it may be added or shown only after
        // the screen loads.
        assertTrue(TestRider.waitFor(() -> screen.findViewById(R.id.positiveActionButton) != null
                && screen.findViewById(R.id.positiveActionButton).getVisibility() == View.VISIBLE));
        screen.findViewById(R.id.positiveActionButton).performClick();
        // RESULT_OK is the sign that the confirmed action finished, which callers rely on before
        // reading the backend.
        assertTrue(TestRider.waitFor(() -> shadowOf(screen).getResultCode() == Activity.RESULT_OK));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aCardsHistoryListsTheBalanceMovedOffIt() throws Exception {
        TestRider.backend();
        String token = TestRider.signUp("di@example.org", "secret-pass");
        for (String number : new String[]{"11112222", "33334444"}) {
            // Two cards are linked so a balance can be moved between them.
            TestRider.call("POST", "/faremedia/add_faremedia_card", token,
                    "{\"card_number\":\"" + number + "\",\"security_code\":\"321\"}");
        }
        JsonArray media = TestRider.call("GET", "/faremedia", token, null).getAsJsonArray("fare_mediums");
        JsonObject transfer = new JsonObject();
        // The transfer of amount 100 goes from the first listed medium's uuid to the second's. The
        // manage screen opens on the first card, whose history is checked below.
        transfer.addProperty("from_uuid", media.get(0).getAsJsonObject().get("uuid").getAsString());
        transfer.addProperty("to_uuid", media.get(1).getAsJsonObject().get("uuid").getAsString());
        transfer.addProperty("amount", 100);
        TestRider.call("PUT", "/faremedia/balance_transfer", token, transfer.toString());
        TestRider.signInThroughScreen("di@example.org", "secret-pass");

        // cardAction presses Card history on the card the manage screen shows first, the
        // transfer's source.
        Intent next = cardAction("Card history");
        assertEquals(CardHistoryActivity.class.getName(), next.getComponent().getClassName());
        CardHistoryActivity history = Robolectric.buildActivity(CardHistoryActivity.class, next).setup().get();

        // The transactions list may be added or filled only after the screen loads, so it is
        // looked up on each poll until its adapter has at least one item.
        assertTrue(TestRider.waitFor(() -> {
            RecyclerView list = history.findViewById(R.id.recyclerViewTransactions);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        }));
        // On a phone's screen the row says what moved the balance, when, to which card and where.
        Screens.layOut(history, 1920);
        // getChildAt(0) is the first laid-out row, which exists only after the layout above.
        View row = ((RecyclerView) history.findViewById(R.id.recyclerViewTransactions)).getChildAt(0);
        assertEquals("Balance transfer", ((TextView) row.findViewById(R.id.textViewTransactionType)).getText().toString());
        assertFalse(((TextView) row.findViewById(R.id.textViewTime)).getText().toString().isEmpty());
        // Description and location are compared through the app's own format strings, so only the
        // inserted values are fixed here. The row names 33334444 as the target, which holds only
        // when the listing puts that card second.
        assertEquals(history.getString(R.string.card_history_transaction_description, "To card 33334444"),
                ((TextView) row.findViewById(R.id.textViewDescription)).getText().toString());
        assertEquals(history.getString(R.string.card_history_location_card_history, "Mobile app"),
                ((TextView) row.findViewById(R.id.textViewLocation)).getText().toString());
        // The location line must still be inside a phone's window, so the row's last line is not
        // cut off.
        assertTrue(Screens.inWindow(row.findViewById(R.id.textViewLocation)));
    }

    /** Opens the manage screen and presses the action of that title of the card that it shows. */
    static Intent cardAction(String title) {
        ManageCardsActivity manage = Robolectric.buildActivity(ManageCardsActivity.class).setup().get();
        // actionRow sees only laid-out rows, so the wait needs rows present, and the layout below
        // places them at the screen's size before the lookup.
        assertTrue(TestRider.waitFor(() -> actions(manage) != null && actions(manage).getChildCount() > 1));
        TestRider.layOut(manage);
        // A title not among the laid-out rows makes actionRow return null, and the click then
        // throws.
        actionRow(manage, title).performClick();
        // The intent that the click started is returned, or null if it started nothing.
        return shadowOf(manage).getNextStartedActivity();
    }

    /** The row of the card's action of that title, among those laid out, or null. */
    private static View actionRow(ManageCardsActivity manage, String title) {
        RecyclerView actions = actions(manage);
        for (int i = 0; i < actions.getChildCount(); i++) {
            View item = actions.getChildAt(i);
            if (title.equals(((TextView) item.findViewById(R.id.cardDetailsItemName)).getText().toString())) {
                return item.findViewById(R.id.linearLayoutFareMediaCardDetailsItem);
            }
        }
        return null;
    }

    /** The action list of the card that the manage screen shows. */
    private static RecyclerView actions(ManageCardsActivity manage) {
        for (Fragment fragment : manage.getSupportFragmentManager().getFragments()) {
            for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
                if (page instanceof ManageCardActionFragment && page.getView() != null) {
                    return page.getView().findViewById(R.id.recyclerView);
                }
            }
        }
        return null;
    }
}
