/*
 * Binds the shopping cart screen: a product RecyclerView, a checkout button, and a total row made
 * of a RelativeLayout and two text views, inside a LinearLayout on a CoordinatorLayout root.
 * inflate inflates the layout and passes its root to bind. bind resolves six children in order and
 * throws on the first one missing.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class FragmentShoppingCartNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button checkoutButton;

  @NonNull
  public final RecyclerView productListRecyclerView;

  @NonNull
  public final LinearLayout rlShoppingCart;

  @NonNull
  public final RelativeLayout totalRelativeLayout;

  @NonNull
  public final TextView totalTextView;

  @NonNull
  public final TextView totalValueTextView;

  private FragmentShoppingCartNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button checkoutButton, @NonNull RecyclerView productListRecyclerView,
      @NonNull LinearLayout rlShoppingCart, @NonNull RelativeLayout totalRelativeLayout,
      @NonNull TextView totalTextView, @NonNull TextView totalValueTextView) {
    this.rootView = rootView;
    this.checkoutButton = checkoutButton;
    this.productListRecyclerView = productListRecyclerView;
    this.rlShoppingCart = rlShoppingCart;
    this.totalRelativeLayout = totalRelativeLayout;
    this.totalTextView = totalTextView;
    this.totalValueTextView = totalValueTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingCartNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingCartNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; addView below attaches the root, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shopping_cart_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingCartNewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // All ids in bind are read from org.sdmts.pronto.R, so the inflated layout must carry those
      // ids. id is reassigned before each lookup, so a break reports the first missing view. With
      // checkoutButton present and productListRecyclerView absent, the message names
      // productListRecyclerView.
      id = org.sdmts.pronto.R.id.checkoutButton;
      Button checkoutButton = rootView.findViewById(id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.productListRecyclerView;
      RecyclerView productListRecyclerView = rootView.findViewById(id);
      if (productListRecyclerView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.rlShoppingCart;
      LinearLayout rlShoppingCart = rootView.findViewById(id);
      if (rlShoppingCart == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.totalRelativeLayout;
      RelativeLayout totalRelativeLayout = rootView.findViewById(id);
      if (totalRelativeLayout == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.totalTextView;
      TextView totalTextView = rootView.findViewById(id);
      if (totalTextView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.totalValueTextView;
      TextView totalValueTextView = rootView.findViewById(id);
      if (totalValueTextView == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only here, after all six lookups pass. A root of
      // another type throws ClassCastException instead of the missing-view error.
      return new FragmentShoppingCartNewBinding((CoordinatorLayout) rootView, checkoutButton,
          productListRecyclerView, rlShoppingCart, totalRelativeLayout, totalTextView,
          totalValueTextView);
    }
    // getResourceName gives the package:id/entry form of the id that broke out, read from the
    // root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
