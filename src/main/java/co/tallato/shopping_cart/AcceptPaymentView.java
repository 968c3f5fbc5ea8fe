/*
 * Declares the calls a payment presenter makes on its screen. These cover loading and error
 * states, promo code and discount results, progress and outcome of placing an order, and
 * payment-method setup such as Google Pay readiness, Braintree start-up, issuer choice and the web
 * payment flow. The presenter reaches Android only through this interface. Its single way to get a
 * Context is getActivityContext.
 */
package co.tallato.shopping_cart;

import android.content.Context;

import co.tallato.domain.interactor.product.order.PurchaseRequestValues;
import co.tallato.domain.model.discount.DiscountData;
import co.tallato.domain.model.incomm.IncommBarcodeDetail;
import co.tallato.domain.model.order.OfferServe;
import co.tallato.mvp.MvpView;
import co.tallato.sdk.model.common.Data;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.model.payment_methods.Issuer;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.post_body.PaymentTypes;

import java.util.ArrayList;
import java.util.List;

interface AcceptPaymentView extends MvpView {

    void showDefaultError(String error);

    void showLoading();

    void hideLoading();

    void showSessionExpiredError(String url);

    void showDeviceLostOrStolenError();

    void showPromoCodeError(String message);

    void showPromoCodeSuccess(OfferServe promoCodeData);

    void setPromoCodeProgressViewVisibility(int visibility);

    void setAddPaymentMethodsScreenPresent(boolean present);

    void showNoPaymentMethodsView();

    void showPlacingOrderView();

    void hidePlacingOrderView();

    void showReloadValueFetchError();

    void setAcceptedPaymentMethods(ArrayList<String> acceptedPaymentMethod);

    void handleErrorOnDiscountCalculation(String errorMessage);

    void showUpdatedSummaryWithDiscount(DiscountData discountData);

    void showDeviceLostOrStolenErrorDialog();

    void showDeviceTimeErrorDialog();

    void showPlacingOrderWithDeviceTimeError();

    void showAppUpdateDialog();

    /**
     * The no-argument overload lets the view pick its own error text. The two-string overload
     * below shows a title and message supplied by the caller.
     */
    void showPlacingOrderWithError();

    void showPlacingOrderWithError(String errorTitle, String errorMessage);

    void showCvvRequiredEditTextDialog(Card card);

    void launchWebViewPaymentsFlow(PaymentTypes paymentTypes, String paymentUrl, String orderId);

    /**
     * The order id is passed along with the purchased entities and an optional barcode detail, so
     * the success screen has everything to show without another call.
     */
    void showOrderSuccessful(List<EntityResult> entityResults, PaymentTypes paymentTypes, IncommBarcodeDetail incommBarcodeDetail, String orderId);

    /**
     * The parameter is fully qualified because it is the domain-layer Data class. It is not the
     * co.tallato.sdk.model.common.Data imported above and taken by setPaymentMethods.
     */
    void setWalletLoadMoneyConfig(co.tallato.domain.model.common.Data walletLoadMoneyConfig);

    void initializeBrainTree(String clientToken);

    void setGooglePayReady(boolean present);

    void showLoadingPaymentMethods();

    void setPaymentMethods(Data hashMap);

    void showLoadingPaymentMethodsErrorDialog();

    /**
     * Like the order-error overloads, one form leaves the wording to the view and the other shows
     * a message from the caller.
     */
    void showLoadingPaymentMethodsErrorDialog(String errorMessage);

    /**
     * The pending PurchaseRequestValues travel with the issuer list, so the view holds the request
     * being placed when it asks for an issuer.
     */
    void showIssuerPopUp(String errorMessage, List<Issuer> issuers, PurchaseRequestValues purchaseRequestValues);

    void showStripView(List<Integer> monthList, List<String> yearList);

    /**
     * This is the only member that returns a value, so the presenter depends on the attached view
     * for any Context it needs.
     */
    Context getActivityContext();
}
