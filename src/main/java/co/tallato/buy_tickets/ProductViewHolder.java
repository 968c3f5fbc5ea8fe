/*
 * Holds the views of one product card so that the adapter can fill them on each bind without
 * looking them up again. The constructor binds every @BindView field to its view id in the
 * inflated row through ButterKnife. BuyTicketsAdapter then sets the texts, the quantity filters
 * and the click listeners on these fields.
 */
package co.tallato.buy_tickets;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import co.tallato.R;

/**
 * One product row of the store (R.layout.card_view_buy_tickets).
 */
public class ProductViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_single_product)
    LinearLayout linearLayoutProduct;
    /**
     * The adapter passes this card to the fragment's addToCart, together with the product and the
     * quantity.
     */
    @BindView(R.id.cv_product_card)
    CardView cardViewProductCard;
    @BindView(R.id.iv_product_monochrome)
    ImageView imageViewProductMonochrome;
    @BindView(R.id.tv_product_amount)
    TextView textViewProductAmount;
    @BindView(R.id.tv_product_name)
    TextView textViewProductName;
    @BindView(R.id.tv_product_short_description)
    TextView textViewProductShortDescription;
    @BindView(R.id.tv_product_qty)
    TextView textViewProductQty;
    /**
     * The adapter resets this field to 1 on each bind and reads it when add-to-cart is tapped.
     */
    @BindView(R.id.et_product_qty)
    EditText editTextProductQty;
    @BindView(R.id.btn_product_add_to_cart)
    Button buttonProductAddToCart;
    @BindView(R.id.v_divider)
    View viewDivider;
    @BindView(R.id.llQantityProduct)
    LinearLayout linearLayoutQantityProduct;
    @BindView(R.id.tap_for_more_info)
    TextView textViewMoreInfo;
    @BindView(R.id.iv_info)
    ImageView imageViewInfo;
    @BindView(R.id.ll_more_information)
    LinearLayout linearLayoutMoreInfo;

    ProductViewHolder(View itemView) {
        super(itemView);
        // Binding has to happen here, before onBindViewHolder reads any field. If a required view
        // is missing from the row, binding fails at this point.
        ButterKnife.bind(this, itemView);
    }
}
