/*
 * Binds the ticket-storage layout: a DrawerLayout root holding a coordinator and a frame
 * container. inflate creates the view tree and calls bind on its root. bind checks the two
 * children in order and stops at the first one missing. The exception then names that child's
 * resource. Because the drawer field is the root cast to DrawerLayout, getRoot and drawerLayout
 * return the same view.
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

public final class ActivityTicketStorageBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout ticketStorageContainer;

  private ActivityTicketStorageBinding(@NonNull DrawerLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout ticketStorageContainer) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.ticketStorageContainer = ticketStorageContainer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. attachToParent true relies on addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_ticket_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketStorageBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being looked up, so after a break the code below can report which view was
    // missing.
    missingId: {
      id = co.tallato.data.R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(co.tallato.data.R.id.coordinatorLayout);
      if (coordinatorLayout == null) {
        break missingId;
      }
      // The root must be a DrawerLayout. Any other type throws ClassCastException at this cast.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // This ID comes from co.tallato.R, not co.tallato.data.R.
      id = R.id.ticket_storage_container;
      FrameLayout ticketStorageContainer = rootView.findViewById(R.id.ticket_storage_container);
      if (ticketStorageContainer == null) {
        break missingId;
      }

      // rootView and drawerLayout refer to one object.
      return new ActivityTicketStorageBinding((DrawerLayout) rootView, coordinatorLayout,
          drawerLayout, ticketStorageContainer);
    }
    // Runs only after a break; id names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
