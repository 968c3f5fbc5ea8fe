/*
 * Binds the activity_product_details layout, whose root is a DrawerLayout, to a holder with typed
 * fields. Both inflate overloads end in bind, which finds the CoordinatorLayout child by id and
 * casts the root for the drawer field. A missing child leads to a NullPointerException carrying
 * the id's resource name instead of a holder. Fields are set once in the private constructor and
 * never change.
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

public final class ActivityProductDetailsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Refers to the root itself, so it equals the value of getRoot.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  private ActivityProductDetailsBinding(@NonNull DrawerLayout rootView,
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
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_ attributes of the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; when true, addView attaches the root, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = co.tallato.data.R.id.coordinatorLayout;
      // The generic findViewById casts to CoordinatorLayout at this assignment, so a view of
      // another class under this id throws ClassCastException.
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // Only after the coordinator is found is the root cast, so a missing child is reported
      // first.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      return new ActivityProductDetailsBinding((DrawerLayout) rootView, coordinatorLayout,
          drawerLayout);
    }
    // The resource name resolved from the failing id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
