/*
 * Finds the views of the product-details layout once and keeps them in public final fields, so
 * callers do not repeat lookups. Both inflate overloads load R.layout.fragment_product_details and
 * pass its root to bind. bind finds each required child by id, wraps the included divider in its
 * own binding, and calls the private constructor only when every lookup succeeded. A missing id
 * ends bind with a NullPointerException that names it, so a built instance never holds a null
 * field. The root must be a LinearLayout, because bind casts it twice.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class FragmentProductDetailsBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns. bind stores this same object in llProductDetails too, so
   * both fields point at one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddToCart;

  @NonNull
  public final EditText etProductQty;

  @NonNull
  public final ImageView ivProductMonochrome;

  @NonNull
  public final LinearLayout llProductDetails;

  @NonNull
  public final LinearLayout llProductQty;

  @NonNull
  public final ScrollView scrProductDetails;

  @NonNull
  public final TextView tvProductAmount;

  @NonNull
  public final TextView tvProductLongDescription;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductQty;

  @NonNull
  public final TextView tvProductShortDescription;

  /**
   * Holds the binding of the included divider layout rather than a plain View, so the divider's
   * own views are reached through this object.
   */
  @NonNull
  public final ContentDividerViewBinding vDivider;

  private FragmentProductDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddToCart, @NonNull EditText etProductQty,
      @NonNull ImageView ivProductMonochrome, @NonNull LinearLayout llProductDetails,
      @NonNull LinearLayout llProductQty, @NonNull ScrollView scrProductDetails,
      @NonNull TextView tvProductAmount, @NonNull TextView tvProductLongDescription,
      @NonNull TextView tvProductName, @NonNull TextView tvProductQty,
      @NonNull TextView tvProductShortDescription, @NonNull ContentDividerViewBinding vDivider) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.etProductQty = etProductQty;
    this.ivProductMonochrome = ivProductMonochrome;
    this.llProductDetails = llProductDetails;
    this.llProductQty = llProductQty;
    this.scrProductDetails = scrProductDetails;
    this.tvProductAmount = tvProductAmount;
    this.tvProductLongDescription = tvProductLongDescription;
    this.tvProductName = tvProductName;
    this.tvProductQty = tvProductQty;
    this.tvProductShortDescription = tvProductShortDescription;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself and not the
    // parent, which is what bind needs. Passing parent still lets the root take layout params from
    // it.
    View root = inflater.inflate(R.layout.fragment_product_details, parent, false);
    // With attachToParent set, parent must not be null, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before calling findViewById. When a break leaves this block, id still
    // names the view that was not found, and the code after the block reports it. Lookups run in
    // field order and stop at the first miss.
    missingId: {
      id = R.id.btn_add_to_cart;
      Button btnAddToCart = rootView.findViewById(id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.et_product_qty;
      EditText etProductQty = rootView.findViewById(id);
      if (etProductQty == null) {
        break missingId;
      }

      id = R.id.iv_product_monochrome;
      ImageView ivProductMonochrome = rootView.findViewById(id);
      if (ivProductMonochrome == null) {
        break missingId;
      }

      // This field needs no lookup because it is the root itself, cast directly. A root of any
      // other type throws ClassCastException here, after three lookups have already succeeded.
      LinearLayout llProductDetails = (LinearLayout) rootView;

      id = R.id.ll_product_qty;
      LinearLayout llProductQty = rootView.findViewById(id);
      if (llProductQty == null) {
        break missingId;
      }

      id = R.id.scr_product_details;
      ScrollView scrProductDetails = rootView.findViewById(id);
      if (scrProductDetails == null) {
        break missingId;
      }

      id = R.id.tv_product_amount;
      TextView tvProductAmount = rootView.findViewById(id);
      if (tvProductAmount == null) {
        break missingId;
      }

      id = R.id.tv_product_long_description;
      TextView tvProductLongDescription = rootView.findViewById(id);
      if (tvProductLongDescription == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_qty;
      TextView tvProductQty = rootView.findViewById(id);
      if (tvProductQty == null) {
        break missingId;
      }

      id = R.id.tv_product_short_description;
      TextView tvProductShortDescription = rootView.findViewById(id);
      if (tvProductShortDescription == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }
      // The view found under v_divider is passed to ContentDividerViewBinding.bind, and the
      // constructor receives that binding, not the View.
      ContentDividerViewBinding binding_vDivider = ContentDividerViewBinding.bind(vDivider);

      return new FragmentProductDetailsBinding((LinearLayout) rootView, btnAddToCart, etProductQty,
          ivProductMonochrome, llProductDetails, llProductQty, scrProductDetails,
          tvProductAmount, tvProductLongDescription, tvProductName, tvProductQty,
          tvProductShortDescription, binding_vDivider);
    }
    // getResourceName turns the int back into its full resource name. For example, a failure at
    // the third lookup reports the name of R.id.iv_product_monochrome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
