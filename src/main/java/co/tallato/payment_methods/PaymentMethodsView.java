/*
 * Operations the presenter drives on the payment-methods screen: loading and refresh indicators,
 * the card list or an empty state, error messages for each failure kind, the delete confirmation,
 * a restart request and an analytics hook for completed deletions.
 */
package co.tallato.payment_methods;

import android.content.Context;

import co.tallato.mvp.MvpView;
import co.tallato.sdk.model.payment_methods.Card;

import java.util.ArrayList;

interface PaymentMethodsView extends MvpView {

    Context getActivityContext();

    void showLoading();

    void hideLoading();

    void setCards(ArrayList<Card> cards);

    void showLoadingPaymentMethodsErrorDialog();

    /**
     * Overload carrying the server's message, used for load error codes that have no dedicated
     * screen.
     */
    void showLoadingPaymentMethodsErrorDialog(String errorMessage);

    void showDefaultError(String message);

    void setSwipeRefreshLayoutEnabled(boolean enabled);

    void setSwipeRefreshLayoutRefreshing(boolean refreshing);

    /**
     * Called after a card is deleted, in place of removing the card from the shown list.
     */
    void requestRestart();

    void showDeletingPaymentMethodsErrorDialog();

    void showNoPaymentMethodsView();

    void showDeviceLostOrStolenError();

    void showSessionExpiredError(String message);

    void showNetworkConnectionErrorView();

    void hideNetworkConnectionErrorView();

    void showDeviceTimeError();

    void showConfirmDeleting();

    void hideConfirmDeleting();

    void registerCardDeletionCompletedAnalytics(String cardType);
}
