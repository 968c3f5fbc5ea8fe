/*
 * Binds the ticket-use screen layout, which has a DrawerLayout root. Inside it are a coordinator,
 * an image button, a frame container, a tab strip, a toolbar and a view pager. inflate creates the
 * tree and passes its root to bind. bind looks up each child in a fixed order and stops at the
 * first one missing, throwing an exception that names it. It builds the holder only when all six
 * are found, so every field is non-null. The drawer field is the root, so getRoot and drawerLayout
 * are the same view.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import co.tallato.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityUseTicketsNewBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageButton elertsBottomSheet;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityUseTicketsNewBinding(@NonNull DrawerLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageButton elertsBottomSheet, @NonNull FrameLayout fragment,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.elertsBottomSheet = elertsBottomSheet;
    this.fragment = fragment;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUseTicketsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseTicketsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach. addView below does it when attachToParent is true,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_use_tickets_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseTicketsNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is coordinatorLayout, elertsBottomSheet, fragment, tabs, toolbar, viewPager.
    // For example, with the first three present and tabs null, id ends as the tabs ID, the message
    // names tabs, and toolbar and viewPager are not checked.
    missingId: {
      id = co.tallato.data.R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(co.tallato.data.R.id.coordinatorLayout);
      if (coordinatorLayout == null) {
        break missingId;
      }
      // The drawer is the root, found by cast, so a root of another type throws ClassCastException
      // before any later lookup runs.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // elertsBottomSheet, fragment and viewPager use co.tallato.R IDs. coordinatorLayout uses
      // co.tallato.data.R.
      id = R.id.elertsBottomSheet;
      ImageButton elertsBottomSheet = rootView.findViewById(R.id.elertsBottomSheet);
      if (elertsBottomSheet == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = rootView.findViewById(R.id.fragment);
      if (fragment == null) {
        break missingId;
      }

      // tabs and toolbar take their IDs from a third R class, different from both of the R classes
      // used above.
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

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and drawerLayout receive the same object.
      return new ActivityUseTicketsNewBinding((DrawerLayout) rootView, coordinatorLayout,
          drawerLayout, elertsBottomSheet, fragment, tabs, toolbar, viewPager);
    }
    // Reached only by a break; id names the first child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
