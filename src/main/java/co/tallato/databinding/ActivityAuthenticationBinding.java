/*
 * Binds the activity_authentication layout, a DrawerLayout root holding a CoordinatorLayout and a
 * FrameLayout with the ID fragment. inflate builds the root detached, attaches it if asked, and
 * passes it to bind. bind checks the two children in order, reuses the root as drawerLayout, and
 * throws naming the first child it cannot find.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class ActivityAuthenticationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragment;

  private ActivityAuthenticationBinding(@NonNull DrawerLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout fragment) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.fragment = fragment;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The actual attach happens separately so that bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID comes from co.tallato.data.R, while fragment below uses this package's R. Both
      // must match the IDs used in the layout.
      id = co.tallato.data.R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(co.tallato.data.R.id.coordinatorLayout);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A non-DrawerLayout root throws a
      // ClassCastException before fragment is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // This lookup runs only after coordinatorLayout was found. If it fails, id already holds
      // fragment's ID for the error below.
      id = R.id.fragment;
      FrameLayout fragment = rootView.findViewById(R.id.fragment);
      if (fragment == null) {
        break missingId;
      }

      return new ActivityAuthenticationBinding((DrawerLayout) rootView, coordinatorLayout,
          drawerLayout, fragment);
    }
    // Turns the failing ID into a resource name for the message. For example, a layout lacking
    // fragment reports fragment's name even though coordinatorLayout was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
