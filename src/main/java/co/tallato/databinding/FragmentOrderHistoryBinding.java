/*
 * Binds the order history layout, a LinearLayout root that contains one recycler view. inflate
 * inflates detached and delegates to bind. bind casts the root and requires the recycler view,
 * failing with its resource name if it is absent.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.LinearRecyclerView;

public final class FragmentOrderHistoryBinding implements ViewBinding {
  /**
   * Same object as linearLayoutOrderHistory, since bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutOrderHistory;

  @NonNull
  public final LinearRecyclerView orderHistoryRecView;

  private FragmentOrderHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutOrderHistory,
      @NonNull LinearRecyclerView orderHistoryRecView) {
    this.rootView = rootView;
    this.linearLayoutOrderHistory = linearLayoutOrderHistory;
    this.orderHistoryRecView = orderHistoryRecView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done here rather than by the inflater, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryBinding bind(@NonNull View rootView) {
    // The cast fails with ClassCastException if the root is not a LinearLayout.
    LinearLayout linearLayoutOrderHistory = (LinearLayout) rootView;

    int id;
    missingId: {
      id = org.sdmts.pronto.R.id.orderHistoryRecView;
      LinearRecyclerView orderHistoryRecView = rootView.findViewById(id);
      if (orderHistoryRecView == null) {
        break missingId;
      }

      return new FragmentOrderHistoryBinding((LinearLayout) rootView, linearLayoutOrderHistory,
          orderHistoryRecView);
    }
    // Reached only through the break. getResourceName throws Resources.NotFoundException if the id
    // is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
