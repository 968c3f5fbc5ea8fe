/*
 * Binds the activity_retailer_details layout, whose root is a CoordinatorLayout, to typed
 * references. inflate builds the tree and passes it to bind. bind casts the root for the
 * coordinator field and looks up only the FrameLayout child by id. A null result ends in an
 * exception naming that id. coordinatorLayout and getRoot return the same instance.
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

public final class ActivityRetailerDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The root itself, not a nested view, so it is identical to rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout fragment;

  private ActivityRetailerDetailsBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityRetailerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetailerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added by addView here, so parent must be non-null.
    View root = inflater.inflate(R.layout.activity_retailer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetailerDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup and before id is assigned, so a root of another type
      // throws ClassCastException at once, never the missing-view message.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // This id comes from the R imported in this file.
      id = R.id.fragment;
      FrameLayout fragment = rootView.findViewById(id);
      if (fragment == null) {
        break missingId;
      }

      return new ActivityRetailerDetailsBinding((CoordinatorLayout) rootView, coordinatorLayout,
          fragment);
    }
    // Only the fragment lookup can break, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
