/*
 * Binds the active-tickets screen: a FrameLayout root with a ticket list, its text and button, and
 * a BmSwipeRefreshLayout. inflate creates R.layout.fragment_active_tickets and passes the result
 * to bind. bind finds the five children by id before the private constructor stores them. No field
 * here aliases the root, so getRoot is the only way to reach the FrameLayout.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout;

public final class FragmentActiveTicketsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout activeTicketsLayout;

  @NonNull
  public final RecyclerView activeTicketsRecyclerView;

  @NonNull
  public final TextView activeTicketsText;

  @NonNull
  public final Button displayButton;

  @NonNull
  public final BmSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so every instance comes from bind with all five children already found and non-null.
   */
  private FragmentActiveTicketsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout activeTicketsLayout,
      @NonNull RecyclerView activeTicketsRecyclerView, @NonNull TextView activeTicketsText,
      @NonNull Button displayButton, @NonNull BmSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.activeTicketsLayout = activeTicketsLayout;
    this.activeTicketsRecyclerView = activeTicketsRecyclerView;
    this.activeTicketsText = activeTicketsText;
    this.displayButton = displayButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the FrameLayout root; the parent, if given,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_active_tickets, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveTicketsBinding bind(@NonNull View rootView) {
    // Stays set to the id of the lookup in progress, which the error path after the block reads.
    int id;
    missingId: {
      // These ids come from co.tallato.R, except swipeRefreshLayout, which comes from
      // org.sdmts.pronto.R. Lookups run in field order, and the first one missing aborts.
      id = R.id.active_tickets_layout;
      LinearLayout activeTicketsLayout = (LinearLayout) rootView.findViewById(id);
      if (activeTicketsLayout == null) {
        break missingId;
      }

      id = R.id.active_tickets_recycler_view;
      RecyclerView activeTicketsRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (activeTicketsRecyclerView == null) {
        break missingId;
      }

      id = R.id.active_tickets_text;
      TextView activeTicketsText = (TextView) rootView.findViewById(id);
      if (activeTicketsText == null) {
        break missingId;
      }

      id = R.id.display_button;
      Button displayButton = (Button) rootView.findViewById(id);
      if (displayButton == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.swipeRefreshLayout;
      BmSwipeRefreshLayout swipeRefreshLayout = (BmSwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast only after all lookups; a root that is not a FrameLayout throws
      // ClassCastException here, and only when no child was missing.
      return new FragmentActiveTicketsBinding((FrameLayout) rootView, activeTicketsLayout,
          activeTicketsRecyclerView, activeTicketsText, displayButton, swipeRefreshLayout);
    }
    // Only reached through a break; for example, a missing display button leaves id at its value,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
