/*
 * Binds the activity_select_retailer layout, rooted in a CoordinatorLayout, to the coordinator and
 * a FrameLayout child. inflate creates the view tree and calls bind. bind casts the root for the
 * coordinator field and finds the FrameLayout by id. If the FrameLayout is absent, bind throws an
 * exception naming its id instead of returning a holder. getRoot and coordinatorLayout return the
 * same instance.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class ActivitySelectRetailerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Equal to rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout fragment;

  private ActivitySelectRetailerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout fragment) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.fragment = fragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectRetailerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectRetailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps layout parameters; addView does the attaching when requested
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_retailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectRetailerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before id is assigned or any lookup made, so a wrongly typed root throws
      // ClassCastException immediately.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.fragment;
      FrameLayout fragment = rootView.findViewById(id);
      if (fragment == null) {
        break missingId;
      }

      return new ActivitySelectRetailerBinding((CoordinatorLayout) rootView, coordinatorLayout,
          fragment);
    }
    // Only the fragment lookup can break, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
