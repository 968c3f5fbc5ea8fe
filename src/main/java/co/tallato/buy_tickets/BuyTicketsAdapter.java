/*
 * Binds a list of store products into card rows of a RecyclerView and passes taps back to the
 * owning fragment. setProducts replaces the whole list and redraws every row. For each row,
 * onBindViewHolder fills the texts from the product at that position, resets the quantity field to
 * 1 under a 1 to 10 filter, and routes the detail and add-to-cart clicks to the fragment. The
 * constructor fills the injected fields from the app component before any row is bound.
 */
package co.tallato.buy_tickets;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.model.product_search.entity.EntityResult;

/**
 * The store's products: name, short description, price and a quantity (1 to 10) with an add to
 * cart button. A tap on a product opens its details.
 */
public class BuyTicketsAdapter extends RecyclerView.Adapter<ProductViewHolder> {

    @Inject
    Application application;

    @Inject
    ConfHelper confHelper;

    @Inject
    Gson gson;

    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;

    private final BuyTicketsActivityFragment fragment;
    private List<EntityResult> products = new ArrayList<>();

    BuyTicketsAdapter(BuyTicketsActivityFragment fragment) {
        this.fragment = fragment;
        // The constructor runs the injection, so confHelper is already set when onBindViewHolder
        // formats the first price.
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    void setProducts(List<EntityResult> products) {
        // The list is kept by reference, not copied. notifyDataSetChanged makes every visible row
        // bind again from it.
        this.products = products;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing the parent still
        // gives the row its layout params.
        return new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_buy_tickets, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        EntityResult product = products.get(position);
        holder.textViewProductName.setText(product.getName());
        holder.textViewProductShortDescription.setText(product.getShortDescription());
        holder.textViewProductAmount.setText(confHelper.getConfigurationPurchaseOptionsCurrencySymbol(product.getSalePrice()));
        // Holders are recycled, so the filters are set again on each bind. LengthFilter(2) caps
        // the text at two characters, and QuantityFilter refuses results outside 1 to 10. For
        // example, typing 5 after "1" would give "15", which is refused because 15 > 10.
        holder.editTextProductQty.setFilters(new InputFilter[]{new QuantityFilter(1, 10), new InputFilter.LengthFilter(2)});
        // This reset stops a recycled row from showing another product's quantity.
        holder.editTextProductQty.setText("1");
        holder.linearLayoutProduct.setOnClickListener(v -> fragment.openProductDetails(product));
        holder.linearLayoutMoreInfo.setOnClickListener(v -> fragment.openProductDetails(product));
        holder.buttonProductAddToCart.setOnClickListener(v -> {
            String quantity = holder.editTextProductQty.getText().toString();
            // QuantityFilter lets the field be emptied, so an empty field adds nothing. Otherwise
            // parseInt only sees text the filters accepted.
            if (!TextUtils.isEmpty(quantity)) {
                fragment.addToCart(product, Integer.parseInt(quantity), holder.cardViewProductCard);
            }
        });
    }

    @Override
    public int getItemCount() {
        // This count is zero until setProducts is first called.
        return products.size();
    }
}
