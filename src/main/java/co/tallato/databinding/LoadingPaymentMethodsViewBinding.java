/*
 * Binds the payment-methods loading view: an add-card button, an image and a ProgressViewLayout
 * inside a LinearLayout root. inflate builds R.layout.loading_payment_methods_view and calls bind.
 * bind finds the three children and reuses the root itself as llLoadingPaymentMethods. Only a full
 * set of views reaches the constructor; a missing view ends in a NullPointerException that names
 * its id.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.ProgressViewLayout;

public final class LoadingPaymentMethodsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddCardLoadingView;

  @NonNull
  public final ImageView ivLoadingPayment;

  /**
   * Refers to the same object as rootView and getRoot; it is not looked up by id.
   */
  @NonNull
  public final LinearLayout llLoadingPaymentMethods;

  @NonNull
  public final ProgressViewLayout pvl;

  private LoadingPaymentMethodsViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddCardLoadingView, @NonNull ImageView ivLoadingPayment,
      @NonNull LinearLayout llLoadingPaymentMethods, @NonNull ProgressViewLayout pvl) {
    this.rootView = rootView;
    this.btnAddCardLoadingView = btnAddCardLoadingView;
    this.ivLoadingPayment = ivLoadingPayment;
    this.llLoadingPaymentMethods = llLoadingPaymentMethods;
    this.pvl = pvl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingPaymentMethodsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingPaymentMethodsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_payment_methods_view, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingPaymentMethodsViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.btn_add_card_loading_view;
      Button btnAddCardLoadingView = rootView.findViewById(id);
      if (btnAddCardLoadingView == null) {
        break missingId;
      }

      id = R.id.iv_loading_payment;
      ImageView ivLoadingPayment = rootView.findViewById(id);
      if (ivLoadingPayment == null) {
        break missingId;
      }

      // This cast runs between lookups. A root that is not a LinearLayout throws
      // ClassCastException here, before pvl is checked, so a missing pvl is never reported in that
      // case.
      LinearLayout llLoadingPaymentMethods = (LinearLayout) rootView;

      // Only this id comes from org.sdmts.pronto.R. The other two come from co.tallato.R.
      id = org.sdmts.pronto.R.id.pvl;
      ProgressViewLayout pvl = rootView.findViewById(id);
      if (pvl == null) {
        break missingId;
      }

      // The root is cast a second time; both casts yield the same object.
      return new LoadingPaymentMethodsViewBinding((LinearLayout) rootView, btnAddCardLoadingView,
          ivLoadingPayment, llLoadingPaymentMethods, pvl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
