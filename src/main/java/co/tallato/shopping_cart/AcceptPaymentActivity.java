/*
 * Hosts the payment screen in the shopping-cart layout. onCreate injects fields through the app
 * component, chooses the toolbar title from the intent and reports the checkout origin to
 * analytics. Back presses go first to the fragment in R.id.fragment when it implements
 * BackHandler. Activity results are passed on to each attached AcceptPaymentFragment.
 */
package co.tallato.shopping_cart;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.MasterActivity;
import co.tallato.helpers.RxUtils;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.use_tickets.BackHandler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

public class AcceptPaymentActivity extends MasterActivity  {


    public static final String SOURCE = "Source";

    @Inject
    Gson gson;

    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;

    @Inject
    RxUtils rxUtils;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected boolean useHamburgerMenu() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate and before the analytics call below, which needs
        // analyticsPlatformAdapter to be set.
        CustomerMobileApp.Companion.getComponent().inject(this);
        // A "title" extra of "" counts as absent, so the default payment title is used; any
        // non-empty string replaces it.
        if(getIntent().hasExtra("title") && !getIntent().getStringExtra("title").isEmpty()) {
            setToolbarTitle(getIntent().getStringExtra("title"));
        } else {
            setToolbarTitle(R.string.screen_title_payment);
        }

        if(getIntent().hasExtra("origin")) {
            String origin = getIntent().getStringExtra("origin");
            analyticsPlatformAdapter.checkoutScreenDisplayed(origin);
        }

    }

    /**
     * Parses the cart JSON stored under "entity_result_list". The TypeToken subclass keeps the
     * generic element type. Returns null when the key is missing or the JSON parses to null.
     */
    private List<EntityResult> getProductsCount() {
        String CartJson = sharedPreferences.getString("entity_result_list", null);
        if (CartJson != null) {
            Type type = new TypeToken<List<EntityResult>>() {
            }.getType();
            List<EntityResult> entityResultList = gson.fromJson(CartJson, type);
            if (entityResultList != null) {
                return entityResultList;
            }
        }
        return null;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment);
        // If the fragment's onBackPressed returns true, nothing more happens. If it returns false,
        // or the fragment is absent or not a BackHandler, default back handling runs.
        if (fragment instanceof BackHandler) {
            boolean handled = ((BackHandler) fragment).onBackPressed();
            if (!handled) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each matching fragment receives the same request code, result code and intent, after the
        // activity's own handling.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if(fragment instanceof AcceptPaymentFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
