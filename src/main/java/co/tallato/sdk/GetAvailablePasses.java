/*
 * Loads the passes a user can use and reports them through a callback in two parts: passes read
 * from local storage and passes fetched from the server. execute() checks that the SDK is
 * initialized and that the device clock has not moved back past the stored last access time. If
 * pass uses are queued and the device is online, it sends or waits for the batch upload and
 * fetches only once that finishes. Each part is taken from an in-memory cache first and from the
 * database or server only on a miss; when offline, the last cached cloud passes are used.
 * Subscriptions share one composite so cancel() can drop them, and errors reach onError on the
 * main thread two seconds after being posted.
 */
package co.tallato.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.TallatoSDK.SDKUtility;
import co.tallato.sdk.data.identifiers.IdentifiersRepositoryImpl;
import co.tallato.sdk.data.identifiers.local.IdentifiersDaoImpl;
import co.tallato.sdk.data.identifiers.local.IdentifiersDbHelper;
import co.tallato.sdk.data.identifiers.local.IdentifiersLocalEntityStoreImpl;
import co.tallato.sdk.data.userAccount.UserAccountRepository;
import co.tallato.sdk.data.userAccount.UserAccountRepositoryImpl;
import co.tallato.sdk.data.userAccount.local.UserAccountDaoImpl;
import co.tallato.sdk.data.userAccount.local.UserAccountDbHelper;
import co.tallato.sdk.data.userAccount.local.UserAccountLocalEntityStoreImpl;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.passcache.PassCacheManager;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.ResponseBody;

import org.json.JSONException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class GetAvailablePasses {
    private static final String TAG = GetAvailablePasses.class.getSimpleName();
    /**
     * Holds every subscription this object starts, including the database refresh started after a
     * server fetch, so cancel() can unsubscribe them all at once.
     */
    private final CompositeSubscription subs = new CompositeSubscription();
    /**
     * Written only by the local pass step: true when it delivered a non-empty list. The cloud step
     * reads it to decide whether to run the local step again.
     */
    private final AtomicBoolean offlinePassesDone = new AtomicBoolean(false);
    private final API api;

    private final String status;
    private final String perPage;
    private final String pageNo;
    /**
     * The application context taken in the constructor; cancel() sets it to null.
     */
    private Context context;
    /**
     * Set only by cancel() and checked before each callback is invoked.
     */
    private boolean isCancelled = false;
    private final GetPassesCallback callback;
    /**
     * Runs once the queued pass uses have been sent, then unregisters itself. After cancel() it
     * does not fetch; cancel() unregisters it.
     */
    private final SendBatchPassUsesRequest.SendBatchPassCallback sendBatchPassCallback =
            new SendBatchPassUsesRequest.SendBatchPassCallback() {
                @Override
                public void onFinish() {
                    if (!isCancelled) {
                        Timber.tag(TAG).d("onFinish: Executing scheduled call");
                        beginFetching();
                        SDKUtility.removeSendBatchPassCallback(this);
                    }
                }
            };

    /**
     * onLocalPasses can be called twice for one execute(), because the cloud step reruns the local
     * step when the first run gave an empty list.
     */
    public interface GetPassesCallback {
        void onCloudPasses(Passes cloudPasses);

        void onLocalPasses(ArrayList<Pass> offlinePasses);

        void onError(BMErrors errors);
    }

    public GetAvailablePasses(final API aApi, final Context aContext, final GetPassesCallback aCallback,
                              String aStatus, String aPerPage, String aPageNo) {
        context = aContext.getApplicationContext();
        api = aApi;
        status = aStatus;
        perPage = aPerPage;
        pageNo = aPageNo;

        // A null callback is replaced by one that ignores every call, so the rest of the class
        // never has to check it for null.
        if (aCallback != null) {
            callback = aCallback;
        } else {
            callback = new GetPassesCallback() {
                @Override
                public void onCloudPasses(Passes cloudPasses) {
                }

                @Override
                public void onLocalPasses(ArrayList<Pass> offlinePasses) {
                }

                @Override
                public void onError(BMErrors errors) {
                }
            };
        }
    }

    /**
     * Returns without fetching when the SDK is not initialized (posting SDK_NOT_INITIALIZED) or
     * when isTimeFraud() reports a clock change; isTimeFraud() posts its own error.
     */
    public void execute() {
        Timber.tag("GETPASSES").d("inside get passes execute");

        if (!TallatoSDK.isInitialized()) {
            postErrors(TallatoSDK.ResponseCode.SDK_NOT_INITIALIZED);
            return;
        }

        if (isTimeFraud()) {
            Timber.tag("GETPASSES").d("Time fraud detected");
            return;
        }

        Timber.tag("GETPASSES").d("calling doaftersendbatchpasses method");
        doAfterSendBatchPasses();
    }


    /**
     * Queued pass uses are sent before passes are fetched. If nothing is queued or the device is
     * offline, fetching starts at once. Otherwise a batch send is started only if none is already
     * running, and in both cases sendBatchPassCallback is registered so fetching begins when the
     * batch finishes.
     */
    private void doAfterSendBatchPasses() {

        Timber.tag("GETPASSES").d("inside doAfterSendBatchPasses method");
        final PassUseDatabase passUseDatabase = PassUseDatabase.getInstance(context);
        final List<PassUseDatabase.PassUse> queuedPasses = passUseDatabase.loadAll();


        if (queuedPasses.isEmpty() || !isOnline()) {
            Timber.tag(TAG).d("Executing directly");
            beginFetching();
        } else {
            Timber.tag("GETPASSES").d("inside queuedPasses.length > 0 && isOnline()");

            if (SDKUtility.isPassUseBatchSyncInProgress()) {
                Timber.tag("GETPASSES").d("passusebatchsync in progress");
            } else {
               Timber.tag("GETPASSES").d("passusebatchsync not in progress");
                new SendBatchPassUsesRequest(context).execute();
            }


            SDKUtility.addSendBatchPassCallback(sendBatchPassCallback);
            Timber.tag("GETPASSES").d("Scheduling fetch passes after batch pass finishes");
        }
    }


    /**
     * clear() unsubscribes every held subscription but leaves the composite usable. Callbacks
     * already scheduled are suppressed by the isCancelled checks.
     */
    public void cancel() {
        isCancelled = true;
        SDKUtility.removeSendBatchPassCallback(sendBatchPassCallback);
        subs.clear();
        context = null;
    }

    /**
     * When passes are disabled, both callbacks get empty results synchronously instead of an
     * error. Otherwise the local step always runs. When online the cloud step follows; offline,
     * the cached cloud passes are used, or a network error is posted if there are none.
     */
    private void beginFetching() {
        Timber.tag("GETPASSES").d("Inside begin fetching");
        if (SDKUtility.shouldDisablePasses()) {
            Timber.tag("GETPASSES").d("Passes disabled, failing gracefully");
            Timber.tag(TAG).d("Passes disabled, failing gracefully");
            callback.onCloudPasses(new Passes(null, null));
            callback.onLocalPasses(new ArrayList<Pass>());
        } else {
            processOfflinePasses();
            if (isOnline()) {
                processCloudPasses();
            } else {
                Passes cloudPasses = PassCacheManager.get().cloudPasses();
                if (cloudPasses != null) {
                    callback.onCloudPasses(cloudPasses);
                } else {
                    postNetworkError();
                }
            }
        }
    }

    private void processCloudPasses() {

        Timber.tag("GETPASSES").d("Inside cloud passes");

        // concat subscribes to the server observable only if the cache observable completes
        // without a non-null value, and first() takes the first non-null Passes. If neither emits
        // one, for example when the user is not logged in, first() fails with
        // NoSuchElementException and the error handler posts UNEXPECTED_ERROR.
        Subscription cloudPasses = Observable.concat(
                getCachedCloudPassObservable(),
                getAvailablePassObservable("", "", "")
        ).first(new Func1<Passes, Boolean>() {
            @Override
            public Boolean call(Passes passes) {
                return passes != null;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Passes>() {
            @Override
            public void call(final Passes passes) {
                // If the earlier local step gave nothing, the local step runs again so that passes
                // saved by this server fetch can reach onLocalPasses.
                if (!offlinePassesDone.get()) {
                    Timber.tag(TAG).d("Retrying offline passes after cloud passes");

                    processOfflinePasses();
                }

                if (!isCancelled) {
                    callback.onCloudPasses(passes);
                }
                Timber.tag(TAG).d("Cloud passes done");
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Timber.tag(TAG + " Online passes").e(throwable.toString());
                // An unresolvable host is reported as network unavailable; any other failure,
                // including an empty result, is reported as UNEXPECTED_ERROR.
                if (throwable instanceof UnknownHostException) {
                    postNetworkError();
                } else {
                    postErrors(TallatoSDK.ResponseCode.UNEXPECTED_ERROR);
                }
            }
        });
        subs.add(cloudPasses);
    }

    private void processOfflinePasses() {
        Timber.tag("GETPASSES").d("Inside offline passes");

        // Uses the same cache-then-source pattern: the database is queried only when the cache
        // yields no non-null list.
        Subscription diskPass = Observable.concat(
                getCachedDiskPassObservable(),
                getDiskPassObservable()
        ).first(new Func1<ArrayList<Pass>, Boolean>() {
            @Override
            public Boolean call(ArrayList<Pass> passes) {
                return passes != null;
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<ArrayList<Pass>>() {
            @Override
            public void call(ArrayList<Pass> passes) {
                // An empty list leaves the flag false, so the cloud step will retry the local
                // step.
                offlinePassesDone.set(!passes.isEmpty());
                if (!isCancelled) {
                    callback.onLocalPasses(passes);
                }
            }
        }).doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Timber.tag(TAG + "Offline passes").e(throwable.toString());
                postErrors(TallatoSDK.ResponseCode.UNEXPECTED_ERROR);
            }
        }).subscribe(new Action1<ArrayList<Pass>>() {
            @Override
            public void call(ArrayList<Pass> passes) {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });
        subs.add(diskPass);
    }

    /**
     * A null value from the cache counts as a miss and is skipped by the first() predicate in
     * processOfflinePasses.
     */
    private Observable<ArrayList<Pass>> getCachedDiskPassObservable() {
        return PassCacheManager.get().localPassesObservable().doOnNext(new Action1<ArrayList<Pass>>() {
            @Override
            public void call(ArrayList<Pass> passes) {
                if (passes != null) {
                    Timber.tag(TAG).d("Cache hit for local passes");
                }
            }
        });
    }

    /**
     * Collects all offline passes from the database into one list and stores it in the cache, so
     * the next cached lookup hits.
     */
    private Observable<ArrayList<Pass>> getDiskPassObservable() {
        return getPassLocalManager().getOfflinePassObservable().toList().map(new Func1<List<Pass>, ArrayList<Pass>>() {
            @Override
            public ArrayList<Pass> call(List<Pass> passes) {
                return (ArrayList<Pass>) passes;
            }
        }).doOnNext(new Action1<ArrayList<Pass>>() {
            @Override
            public void call(ArrayList<Pass> passes) {
                Timber.tag(TAG).d("Offline passes from disk " + passes.size());
                PassCacheManager.get().cacheLocalPasses(passes);
            }
        });
    }

    /**
     * A null value from the cache counts as a miss and is skipped by the first() predicate in
     * processCloudPasses.
     */
    private Observable<Passes> getCachedCloudPassObservable() {
        return PassCacheManager.get().cloudPassesObservable().doOnNext(new Action1<Passes>() {
            @Override
            public void call(Passes passes) {
                if (passes != null) {
                    Timber.tag(TAG).d("Cache hit for cloud passes");
                }
            }
        });
    }

    /**
     * The response body is read and parsed on the io scheduler. An unreadable body becomes null
     * and is dropped by the filter, so the chain completes empty. handleSpecialErrors runs on the
     * main thread, and the checks and database writes run back on io.
     */
    private Observable<Passes> getAvailablePassObservable(final String status,
                                                          final String perPage, final String pageNo) {
        return api.getAllPasses().map(new Func1<ResponseBody, JsonResponse>() {
            @Override
            public JsonResponse call(ResponseBody r) {
                try {
                    return new JsonResponse(r.string());
                } catch (Exception e) {
                    Timber.tag(TAG).d(e.getMessage());
                    return null;
                }
            }
        }).subscribeOn(Schedulers.io())
                .filter(new Func1<JsonResponse, Boolean>() {
                    @Override
                    public Boolean call(JsonResponse response) {
                        return response != null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<JsonResponse>() {
                    @Override
                    public void call(JsonResponse response) {
                        handleSpecialErrors(response);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<JsonResponse, Observable<Passes>>() {
                    @Override
                    public Observable<Passes> call(JsonResponse response) {
                        // A logged-out user gets no value, which makes first() in
                        // processCloudPasses fail.
                        if (!TallatoSDK.isLoggedIn()) {
                            return Observable.empty();
                        }

                        // Only a JSON error while reading server_time yields no passes here. A
                        // clock outside the window is handled inside checkServerTimeFraud, which
                        // does not throw for it.
                        try {
                            checkServerTimeFraud(response);
                        } catch (Exception e) {
                            return Observable.empty();
                        }
                        try {
                            // With no batch sync running, the passes cached for the current time
                            // are read and passed with the response to
                            // parseJsonResponseAndSaveWithDBClear. During a sync the response is
                            // not parsed; the cached passes are returned with no second Passes
                            // argument, and the database is not rewritten.
                            if (!SDKUtility.isPassUseBatchSyncInProgress()) {
                                ArrayList<Pass> alreadyDownloadedPassesToPersists =
                                        getPassLocalManager().getAllCachedPasses(new GregorianCalendar());
                                return Observable.just(getPassLocalManager().
                                        parseJsonResponseAndSaveWithDBClear(response, alreadyDownloadedPassesToPersists));

                            } else {
                                ArrayList<Pass> passesToPersists =
                                        getPassLocalManager().getAllCachedPasses(new GregorianCalendar());
                                return Observable.just(new Passes(passesToPersists, null));
                            }
                        } catch (Exception e) {
                            Timber.tag(TAG).d(e.getMessage());
                            return Observable.empty();
                        }
                    }
                })
                .doOnNext(new Action1<Passes>() {
                    @Override
                    public void call(Passes cloudPasses) {
                        // Logs the label of each fetched pass.
                        Iterator<Pass> iterator = cloudPasses.getPasses().iterator();

                        while(iterator.hasNext()){
                            Pass pass = iterator.next();
                            Timber.tag("PASS").d("PASS: "+pass.getLabelName());
                        }
                        Timber.tag(TAG).d("Fetched passes from server");
                        // The result serves later cache hits in processCloudPasses and the offline
                        // fallback in beginFetching. The database is then reloaded into the local
                        // cache on a new thread so later local lookups see the saved passes. Its
                        // subscription joins subs so cancel() stops it.
                        PassCacheManager.get().cacheCloudPasses(cloudPasses);

                        subs.add(getDiskPassObservable().subscribeOn(Schedulers.newThread())
                                .subscribe(new Action1<ArrayList<Pass>>() {
                                    @Override
                                    public void call(ArrayList<Pass> passes) {
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        Timber.tag(TAG).e(throwable.toString());
                                    }
                                }));
                    }
                });
    }

    /**
     * Building BMErrors from the response may throw, and that is only logged. A result with an
     * empty error list is dropped by postDelayedErrorCallback, so it reaches no callback.
     */
    private void handleSpecialErrors(final JsonResponse response) {
        try {
            final BMErrors error = new BMErrors(response);
            if (!isCancelled) {
                postDelayedErrorCallback(error);
            }
        } catch (Exception e) {
            Timber.tag(TAG).d(e.toString());
        }
    }

    /**
     * Builds the identifier and user account repositories on each call and compares the stored
     * last access time with now. Example: stored 10:00 and device 09:30 means the clock went back,
     * so the user is logged out, error 122 is posted and true is returned. At 10:05 instead, 10:05
     * is stored as the new last access time.
     */
    private boolean isTimeFraud() {
        IdentifiersRepositoryImpl identifiersRepository = new IdentifiersRepositoryImpl(
                (new IdentifiersLocalEntityStoreImpl(new IdentifiersDaoImpl(
                        new IdentifiersDbHelper(context.getApplicationContext()),
                        context.getApplicationContext()), context.getApplicationContext())));
        UserAccountRepository userAccountRepository = new UserAccountRepositoryImpl((new
                UserAccountLocalEntityStoreImpl(new UserAccountDaoImpl(new
                UserAccountDbHelper(context.getApplicationContext()), context.getApplicationContext(),
                identifiersRepository), context.getApplicationContext())));

        Calendar lastAccessTimeCalendarObject = userAccountRepository.getLastAccessTime();
        Calendar currentCalendarObject = new GregorianCalendar();
        if (lastAccessTimeCalendarObject.getTime().after(currentCalendarObject.getTime())) {
            TallatoSDK.logout(context);
            postErrors(122);
            return true;
        } else {
            userAccountRepository.insertOrUpdateLastAccessTime(new GregorianCalendar());
        }
        return false;
    }


    // Logs out when the device clock is not within five minutes of the server time.
    private void checkServerTimeFraud(JsonResponse response) throws JSONException {
        // A response without server_time skips the check. Example: server_time 12:00 gives the
        // window 11:55 to 12:05 with both ends excluded, so a device reading exactly 12:05 is
        // outside it and is logged out.
        if (response.getRawData().has("server_time")) {
            String responseTime = response.getRawData().getString("server_time");
            Calendar responseTimeCalendarObject = ApiUtility.getCalendarFromS(responseTime);
            Calendar beginningCalendarObject = (Calendar) responseTimeCalendarObject.clone();
            Calendar endCalendarObject = (Calendar) responseTimeCalendarObject.clone();
            Calendar currentCalendarObject = new GregorianCalendar();
            beginningCalendarObject.getTimeInMillis();
            endCalendarObject.getTimeInMillis();
            currentCalendarObject.getTimeInMillis();
            beginningCalendarObject.add(Calendar.MINUTE, -5);
            endCalendarObject.add(Calendar.MINUTE, 5);
            beginningCalendarObject.getTimeInMillis();
            endCalendarObject.getTimeInMillis();
            if (!(beginningCalendarObject.getTime().before(currentCalendarObject.getTime()) &&
                    endCalendarObject.getTime().after(currentCalendarObject.getTime()))) {
                TallatoSDK.logout(context);
                postErrors(122);
            }

        }
    }

    /**
     * Posts a single NETWORK_NOT_AVAILABLE error, unless cancelled.
     */
    private void postNetworkError() {
        BMErrors errors = new BMErrors();
        BMError e = new BMError(TallatoSDK.ResponseCode.NETWORK_NOT_AVAILABLE,
                "Network connectivity error. " + "Cloud passes are currently unavailable. ");
        errors.add(e);
        if (!isCancelled) {
            postDelayedErrorCallback(errors);
        }
    }

    /**
     * Wraps one response code and its SDK message in a BMErrors and posts it, unless cancelled.
     */
    private void postErrors(final int responseCode) {
        BMErrors errors = new BMErrors();
        BMError e = new BMError(responseCode, TallatoSDK.ResponseCode.getResultMessage(responseCode));
        errors.add(e);
        if (!isCancelled) {
            postDelayedErrorCallback(errors);
        }
    }

    /**
     * Only non-empty error lists are posted. They run on the main looper after 2000 ms, and
     * isCancelled is checked again then, so a cancel() within those two seconds still suppresses
     * the callback.
     */
    private void postDelayedErrorCallback(final BMErrors errors) {
        if (errors != null && errors.getErrors() != null && !errors.getErrors().isEmpty()) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isCancelled) {
                        callback.onError(errors);
                    }
                }
            }, 2000L);
        }
    }

    /**
     * Reads the context field, so it needs cancel() not to have run.
     */
    private boolean isOnline() {
        return ApiUtility.internetIsAvailable(context);
    }

    /**
     * Returns the shared pass database manager for the stored context, used for both reading and
     * saving passes.
     */
    private PassCacheDatabaseManager getPassLocalManager() {
        return PassCacheDatabaseManager.getInstance(context);
    }
}
