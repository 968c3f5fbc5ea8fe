/*
 * Connects a BuyTicketsActivityFragment to its inflated layout. The constructor looks up each
 * required view under the given root, casts it to the fragment field's type and assigns it, then
 * attaches click listeners that forward to the fragment's handler methods. Views that carry a
 * listener are also kept in this object's own fields, because unbind needs them to detach those
 * listeners after clearing the fragment's fields. Unbind may run only once; a second call throws.
 */
package co.tallato.buy_tickets;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.ProgressViewLayout;

public class BuyTicketsActivityFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind. Unbind sets it to null, which is how a repeated
   * call is detected.
   */
  private BuyTicketsActivityFragment target;

  /**
   * This and the other View fields below exist only so unbind can remove the click listeners set
   * in the constructor; the fragment gets its own references separately.
   */
  private View relativeLayoutCategorySelectionView;

  private View textViewCategoryView;

  private View textViewCategoryNameView;

  private View buttonRetryView;

  private View linearLayoutCategorySelectionView;

  private View imageViewCategoryView;

  private View buttonUpdateFiltersNoProductsView;

  private View buttonUpdateFiltersLoadingProductsView;

  /**
   * Every lookup uses a required-view helper, so a missing id or a view of the wrong class throws
   * during construction. Any fragment fields assigned before that point stay set.
   */
  public BuyTicketsActivityFragment_ViewBinding(final BuyTicketsActivityFragment target,
      View source) {
    this.target = target;

    target.swipeRefreshLayoutProductList = Utils.findRequiredViewAsType(source, R.id.srl_product_list, "field 'swipeRefreshLayoutProductList'", SwipeRefreshLayout.class);
    // This id comes from org.sdmts.pronto.R while most come from co.tallato.R; both kinds must
    // resolve to views inside source.
    target.recyclerViewProductList = Utils.findRequiredViewAsType(source, org.sdmts.pronto.R.id.productListRecyclerView, "field 'recyclerViewProductList'", RecyclerView.class);
    target.relativeLayoutProductList = Utils.findRequiredViewAsType(source, R.id.rl_product_list, "field 'relativeLayoutProductList'", RelativeLayout.class);
    View view;
    // The lookup message names both the field and the method, so an error for this id reports both
    // uses. The view is then cast separately to LinearLayout, and the element with this id must be
    // one for the cast to succeed.
    view = Utils.findRequiredView(source, R.id.rl_category_selection, "field 'relativeLayoutCategorySelection' and method 'onCategorySelectionViewClicked'");
    target.relativeLayoutCategorySelection = Utils.castView(view, R.id.rl_category_selection, "field 'relativeLayoutCategorySelection'", LinearLayout.class);
    relativeLayoutCategorySelectionView = view;
    // The listener is an anonymous class that captures the final target, so the view keeps the
    // fragment reachable until unbind removes it. The debouncing base class drops a repeat click
    // that arrives before its reset runs, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategorySelectionViewClicked();
      }
    });
    // Five views route to onCategorySelectionViewClicked: rl_category_selection, this one,
    // tv_category_name, ll_category_selection and iv_category. Tapping any part of the category
    // area has the same effect.
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'textViewCategory' and method 'onCategorySelectionViewClicked'");
    target.textViewCategory = Utils.castView(view, R.id.tv_category, "field 'textViewCategory'", TextView.class);
    textViewCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategorySelectionViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_category_name, "field 'textViewCategoryName' and method 'onCategorySelectionViewClicked'");
    target.textViewCategoryName = Utils.castView(view, R.id.tv_category_name, "field 'textViewCategoryName'", TextView.class);
    textViewCategoryNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategorySelectionViewClicked();
      }
    });
    // The network-error container and its texts use ids from org.sdmts.pronto.R, unlike the
    // neighbouring error and empty-state views.
    target.linearLayoutNetworkConnectivityErrorView = Utils.findRequiredViewAsType(source, org.sdmts.pronto.R.id.ll_network_connectivity_error_view, "field 'linearLayoutNetworkConnectivityErrorView'", LinearLayout.class);
    target.linearLayoutNoProducts = Utils.findRequiredViewAsType(source, R.id.ll_no_products, "field 'linearLayoutNoProducts'", LinearLayout.class);
    target.linearLayoutLoadingError = Utils.findRequiredViewAsType(source, R.id.ll_loading_error, "field 'linearLayoutLoadingError'", LinearLayout.class);
    target.linearLayoutLoadingProductsList = Utils.findRequiredViewAsType(source, R.id.ll_loading_products_list, "field 'linearLayoutLoadingProductsList'", LinearLayout.class);
    target.linearLayoutNoProductsText = Utils.findRequiredViewAsType(source, R.id.ll_no_products_texts, "field 'linearLayoutNoProductsText'", LinearLayout.class);
    target.linearLayoutLodingErrorText = Utils.findRequiredViewAsType(source, R.id.ll_loading_error_texts, "field 'linearLayoutLodingErrorText'", LinearLayout.class);
    target.linearLayoutNoNetworkText = Utils.findRequiredViewAsType(source, org.sdmts.pronto.R.id.ll_no_network_texts, "field 'linearLayoutNoNetworkText'", LinearLayout.class);
    // The retry button is the one view here wired to onClickRetryButton.
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'buttonRetry' and method 'onClickRetryButton'");
    target.buttonRetry = Utils.castView(view, R.id.btn_retry, "field 'buttonRetry'", Button.class);
    buttonRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetryButton();
      }
    });
    target.circleBorderImageViewNoProducts = Utils.findRequiredViewAsType(source, R.id.iv_no_products, "field 'circleBorderImageViewNoProducts'", CircleBorderImageView.class);
    target.progressViewLayoutLoadingProducts = Utils.findRequiredViewAsType(source, R.id.pvl_loading_products_list, "field 'progressViewLayoutLoadingProducts'", ProgressViewLayout.class);
    target.imageViewLoadingProducts = Utils.findRequiredViewAsType(source, R.id.iv_loading_products_list, "field 'imageViewLoadingProducts'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_category_selection, "field 'linearLayoutCategorySelection' and method 'onCategorySelectionViewClicked'");
    target.linearLayoutCategorySelection = Utils.castView(view, R.id.ll_category_selection, "field 'linearLayoutCategorySelection'", LinearLayout.class);
    linearLayoutCategorySelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategorySelectionViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_category, "field 'imageViewCategory' and method 'onCategorySelectionViewClicked'");
    target.imageViewCategory = Utils.castView(view, R.id.iv_category, "field 'imageViewCategory'", ImageView.class);
    imageViewCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategorySelectionViewClicked();
      }
    });
    target.linearLayoutDeviceTimeError = Utils.findRequiredViewAsType(source, R.id.ll_device_time_error_view, "field 'linearLayoutDeviceTimeError'", LinearLayout.class);
    // tv_no_products_1 and tv_no_products_2 are bound here as single fields and again as entries
    // of textViewsLoadingCategories, so both references point at the same TextView objects.
    target.textNoProductsAvailableTitle = Utils.findRequiredViewAsType(source, R.id.tv_no_products_1, "field 'textNoProductsAvailableTitle'", TextView.class);
    target.textNoProductsAvailableMessage = Utils.findRequiredViewAsType(source, R.id.tv_no_products_2, "field 'textNoProductsAvailableMessage'", TextView.class);
    // Only a listener is attached here; no fragment field is set from this lookup. The same button
    // is fetched again below into the button list.
    view = Utils.findRequiredView(source, R.id.btn_update_filters_no_products, "method 'onUpdateFilters'");
    buttonUpdateFiltersNoProductsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateFilters();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update_filters_loading_products, "method 'onUpdateFilters'");
    buttonUpdateFiltersLoadingProductsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateFilters();
      }
    });
    // Builds an eight-element list in a fixed order: two network-error texts, two no-products
    // texts, two loading-products texts, then two loading-error texts. Because every lookup throws
    // on a missing view, the null filtering removes nothing here, so code that indexes this list
    // can rely on that order and size.
    target.textViewsLoadingCategories = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, org.sdmts.pronto.R.id.tv_network_error_1, "field 'textViewsLoadingCategories'", TextView.class),
        Utils.findRequiredViewAsType(source, org.sdmts.pronto.R.id.tv_network_error_2, "field 'textViewsLoadingCategories'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_no_products_1, "field 'textViewsLoadingCategories'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_no_products_2, "field 'textViewsLoadingCategories'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_loading_products_1, "field 'textViewsLoadingCategories'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_loading_products_2, "field 'textViewsLoadingCategories'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_loading_error_1, "field 'textViewsLoadingCategories'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_loading_error_2, "field 'textViewsLoadingCategories'", TextView.class)
    );
    // Two entries, the no-products button first and the loading-products button second. These are
    // the same views whose clicks call onUpdateFilters.
    target.button = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.btn_update_filters_no_products, "field 'button'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.btn_update_filters_loading_products, "field 'button'", Button.class)
    );
    // Two entries: the network-error image, looked up through org.sdmts.pronto.R, then the
    // loading-error image. iv_no_products is not part of this list and is bound on its own.
    target.circleBorderImageView = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, org.sdmts.pronto.R.id.iv_network_error, "field 'circleBorderImageView'", CircleBorderImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_loading_error, "field 'circleBorderImageView'", CircleBorderImageView.class)
    );
  }

  /**
   * Reads the target into a local before clearing the field. The rest of the method can still
   * reach the fragment, while a repeated call finds null and throws.
   */
  @Override
  public void unbind() {
    BuyTicketsActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields stops it from holding the old view tree. Fragment code
    // that touches these fields after unbind sees null.
    target.swipeRefreshLayoutProductList = null;
    target.recyclerViewProductList = null;
    target.relativeLayoutProductList = null;
    target.relativeLayoutCategorySelection = null;
    target.textViewCategory = null;
    target.textViewCategoryName = null;
    target.linearLayoutNetworkConnectivityErrorView = null;
    target.linearLayoutNoProducts = null;
    target.linearLayoutLoadingError = null;
    target.linearLayoutLoadingProductsList = null;
    target.linearLayoutNoProductsText = null;
    target.linearLayoutLodingErrorText = null;
    target.linearLayoutNoNetworkText = null;
    target.buttonRetry = null;
    target.circleBorderImageViewNoProducts = null;
    target.progressViewLayoutLoadingProducts = null;
    target.imageViewLoadingProducts = null;
    target.linearLayoutCategorySelection = null;
    target.imageViewCategory = null;
    target.linearLayoutDeviceTimeError = null;
    target.textNoProductsAvailableTitle = null;
    target.textNoProductsAvailableMessage = null;
    target.textViewsLoadingCategories = null;
    target.button = null;
    target.circleBorderImageView = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners still
    // point at the fragment and would otherwise stay attached to views that may outlive it.
    relativeLayoutCategorySelectionView.setOnClickListener(null);
    relativeLayoutCategorySelectionView = null;
    textViewCategoryView.setOnClickListener(null);
    textViewCategoryView = null;
    textViewCategoryNameView.setOnClickListener(null);
    textViewCategoryNameView = null;
    buttonRetryView.setOnClickListener(null);
    buttonRetryView = null;
    linearLayoutCategorySelectionView.setOnClickListener(null);
    linearLayoutCategorySelectionView = null;
    imageViewCategoryView.setOnClickListener(null);
    imageViewCategoryView = null;
    buttonUpdateFiltersNoProductsView.setOnClickListener(null);
    buttonUpdateFiltersNoProductsView = null;
    buttonUpdateFiltersLoadingProductsView.setOnClickListener(null);
    buttonUpdateFiltersLoadingProductsView = null;
  }
}
