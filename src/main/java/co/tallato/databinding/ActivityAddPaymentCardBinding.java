/*
 * Binds the activity_add_payment_card layout, whose root is a CoordinatorLayout holding a
 * FrameLayout container. inflate builds the root detached and passes it to bind, which finds
 * container and reuses the root as coordinatorLayout.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class ActivityAddPaymentCardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  private ActivityAddPaymentCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout container, @NonNull CoordinatorLayout coordinatorLayout) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params without attaching it.
    // The caller's flag decides the attach step below.
    View root = inflater.inflate(R.layout.activity_add_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPaymentCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the only view looked up, and its ID is taken from co.tallato.data.R.
      id = co.tallato.data.R.id.container;
      FrameLayout container = rootView.findViewById(co.tallato.data.R.id.container);
      if (container == null) {
        break missingId;
      }

      // coordinatorLayout is the cast root, not a lookup, so a root of another type throws a
      // ClassCastException instead of the missing-view error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      return new ActivityAddPaymentCardBinding((CoordinatorLayout) rootView, container,
          coordinatorLayout);
    }
    // Reached only by the break above, so the message always names container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
