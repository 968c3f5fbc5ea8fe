/*
 * Shows one product from the EntityResult in the host activity's intent, lets the user pick a
 * quantity and sends the product back to the caller as the activity result. onViewCreated fills
 * the price, the quantity and the non-empty texts. onResume applies theme colors, chooses the
 * organization banner image and its background color, and then sets accessibility descriptions.
 * Adding to the cart first reads the stored cart list: when the list is missing or empty, or its
 * first entry is from the same organization, the product is returned at once. Otherwise a dialog
 * names the other organization and lets the user still add or cancel.
 */
package co.tallato.product_details;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.base.BaseFragment;
import co.tallato.buy_tickets.QuantityFilter;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.model.product_search.entity.EntityResult;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ProductDetailsActivityFragment extends BaseFragment {

    /**
     * Passed to setResult as the result code, together with the intent that carries the added
     * product.
     */
    private static final int BUY_TICKETS_ACTIVITY_RESULT_CODE = 104;

    @BindView(R.id.ll_product_details)
    LinearLayout linearLayoutProductDetails;

    @BindView(R.id.iv_product_monochrome)
    ImageView imageViewProductMonochrome;

    @BindView(R.id.tv_product_name)
    TextView textViewProductName;

    @BindView(R.id.tv_product_short_description)
    TextView textViewShortDesc;

    @BindView(R.id.tv_product_long_description)
    TextView textViewLongDesc;

    @BindView(R.id.tv_product_amount)
    TextView textViewProductAmount;

    @BindView(R.id.ll_product_qty)
    LinearLayout linearLayoutProductQuantity;

    @BindView(R.id.et_product_qty)
    EditText editTextProductQty;

    @BindView(R.id.tv_product_qty)
    TextView textViewProductQty;

    @BindView(R.id.btn_add_to_cart)
    Button buttonAddToCart;

    @Inject
    ConfHelper confHelper;

    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    Gson gson;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_product_details;
    }

    /**
     * Set in onViewCreated from the intent and read by later callbacks. It stays null when the
     * intent has no entity.
     */
    private EntityResult entityResult;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected here so confHelper, sharedPreferences and gson are ready before onViewCreated
        // reads them.
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // QuantityFilter gets the bounds 1 and 10, and LengthFilter caps the text at two
        // characters.
        editTextProductQty.setFilters(new InputFilter[] {new QuantityFilter(1, 10), new InputFilter.LengthFilter(2)});

        if (getActivity().getIntent().hasExtra("selected_entity_result")) {
            entityResult = getActivity().getIntent().getExtras().getParcelable("selected_entity_result");
            if (entityResult != null) {
                // The sale price is formatted with the configured currency symbol.
                String simpleSalePrice = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(entityResult.getSalePrice());
                textViewProductAmount.setText(simpleSalePrice);

                // A product with quantity 0 starts at 1; an entity carrying quantity 3 shows 3
                // instead.
                String cartQty = String.valueOf(1);
                if (entityResult.getQuantity() != 0) cartQty = String.valueOf(entityResult.getQuantity());
                editTextProductQty.setText(cartQty);
                // Each text view is made visible only when its text is non-empty; otherwise it
                // keeps its layout visibility.
                if (!TextUtils.isEmpty(entityResult.getName())) {
                    textViewProductName.setVisibility(View.VISIBLE);
                    textViewProductName.setText(entityResult.getName());
                }

                if (!TextUtils.isEmpty(entityResult.getShortDescription())) {
                    textViewShortDesc.setVisibility(View.VISIBLE);
                    textViewShortDesc.setText(entityResult.getShortDescription());
                }

                if (!TextUtils.isEmpty(entityResult.getLongDescription())) {
                    textViewLongDesc.setVisibility(View.VISIBLE);
                    textViewLongDesc.setText(entityResult.getLongDescription());
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        buttonAddToCart.setTextColor(confHelper.getAccentThemePrimaryTextColor());
        buttonAddToCart.setBackgroundColor(confHelper.getAccentThemeBacgroundColor());
        linearLayoutProductDetails.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());

        // With no entity, color stays 0, which setBackgroundColor treats as fully transparent.
        String legacyUuid = null;
        int color = 0;
        if (null != entityResult) {
            // Dashes become underscores because Android resource names cannot contain them: a uuid
            // ab-12 yields the drawable name wide_ab_12.
            legacyUuid = entityResult.getOrganization().getLegacyUuid().replaceAll("-", "_");
            // Without a theme, the organization's header theme color is looked up by its legacy
            // uuid. parseColor is used only when that lookup gives 0.
            if (entityResult.getTheme() == null) {
                String colorString = null;
                color = confHelper.getOrganizationHeaderThemeColor(entityResult.getOrganization().getLegacyUuid());
                if (color == 0) color = confHelper.parseColor(colorString);
            } else {
                String colorString = null;
                // A theme's own background color wins over the one in its properties.
                if (entityResult.getTheme().getBackgroundColor() != null) {
                    colorString = entityResult.getTheme().getBackgroundColor();
                } else {
                    colorString = entityResult.getTheme().getProperties().getBackgroundColor();
                }
                color = confHelper.parseColor(colorString);
            }
        }

        Drawable drawable = null;

        // A failed lookup is logged and treated like a missing drawable.
        try {
            drawable = confHelper.getDrawableByName("wide_" + legacyUuid);
        } catch (Exception ex) {
            Timber.e("Failure to get drawable id. %s", ex.toString());
        }

        // Falls back to the wide image of the app's configured organization, built with the same
        // dash-to-underscore naming.
        if (drawable == null) {
            String orgUuid = CustomerMobileApp.Companion.getConf().getOrganization().getUuid().replaceAll("-", "_");
            drawable = confHelper.getDrawableByName("wide_" + orgUuid);
        }

        imageViewProductMonochrome.setImageDrawable(drawable);
        imageViewProductMonochrome.setBackgroundColor(color);

        announceForAccessibility();
    }

    /**
     * Sets content descriptions and data theme accent colors. It is called from onResume, so the
     * quantity text read at its end is the text present at resume time.
     */
    private void announceForAccessibility() {
        Resources res = getActivity().getResources();

        String orgDisplayName = null;
        // Finds the child organization whose uuid equals the entity's legacy uuid. If several
        // match, the last one wins; with no match or no entity, the image description is null.
        for (int i = 0; i < CustomerMobileApp.Companion.getConf().getOrganization().getChildOrganizations().size(); i++) {
            if (entityResult != null && CustomerMobileApp.Companion.getConf().getOrganization().getChildOrganizations().get(i).getUuid().equals(entityResult.getOrganization().getLegacyUuid())) {
                orgDisplayName = CustomerMobileApp.Companion.getConf().getOrganization().getChildOrganizations().get(i).getDisplayName();
            }
        }

        imageViewProductMonochrome.setContentDescription(orgDisplayName);

        editTextProductQty.setTextColor(confHelper.getDataThemeAccentColor());
        textViewProductAmount.setTextColor(confHelper.getDataThemeAccentColor());
        textViewProductQty.setContentDescription(res.getString(R.string.quantity_voonly));
        // Joins the quantity label, the is word and the current quantity text with spaces, so a
        // quantity of 2 ends the description with 2.
        linearLayoutProductQuantity.setContentDescription(res.getString(R.string.quantity_voonly) + " " + res.getString(R.string.is) + " " + editTextProductQty.getText().toString());
    }

    /**
     * Empty quantity text makes the tap do nothing. Of the stored entries, only the first one's
     * organization is compared with this product's.
     */
    @OnClick(R.id.btn_add_to_cart)
    public void onAddToCartClickListener() {
        if (!editTextProductQty.getText().toString().isEmpty()) {
            String strEntityResultList = sharedPreferences.getString("entity_result_list", null);
            if (strEntityResultList != null) {
                Type type = new TypeToken<List<EntityResult>>() {}.getType();
                List<EntityResult> selectedEntityResults = gson.fromJson(strEntityResultList, type);

                if (selectedEntityResults.size() == 0) {
                    addProductAndGoToShoppingCartScreen(entityResult);
                } else if (selectedEntityResults.get(0).getOrganization().getLegacyUuid().equals(entityResult.getOrganization().getLegacyUuid())) {
                    addProductAndGoToShoppingCartScreen(entityResult);
                } else {
                    // The dialog looks up the display name for the legacy uuid of the organization
                    // already in the cart.
                    String legacyUuid = selectedEntityResults.get(0).getOrganization().getLegacyUuid();
                    showAddToCartForDiffOrgErrorDialog(legacyUuid, entityResult);
                }
            } else {
                addProductAndGoToShoppingCartScreen(entityResult);
            }
        }
    }

    /**
     * The entity's quantity is overwritten from the text field, so the returned entity carries the
     * chosen amount.
     */
    private void addProductAndGoToShoppingCartScreen(EntityResult entityResult) {
        if (!TextUtils.isEmpty(editTextProductQty.getText())) {
            entityResult.setQuantity(Integer.parseInt(editTextProductQty.getText().toString()));
        } else {
            entityResult.setQuantity(0);
        }

        Intent buyTicketsScreenIntent = new Intent();
        // The product leaves only through this result intent; nothing is written to the stored
        // cart list here.
        buyTicketsScreenIntent.putExtra("added_entity_result", entityResult);
        // finish follows setResult, so the caller receives the result as soon as this screen
        // closes.
        getActivity().setResult(BUY_TICKETS_ACTIVITY_RESULT_CODE, buyTicketsScreenIntent);
        getActivity().finish();
    }

    /**
     * The first parameter holds an organization legacy uuid. It is matched against child
     * organization uuids to find the name shown in the message.
     */
    public void showAddToCartForDiffOrgErrorDialog(String exisitingProductOrgName, EntityResult entityResult) {
        final String[] orgDisplayName = {null};
        for (int i = 0; i < CustomerMobileApp.Companion.getConf().getOrganization().getChildOrganizations().size(); i++) {
            if (CustomerMobileApp.Companion.getConf().getOrganization().getChildOrganizations().get(i).getUuid().equals(exisitingProductOrgName)) {
                orgDisplayName[0] = CustomerMobileApp.Companion.getConf().getOrganization().getChildOrganizations().get(i).getDisplayName();
            }
        }

        StringBuilder popUpMessage = new StringBuilder();
        // The first sentence uses the fare wording when the configuration asks for it. The
        // organization name goes between quotes before the second sentence.
        if (confHelper.getUseWordingFare()) {
            popUpMessage.append(getString(R.string.buy_tickets_start_new_order_message_1_fare));
        } else {
            popUpMessage.append(getString(R.string.buy_tickets_start_new_order_message_1));
        }
        popUpMessage.append("\"").append(orgDisplayName[0]).append("\"").append(getString(R.string.buy_tickets_start_new_order_message_2));

        new MaterialDialog.Builder(getContext())
                .title(R.string.buy_tickets_popup_start_new_order_title)
                .content(popUpMessage.toString())
                .positiveText(R.string.ok)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .negativeText(R.string.popup_cancel)
                .onPositive((dialog, which) -> {
                    // OK still returns the product and closes the screen; Cancel only dismisses
                    // the dialog and leaves the screen open.
                    addProductAndGoToShoppingCartScreen(entityResult);
                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }
}
