/*
 * Looks up each view of a product row inside a given root view by resource id and stores it in the
 * matching field of a ProductViewHolder. unbind later clears those fields again. The constructor
 * does every lookup at once, so the holder's fields can be used as soon as construction returns.
 * unbind drops every reference and marks the binding as spent by nulling target, so it must come
 * after construction and may run only once.
 */
package co.tallato.buy_tickets;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;

public class ProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ProductViewHolder target;

  /**
   * Each lookup goes through Butterknife's Utils.findRequired* helpers, which throw with the
   * quoted field name if the id is missing from source or the view has the wrong type. The layout
   * in source must therefore contain all fourteen ids.
   */
  public ProductViewHolder_ViewBinding(ProductViewHolder target, View source) {
    this.target = target;

    target.linearLayoutProduct = Utils.findRequiredViewAsType(source, R.id.ll_single_product, "field 'linearLayoutProduct'", LinearLayout.class);
    target.cardViewProductCard = Utils.findRequiredViewAsType(source, R.id.cv_product_card, "field 'cardViewProductCard'", CardView.class);
    target.imageViewProductMonochrome = Utils.findRequiredViewAsType(source, R.id.iv_product_monochrome, "field 'imageViewProductMonochrome'", ImageView.class);
    target.textViewProductAmount = Utils.findRequiredViewAsType(source, R.id.tv_product_amount, "field 'textViewProductAmount'", TextView.class);
    target.textViewProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'textViewProductName'", TextView.class);
    target.textViewProductShortDescription = Utils.findRequiredViewAsType(source, R.id.tv_product_short_description, "field 'textViewProductShortDescription'", TextView.class);
    target.textViewProductQty = Utils.findRequiredViewAsType(source, R.id.tv_product_qty, "field 'textViewProductQty'", TextView.class);
    target.editTextProductQty = Utils.findRequiredViewAsType(source, R.id.et_product_qty, "field 'editTextProductQty'", EditText.class);
    target.buttonProductAddToCart = Utils.findRequiredViewAsType(source, R.id.btn_product_add_to_cart, "field 'buttonProductAddToCart'", Button.class);
    // viewDivider is fetched as a plain View with no type check, so a view of any class under this
    // id is accepted.
    target.viewDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'viewDivider'");
    target.linearLayoutQantityProduct = Utils.findRequiredViewAsType(source, R.id.llQantityProduct, "field 'linearLayoutQantityProduct'", LinearLayout.class);
    target.textViewMoreInfo = Utils.findRequiredViewAsType(source, R.id.tap_for_more_info, "field 'textViewMoreInfo'", TextView.class);
    target.imageViewInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'imageViewInfo'", ImageView.class);
    target.linearLayoutMoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_more_information, "field 'linearLayoutMoreInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the holder from keeping the row's views reachable after unbinding.
    target.linearLayoutProduct = null;
    target.cardViewProductCard = null;
    target.imageViewProductMonochrome = null;
    target.textViewProductAmount = null;
    target.textViewProductName = null;
    target.textViewProductShortDescription = null;
    target.textViewProductQty = null;
    target.editTextProductQty = null;
    target.buttonProductAddToCart = null;
    target.viewDivider = null;
    target.linearLayoutQantityProduct = null;
    target.textViewMoreInfo = null;
    target.imageViewInfo = null;
    target.linearLayoutMoreInfo = null;
  }
}
