/*
 * Binds the activity_payment_methods layout, whose root must be a DrawerLayout, to typed view
 * references. Either inflate overload builds the view tree and passes it to bind. bind looks up
 * the one required child by id and returns a holder of final references, or throws naming the
 * absent id. The drawerLayout field and getRoot both refer to the root object itself.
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

public final class ActivityPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Same object as rootView; bind gets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  private ActivityPaymentMethodsBinding(@NonNull DrawerLayout rootView,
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
  public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the layout_ attributes on the XML
    // root against, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters;
    // attaching is left to the addView below, and attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentMethodsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = co.tallato.data.R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // This cast runs only after the coordinator lookup succeeds, so a missing coordinator is
      // reported before a wrongly typed root raises ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      return new ActivityPaymentMethodsBinding((DrawerLayout) rootView, coordinatorLayout,
          drawerLayout);
    }
    // Reached only through break; id still holds the last id assigned, which is the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
