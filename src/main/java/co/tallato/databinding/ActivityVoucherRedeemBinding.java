/*
 * Gives typed access to the views of the activity_voucher_redeem layout. Inflating passes the
 * layout root to bind, which looks up the single coordinator child and reuses the root as the
 * drawer, so getRoot and drawerLayout return the same object.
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

public final class ActivityVoucherRedeemBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  private ActivityVoucherRedeemBinding(@NonNull DrawerLayout rootView,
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
  public static ActivityVoucherRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true the root is added
    // here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_voucher_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherRedeemBinding bind(@NonNull View rootView) {
    CoordinatorLayout coordinatorLayout = rootView.findViewById(co.tallato.data.R.id.coordinatorLayout);
    // With only one required child, a missing view throws at once instead of going through a
    // labeled block; the message carries the resource name of coordinatorLayout.
    if (coordinatorLayout == null) {
      String missingId = rootView.getResources().getResourceName(co.tallato.data.R.id.coordinatorLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root and drawerLayout are one view, so the cast throws ClassCastException unless the
    // layout root is a DrawerLayout.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    return new ActivityVoucherRedeemBinding((DrawerLayout) rootView, coordinatorLayout, drawerLayout
    );
  }
}
