/*
 * Defines the payment-methods screen contract: a View interface of UI callbacks and a Presenter
 * that loads saved payment methods, deletes cards and PayPal accounts, checks Google Pay readiness
 * and fetches the accepted payment types. Load and delete operations branch on the ConfHelper V2
 * flag. When the flag is on they go through an Rx use case, and when it is off they go through a
 * BMNetwork callback request, so each operation has two parallel result paths. Every asynchronous
 * result reaches the view only while isViewAttached() is true. Error codes from either path map to
 * the same family of view dialogs, and each successful deletion asks the view to restart and logs
 * an analytics event.
 */
package co.tallato.payment_methods;

import android.content.Context;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.payments.DeletePayPalAccountUseCase;
import co.tallato.domain.interactor.payments.DeletePayPalAccountUseCaseValue;
import co.tallato.domain.interactor.payments.DeletePaymentMethodUseCase;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCase;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCaseValue;
import co.tallato.domain.interactor.product.GetAcceptedPaymentMethodsUseCase;
import co.tallato.domain.interactor.product.GetAcceptedPaymentMethodsUseCaseValue;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.helpers.ConfHelper;
import co.tallato.mvp.MvpBasePresenter;
import co.tallato.mvp.MvpView;
import co.tallato.sdk.BMError;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.GetPaymentMethods;
import co.tallato.sdk.model.common.Data;
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.model.payment_methods.PaymentMethods;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;
import co.tallato.shopping_cart.GooglePayUtil;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.SingleSubscriber;

public interface Payments {
    /**
     * The presenter calls each of these methods from an asynchronous result handler, always after
     * checking isViewAttached().
     */
    interface View extends MvpView {

        /**
         * Receives the SDK Data model, either as the legacy request returns it or as assembled
         * from the V2 PaymentMethods result.
         */
        void setCards(Data response);

        void requestRestart();

        void setGooglePayReady(boolean isReady);

        /**
         * The no-argument form is used when the legacy load reports an unexpected error; the
         * message form is used for error codes that no case handles.
         */
        void showLoadingPaymentMethodsErrorDialog();

        void showLoadingPaymentMethodsErrorDialog(String msg);

        void closeSession();

        void showDeletingPaymentMethodsErrorDialog();

        void showSessionExpiredError(String message);

        void showDeviceLostOrStolenError();

        void showDefaultError(String message);

        void showAppUpdateDialog();

        void showDeviceTimeError();

        void showFloatingActionButton();

        void setAcceptedPaymentMethods(ArrayList<String> acceptedPayments);

        /**
         * The presenter passes "card" or "paypal" as the method and "success" or "failure" as the
         * status; the message is empty on success and holds the error message on failure.
         */
        void logPaymentMethodRemovedAnalyticsEvent(String paymentMethod, String status, String message);
    }

    /**
     * Holds no view state of its own beyond the legacy load handle; every result goes straight to
     * the attached view.
     */
    class Presenter extends MvpBasePresenter<View> {

        /**
         * Used only by the legacy branch of deletePayPalAccount, which deletes by PayPal token
         * rather than by uuid.
         */
        private final DeletePayPalAccountUseCase deletePayPalTokenUseCase;
        /**
         * Handle of the legacy load request, kept so unSubscribe can cancel it; it stays null
         * until a legacy load runs, because the V2 path never assigns it.
         */
        private GetPaymentMethods getPaymentMethods;
        private BMNetwork bmNetwork;
        private GooglePayUtil googlePayUtil;
        private GetPaymentMethodsUseCase getPaymentMethodsUseCase;
        private GetAcceptedPaymentMethodsUseCase getAcceptedPaymentMethodsUseCase;
        /**
         * isV2PaymentMethodsEnabled() is read again on every load and delete call, so the flag is
         * chosen per call, not fixed at construction.
         */
        private ConfHelper confHelper;
        private DeletePaymentMethodUseCase deletePaymentMethodUseCase;

        /**
         * Payments_Presenter_Factory calls this constructor with its arguments in this same order.
         */
        @Inject
        public Presenter(BMNetwork bmNetwork,
                         DeletePayPalAccountUseCase deletePayPalAccountUseCase,
                         GooglePayUtil googlePayUtil,
                         GetPaymentMethodsUseCase getPaymentMethodsUseCase,
                         GetAcceptedPaymentMethodsUseCase getAcceptedPaymentMethodsUseCase,
                         DeletePaymentMethodUseCase deletePaymentMethodUseCase,
                         ConfHelper confHelper) {
            this.deletePayPalTokenUseCase = deletePayPalAccountUseCase;
            this.deletePaymentMethodUseCase = deletePaymentMethodUseCase;
            this.bmNetwork = bmNetwork;
            this.googlePayUtil = googlePayUtil;
            this.getPaymentMethodsUseCase = getPaymentMethodsUseCase;
            this.getAcceptedPaymentMethodsUseCase = getAcceptedPaymentMethodsUseCase;
            this.confHelper = confHelper;
        }

        /**
         * In V2 mode the load needs a logged-in SDK session: when the user is not logged in, no
         * request is made and the view gets no callback. The legacy branch does not check login.
         */
        void loadPayments(String organizationUUID) {
            if(confHelper.isV2PaymentMethodsEnabled()) {
                if(TallatoSDK.isLoggedIn()) {
                    getPaymentMethodsUseCase.singleExecute(
                            new GetPaymentMethodsUseCaseValue(organizationUUID),
                            new SingleSubscriber<PaymentMethods>() {
                                @Override
                                public void onSuccess(PaymentMethods value) {
                                    // Copies the V2 model into the legacy Data shape, so the
                                    // view's setCards handles both paths the same way.
                                    Data data = new Data();
                                    data.cards = value.getCards();
                                    // PayPal accounts sit inside a wrapper object; when that
                                    // wrapper is null, paypalList keeps whatever Data holds by
                                    // default.
                                    if(value.getPayPalAccounts() != null) {
                                        data.paypalList = value.getPayPalAccounts().getBraintreePaypalPaymentMethods();
                                    }
                                    data.ideal = value.getIdeal();
                                    data.dotPay = value.getDotPay();
                                    data.googlePay = value.getGooglePay();
                                    data.payNearMe = value.getPayNearMe();
                                    data.incomm = value.getIncomm();
                                    if (isViewAttached()) {
                                        getView().setCards(data);
                                    }
                                }

                                @Override
                                public void onError(Throwable error) {
                                    // Only TallatoException carries a status code. Any other
                                    // throwable goes to the generic error with its message.
                                    if(error instanceof TallatoException) {
                                        int httpCode = ((TallatoException) error).getStatusCode();
                                        // For example, a 401 closes the session and
                                        // SESSION_EXPIRED shows its dialog with the exception
                                        // message; a code that matches no case shows the loading
                                        // error dialog with that message.
                                        switch (httpCode) {
                                            case HttpURLConnection.HTTP_UNAUTHORIZED:
                                                if(isViewAttached()) {
                                                    getView().closeSession();
                                                }
                                                break;
                                            case TallatoSDK.ResponseCode.SDK_VERSION_OUT_OF_DATE:
                                                if(isViewAttached()) {
                                                    getView().showAppUpdateDialog();
                                                }
                                                break;
                                            case TallatoSDK.ResponseCode.DEVICE_LOST_OR_STOLEN:
                                                if(isViewAttached()) {
                                                    getView().showDeviceLostOrStolenError();
                                                }
                                                break;
                                            case TallatoSDK.ResponseCode.SESSION_EXPIRED:
                                                if(isViewAttached()) {
                                                    getView().showSessionExpiredError(error.getMessage());
                                                }
                                                break;
                                            default:
                                                if(isViewAttached()) {
                                                    getView().showLoadingPaymentMethodsErrorDialog(error.getMessage());
                                                }
                                                break;
                                        }
                                    } else {
                                        if(isViewAttached()) {
                                            getView().showDefaultError(error.getMessage());
                                        }
                                    }
                                }
                            });
                }
            } else {

                // Stores the returned request so that unSubscribe can later cancel this legacy
                // load.
                getPaymentMethods = bmNetwork.getPaymentMethods(organizationUUID, new BaseNetworkRequestCallback() {
                    // This request's result arrives through the Object overload below, so the list
                    // overload has nothing to do.
                    @Override
                    public <T> void onNetworkRequestSuccessWithResponse(ArrayList<T> response) {

                    }

                    @Override
                    public void onNetworkRequestSuccessWithResponse(Object response) {

                        if (isViewAttached()) {
                            // The cast relies on BMNetwork delivering a Data object for this
                            // request; any other type throws ClassCastException here.
                            getView().setCards((Data) response);
                        }
                    }

                    @Override
                    public void onNetworkRequestSuccessfullyCompleted() {

                    }

                    @Override
                    public void onNetworkRequestSuccessWithUnexpectedError() {
                        if (isViewAttached()) {
                            getView().showLoadingPaymentMethodsErrorDialog();
                        }
                    }

                    @Override
                    public void onNetworkRequestSuccessWithError(BMError errors) {
                        // Uses the same code-to-dialog mapping as the V2 error handler, with the
                        // BMError code and message in place of the exception's.
                        switch (errors.getCode()) {

                            case HttpURLConnection.HTTP_UNAUTHORIZED:
                                if (isViewAttached()) {
                                    getView().closeSession();
                                }
                                break;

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
                                break;
                        }


                    }

                    @Override
                    public void onNetworkRequestSuccessWithDeviceTimeError() {

                        if (isViewAttached()) {
                            getView().showDeviceTimeError();
                        }
                    }
                });
            }
        }

        /**
         * Deletes a card by its uuid in both branches. On success the view is asked to restart and
         * a "card" success event is logged.
         */
        void deletePayments(Card card) {
            if(confHelper.isV2PaymentMethodsEnabled()) {
                DeletePaymentMethodUseCase.DeletePaymentMethodUseCaseValue deletePaymentMethodUseCaseValue =
                        new DeletePaymentMethodUseCase.DeletePaymentMethodUseCaseValue(card.getUuid());
                deletePaymentMethodUseCase.singleExecute(deletePaymentMethodUseCaseValue,
                        new SingleSubscriber<BMResponse>() {
                            @Override
                            public void onSuccess(BMResponse value) {
                                if (isViewAttached()) {
                                    getView().requestRestart();
                                    getView().logPaymentMethodRemovedAnalyticsEvent("card", "success", "");
                                }
                            }

                            @Override
                            public void onError(Throwable error) {
                                // The whole handler, analytics included, is skipped when the view
                                // is detached, so a failure after the view leaves is neither shown
                                // nor logged.
                                if (isViewAttached()) {
                                    if(error instanceof  TallatoException) {
                                        // There is no 401 case here, so an unauthorized delete
                                        // falls to showDefaultError, whereas loadPayments closes
                                        // the session for it.
                                        switch (((TallatoException) error).getStatusCode()) {
                                            case TallatoSDK.ResponseCode.DEVICE_LOST_OR_STOLEN:
                                                getView().showDeviceLostOrStolenError();
                                                break;
                                            case TallatoSDK.ResponseCode.SESSION_EXPIRED:
                                                getView().showSessionExpiredError(error.getMessage());
                                                break;
                                            case TallatoSDK.ResponseCode.SDK_VERSION_OUT_OF_DATE:
                                                getView().showAppUpdateDialog();
                                                break;
                                            default:
                                                getView().showDefaultError(error.getMessage());
                                                break;
                                        }
                                    } else {
                                        getView().showDefaultError(error.getMessage());
                                    }
                                    // Logged after whichever dialog was shown, including for a
                                    // throwable that is not a TallatoException.
                                    getView().logPaymentMethodRemovedAnalyticsEvent("card", "failure", error.getMessage());
                                }
                            }
                        });
            } else {
                bmNetwork.deletePaymentMethod(card.getUuid(), new BaseNetworkRequestCallback() {
                    // In the legacy delete, success is signalled by this completion callback; the
                    // two response overloads below are left empty for this request.
                    @Override
                    public void onNetworkRequestSuccessfullyCompleted() {

                        if (isViewAttached()) {
                            getView().requestRestart();
                            getView().logPaymentMethodRemovedAnalyticsEvent("card", "success", "");
                        }
                    }

                    @Override
                    public void onNetworkRequestSuccessWithResponse(Object response) {

                    }

                    @Override
                    public <T> void onNetworkRequestSuccessWithResponse(ArrayList<T> response) {

                    }

                    // Shows the deletion-specific dialog and, unlike the coded-error path, logs no
                    // analytics event.
                    @Override
                    public void onNetworkRequestSuccessWithUnexpectedError() {
                        if (isViewAttached()) {
                            getView().showDeletingPaymentMethodsErrorDialog();
                        }
                    }

                    @Override
                    public void onNetworkRequestSuccessWithError(BMError errors) {

                        if (isViewAttached()) {

                            // Uses the same mapping as the V2 delete handler, again with no 401
                            // case.
                            switch (errors.getCode()) {
                                case TallatoSDK.ResponseCode.DEVICE_LOST_OR_STOLEN:
                                    getView().showDeviceLostOrStolenError();
                                    break;

                                case TallatoSDK.ResponseCode.SESSION_EXPIRED:
                                    getView().showSessionExpiredError(errors.getMessage());
                                    break;

                                case TallatoSDK.ResponseCode.SDK_VERSION_OUT_OF_DATE:
                                    getView().showAppUpdateDialog();
                                    break;
                                default:
                                    getView().showDefaultError(errors.getMessage());
                                    break;
                            }

                            getView().logPaymentMethodRemovedAnalyticsEvent("card", "failure", errors.getMessage());
                        }
                    }

                    @Override
                    public void onNetworkRequestSuccessWithDeviceTimeError() {

                        if (isViewAttached()) {
                            getView().showDeviceTimeError();
                        }
                    }
                });
            }
        }

        /**
         * Cancels only the legacy load handle. V2 use-case subscriptions, deletions and the
         * accepted-methods fetch are not cancelled here. Calling it before any legacy load does
         * nothing because of the null check.
         */
        public void unSubscribe() {
            if (getPaymentMethods != null) {
                getPaymentMethods.unSubscribe();
            }
        }

        /**
         * In V2 mode a PayPal account is deleted by uuid through the same use case as cards. In
         * legacy mode it is deleted by token through the PayPal use case. Both branches send every
         * error straight to showDefaultError with no code mapping.
         */
        public void deletePayPalAccount(BraintreePaypalPaymentMethod paypalPaymentMethod) {
            if(confHelper.isV2PaymentMethodsEnabled()) {
                DeletePaymentMethodUseCase.DeletePaymentMethodUseCaseValue deletePaymentMethodUseCaseValue =
                        new DeletePaymentMethodUseCase.DeletePaymentMethodUseCaseValue(paypalPaymentMethod.getUuid());
                deletePaymentMethodUseCase.singleExecute(deletePaymentMethodUseCaseValue,
                        new SingleSubscriber<BMResponse>() {
                            @Override
                            public void onSuccess(BMResponse value) {
                                if (isViewAttached()) {
                                    getView().requestRestart();
                                    getView().logPaymentMethodRemovedAnalyticsEvent("paypal", "success", "");
                                }
                            }

                            @Override
                            public void onError(Throwable error) {
                                if (isViewAttached()) {
                                    getView().showDefaultError(error.getMessage());
                                    getView().logPaymentMethodRemovedAnalyticsEvent("paypal", "failure", error.getMessage());
                                }
                            }
                        });
            } else {
                DeletePayPalAccountUseCaseValue deletePayPalAccountUseCaseValue =
                        new DeletePayPalAccountUseCaseValue(paypalPaymentMethod.getToken());

                deletePayPalTokenUseCase.singleExecute(deletePayPalAccountUseCaseValue,
                        new SingleSubscriber<co.tallato.domain.model.common.Data>() {
                            @Override
                            public void onSuccess(co.tallato.domain.model.common.Data value) {
                                if (isViewAttached()) {
                                    getView().requestRestart();
                                    getView().logPaymentMethodRemovedAnalyticsEvent("paypal", "success", "");
                                }
                            }

                            @Override
                            public void onError(Throwable error) {
                                if (isViewAttached()) {
                                    getView().showDefaultError(error.getMessage());
                                    getView().logPaymentMethodRemovedAnalyticsEvent("paypal", "failure", error.getMessage());
                                }
                            }
                        });
            }
        }

        public void createGooglePayClient(Context context) {

            // Delegates client creation to GooglePayUtil, which also supplies the readiness task
            // used by isGooglePayReady.
            googlePayUtil.makePaymentClient(context);
        }

        public void isGooglePayReady() {

            // The result is delivered asynchronously through the completion listener below; this
            // method returns before the check finishes.
            Task<Boolean> task = googlePayUtil.getGooglePayReadyTask();

            task.addOnCompleteListener(completedTask -> {
                try {
                    // getResult(ApiException.class) rethrows a task failure of that type as a
                    // checked ApiException, which the catch below absorbs without calling the
                    // view.
                    boolean result = completedTask.getResult(ApiException.class);
                    if (isViewAttached()) {
                        getView().setGooglePayReady(result);
                    }

                } catch (ApiException exception) {
                    // Readiness check failed; Google Pay is left unavailable
                }

            });
        }

        /**
         * Fetches the payment types the organization accepts, lowercases them and hands them to
         * the view, then reveals the floating action button.
         */
        public void loadAcceptedPaymentMethod(String organizationUUID) {

            GetAcceptedPaymentMethodsUseCaseValue getAcceptedPaymentMethodsUseCaseValue =
                    new GetAcceptedPaymentMethodsUseCaseValue(organizationUUID);
            getAcceptedPaymentMethodsUseCase.singleExecute(getAcceptedPaymentMethodsUseCaseValue,
                    new SingleSubscriber<List<String>>() {
                        @Override
                        public void onSuccess(List<String> value) {
                            // A null list skips both setting the list and showing the button, so
                            // on a null success the button stays hidden, unlike on error.
                            if (isViewAttached() && value != null) {
                                ArrayList<String> acceptedMethodsList = new ArrayList<>();
                                for (String paymentType : value) {
                                    // For example, ["PayPal", "GooglePay"] becomes ["paypal",
                                    // "googlepay"]; the input list itself is not modified.
                                    paymentType = paymentType.toLowerCase();
                                    acceptedMethodsList.add(paymentType);
                                }
                                getView().setAcceptedPaymentMethods(acceptedMethodsList);
                                // On success the button is shown only after the accepted list has
                                // been set on the view.
                                getView().showFloatingActionButton();
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            // On failure the button is still shown, but no accepted-methods list
                            // is given to the view.
                            if (isViewAttached()) {
                                getView().showFloatingActionButton();
                            }
                        }
                    });
        }
    }

}
