/*
 * Hosts the product details screen, titles the toolbar from the parceled EntityResult it was
 * started with and shows a cart button with a count badge in the action bar. The badge is worked
 * out again each time the menu is prepared, which onResume forces, from the JSON list of cart
 * entries kept in SharedPreferences under entity_result_list. Tapping the cart opens
 * NewShoppingCartActivity. Fields are injected in onCreate, before any menu callback reads them.
 */
package co.tallato.product_details;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.base.MasterActivity;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.shopping_cart_new.NewShoppingCartActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

public class ProductDetailsActivity extends MasterActivity {

    @Inject
    ConfHelper confHelper;

    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    Gson gson;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_product_details;
    }

    @Override
    protected boolean useHamburgerMenu() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills confHelper, sharedPreferences and gson, and onPrepareOptionsMenu needs
        // all three.
        CustomerMobileApp.Companion.getComponent().inject(ProductDetailsActivity.this);
        setNavigationViewCheckedItem("store");

        EntityResult entityResult = getIntent().getExtras().getParcelable("selected_entity_result");

        // The toolbar shows the entity's name, or its label name when the name is null or empty.
        // With no entity the title is left as it is.
        if (entityResult != null) {
            if (!TextUtils.isEmpty(entityResult.getName())) {
                setToolbarTitle(entityResult.getName());
            } else {
                setToolbarTitle(entityResult.getLabelName());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forces onPrepareOptionsMenu to run again, so the badge reflects cart changes made while
        // another screen was in front.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_buy_tickets, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItemCart = menu.findItem(R.id.action_cart);
        // Setting the action view builds a new badge layout each time. That is why the tint, the
        // colors and the click listener below are applied on every prepare.
        menuItemCart.setActionView(R.layout.menu_item_cart_layout);
        View badgeLayout = menuItemCart.getActionView();
        final TextView tvCartCount;
        tvCartCount = badgeLayout.findViewById(R.id.tv_cart_count);
        tvCartCount.setBackgroundTintList(ColorStateList.valueOf(confHelper.getHeaderThemeAccentColor()));
        tvCartCount.setTextColor(confHelper.getHeaderThemeSecondaryTextColor());
        // Hidden until a non-zero total is found.
        tvCartCount.setVisibility(View.GONE);

        ImageView ivMenuCart = badgeLayout.findViewById(R.id.iv_cart);
        ivMenuCart.setImageDrawable(getResources().getDrawable(R.drawable.filled_cart_material));
        ivMenuCart.setImageTintList(ColorStateList.valueOf(confHelper.getHeaderThemePrimaryTextColor()));
        ivMenuCart.setContentDescription(getResources().getString(R.string.shopping_cart_voonly));
        String strEntityResultList = sharedPreferences.getString("entity_result_list", null);
        Type type = new TypeToken<List<EntityResult>>() {}.getType();
        // Gson returns null for a null string, which is what getString gives when nothing is
        // stored yet.
        List<EntityResult> selectedEntityResults = gson.fromJson(strEntityResultList, type);
        if (selectedEntityResults != null) {
            // The badge counts units, not entries: entries with quantities 2 and 3 show 5.
            int cartQuantity = 0;
            for (int i = 0; i < selectedEntityResults.size(); i++) {
                cartQuantity += selectedEntityResults.get(i).getQuantity();
            }
            if (cartQuantity != 0) {
                String cartCount = String.valueOf(cartQuantity);
                tvCartCount.setVisibility(View.VISIBLE);
                // cartQuantity picks the plural form and also fills the count into the string.
                tvCartCount.setContentDescription(getResources().getQuantityString(R.plurals.shopping_cart_item, cartQuantity, cartQuantity));
                tvCartCount.setText(cartCount);
            } else {
                tvCartCount.setVisibility(View.GONE);
            }
        } else {
            tvCartCount.setVisibility(View.GONE);
        }

        menuItemCart.getActionView().setOnClickListener((view) -> {
            Intent shoppingCartScreenIntent = new Intent(ProductDetailsActivity.this, NewShoppingCartActivity.class);
            // Tells the cart screen that the header button opened it.
            shoppingCartScreenIntent.putExtra("Source", "Header button");
            startActivity(shoppingCartScreenIntent);
        });
        // Returning true keeps the menu shown.
        return true;
    }
}
