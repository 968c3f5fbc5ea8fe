/*
 * Binds the product-list loading view: a filters button, an image, a ProgressViewLayout and two
 * text views under a LinearLayout root. inflate builds R.layout.loading_product_list and passes
 * the root to bind. bind looks up the five children in field order and reuses the root as
 * llLoadingProductsList. Every id here comes from co.tallato.R, the same resource class as the
 * layout. The first absent view stops binding with a NullPointerException that names its resource.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.ProgressViewLayout;

public final class LoadingProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpdateFiltersLoadingProducts;

  @NonNull
  public final ImageView ivLoadingProductsList;

  /**
   * The same object as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout llLoadingProductsList;

  @NonNull
  public final ProgressViewLayout pvlLoadingProductsList;

  @NonNull
  public final TextView tvLoadingProducts1;

  @NonNull
  public final TextView tvLoadingProducts2;

  private LoadingProductListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnUpdateFiltersLoadingProducts, @NonNull ImageView ivLoadingProductsList,
      @NonNull LinearLayout llLoadingProductsList,
      @NonNull ProgressViewLayout pvlLoadingProductsList, @NonNull TextView tvLoadingProducts1,
      @NonNull TextView tvLoadingProducts2) {
    this.rootView = rootView;
    this.btnUpdateFiltersLoadingProducts = btnUpdateFiltersLoadingProducts;
    this.ivLoadingProductsList = ivLoadingProductsList;
    this.llLoadingProductsList = llLoadingProductsList;
    this.pvlLoadingProductsList = pvlLoadingProductsList;
    this.tvLoadingProducts1 = tvLoadingProducts1;
    this.tvLoadingProducts2 = tvLoadingProducts2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind expects; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.loading_product_list, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingProductListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.btn_update_filters_loading_products;
      Button btnUpdateFiltersLoadingProducts = rootView.findViewById(id);
      if (btnUpdateFiltersLoadingProducts == null) {
        break missingId;
      }

      id = R.id.iv_loading_products_list;
      ImageView ivLoadingProductsList = rootView.findViewById(id);
      if (ivLoadingProductsList == null) {
        break missingId;
      }

      // Throws ClassCastException at this point if the root is not a LinearLayout, and the last
      // three lookups then never run.
      LinearLayout llLoadingProductsList = (LinearLayout) rootView;

      id = R.id.pvl_loading_products_list;
      ProgressViewLayout pvlLoadingProductsList = rootView.findViewById(id);
      if (pvlLoadingProductsList == null) {
        break missingId;
      }

      id = R.id.tv_loading_products_1;
      TextView tvLoadingProducts1 = rootView.findViewById(id);
      if (tvLoadingProducts1 == null) {
        break missingId;
      }

      id = R.id.tv_loading_products_2;
      TextView tvLoadingProducts2 = rootView.findViewById(id);
      if (tvLoadingProducts2 == null) {
        break missingId;
      }

      return new LoadingProductListBinding((LinearLayout) rootView, btnUpdateFiltersLoadingProducts,
          ivLoadingProductsList, llLoadingProductsList, pvlLoadingProductsList, tvLoadingProducts1,
          tvLoadingProducts2);
    }
    // Runs only after a break, with id still holding the lookup that returned null. For example,
    // if the first four views exist but tv_loading_products_2 does not, the message names
    // tv_loading_products_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
