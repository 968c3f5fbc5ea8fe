/*
 * Base for single REST calls: a subclass supplies one getObservable overload and parses the
 * returned Data, while execute picks that overload from which of path, query and body inputs were
 * given, then subscribes. Work runs on the io scheduler and results arrive on the Android main
 * thread, with every outcome reported through the BaseNetworkRequestCallback. Each response is
 * checked for device clock drift against its server time before any parsing. HTTP 401, clock drift
 * and two server error codes call TallatoSDK.logout. The composite subscription is shared by
 * execute, unSubscribe and hasSubscription, so a caller can cancel after execute.
 */
package co.tallato.sdk.network_impl;

import android.content.Context;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.BMError;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.common.Data;
import co.tallato.sdk.model.common.Response;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public abstract class BaseNetworkRequest {
    protected BaseNetworkRequestCallback callback;
    protected Context context;
    protected Map<String, String> queryParameters;
    private static final String TAG = "BaseNetworkRequest";
    private static final int SESSION_EXPIRED = 50020;
    private static final int ACCOUNT_INFORMATION_NOT_FOUND = 50011;
    public static final int UNAUTHORISED = 401;
    /**
     * Set only by the path-parameter constructor; when it is non-null, execute routes to the path
     * or body overloads.
     */
    private ArrayList<String> pathParameters;
    /**
     * Set only by the body constructor; the path-parameter constructor leaves it null.
     */
    private Object postObject;
    private CompositeSubscription compositeSubscription = new CompositeSubscription();
    /**
     * Called on the main thread, only for a response whose error list is empty, and always after
     * parseResponse.
     */
    protected abstract void parseResponseData(Data data);
    /**
     * Optional hook that sees the whole Response before parseResponseData; the default does
     * nothing.
     */
    protected void parseResponse(Response response) {}

    /**
     * Collects SDK-side failures, namely an uninitialised SDK or clock drift, each filled from the
     * shared bmError instance.
     */
    private List<BMError> bmErrorList = new ArrayList<>();
    private BMError bmError = new BMError();

    public BaseNetworkRequest(Context context,
                              Object postObject,
                              Map<String, String> queryParameters,
                              BaseNetworkRequestCallback callback) {
        this.context = context;
        this.postObject = postObject;
        this.queryParameters = queryParameters;
        this.callback = callback;
    }

    public BaseNetworkRequest(Context context,
                              ArrayList<String> pathParameters,
                              Map<String, String> queryParameters,
                              BaseNetworkRequestCallback callback) {
        this.context = context;
        this.queryParameters = queryParameters;
        this.pathParameters = pathParameters;
        this.callback = callback;
    }
    /**
     * Does nothing when the SDK is not initialised; no callback fires in that case.
     */
    protected void execute(API api) {
        if (checkIfSDKIsInitialized()) {
            Observable<Response> observable;
            // Only a query map given: a request built with a null path list, a null body and a
            // non-null query map takes this branch.
            if (pathParameters == null && queryParameters != null &&
                    postObject == null) {
                observable = getObservable(api, queryParameters);
            } else if (pathParameters != null) {
                // Path plus query with no body uses the path overload; otherwise the body overload
                // receives postObject, which may be null.
                if (queryParameters != null && postObject == null) {
                    observable = getObservable(api, pathParameters, queryParameters);
                } else {
                    observable = getObservable(api, postObject, queryParameters);
                }
            } else {
                // Reached with a body present, or with no query map; the body overload gets
                // whatever postObject and the query map hold.
                observable = getObservable(api, postObject, queryParameters);
            }
            startSubscription(observable);
        }
    }

    private boolean checkIfSDKIsInitialized() {
        // Records code 100 with its SDK message and reports the SDK as not ready.
        if (!TallatoSDK.isInitialized()) {
            bmError.setCode(100);
            bmError.setMessage(TallatoSDK.ResponseCode.getResultMessage(100));
            bmErrorList.add(bmError);
            return false;
        }

        return true;
    }

    private void startSubscription(Observable<Response> observable) {
        // The resulting subscription is kept in the composite so that unSubscribe can cancel it.
        compositeSubscription.add(observable
                .retryWhen(new RetryWithDelay(3, 1000))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onCompleted() {
                        // Called after onNext when the stream finishes without error.
                        callback.onNetworkRequestSuccessfullyCompleted();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Timber.tag(TAG).e(e.toString());
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            // A 401 reports an error carrying that code and then logs the user
                            // out; other HTTP codes and non-HTTP failures get the unexpected-error
                            // callback.
                            if (httpException.code() == UNAUTHORISED) {
                                callback.onNetworkRequestSuccessWithError(new BMError(UNAUTHORISED, e.getMessage()));
                                TallatoSDK.logout(context);
                            } else {
                                callback.onNetworkRequestSuccessWithUnexpectedError();
                            }
                        } else {
                            callback.onNetworkRequestSuccessWithUnexpectedError();
                        }
                    }
                    @Override
                    public void onNext(Response response) {
                        // A clock mismatch takes precedence, so the response is not parsed even if
                        // it carries data.
                        if (!checkIfDeviceTimeIsCorrect(response)) {
                            callback.onNetworkRequestSuccessWithDeviceTimeError();
                        } else {
                            if (response.getErrors().isEmpty()) {
                                parseResponse(response);
                                parseResponseData(response.getData());
                            } else if (!response.getErrors().isEmpty()) {
                                // Every error in the list is scanned for a session-ending code,
                                // but only the first error is passed to the callback.
                                for (BMError error : response.getErrors()) {
                                    switch (error.getCode()) {
                                        case SESSION_EXPIRED:
                                            TallatoSDK.logout(context);
                                            break;
                                        case ACCOUNT_INFORMATION_NOT_FOUND:
                                            TallatoSDK.logout(context);
                                            break;
                                    }
                                }
                                callback.onNetworkRequestSuccessWithError(response.getErrors().get(0));
                            }
                        }
                    }
                }));
    }


    private boolean checkIfDeviceTimeIsCorrect(Response response) {

        // This literal server time skips the clock check entirely.
        if (response.getServerTime().equals("mock_response")) {
            return true;
        }

        Calendar incomingCalendar = ApiUtility.getCalendarFromS(response.getServerTime());

        // Cloning keeps the start and end bounds independent of each other and of the parsed
        // server time.
        Calendar startCalendar = (Calendar) incomingCalendar.clone();
        Calendar endCalendar = (Calendar) incomingCalendar.clone();
        Calendar deviceCalendar = new GregorianCalendar();

        long startTimeInMillis = startCalendar.getTimeInMillis();
        long endTimeInMillis = endCalendar.getTimeInMillis();
        long incomingCalTimeInMillis = deviceCalendar.getTimeInMillis();

        // Device time must lie within five minutes of the server time
        startCalendar.add(Calendar.MINUTE, -5);
        endCalendar.add(Calendar.MINUTE, 5);

        startTimeInMillis = startCalendar.getTimeInMillis();
        endTimeInMillis = endCalendar.getTimeInMillis();

        // Both comparisons are strict: with a server time of 12:00:00, a device at 12:04:59
        // passes, while one at 12:05:00 fails, records code 122 and logs out.
        if (startCalendar.getTime().before(deviceCalendar.getTime()) &&
                endCalendar.getTime().after(deviceCalendar.getTime())) {
            return true;
        } else {
            bmError.setCode(122);
            bmError.setMessage(TallatoSDK.ResponseCode.getResultMessage(122));
            bmErrorList.add(bmError);
            TallatoSDK.logout(context);
            return false;
        }
    }

    public void unSubscribe() {
        // clear unsubscribes every held subscription but leaves the composite usable for a later
        // execute.
        compositeSubscription.clear();
    }

    protected boolean hasSubscription() {
        // BMNetwork checks this before calling unSubscribe.
        return compositeSubscription.hasSubscriptions();
    }

    /**
     * Each default overload returns null; a subclass overrides the one that its parameters route
     * to in execute.
     */
    protected Observable<Response> getObservable(API api, Object postObject, Map<String, String> queryParameters) {
        return null;
    }

    protected Observable<Response> getObservable(API api, ArrayList<String> pathParameters, Map<String, String> queryParameters) {
        return null;
    }

    protected Observable<Response> getObservable(API api, Map<String, String> queryParameters) {
        return null;
    }

}
