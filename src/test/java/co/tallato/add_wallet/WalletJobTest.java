/*
 * Drives the wallet flows through the payment methods screen after a rider signs up and signs in
 * through the UI. WalletPay is offered before sign-in so the screen can show its add-wallet text.
 * One test creates a wallet on AddWalletActivity and checks the list. The other creates one
 * through the API and opens load money from its row. openLoadMoney is public and static, so other
 * tests can call it with their own token. showPaymentMethods builds a fresh screen each time.
 */
package co.tallato.add_wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.tallato.R;
import co.tallato.authentication.TestRider;
import co.tallato.base.Screens;
import co.tallato.payment_methods.LoadMoneyWalletActivity;
import co.tallato.payment_methods.PaymentMethodsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.ticketing.TicketingServer;

/**
 * Wallets, from the payment methods screen: the rider adds one where the organisation takes wallet
 * payments, and its row opens the load money screen with the merchant's load values.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest {

    /**
     * The token from sign-up, used by openLoadMoney for its direct API call.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        TestRider.backend();
        // Set on the server before any screen asks for payment types.
        TicketingServer.offerPaymentTypes("WalletPay");
        token = TestRider.signUp("wallet@example.org", "secret-pass");
        TestRider.signInThroughScreen("wallet@example.org", "secret-pass");
    }

    @Test
    public void theRiderAddsAWalletThatThePaymentMethodsThenList() {
        PaymentMethodsActivity methods = Robolectric.buildActivity(PaymentMethodsActivity.class).setup().get();
        TextView addWallet = methods.findViewById(R.id.tv_info_text);
        // The screen fills in after its requests return, so visibility is waited on before the
        // tap.
        assertTrue(TestRider.waitFor(() -> addWallet.getVisibility() == View.VISIBLE));
        // Laying out at 1920 px gives the text a position that touch can hit.
        Screens.layOut(methods, 1920);
        Screens.touch(methods, addWallet);
        // The started intent is read from the payment methods activity itself.
        Intent next = shadowOf(methods).getNextStartedActivity();
        assertEquals(AddWalletActivity.class.getName(), next.getComponent().getClassName());

        AddWalletActivity add = Robolectric.buildActivity(AddWalletActivity.class, next).setup().get();
        ((EditText) add.findViewById(R.id.editTextWalletNickName)).setText("Commute");
        add.findViewById(R.id.buttonCreateWallet).performClick();
        assertTrue(TestRider.waitFor(add::isFinishing));

        // A new payment methods screen loads the list again, with the new wallet expected at
        // position 0.
        RecyclerView list = showPaymentMethods();
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textViewNickName);
        assertEquals("Commute", name.getText().toString());
    }

    @Test
    public void theWalletsRowOpensLoadMoneyWithTheMerchantsValues() throws Exception {
        LoadMoneyWalletActivity load = openLoadMoney(token);
        RadioGroup values = load.findViewById(R.id.radioGroup);
        // waitFor polls until three value buttons exist. The 1000 is boxed to an Integer, so the
        // tag must be that Integer.
        assertTrue(TestRider.waitFor(() -> values.getChildCount() == 3));
        assertEquals(1000, values.getChildAt(1).getTag());
    }

    /** Opens the load money screen from the wallet's row of the payment methods. */
    public static LoadMoneyWalletActivity openLoadMoney(String token) throws Exception {
        // The wallet is created through the API with the caller's token, without the add screen.
        TestRider.call("POST", "/wallet", token, "{\"wallet_nick_name\":\"Commute\"}");
        RecyclerView list = showPaymentMethods();
        // RecyclerView only binds rows in view, so each row is scrolled to and laid out again.
        // findViewHolderForAdapterPosition can still give null, hence the null check. Rows without
        // a load money view are skipped. If several rows have one, each click queues an intent and
        // the next queued one is taken.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            View loadMoney = row == null ? null : row.itemView.findViewById(R.id.textViewLoadMoney);
            if (loadMoney != null) {
                loadMoney.performClick();
            }
        }
        // The list's context is the payment methods activity, whose shadow holds the started
        // intent.
        Intent next = shadowOf((android.app.Activity) list.getContext()).getNextStartedActivity();
        assertEquals(LoadMoneyWalletActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoadMoneyWalletActivity.class, next).setup().get();
    }

    private static RecyclerView showPaymentMethods() {
        PaymentMethodsActivity methods = Robolectric.buildActivity(PaymentMethodsActivity.class).setup().get();
        RecyclerView list = methods.findViewById(R.id.recyclerViewPayments);
        // The list fills asynchronously, so this waits for rows. The measure and layout at
        // 1080×1920 then create view holders for lookup by position.
        assertTrue(TestRider.waitFor(() -> list.getAdapter().getItemCount() > 0));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
