/*
 * Shows the rider's saved cards in a stack view and switches between loading, content, empty,
 * network error, device time and lost-or-stolen panels, one at a time. The fragment creates its
 * own presenter and starts a load when the view is created, on swipe refresh, on retry, when the
 * add-card screen returns and when the presenter asks for a restart. Each load shows the loading
 * panel before it calls the presenter with the organization id. Results come back through the view
 * methods, and setCards empties the stack adapter before it adds the new list.
 */
package co.tallato.payment_methods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import javax.inject.Inject;

import butterknife.ButterKnife;
import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.add_payment_card.AddPaymentCardActivity;
import co.tallato.base.BaseMvpFragment;
import co.tallato.helpers.ConfHelper;
import co.tallato.payment_methods.adapter.CardsStackAdapter;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.ProgressViewLayout;
import co.tallato.widgets.stackview.StackViewLayout;

/**
 * The rider's saved cards as a stack (fragment_payment_methods), loaded by PaymentMethodsPresenter,
 * with the loading, empty, offline and error states; add opens the card form.
 */
public class PaymentMethodsFragment extends BaseMvpFragment<PaymentMethodsView, PaymentMethodsPresenter>
        implements PaymentMethodsView {

    /**
     * Request code for the add-card screen; onActivityResult reloads when it returns.
     */
    private static final int ADD_CARD_REQ_CODE = 102;

    @Inject
    ConfHelper confHelper;

    LinearLayout loadingPaymentMethods;
    LinearLayout linearLayoutNoPaymentMethods;
    LinearLayout linearLayoutNoNetworkText;
    LinearLayout linearLayoutNoPaymentMethodText;
    LinearLayout linearLayoutNetworkConnectivityErrorView;
    Button buttonRetry;
    SwipeRefreshLayout swipeRefreshLayoutPaymentMethods;
    CircleBorderImageView imageViewPaymentCard;
    CircleBorderImageView imageViewNetworkError;
    ProgressViewLayout progressViewLayout;
    CoordinatorLayout coordinatorLayoutPaymentMethods;
    ImageView imageViewLoadingPayment;
    FloatingActionButton floatingActionButton;
    LinearLayout linearLayoutDeviceTimeError;
    LinearLayout linearLayoutDeviceLostOrStolen;
    Button buttonAddCardLoadingView;
    Button buttonAddCardNoPaymentView;
    ScrollView cardScrollView;
    StackViewLayout cardStackLayout;

    /**
     * Built together with the fragment, and createPresenter returns this same instance, so loads
     * and view callbacks all go through one presenter.
     */
    private final PaymentMethodsPresenter presenter = new PaymentMethodsPresenter();
    private CardsStackAdapter cardsAdapter;

    @Override
    public PaymentMethodsPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_payment_methods;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the first load, because setCards writes into it.
        cardsAdapter = new CardsStackAdapter(requireContext());
        cardStackLayout.setAdapter(cardsAdapter);
        swipeRefreshLayoutPaymentMethods.setOnRefreshListener(this::loadPaymentMethods);
        // The first load runs on every view creation, including when the view is recreated.
        loadPaymentMethods();
    }

    private void loadPaymentMethods() {
        showLoading();
        presenter.loadPaymentMethods(confHelper.getOrganizationUuid());
    }

    /**
     * After a call, only the given panel of these six is visible. A view outside the list hides
     * all six. progressViewLayout is not one of them and is switched separately by the delete
     * methods.
     */
    private void showOnly(View shown) {
        View[] states = {swipeRefreshLayoutPaymentMethods, loadingPaymentMethods, linearLayoutNoPaymentMethods,
                linearLayoutNetworkConnectivityErrorView, linearLayoutDeviceTimeError, linearLayoutDeviceLostOrStolen};
        for (View state : states) {
            state.setVisibility(state == shown ? View.VISIBLE : View.GONE);
        }
    }

    void addCard() {
        Intent intent = new Intent(getActivity(), AddPaymentCardActivity.class);
        // Copies the hosting activity's shopping_cart_intent flag to the card form, using false
        // when the extra is absent.
        intent.putExtra("shopping_cart_intent", requireActivity().getIntent().getBooleanExtra("shopping_cart_intent", false));
        startActivityForResult(intent, ADD_CARD_REQ_CODE);
    }

    void retry() {
        loadPaymentMethods();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, a cancel included, triggers a reload.
        if (requestCode == ADD_CARD_REQ_CODE) {
            loadPaymentMethods();
        }
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        showOnly(loadingPaymentMethods);
    }

    @Override
    public void hideLoading() {
        showOnly(swipeRefreshLayoutPaymentMethods);
    }

    @Override
    public void setCards(ArrayList<Card> cards) {
        showOnly(swipeRefreshLayoutPaymentMethods);
        cardsAdapter.clear();
        cardsAdapter.addFirstList(cards);
    }

    @Override
    public void showLoadingPaymentMethodsErrorDialog() {
        // Falls back to the generic something_went_wrong text.
        showLoadingPaymentMethodsErrorDialog(getString(R.string.something_went_wrong));
    }

    @Override
    public void showLoadingPaymentMethodsErrorDialog(String errorMessage) {
        // The panel shown is the network connectivity one even when the message is about something
        // else; the dialog shows the message on top of it.
        showOnly(linearLayoutNetworkConnectivityErrorView);
        showDefaultErrorDialog(errorMessage);
    }

    @Override
    public void showDefaultError(String message) {
        showDefaultErrorDialog(message);
    }

    @Override
    public void setSwipeRefreshLayoutEnabled(boolean enabled) {
        swipeRefreshLayoutPaymentMethods.setEnabled(enabled);
    }

    @Override
    public void setSwipeRefreshLayoutRefreshing(boolean refreshing) {
        swipeRefreshLayoutPaymentMethods.setRefreshing(refreshing);
    }

    @Override
    public void requestRestart() {
        loadPaymentMethods();
    }

    @Override
    public void showDeletingPaymentMethodsErrorDialog() {
        showDefaultErrorDialog(getString(R.string.something_went_wrong));
    }

    @Override
    public void showNoPaymentMethodsView() {
        showOnly(linearLayoutNoPaymentMethods);
    }

    @Override
    public void showDeviceLostOrStolenError() {
        // Shows the panel and also the base class's lost-or-stolen dialog.
        showOnly(linearLayoutDeviceLostOrStolen);
        showDeviceLostOrStolenErrorDialog();
    }

    @Override
    public void showNetworkConnectionErrorView() {
        showOnly(linearLayoutNetworkConnectivityErrorView);
    }

    @Override
    public void hideNetworkConnectionErrorView() {
        showOnly(swipeRefreshLayoutPaymentMethods);
    }

    @Override
    public void showDeviceTimeError() {
        showOnly(linearLayoutDeviceTimeError);
    }

    @Override
    public void showConfirmDeleting() {
        // The progress overlay is outside showOnly, so it appears over whichever panel is visible.
        progressViewLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideConfirmDeleting() {
        progressViewLayout.setVisibility(View.GONE);
    }

    @Override
    public void registerCardDeletionCompletedAnalytics(String cardType) {
    }
}
