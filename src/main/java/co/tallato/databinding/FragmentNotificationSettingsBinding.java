/*
 * Binds the notification settings layout, whose root EmptyStateLayout contains a recycler view and
 * a swipe-refresh container. inflate creates the tree detached and calls bind. bind casts the root
 * and then resolves each child by id. If either lookup returns null, it throws with the missing
 * view's resource name.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public final class FragmentNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final EmptyStateLayout rootView;

  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  @NonNull
  public final LinearRecyclerView notificationRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentNotificationSettingsBinding(@NonNull EmptyStateLayout rootView,
      @NonNull EmptyStateLayout emptyStateLayout,
      @NonNull LinearRecyclerView notificationRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyStateLayout = emptyStateLayout;
    this.notificationRecyclerView = notificationRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public EmptyStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, and the attach happens below, so bind
    // always receives the layout's own root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when the given view is not an EmptyStateLayout.
    EmptyStateLayout emptyStateLayout = (EmptyStateLayout) rootView;

    int id;
    // id is reassigned before each lookup, so on a break it identifies the missing view. Both
    // views must be found to reach the return.
    missingId: {
      id = org.sdmts.pronto.R.id.notificationRecyclerView;
      LinearRecyclerView notificationRecyclerView = rootView.findViewById(id);
      if (notificationRecyclerView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentNotificationSettingsBinding((EmptyStateLayout) rootView, emptyStateLayout,
          notificationRecyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
