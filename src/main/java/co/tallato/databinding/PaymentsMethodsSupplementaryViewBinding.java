/*
 * Binds the payments_methods_supplementary_view layout, which has no child views with ids. The
 * binding holds only its FrameLayout root, and getRoot returns it. bind does no lookups.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class PaymentsMethodsSupplementaryViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PaymentsMethodsSupplementaryViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsMethodsSupplementaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsMethodsSupplementaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself, never the parent;
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.payments_methods_supplementary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsMethodsSupplementaryViewBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException.
    return new PaymentsMethodsSupplementaryViewBinding((FrameLayout) rootView);
  }
}
