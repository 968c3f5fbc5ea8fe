/*
 * Binds order_history_footer_item, a layout whose root is itself a single Button, so the binding's
 * only field is that root under a second name. inflate creates the view, and bind wraps it without
 * any id lookup.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class OrderHistoryFooterItemBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button buttonLoadMore;

  private OrderHistoryFooterItemBinding(@NonNull Button rootView, @NonNull Button buttonLoadMore) {
    this.rootView = rootView;
    this.buttonLoadMore = buttonLoadMore;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_history_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryFooterItemBinding bind(@NonNull View rootView) {
    // With no child lookups there is no resource name to report, so a null root is the only
    // failure checked.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout whose root is not a Button fails here with ClassCastException.
    Button buttonLoadMore = (Button) rootView;

    return new OrderHistoryFooterItemBinding((Button) rootView, buttonLoadMore);
  }
}
