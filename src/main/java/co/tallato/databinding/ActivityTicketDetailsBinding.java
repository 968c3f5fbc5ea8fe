/*
 * Binds the ticket-details layout, which must have a DrawerLayout root with a coordinator and a
 * frame container inside it. inflate creates the view tree and passes its root to bind. bind looks
 * up the coordinator first, then the container. The first one missing ends the search and produces
 * an exception that names it. The root serves as both the returned root and the drawer field.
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

public final class ActivityTicketDetailsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout ticketDetailContainer;

  private ActivityTicketDetailsBinding(@NonNull DrawerLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout ticketDetailContainer) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.ticketDetailContainer = ticketDetailContainer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with neither a parent nor attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, addView does it instead,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ticket_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. If the coordinator is missing, the container is never looked up
    // and the message names the coordinator.
    missingId: {
      id = co.tallato.data.R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(co.tallato.data.R.id.coordinatorLayout);
      if (coordinatorLayout == null) {
        break missingId;
      }
      // A cast, not a lookup: the root must itself be a DrawerLayout, or ClassCastException is
      // thrown.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // This ID comes from co.tallato.R, unlike coordinatorLayout above.
      id = R.id.ticket_detail_container;
      FrameLayout ticketDetailContainer = rootView.findViewById(R.id.ticket_detail_container);
      if (ticketDetailContainer == null) {
        break missingId;
      }

      // The first and third arguments are the same view.
      return new ActivityTicketDetailsBinding((DrawerLayout) rootView, coordinatorLayout,
          drawerLayout, ticketDetailContainer);
    }
    // Only reachable by a break, when one required child was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
