/*
 * Binds the tabbed layout: an app bar, a coordinator, a swipe-toggle view pager, a tab strip and a
 * toolbar, all under a DrawerLayout root. inflate creates the tree and passes the root to bind.
 * bind looks up each child in a fixed order and stops at the first one that is missing. Only after
 * every lookup succeeds does it build the holder, so every field it exposes is non-null. The
 * drawer field is the root itself, so getRoot and drawerLayout are the same view.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.SwipeToggleViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTabsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final SwipeToggleViewPager swipeToggleViewPager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTabsBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull SwipeToggleViewPager swipeToggleViewPager, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.swipeToggleViewPager = swipeToggleViewPager;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than done by the inflater, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: appbar, coordinatorLayout, swipeToggleViewPager, tabs, toolbar. For
    // example, if appbar and coordinatorLayout are found but tabs is null, the break leaves id set
    // to the tabs ID. The message then names tabs, and toolbar is never checked.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }
      // This ID comes from co.tallato.data.R, not from the layout's own R class.
      id = co.tallato.data.R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(co.tallato.data.R.id.coordinatorLayout);
      if (coordinatorLayout == null) {
        break missingId;
      }
      // The drawer is the root, found by cast rather than by ID; a non-DrawerLayout root throws
      // ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // From here on the three IDs come from an R class that differs from both appbar's and
      // coordinatorLayout's.
      id = org.sdmts.pronto.R.id.swipeToggleViewPager;
      SwipeToggleViewPager swipeToggleViewPager = rootView.findViewById(org.sdmts.pronto.R.id.swipeToggleViewPager);
      if (swipeToggleViewPager == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.tabs;
      TabLayout tabs = rootView.findViewById(org.sdmts.pronto.R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(org.sdmts.pronto.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and drawerLayout receive the same object.
      return new ActivityTabsBinding((DrawerLayout) rootView, appbar, coordinatorLayout,
          drawerLayout, swipeToggleViewPager, tabs, toolbar);
    }
    // Reached only through a break. id holds the first ID whose view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
