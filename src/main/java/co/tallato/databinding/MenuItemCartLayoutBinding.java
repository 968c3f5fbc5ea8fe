/*
 * Wraps the cart menu-item layout, whose root is a FrameLayout holding an ImageView and a
 * TextView, and exposes both children as final fields. Both inflate overloads end in bind, so a
 * holder exists only once every required child has been found by id.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class MenuItemCartLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final TextView tvCartCount;

  private MenuItemCartLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCart,
      @NonNull TextView tvCartCount) {
    this.rootView = rootView;
    this.ivCart = ivCart;
    this.tvCartCount = tvCartCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemCartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemCartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying the parent lets the parent provide layout params but
    // returns the new root itself; the root is then attached explicitly below when requested.
    View root = inflater.inflate(R.layout.menu_item_cart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemCartLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order iv_cart then tv_cart_count, so if both are missing only iv_cart is
    // named in the error.
    missingId: {
      id = R.id.iv_cart;
      ImageView ivCart = rootView.findViewById(id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.tv_cart_count;
      TextView tvCartCount = rootView.findViewById(id);
      if (tvCartCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new MenuItemCartLayoutBinding((FrameLayout) rootView, ivCart, tvCartCount);
    }
    // getResourceName turns the numeric id into its full package:type/entry form for the message,
    // and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
