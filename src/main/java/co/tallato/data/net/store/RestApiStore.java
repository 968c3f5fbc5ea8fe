/*
 * Base class for REST-backed stores that keeps the Application and provides a transformer for
 * BMResponse streams. The transformer runs the request on the IO scheduler and checks each
 * response before passing it on. A response fails the stream if its server time is out of range or
 * if it carries any errors, and otherwise passes through unchanged. Subscribers receive the result
 * on the computation scheduler.
 */
package co.tallato.data.net.store;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import co.tallato.data.util.Utils;
import co.tallato.domain.error.TallatoException;
import co.tallato.domain.model.common.BMError;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.sdk.TallatoSDK;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Class that should be extended by all Rest Api stores
 */
public abstract class RestApiStore {

    /**
     * Apply this with compose(). subscribeOn moves the request to IO, the map checks run on the
     * main thread, and the last observeOn delivers downstream on a computation thread.
     */
    protected final Observable.Transformer<BMResponse, BMResponse> errorHandlingTransformer =
            observable -> observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(e -> Timber.e("Transformer: " + e.getMessage()))
                    .map(response -> {

                        // The time check runs first, so a response that is both out of range and
                        // carrying errors fails with the status-code exception, not with the
                        // listed error.
                        if (!Utils.isServerTimeWithin5MinuteRange(response.getServerTime())) {
                            // Exceptions.propagate rethrows a RuntimeException as it is and wraps
                            // any other Throwable, which lets the exception leave the lambda and
                            // reach subscribers through onError.
                            throw Exceptions.propagate(TallatoException.fromStatusCode(122));
                        }

                        List<BMError> errors;

                        /* Check for successful response but still containing errors */
                        if ((errors = response.getErrors()) != null && !errors.isEmpty()) {
                            throw Exceptions.propagate(TallatoException.fromError(errors.get(0)));
                        }

                        return response;
                    })
                    .observeOn(Schedulers.computation());

    private void handleSpecialErrors(List<BMError> errors) {
        for (BMError e : errors) {
            if (e.getCode() == 10000) {
                TallatoSDK.logout(application);

                AlertDialog.Builder builder = new AlertDialog.Builder(application);
                builder.setTitle("Update Required");
                builder.setMessage("A new version of this app is available.\n\nYour user data will still be available after update.");
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.setPositiveButton("Update", (dialog, which) -> {
                    Intent intent = new Intent(
                            Intent.ACTION_VIEW)
                            .setData(Uri.parse("market://details?id="
                                    + application.getPackageName()));
                    application.startActivity(intent);
                });
                builder.setNegativeButton("Exit", (dialog, which) -> {
                    dialog.cancel();
                });
            }
        }
    }

    private Application application;

    /**
     * The constructor is package-private, so only classes in this package can extend RestApiStore
     * directly.
     */
    RestApiStore(Application application) {
        this.application = application;
    }

}
