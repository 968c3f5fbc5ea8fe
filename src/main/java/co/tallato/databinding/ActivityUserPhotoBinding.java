/*
 * Gives typed access to the views of the activity_user_photo layout. Both inflate overloads
 * inflate the layout and pass its root to bind. bind finds the coordinator and frame children by
 * id and treats the root itself as the drawer. If a child is absent, it throws a
 * NullPointerException naming the first id it cannot find.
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

public final class ActivityUserPhotoBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragment;

  private ActivityUserPhotoBinding(@NonNull DrawerLayout rootView,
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
  public static ActivityUserPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params without attaching the view, so bind
    // always gets the layout's own root; attaching happens next, only if asked.
    View root = inflater.inflate(R.layout.activity_user_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPhotoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup saves its id and leaves this block, so only the first missing view is named;
    // with coordinatorLayout found but fragment absent, id ends as R.id.fragment.
    missingId: {
      CoordinatorLayout coordinatorLayout = rootView.findViewById(co.tallato.data.R.id.coordinatorLayout);
      if (coordinatorLayout == null) {
        id = co.tallato.data.R.id.coordinatorLayout;
        break missingId;
      }
      // The root is the drawer, so no lookup is needed; the cast fails with ClassCastException if
      // the layout root is another type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      FrameLayout fragment = rootView.findViewById(R.id.fragment);
      if (fragment == null) {
        id = R.id.fragment;
        break missingId;
      }
      return new ActivityUserPhotoBinding((DrawerLayout) rootView, coordinatorLayout, drawerLayout,
          fragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
