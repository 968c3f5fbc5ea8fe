/*
 * Binds the activity_purchase_history layout to typed references, with a DrawerLayout as root and
 * a CoordinatorLayout child. inflate builds the tree, optionally adds it to a parent, and passes
 * it to bind. bind either finds the child and returns the holder or exits its labelled block and
 * throws with the missing id's name. The drawerLayout field is the root object, not a separately
 * located view.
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

public final class ActivityPurchaseHistoryBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Set from a cast of the root in bind, the same reference returned by getRoot.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  private ActivityPurchaseHistoryBinding(@NonNull DrawerLayout rootView,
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
  public static ActivityPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false keeps the root's layout parameters; attaching happens only
    // in the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_purchase_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This is the only id lookup, so a failure here always names the coordinator.
      id = co.tallato.data.R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // Runs after the lookup, so a root that is not a DrawerLayout throws ClassCastException only
      // once the child exists.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      return new ActivityPurchaseHistoryBinding((DrawerLayout) rootView, coordinatorLayout,
          drawerLayout);
    }
    // Only a break reaches this point; a successful bind returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
