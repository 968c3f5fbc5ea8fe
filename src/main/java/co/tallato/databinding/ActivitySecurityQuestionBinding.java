/*
 * Binds the activity_security_question layout, whose root is a DrawerLayout, to typed references
 * for an app bar, a FrameLayout container, a coordinator, the drawer and a toolbar. inflate builds
 * the tree and calls bind. bind runs four id lookups in a fixed order, casting the root between
 * the third and fourth. The first null lookup ends the search and becomes a NullPointerException
 * naming that resource. The holder exists only when every required view was found.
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

public final class ActivitySecurityQuestionBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * The root itself, equal to getRoot, not a separately found child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * The appcompat Toolbar class; a framework Toolbar under the same id fails the cast at
   * assignment in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivitySecurityQuestionBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout container,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull Toolbar toolbar) {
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
  public static ActivitySecurityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so when requested, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_security_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      // appbar is checked first, then container, coordinatorLayout and toolbar; if container and
      // toolbar are both missing, the message names container.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      // container and coordinatorLayout ids come from co.tallato.data.R, toolbar's from
      // org.sdmts.pronto.R, appbar's from co.tallato.R.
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

      // The root cast comes before the toolbar lookup, so a non-DrawerLayout root throws
      // ClassCastException even if the toolbar is missing.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = org.sdmts.pronto.R.id.toolbar;
      // The generic findViewById casts at this assignment; a view of another class under this id
      // throws ClassCastException.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySecurityQuestionBinding((DrawerLayout) rootView, appbar, container,
          coordinatorLayout, drawerLayout, toolbar);
    }
    // id holds the last id assigned before the break, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
