/*
 * Binds the activity_pdf_renderer layout, rooted in a DrawerLayout, to typed references for a
 * FrameLayout container, a CoordinatorLayout and the drawer. inflate creates the tree and
 * delegates to bind, which checks the two children in a fixed order and builds the holder only
 * when both are found. The first null lookup ends the search and becomes an exception naming that
 * resource. drawerLayout and getRoot return the same root instance.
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

public final class ActivityPdfRendererBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * findViewById checks the view itself before its descendants, so the id may match anywhere in
   * the tree under the root.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  private ActivityPdfRendererBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull DrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfRendererBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller adds the root to a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfRendererBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater keep the root's layout parameters while the add
    // is done only on request below.
    View root = inflater.inflate(R.layout.activity_pdf_renderer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfRendererBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // container is checked before coordinatorLayout, so when both are absent the exception names
      // container.
      id = co.tallato.data.R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = co.tallato.data.R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The cast comes after both lookups; a root of another type throws ClassCastException, not
      // the missing-view exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      return new ActivityPdfRendererBinding((DrawerLayout) rootView, container, coordinatorLayout,
          drawerLayout);
    }
    // id holds whichever of the two ids was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
