/*
 * Binds the activity_schedules layout to typed references, with a DrawerLayout root and a
 * CoordinatorLayout child. inflate creates the view tree, attaches it to parent only when asked,
 * and passes it to bind. bind either returns a holder of final references or throws naming the
 * missing id. The drawerLayout field and getRoot share one object.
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

public final class ActivitySchedulesBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Not looked up by id; it is the root cast to DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  private ActivitySchedulesBinding(@NonNull DrawerLayout rootView,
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
  public static ActivitySchedulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Caller-attached variant: no parent is given, so the root keeps no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, never by the inflater, and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_schedules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchedulesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id is read from co.tallato.data.R, not the R imported in this file.
      id = co.tallato.data.R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The cast follows a successful lookup, so a non-DrawerLayout root throws ClassCastException
      // only once the coordinator is present.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      return new ActivitySchedulesBinding((DrawerLayout) rootView, coordinatorLayout, drawerLayout);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
