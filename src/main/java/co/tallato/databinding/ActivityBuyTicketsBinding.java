/*
 * Binds the activity_buy_tickets layout, whose root is a RelativeLayout containing a
 * CoordinatorLayout, a DrawerLayout and an ImageView. inflate builds the root detached, optionally
 * attaches it, and then calls bind. bind finds all three children by ID in a fixed order and
 * throws naming the first that is missing.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class ActivityBuyTicketsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivAnimateDest;

  private ActivityBuyTicketsBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView ivAnimateDest) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.ivAnimateDest = ivAnimateDest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that bind always receives the inflated root. parent contributes only
    // layout params.
    View root = inflater.inflate(R.layout.activity_buy_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyTicketsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID is taken from co.tallato.data.R, while the other two come from this package's R.
      // Each must match the ID used in the layout.
      id = co.tallato.data.R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(co.tallato.data.R.id.coordinatorLayout);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // Here the DrawerLayout is a child located by ID rather than the root. A missing
      // drawer_layout ends binding with the missing-view error.
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(R.id.drawer_layout);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.iv_animate_dest;
      ImageView ivAnimateDest = rootView.findViewById(R.id.iv_animate_dest);
      if (ivAnimateDest == null) {
        break missingId;
      }

      // The root is cast only at this point, after all three lookups succeed. A root that is not a
      // RelativeLayout throws a ClassCastException here.
      return new ActivityBuyTicketsBinding((RelativeLayout) rootView, coordinatorLayout,
          drawerLayout, ivAnimateDest);
    }
    // id names the first lookup that returned null. For example, a layout lacking iv_animate_dest
    // reports that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
