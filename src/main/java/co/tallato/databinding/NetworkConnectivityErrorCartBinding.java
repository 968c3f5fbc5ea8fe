/*
 * Holds the network-error screen for the cart, a LinearLayout root with two Buttons, a
 * CircleBorderImageView and three TextViews, each exposed as a final field. Callers obtain it by
 * inflating or by binding an existing view; bind resolves the children in a fixed order and
 * constructs the holder only when all six are found. The root is also exposed under its own field
 * name, so one view backs two fields.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.CircleBorderImageView;

public final class NetworkConnectivityErrorCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final Button btnViewTickets;

  @NonNull
  public final CircleBorderImageView ivNetworkError;

  /**
   * Same object as the root, filled by casting the root view in bind rather than by a lookup.
   */
  @NonNull
  public final LinearLayout llNetworkConnectivityErrorCart;

  @NonNull
  public final TextView tvNetworkError1;

  @NonNull
  public final TextView tvNetworkError2;

  @NonNull
  public final TextView tvNetworkError3;

  private NetworkConnectivityErrorCartBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRetry, @NonNull Button btnViewTickets,
      @NonNull CircleBorderImageView ivNetworkError,
      @NonNull LinearLayout llNetworkConnectivityErrorCart, @NonNull TextView tvNetworkError1,
      @NonNull TextView tvNetworkError2, @NonNull TextView tvNetworkError3) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.btnViewTickets = btnViewTickets;
    this.ivNetworkError = ivNetworkError;
    this.llNetworkConnectivityErrorCart = llNetworkConnectivityErrorCart;
    this.tvNetworkError1 = tvNetworkError1;
    this.tvNetworkError2 = tvNetworkError2;
    this.tvNetworkError3 = tvNetworkError3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkConnectivityErrorCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkConnectivityErrorCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the error root as the returned view; the explicit
    // addView that follows handles a requested attach.
    View root = inflater.inflate(R.layout.network_connectivity_error_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkConnectivityErrorCartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order of checks is retry button, view-tickets button, error image, then the three texts;
    // only the first missing view appears in the error.
    missingId: {
      id = R.id.btn_retry;
      Button btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btn_view_tickets;
      Button btnViewTickets = rootView.findViewById(id);
      if (btnViewTickets == null) {
        break missingId;
      }

      // This id and the first two text ids come from the fully qualified R class, while the
      // buttons and the third text use the imported R; lookups match on integer values.
      id = org.sdmts.pronto.R.id.iv_network_error;
      CircleBorderImageView ivNetworkError = rootView.findViewById(id);
      if (ivNetworkError == null) {
        break missingId;
      }

      // Needs no id, so this step never reaches the error path; a root of another type throws
      // ClassCastException here.
      LinearLayout llNetworkConnectivityErrorCart = (LinearLayout) rootView;

      id = org.sdmts.pronto.R.id.tv_network_error_1;
      TextView tvNetworkError1 = rootView.findViewById(id);
      if (tvNetworkError1 == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.tv_network_error_2;
      TextView tvNetworkError2 = rootView.findViewById(id);
      if (tvNetworkError2 == null) {
        break missingId;
      }

      // The third text id is read from the imported R class, unlike the first two.
      id = R.id.tv_network_error_3;
      TextView tvNetworkError3 = rootView.findViewById(id);
      if (tvNetworkError3 == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as
      // llNetworkConnectivityErrorCart.
      return new NetworkConnectivityErrorCartBinding((LinearLayout) rootView, btnRetry,
          btnViewTickets, ivNetworkError, llNetworkConnectivityErrorCart, tvNetworkError1,
          tvNetworkError2, tvNetworkError3);
    }
    // id still holds the id whose lookup returned null, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
