/*
 * Binds the notification layout, whose root is an EmptyStateLayout containing a recycler view, a
 * LinearLayout, a TextView and a swipe-refresh container. inflate creates the tree detached and
 * hands it to bind, which casts the root and then looks up each child by id. If any child is
 * absent, bind throws an exception that names it. The binding keeps final references, so callers
 * reach the views without repeated lookups.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.LinearDividerRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final EmptyStateLayout rootView;

  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  @NonNull
  public final LinearDividerRecyclerView notificationRecyclerView;

  @NonNull
  public final LinearLayout subscribedLayout;

  @NonNull
  public final TextView subscribedTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentNotificationBinding(@NonNull EmptyStateLayout rootView,
      @NonNull EmptyStateLayout emptyStateLayout,
      @NonNull LinearDividerRecyclerView notificationRecyclerView,
      @NonNull LinearLayout subscribedLayout, @NonNull TextView subscribedTextView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyStateLayout = emptyStateLayout;
    this.notificationRecyclerView = notificationRecyclerView;
    this.subscribedLayout = subscribedLayout;
    this.subscribedTextView = subscribedTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public EmptyStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies its layout params, while the attach happens below;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // The root itself is the EmptyStateLayout, so this cast throws ClassCastException if the view
    // is of another type.
    EmptyStateLayout emptyStateLayout = (EmptyStateLayout) rootView;

    // id is reassigned before each lookup, so after a break it still holds the id that was not
    // found.
    int id;
    // Each lookup breaks out of this labelled block on null. The return inside runs only when all
    // four views are found; otherwise control falls through to the error below.
    missingId: {
      id = org.sdmts.pronto.R.id.notificationRecyclerView;
      LinearDividerRecyclerView notificationRecyclerView = rootView.findViewById(id);
      if (notificationRecyclerView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.subscribedLayout;
      LinearLayout subscribedLayout = rootView.findViewById(id);
      if (subscribedLayout == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.subscribedTextView;
      TextView subscribedTextView = rootView.findViewById(id);
      if (subscribedTextView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentNotificationBinding((EmptyStateLayout) rootView, emptyStateLayout,
          notificationRecyclerView, subscribedLayout, subscribedTextView, swipeRefreshLayout);
    }
    // Turns the numeric id into its resource name, so the message names the missing view, for
    // example subscribedTextView, instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
