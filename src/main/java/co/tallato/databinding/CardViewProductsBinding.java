/*
 * Gives typed access to the product card layout's views. inflate loads
 * R.layout.card_view_products, optionally adds it to a parent, and hands the root to bind. bind
 * looks up each required child by id and builds the binding in one constructor call. The binding
 * keeps final references to views inside the inflated tree, so writing through a field changes
 * what the screen shows. bind throws a NullPointerException naming the first absent id, so callers
 * get either a fully populated binding or none at all.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.JustifiedTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every public field is final and is set once in the constructor. None can be null after bind
 * returns, because bind throws before construction if any lookup fails.
 */
public final class CardViewProductsBinding implements ViewBinding {
  /**
   * Holds the top of the inflated hierarchy, typed as CardView because bind casts the root view to
   * that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnProductAddToCart;

  @NonNull
  public final Button buttonBuyNow;

  @NonNull
  public final RelativeLayout buttonGooglePay;

  @NonNull
  public final ImageButton buttonMinus;

  @NonNull
  public final ImageButton buttonPlus;

  /**
   * This is the same object as rootView. bind assigns it from the cast root rather than from an id
   * lookup, so changes through either field affect one view.
   */
  @NonNull
  public final CardView cvProductCard;

  @NonNull
  public final ImageView imageViewShowLongDesc;

  @NonNull
  public final ImageView ivProductLogo;

  @NonNull
  public final TextInputEditText licenseNo;

  @NonNull
  public final TextInputLayout licenseNoInputLayout;

  @NonNull
  public final LinearLayout llBuyButtonLayout;

  @NonNull
  public final LinearLayout llSingleProduct;

  @NonNull
  public final ConstraintLayout rlDeleteButtonLayout;

  @NonNull
  public final TextInputEditText spotNo;

  @NonNull
  public final TextInputLayout spotNoInputLayout;

  @NonNull
  public final SwitchCompat subscribe;

  @NonNull
  public final JustifiedTextView subscribeText;

  @NonNull
  public final TextView textViewLongDescription;

  @NonNull
  public final TextView textViewQuantity;

  @NonNull
  public final TextView tvLicenceSpotNo;

  @NonNull
  public final TextView tvProductAmount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductOriginDestination;

  @NonNull
  public final TextView tvProductShortDescription;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * argument. It stores the references without checking or copying them.
   */
  private CardViewProductsBinding(@NonNull CardView rootView, @NonNull Button btnDelete,
      @NonNull Button btnProductAddToCart, @NonNull Button buttonBuyNow,
      @NonNull RelativeLayout buttonGooglePay, @NonNull ImageButton buttonMinus,
      @NonNull ImageButton buttonPlus, @NonNull CardView cvProductCard,
      @NonNull ImageView imageViewShowLongDesc, @NonNull ImageView ivProductLogo,
      @NonNull TextInputEditText licenseNo, @NonNull TextInputLayout licenseNoInputLayout,
      @NonNull LinearLayout llBuyButtonLayout, @NonNull LinearLayout llSingleProduct,
      @NonNull ConstraintLayout rlDeleteButtonLayout, @NonNull TextInputEditText spotNo,
      @NonNull TextInputLayout spotNoInputLayout, @NonNull SwitchCompat subscribe,
      @NonNull JustifiedTextView subscribeText, @NonNull TextView textViewLongDescription,
      @NonNull TextView textViewQuantity, @NonNull TextView tvLicenceSpotNo,
      @NonNull TextView tvProductAmount, @NonNull TextView tvProductName,
      @NonNull TextView tvProductOriginDestination,
      @NonNull TextView tvProductShortDescription) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnProductAddToCart = btnProductAddToCart;
    this.buttonBuyNow = buttonBuyNow;
    this.buttonGooglePay = buttonGooglePay;
    this.buttonMinus = buttonMinus;
    this.buttonPlus = buttonPlus;
    this.cvProductCard = cvProductCard;
    this.imageViewShowLongDesc = imageViewShowLongDesc;
    this.ivProductLogo = ivProductLogo;
    this.licenseNo = licenseNo;
    this.licenseNoInputLayout = licenseNoInputLayout;
    this.llBuyButtonLayout = llBuyButtonLayout;
    this.llSingleProduct = llSingleProduct;
    this.rlDeleteButtonLayout = rlDeleteButtonLayout;
    this.spotNo = spotNo;
    this.spotNoInputLayout = spotNoInputLayout;
    this.subscribe = subscribe;
    this.subscribeText = subscribeText;
    this.textViewLongDescription = textViewLongDescription;
    this.textViewQuantity = textViewQuantity;
    this.tvLicenceSpotNo = tvLicenceSpotNo;
    this.tvProductAmount = tvProductAmount;
    this.tvProductName = tvProductName;
    this.tvProductOriginDestination = tvProductOriginDestination;
    this.tvProductShortDescription = tvProductShortDescription;
  }

  /**
   * Returns the root CardView, which is the view to add to a window, list or container.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and the view is left unattached. The caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static CardViewProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params from it. The false argument
   * stops the inflater from attaching the view, which would make it return parent instead of the
   * new root. Attachment happens through addView afterward, so attachToParent set to true needs a
   * non-null parent.
   */
  @NonNull
  public static CardViewProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_view_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static CardViewProductsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_product_add_to_cart;
      Button btnProductAddToCart = rootView.findViewById(id);
      if (btnProductAddToCart == null) {
        break missingId;
      }

      id = R.id.buttonBuyNow;
      Button buttonBuyNow = rootView.findViewById(id);
      if (buttonBuyNow == null) {
        break missingId;
      }

      id = R.id.buttonGooglePay;
      RelativeLayout buttonGooglePay = rootView.findViewById(id);
      if (buttonGooglePay == null) {
        break missingId;
      }

      id = R.id.buttonMinus;
      ImageButton buttonMinus = rootView.findViewById(id);
      if (buttonMinus == null) {
        break missingId;
      }

      id = R.id.buttonPlus;
      ImageButton buttonPlus = rootView.findViewById(id);
      if (buttonPlus == null) {
        break missingId;
      }

      // No lookup is needed here because the card field is the root itself. The cast throws
      // ClassCastException if the layout's root is not a CardView, before any of the later lookups
      // run.
      CardView cvProductCard = (CardView) rootView;

      id = R.id.imageViewShowLongDesc;
      ImageView imageViewShowLongDesc = rootView.findViewById(id);
      if (imageViewShowLongDesc == null) {
        break missingId;
      }

      id = R.id.iv_product_logo;
      ImageView ivProductLogo = rootView.findViewById(id);
      if (ivProductLogo == null) {
        break missingId;
      }

      id = R.id.licenseNo;
      TextInputEditText licenseNo = rootView.findViewById(id);
      if (licenseNo == null) {
        break missingId;
      }

      id = R.id.licenseNoInputLayout;
      TextInputLayout licenseNoInputLayout = rootView.findViewById(id);
      if (licenseNoInputLayout == null) {
        break missingId;
      }

      id = R.id.ll_buy_button_layout;
      LinearLayout llBuyButtonLayout = rootView.findViewById(id);
      if (llBuyButtonLayout == null) {
        break missingId;
      }

      id = R.id.ll_single_product;
      LinearLayout llSingleProduct = rootView.findViewById(id);
      if (llSingleProduct == null) {
        break missingId;
      }

      id = R.id.rl_delete_button_layout;
      ConstraintLayout rlDeleteButtonLayout = rootView.findViewById(id);
      if (rlDeleteButtonLayout == null) {
        break missingId;
      }

      id = R.id.spotNo;
      TextInputEditText spotNo = rootView.findViewById(id);
      if (spotNo == null) {
        break missingId;
      }

      id = R.id.spotNoInputLayout;
      TextInputLayout spotNoInputLayout = rootView.findViewById(id);
      if (spotNoInputLayout == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.subscribe;
      SwitchCompat subscribe = rootView.findViewById(id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.subscribe_text;
      JustifiedTextView subscribeText = rootView.findViewById(id);
      if (subscribeText == null) {
        break missingId;
      }

      id = R.id.textViewLongDescription;
      TextView textViewLongDescription = rootView.findViewById(id);
      if (textViewLongDescription == null) {
        break missingId;
      }

      id = R.id.textViewQuantity;
      TextView textViewQuantity = rootView.findViewById(id);
      if (textViewQuantity == null) {
        break missingId;
      }

      id = R.id.tv_licence_spot_no;
      TextView tvLicenceSpotNo = rootView.findViewById(id);
      if (tvLicenceSpotNo == null) {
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

      id = R.id.tv_product_origin_destination;
      TextView tvProductOriginDestination = rootView.findViewById(id);
      if (tvProductOriginDestination == null) {
        break missingId;
      }

      id = R.id.tv_product_short_description;
      TextView tvProductShortDescription = rootView.findViewById(id);
      if (tvProductShortDescription == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast again for the
      // rootView field, giving the same object as cvProductCard.
      return new CardViewProductsBinding((CardView) rootView, btnDelete, btnProductAddToCart,
          buttonBuyNow, buttonGooglePay, buttonMinus, buttonPlus, cvProductCard,
          imageViewShowLongDesc, ivProductLogo, licenseNo, licenseNoInputLayout, llBuyButtonLayout,
          llSingleProduct, rlDeleteButtonLayout, spotNo, spotNoInputLayout, subscribe,
          subscribeText, textViewLongDescription, textViewQuantity, tvLicenceSpotNo,
          tvProductAmount, tvProductName, tvProductOriginDestination, tvProductShortDescription);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form, so the message
    // names the missing layout id, such as btn_delete, rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is constructed on this path, so no partially filled binding reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
