/*
 * Loads and shows the store's products for a set of applied filters and keeps the stored cart up
 * to date. newInstance packs the filters and category name into the arguments. onViewCreated reads
 * them and asks the presenter for products, and the presenter answers through the show methods,
 * each of which leaves exactly one of six state views visible. Adding a product, from its row or
 * as the result of the details screen, rewrites the stored cart as JSON through Gson.
 */
package co.tallato.buy_tickets;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment;
import co.tallato.helpers.ConfHelper;
import co.tallato.product_details.ProductDetailsActivity;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.post_body.AppliedFilter;
import co.tallato.shopping_cart.GooglePayUtil;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.ProgressViewLayout;

/**
 * The store's product list for the filters chosen in the store filters screen: each product can
 * be added to the cart here or opened in its details, whose "added_entity_result" goes into the
 * cart too. The cart is the "entity_result_list" preference that the cart screens read.
 */
public class BuyTicketsActivityFragment extends BaseMvpFragment<BuyTicketsView, BuyTicketsPresenter>
        implements BuyTicketsView {

    private static final String ARG_APPLIED_FILTERS = "applied_filters";
    private static final String ARG_CATEGORY = "category";
    /**
     * Request code for the details screen; onActivityResult reads the added product only for this
     * request together with PRODUCT_ADDED_RESULT_CODE.
     */
    private static final int PRODUCT_DETAILS_REQ_CODE = 103;
    private static final int PRODUCT_ADDED_RESULT_CODE = 104;

    @Inject
    ConfHelper confHelper;
    @Inject
    Gson gson;
    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;
    @Inject
    GooglePayUtil googlePayUtil;

    @BindView(R.id.srl_product_list)
    SwipeRefreshLayout swipeRefreshLayoutProductList;
    @BindView(org.sdmts.pronto.R.id.productListRecyclerView)
    RecyclerView recyclerViewProductList;
    @BindView(R.id.rl_product_list)
    RelativeLayout relativeLayoutProductList;
    @BindView(R.id.rl_category_selection)
    LinearLayout relativeLayoutCategorySelection;
    @BindView(R.id.tv_category)
    TextView textViewCategory;
    @BindView(R.id.tv_category_name)
    TextView textViewCategoryName;
    @BindView(org.sdmts.pronto.R.id.ll_network_connectivity_error_view)
    LinearLayout linearLayoutNetworkConnectivityErrorView;
    @BindView(R.id.ll_no_products)
    LinearLayout linearLayoutNoProducts;
    @BindView(R.id.ll_loading_error)
    LinearLayout linearLayoutLoadingError;
    @BindView(R.id.ll_loading_products_list)
    LinearLayout linearLayoutLoadingProductsList;
    @BindView(R.id.ll_no_products_texts)
    LinearLayout linearLayoutNoProductsText;
    @BindView(R.id.ll_loading_error_texts)
    LinearLayout linearLayoutLodingErrorText;
    @BindView(org.sdmts.pronto.R.id.ll_no_network_texts)
    LinearLayout linearLayoutNoNetworkText;
    @BindView(R.id.btn_retry)
    Button buttonRetry;
    @BindView(R.id.iv_no_products)
    CircleBorderImageView circleBorderImageViewNoProducts;
    @BindView(R.id.pvl_loading_products_list)
    ProgressViewLayout progressViewLayoutLoadingProducts;
    @BindView(R.id.iv_loading_products_list)
    ImageView imageViewLoadingProducts;
    @BindView(R.id.ll_category_selection)
    LinearLayout linearLayoutCategorySelection;
    @BindView(R.id.iv_category)
    ImageView imageViewCategory;
    @BindView(R.id.ll_device_time_error_view)
    LinearLayout linearLayoutDeviceTimeError;
    @BindView(R.id.tv_no_products_1)
    TextView textNoProductsAvailableTitle;
    @BindView(R.id.tv_no_products_2)
    TextView textNoProductsAvailableMessage;
    @BindViews({org.sdmts.pronto.R.id.tv_network_error_1, org.sdmts.pronto.R.id.tv_network_error_2, R.id.tv_no_products_1,
            R.id.tv_no_products_2, R.id.tv_loading_products_1, R.id.tv_loading_products_2, R.id.tv_loading_error_1,
            R.id.tv_loading_error_2})
    List<TextView> textViewsLoadingCategories;
    @BindViews({R.id.btn_update_filters_no_products, R.id.btn_update_filters_loading_products})
    List<Button> button;
    @BindViews({org.sdmts.pronto.R.id.iv_network_error, R.id.iv_loading_error})
    List<CircleBorderImageView> circleBorderImageView;

    /**
     * One presenter for the fragment's life, so createPresenter hands the base class the same
     * instance for attaching and for detaching.
     */
    private final BuyTicketsPresenter presenter = new BuyTicketsPresenter();
    private BuyTicketsAdapter adapter;
    /**
     * Empty until the arguments supply a list, so a load without arguments runs with no filters.
     */
    private ArrayList<AppliedFilter> appliedFilters = new ArrayList<>();

    public static BuyTicketsActivityFragment newInstance(List<AppliedFilter> appliedFilters, String category) {
        BuyTicketsActivityFragment fragment = new BuyTicketsActivityFragment();
        Bundle arguments = new Bundle();
        // Copied into an ArrayList because the bundle stores parcelable lists only in that type.
        arguments.putParcelableArrayList(ARG_APPLIED_FILTERS, new ArrayList<>(appliedFilters));
        arguments.putString(ARG_CATEGORY, category);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public BuyTicketsPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_buy_tickets;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing filter list keeps the empty default rather than setting null.
            ArrayList<AppliedFilter> filters = arguments.getParcelableArrayList(ARG_APPLIED_FILTERS);
            if (filters != null) {
                appliedFilters = filters;
            }
            textViewCategoryName.setText(arguments.getString(ARG_CATEGORY));
        }
        adapter = new BuyTicketsAdapter(this);
        recyclerViewProductList.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewProductList.setAdapter(adapter);
        // Pull to refresh and retry both rerun the same query with the same filters.
        swipeRefreshLayoutProductList.setOnRefreshListener(this::loadProducts);
        // The first load starts as soon as the view exists. It runs again each time the view is
        // recreated, for example when the fragment comes back from the back stack.
        loadProducts();
    }

    @Override
    public void onDestroyView() {
        // Requests are cancelled before the base class detaches the presenter and unbinds the
        // views.
        presenter.cancelRequests();
        super.onDestroyView();
    }

    private void loadProducts() {
        // The fare medium id comes from the host activity's intent and is null when that extra is
        // absent.
        presenter.loadProducts(appliedFilters, requireActivity().getIntent().getStringExtra("fareMediumId"));
    }

    private void showOnly(View shown) {
        // The six containers are exclusive: only the one passed in stays visible, and passing a
        // view outside this list hides all six.
        View[] states = {swipeRefreshLayoutProductList, linearLayoutLoadingProductsList, linearLayoutNoProducts,
                linearLayoutLoadingError, linearLayoutNetworkConnectivityErrorView, linearLayoutDeviceTimeError};
        for (View state : states) {
            state.setVisibility(state == shown ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showLoadingProducts() {
        showOnly(linearLayoutLoadingProductsList);
    }

    @Override
    public void showProducts(List<EntityResult> products) {
        // Each result stops the pull-to-refresh spinner, whether the load came from a swipe or
        // not.
        swipeRefreshLayoutProductList.setRefreshing(false);
        showOnly(swipeRefreshLayoutProductList);
        adapter.setProducts(products);
        analyticsPlatformAdapter.productsLoadingCompleted(0, "success", null);
    }

    @Override
    public void showNoProducts() {
        swipeRefreshLayoutProductList.setRefreshing(false);
        showOnly(linearLayoutNoProducts);
    }

    @Override
    public void showLoadingProductsError() {
        swipeRefreshLayoutProductList.setRefreshing(false);
        // A failed load shows the generic error while online and the connectivity error while
        // offline, using the base class's flag.
        showOnly(isOnline() ? linearLayoutLoadingError : linearLayoutNetworkConnectivityErrorView);
        analyticsPlatformAdapter.productsLoadingCompleted(0, "failure", null);
    }

    @Override
    public void showDeviceTimeError() {
        swipeRefreshLayoutProductList.setRefreshing(false);
        showOnly(linearLayoutDeviceTimeError);
    }

    void openProductDetails(EntityResult product) {
        Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
        intent.putExtra("selected_entity_result", product);
        startActivityForResult(intent, PRODUCT_DETAILS_REQ_CODE);
    }

    /**
     * Puts the product into the stored cart: a product already there gets the quantity added.
     */
    void addToCart(EntityResult product, int quantity, View animatedView) {
        // The cart is read fresh from preferences each time, so entries written elsewhere are
        // kept; a missing key or a stored JSON null both start an empty cart.
        String stored = sharedPreferences.getString("entity_result_list", null);
        List<EntityResult> cart = stored == null ? null : gson.fromJson(stored, new TypeToken<List<EntityResult>>() {
        }.getType());
        if (cart == null) {
            cart = new ArrayList<>();
        }
        EntityResult inCart = null;
        // Matches by uuid. The loop does not stop at the first match, so if the stored cart held
        // the same uuid twice, the last entry is the one updated.
        for (EntityResult entityResult : cart) {
            if (entityResult.getUuid().equals(product.getUuid())) {
                inCart = entityResult;
            }
        }
        if (inCart == null) {
            // A new product is stored with the added quantity set on the passed object itself. For
            // example, adding 2 of a product already in the cart with quantity 3 leaves one entry
            // with 5, while adding it fresh stores it with 2.
            product.setQuantity(quantity);
            cart.add(product);
        } else {
            inCart.setQuantity(inCart.getQuantity() + quantity);
        }
        // apply writes the preference in the background, while reads through the same preferences
        // see the new value at once.
        sharedPreferences.edit().putString("entity_result_list", gson.toJson(cart)).apply();
        // Analytics gets the added quantity, not the cart total, and the price divided by 100.
        analyticsPlatformAdapter.addToCart(product.getName(), product.getUuid(), quantity, product.getSalePrice() / 100.0);
        Activity activity = getActivity();
        // The add-to-cart animation runs only when the host is BuyTicketsActivity and a view is
        // given; results from the details screen pass null and skip it.
        if (activity instanceof BuyTicketsActivity && animatedView != null) {
            ((BuyTicketsActivity) activity).startAddToCartAnimation(animatedView);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, other result codes and results without data are ignored.
        if (requestCode == PRODUCT_DETAILS_REQ_CODE && resultCode == PRODUCT_ADDED_RESULT_CODE && data != null) {
            EntityResult added = data.getParcelableExtra("added_entity_result");
            if (added != null) {
                // The quantity chosen on the details screen arrives inside the returned product
                // and is passed on as the amount to add.
                addToCart(added, added.getQuantity(), null);
            }
        }
    }

    @OnClick({R.id.rl_category_selection, R.id.tv_category, R.id.tv_category_name, R.id.ll_category_selection, R.id.iv_category})
    void onCategorySelectionViewClicked() {
        // Every part of the category bar leads to the filter screen.
        onUpdateFilters();
    }

    @OnClick(R.id.btn_retry)
    void onClickRetryButton() {
        loadProducts();
    }

    /**
     * Back to the store filters, which this list was opened over.
     */
    @OnClick({R.id.btn_update_filters_no_products, R.id.btn_update_filters_loading_products})
    void onUpdateFilters() {
        // When this list sits on the back stack, popping it reveals the filters underneath.
        // Otherwise the host activity is asked to show them, and any other host does nothing.
        if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack();
        } else if (getActivity() instanceof BuyTicketsActivity) {
            ((BuyTicketsActivity) getActivity()).loadStoreFilters();
        }
    }
}
