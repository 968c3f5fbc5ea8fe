/*
 * Holds a layout whose root is a NavigationView containing a LinearRecyclerView, exposing both as
 * final fields. Either inflate overload leads to bind, which casts the root, checks the recycler
 * by id and throws naming it if absent.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.LinearRecyclerView;

import com.google.android.material.navigation.NavigationView;

public final class NavigationViewBinding implements ViewBinding {
  @NonNull
  private final NavigationView rootView;

  /**
   * The root view itself: bind stores the same NavigationView here and in the private root.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final LinearRecyclerView navigationRecyclerView;

  private NavigationViewBinding(@NonNull NavigationView rootView, @NonNull NavigationView navView,
      @NonNull LinearRecyclerView navigationRecyclerView) {
    this.rootView = rootView;
    this.navView = navView;
    this.navigationRecyclerView = navigationRecyclerView;
  }

  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, so the NavigationView root is returned and
    // attached separately if asked.
    View root = inflater.inflate(R.layout.navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // No id is assigned before this cast, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      NavigationView navView = (NavigationView) rootView;

      id = R.id.navigation_recycler_view;
      LinearRecyclerView navigationRecyclerView = rootView.findViewById(id);
      if (navigationRecyclerView == null) {
        break missingId;
      }

      // The same NavigationView is passed for both rootView and navView.
      return new NavigationViewBinding((NavigationView) rootView, navView, navigationRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
