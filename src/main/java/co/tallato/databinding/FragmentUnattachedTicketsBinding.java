/*
 * Binds the fragment_unattached_tickets layout, a CoordinatorLayout root that holds a FrameLayout
 * child. inflate creates the tree and passes it to bind, which checks for the child and wraps both
 * views in the holder.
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

public final class FragmentUnattachedTicketsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Same object as the root view, held as a public field. getRoot returns it as well.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  private FragmentUnattachedTicketsBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentUnattachedTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnattachedTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. parent only supplies layout
    // params and addView below does the attaching, so a null parent with attachToParent true
    // throws.
    View root = inflater.inflate(R.layout.fragment_unattached_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The single required child is container, whose id comes from co.tallato.data.R. If it is
   * absent, a NullPointerException naming that id is thrown.
   */
  @NonNull
  public static FragmentUnattachedTicketsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = co.tallato.data.R.id.container;
      FrameLayout container = rootView.findViewById(co.tallato.data.R.id.container);
      if (container == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails this cast with ClassCastException, after the
      // container lookup has already passed.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      return new FragmentUnattachedTicketsBinding((CoordinatorLayout) rootView, container,
          coordinatorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
