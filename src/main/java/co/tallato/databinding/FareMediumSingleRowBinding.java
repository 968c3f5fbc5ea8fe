/*
 * Binds the fare_medium_single_row layout, rooted at a ConstraintLayout, to five typed child views
 * held in public final fields. Both inflate overloads lead into bind. bind looks the children up
 * in a fixed order and builds the binding only if all five are present. The one-argument overload
 * inflates without a parent and leaves attaching to the caller.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class FareMediumSingleRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout availableLl;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView ivProductLogo;

  @NonNull
  public final LinearLayout passLayout;

  @NonNull
  public final LinearLayout singleProduct;

  /**
   * Reachable only from bind, so every field is non-null once an instance exists.
   */
  private FareMediumSingleRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout availableLl, @NonNull CardView card, @NonNull ImageView ivProductLogo,
      @NonNull LinearLayout passLayout, @NonNull LinearLayout singleProduct) {
    this.rootView = rootView;
    this.availableLl = availableLl;
    this.card = card;
    this.ivProductLogo = ivProductLogo;
    this.passLayout = passLayout;
    this.singleProduct = singleProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FareMediumSingleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareMediumSingleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, LayoutInflater does not attach, but a given parent still supplies layout
    // parameters. The manual addView below keeps root as the inflated row instead of the parent,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fare_medium_single_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareMediumSingleRowBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress, so after a break it names the
    // first missing view. For example, if card is absent, the checks stop there and
    // iv_product_logo is never searched.
    int id;
    missingId: {
      id = R.id.available_ll;
      FrameLayout availableLl = rootView.findViewById(id);
      if (availableLl == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.iv_product_logo;
      ImageView ivProductLogo = rootView.findViewById(id);
      if (ivProductLogo == null) {
        break missingId;
      }

      id = R.id.pass_layout;
      LinearLayout passLayout = rootView.findViewById(id);
      if (passLayout == null) {
        break missingId;
      }

      id = R.id.single_product;
      LinearLayout singleProduct = rootView.findViewById(id);
      if (singleProduct == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes only after all five lookups succeed. A root of another
      // type therefore surfaces as a ClassCastException, not as the missing-view error.
      return new FareMediumSingleRowBinding((ConstraintLayout) rootView, availableLl, card,
          ivProductLogo, passLayout, singleProduct);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
