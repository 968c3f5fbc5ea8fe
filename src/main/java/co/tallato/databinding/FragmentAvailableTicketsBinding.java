/*
 * Gives typed access to the views of the fragment_available_tickets layout: two buttons, a layout,
 * a list, a text view and a swipe-refresh container under a FrameLayout root. The inflate
 * overloads inflate the layout and then call bind, and bind finds each child once. If any child is
 * missing, bind stops with an exception, so callers never get an instance with a null field. The
 * root stays private and is exposed through getRoot.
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

public final class FragmentAvailableTicketsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button activateButton;

  @NonNull
  public final LinearLayout availableTicketsLayout;

  @NonNull
  public final RecyclerView availableTicketsRecyclerView;

  @NonNull
  public final TextView availableTicktesText;

  @NonNull
  public final Button loadMoreButton;

  @NonNull
  public final BmSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so bind is the only way to build an instance, and bind passes a value only after its
   * null check succeeds.
   */
  private FragmentAvailableTicketsBinding(@NonNull FrameLayout rootView,
      @NonNull Button activateButton, @NonNull LinearLayout availableTicketsLayout,
      @NonNull RecyclerView availableTicketsRecyclerView,
      @NonNull TextView availableTicktesText, @NonNull Button loadMoreButton,
      @NonNull BmSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.availableTicketsLayout = availableTicketsLayout;
    this.availableTicketsRecyclerView = availableTicketsRecyclerView;
    this.availableTicktesText = availableTicktesText;
    this.loadMoreButton = loadMoreButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailableTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the layout is inflated without container layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailableTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the parent only shapes layout params. Attaching happens
    // through addView, and that call has no null guard, so a true attachToParent with a null
    // parent fails.
    View root = inflater.inflate(R.layout.fragment_available_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailableTicketsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in constructor order, and each one stores its id before searching. If, say,
    // the load-more button is absent, id holds that id when the block exits, and
    // swipeRefreshLayout is never searched for.
    missingId: {
      id = R.id.activate_button;
      Button activateButton = rootView.findViewById(id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.available_tickets_layout;
      LinearLayout availableTicketsLayout = rootView.findViewById(id);
      if (availableTicketsLayout == null) {
        break missingId;
      }

      id = R.id.available_tickets_recycler_view;
      RecyclerView availableTicketsRecyclerView = rootView.findViewById(id);
      if (availableTicketsRecyclerView == null) {
        break missingId;
      }

      id = R.id.available_ticktes_text;
      TextView availableTicktesText = rootView.findViewById(id);
      if (availableTicktesText == null) {
        break missingId;
      }

      id = R.id.load_more_button;
      Button loadMoreButton = rootView.findViewById(id);
      if (loadMoreButton == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.swipeRefreshLayout;
      BmSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentAvailableTicketsBinding((FrameLayout) rootView, activateButton,
          availableTicketsLayout, availableTicketsRecyclerView, availableTicktesText,
          loadMoreButton, swipeRefreshLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception
    // names the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
