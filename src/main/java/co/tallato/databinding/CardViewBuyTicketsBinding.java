/*
 * Holds typed references to the views of the ticket product card layout: a CardView with a button,
 * quantity fields, info rows and a nested divider layout. Inflating builds the tree and calls
 * bind, which checks thirteen children in a fixed order and throws on the first missing one. bind
 * then builds the nested divider binding from its view and passes everything to the private
 * constructor. getRoot and cvProductCard both return the root CardView.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class CardViewBuyTicketsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnProductAddToCart;

  /**
   * Same object as the root, taken by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final CardView cvProductCard;

  @NonNull
  public final EditText etProductQty;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivProductMonochrome;

  @NonNull
  public final LinearLayout llMoreInformation;

  @NonNull
  public final LinearLayout llQantityProduct;

  @NonNull
  public final LinearLayout llSingleProduct;

  @NonNull
  public final TextView tapForMoreInfo;

  @NonNull
  public final TextView tvProductAmount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductQty;

  @NonNull
  public final TextView tvProductShortDescription;

  /**
   * Not a raw view: bind finds the divider view by id and stores what
   * ContentDividerViewBinding.bind returns for it.
   */
  @NonNull
  public final ContentDividerViewBinding vDivider;

  /**
   * Private, so bind is the only caller; it passes the root twice, as rootView and as
   * cvProductCard.
   */
  private CardViewBuyTicketsBinding(@NonNull CardView rootView,
      @NonNull Button btnProductAddToCart, @NonNull CardView cvProductCard,
      @NonNull EditText etProductQty, @NonNull ImageView ivInfo,
      @NonNull ImageView ivProductMonochrome, @NonNull LinearLayout llMoreInformation,
      @NonNull LinearLayout llQantityProduct, @NonNull LinearLayout llSingleProduct,
      @NonNull TextView tapForMoreInfo, @NonNull TextView tvProductAmount,
      @NonNull TextView tvProductName, @NonNull TextView tvProductQty,
      @NonNull TextView tvProductShortDescription,
      @NonNull ContentDividerViewBinding vDivider) {
    this.rootView = rootView;
    this.btnProductAddToCart = btnProductAddToCart;
    this.cvProductCard = cvProductCard;
    this.etProductQty = etProductQty;
    this.ivInfo = ivInfo;
    this.ivProductMonochrome = ivProductMonochrome;
    this.llMoreInformation = llMoreInformation;
    this.llQantityProduct = llQantityProduct;
    this.llSingleProduct = llSingleProduct;
    this.tapForMoreInfo = tapForMoreInfo;
    this.tvProductAmount = tvProductAmount;
    this.tvProductName = tvProductName;
    this.tvProductQty = tvProductQty;
    this.tvProductShortDescription = tvProductShortDescription;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewBuyTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the returned
    // CardView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewBuyTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so the layout params fit it. The view is added by
    // addView below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.card_view_buy_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewBuyTicketsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_product_add_to_cart;
      Button btnProductAddToCart = rootView.findViewById(id);
      if (btnProductAddToCart == null) {
        break missingId;
      }

      // The cast follows the button lookup, so a root lacking btn_product_add_to_cart reports that
      // id before a wrong root type can throw ClassCastException.
      CardView cvProductCard = (CardView) rootView;

      id = R.id.et_product_qty;
      EditText etProductQty = rootView.findViewById(id);
      if (etProductQty == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = rootView.findViewById(id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_product_monochrome;
      ImageView ivProductMonochrome = rootView.findViewById(id);
      if (ivProductMonochrome == null) {
        break missingId;
      }

      id = R.id.ll_more_information;
      LinearLayout llMoreInformation = rootView.findViewById(id);
      if (llMoreInformation == null) {
        break missingId;
      }

      id = R.id.llQantityProduct;
      LinearLayout llQantityProduct = rootView.findViewById(id);
      if (llQantityProduct == null) {
        break missingId;
      }

      id = R.id.ll_single_product;
      LinearLayout llSingleProduct = rootView.findViewById(id);
      if (llSingleProduct == null) {
        break missingId;
      }

      id = R.id.tap_for_more_info;
      TextView tapForMoreInfo = rootView.findViewById(id);
      if (tapForMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_product_amount;
      TextView tvProductAmount = rootView.findViewById(id);
      if (tvProductAmount == null) {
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
      // Found as a plain View and checked for null before it reaches the nested bind, so a missing
      // divider is reported with the v_divider id like any other view.
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }
      // An exception thrown by ContentDividerViewBinding.bind passes straight out of this method;
      // the missingId block handles only the thirteen lookups above.
      ContentDividerViewBinding binding_vDivider = ContentDividerViewBinding.bind(vDivider);

      return new CardViewBuyTicketsBinding((CardView) rootView, btnProductAddToCart, cvProductCard,
          etProductQty, ivInfo, ivProductMonochrome, llMoreInformation, llQantityProduct,
          llSingleProduct, tapForMoreInfo, tvProductAmount, tvProductName, tvProductQty,
          tvProductShortDescription, binding_vDivider);
    }
    // id names the first lookup that came back null. If both tv_product_name and tv_product_qty
    // are absent, only tv_product_name is reported, since the search stops at its break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
