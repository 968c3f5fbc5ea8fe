/*
 * Binds the ticket history screen: a FrameLayout root holding a history recycler list, a load-more
 * button and a BmSwipeRefreshLayout. inflate delegates to bind, which finds the three views in
 * that order and returns a binding only if all exist; otherwise it throws naming the first missing
 * ID.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout;

public final class FragmentTicketHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearRecyclerView historyTicketsRecyclerView;

  @NonNull
  public final Button loadMoreButton;

  /**
   * Typed as BmSwipeRefreshLayout, so the view with this ID must be that class or a subclass, or
   * the lookup's implicit cast throws ClassCastException.
   */
  @NonNull
  public final BmSwipeRefreshLayout swipeRefreshLayout;

  private FragmentTicketHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearRecyclerView historyTicketsRecyclerView, @NonNull Button loadMoreButton,
      @NonNull BmSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.historyTicketsRecyclerView = historyTicketsRecyclerView;
    this.loadMoreButton = loadMoreButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent contributes only layout params; addView attaches the root
    // afterwards when requested.
    View root = inflater.inflate(R.layout.fragment_ticket_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Example: if loadMoreButton is absent, the list lookup succeeds, id is overwritten with the
    // button's ID, the break skips the refresh-layout lookup, and the exception names the button.
    missingId: {
      id = org.sdmts.pronto.R.id.historyTicketsRecyclerView;
      LinearRecyclerView historyTicketsRecyclerView = rootView.findViewById(org.sdmts.pronto.R.id.historyTicketsRecyclerView);
      if (historyTicketsRecyclerView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.loadMoreButton;
      Button loadMoreButton = rootView.findViewById(org.sdmts.pronto.R.id.loadMoreButton);
      if (loadMoreButton == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.swipeRefreshLayout;
      BmSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(org.sdmts.pronto.R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only here, after all lookups, so a root of another type
      // passes the ID checks and then throws.
      return new FragmentTicketHistoryBinding((FrameLayout) rootView, historyTicketsRecyclerView,
          loadMoreButton, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
