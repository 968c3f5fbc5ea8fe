/*
 * Looks up each view of the product-details layout in the given root view, stores it in a field of
 * the fragment, and attaches the add-to-cart click handler. unbind() later undoes this. The
 * constructor does all the binding at once, so every listed id must be present in the source view
 * when it runs. The stored target reference is the shared state between the two methods: unbind()
 * clears it first, which makes a binding usable for exactly one unbind call.
 */
package co.tallato.product_details;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;

public class ProductDetailsActivityFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can null the same fragment's fields. A null here means the bindings are
   * already cleared.
   */
  private ProductDetailsActivityFragment target;

  /**
   * Keeps the button view so unbind() can detach its listener after the target reference has been
   * dropped.
   */
  private View viewAddToCart;

  public ProductDetailsActivityFragment_ViewBinding(final ProductDetailsActivityFragment target,
      View source) {
    this.target = target;

    View view;
    // Butterknife's findRequiredViewAsType throws if the id is missing from source or the view is
    // not of the given class. The quoted string only names the field in that error message. The
    // same applies to each lookup below.
    target.linearLayoutProductDetails = Utils.findRequiredViewAsType(source, R.id.ll_product_details, "field 'linearLayoutProductDetails'", LinearLayout.class);
    target.linearLayoutProductQuantity = Utils.findRequiredViewAsType(source, R.id.ll_product_qty, "field 'linearLayoutProductQuantity'", LinearLayout.class);
    target.imageViewProductMonochrome = Utils.findRequiredViewAsType(source, R.id.iv_product_monochrome, "field 'imageViewProductMonochrome'", ImageView.class);
    target.textViewProductAmount = Utils.findRequiredViewAsType(source, R.id.tv_product_amount, "field 'textViewProductAmount'", TextView.class);
    target.textViewProductQty = Utils.findRequiredViewAsType(source, R.id.tv_product_qty, "field 'textViewProductQty'", TextView.class);
    target.editTextProductQty = Utils.findRequiredViewAsType(source, R.id.et_product_qty, "field 'editTextProductQty'", EditText.class);
    target.textViewProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'textViewProductName'", TextView.class);
    target.textViewShortDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_short_description, "field 'textViewShortDesc'", TextView.class);
    target.textViewLongDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_long_description, "field 'textViewLongDesc'", TextView.class);
    // The button is looked up once as a plain View because the same view serves both the field and
    // the click listener. The description names both uses, so a missing id reports the field and
    // the method together.
    view = Utils.findRequiredView(source, R.id.btn_add_to_cart, "field 'buttonAddToCart' and method 'onAddToCartClickListener'");
    target.buttonAddToCart = Utils.castView(view, R.id.btn_add_to_cart, "field 'buttonAddToCart'", Button.class);
    viewAddToCart = view;
    // Butterknife's debouncing listener drops clicks that follow one another too quickly. A rapid
    // double tap therefore reaches onAddToCartClickListener only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToCartClickListener();
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailsActivityFragment target = this.target;
    // A second unbind() call lands here and throws, because the first call already set the target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding is marked as used even if a later
    // step fails.
    this.target = null;

    target.linearLayoutProductDetails = null;
    target.linearLayoutProductQuantity = null;
    target.imageViewProductMonochrome = null;
    target.textViewProductAmount = null;
    target.textViewProductQty = null;
    target.editTextProductQty = null;
    target.textViewProductName = null;
    target.textViewShortDesc = null;
    target.textViewLongDesc = null;
    target.buttonAddToCart = null;

    // Detaching the listener drops the anonymous class's captured reference to the fragment.
    // Without this, the button would keep the fragment reachable after unbinding.
    viewAddToCart.setOnClickListener(null);
    viewAddToCart = null;
  }
}
