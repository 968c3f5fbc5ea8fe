/*
 * Binds the U-Pass validation layout: a CoordinatorLayout root containing one required frame
 * container. inflate creates the tree and calls bind. bind finds the container by ID and builds
 * the holder, or throws an exception naming the missing container. The root fills both rootView
 * and coordinatorLayout, so the two are the same object.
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

public final class ActivityUpassValidationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  private ActivityUpassValidationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout container, @NonNull CoordinatorLayout coordinatorLayout) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpassValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpassValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_upass_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpassValidationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so after a break the message below can name the container that
    // was not found.
    missingId: {
      id = co.tallato.data.R.id.container;
      FrameLayout container = rootView.findViewById(co.tallato.data.R.id.container);
      if (container == null) {
        break missingId;
      }

      // Cast rather than lookup; the root must be a CoordinatorLayout or ClassCastException is
      // thrown.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      return new ActivityUpassValidationBinding((CoordinatorLayout) rootView, container,
          coordinatorLayout);
    }
    // Runs only after a break; id holds the container's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
