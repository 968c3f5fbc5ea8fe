/*
 * Binds the activity_autoload layout, whose DrawerLayout root holds an app bar, a FrameLayout
 * container, a CoordinatorLayout and a Toolbar. inflate creates the root detached and optionally
 * adds it to the parent before calling bind. bind looks up the four children in a fixed order,
 * reuses the root as drawerLayout, and throws on the first child it cannot find.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAutoloadBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAutoloadBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params, so bind receives the layout root
    // itself.
    View root = inflater.inflate(R.layout.activity_autoload, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // appbar is checked first. A layout missing both appbar and toolbar reports only appbar.
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      // container and coordinatorLayout use IDs from co.tallato.data.R, and toolbar uses one from
      // a third R class. Each must match the ID used in the layout.
      id = co.tallato.data.R.id.container;
      FrameLayout container = rootView.findViewById(co.tallato.data.R.id.container);
      if (container == null) {
        break missingId;
      }

      id = co.tallato.data.R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(co.tallato.data.R.id.coordinatorLayout);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // drawerLayout is the cast root rather than a lookup, so a root of another type throws a
      // ClassCastException partway through binding.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // toolbar is checked last, after the cast. A root that is not a DrawerLayout therefore fails
      // with the cast error before toolbar is checked.
      id = org.sdmts.pronto.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(org.sdmts.pronto.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAutoloadBinding((DrawerLayout) rootView, appbar, container,
          coordinatorLayout, drawerLayout, toolbar);
    }
    // The message carries the resource name of whichever ID id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
