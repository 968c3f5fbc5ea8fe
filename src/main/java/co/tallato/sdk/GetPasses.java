package co.tallato.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;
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
import co.tallato.sdk.network_impl.BaseNetworkRequest;
import co.tallato.sdk.passcache.PassCacheManager;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * GetPasses is responsible for fetching passes from the server and local caches and returning them to the client (developer).
 */
public class GetPasses {
    private static final String TAG = GetPasses.class.getSimpleName();

    private final GetPassesCallback callback;
    private final API api;
    /**
     * Holds both the cloud and the offline subscriptions, so cancel() stops them together.
     */
    private final CompositeSubscription subs = new CompositeSubscription();
    /**
     * Set true only when the local lookup returned a non-empty list. processCloudPasses reads it
     * to decide whether to run the local lookup a second time.
     */
    private final AtomicBoolean offlinePassesDone = new AtomicBoolean(false);
    private Context context;
    private boolean isCancelled = false;

    /**
     * Callback to manage responses from getting the passes.
     */
    public interface GetPassesCallback {
        /**
         * Callback for returning passes back from the server
         * @param passes passes returned from the server
         */
        void onCloudPasses(Passes passes);

        /**
         * Callback for returning passes found in the SQLite cache
         * @param passes passes returned from SQLite
         */
        void onLocalPasses(ArrayList<Pass> passes);

        /**
         * If there are any fetching errors, this callback will be called.
         * @param errors list of errors
         */
        void onError(BMErrors errors);
    }

    /**
     * Constructor for GetPasses
     * @param api API for retrieving info
     * @param context Context to create get the passes
     */
    public GetPasses(final API api, final Context context, final GetPassesCallback callback) {
        this.context = context.getApplicationContext();
        this.api = api;

        // A null callback is replaced with a no-op, so every later call can invoke callback
        // without a null check.
        if (callback != null) {
            this.callback = callback;
        } else {
            this.callback = new GetPassesCallback() {
                @Override
                public void onCloudPasses(Passes cloudPasses) {

                }

                @Override
                public void onLocalPasses(ArrayList<Pass> localPasses) {

                }

                @Override
                public void onError(BMErrors errors) {

                }
            };
        }
    }

    /**
     * Order matters: initialization is checked first, and the clock check runs before any
     * fetching. A clock moved backwards therefore logs out instead of showing passes. isTimeFraud
     * posts its own error 122, so nothing more is posted here.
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
     * doAfterSendBatchPasses will first send batch uses, and then it will fetch passes
     */
    private void doAfterSendBatchPasses() {
        Timber.tag("GETPASSES").d("inside doAfterSendBatchPasses method");
        // Queued pass uses are sent before passes are fetched, but only when online. Otherwise
        // fetching starts at once.
        if (!PassUseDatabase.getInstance(context).loadAll().isEmpty() && isOnline()) {
            Timber.tag("GETPASSES").d("inside queuedPasses.length > 0 && isOnline()");
            // A batch sync already running is not started twice.
            if (!TallatoSDK.SDKUtility.isPassUseBatchSyncInProgress()) {
                Timber.tag("GETPASSES").d("passusebatchsync in progress");
                new SendBatchPassUsesRequest(context).execute();
            }
            /* Fetch passes after sending batch uses */
            Timber.tag("GETPASSES").d("passusebatchsync not in progress");
            // Registered whether or not this call started the sync, so fetching begins when
            // whichever batch send is running finishes.
            TallatoSDK.SDKUtility.addSendBatchPassCallback(sendBatchPassCallback);
            Timber.tag(TAG).d("Scheduling fetch passes after batch pass finishes");
        } else {
            Timber.tag(TAG).d("Executing directly");
            beginFetching();
        }
    }

    /**
     * Cancel this GetPasses
     */
    public void cancel() {
        // isCancelled is checked before each callback. The subscriptions are cleared so no further
        // Rx results arrive.
        isCancelled = true;
        TallatoSDK.SDKUtility.removeSendBatchPassCallback(sendBatchPassCallback);
        subs.clear();
        context = null;
    }

    /**
     * Begin the fetching process
     */
    private void beginFetching() {
        Timber.tag("GETPASSES").d("Inside begin fetching");
        // Both callbacks still fire, with empty results, so a client waiting on both is released.
        if (TallatoSDK.SDKUtility.shouldDisablePasses()) {
            Timber.tag("GETPASSES").d("Passes disabled, failing gracefully");
            Timber.tag(TAG).d("Passes disabled, failing gracefully");
            callback.onCloudPasses(new Passes(null, null));
            callback.onLocalPasses(new ArrayList<Pass>());
            return;
        }

        // Started before the online check, so local passes are delivered whether or not the device
        // is online.
        processOfflinePasses();

        if (isOnline()) {
            processCloudPasses();
        } else {
            // Offline, the cloud passes kept in memory are used. Only when there are none is error
            // 107 posted.
            Passes cachedCloudPasses = PassCacheManager.get().cloudPasses();
            if (cachedCloudPasses != null) {
                callback.onCloudPasses(cachedCloudPasses);
            } else {
                postNetworkError();
            }
        }
    }

    /**
     * Return the first available cloud passes from memory or the network to the client.
     */
    private void processCloudPasses() {
        // concat subscribes to the memory cache first. first(non-null) stops there on a hit, so
        // the network is only used when the cache gives no non-null value. If neither source
        // emits, first() fails and the error branch posts 102.
        Subscription subscription = Observable.concat(
                getCachedCloudPassObservable(),
                getNetworkPassObservable())
                .first(passes -> passes != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(passes -> {
                    //Retry offline passes
                    if (!offlinePassesDone.get()) {
                        // The network branch rewrites the pass database and reloads the disk
                        // cache, so a second lookup after an empty first result may now find
                        // passes.
                        Timber.tag(TAG).d("Retrying offline passes after cloud passes");
                        processOfflinePasses();
                    }

                    if (!isCancelled) {
                        callback.onCloudPasses(passes);
                    }
                    Timber.tag(TAG).d("Cloud passes done");
                }, e -> {
                    Timber.tag(TAG + " Online passes").d(e.toString());
                    // Every error other than HTTP 401 ends in 102. An UnknownHostException
                    // therefore posts 107 and then 102.
                    if (e instanceof UnknownHostException) {
                        postNetworkError();
                    }

                    if (e instanceof HttpException && ((HttpException) e).code() == BaseNetworkRequest.UNAUTHORISED) {
                        postErrors(BaseNetworkRequest.UNAUTHORISED);
                    } else {
                        postErrors(TallatoSDK.ResponseCode.UNEXPECTED_ERROR);
                    }
                });
        subs.add(subscription);
    }

    /**
     * Return the first available passes from memory, and synchronize with the disk pass observable
     */
    private void processOfflinePasses() {
        Subscription subscription = Observable.concat(
                getCachedDiskPassObservable(),
                getDiskPassObservable())
                .first(passes -> passes != null)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(localPasses -> {
                    // Left false for an empty list, which permits the retry in processCloudPasses.
                    offlinePassesDone.set(!localPasses.isEmpty());
                    if (!isCancelled) {
                        callback.onLocalPasses(localPasses);
                    }

                })
                .doOnError(e -> {
                    Timber.tag(TAG + "Offline passes").e(e.toString());
                    postErrors(TallatoSDK.ResponseCode.UNEXPECTED_ERROR);
                })
                .subscribe(localPasses -> { }, e -> { });
        subs.add(subscription);
    }


    /**
     * A null emission from the memory cache is skipped by first(), so the disk read takes over.
     */
    private Observable<ArrayList<Pass>> getCachedDiskPassObservable() {
        return PassCacheManager.get().localPassesObservable()
                .doOnNext(passes -> {
                    if (passes != null) {
                        Timber.tag(TAG).d("Cache hit for local passes");
                    }
                });
    }


    /**
     * Collects all stored passes into one list and refreshes the memory cache with it. An empty
     * database yields an empty list, not null, so first() accepts it.
     */
    private Observable<ArrayList<Pass>> getDiskPassObservable() {
        return getPassLocalManager().getOfflinePassObservable()
                .toList()
                .map(localPasses -> (ArrayList<Pass>) localPasses)
                .doOnNext(localPasses -> {
                    Timber.tag(TAG).d("Offline passes from disk " + localPasses.size());
                    PassCacheManager.get().cacheLocalPasses(localPasses);
                });
    }


    /**
     * As with local passes, a null from the memory cache falls through to the network source.
     */
    private Observable<Passes> getCachedCloudPassObservable() {
        return PassCacheManager.get()
                .cloudPassesObservable()
                .doOnNext(cloudPasses -> {
                    if (cloudPasses != null) {
                        Timber.tag(TAG).d("Cache hit for cloud passes");
                    }
                });
    }


    /**
     * The body is parsed on the io thread, and unreadable bodies become null and are filtered out.
     * Error handling runs on the main thread because it may invoke the callback, then work returns
     * to io for the database.
     */
    private Observable<Passes> getNetworkPassObservable() {
        return api.getAllPasses()
                .map(passesResponse -> {
                    try {
                        return new JsonResponse(passesResponse.string());
                    } catch (Exception e) {
                        Timber.tag(TAG).d(e.getMessage());
                    }
                    return null;
                })
                .subscribeOn(Schedulers.io())
                .filter(passesResponse -> passesResponse != null)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> handleSpecialErrors(response))
                .observeOn(Schedulers.io())
                .flatMap(response -> {
                    // A logged-out user gets no passes. processCloudPasses then sees an empty
                    // source.
                    if (!TallatoSDK.isLoggedIn()) {
                        //Early exit if the user is no longer logged in
                        return Observable.empty();
                    }
                    // Only an unreadable server_time throws here, which emits nothing. A clock
                    // outside the window logs out and posts 122 without stopping the parse below.
                    try {
                        checkServerTimeFraud(response);
                    } catch (Exception e) {
                        return Observable.empty();
                    }

                    Passes passes;
                    try {
                        // While a batch pass-use sync runs, the database is not cleared and
                        // rewritten. The passes cached for the current time are returned instead.
                        if (!TallatoSDK.SDKUtility.isPassUseBatchSyncInProgress()) {
                            passes = getPassLocalManager().parseJsonResponseAndSaveWithDBClear(response,
                                    getPassLocalManager().getAllCachedPasses(new GregorianCalendar()));
                            return Observable.just(passes);
                        } else {
                            ArrayList<Pass> currentCachedPasses = getPassLocalManager().getAllCachedPasses(new GregorianCalendar());
                            passes = new Passes(currentCachedPasses, null);
                            return Observable.just(passes);
                        }
                    } catch (Exception e) {
                        Timber.tag(TAG).d(e.getMessage());
                    }
                    return Observable.empty();
                })
                .doOnNext(passes -> {
                    Timber.tag(TAG).d("Fetched passes from server");
                    PassCacheManager.get().cacheCloudPasses(passes);
                    getDiskPassObservable().subscribeOn(Schedulers.newThread())
                            .subscribe(list -> { }, e -> Timber.tag(TAG).d(e.toString()));
                });
    }

    private void printUUID(Passes passes) {
    }

    /**
     * If an error response can be de-serialized from the server response, the error callback is called with it.
     *
     * @param passesResponse the response object from the fetch passes call
     */
    private void handleSpecialErrors(final JsonResponse passesResponse) {
        // A response that cannot be read as errors lands in the catch and is only logged. The
        // pipeline continues either way.
        try {
            final BMErrors errors = new BMErrors(passesResponse);
            if (!isCancelled) {
                callback.onError(errors);
            }
        } catch (Exception e) {
            Timber.tag(TAG).d(e.toString());
        }
    }


    /**
     * Check if the time of fetching passes jumps backward. This ensures that passes are acquired in a continuous linear time sequence and
     * preventing users from viewing passes by circumventing the auto expiration process.
     *
     * @return true if there is a time fraud detected. False otherwise.
     */
    private boolean isTimeFraud() {
        UserAccountRepository users = new UserAccountRepositoryImpl(new UserAccountLocalEntityStoreImpl(new UserAccountDaoImpl(new UserAccountDbHelper(context.getApplicationContext()), context.getApplicationContext(), new IdentifiersRepositoryImpl(new IdentifiersLocalEntityStoreImpl(new IdentifiersDaoImpl(new IdentifiersDbHelper(context.getApplicationContext()), context.getApplicationContext()), context.getApplicationContext()))), context.getApplicationContext()));
        Calendar lastCalendar = users.getLastAccessTime();
        Calendar currentCalendar = new GregorianCalendar();

        // A last access later than now means the clock moved back. Example: last access 10:00,
        // device shows 09:30, so logout and error 122. Equal times pass, and the stored time then
        // moves to now.
        if (lastCalendar.getTime().after(currentCalendar.getTime())) {
            TallatoSDK.logout(context);
            postErrors(122);
            return true;
        } else {
            users.insertOrUpdateLastAccessTime(new GregorianCalendar());
        }
        return false;
    }

    /**
     * Check the server time which comes in the response of every fetch passes call. If the current time does not fall
     * within the server time +/- 5 minutes, the user is logged out and a time fraud error is posted.
     *
     * @param passesResponse the response object from the fetch passes call
     * @throws JSONException if the json data attempting to be accessed does not exist
     */

    private void checkServerTimeFraud(JsonResponse passesResponse) throws JSONException {

        if (passesResponse.getRawData().has("server_time")) {
            Calendar serverTime = ApiUtility.getCalendarFromS(passesResponse.getRawData().getString("server_time"));
            // Clones keep the bounds from altering serverTime or each other. Example: server 12:00
            // gives a window of 11:55 to 12:05, bounds excluded, so a device at exactly 11:55:00
            // fails.
            Calendar lessTime = (Calendar) serverTime.clone();
            Calendar moreTime = (Calendar) serverTime.clone();

            Calendar currentTime = new GregorianCalendar();
            lessTime.add(Calendar.MINUTE, -5);
            moreTime.add(Calendar.MINUTE, 5);
            if (!(lessTime.getTime().before(currentTime.getTime()) && moreTime.getTime().after(currentTime.getTime()))) {
                //time was cheated so we log out
                TallatoSDK.logout(context);
                postErrors(122);
            }
        }
    }

    /**
     * Post a network error to the client
     */
    private void postNetworkError() {
        BMErrors errors = new BMErrors();
        errors.add(new BMError(TallatoSDK.ResponseCode.NETWORK_NOT_AVAILABLE, "Network connectivity error. Cloud passes are currently unavailable. "));
        if (!isCancelled) {
            postDelayedErrorCallback(errors);
        }
    }

    /**
     * Only when not cancelled does it fetch and unregister itself.
     */
    private final SendBatchPassUsesRequest.SendBatchPassCallback sendBatchPassCallback = new SendBatchPassUsesRequest.SendBatchPassCallback() {
        @Override
        public void onFinish() {
            if (!isCancelled) {
                Timber.tag(TAG).d("onFinish: Executing scheduled call");
                beginFetching();
                TallatoSDK.SDKUtility.removeSendBatchPassCallback(this);
            }
        }
    };


    /**
     * This method will be called when any error is encountered in the getPasses() method. This method will create a BMError object
     * and then calls the getPasses callback's onError method with the arguments.
     *
     * @param responseCode Error code depending on what error occurred. These error codes were defined in ResponseCode class.
     */
    private void postErrors(final int responseCode) {
        BMErrors errors = new BMErrors();
        // The message text comes from ResponseCode for the given code.
        errors.add(new BMError(responseCode, TallatoSDK.ResponseCode.getResultMessage(responseCode)));
        if (!isCancelled) {
            postDelayedErrorCallback(errors);
        }
    }


    /**
     * Delay calling the callback's onError method for 2 seconds.
     *
     * @param errors list of errors
     */
    private void postDelayedErrorCallback(final BMErrors errors) {

        // Only non-empty lists are delivered, on the main looper after 2000 ms. isCancelled is
        // checked both when posting and when the delayed call runs.
        if (errors != null && errors.getErrors() != null && !errors.getErrors().isEmpty()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                if (!isCancelled) {
                    callback.onError(errors);
                }
            }, 2000);
        }
    }

    /**
     * Check if there is any access to the cloud.
     *
     * @return boolean true if there is internet, false if not.
     */
    private boolean isOnline() {
        return ApiUtility.internetIsAvailable(context);
    }

    /**
     * Get the instance of PassCacheDatabaseManager through this method.
     *
     * @return PassCacheDatabaseManager
     */
    private PassCacheDatabaseManager getPassLocalManager() {
        return PassCacheDatabaseManager.getInstance(context);
    }
}
