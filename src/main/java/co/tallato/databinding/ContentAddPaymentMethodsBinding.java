/*
 * Wraps the add-payment-methods content layout, which exposes no child views by id, so the binding
 * holds only its root. inflate loads R.layout.content_add_payment_methods and passes the result to
 * bind. bind checks the root for null and wraps it without any lookups.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class ContentAddPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ContentAddPaymentMethodsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_add_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddPaymentMethodsBinding bind(@NonNull View rootView) {
    // The null check is explicit because, with no lookups, nothing else touches rootView before it
    // is stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentAddPaymentMethodsBinding(rootView);
  }
}
