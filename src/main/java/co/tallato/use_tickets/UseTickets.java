/*
 * Presents the user's transit passes and virtual fare cards and carries out the pass actions on
 * them. loadContent fetches private keys when the payload type needs them and then fare media, and
 * it also loads passes and the unread notification count. Pass results come back through the SDK
 * callbacks: onLocalPasses and onCloudPasses feed reactive pipelines that sort passes into active,
 * non-active and locked lists, each locked pass tagged with a numeric reason, and push them to the
 * View. The last local pass UUIDs are kept so that duplicates can be dropped from cloud results,
 * and the user photo status is fetched before passes so photo locks use it. initialize must run
 * while a view is attached, and cleanUp later undoes its broadcast registration, timer and
 * subscriptions.
 */
package co.tallato.use_tickets;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArraySet;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.tallato.CustomerMobileApp;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.interactor.credit_pass.CreditPassUseCase;
import co.tallato.domain.interactor.fare_medium.FareMediumRequestValues;
import co.tallato.domain.interactor.fare_medium.GetFareMedia;
import co.tallato.domain.interactor.fare_medium.GetFareMediumContents;
import co.tallato.domain.interactor.notification.GetUnreadNotificationsCount;
import co.tallato.domain.interactor.passes.TransferPassUseCaseV1;
import co.tallato.domain.interactor.passes.TransferPassUseCaseValue;
import co.tallato.domain.interactor.resend_receipt.ResendReceiptUseCase;
import co.tallato.domain.interactor.resend_receipt.ResendReceiptUseCaseValue;
import co.tallato.domain.interactor.userphoto.GetUserPhotoStatus;
import co.tallato.domain.model.common.Data;
import co.tallato.domain.model.common.Result;
import co.tallato.domain.model.credit_pass.CreditPassRequest;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents;
import co.tallato.gtfs.GtfsUpdater_new;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.RxUtils;
import co.tallato.mvp.MvpBasePresenter;
import co.tallato.mvp.MvpView;
import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.BMError;
import co.tallato.sdk.BMErrors;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.network_impl.BaseNetworkRequest;
import co.tallato.sdk.Event;
import co.tallato.sdk.GetActivePasses;
import co.tallato.sdk.GetAvailablePasses;
import co.tallato.sdk.GetPasses;
import co.tallato.sdk.GetRecentActivePasses;
import co.tallato.sdk.Pass;
import co.tallato.sdk.PassCacheDatabaseManager;
import co.tallato.sdk.PassEvent;
import co.tallato.sdk.PassesActivationCalculator;
import co.tallato.sdk.Passes;
import co.tallato.sdk.PrivateKey;
import co.tallato.sdk.V3Template;
import co.tallato.sdk.model.config.BarcodeValidation;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;
import co.tallato.sdk.passcache.PassCacheManager;
import co.tallato.securityquestion.UserSecurityQuestionChecker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import rx.Observable;
import rx.SingleSubscriber;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Groups the presenter with the View contract it drives, so both sides of the ticket screen are
 * declared in one place.
 */
public interface UseTickets {

    /**
     * The presenter passes itself as the callback to every bmNetwork pass request (all passes,
     * available, active, recent active). Whichever request was started, its results come back
     * through the overridden callbacks further down, so these share the same fields and pipelines.
     */
    class Presenter extends MvpBasePresenter<View> implements GetPasses.GetPassesCallback,
            GetAvailablePasses.GetPassesCallback, GetRecentActivePasses.GetRecentActivePassesCallback,
            GetActivePasses.GetPassesCallback {

        /**
         * UUIDs of the passes from the latest onLocalPasses call. CLOUD_PASS_FILTER reads it to
         * drop cloud passes that are already stored on the device, and it is emptied by
         * onLocalPasses before refilling and by cleanUp.
         */
        private final List<String> uuidList = new ArrayList<>();
        /**
         * Keys of the map that passCategoryTransformer builds. The cloud and local handlers and
         * lockedPassMergeMapper read the lists back under the same keys, so all of them must use
         * these constants.
         */
        private static final String ACTIVE = "ACTIVE";
        private static final String NONACTIVE = "NONACTIVE";
        private static final String LOCKED = "LOCKED";
        /**
         * Source labels handed to passCategoryTransformer, one for the cloud pipeline and one for
         * the device pipeline.
         */
        private static final String CLOUD = "CLOUD";
        private static final String DEVICE = "DEVICE";
        /**
         * passLocation values for transferPass: Device selects the "device" destination, and any
         * other value, Cloud included, selects "cloud".
         */
        public static final int Cloud = 1;
        public static final int Device = 0;
        @Inject RxEventBus eventBus;
        /**
         * Replaced on every scheduleExpirationTimer call and canceled in cleanUp; it stays null
         * until the first pass list arrives, hence the null checks.
         */
        private Timer timer;
        @Inject BMNetwork bmNetwork;
        @Inject GetUnreadNotificationsCount getUnreadNotificationsCount;
        @Inject GetFareMedia getFareMedia;
        @Inject GetFareMediumContents getFareMediumContents;
        @Inject TransferPassUseCaseV1 transferPassUseCaseV1;
        @Inject ResendReceiptUseCase resendReceiptUseCase;
        @Inject RxUtils rxUtils;
        @Inject UserSecurityQuestionChecker userSecurityQuestionChecker;
        @Inject CreditPassUseCase creditPassUseCase;
        @Inject GetUserPhotoStatus getUserPhotoStatus;
        @Inject ConfHelper confHelper;
        /**
         * When set, the next checkFlagAndLoadFaremedium goes straight to the network instead of
         * reading the cache first, then clears the flag so later loads use the cache again. It has
         * package visibility so other classes in the package can set it.
         */
        boolean forceNetworkFareMediumReload = false;
        /**
         * Set to true by loadFareMediums when it finds a virtual card that is not active and whose
         * state is not 2. Nothing in this class sets it back to false.
         */
        boolean showTransferVirtualCard;
        /**
         * Keeps enforceSecurityQuestions from being called more than once over this presenter's
         * life.
         */
        private boolean isSecurityQuestionsDisplayed;

        @Inject
        SharedPreferences sharedPreferences;
        @Inject
        AnalyticsPlatformAdapter analyticsPlatformAdapter;
        /**
         * Keeps a cloud pass only when it is non-null, is not locked to this app installation, and
         * its UUID is not in uuidList. A pass locked to this installation is dropped here because
         * the device copy is shown instead. A duplicate of a local pass also makes the view
         * refresh, once for every duplicate found. Example: uuidList holds "a"; cloud passes "a"
         * (unlocked) and "b" (unlocked) give one onRefresh call and keep only "b".
         */
        private
        final
        Func1<Pass, Boolean> CLOUD_PASS_FILTER = (pass) -> {
            if (pass != null && !TallatoSDK.SDKUtility.getAppInstallationId().equals(pass.getLockedToDeviceAppInstallationId())) {
                if (uuidList.contains(pass.getUuid())) {
                    // A pase is added also in disk cache.
                    // Hence cloud pass should not end up in local passes.
                    if (isViewAttached())
                        getView().onRefresh();
                    return false;
                }
                return true;
            }
            return false;
        };
        /**
         * Holds the running cloud and local pass pipelines. clear() unsubscribes them but leaves
         * the composite usable, unlike unsubscribe(), so loads started after cleanUp or a cancel
         * can still be added.
         */
        private final CompositeSubscription subscriptions = new CompositeSubscription();
        /**
         * The same instance is registered in initialize and unregistered in cleanUp;
         * LocalBroadcastManager matches receivers by instance, so it must not be recreated.
         */
        private final VPTDownloadReceiver vptDownloadReceiver = new VPTDownloadReceiver();
        /**
         * Set true by the four-argument loadContent and set false in onCloudPasses once the
         * redirected available-pass load has been started.
         */
        private boolean isCloudPassCallFirstTime = true;
        /**
         * Both values are set together by setIncommConfigForAvailable and are read only in
         * onCloudPasses to decide whether a cloud result is shown or replaced by a paged reload.
         */
        private boolean isFromIncomm=false;
        private int passStorageSetting =0;
        /**
         * Starts as "MISSING" and is replaced only by a non-empty status from getUserPhotoStatus;
         * isPhotoRequirementsMet compares pass requirements against it.
         */
        private String userPhotoStatus = "MISSING";

        @Inject
        Presenter() {
            super();
            CustomerMobileApp.Companion.getComponent().inject(this);
        }

        /**
         * Returns the key whose window contains the current time, with the window opened ten
         * minutes early. Both bounds are strict, and when several keys match, the last one in list
         * order wins; when none match or the list is empty, null is returned. Example: validFrom
         * 12:00 and validTo 13:00 make the window 11:50–13:00, so at 11:55 the key is chosen and
         * at 13:00 exactly it is not.
         */
        private static PrivateKey getPrivateKeyForActivation(List<PrivateKey> activePrivateKeys) {
            Date today = Calendar.getInstance().getTime();
            PrivateKey activePrivateKey = null;
            for (PrivateKey privateKey : activePrivateKeys) {
                Calendar validFrom = ApiUtility.getCalendarFromS(privateKey.getValidFrom());
                validFrom.add(Calendar.MINUTE, -10); // Accept the key 10 minutes before its validity starts.
                Date validFromDate = validFrom.getTime();
                Date validToDate = ApiUtility.getCalendarFromS(privateKey.getValidTo()).getTime();
                if (today.after(validFromDate) && today.before(validToDate)) {
                    activePrivateKey = privateKey;
                }
            }
            return activePrivateKey;
        }

        /**
         * Registers the VPT-download receiver with the attached view's context. Without a view
         * nothing is registered, so VPT completion broadcasts are not handled until initialize
         * runs again with a view.
         */
        void initialize() {
            if (isViewAttached()) {
                IntentFilter vptDownloaded = new IntentFilter("ACTION_VPT_DOWNLOAD_COMPLETE");
                LocalBroadcastManager.getInstance(getView().getActivityContext()).registerReceiver(vptDownloadReceiver, vptDownloaded);
            }
        }

        /**
         * Undoes initialize and stops background work: unregisters the receiver when an activity
         * is given, clears the pass pipelines and local UUIDs, and cancels pending expiration
         * reloads. With a null activity the receiver stays registered.
         */
        void cleanUp(Activity activity) {
            if (activity != null)
                LocalBroadcastManager.getInstance(activity).unregisterReceiver(vptDownloadReceiver);

            subscriptions.clear();
            uuidList.clear();
            if (timer != null) {
                timer.cancel();
            }
        }

        /**
         * This composes the passes depending on their category provided by {@code passCategoryTransformer}
         */
        private Observable.Transformer<List<Pass>, HashMap<String, List<Pass>>> passCategoryTransformer(final String type) {
            // Maps one pass list to a map holding exactly the three category lists; passes are
            // mutated in place through setLockedReason, so the same objects carry the reason to
            // the view.
            return passesObservable -> passesObservable.map(passes -> {
                HashMap<String, List<Pass>> passCategories = new HashMap<>();
                List<Pass> activePasses = new ArrayList<>();
                List<Pass> nonActivePasses = new ArrayList<>();
                List<Pass> lockedPasses = new ArrayList<>();
                // All lock checks are computed for every pass before its status is looked at,
                // including passes that end up dropped as gone or expired; vptDownloaded and the
                // photo check read the view context and userPhotoStatus.
                for (Pass pass : passes) {
                    boolean dataError = pass.isDataError();
                    boolean passVPTDownloaded = vptDownloaded(pass);
                    boolean passActivationRestricted = pass.isPassActivationRestricted();
                    // The V3 freshness check uses the current time, so the same pass can move to
                    // locked with reason 5 on a later run without any data change.
                    boolean isPassOutdatedV3 = !PassesActivationCalculator.hasUpdatedV3(Calendar.getInstance(), pass);
                    boolean passLockedToOtherDevice = isPassLockedToOtherDevice(pass);
                    boolean isPhotoRequirementMet = isPhotoRequirementsMet(pass);
                    boolean photoRequirementNotMet = !isPhotoRequirementMet;

                    Timber.tag("TAG").d("PASS ACTIVATED STATUS: " + pass.isUnlimitedPassActivated());
                    // For USABLE and USING the first matching check decides the lock reason, in
                    // the order 5 outdated, 1 other device, 3 data error, 2 VPT missing, 4
                    // activation restricted, 6 photo. Example: a USABLE pass that is both locked
                    // to another device and has a data error gets reason 1, and one that is also
                    // outdated gets 5. Status strings other than the four cases match nothing and
                    // the pass is left out of every list.
                    switch (pass.getStatus()) {
                        case "USABLE":
                            if (isPassOutdatedV3) {
                                pass.setLockedReason(5);
                                lockedPasses.add(pass);
                            }
                            else if (passLockedToOtherDevice) {
                                pass.setLockedReason(1);
                                lockedPasses.add(pass);
                            } else if (dataError) {
                                pass.setLockedReason(3);
                                lockedPasses.add(pass);
                            } else if (!passVPTDownloaded) {
                                pass.setLockedReason(2);
                                lockedPasses.add(pass);
                            } else if (passActivationRestricted) {
                                pass.setLockedReason(4);
                                lockedPasses.add(pass);
                            } else if (photoRequirementNotMet) {
                                pass.setLockedReason(6);
                                lockedPasses.add(pass);
                            }
                            else if(pass.isUnlimitedPassActivated()) {
                                activePasses.add(pass);
                            } else {
                                nonActivePasses.add(pass);
                            }
                            break;
                        // USING runs the same lock checks in the same order as USABLE, but an
                        // unlocked USING pass always goes to the active list.
                        case "USING":
                            if (isPassOutdatedV3) {
                                pass.setLockedReason(5);
                                lockedPasses.add(pass);
                            }

                            else if (passLockedToOtherDevice) {
                                pass.setLockedReason(1);
                                lockedPasses.add(pass);
                            } else if (dataError) {
                                pass.setLockedReason(3);
                                lockedPasses.add(pass);
                            } else if (!passVPTDownloaded) {
                                pass.setLockedReason(2);
                                lockedPasses.add(pass);
                            } else if (passActivationRestricted) {
                                pass.setLockedReason(4);
                                lockedPasses.add(pass);
                            } else if (photoRequirementNotMet) {
                                pass.setLockedReason(6);
                                lockedPasses.add(pass);
                            }  else {
                                Timber.tag("TAG").d("ACTIVE PASSES added: "+pass.getLabelName());
                                activePasses.add(pass);
                            }

                            break;

                        // Passes whose uses are gone or that have expired are dropped and reach
                        // neither list nor the view.
                        case "USES_GONE":
                            break;

                        case "EXPIRED":
                            break;
                    }
                }
                // All three keys are put on every run, even with empty lists, so
                // lockedPassMergeMapper and both handlers can read them without null checks.
                passCategories.put(ACTIVE, activePasses);
                passCategories.put(NONACTIVE, nonActivePasses);
                passCategories.put(LOCKED, lockedPasses);
                return passCategories;
            });
        }

        /**
         * Check whether this pass is locked
         * or locked to other device
         */
        final boolean isPassLockedToOtherDevice(Pass pass) {
            // An empty lock id means the pass is not locked to any installation; a non-empty id
            // counts as another device only when it differs from this app's installation id.
            return pass.getLockedToDeviceAppInstallationId().length() > 0 && !TallatoSDK.SDKUtility.getAppInstallationId().equals(pass.getLockedToDeviceAppInstallationId());
        }

        /**
         * Checks if the pass's events v3 templates and VPT are downloaded or not.
         *
         * @return true if all are downloaded else false
         */
        private boolean vptDownloaded(final Pass pass) {
            //Pass doesn't have any v3 templates
            if (!pass.hasV3Templates()) {
                // A pass without V3 templates needs no VPT and never gets lock reason 2.
                return true;
            }
            boolean checked = false;
            try {
                for (PassEvent passEvent : pass.getPassEvents()) {
                    Event event = passEvent.getEvent();
                    // Events without V3 templates are skipped; each remaining event must have a
                    // stored VPT for the first template recorded for that event.
                    if (!event.getV3Templates().isEmpty()) {
                        Context context = getView().getActivityContext();
                        String eventUuid = event.getUuid();
                        List<V3Template> v3templates = PassCacheDatabaseManager.getInstance(context).getV3template(eventUuid);
                        V3Template defaultTemplate = v3templates.get(0); //We use the first template, (have in mind there can be many v3 templates types)
                        String templateUuid = defaultTemplate.getUuid();
                        // No stored VPT for that template makes the whole pass count as not
                        // downloaded, whatever the other events hold.
                        if (PassCacheDatabaseManager.getInstance(context).getVisualPassTemplate(templateUuid).isEmpty()) {
                            return false;
                        }
                        // checked turns true only after at least one templated event passes, so a
                        // pass flagged with V3 templates whose events carry none returns false and
                        // is locked with reason 2.
                        checked = true;
                    }
                }
            } catch (Exception e) {
                // Any exception counts as not downloaded; for example, an empty stored template
                // list makes get(0) throw IndexOutOfBoundsException, which lands here.
                Timber.e(e.toString());
                return false;
            }
            return checked;
        }

        /**
         * Exposes the status last fetched in loadPasses, or "MISSING" before any fetch or when the
         * fetch returned an empty value.
         */
        public String getUserPhotoStatus() {
            return userPhotoStatus;
        }

        /**
         * Marks the locked passes fetched from cloud with lock reason 1 and adds them
         * to the {@link #LOCKED} category of the grouped passes.
         */
        private Func1<HashMap<String, List<Pass>>, HashMap<String, List<Pass>>> lockedPassMergeMapper(final ArrayList<Pass> lockedPasses) {
            // Runs after categorisation in the cloud pipeline: passes the server reported as
            // locked get reason 1, overwriting any earlier reason, and are appended to the LOCKED
            // list taken from the map, which passCategoryTransformer always fills.
            return groupedPasses -> {

                for (Pass pass : lockedPasses) {
                    pass.setLockedReason(1);
                }
                List<Pass> passes = groupedPasses.get(LOCKED);
                passes.addAll(lockedPasses);
                groupedPasses.put(LOCKED, passes);
                return groupedPasses;
            };
        }

        /**
         * Empties the in-memory pass cache so the next pass load rebuilds from storage or network;
         * the VPT receiver calls it before rechecking a pass.
         */
        void clearPassCache() {
            PassCacheManager.get().evictAll();
        }

        /**
         * No barcode validation config means no QR code; otherwise any 2D barcode type except
         * "NONE", compared without case, means a QR code is used.
         */
        boolean isUsingQrCode() {
            BarcodeValidation barcodeValidation = confHelper.getOrganization().getPassConfiguration().getBarcodeValidation();
            if (barcodeValidation == null) {
                return false;
            } else {
                return !barcodeValidation.get_2dBarcodeType().equalsIgnoreCase("NONE");
            }
        }

        /**
         * Any exception along the config chain, such as a missing barcode validation, yields false
         * rather than failing; the payload string is compared without case.
         */
        boolean isPayloadTypeUIC() {
            try {
                return confHelper.getOrganization().getPassConfiguration().getBarcodeValidation().getPayloadType().equalsIgnoreCase("KAPSCH PAYLOAD");
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * Same pattern as isPayloadTypeUIC with a different payload string; a missing config at
         * any level gives false.
         */
        boolean isPayloadTypeINIT() {
            try {
                return confHelper.getOrganization().getPassConfiguration().getBarcodeValidation().getPayloadType().equalsIgnoreCase("INIT Payload");
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * Decides in loadPrivateKeys whether keys are fetched before fare media; only the two
         * payload types checked above need keys.
         */
        public boolean isRequiringPrivateKey() {
            return isPayloadTypeINIT() || isPayloadTypeUIC();
        }

        /**
         * The order matters: onLoadingStarted comes first, and loadPrivateKeys also starts the
         * fare medium load, which waits for the key response when keys are needed, while passes
         * and notifications are requested at once.
         */
        void loadContent() {
            if (isViewAttached()) {
                getView().onLoadingStarted();
                loadPrivateKeys();
                loadPasses();
                loadNotifications();
            } else {
                Timber.d("Skipped");
            }
        }

        /**
         * Reads the stored default ticket storage location, 0 when nothing is stored, at the
         * moment this is called; onCloudPasses uses the stored value, not a fresh read.
         */
        void setIncommConfigForAvailable(boolean isFromIncomm){
            this.isFromIncomm = isFromIncomm;
            this.passStorageSetting = sharedPreferences.getInt("default_ticket_storage_location", 0);
        }
        /**
         * Like loadContent() but loads a typed page of passes; it resets isCloudPassCallFirstTime
         * so onCloudPasses can redirect again when isFromIncomm is set.
         */
        void loadContent(Enum passType, String params, String limit, String page) {
            if (isViewAttached()) {
                isCloudPassCallFirstTime = true;
                getView().onLoadingStarted();
                loadPrivateKeys();
                loadPasses(passType, params, limit, page);
                loadNotifications();
            } else {
                Timber.d("Skipped");
            }
        }

        /**
         * Starts a GTFS update only when a non-empty URL is configured; any failure, including a
         * detached view, is caught and printed so the caller is not interrupted.
         */
        void downloadGTFS(){
            try {
                if (confHelper.getGTFSURL() != null && !confHelper.getGTFSURL().equals(""))
                    GtfsUpdater_new.getInstance(getView().getActivityContext(), confHelper.getGTFSURL()).update();
            }
            catch (Exception ex){
                ex.printStackTrace();
            }

        }
        /**
         * When a private key is needed, fare media are loaded only after the key request returns
         * an object; otherwise they load right away. Nothing happens without an attached view.
         */
        private void loadPrivateKeys() {
            if (isViewAttached()) {
                if (isRequiringPrivateKey()) {
                    if (isViewAttached()) {
                        getView().showLoading();
                    }
                    bmNetwork.getPrivateKeys(getView().getActivityContext(), new BaseNetworkRequestCallback() {
                        @Override
                        public void onNetworkRequestSuccessWithResponse(Object object) {
                            checkFlagAndLoadFaremedium();
                        }

                        // A list response is ignored, so fare media are not loaded on that path.
                        @Override
                        public <T> void onNetworkRequestSuccessWithResponse(ArrayList<T> list) {
                        }

                        // A server error shows its message and leaves fare media unloaded.
                        @Override
                        public void onNetworkRequestSuccessWithError(BMError errors) {
                            getView().defaultError(errors.getMessage());
                        }

                        @Override
                        public void onNetworkRequestSuccessWithDeviceTimeError() {
                            getView().showDeviceTimeErrorDialog();
                        }

                        // An unexpected error only hides the loading indicator; fare media are not
                        // loaded.
                        @Override
                        public void onNetworkRequestSuccessWithUnexpectedError() {
                            if (isViewAttached()) {
                                getView().hideLoading();
                            }
                        }

                        @Override
                        public void onNetworkRequestSuccessfullyCompleted() {
                        }
                    });
                } else {
                    checkFlagAndLoadFaremedium();
                }
            }
        }

        /**
         * Passes are requested only when the organisation has pass row configs. With photo
         * validation on, the photo status is fetched first so that the photo lock (reason 6)
         * applied during categorisation sees the current value.
         */
        private void loadPasses() {
            if (confHelper.getOrganizationPassRowConfigs() != null && !confHelper.getOrganizationPassRowConfigs().isEmpty()) {
                if (confHelper.isPhotoValidationEnabled()) {
                    getUserPhotoStatus.getObservable(new UseCase.EmptyRequestValues())
                            .doOnError(throwable -> {
                                doGetPasses();
                            })
                            .subscribe(photoImageStatus -> {
                                Timber.d("User photo status: %s", photoImageStatus);
                                // An empty status keeps the previous value instead of clearing it.
                                if (!TextUtils.isEmpty(photoImageStatus)) {
                                    userPhotoStatus = photoImageStatus;
                                }
                                doGetPasses();
                            }, Timber::e);

                } else {
                    doGetPasses();
                }
            }
        }

        /**
         * Only PassType.AVAILABLE selects the paged available-pass request; every other value
         * requests active passes, for which the page argument is not passed on.
         */
        private void getPasses(Enum passType, String params, String limit, String page){

            if(passType == co.tallato.use_tickets.PassType.AVAILABLE) {
                doGetAvailablePasses(params, limit, page);
            }
            else {
                doGetActivePasses(params, limit);
            }
        }
        /**
         * Same gating and photo-status ordering as loadPasses(), but ends in the typed request
         * chosen by getPasses.
         */
        private void loadPasses(Enum passType, String params, String limit, String page) {
            if (confHelper.getOrganizationPassRowConfigs() != null && !confHelper.getOrganizationPassRowConfigs().isEmpty()) {
                if (confHelper.isPhotoValidationEnabled()) {
                    getUserPhotoStatus.getObservable(new UseCase.EmptyRequestValues())
                            .doOnError(throwable -> {
                                getPasses(passType, params, limit, page);
                            })
                            .subscribe(photoImageStatus -> {
                                Timber.d("User photo status: %s", photoImageStatus);
                                if (!TextUtils.isEmpty(photoImageStatus)) {
                                    userPhotoStatus = photoImageStatus;
                                }
                                getPasses(passType, params, limit, page);
                            }, Timber::e);

                } else {
                    getPasses(passType, params, limit, page);
                }
            }
        }

        /**
         * Results come back through onLocalPasses, onCloudPasses or onError on this presenter, not
         * through a return value.
         */
        private void doGetPasses() {
            if (isViewAttached()) {
                bmNetwork.getPasses(getView().getActivityContext(), this);
            }
        }

        private void doGetAvailablePasses(String params, String limit, String page) {
            if (isViewAttached()) {
                bmNetwork.getAvailablePasses(getView().getActivityContext(), this, params, limit, page);
            }
        }

        private void doGetActivePasses(String params, String limit) {
            if (isViewAttached()) {
                bmNetwork.getActivePasses(getView().getActivityContext(), this, params, limit);
            }
        }
        /**
         * Collects the stored offline passes into one list; it needs an attached view because
         * getPassLocalManager uses the view's context.
         */
        Observable<ArrayList<Pass>> getDiskPassObservable() {
            return getPassLocalManager().getOfflinePassObservable().toList().map(listOfPass -> (ArrayList<Pass>) listOfPass);
        }

        /**
         * Needs an attached view, since the database manager is obtained with the view's activity
         * context.
         */
        PassCacheDatabaseManager getPassLocalManager() {
            return PassCacheDatabaseManager.getInstance(getView().getActivityContext());
        }


        /**
         * Does nothing when notifications are disabled in the config; otherwise the count reaches
         * the view only if it is still attached when the result arrives, and errors are only
         * logged.
         */
        void loadNotifications() {
            if (!confHelper.isNotificationEnabled()) {
                return;
            }
            getUnreadNotificationsCount.execute(new Subscriber<Integer>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    Timber.e("Get Unread Notifications: " + e.getMessage());
                }

                @Override
                public void onNext(Integer unreadNotificationsCount) {
                    if (isViewAttached()) {
                        getView().setUnreadNotificationsCount(unreadNotificationsCount);
                    }
                }
            });
        }

        /**
         * Without the flag the load starts from the cache, and loadFareMediums then chains a
         * network load itself; with the flag only the network load runs and the flag is cleared.
         */
        void checkFlagAndLoadFaremedium(){
            if(forceNetworkFareMediumReload){
                loadFareMediums(false);
                forceNetworkFareMediumReload = false;
            }
            else{
                loadFareMediums(true);
            }
        }
        /**
         * Loads fare media in two stages when localCache is true: the cache result is shown first,
         * then the same method runs with false to refresh from the network. Example: the cache
         * holds one active virtual card, so it is shown and its contents load from the cache; the
         * network stage then shows the fresh list and hides loading. Nothing runs when the
         * organisation has no fare medium configs.
         */
        void loadFareMediums(boolean localCache) {
            if(confHelper.getOrganizationFareMediumConfigs() == null || confHelper.getOrganizationFareMediumConfigs().isEmpty()){
                return;
            }
            getFareMedia.singleExecute(new FareMediumRequestValues("", localCache, true), new SingleSubscriber<List<FareMedium>>() {
                @Override
                public void onSuccess(List<FareMedium> fareMedia) {
                    if (isViewAttached()) {
                        if (!fareMedia.isEmpty()) {

                            List<FareMedium> virtualCards = new ArrayList<>();
                            // Only type 220 media are used; active ones are shown, and an inactive
                            // one whose state is not 2 turns on the transfer option.
                            for (FareMedium fareMedium : fareMedia) {
                                // Type 220 is a virtual card
                                if (fareMedium.getType() == 220) {
                                    if (fareMedium.getActiveFareMedium()) {
                                        virtualCards.add(fareMedium);
                                    }
                                    else if(fareMedium.getState()!=2) {
                                        showTransferVirtualCard = true;
                                    }
                                }
                            }
                            if (!virtualCards.isEmpty()) {

                                // Sorts by state ascending through subtraction; for example states
                                // 3 and 1 give 2, so the card with state 1 comes first.
                                virtualCards.sort(new Comparator<FareMedium>() {
                                    @Override
                                    public int compare(FareMedium o1, FareMedium o2) {
                                        return o1.getState()-o2.getState();
                                    }
                                });
                                // Contents are loaded with the same cache flag as the list, so the
                                // cache stage reads cached contents and the network stage fetches
                                // fresh ones.
                                getView().setFareMediums(virtualCards);
                                loadFareMediumContents(virtualCards, localCache);
                            } else if (!localCache) {
                                getView().showNoVirtualFareMediumView();
                            }

                            // Loading and swipe refresh end only in the network stage; in the
                            // cache stage they stay on until the network result arrives.
                            if (!localCache) {
                                getView().hideLoading();
                                getView().setSwipeRefreshingFalse();
                            }
                        } else if (!localCache) {
                            getView().hideLoading();
                            getView().setSwipeRefreshingFalse();
                            getView().showNoVirtualFareMediumView();
                        }
                        else if(isViewAttached()){
                            getView().showLoading();
                        }
                        // The chained network load starts only if the view was still attached when
                        // the cache result arrived.
                        if (localCache) {
                            loadFareMediums(false);
                        }
                    }
                }

                @Override
                public void onError(Throwable error) {
                    // Errors other than TallatoException leave the view unchanged, but a cache
                    // failure still falls through to the network load.
                    if (error instanceof TallatoException) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().setSwipeRefreshingFalse();
                            getView().defaultError(((TallatoException) error).getUserFacingMessage());
                            getView().showNoVirtualFareMediumView();
                        }
                    }
                    if (localCache) {
                        loadFareMediums(false);
                    }
                }
            });
        }

        /**
         * Starts one contents request per medium; each result is attached to its medium and that
         * medium alone is refreshed in the view, so cards update one by one as responses arrive.
         */
        private void loadFareMediumContents(List<FareMedium> fareMedia, boolean localCache) {
            for (FareMedium medium : fareMedia) {
                getFareMediumContents.singleExecute(new FareMediumRequestValues(medium.getUuid(), localCache), new SingleSubscriber<FareMediumContents>() {
                    @Override
                    public void onSuccess(FareMediumContents fareMediumContents) {
                        medium.setFareMediumContents(fareMediumContents);
                        if (isViewAttached()) {
                            getView().updateFareMedium(medium);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Only TallatoException errors are shown to the user; other failures leave
                        // that card without contents.
                        if (error instanceof TallatoException) {
                            if (isViewAttached()) {
                                getView().hideLoading();
                                getView().defaultError(((TallatoException) error).getUserFacingMessage());
                            }
                        }
                    }
                });
            }
        }

        /**
         * The checker runs the callback when answers are missing; the flag then blocks repeat
         * prompts even if the check runs again.
         */
        public void checkIfSecurityQuestionsAreAnswered() {
            userSecurityQuestionChecker.checkIfEmpty(() -> {
                if(getView() != null && !isSecurityQuestionsDisplayed) {
                    isSecurityQuestionsDisplayed = true;
                    getView().enforceSecurityQuestions();
                }
            });
        }

        /**
         * Cancels the all-passes request, clears the pass pipelines and unsubscribes the
         * notification and fare medium use cases, so no late result reaches the view.
         */
        void cancelRequests() {
            Timber.d("cancelRequests");
            bmNetwork.cancelGetPasses();
            subscriptions.clear();
            getUnreadNotificationsCount.unsubscribe();
            getFareMedia.unsubscribe();
            getFareMediumContents.unsubscribe();
        }

        /**
         * Same as cancelRequests but cancels the available-pass network call instead of the
         * all-passes call.
         */
        void cancelAvailableRequest(){

            Timber.d("cancelRequests");
            bmNetwork.cancelGetAvailablePasses();
            subscriptions.clear();
            getUnreadNotificationsCount.unsubscribe();
            getFareMedia.unsubscribe();
            getFareMediumContents.unsubscribe();
        }
        /**
         * Same as cancelRequests but cancels the active-pass network call instead of the
         * all-passes call.
         */
        void cancelActiveRequest(){

            Timber.d("cancelRequests");
            bmNetwork.cancelGetActivePasses();
            subscriptions.clear();
            getUnreadNotificationsCount.unsubscribe();
            getFareMedia.unsubscribe();
            getFareMediumContents.unsubscribe();
        }
        /**
         * Asks bmNetwork directly, so the answer reflects the network layer's state rather than
         * any flag kept here.
         */
        boolean isAvailableCallRunning(){
            return bmNetwork.isAvailableRequestRunning();
        }

        boolean isActiveCallRunning(){
            return bmNetwork.isActiveRequestRunning();
        }
        /**
         * Handles Cloud Passes and shows them up in the View
         *
         * @param passes Passes fetched from cloud server.
         */
        private void handleCloudPasses(final Passes passes) {
            // Removes duplicate passes (by equals), filters out passes that belong on the device,
            // categorises the rest, adds the server's locked passes with reason 1, and then hands
            // the lists to the view. The subscription is kept in subscriptions so cleanUp and the
            // cancel methods can stop it.
            Subscription subscription = Observable.from(passes.getPasses())

                    .distinct()
                    .compose(rxUtils.applySchedulers())
                    .filter(CLOUD_PASS_FILTER)
                    .toList()
                    .compose(passCategoryTransformer(CLOUD))
                    .map(lockedPassMergeMapper(passes.getLockedPasses()))
                    .compose(rxUtils.applySchedulers())
                    .toSingle()
                    .doOnSuccess(passCategoryHashMap -> {
                        if (isViewAttached()) {
                            List<Pass> activePasses = passCategoryHashMap.get(ACTIVE);
                            List<Pass> nonActivePasses = passCategoryHashMap.get(NONACTIVE);
                            List<Pass> lockedPasses = passCategoryHashMap.get(LOCKED);
                            Set<Pass> activatedUnlimitedPasses = new ArraySet<>();
                            List<Pass> availablePasses = new ArrayList<>();
                            List<Pass> activatablePasses = new ArrayList<>();
                            // Non-active and locked cloud passes go to the view together as
                            // available passes.
                            availablePasses.addAll(activePasses);
                            activatablePasses.addAll(nonActivePasses);
                            activatablePasses.addAll(lockedPasses);

                            getView().setAvailablePasses(activatablePasses);

                            // Activated unlimited passes are picked from the active list and sent
                            // only when at least one exists, so the view keeps its previous set
                            // otherwise.
                            for (Pass pass : activePasses) {
                                if (pass.isUnlimitedPassActivated()) {
                                    activatedUnlimitedPasses.add(pass);
                                }
                            }
                            if (activatedUnlimitedPasses.size() > 0) {
                                getView().setUnlimitedPasses(activatedUnlimitedPasses);
                            }

                            // Signals that the cloud stage finished even when every list was
                            // empty.
                            getView().cloudPassesLoaded();
                            getView().setSwipeRefreshingState();


                        }
                    })
                    .doOnError(throwable -> {
                        // On failure the view is still told the cloud stage finished, so its
                        // refresh state can settle without data.
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().cloudPassesLoaded();
                            getView().setSwipeRefreshingState();
                        }
                    })
                    .subscribe();
            subscriptions.add(subscription);
        }

        /**
         * Handles the passes fetched from local cache and shows them up in the View.
         *
         * @param passes Passes fetched from local cache (DISK)
         */
        private void handleLocalPasses(final ArrayList<Pass> passes) {
            // Same categorisation as the cloud path but without the cloud filter or the
            // locked-pass merge. Device active passes go to setActivePasses, non-active plus
            // locked to setDeviceAvailablePasses, and all three together with their total count to
            // localPassesLoaded.
            Subscription subscription = Observable.from(passes)
                    .distinct()
                    .toList()
                    .compose(passCategoryTransformer(DEVICE))
                    .compose(rxUtils.applySchedulers())
                    .toSingle()
                    .doOnSuccess(deviceCategoryHashMap -> {
                        if (isViewAttached()) {
                            List<Pass> activePasses = deviceCategoryHashMap.get(ACTIVE);
                            List<Pass> nonActivePasses = deviceCategoryHashMap.get(NONACTIVE);
                            List<Pass> lockedPasses = deviceCategoryHashMap.get(LOCKED);
                            List<Pass> deviceActivatablePasses = new ArrayList<>();
                            List<Pass> deviceLocalPasses = new ArrayList<>();
                            deviceActivatablePasses.addAll(nonActivePasses);
                            deviceActivatablePasses.addAll(lockedPasses);
                            getView().setDeviceAvailablePasses(deviceActivatablePasses);
                            getView().setActivePasses(activePasses);
                            deviceLocalPasses.addAll(activePasses);
                            deviceLocalPasses.addAll(nonActivePasses);
                            deviceLocalPasses.addAll(lockedPasses);
                            getView().localPassesLoaded(activePasses.size() + nonActivePasses.size() + lockedPasses.size(), deviceLocalPasses);
                        }
                    })

                    .doOnError(throwable -> {
                        // On failure the view gets a count of 0 and a null list, which
                        // localPassesLoaded implementations must accept.
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().hideRefreshIndicatorIfCloudLoaded();
                            getView().localPassesLoaded(0, null);
                        }
                    })
                    .subscribe();
            subscriptions.add(subscription);
        }

        /**
         * Hands a one-element list to the SDK's ticket display using the view's context; nothing
         * happens without an attached view.
         */
        void activateTickets(final Pass pass) {
            if (isViewAttached()) {
                TallatoSDK.SDKUtility.displayTickets(getView().getActivityContext(), new ArrayList<Pass>() {
                    {
                        add(pass);
                    }
                });
            }
        }

        /**
         * Copies the given passes into a new list for the SDK's ticket display; nothing happens
         * without an attached view.
         */
        void activateTickets(final List<Pass> passes) {
            if (isViewAttached()) {
                TallatoSDK.SDKUtility.displayTickets(getView().getActivityContext(), new ArrayList<Pass>() {
                    {
                        addAll(passes);
                    }
                });
            }
        }

        /**
         * Schedules a timer that reloads the passes when a {@link Pass} use ends.
         */
        private void scheduleExpirationTimer(List<Pass> passes) {
            // Canceling and purging drops every task set for the previous list before new ones are
            // added. Passes without an earliest use end get no task.
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
            // Every time we get passes, it is a good idea to reset the timer.
            // Because the existing timer was set for the passes fetched before this list.
            timer = new Timer();
            for (Pass pass : passes) {
                if (pass.getEarliestPassUseEnd() != null) {
                    // Each pass with a use end adds its own LoadPassesTask on this timer, so
                    // several passes can each trigger a reload.
                    timer.schedule(new LoadPassesTask(), pass.getEarliestPassUseEnd().getTime());
                }
            }
        }

        /**
         * With isFromIncomm set and a storage setting other than 1, the cloud result is not shown.
         * On the first such call with setting 0 the available passes are reloaded with "usable",
         * limit "10", page "1", and isFromIncomm is cleared so the reply is shown normally.
         * Example: setting 0 gives one discarded result, then the page-1 reply is displayed;
         * setting 1 shows the result at once.
         */
        @Override
        public void onCloudPasses(Passes passes) {
            if(isFromIncomm && passStorageSetting !=1){
                if(isCloudPassCallFirstTime && passStorageSetting ==0) {
                    loadContent(co.tallato.use_tickets.PassType.AVAILABLE,"usable","10", "1");
                    isCloudPassCallFirstTime=false;
                    isFromIncomm=false;
                }
            }
            else{
                Timber.d("onCloudPasses: passes: %s", passes.getPasses().size());
                // Both onCloudPasses and onLocalPasses reset the timer, so whichever arrives later
                // decides which passes have expiration tasks.
                scheduleExpirationTimer(passes.getPasses());
                handleCloudPasses(passes);
            }
        }


        @Override
        public void onLocalPasses(ArrayList<Pass> passes) {
            // Local passes are shown first, then recent active passes are requested, with results
            // coming back through setRecentActivePasses.
            Timber.d("onLocalPasses: passes: %s", passes.size());
            scheduleExpirationTimer(passes);
            handleLocalPasses(passes);
            if (isViewAttached()) {
                bmNetwork.getRecentActivePasses(getView().getActivityContext(), this);
            }
            // Empty the uuidList because remove device only calls back with local pass which we should filter from getPasses call
            uuidList.clear();
            // uuidList is refilled from these local passes so CLOUD_PASS_FILTER can drop their
            // cloud copies in a later cloud pass call.
            if (passes != null && passes.size() > 0) {
                for (Pass pass : passes) {
                    uuidList.add(pass.getUuid());
                }
            }
        }


        /**
         * Loading and swipe refresh stop once for any non-empty error list, then each error is
         * handled in list order; two session errors, for example, show two dialogs. Codes not
         * listed are ignored after that.
         */
        @Override
        public void onError(BMErrors errors) {
            if (errors != null && !errors.getErrors().isEmpty()) {
                if (isViewAttached()) {
                    getView().setSwipeRefreshingFalse();
                    getView().hideLoading();
                }
                for (BMError error : errors.getErrors()) {
                    switch (error.getCode()) {

                        // A session expiry shows the server message, logs out and clears recent
                        // active passes, but unlike UNAUTHORISED does not close the session
                        // screen.
                        case TallatoSDK.ResponseCode.SESSION_EXPIRED:
                            if (isViewAttached()) {
                                getView().showSessionExpiredErrorDialog(error.getMessage());
                                TallatoSDK.logout(getView().getActivityContext());
                                getView().setRecentActivePasses(new ArrayList<>());
                            }
                            break;

                        // An unauthorised response logs out, clears recent active passes and
                        // closes the session without a dialog.
                        case BaseNetworkRequest.UNAUTHORISED:
                            if (isViewAttached()) {
                                TallatoSDK.logout(getView().getActivityContext());
                                getView().setRecentActivePasses(new ArrayList<>());
                                getView().closeSession();
                            }
                            break;
                        case TallatoSDK.ResponseCode.NETWORK_NOT_AVAILABLE:
                            if (isViewAttached()) {
                                getView().showCloudPassesErrorDialog();
                            }
                            break;
                        case TallatoSDK.ResponseCode.SDK_VERSION_OUT_OF_DATE:
                            if (isViewAttached()) {
                                getView().showAppUpdateDialog();
                            }
                            break;

                        // A device time error keeps the user logged in but clears recent active
                        // passes.
                        case TallatoSDK.ResponseCode.TIME_INCONSISTENCY_DETECTED:
                            if (isViewAttached()) {
                                getView().showDeviceTimeErrorDialog();
                                getView().setRecentActivePasses(new ArrayList<>());
                            }
                            break;
                        case TallatoSDK.ResponseCode.DEVICE_LOST_OR_STOLEN:
                            if (isViewAttached()) {
                                getView().showDeviceLostOrStolenError();
                                TallatoSDK.logout(getView().getActivityContext());
                                getView().setRecentActivePasses(new ArrayList<>());
                            }
                            break;

                        default:
                            break;
                    }
                }
            }
        }

        /**
         * Device passes are deleted from the database and from the in-memory local cache; cloud
         * passes are removed only from the in-memory cloud cache. The database path needs an
         * attached view for its context.
         */
        public void removePass(String uuid, boolean isDevicePass) {
            if (isDevicePass) {
                PassCacheDatabaseManager.getInstance(getView().getActivityContext()).deletePass(uuid);
                PassCacheManager.get().removeLocalPass(uuid);
            } else {
                PassCacheManager.get().removeCloudPass(uuid);
            }
        }

        /**
         * Runs on the Timer's background thread: evicts the pass cache so the reload cannot reuse
         * expired data, then asks the view to reload.
         */
        private final class LoadPassesTask extends TimerTask {
            @Override
            public void run() {
                PassCacheManager.get().evictAll();
                if (isViewAttached()) {
                    getView().loadPassesOnExpiration();
                }
            }
        }

        /**
         * Updates the screen with the pass whose VPT download has completed.
         *
         * @param intent {@link Intent} received upon download completion of VPT.
         */
        private void checkVptForAvailability(final Intent intent) {
            // Drops the update when no view is attached, since both pass lookup and display need
            // the view.
            if (!isViewAttached()) {
                Timber.e("Skipped screen update due to error in retrieving pass");
                return;
            }
            final Pass pass = extractPassFromIntent(intent);
            if (pass != null) {
                updateScreenWithUpdatedPass(pass);
            }
        }

        /**
         * Extracts {@link Pass} from {@link Intent} from its extras -> either {@link Intent#getParcelableExtra(String)}
         * or requests for {@link Pass} using {@link Intent#getStringExtra(String)}
         */
        private Pass extractPassFromIntent(Intent intent) {
            // The UUID extra is required: without it null is returned even if a pass parcel
            // exists. With a UUID but no parcel, the pass is looked up in the view's adapter; with
            // both, the parcel is used.
            Pass pass = intent.getParcelableExtra("EXTRA_KEY_PASS");
            String passUuid = intent.getStringExtra("EXTRA_KEY_PASS_UUID");
            boolean noPass = (pass == null);
            boolean noPassUuid = (passUuid == null);
            if (noPassUuid) {
                return null;
            } else if (noPass) {
                return getView().getPassFromAdapterWithUuid(passUuid);
            } else {
                return pass;
            }
        }

        /**
         * Applies the lock reasons to the pass and notifies the view and the event bus about it.
         *
         * @param pass Pass to be updated/handled
         */
        private void updateScreenWithUpdatedPass(Pass pass) {
            // Data and activation lock reasons are applied first, then reason 6 overrides them
            // when the photo requirement fails, matching that the photo check wins in this path
            // unlike in passCategoryTransformer.
            if (pass == null) {
                return;
            }
            Pass.applyLockedReasonForDataAndActivationError(pass);
            if(!isPhotoRequirementsMet(pass)) {
                pass.setLockedReason(6);
            }
            getView().onPassVPTDownloaded(pass);
            //post the same above event for REGO UI
            eventBus.postEvent(new UseTicketsEvents.VptDownloaded(pass));
        }

        /**
         * Receives the recent active passes requested in onLocalPasses and forwards them only
         * while a view is attached.
         */
        @Override
        public void setRecentActivePasses(List<Pass> passes) {
            if(isViewAttached()){
                getView().setRecentActivePasses(passes);
            }
        }

        /**
         * Checks whether the photo requirement of the pass is met.
         *
         * @return true if photo validation is not enabled, the pass has no allowed photo statuses,
         * or the user's photo status is one of them.
         */
        final boolean isPhotoRequirementsMet(Pass pass) {
            // Applies only when photo validation is on and the pass lists allowed statuses.
            // Example: allowed statuses ["MISSING"] with the default "MISSING" status give true,
            // and any other single allowed status with the default gives false, which leads to
            // lock reason 6.
            if (confHelper.isPhotoValidationEnabled() && !pass.getAllowedPhotoStatuses().isEmpty()) {
                return pass.getAllowedPhotoStatuses().contains(userPhotoStatus);
            }
            return true;
        }

        /**
         * The result is observed on the view's lifecycle, or on the fragment's when one is given,
         * so updates stop when that owner is destroyed. Dialogs and analytics run only with a
         * fragment; the analytics fragment type is "available" only for
         * UseTicketsAvailableFragment and "active" otherwise.
         */
        public void resendReceipt(Activity activity, String orderUUID, Fragment fragment) {
            if(activity == null){
                return;
            }
            LifecycleOwner lifecycleOwner = null;
            if (isViewAttached()) {
                lifecycleOwner = (LifecycleOwner) getView();
            }
            if (fragment != null) {
                lifecycleOwner = fragment;
            }
            resendReceiptUseCase.getLiveData(new ResendReceiptUseCaseValue(orderUUID)).observe(lifecycleOwner, result -> {
                if (result instanceof Result.Success) {
                    // A Success result counts only when its data reports success; otherwise no
                    // dialog change or analytics event happens.
                    if (fragment != null && ((Data) ((Result.Success) result).getData()).getSuccess()) {
                        String fragmentType = "active";
                        if (fragment instanceof UseTicketsAvailableFragment) {
                            UseTicketsAvailableFragment resendReceiptFragment = ((UseTicketsAvailableFragment) fragment);
                            resendReceiptFragment.hideResendReceiptDialog();
                            resendReceiptFragment.showResendReceiptResultDialog();
                            fragmentType = "available";
                        } else if (fragment instanceof UseTicketsActiveFragment) {
                            UseTicketsActiveFragment resendReceiptFragment = ((UseTicketsActiveFragment) fragment);
                            resendReceiptFragment.hideResendReceiptDialog();
                            resendReceiptFragment.showResendReceiptResultDialog();
                            fragmentType = "active";
                        }
                        analyticsPlatformAdapter.featureResendReceipt(fragmentType, orderUUID, "success", "");
                    }
                }

                if (result instanceof Result.Failure) {
                    // Only the first error in the failure is used, and nothing is shown or logged
                    // when its message is null.
                    String errorMessage = ((co.tallato.domain.model.common.BMError) ((Result.Failure) result).getBmError().get(0)).getMessage();
                    if (fragment != null && errorMessage != null) {
                        String fragmentType = "active";
                        if (fragment instanceof UseTicketsAvailableFragment) {
                            UseTicketsAvailableFragment resendReceiptFragment = ((UseTicketsAvailableFragment) fragment);
                            resendReceiptFragment.hideResendReceiptDialog();
                            resendReceiptFragment.showDefaultErrorDialog(errorMessage);
                            fragmentType = "available";
                        } else if (fragment instanceof UseTicketsActiveFragment) {
                            UseTicketsActiveFragment resendReceiptFragment = ((UseTicketsActiveFragment) fragment);
                            resendReceiptFragment.hideResendReceiptDialog();
                            resendReceiptFragment.showDefaultErrorDialog(errorMessage);
                            fragmentType = "active";
                        }
                        analyticsPlatformAdapter.featureResendReceipt(fragmentType, orderUUID, "failure", errorMessage);
                    }
                }

                // Loading shows the progress dialog only for the two known fragment types.
                if (result instanceof Result.Loading) {
                    if (fragment != null) {
                        if (fragment instanceof UseTicketsAvailableFragment) {
                            ((UseTicketsAvailableFragment) fragment).showResendReceiptDialog();
                        } else if (fragment instanceof UseTicketsActiveFragment) {
                            ((UseTicketsActiveFragment) fragment).showResendReceiptDialog();
                        }
                    }
                }
            });
        }

        /**
         * Nothing happens with a null activity. The destination is "device" for Device and "cloud"
         * for any other location, and the lifecycle owner is chosen as in resendReceipt. Unlike
         * resendReceipt, analytics are sent for success and failure even without a fragment.
         */
        public void transferPass(Activity activity, Pass pass, int passLocation, Fragment fragment){
            if(activity != null) {
                String destinationLocation = "";

                if(passLocation == Device) {
                    destinationLocation = "device";
                } else {
                    destinationLocation = "cloud";
                }

                LifecycleOwner lifecycleOwner = null;
                if(isViewAttached()) {
                    lifecycleOwner = (LifecycleOwner) getView();
                }

                if(fragment != null) {
                    lifecycleOwner = fragment;
                }
                String finalDestinationLocation = destinationLocation;
                transferPassUseCaseV1.getLiveData(new TransferPassUseCaseValue(pass.getUuid(), finalDestinationLocation)).observe(lifecycleOwner, result -> {
                   if(result instanceof Result.Loading){
                       if(fragment != null){
                           if(fragment instanceof UseTicketsAvailableFragment){
                               ((UseTicketsAvailableFragment)fragment).showTransferPassDialog();
                           } else if(fragment instanceof UseTicketsActiveFragment){
                               ((UseTicketsActiveFragment)fragment).showTransferPassDialog();
                           }
                       }
                   }

                   if(result instanceof Result.Success) {
                        if(fragment != null) {
                            if(fragment instanceof UseTicketsAvailableFragment){
                                ((UseTicketsAvailableFragment) fragment).hideTransferPassDialog();
                            } else if(fragment instanceof UseTicketsActiveFragment){
                                ((UseTicketsActiveFragment) fragment).hideTransferPassDialog();
                            }
                        }
                       analyticsPlatformAdapter.featureTransferPass(
                               "use_tickets",
                               finalDestinationLocation,
                               pass.getProductLabelName(),
                               pass.getProductUuid(),
                               "success",
                               ""
                       );
                   }
                   if(result instanceof Result.Failure) {
                       // Only the first error of the failure is shown and reported.
                       co.tallato.domain.model.common.BMError error = (co.tallato.domain.model.common.BMError) ((Result.Failure)result).getBmError().get(0);
                       if(fragment != null) {
                           if(fragment instanceof UseTicketsAvailableFragment){
                               ((UseTicketsAvailableFragment) fragment).hideTransferPassDialog();
                               ((UseTicketsAvailableFragment) fragment).showDefaultErrorDialog(error.getMessage());
                           } else if(fragment instanceof UseTicketsActiveFragment){
                               ((UseTicketsActiveFragment) fragment).hideTransferPassDialog();
                               ((UseTicketsActiveFragment) fragment).showDefaultErrorDialog(error.getMessage());
                           }
                       }
                       analyticsPlatformAdapter.featureTransferPass(
                               "use_tickets",
                               finalDestinationLocation,
                               pass.getProductLabelName(),
                               pass.getProductUuid(),
                               "failure",
                               error.getMessage()
                       );
                   }
                });
            }
        }

        /**
         * The result is observed on the view's lifecycle, so loading and the result dialog are
         * shown only through the view, and only the first error's message reaches the failure
         * dialog.
         */
        void creditPass(CreditPassRequest request, String jwtToken) {
            LifecycleOwner lifecycleOwner = null;
            if (isViewAttached()) {
                lifecycleOwner = (LifecycleOwner) getView();
            }
            creditPassUseCase.getLiveData(new CreditPassUseCase.CreditPassUseCaseValue(request, jwtToken)).observe(lifecycleOwner, result -> {
                if (result instanceof Result.Loading) {
                    if (isViewAttached()) {
                        getView().showLoading();
                    }
                }

                if (result instanceof Result.Success) {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().showCreditPassDialog(true, "");
                    }
                }

                if (result instanceof Result.Failure) {
                    co.tallato.domain.model.common.BMError error = (co.tallato.domain.model.common.BMError) ((Result.Failure) result).getBmError().get(0);
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().showCreditPassDialog(false, error.getMessage());
                    }
                }
            });
        }

        /**
         * On completion the pass cache is cleared first, then the pass is rechecked on the main
         * thread after 700 ms; other actions are ignored.
         */
        private final class VPTDownloadReceiver extends BroadcastReceiver {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                if (intent.getAction().equalsIgnoreCase("ACTION_VPT_DOWNLOAD_COMPLETE")) {
                    //Pass's VPT had been fully downloaded, hence clear the PassCacheManager
                    clearPassCache();
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkVptForAvailability(intent);
                        }
                    }, 700);
                }
            }
        }

        /**
         * Kept only in source, with no members, so it has no effect on the compiled code.
         */
        @Retention(RetentionPolicy.SOURCE)
        @interface PassType {
        }

    }

    /**
     * Screen contract the presenter drives; getActivityContext supplies the context for network,
     * database and broadcast calls, so most presenter methods need a view attached.
     */
    interface View extends MvpView {
        void defaultError(String error);

        void showLoading();

        void hideLoading();

        void hideRefreshIndicatorIfCloudLoaded();

        void setSwipeRefreshingState();

        void setSwipeRefreshingFalse();

        void onLoadingStarted();

        void showDeviceTimeErrorDialog();

        void showSessionExpiredErrorDialog(String message);

        void showCloudPassesErrorDialog();


        void showDeviceLostOrStolenError();

        void cloudPassesLoaded();

        /**
         * Called with the total of active, non-active and locked device passes and their combined
         * list, or with 0 and null when the local pipeline failed.
         */
        void localPassesLoaded(int passCount, List<Pass> passes);

        void showAppUpdateDialog();

        Context getActivityContext();

        void setUnreadNotificationsCount(int count);

        void onPassVPTDownloaded(Pass pass);

        /**
         * Called only with a non-empty set of activated unlimited cloud passes.
         */
        void setUnlimitedPasses(Set<Pass> unlimitedPasses);

        void closeSession();

        /**
         * Called from LoadPassesTask on the timer thread after the pass cache was evicted.
         */
        void loadPassesOnExpiration();

        void showNetworkConnectionErrorView();

        void hideNetworkConnectionErrorView();

        /**
         * Used when a VPT broadcast carries only a pass UUID; the presenter handles a null return
         * by skipping the update.
         */
        Pass getPassFromAdapterWithUuid(String passUuid);

        void setDeviceAvailablePasses(List<Pass> actives);

        void setRecentActivePasses(List<Pass> allRecentActivePasses);

        void queueReload();
        void showNoTicketsView();
        void setAvailablePasses(List<Pass> available);
        void setActivePasses( List<Pass> active);
        void setFareMediums(List<FareMedium> fareMedium);
        void updateFareMedium(FareMedium fareMedium);
        void showNoVirtualFareMediumView();
        void enforceSecurityQuestions();
        void onRefresh();
        void showCreditPassDialog(boolean successful, String errorMessage);
        void showResendReceiptDialog();
        void hideResendReceiptDialog();
        void showResendReceiptResultDialog();
    }
}
