/*
 * Binds the subscriptions screen, whose root EmptyStateLayout holds a subscriptions recycler list
 * and a SwipeRefreshLayout. inflate builds the tree from the layout and delegates to bind; bind
 * looks up the list first, then the refresh layout, and returns only once both exist, otherwise
 * throwing with the name of the first absent ID.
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

public final class FragmentSubcriptionsBinding implements ViewBinding {
  @NonNull
  private final EmptyStateLayout rootView;

  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  @NonNull
  public final LinearRecyclerView subscriptionsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentSubcriptionsBinding(@NonNull EmptyStateLayout rootView,
      @NonNull EmptyStateLayout emptyStateLayout,
      @NonNull LinearRecyclerView subscriptionsRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyStateLayout = emptyStateLayout;
    this.subscriptionsRecyclerView = subscriptionsRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public EmptyStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubcriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached, and the caller must place it in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubcriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subcriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubcriptionsBinding bind(@NonNull View rootView) {
    // The root doubles as the emptyStateLayout field, so getRoot and that field return the same
    // instance.
    final EmptyStateLayout emptyStateLayout = (EmptyStateLayout) rootView;

    int id;
    missingId: {
      id = org.sdmts.pronto.R.id.subscriptionsRecyclerView;
      LinearRecyclerView subscriptionsRecyclerView = rootView.findViewById(org.sdmts.pronto.R.id.subscriptionsRecyclerView);
      if (subscriptionsRecyclerView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.swipeRefreshLayout;
      // findViewById searches the whole subtree, not only direct children, so the refresh layout
      // may sit at any depth under the root.
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(org.sdmts.pronto.R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentSubcriptionsBinding((EmptyStateLayout) rootView, emptyStateLayout,
          subscriptionsRecyclerView, swipeRefreshLayout);
    }
    // getResourceName turns the stored numeric ID into a package:type/entry string for the
    // message; if only the list was found, for example, the name ends in id/swipeRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
