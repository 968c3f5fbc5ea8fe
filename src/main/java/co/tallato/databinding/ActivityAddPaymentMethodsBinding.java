/*
 * Binds the activity_add_payment_methods layout, whose root is a DrawerLayout containing a
 * CoordinatorLayout. inflate creates the root unattached, adds it to the parent if requested, and
 * calls bind. bind requires coordinatorLayout to be present and reuses the root as drawerLayout.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class ActivityAddPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  private ActivityAddPaymentMethodsBinding(@NonNull DrawerLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull DrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so inflate always works on the layout's own root and
    // never on the parent.
    View root = inflater.inflate(R.layout.activity_add_payment_methods, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPaymentMethodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only coordinatorLayout is searched, using the ID from co.tallato.data.R. findViewById
      // also matches the root itself.
      id = co.tallato.data.R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(co.tallato.data.R.id.coordinatorLayout);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A layout whose root is not a DrawerLayout fails
      // here with a ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      return new ActivityAddPaymentMethodsBinding((DrawerLayout) rootView, coordinatorLayout,
          drawerLayout);
    }
    // With only one lookup, this message can only name coordinatorLayout's ID, resolved to its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
