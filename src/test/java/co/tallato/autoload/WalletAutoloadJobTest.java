package co.tallato.autoload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RadioGroup;

import co.tallato.R;
import co.tallato.add_wallet.WalletJobTest;
import co.tallato.authentication.TestRider;
import co.tallato.payment_methods.LoadMoneyWalletActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.ticketing.TicketingServer;

/** Autoload of a wallet, set up on the autoload tab of its load money screen with the rider's card. */
@RunWith(RobolectricTestRunner.class)
public class WalletAutoloadJobTest {

    @Test
    public void theRiderSetsUpAutoloadForTheWallet() throws Exception {
        TestRider.backend();
        TicketingServer.offerPaymentTypes("WalletPay");
        String token = TestRider.signUp("autoload@example.org", "secret-pass");
        TestRider.signInThroughScreen("autoload@example.org", "secret-pass");
        TestRider.call("POST", "/cards", token, "{\"card_number\":\"5555555555554444\","
                + "\"expiration_month\":\"08\",\"expiration_year\":\"2030\",\"nickname\":\"Work\"}");
        LoadMoneyWalletActivity load = WalletJobTest.openLoadMoney(token);
        RadioGroup amounts = load.findViewById(R.id.amountRadioGroup);
        RadioGroup balances = load.findViewById(R.id.balanceRadioGroup);
        assertTrue(TestRider.waitFor(() -> amounts.getChildCount() == 2 && balances.getChildCount() == 2));
        amounts.check(amounts.getChildAt(1).getId());
        balances.check(balances.getChildAt(0).getId());
        EditText cvv = load.findViewById(R.id.editTextFirstCardCVV);
        cvv.setText("123");
        load.findViewById(R.id.saveAutoloadButton).performClick();
        assertTrue(TestRider.waitFor(load::isFinishing));

        String wallet = TestRider.call("GET", "/payment_methods", token, null).getAsJsonObject("stored_wallets")
                .getAsJsonArray("wallets").get(0).getAsJsonObject().get("uuid").getAsString();
        JsonObject autoload = TestRider.call("GET", "/wallet_autoload?wallet_uuid=" + wallet, token, null);
        assertEquals(2000, autoload.get("amount").getAsInt());
        assertEquals(500, autoload.get("threshold_amount").getAsInt());
    }
}
