/*
 * Binds the payments list layout, whose root is a ConstraintLayout, to typed references for the
 * add button, empty state layout, payments list, swipe refresh layout and info text. inflate
 * creates the tree and passes its root to bind, and callers with a tree already built can call
 * bind directly. Lookups stop at the first view not found and throw with that view's resource
 * name.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public final class FragmentPaymentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addPaymentMethodButton;

  /**
   * Unlike the card form, where the root doubles as the empty state layout, here it is a child
   * view found by its own id.
   */
  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  @NonNull
  public final LinearRecyclerView recyclerViewPayments;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Like the other fields, it is set once by bind and never reassigned.
   */
  @NonNull
  public final TextView tvInfoText;

  private FragmentPaymentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addPaymentMethodButton, @NonNull EmptyStateLayout emptyStateLayout,
      @NonNull LinearRecyclerView recyclerViewPayments,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvInfoText) {
    this.rootView = rootView;
    this.addPaymentMethodButton = addPaymentMethodButton;
    this.emptyStateLayout = emptyStateLayout;
    this.recyclerViewPayments = recyclerViewPayments;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvInfoText = tvInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and returns the new root; attaching is done
    // by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first null lookup breaks to the throw with id set for that view. For example, a tree
    // missing recyclerViewPayments is reported under that name, and the later lookups never run.
    missingId: {
      id = R.id.addPaymentMethodButton;
      Button addPaymentMethodButton = rootView.findViewById(R.id.addPaymentMethodButton);
      if (addPaymentMethodButton == null) {
        break missingId;
      }

      // findViewById searches below the root and returns the first matching view, so a repeated id
      // in the layout binds whichever view is found first.
      id = org.sdmts.pronto.R.id.emptyStateLayout;
      EmptyStateLayout emptyStateLayout = rootView.findViewById(org.sdmts.pronto.R.id.emptyStateLayout);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewPayments;
      LinearRecyclerView recyclerViewPayments = rootView.findViewById(R.id.recyclerViewPayments);
      if (recyclerViewPayments == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(org.sdmts.pronto.R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_info_text;
      TextView tvInfoText = rootView.findViewById(R.id.tv_info_text);
      if (tvInfoText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException even when every lookup has succeeded.
      return new FragmentPaymentsBinding((ConstraintLayout) rootView, addPaymentMethodButton,
          emptyStateLayout, recyclerViewPayments, swipeRefreshLayout, tvInfoText);
    }
    // Reached only through a break; the int id becomes a readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
