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
import co.tallato.sdk.passcache.PassCacheManager;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Fetch all user active passes from cloud and local cache.
 * <p>
 * Callback would be called two times.
 *
 * Requirements:
 * context - A context to access app storage, network info etc.
 * api - API contract
 * callback - Returns the list of passes to the calling client. Callback is called twice - once for
 * cached passes and once again for network passes.
 *
 * Call "cancel()" to unsubscribe from all rx subscriptions.
 */
public class GetActivePasses {
    private static final String TAG = GetActivePasses.class.getSimpleName();

    public interface GetPassesCallback {
        /**
         * Returns the list of passes obtained from cloud.
         * Happens when internet service is available & request is successful.
         *
         * @param passes
         */
        void onCloudPasses(final Passes passes);

        /**
         * Returns the list of passes from the local cache.
         *
         * @param passes
         */
        void onLocalPasses(final ArrayList<Pass> passes);

        /**
         * Returns a list of error messages occurred while trying to fetch passes.
         *
         * @param errors
         */
        void onError(final BMErrors errors);
    }

    private Context context;
    private final API api;
    private final GetPassesCallback callback;
    private final CompositeSubscription subs = new CompositeSubscription();
    private final AtomicBoolean offlinePassesDone = new AtomicBoolean(false);
    private boolean isCancelled = false;
    private String status;
    private String perPage;
    /**
     * Registered only when a batch sync must finish first. It fetches once and then unregisters
     * itself, unless the request was cancelled. cancel() also unregisters it.
     */
    private final SendBatchPassUsesRequest.SendBatchPassCallback sendBatchPassCallback =
            new SendBatchPassUsesRequest.SendBatchPassCallback() {
                @Override
                public void onFinish() {
                    if (!isCancelled) {
                        Timber.tag(TAG).d("onFinish: Executing scheduled call");
                        beginFetching();
                        TallatoSDK.SDKUtility.removeSendBatchPassCallback(this);
                    }
                }
            };

    public GetActivePasses(final API api, final Context context,
                           final GetPassesCallback callback, String status, String perPage) {
        // Keeps the application context, so a caller's Activity is not held for the lifetime of
        // the request.
        this.context = context.getApplicationContext();
        this.api = api;
        this.status = status;
        this.perPage = perPage;
        // A null callback is replaced by a no-op so every call site can invoke it without a null
        // check.
        if (callback != null) {
            this.callback = callback;
        } else {
            //Dummy callback to avoid boilerplate checks
            this.callback = new GetPassesCallback() {
                @Override
                public void onCloudPasses(Passes passes) {
                    //No OP
                }

                @Override
                public void onLocalPasses(ArrayList<Pass> passes) {
                    //No OP
                }

                @Override
                public void onError(BMErrors errors) {
                    //No OP
                }
            };
        }
    }

    /**
     * Start fetching local and cloud passes. If there are queued pass uses and the device is
     * online, it will register the listener and will fetch only once the batch sync is done.
     */
    public void execute() {
        Timber.tag("GETPASSES").d("inside get passes execute");
        // The SDK must be initialized first. Otherwise error 100 is posted and nothing else runs.
        if (!TallatoSDK.isInitialized()) {
            postErrors(TallatoSDK.ResponseCode.SDK_NOT_INITIALIZED);
            return;
        }

        // When time fraud is detected, nothing is fetched. The only callback the client gets is
        // the delayed error 122.
        if (isTimeFraud()) {
            Timber.tag("GETPASSES").d("Time fraud detected");
            return;
        }
        Timber.tag("GETPASSES").d("calling doaftersendbatchpasses method");
        doAfterSendBatchPasses();
    }

    private void doAfterSendBatchPasses() {
        Timber.tag("GETPASSES").d("inside doAfterSendBatchPasses method");
        List<PassUseDatabase.PassUse> queuedPasses = PassUseDatabase.getInstance(context).loadAll();
        // With queued pass uses and a network, fetching waits until the batch sync finishes. The
        // sync is started only if one is not already running. When offline, queued uses are left
        // alone and fetching starts at once.
        if (!queuedPasses.isEmpty() && isOnline()) {
            Timber.tag("GETPASSES").d("inside queuedPasses.length > 0 && isOnline()");
            if (!TallatoSDK.SDKUtility.isPassUseBatchSyncInProgress()) {
                Timber.tag("GETPASSES").d("passusebatchsync in progress");
                new SendBatchPassUsesRequest(context).execute();
            }
            Timber.tag("GETPASSES").d("passusebatchsync not in progress");
            TallatoSDK.SDKUtility.addSendBatchPassCallback(sendBatchPassCallback);
            Timber.tag(TAG).d("Scheduling fetch passes after batch pass finishes");
        } else {
            Timber.tag(TAG).d("Executing directly");
            beginFetching();
        }
    }

    /**
     * Call this method to unsubscribe from all subscriptions and stop receiving callback messages.
     * This could be pass, error or network messages.
     */
    public void cancel() {
        isCancelled = true;
        TallatoSDK.SDKUtility.removeSendBatchPassCallback(sendBatchPassCallback);
        // Clearing drops every pending Rx subscription, so no pass callbacks arrive after cancel.
        subs.clear();
        context = null;
    }

    /**
     * Start fetching all passes from remote and local
     */
    private void beginFetching() {
        Timber.tag("GETPASSES").d("Inside begin fetching");
        if (TallatoSDK.SDKUtility.shouldDisablePasses()) {
            Timber.tag("GETPASSES").d("Passes disabled, failing gracefully");
            Timber.tag(TAG).d("Passes disabled, failing gracefully");
            // Passes are disabled, so both callbacks get empty results and no error is reported.
            callback.onCloudPasses(new Passes(null, null));
            callback.onLocalPasses(new ArrayList<Pass>());
        } else {
            processOfflinePasses();
            if (isOnline()) {
                processCloudPasses();
            } else {
                // When offline, the last cached cloud result stands in for the server. With no
                // cached result, the client gets error 107.
                final Passes passes = PassCacheManager.get().cloudPasses();
                if (passes != null) {
                    callback.onCloudPasses(passes);
                } else {
                    postNetworkError();
                }
            }
        }
    }

    /**
     * Process the passes retrieved from the server
     */
    private void processCloudPasses() {
        Timber.tag("GETPASSES").d("Inside cloud passes");
        // Cached cloud passes come first. concat subscribes to the network request only when the
        // cache yields no non-null value, so a cache hit makes no network call. If neither source
        // emits a non-null value (for example a logged-out user or an unreadable body), first()
        // fails and the error branch posts 102.
        final Subscription cloudPassSubscription = Observable.concat(
                getCachedCloudPassObservable(),
                getAvailablePassObservable("", ""))
                .first(passes -> passes != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(passes -> {
                    //Retry the offline passes if not retrieved previously
                    if (!offlinePassesDone.get()) {
                        Timber.tag(TAG).d("Retrying offline passes after cloud passes");
                        processOfflinePasses();
                    }
                    if (!isCancelled) {
                        callback.onCloudPasses(passes);
                    }
                    Timber.tag(TAG).d("Cloud passes done");
                }, e -> {
                    Timber.tag(TAG + " Online passes").d(e.toString());
                    // Only an unresolvable host counts as a connectivity failure (107). Every
                    // other failure is reported as 102.
                    if (e instanceof UnknownHostException) {
                        postNetworkError();
                    } else {
                        postErrors(TallatoSDK.ResponseCode.UNEXPECTED_ERROR);
                    }
                });
        subs.add(cloudPassSubscription);
    }

    private void processOfflinePasses() {
        Timber.tag("GETPASSES").d("Inside offline passes");
        // Same pattern as the cloud fetch: the in-memory list wins and disk is read only on a
        // cache miss. If neither source yields a list, doOnError posts 102.
        final Subscription localPassesSubscription =
                Observable.concat(getCachedDiskPassObservable(), getDiskPassObservable())
                        .first(list -> list != null)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(list -> {
                            // The flag is true only for a non-empty list. An empty result lets the
                            // cloud fetch retry the local load after the server response has
                            // refreshed the disk copy.
                            offlinePassesDone.set(!list.isEmpty());
                            if (!isCancelled) {
                                callback.onLocalPasses(list);
                            }
                        })
                        .doOnError(e -> {
                            Timber.tag(TAG + "Offline passes").e(e.toString());
                            postErrors(TallatoSDK.ResponseCode.UNEXPECTED_ERROR);
                        })
                        .subscribe(list -> { }, e -> { });
        subs.add(localPassesSubscription);
    }

    private Observable<ArrayList<Pass>> getCachedDiskPassObservable() {
        return PassCacheManager.get()
                .localPassesObservable()
                .doOnNext(list -> {
                    if (list != null) {
                        Timber.tag(TAG).d("Cache hit for local passes");
                    }
                });
    }

    /**
     * Returns an observable for all offline passes stored on disk
     *
     * @return
     */
    private Observable<ArrayList<Pass>> getDiskPassObservable() {
        return getPassLocalManager()
                .getOfflinePassObservable()
                .toList()
                .map(list -> (ArrayList<Pass>) list)
                .doOnNext(list -> {
                    Timber.tag(TAG).d("Offline passes from disk " + list.size());
                    // Fills the local-pass cache so the next getCachedDiskPassObservable call hits
                    // without reading disk.
                    PassCacheManager.get().cacheLocalPasses(list);
                });
    }

    /**
     * Returns the cached version of passes
     *
     * @return
     */
    private Observable<Passes> getCachedCloudPassObservable() {
        return PassCacheManager.get()
                .cloudPassesObservable()
                .doOnNext(passes -> {
                    if (passes != null) {
                        Timber.tag(TAG).d("Cache hit for cloud passes");
                    }
                });
    }

    /**
     * Fetch online passes using the API object from client.
     *
     * @return
     */
    private Observable<Passes> getAvailablePassObservable(String status, String perPage) {
        return this.api.getAllPasses()
                .map(body -> {
                    try {
                        return new JsonResponse(body.string());
                    } catch (Exception e) {
                        Timber.tag(TAG).d(e.getMessage());
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .filter(jsonResponse -> jsonResponse != null)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::handleSpecialErrors)
                .observeOn(Schedulers.io())
                .flatMap(jsonResponse -> {
                  /* Go to offline mode if the user has logged out in the meantime.
                    This is a strict check to make sure the user can never get passes
                    without logging in. */
                    if (!TallatoSDK.isLoggedIn()) {
                        // An empty result here makes first() in processCloudPasses fail, so the
                        // client gets error 102 rather than passes.
                        return Observable.empty();
                    }
                    try {
                        // A server_time that cannot be parsed throws here and drops the response.
                        // An out-of-range time logs the user out and posts 122 inside the check.
                        checkServerTimeFraud(jsonResponse);
                    } catch (Exception e) {
                        return Observable.empty();
                    }
                    try {
                        // While a pass-use batch sync is running, the server response is not
                        // saved. The locally cached passes are returned instead, with a null
                        // second part.
                        if (!TallatoSDK.SDKUtility.isPassUseBatchSyncInProgress()) {
                            ArrayList<Pass> localPasses = getPassLocalManager().getAllCachedPasses(new GregorianCalendar());
                            return Observable.just(getPassLocalManager().parseJsonResponseAndSaveWithDBClear(jsonResponse, localPasses));
                        } else {
                            ArrayList<Pass> localPasses = getPassLocalManager().getAllCachedPasses(new GregorianCalendar());
                            return Observable.just(new Passes(localPasses, null));
                        }
                    } catch (Exception e) {
                        Timber.tag(TAG).d(e.getMessage());
                        return Observable.empty();
                    }

                })
                .doOnNext(passes -> {
                    Timber.tag(TAG).d("Fetched passes from server");
                    PassCacheManager.get().cacheCloudPasses(passes);
                    // Reloads the disk passes after the save so the local-pass cache matches what
                    // was just written. This runs on its own thread and nobody subscribes to its
                    // result.
                    getDiskPassObservable().subscribeOn(Schedulers.newThread())
                            .subscribe(list -> { }, e -> Timber.tag(TAG).d(e.toString()));
                });
    }

    /**
     * Posts any errors contained in the response to the client
     *
     * @param jsonResponse
     */
    private void handleSpecialErrors(final JsonResponse jsonResponse) {
        try {
            final BMErrors errors = new BMErrors(jsonResponse);
            if (!isCancelled) {
                postDelayedErrorCallback(errors);
            }
        } catch (Exception e) {
            Timber.tag(TAG).d(e.toString());
        }
    }

    private boolean isTimeFraud() {
        IdentifiersRepositoryImpl identifiersRepository = new IdentifiersRepositoryImpl(new IdentifiersLocalEntityStoreImpl(new IdentifiersDaoImpl(new IdentifiersDbHelper(context.getApplicationContext()), context.getApplicationContext()), context.getApplicationContext()));
        UserAccountRepository accountRepository = new UserAccountRepositoryImpl(new UserAccountLocalEntityStoreImpl(new UserAccountDaoImpl(new UserAccountDbHelper(context.getApplicationContext()), context.getApplicationContext(), identifiersRepository), context.getApplicationContext()));

        Calendar storedCalendar = accountRepository.getLastAccessTime();
        Calendar currentCalendar = new GregorianCalendar();
        // A stored last-access time later than now means the device clock went backwards. The user
        // is logged out and error 122 is posted. Otherwise the current time is stored for the next
        // check.
        if (storedCalendar.getTime().after(currentCalendar.getTime())) {
            // Fraud detected
            TallatoSDK.logout(context);
            postErrors(122);
            return true;
        } else {
            accountRepository.insertOrUpdateLastAccessTime(new GregorianCalendar());
            return false;
        }
    }

    private void checkServerTimeFraud(final JsonResponse jsonResponse) throws JSONException {
        // Device time must be within 5 minutes of the server time
        if (jsonResponse.getRawData().has("server_time")) {
            Calendar serverCalendar = ApiUtility.getCalendarFromS(jsonResponse.getRawData().getString("server_time"));
            Calendar lowCalendar = (Calendar) serverCalendar.clone();
            Calendar highCalendar = (Calendar) serverCalendar.clone();
            Calendar currentCalendar = new GregorianCalendar();
            long current, low, high;
            current = currentCalendar.getTimeInMillis();
            low = lowCalendar.getTimeInMillis();
            high = highCalendar.getTimeInMillis();
            // The window is exclusive on both ends. With a server time of 12:00, only a device
            // time strictly between 11:55 and 12:05 passes.
            lowCalendar.add(Calendar.MINUTE, -5);
            highCalendar.add(Calendar.MINUTE, 5);
            low = lowCalendar.getTimeInMillis();
            high = highCalendar.getTimeInMillis();
            if (lowCalendar.getTime().before(currentCalendar.getTime())
                    && highCalendar.getTime().after(currentCalendar.getTime())) {
            } else {
                TallatoSDK.logout(context);
                postErrors(122);
            }
        }
    }

    /**
     * Posts network error to the client
     */
    private void postNetworkError() {
        final BMErrors errors = new BMErrors();
        errors.add(new BMError(TallatoSDK.ResponseCode.NETWORK_NOT_AVAILABLE, "Network connectivity error. Cloud passes are currently unavailable. "));
        if (!isCancelled) {
            postDelayedErrorCallback(errors);
        }
    }

    /**
     * Posts standard error messages to the client
     *
     * @param responseCode
     */
    private void postErrors(final int responseCode) {
        final BMErrors errors = new BMErrors();
        errors.add(new BMError(responseCode, TallatoSDK.ResponseCode.getResultMessage(responseCode)));
        if (!isCancelled) {
            postDelayedErrorCallback(errors);
        }
    }

    /**
     * Posts a message to the client on the main thread after a 2 sec delay.
     *
     * @param errors
     */
    private void postDelayedErrorCallback(final BMErrors errors) {
        // An error set with no entries is never delivered.
        if (errors == null || errors.getErrors() == null || errors.getErrors().isEmpty()) {
            return;
        }
        // The client hears about errors on the main thread 2000 ms later. isCancelled is checked
        // before posting and again when the delay ends, so nothing is delivered after cancel().
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!isCancelled) {
                callback.onError(errors);
            }
        }, 2000);
    }

    /**
     * Returns the online status of the device
     *
     * @return
     */
    private boolean isOnline() {
        return ApiUtility.internetIsAvailable(context);
    }

    private PassCacheDatabaseManager getPassLocalManager() {
        return PassCacheDatabaseManager.getInstance(context);
    }
}
