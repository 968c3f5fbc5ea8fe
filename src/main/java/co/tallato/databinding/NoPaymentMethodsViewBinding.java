/*
 * Provides typed access to the no_payment_methods_view layout, a LinearLayout root containing an
 * add-card button, a LinearLayout of texts and a CircleBorderImageView. inflate creates the layout
 * and passes the root to bind. bind checks the three children by id and assigns them with the root
 * to final fields. A missing child makes bind throw a NullPointerException that names its id.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.CircleBorderImageView;

public final class NoPaymentMethodsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddCardNoPaymentView;

  @NonNull
  public final LinearLayout llNoPaymentMethodTexts;

  @NonNull
  public final LinearLayout llNoPaymentMethods;

  @NonNull
  public final CircleBorderImageView paymentsCardImageview;

  private NoPaymentMethodsViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddCardNoPaymentView, @NonNull LinearLayout llNoPaymentMethodTexts,
      @NonNull LinearLayout llNoPaymentMethods,
      @NonNull CircleBorderImageView paymentsCardImageview) {
    this.rootView = rootView;
    this.btnAddCardNoPaymentView = btnAddCardNoPaymentView;
    this.llNoPaymentMethodTexts = llNoPaymentMethodTexts;
    this.llNoPaymentMethods = llNoPaymentMethods;
    this.paymentsCardImageview = paymentsCardImageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoPaymentMethodsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoPaymentMethodsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so the returned view is always its root.
    // attachToParent adds it afterwards and assumes parent is not null.
    View root = inflater.inflate(R.layout.no_payment_methods_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoPaymentMethodsViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so the break leaves the failing id for the
    // message.
    missingId: {
      id = R.id.btn_add_card_no_payment_view;
      Button btnAddCardNoPaymentView = rootView.findViewById(R.id.btn_add_card_no_payment_view);
      if (btnAddCardNoPaymentView == null) {
        break missingId;
      }

      id = R.id.ll_no_payment_method_texts;
      LinearLayout llNoPaymentMethodTexts = rootView.findViewById(R.id.ll_no_payment_method_texts);
      if (llNoPaymentMethodTexts == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout llNoPaymentMethods = (LinearLayout) rootView;

      id = R.id.payments_card_imageview;
      CircleBorderImageView paymentsCardImageview = rootView.findViewById(R.id.payments_card_imageview);
      if (paymentsCardImageview == null) {
        break missingId;
      }

      return new NoPaymentMethodsViewBinding((LinearLayout) rootView, btnAddCardNoPaymentView,
          llNoPaymentMethodTexts, llNoPaymentMethods, paymentsCardImageview);
    }
    // Turns the numeric id into its resource name so that the message shows, for example,
    // id/payments_card_imageview instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
