/*
 * Gives typed access to the views of the activity_webview layout. bind finds the container frame
 * and then the coordinator by id, reuses the root as the drawer and returns an immutable holder. A
 * missing child ends in a NullPointerException that names its resource.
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

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  private ActivityWebviewBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout container,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull DrawerLayout drawerLayout) {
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
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params at this point; bind needs the inflated root
    // rather than the parent, so attaching is done by hand.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null one fixes id; if container is missing,
    // coordinatorLayout is never searched.
    missingId: {
      FrameLayout container = rootView.findViewById(co.tallato.data.R.id.container);
      if (container == null) {
        id = co.tallato.data.R.id.container;
        break missingId;
      }
      CoordinatorLayout coordinatorLayout = rootView.findViewById(co.tallato.data.R.id.coordinatorLayout);
      if (coordinatorLayout == null) {
        id = co.tallato.data.R.id.coordinatorLayout;
        break missingId;
      }
      // No lookup here: the root itself is the DrawerLayout field.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      return new ActivityWebviewBinding((DrawerLayout) rootView, container, coordinatorLayout,
          drawerLayout);
    }
    // Only reached by a break, so id is always set here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
