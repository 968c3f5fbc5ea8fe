/*
 * Binds the fragment_buy_tickets layout, whose RelativeLayout root holds a category picker (icon,
 * labels and two layouts) and a product list inside a swipe-refresh container. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each child, reuses the
 * root for rlProductList, and throws naming the first view it cannot find. Once built, an instance
 * holds only non-null views.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class FragmentBuyTicketsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final LinearLayout llCategorySelection;

  @NonNull
  public final RecyclerView productListRecyclerView;

  @NonNull
  public final LinearLayout rlCategorySelection;

  @NonNull
  public final RelativeLayout rlProductList;

  @NonNull
  public final SwipeRefreshLayout srlProductList;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCategoryName;

  /**
   * Private, so instances are built only by bind, after all seven lookups succeed.
   */
  private FragmentBuyTicketsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCategory,
      @NonNull LinearLayout llCategorySelection,
      @NonNull RecyclerView productListRecyclerView,
      @NonNull LinearLayout rlCategorySelection, @NonNull RelativeLayout rlProductList,
      @NonNull SwipeRefreshLayout srlProductList, @NonNull TextView tvCategory,
      @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.llCategorySelection = llCategorySelection;
    this.productListRecyclerView = productListRecyclerView;
    this.rlCategorySelection = rlCategorySelection;
    this.rlProductList = rlProductList;
    this.srlProductList = srlProductList;
    this.tvCategory = tvCategory;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only provides layout params. addView below
    // attaches the root when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_buy_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyTicketsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id always holds the id of the most recent lookup, so a break reports the view that was
    // missing. For example, a layout without tv_category passes the first four lookups, breaks
    // with id set to tv_category, and never checks tv_category_name.
    missingId: {
      id = R.id.iv_category;
      ImageView ivCategory = rootView.findViewById(id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.ll_category_selection;
      LinearLayout llCategorySelection = rootView.findViewById(id);
      if (llCategorySelection == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.productListRecyclerView;
      RecyclerView productListRecyclerView = rootView.findViewById(id);
      if (productListRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_category_selection;
      LinearLayout rlCategorySelection = rootView.findViewById(id);
      if (rlCategorySelection == null) {
        break missingId;
      }

      // rlProductList is not looked up: it is the root cast to RelativeLayout, so it and rootView
      // refer to the same object. id is not updated here, and a root of another type throws
      // ClassCastException instead of the missing-view exception.
      RelativeLayout rlProductList = (RelativeLayout) rootView;

      id = R.id.srl_product_list;
      SwipeRefreshLayout srlProductList = rootView.findViewById(id);
      if (srlProductList == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // Every argument was checked above, apart from rlProductList, which is the root itself.
      return new FragmentBuyTicketsBinding((RelativeLayout) rootView, ivCategory,
          llCategorySelection, productListRecyclerView, rlCategorySelection, rlProductList,
          srlProductList, tvCategory, tvCategoryName);
    }
    // The numeric id left by the break becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
