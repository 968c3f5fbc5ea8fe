/*
 * Wraps the no_available_products layout: a LinearLayout root holding an update-filters button, a
 * CircleBorderImageView and a LinearLayout with two text views. A caller gets an instance from
 * inflate, which creates the layout, or from bind on an existing root. bind resolves every child
 * up front, so the public fields are set once and never change. If any of the five children is
 * absent, bind throws and no binding is returned.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.CircleBorderImageView;

public final class NoAvailableProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpdateFiltersNoProducts;

  @NonNull
  public final CircleBorderImageView ivNoProducts;

  @NonNull
  public final LinearLayout llNoProducts;

  @NonNull
  public final LinearLayout llNoProductsTexts;

  @NonNull
  public final TextView tvNoProducts1;

  @NonNull
  public final TextView tvNoProducts2;

  private NoAvailableProductsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnUpdateFiltersNoProducts, @NonNull CircleBorderImageView ivNoProducts,
      @NonNull LinearLayout llNoProducts, @NonNull LinearLayout llNoProductsTexts,
      @NonNull TextView tvNoProducts1, @NonNull TextView tvNoProducts2) {
    this.rootView = rootView;
    this.btnUpdateFiltersNoProducts = btnUpdateFiltersNoProducts;
    this.ivNoProducts = ivNoProducts;
    this.llNoProducts = llNoProducts;
    this.llNoProductsTexts = llNoProductsTexts;
    this.tvNoProducts1 = tvNoProducts1;
    this.tvNoProducts2 = tvNoProducts2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoAvailableProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the layout is built without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoAvailableProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, which bind needs.
    // attachToParent then adds the view manually, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.no_available_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoAvailableProductsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id tracks the current one. The first null result jumps past
    // the constructor call to the exception.
    missingId: {
      id = R.id.btn_update_filters_no_products;
      Button btnUpdateFiltersNoProducts = rootView.findViewById(R.id.btn_update_filters_no_products);
      if (btnUpdateFiltersNoProducts == null) {
        break missingId;
      }

      id = R.id.iv_no_products;
      CircleBorderImageView ivNoProducts = rootView.findViewById(R.id.iv_no_products);
      if (ivNoProducts == null) {
        break missingId;
      }

      // No id is recorded here because the root itself is used. A root that is not a LinearLayout
      // throws ClassCastException at this cast.
      LinearLayout llNoProducts = (LinearLayout) rootView;

      id = R.id.ll_no_products_texts;
      LinearLayout llNoProductsTexts = rootView.findViewById(R.id.ll_no_products_texts);
      if (llNoProductsTexts == null) {
        break missingId;
      }

      id = R.id.tv_no_products_1;
      TextView tvNoProducts1 = rootView.findViewById(R.id.tv_no_products_1);
      if (tvNoProducts1 == null) {
        break missingId;
      }

      id = R.id.tv_no_products_2;
      TextView tvNoProducts2 = rootView.findViewById(R.id.tv_no_products_2);
      if (tvNoProducts2 == null) {
        break missingId;
      }

      return new NoAvailableProductsBinding((LinearLayout) rootView, btnUpdateFiltersNoProducts,
          ivNoProducts, llNoProducts, llNoProductsTexts, tvNoProducts1, tvNoProducts2);
    }
    // The exception text joins a fixed prefix with the resource name of the first id that failed,
    // e.g. one ending in id/tv_no_products_2 when only the second text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
