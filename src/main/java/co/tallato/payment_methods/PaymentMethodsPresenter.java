/*
 * Fetches an organization's payment cards and deletes single cards through the injected network
 * object, then turns each callback outcome into calls on the attached view. Every callback checks
 * isViewAttached before touching the view, so results that arrive after the view detaches are
 * dropped. Only the load request's handle is kept, so unSubscribe can reach a pending load but not
 * a pending delete. The network field is filled by injection in the constructor, so it is set
 * before either request method can run.
 */
package co.tallato.payment_methods;

import co.tallato.CustomerMobileApp;
import co.tallato.mvp.MvpBasePresenter;
import co.tallato.sdk.BMError;
import co.tallato.sdk.GetPaymentMethods;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;

import java.util.ArrayList;

import javax.inject.Inject;

public class PaymentMethodsPresenter extends MvpBasePresenter<PaymentMethodsView> {

    /**
     * Handle of the latest load request; each loadPaymentMethods call overwrites it, so only the
     * most recent load is reachable from unSubscribe.
     */
    private GetPaymentMethods getPaymentMethods;

    @Inject
    BMNetwork bmNetwork;

    /**
     * Injection runs here rather than in the caller, so bmNetwork is assigned as soon as the
     * presenter exists.
     */
    PaymentMethodsPresenter() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    void loadPaymentMethods(String organizationUUID) {
        getPaymentMethods = bmNetwork.getPaymentMethods(organizationUUID, new BaseNetworkRequestCallback() {

            @Override
            public void onNetworkRequestSuccessfullyCompleted() {
                // Completion only hides the loading indicator; the cards themselves arrive through
                // the list callback below.
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }

            @Override
            public <T> void onNetworkRequestSuccessWithResponse(ArrayList<T> object) {
                if (isViewAttached()) {
                    // The refresh spinner is stopped first, for both the empty and the non-empty
                    // case.
                    getView().setSwipeRefreshLayoutRefreshing(false);
                    // An empty list disables pull-to-refresh and shows the empty-state view
                    // instead of an empty card list; a non-empty list turns pull-to-refresh back
                    // on.
                    if (object.isEmpty()) {
                        getView().setSwipeRefreshLayoutEnabled(false);
                        getView().showNoPaymentMethodsView();
                    } else {
                        getView().setSwipeRefreshLayoutEnabled(true);
                        // The generic list is cast unchecked to Card, relying on this request
                        // delivering cards.
                        getView().setCards((ArrayList<Card>) object);
                    }
                }
            }

            @Override
            public void onNetworkRequestSuccessWithUnexpectedError() {
                if (isViewAttached()) {
                    // No result at all: both indicators are stopped and the generic load error
                    // dialog is shown without a server message.
                    getView().hideLoading();
                    getView().setSwipeRefreshLayoutRefreshing(false);
                    getView().showLoadingPaymentMethodsErrorDialog();
                }

            }

            @Override
            public void onNetworkRequestSuccessWithError(BMError error) {
                // The error code picks the message: a lost or stolen device and an expired session
                // get their own screens, and every other code shows the load error dialog with the
                // server's message. Each branch also stops the loading and refresh indicators.
                switch (error.getCode()) {
                    // device lost or stolen
                    case TallatoSDK.ResponseCode.DEVICE_LOST_OR_STOLEN:
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().setSwipeRefreshLayoutRefreshing(false);
                            getView().showDeviceLostOrStolenError();
                        }
                        break;
                    // session expired
                    case TallatoSDK.ResponseCode.SESSION_EXPIRED: {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().setSwipeRefreshLayoutRefreshing(false);
                            getView().showSessionExpiredError(error.getMessage());
                        }
                        break;
                    }
                    default:
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().setSwipeRefreshLayoutRefreshing(false);
                            getView().showLoadingPaymentMethodsErrorDialog(error.getMessage());
                        }
                        break;

                }
            }

            // Single-object responses carry nothing for this screen and are ignored.
            @Override
            public void onNetworkRequestSuccessWithResponse(Object user) {

            }

            @Override
            public void onNetworkRequestSuccessWithDeviceTimeError() {
                // A device time error gets its own message after both indicators are stopped.
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().setSwipeRefreshLayoutRefreshing(false);
                    getView().showDeviceTimeError();
                }
            }
        });
    }

    /**
     * Deletes by the card's UUID; the card itself is kept by the callbacks so its type name can be
     * logged on success.
     */
    void deletePaymentMethod(final Card card) {
        bmNetwork.deletePaymentMethod(card.getUuid(), new BaseNetworkRequestCallback() {

            @Override
            public void onNetworkRequestSuccessfullyCompleted() {
                if (isViewAttached()) {
                    // Success does not edit the list here; the view is asked to restart, then the
                    // deletion is recorded with the card's type name.
                    getView().requestRestart();
                    getView().registerCardDeletionCompletedAnalytics(card.getTypeName());
                }
            }

            @Override
            public <T> void onNetworkRequestSuccessWithResponse(ArrayList<T> object) {
                // A list response only closes the confirmation and stops the refresh spinner; it
                // triggers no restart.
                if (isViewAttached()) {
                    getView().hideConfirmDeleting();
                    getView().setSwipeRefreshLayoutRefreshing(false);
                }
            }

            @Override
            public void onNetworkRequestSuccessWithUnexpectedError() {
                if (isViewAttached()) {
                    getView().hideConfirmDeleting();
                    getView().setSwipeRefreshLayoutRefreshing(false);
                    getView().showDeletingPaymentMethodsErrorDialog();
                }

            }

            @Override
            public void onNetworkRequestSuccessWithError(BMError error) {
                // Same code branching as when loading, but every branch closes the delete
                // confirmation instead of the loading indicator, and the fallback shows the
                // default error with the server's message.
                switch (error.getCode()) {
                    // device lost or stolen
                    case TallatoSDK.ResponseCode.DEVICE_LOST_OR_STOLEN:
                        if (isViewAttached()) {
                            getView().hideConfirmDeleting();
                            getView().setSwipeRefreshLayoutRefreshing(false);
                            getView().showDeviceLostOrStolenError();
                        }
                        break;
                    // session expired
                    case TallatoSDK.ResponseCode.SESSION_EXPIRED: {
                        if (isViewAttached()) {
                            getView().hideConfirmDeleting();
                            getView().setSwipeRefreshLayoutRefreshing(false);
                            getView().showSessionExpiredError(error.getMessage());
                        }
                        break;
                    }
                    default:
                        if (isViewAttached()) {
                            getView().hideConfirmDeleting();
                            getView().setSwipeRefreshLayoutRefreshing(false);
                            getView().showDefaultError(error.getMessage());
                        }
                        break;
                }
            }

            @Override
            public void onNetworkRequestSuccessWithResponse(Object user) {

            }

            @Override
            public void onNetworkRequestSuccessWithDeviceTimeError() {
                if (isViewAttached()) {
                    getView().hideConfirmDeleting();
                    getView().setSwipeRefreshLayoutRefreshing(false);
                    getView().showDeviceTimeError();
                }
            }
        });
    }

    /**
     * Does nothing if no load has been started, since the handle is still null.
     */
    public void unSubscribe() {
        if (this.getPaymentMethods != null) {
            this.getPaymentMethods.unSubscribe();
        }
    }
}
