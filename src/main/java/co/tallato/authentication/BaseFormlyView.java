/*
 * Lists the callbacks a form-driven authentication screen must offer for loading state, received
 * form fields, errors, update prompts and sign-out.
 */
package co.tallato.authentication;

import co.tallato.domain.model.authentication.Formly;
import co.tallato.mvp.MvpView;

import java.util.List;

public interface BaseFormlyView extends MvpView {
    void showLoading();

    void hideLoading();

    void setForms(List<Formly> fields);

    void showErrorMessage(int code, String message);

    void showDefaultErrorDialog();

    void showAppUpdateDialog();

    void closeSession();
}
