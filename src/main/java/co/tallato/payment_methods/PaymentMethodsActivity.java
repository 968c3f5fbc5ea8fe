/*
 * Shows the payment-methods screen inside MasterActivity using the activity_payment_methods
 * layout, with the hamburger menu turned off. It also keeps the settings item checked in the
 * navigation view.
 */
package co.tallato.payment_methods;

import android.os.Bundle;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.base.MasterActivity;

public class PaymentMethodsActivity extends MasterActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the next line, because that line reads the injected confHelper field to
        // build the toolbar title.
        CustomerMobileApp.Companion.getComponent().inject(this);
        setToolbarTitle(confHelper.getSettingsMenuScreenTitleFromTheConfig(true, true, "payment_methods"));
        setNavigationViewCheckedItem("settings");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_payment_methods;
    }

    @Override
    protected boolean useHamburgerMenu() {
        return false;
    }
}
