/*
 * Runs the store screen: reads product, route and fare medium details from the launching intent,
 * shows an old or new filters fragment depending on configuration, and turns app-link deep links
 * into a product id, discount, promo code or search request. The cart lives in SharedPreferences
 * as a JSON list under "entity_result_list"; it is cleared when the fare medium changes, counted
 * for the toolbar badge, and watched between onResume and onPause so the badge refreshes when
 * items are added. onCheckout hands the collected deep-link discount and promo code to the payment
 * screen and then clears the discount.
 */
package co.tallato.buy_tickets;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.base.MasterActivity;
import co.tallato.buy_tickets.filters.NewStoreFiltersFragment;
import co.tallato.buy_tickets.filters.StoreFiltersFragment;
import co.tallato.domain.model.discount.Discount;
import co.tallato.domain.model.discount.DiscountCalculationRequest;
import co.tallato.domain.model.discount.DiscountProduct;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.Helpers.PaymentMethod;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.shopping_cart.AcceptPaymentActivity;
import co.tallato.shopping_cart_new.NewShoppingCartActivity;
import co.tallato.widgets.util.AddToCartAnimationUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class BuyTicketsActivity extends MasterActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    ConfHelper confHelper;
    @Inject
    Gson gson;

    private ImageView imageViewCart;

    /**
     * Set from the "product_uuid" extra and can be replaced by a deep link's product_id; it can
     * end up null when the extra is absent.
     */
    public String productUUID = "";
    private boolean isProductAddedToCart;
    private boolean isIntentForReload = false;
    /**
     * Compared against the id saved by the previous visit to decide whether the stored cart still
     * applies.
     */
    private String fareMediaUuid = null;
    public String productUUIDOfRepurchasePass;
    public String originUUID, destinationUUID;
    public String originShortName, destShortName;
    public boolean searchFromDeeplink;
    public boolean isFromNativeSchedules;
    public String serviceLevel;
    public int quantityFromDeeplink;
    public String promoCodeFromDeeplink;
    public DiscountCalculationRequest discountCalculationRequest;
    public String jwtTokenForDeeplink;
    public String fareId;

    @BindView(R.id.iv_animate_dest)
    ImageView imageViewAnimationDestination;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before confHelper and sharedPreferences are used below.
        CustomerMobileApp.Companion.getComponent().inject(this);
        setNavigationViewCheckedItem("store");
        String configuredTitle = confHelper.getNavigationMenuScreenTitleFromTheConfig("store");
        setToolbarTitle(TextUtils.isEmpty(configuredTitle) ? getString(R.string.screen_title_store) : configuredTitle);

        isIntentForReload = getIntent().getBooleanExtra("reload", false);
        fareMediaUuid = getIntent().getStringExtra("fareMediumId");
        this.productUUID = getIntent().getStringExtra("product_uuid");
        this.productUUIDOfRepurchasePass = getIntent().getStringExtra("product_uuid_repurchase");
        this.originUUID = getIntent().getStringExtra("filter_uuid_origin");
        this.destinationUUID = getIntent().getStringExtra("filter_uuid_dest");
        this.originShortName = getIntent().getStringExtra("origin_short_name");
        this.destShortName = getIntent().getStringExtra("dest_short_name");
        this.isFromNativeSchedules = getIntent().getBooleanExtra("from_native_schedule", false);
        this.fareId = getIntent().getStringExtra("fare_id");
        // Only the presence of "repurchase" is checked; its value is not read.
        if (getIntent().hasExtra("repurchase")) {
            String fragmentType = getIntent().getStringExtra("fragment_type");
            String name = getIntent().getStringExtra("product_name");
            analyticsPlatformAdapter.featureRepurchase(fragmentType, this.productUUIDOfRepurchasePass, name);
        }

        // The toolbar is hidden when either a product or a repurchase product is given; this runs
        // before handleDeepLink, so only the intent extras decide it.
        if (productUUID == null || productUUID.isEmpty()) {
            if (productUUIDOfRepurchasePass != null && !productUUIDOfRepurchasePass.isEmpty()) {
                getSupportActionBar().hide();
            }
        } else {
            getSupportActionBar().hide();
        }

        //check if this fareMediaId differs from previous one. If so, clear the Cart
        String lastFareMediaId = sharedPreferences.getString("fare_media_id", null);
        // Clears the cart only when both ids exist and differ, ignoring case: last "A", now "B"
        // clears it, while a missing id on either side keeps the cart.
        if (fareMediaUuid != null && lastFareMediaId != null && !fareMediaUuid.equalsIgnoreCase(lastFareMediaId)) {
            sharedPreferences.edit().putString("entity_result_list", null).apply();
        }
        // Saving null removes the key, so a later visit with any id finds no previous id and does
        // not clear the cart.
        sharedPreferences.edit().putString("fare_media_id", fareMediaUuid).apply();


        String origin = "menu";
        // Defaults to "menu" when the intent carries no "origin" extra.
        if (getIntent() != null && getIntent().hasExtra("origin")) {
            origin = getIntent().getStringExtra("origin");
        }
        analyticsPlatformAdapter.storeScreenDisplayed(origin);
        loadStoreFilters();

        handleDeepLink();
    }

    /**
     * Reads the "deepLinkUrl" extra and fills the deep-link fields by path; any other path only
     * sets serviceLevel, which is read on every path unless the discount branch fails.
     */
    private void handleDeepLink() {
        if (getIntent().getStringExtra("deepLinkUrl") != null) {
            Uri intent = Uri.parse(getIntent().getStringExtra("deepLinkUrl"));
            if (intent.getPath().equals("/applink/discount")) {
                ArrayList<DiscountProduct> discountProductList = new ArrayList<>();
                try {
                    // Example: ?product_id=P&quantity=2&discount_percent=10 gives one
                    // DiscountProduct with quantity 2 and 10.0 percent; a missing quantity becomes
                    // 1 and a missing percent 0.0.
                    discountProductList.add(new DiscountProduct(0, 0, 0, intent.getQueryParameter("product_id"), intent.getQueryParameter("quantity") != null ? Integer.parseInt(intent.getQueryParameter("quantity")) : 1, intent.getQueryParameter("discount_percent") != null ? Double.parseDouble(intent.getQueryParameter("discount_percent")) : 0.0));
                    jwtTokenForDeeplink = intent.getQueryParameter("oauth_token");

                    discountCalculationRequest = new DiscountCalculationRequest(discountProductList, new Discount("PRODUCT_DISCOUNT_TYPE", null));
                    productUUID = intent.getQueryParameter("product_id");
                    // Quantity is parsed again here with the same default of 1 as in the discount
                    // entry above.
                    quantityFromDeeplink = intent.getQueryParameter("quantity") != null ? Integer.parseInt(intent.getQueryParameter("quantity")) : 1;

                } catch (Exception e) {
                    // A number that does not parse aborts the whole deep link, leaving the token,
                    // request, product id and serviceLevel as they were.
                    return;
                }
            } else if (intent.getPath().equals("/applink/search")) {
                productUUID = intent.getQueryParameter("product_id");
                fareId = intent.getQueryParameter("fare_id");
                // Marks the product id as coming from a search link so later screens can tell it
                // apart.
                searchFromDeeplink = true;
            } else if (intent.getPath().equals("/applink/promocode")) {
                productUUID = intent.getQueryParameter("product_id");
                promoCodeFromDeeplink = intent.getQueryParameter("code");
            }
            serviceLevel = intent.getQueryParameter("serviceLevel");

        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Replacing the stored intent first is required because handleDeepLink reads
            // getIntent(), not the parameter.
            setIntent(intent);
            handleDeepLink();
        }
    }

    /**
     * Replaces whatever fragment is in the container, so calling it again swaps in a fresh filters
     * fragment.
     */
    public void loadStoreFilters() {
        if (confHelper.isNewStoreScreen()) {
            NewStoreFiltersFragment fragment = new NewStoreFiltersFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        } else {
            StoreFiltersFragment fragment = new StoreFiltersFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_buy_tickets;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listening only while resumed keeps a paused screen from reacting to cart writes;
        // invalidateOptionsMenu rebuilds the badge from the current cart.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        invalidateOptionsMenu();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //used to show cart icon in toolbar
        getMenuInflater().inflate(R.menu.menu_buy_tickets, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Rebuilds the cart action view on every call, so each menu invalidation gives a fresh view
     * with a fresh click listener.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem cartItem = menu.findItem(R.id.action_cart);
        cartItem.setActionView(R.layout.menu_item_cart_layout);
        TextView cartNumber = cartItem.getActionView().findViewById(R.id.tv_cart_count);
        cartNumber.setBackgroundTintList(ColorStateList.valueOf(this.confHelper.getHeaderThemeAccentColor()));
        cartNumber.setTextColor(this.confHelper.getHeaderThemeSecondaryTextColor());
        // The badge starts hidden and is shown only for a positive total below.
        cartNumber.setVisibility(View.GONE);
        imageViewCart = cartItem.getActionView().findViewById(R.id.iv_cart);
        imageViewCart.setImageDrawable(getResources().getDrawable(R.drawable.filled_cart_material));
        imageViewCart.setImageTintList(ColorStateList.valueOf(this.confHelper.getHeaderThemePrimaryTextColor()));
        imageViewCart.setContentDescription(getResources().getString(R.string.shopping_cart_voonly));
        String allProductsSharedPrefs = sharedPreferences.getString("entity_result_list", null);
        List<EntityResult> cartProductRealmResults = gson.fromJson(allProductsSharedPrefs, new TypeToken<List<EntityResult>>() {
        }.getType());
        if (cartProductRealmResults != null) {
            int totalProductQuanitities = 0;
            // The badge shows the sum of quantities, not the number of entries: entries with
            // quantities 2 and 3 show "5".
            for (int i = 0; i < cartProductRealmResults.size(); i++) {
                totalProductQuanitities += cartProductRealmResults.get(i).getQuantity();
            }
            if (totalProductQuanitities != 0) {
                String quantityString = String.valueOf(totalProductQuanitities);
                cartNumber.setVisibility(View.VISIBLE);
                // The spoken description uses the plural resource so screen readers hear the count
                // with its matching wording.
                cartNumber.setContentDescription(getResources().getQuantityString(R.plurals.shopping_cart_item, totalProductQuanitities, totalProductQuanitities));
                cartNumber.setText(quantityString);
            } else {
                cartNumber.setVisibility(View.GONE);
            }
        } else {
            cartNumber.setVisibility(View.GONE);
        }

        cartItem.getActionView().setOnClickListener(v -> {

            Intent intent = new Intent(BuyTicketsActivity.this, NewShoppingCartActivity.class);
            intent.putExtra("Source", "Header button");
            // Passes on the reload flag and fare medium so the cart screen works with the same
            // fare medium as this store visit.
            intent.putExtra("reload", isIntentForReload);
            intent.putExtra("fareMediumId", fareMediaUuid);
            startActivity(intent);

        });
        return true;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Fires for any key change, but only a cart list that parses to one or more entries
        // triggers a menu refresh and marks a product as added.
        if (checkForSavedEntityResultsAltered(sharedPreferences)) {
            invalidateOptionsMenu();
            isProductAddedToCart = true;
        } else {
            Timber.d("No product has been added to sharedPrefs.");
        }
    }

    /**
     * Returns false when the key is missing, the JSON parses to null, or the list is empty.
     */
    private boolean checkForSavedEntityResultsAltered(SharedPreferences sharedPreferences) {
        String allProductsSharedPrefs = sharedPreferences.getString("entity_result_list", null);
        if (allProductsSharedPrefs != null) {
            List<EntityResult> cartProductRealmResults = gson.fromJson(allProductsSharedPrefs, new TypeToken<List<EntityResult>>() {
            }.getType());
            return cartProductRealmResults != null && !cartProductRealmResults.isEmpty();
        } else {
            return false;
        }
    }

    /**
     * Marks the cart as no longer freshly added before leaving for payment.
     */
    public void onCheckout(PaymentMethod paymentMethod, String overLayShown) {
        isProductAddedToCart = false;
        Intent intent = new Intent(BuyTicketsActivity.this, AcceptPaymentActivity.class);
        intent.putExtra("Source", "Add To Cart Overlay");
        intent.putExtra("origin", overLayShown);
        intent.putExtra("reload", isIntentForReload);
        intent.putExtra("fareMediumId", fareMediaUuid);
        intent.putExtra("paymentMethod", paymentMethod);
        // The discount request is passed only together with its token, so a discount link without
        // an oauth_token sends no discount.
        if (jwtTokenForDeeplink != null) {
            intent.putExtra("deeplinkDiscount", discountCalculationRequest);
            intent.putExtra("jwtTokenForDeeplink", jwtTokenForDeeplink);
        }
        if (promoCodeFromDeeplink != null) {
            intent.putExtra("code", promoCodeFromDeeplink);
        }
        startActivity(intent);
        // A repurchase flow closes this screen after starting payment, while a normal visit stays
        // on the back stack.
        if (!TextUtils.isEmpty(productUUIDOfRepurchasePass)) {
            finish();
        }
        // Clearing these after launch keeps a later checkout from reusing the same deep-link
        // discount.
        jwtTokenForDeeplink = null;
        discountCalculationRequest = null;
    }

    /**
     * Animates the given view toward the hidden destination image with a move duration of 1000.
     */
    protected void startAddToCartAnimation(View view) {
        new AddToCartAnimationUtil()
                .attachActivity(BuyTicketsActivity.this)
                .setTargetView(view)
                .setMoveDuration(1000)
                .setDestView(imageViewAnimationDestination)
                .startAnimation();
    }
}
