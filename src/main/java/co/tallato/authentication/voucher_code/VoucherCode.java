/*
 * Pairs a presenter with its view contract to submit a voucher code entered in a form whose fields
 * come from configuration. The presenter hands the view the form definitions from ConfHelper,
 * collects each field's value into a map as the user types, and on submit sends a copy of that map
 * through SubmitVoucherCode. It keeps a single Subscription, so a new submit or destroy cancels
 * the previous request. Errors, whether carried in the response or thrown, are sorted by code into
 * closing the session, asking for an app update, or showing the message.
 */
package co.tallato.authentication.voucher_code;

import android.util.Pair;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.authentication.SubmitVoucherCode;
import co.tallato.domain.model.authentication.Formly;
import co.tallato.domain.model.common.BMError;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;
import co.tallato.mvp.MvpBasePresenter;
import co.tallato.mvp.MvpView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Submitting a voucher code entered in the configured form (VoucherCodeFragment).
 */
public interface VoucherCode {

    /** Keeps the form's values by their keys and sends them when the code is submitted. */
    public static class Presenter extends MvpBasePresenter<View> {

        /** The session has ended: the screen is closed. */
        private static final int CODE_UNAUTHORIZED = 401;
        /** The app is too old for the server. */
        private static final int CODE_APP_UPDATE_REQUIRED = 10000;

        private final ConfHelper confHelper;
        private final SubmitVoucherCode submitVoucherCode;
        /**
         * Field key to its latest value; a later change to the same key overwrites the earlier
         * one.
         */
        private final Map<String, String> model = new HashMap<>();
        private Subscription subscription;

        @Inject
        public Presenter(ConfHelper confHelper, RxUtils rxUtils, SubmitVoucherCode submitVoucherCode) {
            this.confHelper = confHelper;
            this.submitVoucherCode = submitVoucherCode;
        }

        void loadForms() {
            if (isViewAttached()) {
                getView().setForms(confHelper.getVoucherCodeForms());
            }
        }

        /**
         * Each change carries the form field and its new text; only the field's key is used to
         * store the text.
         */
        void updateFormlyModel(Pair<Formly, String> change) {
            model.put(change.first.getKey(), change.second);
        }

        void submitVoucherCode() {
            if (!isViewAttached()) return;
            getView().showLoading();
            // Cancels any submit still running, so only the latest answer reaches the view.
            destroy();
            // A copy of the map is sent, so edits made while the request runs do not change what
            // was submitted.
            subscription = submitVoucherCode.getObservable(new HashMap<>(model)).subscribe(response -> {
                // The view may have gone while the request ran; in that case the answer is
                // ignored.
                if (!isViewAttached()) return;
                // A BMResponse can arrive without being thrown yet still carry errors; only its
                // first error is shown.
                if (response instanceof BMResponse && ((BMResponse) response).hasErrors()) {
                    getView().hideLoading();
                    showError(((BMResponse) response).getErrors().get(0));
                } else {
                    getView().submitVoucherCodeSuccessFull();
                }
            }, throwable -> {
                if (!isViewAttached()) return;
                getView().hideLoading();
                // the store hands an answer's error on as a TallatoException
                if (throwable instanceof TallatoException) {
                    TallatoException error = (TallatoException) throwable;
                    showError(new BMError(error.getStatusCode(), error.getUserFacingMessage()));
                } else {
                    getView().showDefaultErrorDialog();
                }
            });
        }

        /**
         * 401 ends the session, 10000 asks for an update, and any other code goes to the view
         * together with its message.
         */
        private void showError(BMError error) {
            if (error.getCode() == CODE_UNAUTHORIZED) {
                getView().closeSession();
            } else if (error.getCode() == CODE_APP_UPDATE_REQUIRED) {
                getView().showAppUpdateDialog();
            } else {
                getView().showErrorMessage(error.getCode(), error.getMessage());
            }
        }

        void destroy() {
            if (subscription != null) {
                subscription.unsubscribe();
                subscription = null;
            }
        }
    }

    interface View extends MvpView {
        void setForms(List<Formly> forms);

        void showDefaultErrorDialog();

        void showAppUpdateDialog();

        void submitVoucherCodeSuccessFull();

        void showLoading();

        void hideLoading();

        void showErrorMessage(int code, String message);

        void closeSession();
    }
}
