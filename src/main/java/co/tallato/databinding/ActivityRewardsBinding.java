/*
 * Binds the activity_rewards layout, rooted in a DrawerLayout, to a holder with a
 * CoordinatorLayout child and the drawer. The inflate overloads funnel into bind, which performs a
 * single id lookup and then casts the root. On a null lookup, bind throws a NullPointerException
 * whose message is the missing id's resource name. All fields are final and assigned once.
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

public final class ActivityRewardsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Same instance as rootView, obtained by casting the root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  private ActivityRewardsBinding(@NonNull DrawerLayout rootView,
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
  public static ActivityRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, leaving that to addView; attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = co.tallato.data.R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // This cast follows the lookup, so a missing coordinator is reported before any
      // ClassCastException for a wrong root type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      return new ActivityRewardsBinding((DrawerLayout) rootView, coordinatorLayout, drawerLayout);
    }
    // Reached only after break, with id holding the coordinator's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
