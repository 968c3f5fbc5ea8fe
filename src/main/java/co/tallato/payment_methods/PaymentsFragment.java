/*
 * Lists every kind of saved payment method in one recycler through PaymentsAdapter, with an
 * EmptyStateLayout for the loading, empty and error states. When the view is created it sets up
 * the Google Pay client and readiness check, asks for the organisation's accepted methods and
 * loads the rider's methods. The presenter answers through setGooglePayReady,
 * setAcceptedPaymentMethods and setCards, and showAddWallet is run again on each of the last two.
 * Returning from the add or add-wallet screen reloads the list. Row callbacks return a method to a
 * purchase, open load money or start a delete.
 */
package co.tallato.payment_methods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.addPaymentMethods.AddPaymentMethodsActivity;
import co.tallato.add_payment_card.AddPaymentCardActivity;
import co.tallato.add_wallet.AddWalletActivity;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment;
import co.tallato.sdk.Helpers.PaymentMethod;
import co.tallato.sdk.model.common.Data;
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.model.payment_methods.Wallet;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

/**
 * The rider's saved payment methods (PaymentMethodsActivity): lists them through the presenter,
 * adds one (PayPal and cards through AddPaymentMethodsActivity when PayPal is accepted, else the
 * card form), deletes cards and PayPal accounts and opens a wallet's load money screen. Opened from
 * a purchase ("shopping_cart_intent"), a tapped method is handed back as the result.
 */
public class PaymentsFragment extends BaseMvpFragment<Payments.View, Payments.Presenter>
        implements Payments.View, PaymentsAdapter.Callback {

    /**
     * These codes only decide that onActivityResult reloads; the result code itself is not
     * checked.
     */
    private static final int ADD_PAYMENT_METHOD_REQ_CODE = 102;
    private static final int ADD_WALLET_REQ_CODE = 104;

    @Inject
    Payments.Presenter presenter;

    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;

    private PaymentsAdapter adapter;
    private EmptyStateLayout emptyStateLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Button addPaymentMethodButton;
    private TextView addWalletTextView;
    /**
     * Starts empty, so the contains checks work before setAcceptedPaymentMethods arrives. Until
     * then the add button opens the card form and the wallet link stays hidden.
     */
    private ArrayList<String> acceptedPaymentMethods = new ArrayList<>();
    /**
     * False until setGooglePayReady arrives. setCards sorts with the value current at that moment,
     * and a later answer does not re-sort a list already shown.
     */
    private boolean googlePayReady;
    /** Null until the rider's payment methods are loaded. */
    private Boolean hasWallet;

    @Override
    public Payments.Presenter createPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_payments;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyStateLayout = view.findViewById(R.id.emptyStateLayout);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        addPaymentMethodButton = view.findViewById(R.id.addPaymentMethodButton);
        addWalletTextView = view.findViewById(R.id.tv_info_text);
        addWalletTextView.setText(R.string.screen_title_add_wallet);
        // Hidden until showAddWallet has both answers and finds a wallet can be added.
        addWalletTextView.setVisibility(View.GONE);
        addWalletTextView.setOnClickListener(v -> startActivityForResult(
                new Intent(getActivity(), AddWalletActivity.class), ADD_WALLET_REQ_CODE));
        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewPayments);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PaymentsAdapter(confHelper, this);
        recyclerView.setAdapter(adapter);
        // Stays hidden until the presenter calls showFloatingActionButton.
        addPaymentMethodButton.setVisibility(View.GONE);
        addPaymentMethodButton.setOnClickListener(v -> addPaymentMethod());
        swipeRefreshLayout.setOnRefreshListener(this::loadPayments);
        presenter.createGooglePayClient(getContext());
        presenter.isGooglePayReady();
        presenter.loadAcceptedPaymentMethod(confHelper.getOrganizationUuid());
        loadPayments();
    }

    @Override
    public void onDestroyView() {
        presenter.unSubscribe();
        super.onDestroyView();
    }

    private void loadPayments() {
        emptyStateLayout.showLoading(R.drawable.ic_payment_filled, getString(R.string.loading), null);
        presenter.loadPayments(confHelper.getOrganizationUuid());
    }

    private void addPaymentMethod() {
        analyticsPlatformAdapter.addPaymentSelected("payment_methods");
        // If PayPal is accepted, the screen that offers several methods opens; otherwise the card
        // form opens directly. For example, ["card","paypal"] opens AddPaymentMethodsActivity,
        // while ["card"] opens AddPaymentCardActivity.
        Class<?> screen = acceptedPaymentMethods.contains("paypal") ? AddPaymentMethodsActivity.class : AddPaymentCardActivity.class;
        Intent intent = new Intent(getActivity(), screen);
        intent.putStringArrayListExtra("accepted_payments", acceptedPaymentMethods);
        intent.putExtra("shopping_cart_intent", requireActivity().getIntent().getBooleanExtra("shopping_cart_intent", false));
        startActivityForResult(intent, ADD_PAYMENT_METHOD_REQ_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD_PAYMENT_METHOD_REQ_CODE || requestCode == ADD_WALLET_REQ_CODE) {
            loadPayments();
        }
    }

    @Override
    public void setCards(Data response) {
        // Stops a swipe refresh that is still showing.
        swipeRefreshLayout.setRefreshing(false);
        List<PaymentMethod> paymentMethods = new ArrayList<>();
        // Each group is optional. Before sorting, the order is cards, PayPal accounts, stored
        // wallets, then the single DotPay, PayNearMe and Incomm entries.
        if (response.cards != null) paymentMethods.addAll(response.cards);
        if (response.paypalList != null) paymentMethods.addAll(response.paypalList);
        if (response.storedWallets != null) paymentMethods.addAll(response.storedWallets.getWallets());
        if (response.dotPay != null) paymentMethods.add(response.dotPay);
        if (response.payNearMe != null) paymentMethods.add(response.payNearMe);
        if (response.incomm != null) paymentMethods.add(response.incomm);
        // The final order comes from PaymentMethodOrderComparator, which also takes the Google Pay
        // readiness known at this moment.
        Collections.sort(paymentMethods, new PaymentMethodOrderComparator(googlePayReady));
        adapter.setItems(paymentMethods);
        adapter.notifyDataSetChanged();
        // Reports the combined count; for example, two cards and one PayPal account report 3.
        analyticsPlatformAdapter.paymentMethodsLoaded(paymentMethods.size(), 0, "success", null);
        // A wallet can be added where the organisation takes wallet payments and the rider has none.
        hasWallet = response.storedWallets != null && !response.storedWallets.getWallets().isEmpty();
        // Run again here because hasWallet has only now become known.
        showAddWallet();
        if (paymentMethods.isEmpty()) {
            emptyStateLayout.showEmpty(R.drawable.ic_payment_empty, getString(R.string.no_payment_methods), null, null, null);
        } else {
            emptyStateLayout.showContent();
        }
    }

    @Override
    public void requestRestart() {
        loadPayments();
    }

    @Override
    public void setGooglePayReady(boolean isReady) {
        googlePayReady = isReady;
    }

    @Override
    public void showLoadingPaymentMethodsErrorDialog() {
        showLoadingPaymentMethodsErrorDialog(getString(R.string.something_went_wrong));
    }

    @Override
    public void showLoadingPaymentMethodsErrorDialog(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        analyticsPlatformAdapter.paymentMethodsLoaded(0, 0, "failure", msg);
        // The retry action reloads. The lambda returns Unit because the layout takes a Kotlin
        // function.
        emptyStateLayout.showError(R.drawable.ic_payment_empty, getString(R.string.popup_error), msg,
                getString(R.string.autoload_retry), v -> {
                    loadPayments();
                    return kotlin.Unit.INSTANCE;
                });
    }

    @Override
    public void showDeletingPaymentMethodsErrorDialog() {
        // Replaces the loading state that the delete started with the list again, then shows the
        // dialog.
        emptyStateLayout.showContent();
        showDefaultErrorDialog(getString(R.string.something_went_wrong));
    }

    @Override
    public void showDeviceLostOrStolenError() {
        showDeviceLostOrStolenErrorDialog();
    }

    @Override
    public void showDefaultError(String message) {
        emptyStateLayout.showContent();
        showDefaultErrorDialog(message);
    }

    @Override
    public void showDeviceTimeError() {
        showDeviceTimeErrorDialog();
    }

    @Override
    public void showFloatingActionButton() {
        addPaymentMethodButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setAcceptedPaymentMethods(ArrayList<String> acceptedPayments) {
        acceptedPaymentMethods = acceptedPayments;
        showAddWallet();
    }

    /** The accepted methods and the rider's payment methods arrive apart; either may come last. */
    private void showAddWallet() {
        // For example, an accepted list ["card","walletpay"] with a rider who has no stored
        // wallets shows the link. If the methods have not loaded yet (hasWallet is null), or the
        // rider already has a wallet, the link stays hidden.
        addWalletTextView.setVisibility(acceptedPaymentMethods.contains("walletpay") && hasWallet != null && !hasWallet ? View.VISIBLE : View.GONE);
    }

    @Override
    public void logPaymentMethodRemovedAnalyticsEvent(String paymentMethod, String status, String message) {
        analyticsPlatformAdapter.paymentMethodRemoved(paymentMethod, status, message);
    }

    @Override
    public void onSelectPaymentMethods(List<PaymentMethod> paymentMethods) {
        Activity activity = requireActivity();
        // Acts only when the activity was opened from a purchase; anywhere else a tap does
        // nothing. The last element of the list is returned, and a card row passes a one-item
        // list, so the result is that card.
        if (activity.getIntent().getBooleanExtra("shopping_cart_intent", false) && !paymentMethods.isEmpty()) {
            Intent result = new Intent();
            result.putExtra("payment_method", paymentMethods.get(paymentMethods.size() - 1));
            activity.setResult(Activity.RESULT_OK, result);
            // Closes the screen so the result reaches the caller.
            activity.finish();
        }
    }

    @Override
    public void onClickLoadMoney(Wallet wallet) {
        Intent intent = new Intent(getActivity(), LoadMoneyWalletActivity.class);
        intent.putExtra("wallet", wallet);
        startActivity(intent);
    }

    @Override
    public void onDeletePaypal(BraintreePaypalPaymentMethod paypalPaymentMethod) {
        // Covers the list with the loading state until the presenter answers through setCards or
        // an error method.
        emptyStateLayout.showLoading(R.drawable.ic_payment_filled, getString(R.string.loading), null);
        presenter.deletePayPalAccount(paypalPaymentMethod);
    }

    @Override
    public void onDeleteCard(Card card) {
        // Same loading state as a PayPal delete; the presenter's answer replaces it.
        emptyStateLayout.showLoading(R.drawable.ic_payment_filled, getString(R.string.loading), null);
        presenter.deletePayments(card);
    }
}
