/*
 * Drives checkout in one of two modes, picked from the activity's "reloading_wallet" extra. One
 * mode is a cart restored from SharedPreferences; the other is a wallet load whose amount comes
 * from radio buttons or a typed value. onViewCreated restores that state and asks
 * AcceptPaymentPresenter for the accepted types, the stored methods and, when reloading, the load
 * limits; the presenter answers through the AcceptPaymentView callbacks below. showSummary is the
 * only place that assigns total, and validatePlaceOrder runs after each change of amount, method
 * or CVV to enable or disable the place order button. Placing the order hands the selected method,
 * split by its type, to createOrder, and the outcome callbacks swap the cart for the loading,
 * error or success views.
 */
package co.tallato.shopping_cart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import butterknife.ButterKnife;
import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.addPaymentMethods.AddPaymentMethodsActivity;
import co.tallato.add_payment_card.AddPaymentCardActivity;
import co.tallato.add_payment_card.Helper.TextWatcherHelper;
import co.tallato.add_payment_card.PaymentCard;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment;
import co.tallato.buy_tickets.BuyTicketsActivity;
import co.tallato.domain.interactor.product.order.PurchaseRequestValues;
import co.tallato.domain.model.discount.DiscountData;
import co.tallato.domain.model.incomm.IncommBarcodeDetail;
import co.tallato.domain.model.order.OfferServe;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;
import co.tallato.incomm.SelectRetailerActivity;
import co.tallato.payment_methods.PaymentMethodsActivity;
import co.tallato.sdk.Helpers.PaymentMethod;
import co.tallato.sdk.model.common.Data;
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.model.payment_methods.Incomm;
import co.tallato.sdk.model.payment_methods.Issuer;
import co.tallato.sdk.model.payment_methods.Wallet;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.post_body.PaymentTypes;
import co.tallato.use_tickets.UseTicketsActivity;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.ImageViewStrip;
import co.tallato.widgets.ProgressViewLayout;
import rx.Subscription;

/**
 * Checkout (AcceptPaymentActivity, and the load money tab of LoadMoneyWalletActivity): the cart's
 * lines and total (or, reloading a wallet, the amount to load), the payment method that pays, an
 * optional promo code, and the order that AcceptPaymentPresenter places. A cash order (Incomm)
 * goes on to choosing the store where it is paid.
 */
public class AcceptPaymentFragment extends BaseMvpFragment<AcceptPaymentView, AcceptPaymentPresenter>
        implements AcceptPaymentView {

    /**
     * These request codes let onActivityResult tell the two returns apart. The add method screen's
     * return reloads the stored methods; the chooser's return carries the chosen method.
     */
    private static final int ADD_PAYMENT_METHOD_REQ_CODE = 102;
    private static final int CHOOSE_PAYMENT_METHOD_REQ_CODE = 103;

    @Inject
    Gson gson;
    @Inject
    ConfHelper confHelper;
    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    AcceptPaymentPresenter presenter;
    @Inject
    RxEventBus eventBus;
    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;

    ConstraintLayout constraintLayoutReload;
    ConstraintLayout constraintLayoutReloadOptions;
    RadioGroup radioGroup;
    Button buttonOtherAmount;
    Button buttonRetryAutoLoad;
    ConstraintLayout constraintLayoutReloadAmount;
    EditText editTextReloadAmount;
    TextView textViewReloadError;
    TextView textViewErrorLoadingReloadValue;
    TextView textViewReloadAmount;
    TextView textViewDiscountTitile;
    Button buttonDoneAmount;
    ImageView imageViewCloseAmount;
    LinearLayout rootLayout;
    TextView textViewNoPaymentMethods;
    LinearLayout linearLayoutPaymentMethodsLoading;
    LinearLayout linearLayoutPaymentMethods;
    LinearLayout linearLayoutSecondPaymentMethods;
    ImageView imageViewCardType;
    ImageView imageViewSecondCardType;
    TextView textViewCardLabel;
    TextView textViewSecondCardLabel;
    TextView textViewCardNumber;
    TextView textViewSecondCardNumber;
    TextView textViewCardExpiration;
    TextView textViewSecondCardExpiration;
    TextView textViewPaymentMethods;
    Switch splitPaymentSwitch;
    TextView switchLabel;
    TextView textViewSelectTwoPaymentMethods;
    TextView textViewErrorLoadingPaymentMethod;
    Button changePayment;
    LinearLayout linearLayoutNetworkConnectivityError;
    CircleBorderImageView circleBorderImageViewNetwork;
    LinearLayout linearLayoutEmptyShoppingCart;
    LinearLayout linearLayoutOrderSuccessfulText;
    LinearLayout linearLayoutEmptyCartText;
    CircleBorderImageView circleBorderImageView;
    Button buttonBuyTickets;
    NestedScrollView scrollViewShoppingCart;
    LinearLayout linearLayoutShoppingCartTotalDetails;
    TextView textViewTotal;
    TextView textViewTotalTitle;
    Button buttonPlaceOrder;
    Button buttonApply;
    LinearLayout linearLayoutLoadingScreen;
    LinearLayout linearLayoutLoading;
    ProgressViewLayout progressViewLayoutPlacingYourOrder;
    ProgressViewLayout loadingImageView;
    ImageView imageViewPlacingYourOrder;
    ImageView imageViewLoading;
    TextView textViewLoding;
    LinearLayout linearLayoutOrderSuccessful;
    ImageView imageViewOrderSuccessful;
    Button buttonMyTickets;
    ImageView infoIcon;
    LinearLayout linearLayoutPaymentMethod;
    LinearLayout linearLayoutTotalShoppingCart;
    TextView textViewReload;
    TextView textViewSummary;
    LinearLayout linearLayoutPromoCode;
    LinearLayout linearLayoutPromoApplied;
    TextView tvPromoCode;
    ImageView imageViewCross;
    TextView textPromoCode;
    TextView textViewSignInMessage;
    TextView textViewSuccessTitle;
    TextView textViewSuccessMessage;
    TextView textViewRetrievingPaymentMethod;
    LinearLayout linearLayoutPaymentCVV;
    LinearLayout linearLayoutSecondPaymentCVV;
    EditText editTextPaymentCVV;
    EditText editTextSecondPaymentCVV;
    LinearLayout linearLayoutInfoBar;
    TextView textViewInfoBar;
    LinearLayout linearLayoutPayment;
    ImageView imageViewType;
    TextView textViewLabel;
    TextView textViewLabel2;
    RecyclerView issuerList;
    ImageViewStrip imageViewStrip;
    LinearLayout linearLayoutSummary;
    LinearLayout linearLayoutFirstCardAmount;
    LinearLayout linearLayoutSecondCardAmount;
    EditText editTextFirstCardAmount;
    EditText editTextSecondCardAmount;
    Button buttonUpdateOrder;
    EditText editTextPromoCode;
    ProgressBar progressBarLoadReloadAmount;
    ProgressViewLayout progressViewLayoutLoading;
    LinearLayout linearLayoutSubTotalShoppingCart;
    LinearLayout llDiscountShoppingCart;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView tvDiscountTotal;
    TextView textViewSubTotal;
    TextView tvReloadMessage;
    LinearLayout updatePaymentLinearLayout;
    View bottomSheet;
    List<TextView> textViewNetworkError;
    List<Button> buttonsNetwork;
    List<TextView> textViews;
    List<TextView> textViewPlacingYourOrder;
    List<TextView> textViewOrderSuccessful;
    List<TextView> textViewNoPaymentMethodsMessage;
    List<View> viewList;

    /**
     * The cart lines restored from "entity_result_list". The list stays empty in reload mode, and
     * it is what showSummary, the promo request, the accepted types request and a cart order all
     * use.
     */
    private List<EntityResult> savedEntityResults = new ArrayList<>();
    /**
     * Rebuilt by setPaymentMethods; its first entry becomes the default selection.
     */
    private final List<PaymentMethod> paymentMethods = new ArrayList<>();
    /**
     * Null when there is no method. validatePlaceOrder reads it, and placing the order splits it
     * by type.
     */
    private PaymentMethod selectedPaymentMethod;
    /**
     * Set by setAcceptedPaymentMethods. Until the presenter answers it stays empty, and
     * onButtonClick then opens card entry.
     */
    private ArrayList<String> acceptedPaymentMethods = new ArrayList<>();
    /**
     * The offer from a successfully applied promo code, or null. It drives the discount in
     * showSummary and is sent with the order.
     */
    private OfferServe offerServe;
    /**
     * Non-null exactly in reload mode; isReload tests this field.
     */
    private Wallet reloadingWallet;
    /**
     * The last amount computed by showSummary, never below 0. The button check, the order, the
     * cash order's extras and analytics all read it.
     */
    private int total;
    /**
     * Taken from the wallet load config; it stays 0 until setWalletLoadMoneyConfig runs.
     */
    private int minReloadAmount;
    /**
     * Set only in reload mode and ended in onDestroyView.
     */
    private Subscription walletConfigSubscription;

    public static AcceptPaymentFragment newInstance() {
        return new AcceptPaymentFragment();
    }

    @Override
    public AcceptPaymentPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        // The mode is fixed here: isReload() is true exactly when the launching intent carries a
        // "reloading_wallet" Wallet, and every later branch reads it.
        reloadingWallet = requireActivity().getIntent().getParcelableExtra("reloading_wallet");
        String stored = sharedPreferences.getString("entity_result_list", null);
        // The stored cart is read only outside reload mode, so a wallet load's summary shows no
        // cart lines. A missing key, or JSON that parses to null, leaves the list empty.
        if (!isReload() && stored != null) {
            List<EntityResult> cart = gson.fromJson(stored, new TypeToken<List<EntityResult>>() {
            }.getType());
            if (cart != null) {
                savedEntityResults = cart;
            }
        }
        // Starts with every state view hidden (empty cart, network error, loading, success, reload
        // panel and promo banner); the branches below show only what their mode needs.
        hideStates();
        // Each CVV keystroke rechecks the place order button, because a card that needs a CVV
        // stays blocked until at least three characters are typed.
        editTextPaymentCVV.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable s) {
                validatePlaceOrder();
            }
        });
        if (isReload()) {
            constraintLayoutReload.setVisibility(View.VISIBLE);
            // The subscription is made before the request is sent, so a reply posted to the bus
            // while the request runs reaches setWalletLoadMoneyConfig. An error on the stream
            // shows the fetch error instead.
            walletConfigSubscription = eventBus.observeEvents(co.tallato.domain.model.common.Data.class)
                    .subscribe(this::setWalletLoadMoneyConfig, throwable -> showReloadValueFetchError());
            presenter.getWalletLoadMoneyConfig();
        } else if (savedEntityResults.isEmpty()) {
            linearLayoutEmptyShoppingCart.setVisibility(View.VISIBLE);
            scrollViewShoppingCart.setVisibility(View.GONE);
            return;
        }
        showSummary();
        presenter.createPaymentClientForGooglePay(getContext());
        // Accepted types are worked out from the cart lines and the wallet, which is null outside
        // reload mode. The answer arrives in setAcceptedPaymentMethods.
        presenter.getAcceptedPaymentMethods(savedEntityResults, reloadingWallet);
        // The stored methods for the organization arrive in setPaymentMethods, or in one of the
        // loading error callbacks.
        presenter.loadPaymentMethods(confHelper.getOrganizationUuid());
    }

    @Override
    public void onDestroyView() {
        // The bus subscription and the presenter's requests both end with the view, so no late
        // answer reaches views that are gone.
        if (walletConfigSubscription != null) {
            walletConfigSubscription.unsubscribe();
        }
        presenter.unSubscribe();
        super.onDestroyView();
    }

    private boolean isReload() {
        return reloadingWallet != null;
    }

    /**
     * Also called by onRetryButtonClick, which afterwards shows the reload panel and promo banner
     * again where they apply.
     */
    private void hideStates() {
        linearLayoutEmptyShoppingCart.setVisibility(View.GONE);
        linearLayoutNetworkConnectivityError.setVisibility(View.GONE);
        linearLayoutLoadingScreen.setVisibility(View.GONE);
        linearLayoutOrderSuccessful.setVisibility(View.GONE);
        constraintLayoutReload.setVisibility(View.GONE);
        linearLayoutPromoApplied.setVisibility(View.GONE);
    }

    /** The order's lines and total; with a promo code's offer, the total less its discount. */
    private void showSummary() {
        linearLayoutShoppingCartTotalDetails.removeAllViews();
        // Each line adds price times quantity. For example, lines of 2 x 250 and 1 x 100 give a
        // sum of 600.
        int sum = 0;
        for (EntityResult entityResult : savedEntityResults) {
            sum += entityResult.getSalePrice() * entityResult.getQuantity();
            linearLayoutShoppingCartTotalDetails.addView(new TotalDetailsItemView(requireContext(), new TotalDetails.Builder()
                    .setTitle(entityResult.getName())
                    .setQuantity(entityResult.getQuantity() + "x")
                    .setPrice(confHelper.getConfigurationPurchaseOptionsCurrencySymbol(entityResult.getSalePrice() * entityResult.getQuantity()))
                    .build()));
        }
        // In reload mode the cart list is empty, so sum is replaced by the load amount. A typed
        // amount wins over the checked radio button; with nothing typed, the radio value is used,
        // or 0 if none is checked.
        if (isReload()) {
            sum = amountOf(editTextReloadAmount.getText().toString(), reloadAmountFromRadioGroup());
            // The minimum is tested only on a typed amount: with the field empty, amountOf returns
            // minReloadAmount itself, which passes. With a minimum of 500, a typed "300" gives sum
            // 0 and shows the error, while an empty field with radio 1000 checked gives 1000.
            if (amountOf(editTextReloadAmount.getText().toString(), minReloadAmount) < minReloadAmount) {
                sum = 0;
                textViewReloadError.setVisibility(View.VISIBLE);
            }
        }
        // The discount comes from the presenter for the held offer and the cart lines. With no
        // offer it is 0.
        int discount = offerServe == null ? 0 : presenter.getDiscountPrice(offerServe, savedEntityResults);
        // Clamped at zero, so a discount of 700 on a sum of 600 gives total 0 rather than -100.
        // validatePlaceOrder may then accept that total without any payment method.
        total = Math.max(0, sum - discount);
        textViewSubTotal.setText(confHelper.getConfigurationPurchaseOptionsCurrencySymbol(sum));
        tvDiscountTotal.setText(confHelper.getConfigurationPurchaseOptionsCurrencySymbol(discount));
        llDiscountShoppingCart.setVisibility(discount > 0 ? View.VISIBLE : View.GONE);
        textViewTotal.setText(confHelper.getConfigurationPurchaseOptionsCurrencySymbol(total));
        // Runs last so the button reflects the new total.
        validatePlaceOrder();
    }

    /**
     * The checked button's Integer tag holds its load value, set in setWalletLoadMoneyConfig. With
     * nothing checked, the id is View.NO_ID, findViewById returns null, and the result is 0.
     */
    private int reloadAmountFromRadioGroup() {
        View checked = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
        return checked != null && checked.getTag() instanceof Integer ? (Integer) checked.getTag() : 0;
    }

    /**
     * Keeps only the digits, so "$12.50" becomes 1250 and "1,000" becomes 1000. A string with no
     * digits returns fallback.
     */
    private static int amountOf(String typed, int fallback) {
        String digits = typed.replaceAll("[^\\d]", "");
        return digits.isEmpty() ? fallback : Integer.parseInt(digits);
    }

    private void validatePlaceOrder() {
        // A selected method is enough, except for a card that needs a CVV, which also needs at
        // least three typed characters. With no method, a total of 0 passes only when the
        // configuration does not make payment mandatory.
        boolean methodReady = selectedPaymentMethod != null || (total == 0 && !confHelper.isPaymentMandatory());
        if (selectedPaymentMethod instanceof Card && ((Card) selectedPaymentMethod).getCvvRequired()) {
            methodReady = editTextPaymentCVV.getText().length() >= 3;
        }
        // A wallet load also needs a total above 0, while a cart order may be placed at 0.
        buttonPlaceOrder.setEnabled(methodReady && (total > 0 || !isReload()));
    }

    /** The first accepted method pays unless the rider chooses another. */
    @Override
    public void setPaymentMethods(Data data) {
        // The list is rebuilt on each call, so reloading after a method is added brings no
        // duplicates. The order is cards, then PayPal accounts, then stored wallets, then the
        // Incomm cash option, and the first of these is selected.
        paymentMethods.clear();
        if (data.cards != null) paymentMethods.addAll(data.cards);
        if (data.paypalList != null) paymentMethods.addAll(data.paypalList);
        // Stored wallets are left out of this list while a wallet is being loaded.
        if (data.storedWallets != null && !isReload()) paymentMethods.addAll(data.storedWallets.getWallets());
        if (data.incomm != null) paymentMethods.add(data.incomm);
        linearLayoutPaymentMethodsLoading.setVisibility(View.GONE);
        textViewNoPaymentMethods.setVisibility(View.GONE);
        textViewErrorLoadingPaymentMethod.setVisibility(View.GONE);
        // With an empty list, null is selected. That hides the method row and leaves the button to
        // the zero-total rule in validatePlaceOrder.
        selectPaymentMethod(paymentMethods.isEmpty() ? null : paymentMethods.get(0));
        if (paymentMethods.isEmpty()) {
            showNoPaymentMethodsView();
        }
    }

    /**
     * Fills the single method row for the type at hand. The CVV field is hidden first and shown
     * again only for a card that requires one, so switching away from such a card hides it.
     */
    private void selectPaymentMethod(PaymentMethod paymentMethod) {
        selectedPaymentMethod = paymentMethod;
        linearLayoutPaymentMethods.setVisibility(paymentMethod == null ? View.GONE : View.VISIBLE);
        linearLayoutPaymentCVV.setVisibility(View.GONE);
        if (paymentMethod instanceof Card) {
            Card card = (Card) paymentMethod;
            textViewCardLabel.setText(card.getNickname());
            textViewCardNumber.setText(card.getLastFour());
            textViewCardExpiration.setText(card.getExpirationDate());
            imageViewCardType.setImageResource(PaymentCard.fromPaymentCardType(card.getTypeName()).getTypeImage());
            linearLayoutPaymentCVV.setVisibility(card.getCvvRequired() ? View.VISIBLE : View.GONE);
        } else if (paymentMethod instanceof BraintreePaypalPaymentMethod) {
            textViewCardLabel.setText(((BraintreePaypalPaymentMethod) paymentMethod).getEmail());
            textViewCardNumber.setText("");
            textViewCardExpiration.setText("");
            imageViewCardType.setImageResource(R.drawable.bt_ic_paypal);
        } else if (paymentMethod instanceof Wallet) {
            textViewCardLabel.setText(((Wallet) paymentMethod).getNickName());
            // A wallet shows its formatted available amount where a card shows its last four
            // digits.
            textViewCardNumber.setText(confHelper.getConfigurationPurchaseOptionsCurrencySymbol(((Wallet) paymentMethod).getAvailableAmount()));
            textViewCardExpiration.setText("");
            imageViewCardType.setImageResource(R.drawable.ic_wallet);
        } else if (paymentMethod instanceof Incomm) {
            textViewCardLabel.setText(R.string.payment_pay_cash_at_store);
            textViewCardNumber.setText("");
            textViewCardExpiration.setText("");
            imageViewCardType.setImageResource(R.drawable.ic_incomm);
        }
        validatePlaceOrder();
    }

    void onPlaceOrderButtonClick() {
        // When offline, only the connection dialog is shown and nothing is sent.
        if (!isOnline()) {
            connectionErrorDialog();
            return;
        }
        // Recomputes total and the button state first, so the order carries the current amount,
        // and a click that arrives while the button is disabled does nothing.
        showSummary();
        if (!buttonPlaceOrder.isEnabled()) {
            return;
        }
        Card card = selectedPaymentMethod instanceof Card ? (Card) selectedPaymentMethod : null;
        // The typed CVV is written onto the Card object itself, and that object is what goes to
        // createOrder.
        if (card != null && card.getCvvRequired()) {
            card.setCvv(editTextPaymentCVV.getText().toString());
        }
        // At most one of card, payPal, incomm and wallet is non-null, matching the selected
        // method's type. With no method all four are null, which is the zero-total case.
        BraintreePaypalPaymentMethod payPal = selectedPaymentMethod instanceof BraintreePaypalPaymentMethod ? (BraintreePaypalPaymentMethod) selectedPaymentMethod : null;
        Incomm incomm = selectedPaymentMethod instanceof Incomm ? (Incomm) selectedPaymentMethod : null;
        Wallet wallet = selectedPaymentMethod instanceof Wallet ? (Wallet) selectedPaymentMethod : null;
        // A reload sends its single line, the wallet's uuid and true; a cart order sends its
        // lines, no wallet uuid and false. A missing fareMediumId extra gives null, and a fresh
        // random UUID string is made on every click.
        presenter.createOrder(isReload() ? reloadLine() : savedEntityResults, requireActivity().getIntent().getStringExtra("fareMediumId"),
                isReload() ? reloadingWallet.getUuid() : null, isReload(), card, null, null, null, null, incomm, null, wallet,
                total, UUID.randomUUID().toString(), 0, 0, payPal, offerServe, null, false, null);
    }

    /** A wallet's load is one order line: the chosen amount, once, which the order item ties to the wallet. */
    private List<EntityResult> reloadLine() {
        // The line is built as JSON and read through Gson, so it passes through EntityResult's own
        // field mapping. The name is the localized reload string.
        JsonObject line = new JsonObject();
        line.addProperty("name", getString(R.string.shopping_cart_reload));
        line.addProperty("sale_price", total);
        line.addProperty("quantity", 1);
        return Collections.singletonList(gson.fromJson(line, EntityResult.class));
    }

    void onButtonClick() {
        Intent intent;
        // When "paypal" is among the accepted types, the screen offering several kinds of method
        // opens; otherwise card entry opens directly. Both receive the accepted list and the
        // shopping_cart_intent flag.
        if (acceptedPaymentMethods.contains("paypal")) {
            intent = new Intent(getActivity(), AddPaymentMethodsActivity.class);
            intent.putStringArrayListExtra("accepted_payments", acceptedPaymentMethods);
        } else {
            intent = new Intent(getActivity(), AddPaymentCardActivity.class);
            intent.putStringArrayListExtra("accepted_payments", acceptedPaymentMethods);
        }
        intent.putExtra("shopping_cart_intent", true);
        // Whatever the result, coming back here reloads the stored methods (see onActivityResult).
        startActivityForResult(intent, ADD_PAYMENT_METHOD_REQ_CODE);
    }

    void onUpdateButtonClick() {
        Intent intent = new Intent(getActivity(), PaymentMethodsActivity.class);
        intent.putExtra("shopping_cart_intent", true);
        // The chosen method comes back as the "payment_method" extra.
        startActivityForResult(intent, CHOOSE_PAYMENT_METHOD_REQ_CODE);
    }

    void onBuyTicketsButtonClick() {
        startActivity(new Intent(getActivity(), BuyTicketsActivity.class));
        // The checkout activity is finished, so back does not return to it.
        requireActivity().finish();
    }

    void onMyTicketsButtonClick() {
        Intent intent = new Intent(getActivity(), UseTicketsActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task, so the tickets screen
        // becomes its root and back cannot reach checkout.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    void onRetryButtonClick() {
        // Undoes hideStates for the current mode: the reload panel returns when reloading, and the
        // promo banner returns only while an offer is held. Only the stored methods are fetched
        // again; the load limits are fetched by retryAutoload.
        hideStates();
        if (isReload()) {
            constraintLayoutReload.setVisibility(View.VISIBLE);
        }
        linearLayoutPromoApplied.setVisibility(offerServe != null ? View.VISIBLE : View.GONE);
        scrollViewShoppingCart.setVisibility(View.VISIBLE);
        presenter.loadPaymentMethods(confHelper.getOrganizationUuid());
    }

    void onPromoCodeApplyButtonClick() {
        String code = editTextPromoCode.getText().toString().trim();
        // A blank code is ignored. Otherwise the spinner shows until showPromoCodeSuccess or
        // showPromoCodeError hides it.
        if (!code.isEmpty()) {
            setPromoCodeProgressViewVisibility(View.VISIBLE);
            presenter.applyPromoCode(code, savedEntityResults);
        }
    }

    void onPromoCodeRemoveClick() {
        // Dropping the offer makes showSummary's discount 0 and brings back the code entry.
        offerServe = null;
        linearLayoutPromoApplied.setVisibility(View.GONE);
        linearLayoutPromoCode.setVisibility(View.VISIBLE);
        showSummary();
    }

    void onClickSplitPayments() {
        // Both the switch handler and the label handler only set the switch off.
        splitPaymentSwitch.setChecked(false);
    }

    void onClickSplitPaymentsLable() {
        onClickSplitPayments();
    }

    void onOtherClickListener() {
        editTextReloadAmount.setVisibility(View.VISIBLE);
        buttonDoneAmount.setVisibility(View.VISIBLE);
        imageViewCloseAmount.setVisibility(View.VISIBLE);
    }

    /** A typed amount under the configured minimum is refused; the maximum is kept while typing. */
    void onDoneAmountClickListener() {
        hideKeyboard();
        // With a minimum of 500, "300" is too low, so the error shows and the field is cleared,
        // and showSummary falls back to the checked radio value; "800" hides the error. An empty
        // field counts as 0, so pressing Done on it shows the error whenever the minimum is above
        // 0.
        boolean tooLow = amountOf(editTextReloadAmount.getText().toString(), 0) < minReloadAmount;
        textViewReloadError.setVisibility(tooLow ? View.VISIBLE : View.GONE);
        if (tooLow) {
            editTextReloadAmount.setText("");
        }
        showSummary();
    }

    void onCloseAmountClickListener() {
        // Clearing the text makes showSummary use the checked radio value again.
        editTextReloadAmount.setText("");
        editTextReloadAmount.setVisibility(View.GONE);
        buttonDoneAmount.setVisibility(View.GONE);
        imageViewCloseAmount.setVisibility(View.GONE);
        showSummary();
    }

    void retryAutoload() {
        // Asks again; the answer reaches setWalletLoadMoneyConfig through the bus subscription
        // made in onViewCreated.
        presenter.getWalletLoadMoneyConfig();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A chosen method replaces the selection only with RESULT_OK and a non-null extra, so a
        // cancelled chooser changes nothing. A return from adding a method reloads the list
        // whatever its result code, and setPaymentMethods then selects the first method.
        if (requestCode == CHOOSE_PAYMENT_METHOD_REQ_CODE && resultCode == Activity.RESULT_OK && data != null) {
            PaymentMethod chosen = data.getParcelableExtra("payment_method");
            if (chosen != null) {
                selectPaymentMethod(chosen);
            }
        } else if (requestCode == ADD_PAYMENT_METHOD_REQ_CODE) {
            presenter.loadPaymentMethods(confHelper.getOrganizationUuid());
        }
    }

    @Override
    public void showDefaultError(String error) {
        hideLoading();
        showDefaultErrorDialog(error);
    }

    @Override
    public void showLoading() {
        linearLayoutLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        linearLayoutLoading.setVisibility(View.GONE);
        linearLayoutLoadingScreen.setVisibility(View.GONE);
    }

    @Override
    public void showDeviceLostOrStolenError() {
        showDeviceLostOrStolenErrorDialog();
    }

    @Override
    public void showPromoCodeError(String message) {
        // Stops the spinner started in onPromoCodeApplyButtonClick before showing the message; any
        // offer already held is kept.
        setPromoCodeProgressViewVisibility(View.GONE);
        showDefaultErrorDialog(message);
    }

    @Override
    public void showPromoCodeSuccess(OfferServe promoCodeData) {
        setPromoCodeProgressViewVisibility(View.GONE);
        // The offer is held for showSummary and createOrder. The banner shows the code as typed,
        // trimmed.
        offerServe = promoCodeData;
        tvPromoCode.setText(editTextPromoCode.getText().toString().trim());
        linearLayoutPromoCode.setVisibility(View.GONE);
        linearLayoutPromoApplied.setVisibility(View.VISIBLE);
        showSummary();
    }

    @Override
    public void setPromoCodeProgressViewVisibility(int visibility) {
        progressViewLayoutLoading.setVisibility(visibility);
    }

    @Override
    public void setAddPaymentMethodsScreenPresent(boolean present) {
        buttonApply.setEnabled(true);
    }

    @Override
    public void showNoPaymentMethodsView() {
        linearLayoutPaymentMethodsLoading.setVisibility(View.GONE);
        textViewNoPaymentMethods.setVisibility(View.VISIBLE);
        // Rechecks the button, which can now pass only through the zero-total rule.
        validatePlaceOrder();
    }

    @Override
    public void showPlacingOrderView() {
        scrollViewShoppingCart.setVisibility(View.GONE);
        linearLayoutLoadingScreen.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePlacingOrderView() {
        linearLayoutLoadingScreen.setVisibility(View.GONE);
        scrollViewShoppingCart.setVisibility(View.VISIBLE);
    }

    @Override
    public void showReloadValueFetchError() {
        textViewErrorLoadingReloadValue.setVisibility(View.VISIBLE);
        buttonRetryAutoLoad.setVisibility(View.VISIBLE);
    }

    @Override
    public void setAcceptedPaymentMethods(ArrayList<String> acceptedPaymentMethod) {
        // Kept for onButtonClick, which chooses its add screen by whether "paypal" is in the list.
        // The presenter then works out icons for these types and answers through showStripView.
        acceptedPaymentMethods = acceptedPaymentMethod;
        presenter.getImageResForSupportedPaymentTypes(acceptedPaymentMethod);
    }

    @Override
    public void handleErrorOnDiscountCalculation(String errorMessage) {
        showDefaultErrorDialog(errorMessage);
    }

    @Override
    public void showUpdatedSummaryWithDiscount(DiscountData discountData) {
        // The DiscountData is not read here; the summary is recomputed from offerServe through the
        // presenter.
        showSummary();
    }

    @Override
    public void showDeviceTimeErrorDialog() {
        super.showDeviceTimeErrorDialog();
    }

    @Override
    public void showPlacingOrderWithDeviceTimeError() {
        // The cart comes back before the dialog shows, so the rider can try again.
        hidePlacingOrderView();
        showDeviceTimeErrorDialog();
    }

    @Override
    public void showPlacingOrderWithError() {
        showPlacingOrderWithError(getString(R.string.popup_error), getString(R.string.something_went_wrong));
    }

    @Override
    public void showPlacingOrderWithError(String errorTitle, String errorMessage) {
        hidePlacingOrderView();
        showDefaultErrorDialog(errorMessage);
    }

    @Override
    public void showCvvRequiredEditTextDialog(Card card) {
        // Instead of a dialog, the cart comes back with the inline CVV field shown and focused.
        // The CVV watcher re-enables the button once three characters are typed.
        hidePlacingOrderView();
        linearLayoutPaymentCVV.setVisibility(View.VISIBLE);
        editTextPaymentCVV.requestFocus();
    }

    /** A payment that the provider's web page takes is not available here; the order is left unpaid. */
    @Override
    public void launchWebViewPaymentsFlow(PaymentTypes paymentTypes, String paymentUrl, String orderId) {
        showPlacingOrderWithError();
    }

    /**
     * The cart is emptied; a cash order goes on to choosing the store where it is paid, any other
     * shows the order placed.
     */
    @Override
    public void showOrderSuccessful(List<EntityResult> entityResults, PaymentTypes paymentTypes, IncommBarcodeDetail incommBarcodeDetail, String orderId) {
        // Only a cart order clears "entity_result_list". Writing null through the editor removes
        // the key, so the next checkout starts with an empty cart.
        if (!isReload()) {
            sharedPreferences.edit().putString("entity_result_list", null).apply();
        }
        linearLayoutLoadingScreen.setVisibility(View.GONE);
        // A cash order leaves this screen. The barcode detail, the total, the order id and whether
        // it was a wallet load go to the store picker, and checkout finishes.
        if (paymentTypes == PaymentTypes.INCOMM) {
            Intent intent = new Intent(getActivity(), SelectRetailerActivity.class);
            intent.putExtra("INCOMM_BARCODE_DETAIL", incommBarcodeDetail);
            intent.putExtra("ORDER_INCOMM_AMOUNT", total);
            intent.putExtra("INTENT_INCOMM_ORDER_UUID", orderId);
            intent.putExtra("INCOMM_WALLET_LOAD", isReload());
            startActivity(intent);
            requireActivity().finish();
            return;
        }
        scrollViewShoppingCart.setVisibility(View.GONE);
        linearLayoutOrderSuccessful.setVisibility(View.VISIBLE);
        // Reached only for orders that are not cash. The total is divided by 100 for analytics, so
        // 1250 is reported as 12.5, and the line count comes from the list the presenter passed.
        analyticsPlatformAdapter.orderPlaced(entityResults.size(), total / 100.0, orderId, "purchase", null, "success", null);
    }

    @Override
    public void setWalletLoadMoneyConfig(co.tallato.domain.model.common.Data walletLoadMoneyConfig) {
        // Buttons are removed first, so a repeated config event does not add a second set. A
        // config without load settings leaves the group empty and shows the fetch error.
        radioGroup.removeAllViews();
        if (walletLoadMoneyConfig.getWalletLoadMoneyConfig() == null) {
            showReloadValueFetchError();
            return;
        }
        // Until this runs minReloadAmount is 0, so no typed amount counts as too low before then.
        minReloadAmount = walletLoadMoneyConfig.getWalletLoadMoneyConfig().getMinWalletLoadValue();
        editTextReloadAmount.setFilters(new android.text.InputFilter[]{
                new AmountValidator(1, walletLoadMoneyConfig.getWalletLoadMoneyConfig().getMaxWalletLoadValue())});
        for (Integer value : walletLoadMoneyConfig.getWalletLoadMoneyConfig().getLoadValues()) {
            android.widget.RadioButton button = new android.widget.RadioButton(requireContext());
            // Each button gets its own generated id for RadioGroup's checked state. Its tag
            // carries the value that reloadAmountFromRadioGroup reads, so a value of 1000 is both
            // the tag and, formatted, the label.
            button.setId(View.generateViewId());
            button.setTag(value);
            button.setText(confHelper.getConfigurationPurchaseOptionsCurrencySymbol(value));
            radioGroup.addView(button);
        }
        // Each change of the checked button recomputes the summary and the button state.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> showSummary());
    }

    @Override
    public void initializeBrainTree(String clientToken) {
    }

    @Override
    public void setGooglePayReady(boolean present) {
    }

    @Override
    public void showLoadingPaymentMethods() {
        linearLayoutPaymentMethodsLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingPaymentMethodsErrorDialog() {
        showLoadingPaymentMethodsErrorDialog(getString(R.string.something_went_wrong));
    }

    @Override
    public void showLoadingPaymentMethodsErrorDialog(String errorMessage) {
        // Hides the loading row and shows the inline error before the dialog; onRetryButtonClick
        // fetches again.
        linearLayoutPaymentMethodsLoading.setVisibility(View.GONE);
        textViewErrorLoadingPaymentMethod.setVisibility(View.VISIBLE);
        showDefaultErrorDialog(errorMessage);
    }

    @Override
    public void showIssuerPopUp(String errorMessage, List<Issuer> issuers, PurchaseRequestValues purchaseRequestValues) {
        // No issuer choice is offered here, so the request is treated as a failed placement and
        // the cart comes back.
        showPlacingOrderWithError();
    }

    @Override
    public void showStripView(List<Integer> imageResList, List<String> paymentMethodNames) {
        // Only visibility is set: the strip shows when there is at least one icon.
        imageViewStrip.setVisibility(imageResList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public Context getActivityContext() {
        // Null once the fragment is detached from its activity.
        return getActivity();
    }
}
