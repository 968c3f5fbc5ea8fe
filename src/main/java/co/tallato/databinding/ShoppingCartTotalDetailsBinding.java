/*
 * Binds the shopping_cart_total_details layout, a LinearLayout that holds six text views. Their
 * field names suggest license, origin and destination, quantity, subscription, detail and price,
 * but the bind does not depend on what they show. The inflate overloads end in bind, which looks
 * each text view up by id in field order and throws naming the first one missing. The root
 * LinearLayout doubles as llTotalDetailsView, so that field is the same object as getRoot().
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class ShoppingCartTotalDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView licenseSpotTV;

  @NonNull
  public final LinearLayout llTotalDetailsView;

  @NonNull
  public final TextView origindestination;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView subscribe;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvPrice;

  private ShoppingCartTotalDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView licenseSpotTV, @NonNull LinearLayout llTotalDetailsView,
      @NonNull TextView origindestination, @NonNull TextView quantity, @NonNull TextView subscribe,
      @NonNull TextView tvDetail, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.licenseSpotTV = licenseSpotTV;
    this.llTotalDetailsView = llTotalDetailsView;
    this.origindestination = origindestination;
    this.quantity = quantity;
    this.subscribe = subscribe;
    this.tvDetail = tvDetail;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingCartTotalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingCartTotalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned. A non-null
    // parent still supplies layout params, and the explicit addView needs one whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.shopping_cart_total_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingCartTotalDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block keeps id at the failed lookup. For example, if quantity is absent,
    // the lookups for subscribe, tv_detail and tv_price never run, and the error names quantity.
    missingId: {
      id = R.id.licenseSpotTV;
      TextView licenseSpotTV = rootView.findViewById(id);
      if (licenseSpotTV == null) {
        break missingId;
      }

      // The root is used directly, with no lookup. A root that is not a LinearLayout throws
      // ClassCastException here, after licenseSpotTV has already been found.
      LinearLayout llTotalDetailsView = (LinearLayout) rootView;

      id = R.id.origindestination;
      TextView origindestination = rootView.findViewById(id);
      if (origindestination == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = rootView.findViewById(id);
      if (quantity == null) {
        break missingId;
      }

      // This constant comes from a different R class than its neighbours. It must match the id in
      // this layout for the lookup to succeed.
      id = org.sdmts.pronto.R.id.subscribe;
      TextView subscribe = rootView.findViewById(id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The constructor runs only when all six lookups have returned non-null views, which backs
      // the NonNull annotations on the fields.
      return new ShoppingCartTotalDetailsBinding((LinearLayout) rootView, licenseSpotTV,
          llTotalDetailsView, origindestination, quantity, subscribe, tvDetail, tvPrice);
    }
    // This line is reachable only through a break, and the message carries the full resource name
    // of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
