/*
 * Drives the checkout screen's payment step: it loads the payment methods a user can pick, fetches
 * the method types the organization accepts and turns them into icons, applies promo codes and
 * discounts, and places the order. Each step starts an asynchronous use case or SDK request. The
 * reply goes back to the AcceptPaymentView, and the presenter checks for an attached view before
 * touching it, because the reply can arrive after the view has gone. Placing an order branches on
 * a configuration flag. One branch uses an older purchase endpoint. The other first creates the
 * order and, for iDEAL, DotPay, PayNearMe and Incomm, then requests a payment URL through
 * makePayment. Ordering failures all converge on handleError, which maps SDK status codes to
 * dialogs. acceptedPaymentMethods is the state carried between calls: getAcceptedPaymentMethods
 * fills it and getPaymentDataRequest reads it for Google Pay.
 */
package co.tallato.shopping_cart;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import co.tallato.R;
import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.autoload.GetWalletLoadMoneyConfigUseCase;
import co.tallato.domain.interactor.autoload.GetWalletLoadMoneyConfigUseCaseValues;
import co.tallato.domain.interactor.discount.DiscountCalculationUseCase;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCase;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCaseValue;
import co.tallato.domain.interactor.product.GetAcceptedPaymentMethodsUseCase;
import co.tallato.domain.interactor.product.GetAcceptedPaymentMethodsUseCaseValue;
import co.tallato.domain.interactor.product.GetPayPalTokenRequestValue;
import co.tallato.domain.interactor.product.PurchaseOrderRequestValues;
import co.tallato.domain.interactor.product.PurchaseOrderUseCase;
import co.tallato.domain.interactor.product.order.ApplyPromoCodeRequestValues;
import co.tallato.domain.interactor.product.order.ApplyPromoCodeUseCase;
import co.tallato.domain.interactor.product.order.CreateOrderUseCase;
import co.tallato.domain.interactor.product.order.MakePaymentRequestValues;
import co.tallato.domain.interactor.product.order.PurchaseRequestValues;
import co.tallato.domain.interactor.product.order.card.CardPurchaseUseCase;
import co.tallato.domain.interactor.product.order.ideal.GetPaymentUrlUseCase;
import co.tallato.domain.interactor.product.order.paypal.GetPayPalTokenUseCase;
import co.tallato.domain.model.common.Data;
import co.tallato.domain.model.common.Result;
import co.tallato.domain.model.discount.DiscountCalculationRequest;
import co.tallato.domain.model.discount.DiscountData;
import co.tallato.domain.model.incomm.IncommBarcodeDetail;
import co.tallato.domain.model.order.ApplyPromoCode;
import co.tallato.domain.model.order.OfferServe;
import co.tallato.domain.model.order.PriceAdjustment;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;
import co.tallato.mvp.MvpBasePresenter;
import co.tallato.sdk.BMError;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.GetPaymentMethods;
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.model.payment_methods.DotPay;
import co.tallato.sdk.model.payment_methods.GooglePay;
import co.tallato.sdk.model.payment_methods.Incomm;
import co.tallato.sdk.model.payment_methods.Issuer;
import co.tallato.sdk.model.payment_methods.PaymentMethods;
import co.tallato.sdk.model.payment_methods.Wallet;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;
import co.tallato.sdk.post_body.Ideal;
import co.tallato.sdk.post_body.Item;
import co.tallato.sdk.post_body.PayNearMe;
import co.tallato.sdk.post_body.Payment;
import co.tallato.sdk.post_body.PaymentTypes;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.internal.http2.StreamResetException;

import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import timber.log.Timber;

/**
 * Class Implementation containing all the accept payment screen presentation logic
 */

public class AcceptPaymentPresenter extends MvpBasePresenter<AcceptPaymentView> {

    /**
     * Read throughout to choose code paths: the V2 payment-methods switch, old versus new orders
     * endpoint, whether payment is mandatory, the ticket storage default, the organization
     * fallback and the Google Pay currency, merchant and gateway settings.
     */
    private final ConfHelper confHelper;
    private final BMNetwork bmNetwork;
    private final SharedPreferences sharedPreferences;
    private final GooglePayUtil googlePayUtil;
    private final PurchaseOrderUseCase purchaseOrderUseCase;
    private final GetPaymentUrlUseCase getPaymentUrlUseCase;
    private final CardPurchaseUseCase cardPurchaseUseCase;
    private final CreateOrderUseCase createOrderUseCase;
    private final GetPayPalTokenUseCase payPalTokenUseCase;
    private final GetAcceptedPaymentMethodsUseCase getAcceptedPaymentMethodsUseCase;
    private final ApplyPromoCodeUseCase applyPromoCodeUseCase;
    private final DiscountCalculationUseCase discountCalculationUseCase;
    /**
     * Handle of the in-flight legacy SDK payment-methods request, set only in the non-V2 branch of
     * loadPaymentMethods; unSubscribe cancels through it and does nothing while it is still null.
     */
    private GetPaymentMethods getPaymentMethods;
    /**
     * Accepted method names as the use case returned them, in their original case and without
     * WalletPay when a wallet is being reloaded. It is null until getAcceptedPaymentMethods
     * succeeds and is passed as is to the Google Pay request builder.
     */
    private List<String> acceptedPaymentMethods;
    private GetPaymentMethodsUseCase getPaymentMethodsUseCase;
    /**
     * Carries the wallet load-money configuration; this presenter only posts to it and never
     * subscribes.
     */
    private RxEventBus rxEventBus;

    private GetWalletLoadMoneyConfigUseCase getWalletLoadMoneyConfigUseCase;

    /**
     * Called by the dependency injector; it only stores collaborators, so nothing runs until the
     * view calls one of the methods below.
     */
    @Inject
    AcceptPaymentPresenter(ConfHelper confHelper,
                           BMNetwork bmNetwork,
                           SharedPreferences sharedPreferences,
                           GooglePayUtil googlePayUtil,
                           PurchaseOrderUseCase purchaseOrderUseCase,
                           GetPaymentUrlUseCase getPaymentUrlUseCase,
                           CardPurchaseUseCase cardPurchaseUseCase,
                           CreateOrderUseCase createOrderUseCase,
                           GetPayPalTokenUseCase payPalTokenUseCase,
                           GetAcceptedPaymentMethodsUseCase getAcceptedPaymentMethodsUseCase,
                           ApplyPromoCodeUseCase applyPromoCodeUseCase,
                           GetPaymentMethodsUseCase getPaymentMethodsUseCase,
                           GetWalletLoadMoneyConfigUseCase getWalletLoadMoneyConfigUseCase,
                           RxEventBus rxEventBus,
                           DiscountCalculationUseCase discountCalculationUseCase
                           ) {

        this.confHelper = confHelper;
        this.bmNetwork = bmNetwork;
        this.sharedPreferences = sharedPreferences;
        this.googlePayUtil = googlePayUtil;
        this.purchaseOrderUseCase = purchaseOrderUseCase;
        this.payPalTokenUseCase = payPalTokenUseCase;
        this.getPaymentUrlUseCase = getPaymentUrlUseCase;
        this.cardPurchaseUseCase = cardPurchaseUseCase;
        this.createOrderUseCase = createOrderUseCase;
        this.getAcceptedPaymentMethodsUseCase = getAcceptedPaymentMethodsUseCase;
        this.applyPromoCodeUseCase = applyPromoCodeUseCase;
        this.getPaymentMethodsUseCase = getPaymentMethodsUseCase;
        this.getWalletLoadMoneyConfigUseCase = getWalletLoadMoneyConfigUseCase;
        this.rxEventBus = rxEventBus;
        this.discountCalculationUseCase = discountCalculationUseCase;
    }

    /**
     * Method to create google pay payment client
     */
    void createPaymentClientForGooglePay(Context context) {
        // Delegates to googlePayUtil with the given context; the presenter keeps no client of its
        // own.
        googlePayUtil.makePaymentClient(context);
    }

    /**
     * Fetches the wallet reload configuration and broadcasts the whole Data result on rxEventBus
     * instead of handing it to the view, so any subscriber to that event receives it; only a
     * failure reaches the view directly.
     */
    void getWalletLoadMoneyConfig() {
        getWalletLoadMoneyConfigUseCase.singleExecute(new GetWalletLoadMoneyConfigUseCaseValues(), new SingleSubscriber<Data>() {
            @Override
            public void onSuccess(Data data) {
                Timber.d("WalletConfig" + data.getWalletLoadMoneyConfig());
                rxEventBus.postEvent(data);
            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().showReloadValueFetchError();
                }
            }
        });
    }

    /**
     * Loads all the payment methods, using the use case when V2 payment methods are enabled and
     * {@link BMNetwork#getPaymentMethods(String, BaseNetworkRequestCallback)} otherwise
     *
     * @param organizationUUID
     */
    void loadPaymentMethods(String organizationUUID) {

        if (isViewAttached()) {
            getView().showLoadingPaymentMethods();
        }

        // Cancels an earlier legacy request before a new one starts, so an older response cannot
        // land after a newer one; requests started through the V2 use case are not tracked by this
        // handle.
        unSubscribe();

        // Both branches end in setPaymentMethods with the SDK Data type, so the view gets one
        // shape whichever source supplied the methods.
        if (confHelper.isV2PaymentMethodsEnabled()) {
            //If V2 payment method enabled, use usecase
            getPaymentMethodsUseCase.singleExecute(new GetPaymentMethodsUseCaseValue(organizationUUID), new SingleSubscriber<PaymentMethods>() {
                @Override
                public void onSuccess(PaymentMethods paymentMethods) {

                    // Converts the V2 model into the SDK Data object, fully qualified because the
                    // domain Data type is imported under the same simple name, copying each method
                    // field by field.
                    co.tallato.sdk.model.common.Data data = new co.tallato.sdk.model.common.Data();
                    data.cards = paymentMethods.getCards();
                    // PayPal accounts come wrapped in an extra object; when that wrapper is null,
                    // paypalList keeps whatever value a new Data object starts with.
                    if (paymentMethods.getPayPalAccounts() != null) {
                        data.paypalList = paymentMethods.getPayPalAccounts().getBraintreePaypalPaymentMethods();
                    }

                    data.ideal = paymentMethods.getIdeal();
                    data.googlePay = paymentMethods.getGooglePay();
                    data.dotPay = paymentMethods.getDotPay();
                    data.payNearMe = paymentMethods.getPayNearMe();
                    data.incomm = paymentMethods.getIncomm();

                    if (isViewAttached()) {
                        getView().setPaymentMethods(data);
                    }

                }

                @Override
                public void onError(Throwable error) {
                    // Only TallatoException carries a status code; any other throwable gets the
                    // generic payment-methods error dialog with its message.
                    if (error instanceof TallatoException) {
                        TallatoException tallatoException = (TallatoException) error;
                        int errorCode = tallatoException.getStatusCode();
                        // The app update, device lost and session expired codes map to the same
                        // dialogs in the legacy branch below and in handleError. Keep the three in step.
                        switch (errorCode) {
                            case TallatoSDK.ResponseCode.SDK_VERSION_OUT_OF_DATE:
                                if (isViewAttached()) {
                                    getView().showAppUpdateDialog();
                                }
                                break;
                            case TallatoSDK.ResponseCode.DEVICE_LOST_OR_STOLEN:
                                if (isViewAttached()) {
                                    getView().showDeviceLostOrStolenError();
                                }
                                break;
                            case TallatoSDK.ResponseCode.SESSION_EXPIRED:
                                if (isViewAttached()) {
                                    getView().showSessionExpiredError(error.getMessage());
                                }
                                break;
                            default:
                                if (isViewAttached()) {
                                    getView().showLoadingPaymentMethodsErrorDialog(error.getMessage());
                                }
                        }
                    } else {
                        if (isViewAttached()) {
                            getView().showLoadingPaymentMethodsErrorDialog(error.getMessage());
                        }
                    }
                }
            });


        } else {
            //If V2 payment method not enabled, use sdk method.

            getPaymentMethods = bmNetwork.getPaymentMethods(organizationUUID, new BaseNetworkRequestCallback() {

                // Legacy SDK path, whose returned handle is kept in getPaymentMethods for
                // unSubscribe. A success-with-error response carries a BMError whose code is
                // matched against the same three special cases as the V2 branch, and other codes
                // fall to the generic dialog.
                @Override
                public void onNetworkRequestSuccessWithError(BMError errors) {
                    switch (errors.getCode()) {
                        case TallatoSDK.ResponseCode.SDK_VERSION_OUT_OF_DATE:
                            if (isViewAttached()) {
                                getView().showAppUpdateDialog();
                            }
                            break;
                        case TallatoSDK.ResponseCode.DEVICE_LOST_OR_STOLEN:
                            if (isViewAttached()) {
                                getView().showDeviceLostOrStolenError();
                            }
                            break;
                        case TallatoSDK.ResponseCode.SESSION_EXPIRED:
                            if (isViewAttached()) {
                                getView().showSessionExpiredError(errors.getMessage());
                            }
                            break;
                        default:
                            if (isViewAttached()) {
                                getView().showLoadingPaymentMethodsErrorDialog(errors.getMessage());
                            }
                    }
                }

                @Override
                public void onNetworkRequestSuccessWithDeviceTimeError() {
                    if (isViewAttached()) {
                        getView().showDeviceTimeErrorDialog();
                    }
                }

                // Nothing to do on plain completion; the methods arrive through the single-object
                // response callback below.
                @Override
                public void onNetworkRequestSuccessfullyCompleted() {

                }

                @Override
                public void onNetworkRequestSuccessWithResponse(Object response) {
                    // The SDK delivers the methods as an Object and they are cast to the SDK Data
                    // type, so a response of any other type would throw ClassCastException here.
                    if (isViewAttached()) {
                        getView().setPaymentMethods((co.tallato.sdk.model.common.Data) response);
                    }
                }

                // The list-shaped response callback carries nothing this request uses.
                @Override
                public <T> void onNetworkRequestSuccessWithResponse(ArrayList<T> response) {

                }

                // No message is available on this path, so the no-argument variant of the error
                // dialog is shown.
                @Override
                public void onNetworkRequestSuccessWithUnexpectedError() {
                    if (isViewAttached()) {
                        getView().showLoadingPaymentMethodsErrorDialog();
                    }
                }
            });

        }
    }

    /**
     * Unsubscribe the load payment method call
     */
    public void unSubscribe() {
        // Affects only the legacy request; before the first legacy load the handle is null and
        // nothing happens.
        if (getPaymentMethods != null) {
            getPaymentMethods.unSubscribe();
        }
    }

    /**
     * Initiate order creation
     *
     * @param savedEntityResults
     * @param fareMediaUuid
     * @param reloadingWalletUuid
     * @param isIntentForReload
     * @param card
     * @param secondCard
     * @param ideal
     * @param dotPay
     * @param total
     * @param traceNumber
     * @param lat
     * @param lon
     * @param googlePay
     * @param payPal
     * @param offerServe
     */
    void createOrder(final List<EntityResult> savedEntityResults, final String fareMediaUuid, String reloadingWalletUuid, final boolean isIntentForReload, final Card card, final Card secondCard,
                     final Ideal ideal, final DotPay dotPay, final PayNearMe payNearMe, final Incomm incomm, GooglePay googlePay, Wallet wallet,
                     final int total, final String traceNumber, double lat, double lon, BraintreePaypalPaymentMethod payPal, OfferServe offerServe, String discountServeUuid, boolean isDeeplinkDiscountEnabled, String deeplinkJwtToken) {

        // A stored preference wins, and -1 marks it as never set. In that case the default comes
        // from savePassToDevice: true gives 0 and false gives 1. For example, no preference with
        // savePassToDevice false gives 1.
        int ticketStorageLocation = sharedPreferences.getInt("default_ticket_storage_location", -1);
        Boolean isMandatoryPaymentMethod = confHelper.savePassToDevice();
        if (ticketStorageLocation == -1) {
            ticketStorageLocation = isMandatoryPaymentMethod ? 0 : 1;
        }
        // The placing-order view is shown before any request starts, on both endpoints.
        if (isViewAttached()) {
            getView().showPlacingOrderView();
        }

        // Built up front for the newer endpoint. The old-endpoint branch builds its own
        // PurchaseOrderRequestValues and does not use it. It also carries the deeplink JWT token
        // that makePayment later reads.
        PurchaseRequestValues requestValues = new PurchaseRequestValues(savedEntityResults, card, secondCard, ideal, dotPay, payNearMe, incomm, total, traceNumber, ticketStorageLocation, lat, lon, payPal, googlePay, wallet, offerServe, reloadingWalletUuid, discountServeUuid, isDeeplinkDiscountEnabled, deeplinkJwtToken, confHelper.isPaymentMandatory());

        // Old endpoint: one method is put into the request, chosen by the first matching condition
        // in this order: no card with optional payment, card, PayPal, Google Pay, Incomm, wallet.
        // iDEAL, DotPay and PayNearMe are not passed on this path.
        if (confHelper.isUsingOldOrdersEndPoint()) {
            PurchaseOrderRequestValues orderValues = null;
            // Same arguments as the card branch below, but with card null and every other method
            // slot null; secondCard is still passed through.
            if (card == null && !confHelper.isPaymentMandatory()) {
                //If card is not given, it is considered as Default payment method(not mandatory or optional)
                orderValues = new PurchaseOrderRequestValues(savedEntityResults, fareMediaUuid, isIntentForReload, card, secondCard, total, traceNumber, ticketStorageLocation, lat, lon, null, null, null, null, offerServe, confHelper.isPaymentMandatory(), reloadingWalletUuid);
            } else if (card != null) {
                orderValues = new PurchaseOrderRequestValues(savedEntityResults, fareMediaUuid, isIntentForReload, card, secondCard, total, traceNumber, ticketStorageLocation, lat, lon, null, null, null, null, offerServe, confHelper.isPaymentMandatory(), reloadingWalletUuid);
            } else if (payPal != null) {
                // From here on card and second card are null and only the matched slot is set; the
                // four slots after the coordinates are PayPal, Google Pay, Incomm and wallet, in
                // that order.
                orderValues = new PurchaseOrderRequestValues(savedEntityResults, fareMediaUuid, isIntentForReload, null, null, total, traceNumber, ticketStorageLocation, lat, lon, payPal, null, null, null, offerServe, confHelper.isPaymentMandatory(), reloadingWalletUuid);
            } else if (googlePay != null) {
                orderValues = new PurchaseOrderRequestValues(savedEntityResults, fareMediaUuid, isIntentForReload, null, null, total, traceNumber, ticketStorageLocation, lat, lon, null, googlePay, null, null, offerServe, confHelper.isPaymentMandatory(), reloadingWalletUuid);
            } else if (incomm != null) {
                orderValues = new PurchaseOrderRequestValues(savedEntityResults, fareMediaUuid, isIntentForReload, null, null, total, traceNumber, ticketStorageLocation, lat, lon, null, null, incomm, null, offerServe, confHelper.isPaymentMandatory(), reloadingWalletUuid);
            } else if (wallet != null) {
                orderValues = new PurchaseOrderRequestValues(savedEntityResults, fareMediaUuid, isIntentForReload, null, null, total, traceNumber, ticketStorageLocation, lat, lon, null, null, null, wallet, offerServe, confHelper.isPaymentMandatory(), reloadingWalletUuid);
            }
            purchaseOrderUseCase.singleExecute(orderValues, new SingleSubscriber<Data>() {
                @Override
                public void onSuccess(Data data) {
                    if (isViewAttached()) {

                        // Re-reads the endpoint flag. An Incomm order ends with a barcode rather
                        // than tickets, so the success screen gets an empty entity list, the
                        // barcode detail and the order UUID.
                        if (confHelper.isUsingOldOrdersEndPoint() && incomm != null) {
                            String accountNumber = "";
                            String iconUrl = "";
                            String organizationName = "";
                            // Each barcode field stays an empty string when the payment map is
                            // missing or empty.
                            if (data.getPayment() != null && data.getPayment().size() > 0) {
                                accountNumber = data.getPayment().get("account_number");
                                iconUrl = data.getPayment().get("icon_url");
                                organizationName = data.getPayment().get("org_name");
                            }
                            getView().showOrderSuccessful(new ArrayList<>(), PaymentTypes.INCOMM, new IncommBarcodeDetail(accountNumber, iconUrl, organizationName), data.getOrderUuid());

                        } else {

                            // Every other method is reported as STORED_CARD with the purchased
                            // entities, whichever method actually paid.
                            getView().showOrderSuccessful(savedEntityResults, PaymentTypes.STORED_CARD, null, null);

                        }

                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    Timber.e(throwable);
                    // The card is handed on so handleError can ask for its CVV when the server
                    // requires one; it is null for the non-card methods.
                    AcceptPaymentPresenter.this.handleError(throwable, card);
                }
            });
        } else {
            // New endpoint: iDEAL, DotPay, PayNearMe and Incomm, checked in that order, first
            // create the order and then need a second payment step. Card-like methods and free
            // orders go through cardPurchaseUseCase in a single call.
            if (ideal != null) {
                // observeOn(mainThread) delivers the result on the Android main thread, where the
                // view is touched.
                createOrderUseCase.buildObservable(requestValues).map(new Func1<Data, Pair<String, List<Issuer>>>() {
                    @Override
                    public Pair<String, List<Issuer>> call(Data data) {
                        // Keeps only the order UUID and the bank issuers from the response,
                        // because the user has to pick an issuer before payment can continue.
                        return Pair.create(data.getOrderUuid(), data.getIdeal().getIssuers());
                    }
                }).toSingle().observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleSubscriber<Pair<String, List<Issuer>>>() {
                    @Override
                    public void onSuccess(Pair<String, List<Issuer>> orderPair) {
                        if (isViewAttached()) {
                            // The view receives the order UUID, the issuer list and the request
                            // values; makePayment's IDEAL branch is where a chosen issuer id goes
                            // into the payment.
                            getView().showIssuerPopUp(orderPair.first, orderPair.second, requestValues);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.e(throwable);
                        handleError(throwable, null);
                    }
                });

            } else if (dotPay != null) {
                // DotPay needs no issuer, so makePayment runs as soon as the order exists, with an
                // empty issuer id.
                createOrderUseCase.buildObservable(requestValues).toSingle().observeOn(AndroidSchedulers.mainThread()).subscribe(data -> makePayment(data.getOrderUuid(), "", requestValues), throwable -> {
                    Timber.e(throwable);
                    handleError(throwable, null);
                });
            } else if (payNearMe != null) {
                createOrderUseCase.buildObservable(requestValues).toSingle().observeOn(AndroidSchedulers.mainThread()).subscribe(data -> makePayment(data.getOrderUuid(), "", requestValues), throwable -> {
                    Timber.e(throwable);
                    handleError(throwable, null);
                });
            } else if (incomm != null) {
                // PayNearMe above and Incomm here follow the same create-then-pay sequence as
                // DotPay; makePayment tells them apart by the payment type stored in
                // requestValues.
                createOrderUseCase.buildObservable(requestValues).toSingle().observeOn(AndroidSchedulers.mainThread()).subscribe(data -> makePayment(data.getOrderUuid(), "", requestValues), throwable -> {
                    Timber.e(throwable);
                    handleError(throwable, null);
                });
            } else if (card != null || payPal != null || googlePay != null || wallet != null || (total == 0 && !confHelper.isPaymentMandatory())) {
                // Reached for card, PayPal, Google Pay or wallet. It is also reached when the
                // total is 0 and payment is optional, so a free order is placed with no method.
                // The use case reports only a Boolean, which is logged but not inspected, and
                // success is shown as STORED_CARD whatever method was used.
                cardPurchaseUseCase.singleExecute(requestValues, new SingleSubscriber<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        Timber.d(aBoolean.toString());
                        if (isViewAttached()) {
                            getView().showOrderSuccessful(savedEntityResults, PaymentTypes.STORED_CARD, null, null);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.e(throwable);
                        handleError(throwable, card);
                    }
                });
            }
        }
    }

    /**
     * Second step for orders created on the newer endpoint. It asks getPaymentUrlUseCase for a
     * payment URL, then either opens a web view or, when no URL comes back, shows the order as
     * placed. Payment types are compared as strings against PaymentTypes enum names.
     */
    void makePayment(String orderUuid, String issuerId, PurchaseRequestValues requestValues) {

        Payment payment = new Payment();
        // For iDEAL only, the payment list is replaced by one Payment holding the chosen issuer
        // id; this changes requestValues.makePayment in place.
        if (requestValues.makePayment.getPaymentType().equals(PaymentTypes.IDEAL.name())) {
            List<Payment> payments = new ArrayList<>();
            payment.setIdeal(new Ideal(issuerId));
            payments.add(payment);
            requestValues.makePayment.setPayments(payments);
        }

        // The deeplink JWT token travels from createOrder's request values into the payment
        // request.
        MakePaymentRequestValues values = new MakePaymentRequestValues(orderUuid, requestValues.makePayment, requestValues.deepLinkJwtToken);

        getPaymentUrlUseCase.singleExecute(values, new SingleSubscriber<GetPaymentUrlUseCase.ReturnValue>() {
            @Override
            public void onSuccess(GetPaymentUrlUseCase.ReturnValue returnValue) {
                if (isViewAttached()) {
                    // Only PayNearMe and Incomm get a type here; any other method, iDEAL for one,
                    // leaves it null.
                    PaymentTypes paymentTypes = null;
                    if (requestValues.makePayment.getPaymentType().equals(PaymentTypes.PAY_NEAR_ME.name())) {
                        paymentTypes = PaymentTypes.PAY_NEAR_ME;
                    }
                    if (requestValues.makePayment.getPaymentType().equals(PaymentTypes.INCOMM.name())) {
                        paymentTypes = PaymentTypes.INCOMM;
                    }
                    // An empty or null URL means there is no page to open, so the success screen
                    // is shown with the Incomm barcode detail from the response and the order
                    // UUID.
                    if (TextUtils.isEmpty(returnValue.url)) {
                        //explicitly showing order success if we are not getting the url for webview
                        getView().showOrderSuccessful(new ArrayList<>(), paymentTypes, returnValue.incommBarcodeDetail, orderUuid);
                    } else {
                        // The placing-order view is hidden only when the type is null; for
                        // PayNearMe and Incomm it stays up while the web view flow launches.
                        if (paymentTypes == null) {
                            getView().hidePlacingOrderView();
                        }
                        // The URL and post data from the response are handed over unchanged
                        // together with the type, which may be null.
                        getView().launchWebViewPaymentsFlow(paymentTypes, returnValue.url, returnValue.postData);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                Timber.e(throwable);
                handleError(throwable, null);
            }
        });
    }

    /**
     * Maps an order or payment failure to a single view message and does nothing when no view is
     * attached. card is non-null only on card-capable paths, and only then can the CVV dialog
     * appear. For example, TIME_INCONSISTENCY_DETECTED with a card shows the device-time error and
     * then the CVV dialog, while without a card only the time error shows.
     */
    private void handleError(Throwable throwable, Card card) {
        if (isViewAttached()) {
            if (throwable instanceof TallatoException) {
                TallatoException tallatoException = ((TallatoException) throwable);
                int errorCode = tallatoException.getStatusCode();
                switch (errorCode) {
                    case TallatoSDK.ResponseCode.SDK_VERSION_OUT_OF_DATE:
                        if (isViewAttached()) {
                            getView().showAppUpdateDialog();
                        }
                        return;
                    // A missing network gets the no-argument error variant, the same one used for
                    // connection exceptions below.
                    case TallatoSDK.ResponseCode.NETWORK_NOT_AVAILABLE:
                        getView().showPlacingOrderWithError();
                        break;
                    case TallatoSDK.ResponseCode.TIME_INCONSISTENCY_DETECTED:
                        getView().showPlacingOrderWithDeviceTimeError();
                        // falls through: the CVV is asked for again as well
                    case TallatoSDK.ResponseCode.CARD_CVV_REQUIRED:
                        if (card != null) {
                            getView().showCvvRequiredEditTextDialog(card);
                        }
                        break;
                    case TallatoSDK.ResponseCode.DEVICE_LOST_OR_STOLEN:
                        getView().showDeviceLostOrStolenErrorDialog();
                        break;
                    case TallatoSDK.ResponseCode.SESSION_EXPIRED:
                        getView().showSessionExpiredError(tallatoException.getUserFacingMessage());
                        break;
                    // For any other code, a server-supplied user-facing message wins; without one,
                    // the error is shown with a null first argument and an empty message.
                    default:
                        if (!TextUtils.isEmpty(tallatoException.getUserFacingMessage())) {
                            getView().showPlacingOrderWithError(null, tallatoException.getUserFacingMessage());
                        } else if (throwable instanceof UnknownHostException || throwable instanceof StreamResetException || throwable instanceof ConnectException) {
                            getView().showPlacingOrderWithError();
                        } else {
                            getView().showPlacingOrderWithError(null, "");
                        }
                }
            } else if (throwable instanceof UnknownHostException || throwable instanceof StreamResetException || throwable instanceof ConnectException) {
                // Non-SDK throwables: connection failures (unknown host, reset stream, failed
                // connect) get the no-argument variant, and everything else gets the empty-message
                // one.
                getView().showPlacingOrderWithError();
            } else {
                getView().showPlacingOrderWithError(null, "");
            }
        }
    }


    /**
     * Get the paypal token to instantiate a paypal brain tree id
     */
    public void getPayPalToken() {
        // Requests a Braintree client token; the view's initializeBrainTree runs only when a token
        // arrives.
        GetPayPalTokenRequestValue requestValue = new GetPayPalTokenRequestValue();
        payPalTokenUseCase.singleExecute(requestValue, new SingleSubscriber<String>() {
            @Override
            public void onSuccess(String token) {
                if (isViewAttached()) {
                    getView().initializeBrainTree(token);
                }
            }

            // A failed token fetch is silent: initializeBrainTree is not called and the view is
            // not told.
            @Override
            public void onError(Throwable throwable) {
                //Ignored
            }
        });

    }

    /**
     * Gets image resource for the payment method and provides it to the view
     *
     * @param supportedPayments
     */
    public void getImageResForSupportedPaymentTypes(List<String> supportedPayments) {

        // Builds two outputs: drawable ids for recognised types and the display names. A type
        // without a case adds no icon, so the two lists can differ in length and position. For
        // example, [Visa, ApplePay, PayPal] gives icons [visa_small, bt_ic_paypal] and names
        // [Visa, PayPal], and the PayPal flag below is set.
        List<Integer> imageResList = new ArrayList<>();
        List<String> paymentMethods = new ArrayList<>();

        // A null list is treated as empty, which is how request failures and logged-out users end
        // up with an empty strip.
        if (supportedPayments == null) {
            supportedPayments = new ArrayList<>();
        }

        // The names are copied first, so removing ApplePay below touches neither the list being
        // iterated nor the caller's list.
        paymentMethods.addAll(supportedPayments);

        for (String type : supportedPayments) {

            // Normalizes for matching by lowercasing and removing all whitespace, so "Google Pay"
            // and "googlepay" both reach the googlepay case.
            String formattedType = type.toLowerCase().replaceAll("\\s+", "");

            switch (formattedType) {
                case "googlepay":
                    imageResList.add(R.drawable.ic_google_pay_mark);
                    break;
                case "walletpay":
                    imageResList.add(R.drawable.ic_wallet);
                    break;
                case "visa":
                    imageResList.add(R.drawable.visa_small);
                    break;
                case "jcb":
                    imageResList.add(R.drawable.bt_ic_vaulted_jcb);
                    break;
                case "paypal":
                    imageResList.add(R.drawable.bt_ic_paypal);
                    break;
                case "mastercard":
                    imageResList.add(R.drawable.mastercard_small);
                    break;
                case "maestro":
                    imageResList.add(R.drawable.ic_maestro);
                    break;
                case "americanexpress":
                    imageResList.add(R.drawable.american_express_small);
                    break;
                case "solodebit":
                    imageResList.add(R.drawable.solo_dark);
                    break;
                case "paynearme":
                    imageResList.add(R.drawable.pay_near_me_logo);
                    break;
                case "dinersclub":
                    imageResList.add(R.drawable.dinersclub_light);
                    break;
                case "cirrusdebit":
                    imageResList.add(R.drawable.cirrus_light);
                    break;
                case "discover":
                    imageResList.add(R.drawable.discover_small);
                    break;
                case "unionpay":
                    imageResList.add(R.drawable.unionpay_light);
                    break;
                case "ideal":
                    imageResList.add(R.drawable.ic_ideal);
                    break;
                case "dotpay":
                    imageResList.add(R.drawable.ic_dot_pay);
                    break;
                case "incomm":
                    imageResList.add(R.drawable.ic_incomm);
                    break;

            }
        }

        // Removes only the first exact, case-sensitive ApplePay entry from the names; no icon was
        // ever added for it, since the switch has no such case.
        paymentMethods.remove("ApplePay");

        if (isViewAttached()) {
            getView().showStripView(imageResList, paymentMethods);
        }

        // Any name containing paypal, in any case, tells the view that the add-payment-methods
        // screen is present; several matches just set the flag again.
        for (String method : paymentMethods) {
            if (method.toLowerCase().contains("paypal")) {
                if (isViewAttached()) {
                    getView().setAddPaymentMethodsScreenPresent(true);
                }
            }
        }
    }

    /**
     * Retrieves all the possible payment methods for the given organization uuid using use case
     *
     * @param savedEntityResults
     * @param reloadingWallet
     */
    public void getAcceptedPaymentMethods(List<EntityResult> savedEntityResults, Wallet reloadingWallet) {

        // Logged-out users skip the request and get an empty strip.
        if (TallatoSDK.isLoggedIn()) {
            // The organization is the first cart entity's legacy UUID when the cart has items, and
            // otherwise the configured organization's UUID.
            String organizationUuid =
                    savedEntityResults != null && savedEntityResults.size() > 0 ?
                            savedEntityResults.get(0).getOrganization().getLegacyUuid() :
                            confHelper.getOrganization().getUuid();

            GetAcceptedPaymentMethodsUseCaseValue value = new GetAcceptedPaymentMethodsUseCaseValue(organizationUuid);

            getAcceptedPaymentMethodsUseCase.singleExecute(value, new SingleSubscriber<List<String>>() {
                @Override
                public void onSuccess(List<String> strings) {

                    // When a wallet is being reloaded, the first exact WalletPay entry is removed
                    // from the returned list itself before it is stored or shown.
                    if (reloadingWallet != null) {
                        strings.remove("WalletPay");
                    }

                    // Kept by reference. It is the same list later passed to
                    // getImageResForSupportedPaymentTypes, which copies it before removing
                    // anything.
                    acceptedPaymentMethods = strings;

                    if (isViewAttached()) {
                        // The view gets its own copy in lowercase ("PayPal" becomes "paypal"), as
                        // the add screens look the names up, separate from the list stored in
                        // acceptedPaymentMethods.
                        ArrayList<String> names = new ArrayList<>();
                        for (String name : strings) {
                            names.add(name.toLowerCase());
                        }
                        getView().setAcceptedPaymentMethods(names);
                    }

                    // Icons are built from the original-case list, because that method does its
                    // own lowercasing before matching.
                    getImageResForSupportedPaymentTypes(strings);
                }

                @Override
                public void onError(Throwable error) {
                    // An unknown-host failure leaves the strip as it was; any other failure shows
                    // an empty strip.
                    if (!(error instanceof UnknownHostException)) {
                        getImageResForSupportedPaymentTypes(null);
                    }
                }
            });
        } else {
            getImageResForSupportedPaymentTypes(null);
        }
    }


    /**
     * Check if google pay is ready
     */
    protected void isGooglePayReady() {

        // Asks googlePayUtil for an is-ready task and reports its Boolean result to the view when
        // the task completes.
        Task<Boolean> task = googlePayUtil.getGooglePayReadyTask();

        task.addOnCompleteListener(completedTask -> {
            try {
                // getResult rethrows an ApiException failure, which is swallowed here, so the
                // view's Google Pay ready state is then left unchanged.
                boolean result = completedTask.getResult(ApiException.class);
                if (isViewAttached()) {
                    getView().setGooglePayReady(result);
                }
            } catch (ApiException e) {
                // Ignored
            }
        });
    }

    protected PaymentsClient getPaymentClient() {
        return googlePayUtil.getPaymentClient();
    }

    /**
     * Builds the Google Pay request from the price string, the configured currency and
     * acceptedPaymentMethods, which is still null if getAcceptedPaymentMethods has not succeeded.
     * Merchant id and gateway are passed as empty strings when there is no Google Pay
     * configuration.
     */
    protected PaymentDataRequest getPaymentDataRequest(String totalPrice) {
        return googlePayUtil.getPaymentDataRequest(totalPrice, confHelper.getConfigurationPurchaseOptionsCurrencyCode(), acceptedPaymentMethods,
                confHelper.getGooglePayConfiguration() != null ? confHelper.getGooglePayConfiguration().getMerchantId() : "", confHelper.getGooglePayConfiguration() != null ? confHelper.getGooglePayConfiguration().getGateway() : "");
    }


    /**
     * apply discount using use case
     *
     * @param discountCode
     * @param savedEntityResults
     */
    protected void applyPromoCode(String discountCode, List<EntityResult> savedEntityResults) {
        // The progress indicator is shown first and hidden again in both callbacks below.
        if (isViewAttached()) {
            getView().setPromoCodeProgressViewVisibility(View.VISIBLE);

        }
        ApplyPromoCode applyPromoCode = new ApplyPromoCode();

        // One request item per cart entity, carrying its UUID, sale price and quantity; the list
        // must be non-null here, even though getTotal accepts null.
        List<Item> items = new ArrayList<>();
        for (EntityResult entityResult : savedEntityResults) {
            Item item = new Item();
            item.setProductUuid(entityResult.getUuid());
            item.setPrice(entityResult.getSalePrice());
            item.setQty(entityResult.getQuantity());
            items.add(item);
        }
        applyPromoCode.setItems(items);
        applyPromoCode.setOfferCodeText(discountCode);
        // The total is sent as a string. For example, entities at 250 with quantity 2 and at 100
        // with quantity 1 give "600".
        applyPromoCode.setTotal(String.valueOf(getTotal(savedEntityResults)));

        ApplyPromoCodeRequestValues promoCodeRequestValues = new ApplyPromoCodeRequestValues(applyPromoCode);
        applyPromoCodeUseCase.singleExecute(promoCodeRequestValues, new SingleSubscriber<OfferServe>() {
            @Override
            public void onSuccess(OfferServe offerServe) {
                Timber.d("PromoCode Success");
                if (isViewAttached()) {
                    getView().setPromoCodeProgressViewVisibility(View.GONE);
                    getView().showPromoCodeSuccess(offerServe);
                }
            }

            @Override
            public void onError(Throwable error) {
                Timber.e("PromoCode Error", error);
                // The throwable's own message is shown as the promo-code error.
                if (isViewAttached()) {
                    getView().setPromoCodeProgressViewVisibility(View.GONE);
                    getView().showPromoCodeError(error.getMessage());
                }
            }
        });
    }

    /**
     * Sum of sale price times quantity over the cart, in the same integer units as getSalePrice; a
     * null list gives 0.
     */
    private int getTotal(List<EntityResult> savedEntityResults) {
        int total=0;
        if(savedEntityResults!=null){
            for(int i=0;i<savedEntityResults.size();i++){
                total+=savedEntityResults.get(i).getSalePrice()*savedEntityResults.get(i).getQuantity();
            }
        }
        return total;
    }

    /**
     * Total discount from the offer's price adjustments; it is 0 when the offer, its config or its
     * adjustment list is missing.
     */
    int getDiscountPrice(OfferServe offerServe, List<EntityResult> savedEntityResult) {
        int discountPrice = 0;
        if (offerServe != null && offerServe.getOfferConfig() != null && offerServe.getOfferConfig().getPriceAdjustments() != null) {
            for (PriceAdjustment priceAdjustment : offerServe.getOfferConfig().getPriceAdjustments()) {
                int priceAdjustmentPrice = priceAdjustment.getAdjustedPrice();
                // For multi-product offers an adjustment counts once per unit of each cart entity
                // whose UUID matches its product, and otherwise once in total. For example,
                // adjusted price 50 and a matching entity with quantity 3 add 150 under
                // MULTIPLE_PRODUCT_USAGE, but only 50 for any other usage type.
                if (offerServe.getOfferConfig().getUsageType().equals("MULTIPLE_PRODUCT_USAGE")) {
                    for (EntityResult entityResult : savedEntityResult) {
                        if (entityResult.getUuid().equals(priceAdjustment.getProductUuid())) {
                            discountPrice += (priceAdjustmentPrice * entityResult.getQuantity());
                        }
                    }
                } else {
                    discountPrice += priceAdjustmentPrice;
                }
            }
        }

        return discountPrice;
    }

    void discountCalculation(DiscountCalculationRequest calculationRequest, String deeplinkJwtToken){
        // The attached view must itself implement LifecycleOwner or the cast throws
        // ClassCastException; binding the LiveData observer to it stops updates when the view's
        // lifecycle ends.
        LifecycleOwner lifecycleOwner = null;
        if(isViewAttached()){
            lifecycleOwner = (LifecycleOwner) getView();
        }
        // Each result is checked on its own as Loading, Success or Failure. Loading shows the
        // spinner, and Success hides it before showing the updated summary, always only while a
        // view is attached.
        discountCalculationUseCase.getLiveData(new DiscountCalculationUseCase.DiscountCalculationUseCaseValue(calculationRequest, deeplinkJwtToken)).observe(lifecycleOwner, result -> {
            if (result instanceof Result.Loading) {
                if(isViewAttached()){
                    getView().showLoading();
                }
            }
            if (result instanceof Result.Success) {
                if(isViewAttached()) {
                    getView().hideLoading();
                    getView().showUpdatedSummaryWithDiscount(((Result.Success<DiscountData>) result).getData());
                }
            }
            if (result instanceof Result.Failure) {
                // Only the first BMError's message is shown; get(0) requires the failure to hold
                // at least one error.
                co.tallato.domain.model.common.BMError error = ((Result.Failure<DiscountData>) result).getBmError().get(0);
                if(isViewAttached()) {
                    getView().handleErrorOnDiscountCalculation(error.getMessage());
                }
            }
        });
    }

}
