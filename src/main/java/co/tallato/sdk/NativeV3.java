/*
 * Drives the active-ticket screen for a set of passes. The presenter checks the passes, activates
 * them either locally through the pass database or through a REST call, and then pushes header,
 * body, footer, data-screen and barcode content to the view contract. Activation starts in
 * checkIfPassesRequireActivationDialog or activatePasses, and runs status, enabler, restriction
 * and event checks before reaching devicePassActivation or cloudPassActivation. Both paths reload
 * the passes, schedule an expiry timer and build the display. The barcode is chosen by payload
 * type in setQrCode, and for some types a one-shot timer re-enters setupQrCode to refresh it. The
 * passes list, productBarcodeValidation and the timer fields are shared state that these steps
 * replace as the flow goes on.
 */
package co.tallato.sdk;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.TallatoSDK.SDKUtility;
import co.tallato.sdk.data.identifiers.IdentifiersRepository;
import co.tallato.sdk.data.userAccount.UserAccountRepository;
import co.tallato.sdk.model.common.BarcodeValidation;
import co.tallato.sdk.model.config.Conf;
import co.tallato.sdk.model.config.DataScreenItem;
import co.tallato.sdk.model.config.NativeV3Configuration;
import co.tallato.sdk.model.config.SupportedLocale;
import co.tallato.sdk.mvp.MvpBasePresenter;
import co.tallato.sdk.mvp.MvpView;
import co.tallato.sdk.passcache.PassCacheManager;
import co.tallato.sdk.post_body.PostPassActivation;
import co.tallato.sdk.serializers.NativeV3ConfigSerializer;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONException;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Holds the presenter for the active-ticket screen together with the view contract it drives; the
 * presenter reaches the screen only through NativeV3.View.
 */
public interface NativeV3 {

    /**
     * Presenter for one screen instance, built with the passes to show and the v3 configuration.
     * It keeps the pass list, the parsed conf, the timers and the chosen barcode validation as
     * mutable state across the activation and display calls.
     */
    public class Presenter extends MvpBasePresenter<NativeV3.View> {

        /**
         * Two java.util.Timer instances, each running its tasks on its own background thread. One
         * fires when the soonest pass expires and the other re-renders refreshing barcodes. A
         * cancelled Timer cannot take new tasks, so each is replaced with a new Timer rather than
         * reused.
         */
        private Timer passesExpiryTimer, refreshEncryptedQrTimer;
        private Application application;
        /**
         * Per-product display settings such as the indicator, footer titles, data-screen items and
         * header titles. Several methods read it without a null check, so they need a
         * configuration to have been passed in.
         */
        private NativeV3Configuration v3Config;
        /**
         * Sentinel values compared with the remote-config payload_expiration value in
         * combineQrCode. When that value equals one of them, an expiration timestamp is appended
         * to the barcode payload.
         */
        public static final String EXPIRATION_TIME="$expiration_time";
        public static final String V3_EXPIRATION_TIME="$v3_expiration_time";
        /**
         * Android countdown timers. showTheIndicatorTask counts down the indicator shown after
         * activation, and currentAndRemainingTimeTimerTask rewrites a footer line every second
         * with the current time or the time left.
         */
        private CountDownTimer showTheIndicatorTask, currentAndRemainingTimeTimerTask;
        private Boolean isContainsUsable = false;
        /**
         * Barcode validation of the pass with the smallest refresh rate, picked by
         * isProductBarcodeValidationEnabled. updateRefreshRate lowers it and
         * scheduleRefreshQrTimerTask reads it, so it has to be picked before either of them runs.
         */
        private BarcodeValidation productBarcodeValidation = null;
        /**
         * Filled by getDateFormat and getTimeFormat and null until then. The plain pair formats
         * the activation warning; the default pair formats purchase times and footer times.
         */
        private String dateFormat, timeFormat, defaultTimeFormat, defaultDateFormat;
        /**
         * Shared by both footer slots. It tells the running per-second footer timer whether to
         * print the clock or the time left.
         */
        private boolean isCurrentTimeSelected;

        /**
         * Filled by the SDK component injection at the end of the constructor; checkForFraud reads
         * and updateLastAccessTime writes the last-access time here.
         */
        @Inject
        UserAccountRepository userAccountRepository;

        /**
         * Also injected; supplies the "aii" attribute used to decrypt deep links and to build the
         * payloads of the first setQrCode case.
         */
        @Inject
        IdentifiersRepository repository;


        /**
         * Slot selectors for setupFooterText: 0 writes the footer header line and 1 writes the
         * footer bottom line.
         */
        private static final int FOOTER_TOP_TYPE = 0;
        private static final int FOOTER_BOTTOM_TYPE = 1;
        /**
         * Asset file name that loadConf parses into conf.
         */
        private static final String CONF = "conf.json";
        /**
         * Remote-config key whose value becomes the timerTriggeredBy argument of combineQrCode.
         */
        public static final String PAYLOAD_EXPIRATION = "payload_expiration";
        /**
         * Data-screen item keys matched in setupDataScreen. TICKET_SERIAL_NUMBER is also the
         * string that getTicketSerialNumberDeatils searches for attribute keys.
         */
        public static final String COST = "$cost";
        public static final String PURCHASED_TIME = "$purchased_time";
        public static final String TICKET_SERIAL_NUMBER = "$ticket_serial_number";
        /**
         * Millisecond units. DAY is 86,400,000, which fits in an int, and it is promoted to long
         * when compared with differences of epoch milliseconds.
         */
        private static final int SECOND = 1000;
        private static final int MINUTE = 60*1000;
        private static final int HOUR = 60*MINUTE;
        private static final int DAY = 24*HOUR;

        /**
         * Needed for resources, assets, location and the database managers. cleanUp sets it to
         * null, so none of those calls can run after cleanUp.
         */
        private Activity activity;
        /**
         * Working pass list. hasPassesForActivation and devicePassActivation replace it with the
         * cache-refreshed list, so code that runs after them sees the stored state.
         */
        private List<Pass> passes;
        /**
         * Parsed from the bundled conf.json once per presenter.
         */
        private final Conf conf;

        //Used to keep track of subscriptions so they can be cancelled;
        private final CompositeSubscription subs = new CompositeSubscription();

        /**
         * Assigns activity before calling loadConf, because reading the asset goes through the
         * activity's resources. Injection runs last, so userAccountRepository and repository are
         * still null while loadConf runs.
         */
        public Presenter(
                Application application, Activity activity, List<Pass> passes,
                NativeV3Configuration v3Config) {
            this.activity = activity;
            this.application = application;
            this.passes = passes;
            this.conf = loadConf();
            this.v3Config = v3Config;
            SDKUtility.getSdkComponent().inject(this);
        }

        /**
         * Tells the view whether conf asks for a large barcode. Nothing is sent when no view is
         * attached.
         */
        void getBarcodeSize(){
            if (NativeV3Helper.isBarcodeSizeLarge(conf)){
             if (isViewAttached()){getView().setBarcodeSizeLarge(true);}
            }
            else {
                if (isViewAttached()){getView().setBarcodeSizeLarge(false);}
            }
        }

        /**
         * Gathers the allowed photo statuses of every pass into one set. Only when at least one
         * status exists and conf enables photo validation does it fetch the SDK user photo and
         * hand it to the view. Each pass has to return a non-null status list.
         */
        void getUserPhotoData(){
            Set<String> photoStatuses = new HashSet<>();
            for (Pass pass : this.passes) {
                ArrayList<String> statuses = pass.getAllowedPhotoStatuses();
                if (!statuses.isEmpty()) {
                    photoStatuses.addAll(statuses);
                }
            }
            if (!photoStatuses.isEmpty()) {
                if (NativeV3Helper.isPhotoValidationEnabled(conf)) {
                    UserPhoto userPhoto = SDKUtility.getUserPhoto();
                    if (isViewAttached()){getView().setUserPhoto(userPhoto);}
                }
            }
        }


        /**
         * Drops the activity reference and clears the subscription container. It does not stop the
         * Timer or CountDownTimer fields; the cancel methods further down do that.
         */
        void cleanUp() {
            this.activity = null;
            subs.clear();
        }

        /**
         * Must run before getContent and before any data-screen or footer formatting, because
         * those pass these fields to getPrettyTime.
         */
        void getDateFormat(){
             dateFormat= NativeV3Helper.getDateFormat(conf, passes);
            defaultDateFormat = NativeV3Helper.getDefaultDateFormat(conf, passes);
        }

        void getTimeFormat(){
             timeFormat = NativeV3Helper.getTimeFormat(conf, passes);
            defaultTimeFormat = NativeV3Helper.getDefaultTimeFormat(conf, passes);
        }

        /**
         * Treats a stored last-access time later than the device clock as a clock set back. In
         * that case the user is logged out, dialog 122 is requested and false is returned.
         * Example: stored 10:05 with now 10:00 gives false, and stored 09:55 gives true. The
         * stored value is the one written by updateLastAccessTime.
         */
        boolean checkForFraud(){
            Calendar storedTime = userAccountRepository.getLastAccessTime();
            Calendar now = Calendar.getInstance();
            if (storedTime.getTime().after(now.getTime())) {
                // If the stored time is after now, it is in the future, that's a bad thing!
                TallatoSDK.logout(this.activity);
                if (isViewAttached()) {getView().showErrorDialog(122); }
                return false;
            }
            return true;
        }

        /**
         * Stores the current time for the next checkForFraud comparison. If it runs before
         * checkForFraud in the same flow, that check compares against a time that is almost now.
         */
        void updateLastAccessTime(){
            Calendar now = Calendar.getInstance();
            userAccountRepository.insertOrUpdateLastAccessTime(now);
        }

        /**
         * Thin wrappers over NativeV3Helper that read the barcode settings from conf.
         */
        boolean isUsingQrCode() {
              return NativeV3Helper.isUsingQrCode(conf);
        }

        boolean is2dBarcodeTypeAztec(){
            return NativeV3Helper.is2dBarcodeTypeAztec(conf);
        }

        private String getPayloadType() {
            return NativeV3Helper.getPayloadType(conf);
        }

        private String getBarcodeType() {
            return NativeV3Helper.getBarcodeType(conf);
        }

        /**
         * Builds the single text payload for a plain QR or Aztec code. Payloads are joined only
         * when the first pass has neither origin_zone nor grouping_id; otherwise the result is an
         * empty string. Each pass adds its validation payload if validation is enabled, or else
         * its encrypted payload if that is non-empty, joined with a pipe. Example: prefix "P:",
         * payloads "A" and "B" and trigger "$expiration_time" give "P:A|B|" followed by the
         * expiry.
         */
        String combineQrCode(String timerTriggeredBy) {
            // Passes are grouped into one barcode payload only if the first pass has neither
            // an origin zone nor a grouping id
            String baseUrl = "";
            String barcodePayload = "";
            Pass pass = passes.get(0);
            String originZone = pass.getAttribute("origin_zone");
            String groupingId = pass.getAttribute("grouping_id");
            if (originZone == null && groupingId == null) {
                // A null prefix and the literal text "null" both give no prefix.
                baseUrl = pass.getBarcodePayloadPrefix() == null ||
                        pass.getBarcodePayloadPrefix().equals("null") ? "" :
                        pass.getBarcodePayloadPrefix();

                for (Pass pass1 : passes) {

                    // Validation payloads come first and skip updateRefreshRate; only passes that
                    // add an encrypted payload adjust the refresh rate.
                    if (pass1.hasBarcodeValidationEnabled()) {
                        barcodePayload = barcodePayload +
                                (barcodePayload.length() == 0 ? "" : "|") +
                                pass1.getBarcodeValidation().getPayloadData();
                        continue;
                    }

                    if (pass1.getEncryptedPayload() == null || pass1.getEncryptedPayload()
                            .length() <= 0) {
                        continue;
                    }
                    barcodePayload = barcodePayload + (barcodePayload.length() == 0 ? "" : "|")
                            + pass1.getEncryptedPayload();
                    updateRefreshRate();
                }

                // Any other trigger value, including null or empty, appends nothing. The expiry
                // suffix gets a leading pipe even when no pass added a payload.
                if (timerTriggeredBy != null) {
                    if (!timerTriggeredBy.equals("")) {
                        // Append the expiration time named by the payload_expiration key
                        switch (timerTriggeredBy) {
                            case EXPIRATION_TIME:
                                // The expiry of the passes is turned into text with
                                // ApiUtility.getSFromCalendar before it is appended; the V3 case
                                // uses the V3 expiration instead.
                                Calendar expirationTimeForPasses = PassesActivationCalculator
                                        .getExpirationTimeForPasses(
                                        passes);
                                barcodePayload = barcodePayload + "|"
                                        + ApiUtility.getSFromCalendar(
                                        expirationTimeForPasses);
                                break;

                            case V3_EXPIRATION_TIME:
                                Calendar activationTimeForPasses = PassesActivationCalculator
                                        .getV3ExpirationTimeForPasses
                                                (passes);
                                barcodePayload = barcodePayload + "|"
                                        + ApiUtility.getSFromCalendar(
                                        activationTimeForPasses);
                                break;
                        }
                    }
                }
            }
            return baseUrl + barcodePayload;
        }

        /**
         * Lists one entry per pass for UIC-NL barcodes: the validation payload if validation is
         * enabled, or else the pass's UIC-NL payload when it is non-empty. Passes with neither are
         * left out, so the list can be shorter than passes or empty.
         */
        List<String> combinePayloadData() {
            //Get UIC-NL payloadData for all passes
            List<String> payloadData = new ArrayList<>();
            for (Pass pass : passes) {
                if(pass.hasBarcodeValidationEnabled()){
                    payloadData.add(pass.getBarcodeValidation().getPayloadData());
                    continue;
                }
                if (!TextUtils.isEmpty(pass.getUicNlPayload())) {
                    payloadData.add(pass.getUicNlPayload());
                    updateRefreshRate();
                }
            }
            return payloadData;
        }

        /**
         * Uses the same selection as combinePayloadData but returns the passes themselves, because
         * the IATA view methods take Pass objects.
         */
        List<Pass> combineIATAPayloads(){
            // Get IATA payloadData for all passes
            List<Pass> iataPassArray = new ArrayList<>();
            for (Pass pass : passes) {
                if(pass.hasBarcodeValidationEnabled()){
                    iataPassArray.add(pass);
                    continue;
                }
                if (!TextUtils.isEmpty(pass.getIataPayload())) {
                    iataPassArray.add(pass);
                    updateRefreshRate();
                }
            }
            return iataPassArray;
        }

        /**
         * Lowers the chosen validation's refresh rate to the organization's rate when that is
         * smaller. Example: org 15 with current "30" sets "15", while org 60 leaves "30". A
         * non-numeric current rate is logged and left as it is. It does nothing until
         * isProductBarcodeValidationEnabled has picked a validation.
         */
        private void updateRefreshRate(){
            if (productBarcodeValidation==null) return;
            try {
                int orgRefreshRate = conf.getOrganization().getPassConfiguration().getBarcodeValidation().getRefreshRate();
                int currentRefreshRate = Integer.parseInt(productBarcodeValidation.getRefreshRate());
                if (orgRefreshRate < currentRefreshRate) {
                    productBarcodeValidation.setRefreshRate(String.valueOf(orgRefreshRate));
                }
            } catch (NumberFormatException e) {
                Timber.tag("Get Refresh rate").e("Could not parse " + e);
            }
        }

        /**
         * Copies into a new list so that later changes to the list do not touch the Passes
         * container; the Pass objects themselves are the same references.
         */
        List<Pass> getPassesArrayList(Passes dumbPasses) {
            // Convert Dumbpass's list of passes to individual passes
            List<Pass> passesArrayList = new ArrayList<>();
            for (Pass tempPass : dumbPasses.getPasses()) {
                passesArrayList.add(tempPass);
            }
            return passesArrayList;
        }

        /**
         * Same copy in the other direction, producing the ArrayList that the Passes constructor
         * takes.
         */
        ArrayList<Pass> getDumbPassesArrayList(List<Pass> passes) {
            ArrayList<Pass> dumbPassesArrayList = new ArrayList<>();
            for (Pass tempPass : passes) {
                dumbPassesArrayList.add(tempPass);
            }
            return dumbPassesArrayList;
        }

        /**
         * Replaces passes with their cached versions and reports whether any remain. A null or
         * empty result shows dialog 113 and returns false only when a view is attached; with no
         * view it returns true.
         */
        boolean hasPassesForActivation() {
            passes =
                    PassCacheDatabaseManager.getInstance(application.getApplicationContext())
                            .updatePassesFromCache(passes);
            if (passes == null || passes.isEmpty()) {
                if (isViewAttached()) {
                    getView().showErrorDialog(113);
                    return false;
                }
            }
            return true;
        }

        /**
         * Checks each pass's status at the given time. Each EXPIRED pass requests dialog 113 and
         * each USES_GONE pass requests dialog 114, so several failing passes lead to several
         * dialog calls. Any other status counts as usable, and the result is false if any pass
         * failed.
         */
        boolean checkPassStatus(Calendar currentTime) {
            boolean allPassesUsable = true;
            for (Pass pass : this.passes) {
                String status = PassesActivationCalculator.getCurrentPassStatus(currentTime, pass);
                switch (status) {
                    case "EXPIRED":
                        if (isViewAttached()) {getView().showErrorDialog(113); }
                        allPassesUsable = false;
                        break;
                    case "USES_GONE":
                        if (isViewAttached()) {getView().
                                showErrorDialog(114); }
                        allPassesUsable = false;
                        break;
                    default:
                        break;
                }
            }
            return allPassesUsable;
        }

        /**
         * Returns false with dialog 121 when the calculator reports missing enablers. Like the
         * other checks here, it returns false only when a view is attached and true otherwise.
         */
        boolean checkIfPassesHaveRequiredEnablers() {
            if (!PassesActivationCalculator.haveRequiredEnablers(this.passes)) {
                if (isViewAttached()) {
                    getView().showErrorDialog(121);
                    return false;
                }
            }
            return true;
        }

        /**
         * Returns false with dialog 130 when activation is restricted, again only when a view is
         * attached.
         */
        boolean checkIfPassesHaveActivationRestrictions() {
            if (PassesActivationCalculator.isActivationRestricted(this.passes)) {
                if (isViewAttached()) {
                    getView().showErrorDialog(130);
                    return false;
                }
            }
            return true;
        }

        /**
         * Entry point for activation. When the calculator says a confirmation dialog is needed and
         * no pass is a deep-link pass, the view is asked to show it; otherwise activatePasses runs
         * at once.
         */
        void checkIfPassesRequireActivationDialog() {
                if (PassesActivationCalculator
                        .isActivationDialogRequired(Calendar.getInstance(), passes)
                        && (!NativeV3Helper.hasDeepLinkPasses(passes))) {
                    if (isViewAttached()) { getView().showActivationDialog(); }
                } else {
                    activatePasses();
                }
        }
        /**
         * Activation needs one event common to all passes. No common event gives dialog 126, and a
         * common entry without an event gives dialog 119; devicePassActivation uses the same two
         * codes for the same two cases.
         */
        boolean checkIfPassesHaveWeightedPassEvent() {
            PassEvent weightedEvent = PassesActivationCalculator.getHighestCommonPassEvent(this.passes);
            if (weightedEvent == null) {
                if (isViewAttached()) {
                    getView().showErrorDialog(126);
                    return false;
                }
            } else if (weightedEvent.getEvent() == null) {
                if (isViewAttached()) {
                    getView().showErrorDialog(119);
                    return false;
                }
            }
            return true;
        }

        /**
         * The header center title is reused as the activation dialog title.
         */
        String getActivationDialogTitle() {
            return NativeV3Helper.getHeaderCenterTitle(conf,passes,v3Config);
        }

        /**
         * Builds the activation warning. It formats the earliest expiration either as a time of
         * day or as time left, then puts that text into the matching string resource with
         * String.format. It returns null when the passes have no expiration. Example: an expiry
         * three hours away with the flag off uses time-left text and the " in" wording.
         */
        String getContent() {

            Calendar expirationTime = PassesActivationCalculator.getExpirationTimeForPasses(passes);
            if (expirationTime != null) {
                Boolean isAlertHasEarliestExpiration = NativeV3Helper.isAlertHasEarliestExpiration(conf, passes);
                String formattedTime = getElapsedTimeOrTime(expirationTime, isAlertHasEarliestExpiration);
                String warningMessage = getUnsubstitutedWarningMessage(passes, expirationTime, isAlertHasEarliestExpiration);
                return String.format(warningMessage, formattedTime);
            }
            return null;
        }

        /**
         * Adds one minute to the time left before formatting, so a pass 90 seconds from expiry is
         * passed on as 150,000 ms.
         */
        private String getElapsedTimeInHoursAndMinutes(long milliseconds, boolean returnSeconds) {
             return SDKUtility.getElapsedTime(
             (milliseconds - System.currentTimeMillis()) + MINUTE, returnSeconds);
        }

        /**
         * Uses a time of day when conf asks for the earliest expiration or when the expiry is more
         * than a day away. Within a day it uses time left, and this includes expiries already
         * past, whose difference is negative.
         */
        private String getElapsedTimeOrTime(Calendar time, Boolean isAlertHasEarliestExpiration) {
            if (isAlertHasEarliestExpiration) {
                return NativeV3Helper.getPrettyTime(time, dateFormat, timeFormat,activity);
            } else if ((time.getTimeInMillis() - System.currentTimeMillis()) <= DAY) {
                return  getElapsedTimeInHoursAndMinutes(time.getTimeInMillis(), false);
            } else {
                return NativeV3Helper.getPrettyTime(time,dateFormat,timeFormat,activity);
            }
        }

        /**
         * Time left until the given instant, with the indicator duration added back when the
         * indicator is enabled. setUpCurrentAndRemainingCountDownTimer subtracts that duration
         * from the expiry, so with expiry 12:00:00 and a 30-second indicator the target is
         * 11:59:30, and the shown remainder still counts down to 12:00:00.
         */
        private String getRemainingTime(long milliseconds) {
            long remainingMillis = milliseconds - System.currentTimeMillis();
            if (NativeV3Helper.isIndicatorEnabled(v3Config)) {
                remainingMillis += v3Config.getIndicatorDuration()*1000;
            }
            return SDKUtility.getElapsedTime(remainingMillis, true);
        }

        /**
         * Picks one of four string resources by pass count and the earliest-expiration flag. For
         * expiries within a day, the first " on" in the text becomes " in", so a text such as
         * "expires on %s" reads "expires in %s". It uses the same 24-hour test as
         * getElapsedTimeOrTime, so the wording always matches the kind of value that is inserted.
         */
        private String getUnsubstitutedWarningMessage(List<Pass> passes, Calendar time,
                Boolean isAlertHasEarliestExpiration) {

             if (passes.size() == 1) {
                if (isAlertHasEarliestExpiration) {
                    return activity.getResources().getString(R.string.v3_popup_activation_warning_single_pass_new);
                }
                else if ((time.getTimeInMillis() - System.currentTimeMillis()) <= DAY) {
                    return activity.getResources().getString(R.string.v3_popup_activation_warning_single_pass)
                            .replaceFirst(" on"," in");
                }
                else {
                    return activity.getResources().getString(R.string.v3_popup_activation_warning_single_pass);
                }
            } else { // In case of multiple passes
                if (isAlertHasEarliestExpiration) {
                    return activity.getResources().getString(R.string.v3_popup_activation_warning_multiple_passes_new);
                } else if ((time.getTimeInMillis() - System.currentTimeMillis()) <= DAY) {
                    return activity.getResources().getString(R.string.v3_popup_activation_warning_multiple_passes)
                            .replaceFirst(" on"," in");
                }
                else {
                    return activity.getResources().getString(R.string.v3_popup_activation_warning_multiple_passes);
                }
            }
        }

        /**
         * Starts activation. Location falls back to 0,0 when none is known. A single deep-link
         * pass goes to the deep-link dialog, several deep-link passes are refused with dialog 126,
         * and all other passes are status-checked and then activated on the device when usable
         * offline or in the cloud when online.
         */
        void activatePasses() {
            double latitude = 0;
            double longitude = 0;

            // Check location and activate if single ticket
            Location lastLocation = GPSTracker.getLocation(activity);
            if (lastLocation != null) {
                latitude = lastLocation.getLatitude();
                longitude = lastLocation.getLongitude();
            }

            // The deep-link attribute is decrypted with the stored aii value. A null URL shows
            // nothing, and a missing attribute shows dialog 101.
            if (passes.size() == 1 && NativeV3Helper.hasDeepLinkPasses(passes)){  //single pass for BCycle Deep link
              String bCycleDeepLink = passes.get(0).getAttribute("bcycle_deep_link");
              if (!TextUtils.isEmpty(bCycleDeepLink)){
                  String url =NativeV3Helper.getDecryptedDeepLinkUrl(bCycleDeepLink, repository.getAttribute("aii"));
                  if (url != null) {
                      if (isViewAttached()) {
                          if (ApiUtility.internetIsAvailable(activity)) {
                              // Only a pass whose status is not USABLE gets its expiry timer here,
                              // before the deep-link dialog is requested; without connectivity
                              // dialog 128 is shown instead.
                              if (!passes.get(0).getStatus().equalsIgnoreCase(
                                      "USABLE")) {
                                  schedulePassesExpiryTimerTask(this.passes);
                              }
                              getView().showDeepLinkPassActivationDialog(url,latitude,longitude);
                          }
                          else { getView().showErrorDialog(128);}

                      }
                  }
              }
              else {//null deep link
                  if (isViewAttached()) { getView().showErrorDialog(101); }
              }

            } else if (passes.size()>1 && NativeV3Helper.hasDeepLinkPasses(passes) && isViewAttached()) { //multiple pass for BCycle Deep link
                getView().showErrorDialog(126);
            } else {
                 // The first call stores whether a confirmation dialog was needed, and the value
                 // stays true once set.
                 if (!isContainsUsable) {
                        isContainsUsable = PassesActivationCalculator.isActivationDialogRequired(Calendar.getInstance(),this.passes);
                    }
                    // Passes usable offline must also pass the enabler, restriction and
                    // common-event checks, which stop at the first failure so only one dialog
                    // appears. The cloud path does not run those three checks here.
                    if (checkPassStatus(Calendar.getInstance())) {
                        // activate device side item
                        if(PassesActivationCalculator.isUsableOffline(Calendar.getInstance(),this.passes)) {
                            if (checkIfPassesHaveRequiredEnablers()
                                    && checkIfPassesHaveActivationRestrictions()
                                    && checkIfPassesHaveWeightedPassEvent()) {
                                devicePassActivation(latitude, longitude,false, "");
                            }
                        }
                        else {
                            if (ApiUtility.internetIsAvailable(activity)) {
                                cloudPassActivation(latitude, longitude, false,"");
                            } else {
                                // Display no internet error dialog
                                if (isViewAttached()) {
                                    getView().showErrorDialog(128); }
                            }
                        }
                    }
                }
        }

        /**
         * Chooses device or cloud activation with the same offline test as activatePasses. The
         * deep-link flag makes the success path launch the URL instead of building the ticket
         * display.
         */
        public void activateDeepLinkPasses (double latitude, double longitude, String url){
            if (PassesActivationCalculator.isUsableOffline
                    (Calendar.getInstance(), passes)) {
                devicePassActivation(latitude, longitude,true, url);
            } else {
                cloudPassActivation(latitude, longitude, true, url);
            }
        }

        /**
         * Activates the passes locally. Each pass is activated against the common event, saved,
         * and given a pass-use record with a shared timestamp and the location. The whole set is
         * then saved, uploaded in a batch when online, reloaded from the cache, and the pass cache
         * is evicted. If passes remain, the expiry timer is set and either the deep link is
         * launched or the display is built; otherwise dialog 113 is shown.
         */
        private void devicePassActivation(double latitude, double longitude, boolean isDeepLinkPass, String url) {
            PassEvent weightedEvent = PassesActivationCalculator
                    .getHighestCommonPassEvent(this.passes);
            if (weightedEvent != null) {
                Event event = weightedEvent.getEvent();
                if (event != null) {
                    // One timestamp is used for every pass-use record, while pass.activate reads
                    // the clock again for each pass.
                    String activationTime = ApiUtility.getSFromCalendar(Calendar.getInstance());
                    String eventID = event.getUuid();
                    // Add passes and related pass uses to the database
                    for (Pass pass : this.passes) {
                        String passId = pass.getUuid();
                        pass.activate(Calendar.getInstance(), event);
                        Timber.tag("GETPASSES").d("calling save pass from native v3");
                        PassCacheDatabaseManager.getInstance(activity).save(pass);
                        double allowedUses = pass.getAllowedUses();
                        // Passes with fewer than one allowed use, for example 0 or 0.5, record 0
                        // uses. Other passes record their use count as it is after activate.
                        int passUses = allowedUses >= 1 ? pass.getUsesCount() : 0;
                        // Add pass use
                        PassUseDatabase.getInstance(activity)
                                .insert(passId, eventID,
                                        activationTime,
                                        Double.toString(latitude), Double.toString(longitude),
                                        passUses);
                    }

                    // Save updated passes
                    Passes dumbPasses = new Passes(getDumbPassesArrayList(this.passes),
                            null);
                    PassCacheDatabaseManager.getInstance(activity).save(dumbPasses);

                    // Send the updated passes and uses to the server
                    if (ApiUtility.internetIsAvailable(activity)) {
                        // The batch upload runs only when a connection is available; the use
                        // records were already written locally above.
                        new SendBatchPassUsesRequest(activity).execute();
                    }

                    // Get the updated passes from Database
                    dumbPasses = new Passes(getDumbPassesArrayList(this.passes),
                            null);
                    // Reloads so that this.passes holds what the cache now stores, because the
                    // display code below reads it.
                    this.passes =
                            getPassesArrayList(PassCacheDatabaseManager.getInstance(activity)
                                    .updatePassesFromCache(dumbPasses));

                    // Evicts every PassCacheManager entry after the database changed.
                    PassCacheManager.get().evictAll();

                    if (!this.passes.isEmpty()) {
                        schedulePassesExpiryTimerTask(this.passes);
                        if (isDeepLinkPass) {
                            if (isViewAttached()) {
                               if (!TextUtils.isEmpty(url)){ getView().launchAppWithDeepLink(url);}
                            }
                        } else {
                            // The indicator state chooses the surface layout and texts.
                            // setupQrCode then either renders a barcode or only hides the splash
                            // screen.
                            if(NativeV3Helper.isIndicatorOn(v3Config,passes)) {
                                setupSurfaceViews(true);
                            }
                            else {
                                setupSurfaceViews(false);
                            }
                            setupQrCode();
                            // set header
                            setupHeaderText();
                            setupDataScreen(this.passes);
                            if (isViewAttached()) {
                                getView().passActivationCompleted();
                                getDefaultActiveTicketScreen(this.passes);
                            }
                        }
                    } else {
                        if (isViewAttached()) { getView().showErrorDialog(113); }
                    }
                } else {
                    if (isViewAttached()) { getView().showErrorDialog(119); }
                }
            } else {
                if (isViewAttached()) {
                    getView().showErrorDialog(126); }
            }
        }

        /**
         * Builds the body, header and footer surfaces from the first V3 of the common event, using
         * frame 0 of its animation as the body bitmap. With the indicator on, the indicator text
         * and its countdown replace the pass label and footer texts, and when that countdown ends
         * it calls back here with false. A null V3 leaves the view unchanged.
         */
        void setupSurfaceViews(Boolean isIndicatorOn) {
            V3 v3;
            v3 = getNativeV3();
            if (v3 != null) {
                Bitmap bitmap = getBitmapFromV3(v3);
                if (isViewAttached()) {
                    getView().setupBodySurfaceView(bitmap, v3 ,isIndicatorOn);
                    getView().setupHeaderSurfaceView(v3, isIndicatorOn);
                    getView().setupFooterSurfaceView(v3,isIndicatorOn);
                    if(isIndicatorOn) {
                        setUpIndicatorText();
                        setUpFooterIndicatorText();
                    }
                    else {
                        setupPassesText();
                        setupFooterTopText();
                        setupFooterBottomText();
                    }
                }
            }
        }


        /**
         * Returns null when there is no common event or the event has no V3 entries; only the
         * first entry is used.
         */
        private V3 getNativeV3() {
            V3 finalV3 = null;

            // Get v3 item for the highest common pass event for all passes
            PassEvent weightedEvent = PassesActivationCalculator
                    .getHighestCommonPassEvent(this.passes);
            if (weightedEvent != null) {
                Event event = weightedEvent.getEvent();
                ArrayList<V3> allV3s = event.getV3();
                if (allV3s != null && !allV3s.isEmpty()) {
                    finalV3 = allV3s.get(0);
                }
            }

            return finalV3;
        }


        /**
         * Decodes the base64 image for frame 0. A missing string gives an empty array, and
         * BitmapFactory returns null for that, so the body can receive a null bitmap.
         */
        private Bitmap getBitmapFromV3(V3 v3) {

            String activationBase64String =
                    PassCacheDatabaseManager.getInstance(activity)
                            .getBase64AnimationImage(v3, 0);

            byte[] activationImageByte = new byte[] {};
            if (activationBase64String != null) {
                activationImageByte = Base64.decode(activationBase64String, Base64.DEFAULT);
            }

            return BitmapFactory.decodeByteArray(activationImageByte, 0, activationImageByte.length);
        }

        /**
         * Builds one key-value model per pass from the configured data-screen items, taken in
         * their natural sort order. Items with keys other than the three known ones are skipped,
         * and with no items the view gets an empty list. Collections.sort reorders the list that
         * v3Config returned.
         */
        private void setupDataScreen(List<Pass> passes) {

            List<NativeV3Fragment.DataModel> dataModels = new ArrayList<>();

            List<DataScreenItem> data = null;
            if(v3Config != null && v3Config.getDataScreenItems() != null && v3Config.getDataScreenItems().size()>0) {
                data = v3Config.getDataScreenItems();
            }
            if (data != null) {
                Collections.sort(data);
                for (Pass pass : passes) {
                    ArrayList<Attribute> attributes = pass.getAttributes();
                    List<NativeV3Fragment.KeyValue> keyValues = new ArrayList<>();
                    for (DataScreenItem dataScreenItem : data) {
                        String key = dataScreenItem.getKey();
                        switch (key) {
                            case TICKET_SERIAL_NUMBER:
                                keyValues.add(getTicketSerialNumberDeatils(attributes, dataScreenItem.getLabel()));
                                break;
                            case PURCHASED_TIME:
                                keyValues.add(getPurchasedTime(pass, dataScreenItem.getLabel()));
                                break;
                            case COST:
                                keyValues.add(getTicketCostWithCurrencyCode(pass, dataScreenItem.getLabel()));
                                break;
                        }
                    }
                    // The cast holds because keyValues was created as an ArrayList.
                    dataModels.add(new NativeV3Fragment.DataModel((ArrayList<NativeV3Fragment.KeyValue>) keyValues));
                }
            }
            getView().showDataScreen(dataModels);
        }

        /**
         * The purchase time uses the default date and time formats. When the pass has no creation
         * time the value is left unset.
         */
        private NativeV3Fragment.KeyValue getPurchasedTime( Pass pass, String label){
            NativeV3Fragment.KeyValue key = new NativeV3Fragment.KeyValue();
            key.setKey(label);
            if (pass.getTimeCreated() !=null) {
                key.setValue(NativeV3Helper.getPrettyTime(pass.getTimeCreated(), defaultDateFormat, defaultTimeFormat, activity));
            }
            return key;
        }

        /**
         * A price of 0, or a missing order item, leaves the value unset.
         */
        private NativeV3Fragment.KeyValue getTicketCostWithCurrencyCode(Pass pass, String label){
            NativeV3Fragment.KeyValue key = new NativeV3Fragment.KeyValue();
            key.setKey(label);
            if (pass.getOrderItem() != null && pass.getOrderItem().getPrice() !=0) {
                key.setValue(getConfigurationPurchaseOptionsCurrencySymbol(pass.getOrderItem().getPrice()));
            }
            return key;
        }

        /**
         * Takes the first attribute whose key appears inside "$ticket_serial_number". Both the
         * full key and a key such as "ticket_serial_number" match, and the value stays unset if no
         * key matches.
         */
        private NativeV3Fragment.KeyValue getTicketSerialNumberDeatils(List<Attribute> attributeList, String label){
            NativeV3Fragment.KeyValue key = new NativeV3Fragment.KeyValue();
            key.setKey(label);
            for (Attribute attribute : attributeList) {
                if (TICKET_SERIAL_NUMBER.contains(attribute.getKey())) {
                    key.setValue(attribute.getValue());
                    break;
                }
            }
            return key;
        }

        private void setupQrCode() {

            // A pass-level barcode validation takes priority over conf. Its payload type and
            // barcode type pick the renderer, and any barcode type other than AZTEC is treated as
            // QR. This check runs on every refresh, so productBarcodeValidation is picked again
            // each time.
            if(isProductBarcodeValidationEnabled()) {
                setQrCode(productBarcodeValidation.getPayloadType().toUpperCase(), !productBarcodeValidation.getBarcodeType().equalsIgnoreCase("AZTEC"));
            }
            else {
                if (isUsingQrCode()) {
                    setQrCode(getPayloadType().toUpperCase(), !is2dBarcodeTypeAztec());
                } else {
                    // When conf uses no QR code, no barcode is drawn and only the splash screen is
                    // hidden.
                    if (isViewAttached()) { getView().hideNativeV3SplashScreen(); }
                }
            }
        }

        /**
         * The left and right titles are used only to size the header through setAutoSize. The
         * center title is shown only when it is non-empty.
         */
        private void setupHeaderText() {
            String centerText = NativeV3Helper.getHeaderCenterTitle(conf, passes, v3Config);
            String leftText = NativeV3Helper.getHeaderLeftTitle(passes, v3Config);
            String rightText = NativeV3Helper.getHeaderRightTitle(passes, v3Config);
            if (isViewAttached()) {
                getView().setAutoSize(leftText, rightText); //called for headerSize
                if (!TextUtils.isEmpty(centerText)) {
                    getView().showHeaderCenterText(centerText); //Header Text and align Center
                }
            }
        }

        /**
         * Starts the indicator countdown for the configured duration. When countdown text is
         * turned off, the normal footer texts are shown under the indicator instead.
         */
        private void setUpFooterIndicatorText() {
            long footerIndicatorDurationInSeconds = NativeV3Helper.getIndicatorCountDownDuration(v3Config,passes);
            setUpCountDownDisplayTimer(footerIndicatorDurationInSeconds);
            if(!v3Config.getDisplayCountDownEnabled()) {
                setupFooterTopText();
                setupFooterBottomText();
            }
        }

        /**
         * A null indicator text clears the indicator label and falls back to the pass label in the
         * body.
         */
        private void setUpIndicatorText() {
            String indicatorText = NativeV3Helper.getIndicatorText(v3Config);
            if (!isViewAttached())return;
            if(indicatorText!=null) {
                getView().setIndicatorText(indicatorText);
            }
            else {
                getView().setIndicatorText("");
                setupPassesText(); //body text
            }
        }

        /**
         * Cancels any running indicator countdown, then counts the duration plus one second,
         * ticking every second. Example: a duration of 10 runs 11,000 ms, and a tick with
         * 3,725,000 ms left prints 01:02:05. onFinish clears the text and rebuilds the surfaces
         * without the indicator.
         */
        private void setUpCountDownDisplayTimer(long duration) {
            cancelIndicatorTask();
            showTheIndicatorTask = new CountDownTimer((duration * SECOND) + SECOND, SECOND) {
                public void onTick(long millisUntilFinished) {

                    // Integer division drops the fraction, so 9,999 ms left prints 00:00:09.
                    int seconds = (int) (millisUntilFinished / 1000);
                    if (isViewAttached() && v3Config.getDisplayCountDownEnabled()) {
                        getView().setFooterIndicatorText(String.format(Locale.getDefault(),
                                "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, (seconds % 60)));
                    }
                }

                public void onFinish() {
                    if (isViewAttached()) {
                        getView().setFooterIndicatorText("");
                        setupSurfaceViews(false);
                    }
                }
            }.start();
        }


        /**
         * Counts passes by upper-cased parent label, lists the labels in reverse alphabetical
         * order, and puts the count in front when it is above one or when the config asks for
         * counts on single passes. Example: ADULT, ADULT, CHILD with the option off gives CHILD, a
         * newline, then 2 ADULT, with the final newline removed by trim.
         */
        private void setupPassesText() {
            Map<String, Integer> map = new HashMap<>();
            String displayName = "";
            List<String> StringList = new ArrayList<>();
            for (Pass pass : passes)
            StringList.add(pass.getParentLabelName().toUpperCase());

            for(String str: StringList ) {
                if (map.containsKey (str)) {
                    map.put (str, map.get (str) + 1);
                } else {
                    map.put (str, 1);
                }
            }
            List<String> qtyName = new ArrayList<>();
            Set<String> descendingOrder = new TreeSet<String>(Collections.<String>reverseOrder());
            descendingOrder.addAll(map.keySet());

            //sorting the keys in descending order for Str letters
            for (String str : descendingOrder) {

                if(v3Config.getShowNumericQuantityForSinglePass() || map.get(str) !=1) {
                    qtyName.add(map.get(str) + " " + str+ "\n");
                }
                else {
                    qtyName.add(str+ "\n");
                }
            }

            for (String m: qtyName) {
                displayName = displayName + m;
            }

            if (isViewAttached()) {
                getView().setupPassLabel(displayName.trim());
            }
        }


        /**
         * A missing config or title gives an empty string, which setFooterDisplayText shows as it
         * is because it contains no "$".
         */
        void setupFooterSecondaryText() {
            String displayText = "";
            if (v3Config != null) {
                if (v3Config.getFooterTitleSecondary() != null) {
                    displayText = v3Config.getFooterTitleSecondary();
                }
            }
            setFooterDisplayText(
                    displayText,
                    FOOTER_TOP_TYPE
            );
        }

        /**
         * The secondary subtitle is translated for the device language tag, for example en-US,
         * before it is shown in the bottom slot.
         */
        void setupFooterSubtitleSecondaryText() {
            String displayText = "";
            if (v3Config != null) {
                if (v3Config.getFooterSubtitleSecondary() != null) {
                    final String currentLanguageTag = Locale.getDefault().toLanguageTag();
                    displayText = NativeV3Helper.getTranslatedString(v3Config.getFooterSubtitleSecondary(),currentLanguageTag);
                }
            }
            setFooterDisplayText(
                    displayText,
                    FOOTER_BOTTOM_TYPE
            );
        }

        void setupFooterTopText() {
            String displayText = "";
            if (v3Config != null) {
                if (v3Config.getFooterTitle() != null) {
                    displayText = v3Config.getFooterTitle();
                }
            }
            setFooterDisplayText(
                    displayText,
                    FOOTER_TOP_TYPE
            );
        }

        /**
         * NativeV3Helper.getFooterSubtitle has to return non-null text here, because
         * setFooterDisplayText calls contains on it.
         */
        void setupFooterBottomText() {
            String estFooterText = NativeV3Helper.getFooterSubtitle(v3Config);
            setFooterDisplayText(
                    estFooterText,
                    FOOTER_BOTTOM_TYPE
            );
        }

        /**
         * Shows the device clock in the footer header with Date.toLocaleString, without the
         * configured formats.
         */
        void setupCurrentTime() {
            Date currentDate = new Date(System.currentTimeMillis());
            String currentDateString = currentDate.toLocaleString();

            if (isViewAttached()) {
                getView().showFooterHeaderText(currentDateString);
            }
        }

        /**
         * @param displayText Header or subtitle text strings
         * @param displayTextType Header or bottom text type
         */
        private void setFooterDisplayText(String displayText, int displayTextType) {
            // Text with a "$" is treated as a keyword only when it equals a case exactly. The two
            // live keywords start the per-second timer and return. The two time keywords resolve a
            // Calendar, stop that timer and write the time once. Other text with a "$" reaches the
            // formatting with no Calendar resolved, and text without a "$" is shown as it is.
            if (displayText.contains("$")) {//Then $ is present  //invoking one at a time depending on the $keyword
                Calendar footerDateTime = null;
                // Call for the activation time
                 switch (displayText) {
                     case "$current_time":
                         isCurrentTimeSelected = true;
                         setUpCurrentAndRemainingCountDownTimer(displayTextType);
                         return;
                    case "$remaining_time":
                         isCurrentTimeSelected = false;
                         setUpCurrentAndRemainingCountDownTimer(displayTextType);
                         return;
                    case "$activation_time":
                        // Finds the earliest first use across passes. A pass with no first use is
                        // passed over, because Calendar.after returns false for null. If no pass
                        // has a first use, the current time is used.
                        for (Pass pass : passes) {
                            if (footerDateTime == null) {
                                footerDateTime = pass.getFirstUse();
                            } else {
                                if (footerDateTime.after(pass.getFirstUse())) {
                                    footerDateTime = pass.getFirstUse();
                                }
                            }
                        }

                        if (footerDateTime == null) {
                            footerDateTime = Calendar.getInstance();
                        }

                        break;
                    case "$earliest_expiration_time":
                        footerDateTime =
                                PassesActivationCalculator.getSoonestExpirationTimeFromPasses(passes);
                        break;
                    default:
                        break;
                }
                // Stops a live footer timer so it cannot overwrite the fixed time written next.
                // One timer serves both slots, so a fixed keyword in one slot also stops a live
                // one in the other.
                cancelCurrentAndRemainingTimerTask();
                String time = formatDateTimeWithSystemTimeFormat(footerDateTime);
                setupFooterText(time, displayTextType);
            } else {
                setupFooterText(displayText, displayTextType);
            }
        }

        /**
         * Follows the device's 12/24-hour setting, so 14:05 shows as "14:05" or "02:05 PM"; the
         * date part uses defaultDateFormat.
         */
        private String formatDateTimeWithSystemTimeFormat(Calendar footerDateTime) {
            String footerTimeFormat = DateFormat.is24HourFormat (activity) ? "HH:mm" : "hh:mm a"; //12 or 24 hr
            return NativeV3Helper.getPrettyTime(footerDateTime, defaultDateFormat, footerTimeFormat, activity);
        }

        /**
         * Posts the location and the pass ids to the single-pass or multi-pass activation
         * endpoint. The body is parsed on an io thread and the result is handled on the main
         * thread. A body that cannot be read maps to null and takes the success branch. Success
         * evicts the pass cache, stores the server's passes, reloads this.passes, schedules the
         * expiry timer and builds the display.
         */
        private void cloudPassActivation(double latitude, double longitude,  boolean isDeepLinkPass, String url) {
            List<String> passUuids;
            Observable<ResponseBody> cloudPassActivation;
            if (passes.size() == 1) {
                cloudPassActivation =
                        RestClientImpl.getRestClient(true)
                                .postSinglePassActivation(passes.get(0).getUuid(),
                                        new PostPassActivation(Double.toString(latitude),
                                                Double.toString(longitude), null));
            } else {
                passUuids = new ArrayList<>();
                for (Pass pass : passes) {
                    passUuids.add(pass.getUuid());
                }
                cloudPassActivation =
                        RestClientImpl.getRestClient(true)
                                .postMultiplePassActivation(
                                        new PostPassActivation(Double.toString(latitude),
                                                Double.toString(longitude), passUuids));
            }
            cloudPassActivation.map(bodyResponse -> {
                try {
                    return new JsonResponse(bodyResponse.string());
                } catch (Exception e) {
                    return null;
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> {
                        JsonResponse response = new JsonResponse();
                        response.addError(0, "There was an error processing your request: " + throwable.getMessage());
                        handlePassActivationError(response);
                    }).subscribe(jsonResponse -> {

                // A response counts as failed only when its error list exists and is non-empty.
                if (jsonResponse != null
                        && jsonResponse.getErrors() != null
                        && jsonResponse.getErrors().length() > 0) {
                    handlePassActivationError(jsonResponse);
                } else {
                    PassCacheManager.get().evictAll();
                    updateDatabaseWithResponseFromJson(jsonResponse);
                    // hasPassesForActivation reloads this.passes from the database just written,
                    // and it shows dialog 113 if nothing is left.
                    boolean hasPasses = hasPassesForActivation();
                    if (isViewAttached()) {
                        if (hasPasses) {
                            schedulePassesExpiryTimerTask(this.passes);
                            if (isDeepLinkPass) {
                                if (isViewAttached()) {
                                    if (!TextUtils.isEmpty(url)) {getView().launchAppWithDeepLink(url);}
                                }
                            } else {
                                if (NativeV3Helper.isIndicatorOn(v3Config, passes)) {
                                    setupSurfaceViews(true);
                                } else {
                                    setupSurfaceViews(false);
                                }
                                setupQrCode(); //setup Qr text
                                setupHeaderText();  //header Text
                                // Only the cloud path hides the splash on a timer, two seconds
                                // after the other display steps.
                                scheduleToHideSplashScreen();  //Hides Animation
                                setupDataScreen(this.passes);
                                if (isViewAttached()) {
                                    getView().passActivationCompleted();
                                    getDefaultActiveTicketScreen(this.passes);
                                }
                            }
                        }
                    }
                }
                    });
        }

        /**
         * SDKUtility gets the first chance to handle special errors. Otherwise only the first
         * error's code is checked: 121 and 50202 both show dialog 121, and any other code shows
         * 101. The response must hold at least one error.
         */
        private void handlePassActivationError(JsonResponse jsonResponse) {
            // Catch special errors, and redirect.
            BMErrors errors = new BMErrors(jsonResponse);
            boolean isHandled = SDKUtility.handleSpecialErrors(this.activity, errors);

            if (!isHandled && isViewAttached()) {
                if (errors.getErrors().get(0).getCode() == 121
                        || errors.getErrors().get(0).getCode() == 50202
                        ) {
                    getView().showErrorDialog(121);
                } else {
                    getView().showErrorDialog(101);
                }
            }
        }

        /**
         * Replaces any earlier expiry timer and schedules one PassExpiryTask at the soonest pass
         * expiration; with no expiration nothing is scheduled. Timer.schedule runs the task at
         * once when the Date is already past.
         */
        void schedulePassesExpiryTimerTask(List<Pass> passes) {

            Calendar expiryTime;

            // Cancel and recreate expiration timer
            if (passesExpiryTimer != null) {
                passesExpiryTimer.cancel();
                passesExpiryTimer.purge();
                passesExpiryTimer = new Timer();
            }

            passesExpiryTimer = new Timer();
            PassExpiryTask passExpiryTimerTask = new PassExpiryTask();
            expiryTime = PassesActivationCalculator.getSoonestExpirationTimeFromPasses(passes);

            if (expiryTime != null) {
                passesExpiryTimer.schedule(passExpiryTimerTask, expiryTime.getTime());
            }
        }
        /**
         * Parses conf.json with snake_case JSON names mapped to camelCase fields (refresh_rate to
         * refreshRate), dates with milliseconds and a literal Z, and a custom adapter for
         * NativeV3Configuration and its subclasses. If the asset cannot be read the string is null
         * and Gson returns null, which leaves conf null.
         */
        Conf loadConf() {
            GsonBuilder builder = new GsonBuilder();
            builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
            builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            builder.registerTypeHierarchyAdapter(
                    NativeV3Configuration.class, new NativeV3ConfigSerializer());
            Gson gson = builder.create();
            String configAsset = readAssetFile(CONF);
            return gson.fromJson(configAsset, Conf.class);
        }

        /**
         * Reads the asset into a buffer sized by available() with a single read and decodes it as
         * UTF-8. An IOException is printed and null is returned.
         */
        private String readAssetFile(String filePath) {
            String inputString = null;
            try {
                InputStream inputStream = activity.getResources().getAssets().open(filePath);
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                inputString = new String(buffer, "UTF-8");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            return inputString;
        }


        /**
         * Cancels the timer without replacing it; the next schedulePassesExpiryTimerTask makes a
         * new Timer.
         */
        void cancelPassExpiryTask() {
            if (passesExpiryTimer != null) {
                passesExpiryTimer.cancel();
                passesExpiryTimer.purge();
            }
        }

        /**
         * Schedules one RefreshQrTask after the refresh interval, given in seconds. The interval
         * is the chosen pass validation's rate when there is one, or else the organization rate
         * from conf; for example "30" gives 30,000 ms. The task calls setupQrCode, which calls
         * back here for the refreshing payload types, so refreshes repeat until
         * cancelRefreshQrTask. A non-numeric rate is logged and nothing is scheduled.
         */
        void scheduleRefreshQrTimerTask() {
            // Cancel and recreate refresh qr timer
            if (refreshEncryptedQrTimer != null) {
                refreshEncryptedQrTimer.cancel();
                refreshEncryptedQrTimer.purge();
                refreshEncryptedQrTimer = new Timer();
            }

            refreshEncryptedQrTimer = new Timer();
            if(productBarcodeValidation != null && !TextUtils.isEmpty(productBarcodeValidation.getRefreshRate())) {
                try {
                    refreshEncryptedQrTimer.schedule(new NativeV3.Presenter.RefreshQrTask(),
                            Integer.parseInt(productBarcodeValidation.getRefreshRate()) * 1000);
                } catch (NumberFormatException e) {
                    Timber.tag("Get Refresh rate").e("Could not parse " + e);
                }
            }
            else {
                refreshEncryptedQrTimer.schedule(new NativeV3.Presenter.RefreshQrTask(),
                        conf.getOrganization().getPassConfiguration().getBarcodeValidation().getRefreshRate() * 1000);
            }
        }

        /**
         * Cancels the refresh timer; like cancelPassExpiryTask it relies on the next schedule call
         * to create a new Timer.
         */
        void cancelRefreshQrTask() {
            if (refreshEncryptedQrTimer != null) {
                refreshEncryptedQrTimer.cancel();
                refreshEncryptedQrTimer.purge();
            }
        }

        /**
         * Stops the indicator countdown. CountDownTimer.cancel does not call onFinish, so the
         * surfaces are not rebuilt.
         */
        void cancelIndicatorTask() {
            if (showTheIndicatorTask!=null) {
                showTheIndicatorTask.cancel();
            }
        }


        /**
         * Runs on the Timer thread, which has no Looper, so the redraw is posted to the main
         * looper.
         */
        class RefreshQrTask extends TimerTask {
            @Override
            public void run() {
                if (isViewAttached()) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> setupQrCode());
                }
            }
        }

        /**
         * Fires at pass expiry. It evicts the pass cache on the timer thread and then, if a view
         * is attached at that moment, evicts again and shows dialog 113 on the main thread.
         */
        private class PassExpiryTask extends TimerTask {
            @Override
            public void run() {
                PassCacheManager.get().evictAll();

                if (isViewAttached()) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> {
                        PassCacheManager.get().evictAll();
                        getView().showErrorDialog(113);
                    });
                }
            }
        }

        /**
         * This Handler binds to the calling thread's Looper. Its only caller is the cloud success
         * callback, which runs on the main thread, and the splash is hidden two seconds later if
         * the view is still attached.
         */
        private void scheduleToHideSplashScreen() {
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                if (isViewAttached()){
                    getView().hideNativeV3SplashScreen();
                }
            }, 2000);
        }

        /**
         * Parses the activation response into passes while clearing the pass database, hands them
         * to V3_Activity and saves them again. A parsing or IO failure shows dialog 101 and leaves
         * this.passes unchanged, and hasPassesForActivation then decides from the cache.
         */
        void updateDatabaseWithResponseFromJson(JsonResponse jsonResponse) {// Save response in the passes database
            try {
                Passes dumbPasses =
                        PassCacheDatabaseManager.getInstance(application.getApplicationContext())
                                .parseJsonResponseAndSaveWithDBClear
                                        (jsonResponse);
                V3_Activity.setPasses(dumbPasses.getPasses());
                PassCacheDatabaseManager.getInstance(application.getApplicationContext())
                        .save(dumbPasses);
            } catch (JSONException | IOException e) {
                // An error occurred, display error dialog and skip refresh
                if (isViewAttached()) {
                    getView().showErrorDialog(101);
                }
            }
        }

        /**
         * Formats a price given in minor units, using the conf currency code, the locale from
         * supportedTransactionLocale and the currency's fraction digits. Example: 1250 with USD
         * and en-US gives "$12.50".
         */
        public String getConfigurationPurchaseOptionsCurrencySymbol(int listPrice) {
            Currency currency = Currency.getInstance(conf.getConfiguration().getPurchaseOptions().getCurrencyCode());
            NumberFormat numberFormatter =
                    NumberFormat.getCurrencyInstance(supportedTransactionLocale());
            numberFormatter.setCurrency(currency);
            double fractionPrice = convertToFractionPriceForCurrency(listPrice, currency);
            return numberFormatter.format(fractionPrice);
        }


        /**
         * Uses the first supported locale marked as default, built from its language and country
         * codes, for example en and US into en-US. If none is marked default, the device locale
         * tag is used.
         */
        private Locale supportedTransactionLocale() {
            List<SupportedLocale> supportedLocales = conf.getOrganization().getSupportedLocales();
            String languageTag = Locale.getDefault().toLanguageTag();
            Locale supportedTransactionLocale = null;
            String languageCountryTag;
            for (SupportedLocale locale : supportedLocales) {
                languageCountryTag =
                        locale.getLanguageCode()
                                .concat("-" + locale.getCountryCode());  //Concatination: en-US
                if (locale.isDefault()) {
                    supportedTransactionLocale = Locale.forLanguageTag(languageCountryTag);
                    break;
                }
            }

            if (supportedTransactionLocale == null) {
                supportedTransactionLocale = Locale.forLanguageTag(languageTag);
            }

            return supportedTransactionLocale;
        }

        /**
         * Moves the decimal point left by the currency's default fraction digits: 1250 with 2
         * digits gives 12.50, and with 0 digits it stays 1250.
         */
        private double convertToFractionPriceForCurrency(int listPrice, Currency currency) {
            int fractionDigits = currency.getDefaultFractionDigits();
            BigDecimal decimal = new BigDecimal(listPrice);
            BigDecimal movePointLeft = decimal.movePointLeft(fractionDigits);
            return movePointLeft.doubleValue();
        }



        /**
         * Opens the default active ticket screen of the highest common pass event.
         * If the event has none, the default active ticket screen of the v3 configuration is used.
         */
        public void getDefaultActiveTicketScreen(List<Pass> passes){
            // Runs the common-event check first, which shows 126 or 119 when it fails. An event
            // screen that is null or the text "null" counts as missing, and the configuration from
            // NativeV3Helper.getV3 then supplies the screen.
            if (checkIfPassesHaveWeightedPassEvent()) {
                PassEvent weightedEvent = PassesActivationCalculator
                        .getHighestCommonPassEvent(passes);
                if (weightedEvent.getEvent() != null && weightedEvent.getEvent().getDefaultActiveTicketScreen() != null && !weightedEvent.getEvent().getDefaultActiveTicketScreen().equals("null")) {
                    if (isViewAttached())
                        getView().setDefaultActiveTicketScreen(weightedEvent.getEvent().getDefaultActiveTicketScreen());
                }else {
                    NativeV3Configuration v3 = NativeV3Helper.getV3(conf,passes);
                    if (v3!=null && v3.getDefaultActiveTicketScreen()!=null) {
                        getView().setDefaultActiveTicketScreen(v3.getDefaultActiveTicketScreen());
                    }
                }
            }
        }

        /**
         * Type 0 writes the footer header and type 1 the footer bottom; other types are ignored,
         * and nothing is written without a view.
         */
        private void setupFooterText(String footerDateTime, int type) {
            if (isViewAttached()) {
                switch(type) {
                   case FOOTER_TOP_TYPE:
                     getView().showFooterHeaderText(footerDateTime);
                    break;
                   case FOOTER_BOTTOM_TYPE:
                    getView().showFooterBottomText(footerDateTime);
                    break;
         }
        }
        }

        /**
         * Restarts the single live footer timer. The target is the soonest expiration, minus the
         * indicator duration when the indicator is enabled. Each one-second tick prints either the
         * current clock or the time left to that target. The passes must have an expiration,
         * because the result is used without a null check.
         */
        private void setUpCurrentAndRemainingCountDownTimer(int displayTextType) {
            cancelCurrentAndRemainingTimerTask();
            Calendar showTimeRemainingForTicket = Calendar.getInstance();
            showTimeRemainingForTicket
                    .setTime(PassesActivationCalculator
                            .getSoonestExpirationTimeFromPasses(passes).getTime());
            if (NativeV3Helper.isIndicatorEnabled(v3Config)) {
                showTimeRemainingForTicket.add(Calendar.SECOND, -v3Config.getIndicatorDuration()); //subtracting the indicator duration from the expiration time
            }
            currentAndRemainingTimeTimerTask =
                    new CountDownTimer(showTimeRemainingForTicket.getTimeInMillis() / SECOND,
                            SECOND) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // The flag is read on every tick, so a later keyword changes what an
                            // already running timer prints.
                            if (isCurrentTimeSelected) {
                                setupFooterText(formatDateTimeWithSystemTimeFormat(Calendar.getInstance()), displayTextType);
                            } else {
                                setupFooterText(getRemainingTime(showTimeRemainingForTicket.getTimeInMillis()), displayTextType);
                            }
                        }

                        @Override
                        public void onFinish() {
                        }
                    }.start();
        }


        /**
         * Stops the live footer timer; onFinish is empty, so nothing else happens.
         */
        void cancelCurrentAndRemainingTimerTask() {
            if (currentAndRemainingTimeTimerTask != null) {
                currentAndRemainingTimeTimerTask.cancel();
            }
        }



        /* Return true if
         * all passes have the same payload type as well as the same barcode type,
         * or if no pass contributes a payload type or barcode type at all
         */
        public boolean checkIfProductHasSameBarcodeValidation() {
            // Alias spellings are normalized, so "iata" and "iata_payload" both count as IATA, and
            // barcode types are upper-cased, so "qr" and "QR" match. Other payload types are added
            // as they are, so differences in case between them count as different types. Passes
            // without their own validation add conf's types only when conf uses a QR code.
            HashSet<String> payloadType = new HashSet<>();
            HashSet<String> barcodeType = new HashSet<>();

            for (Pass pass : passes) {
                if (pass.hasBarcodeValidationEnabled()) {
                    if (pass.getBarcodeValidation().getPayloadType().equalsIgnoreCase("iata_payload")
                            || pass.getBarcodeValidation().getPayloadType().equalsIgnoreCase("iata")) {
                        payloadType.add("IATA");
                    } else if (pass.getBarcodeValidation().getPayloadType().equalsIgnoreCase("encrypted payload")
                            || pass.getBarcodeValidation().getPayloadType().equalsIgnoreCase("encrypted_payload")) {
                        payloadType.add("ENCRYPTED PAYLOAD");
                    } else if (pass.getBarcodeValidation().getPayloadType().equalsIgnoreCase("uic-nl payload")
                            || pass.getBarcodeValidation().getPayloadType().equalsIgnoreCase("uic_nl_payload")) {
                        payloadType.add("UIC-NL PAYLOAD");
                    } else {
                        payloadType.add(pass.getBarcodeValidation().getPayloadType());
                    }
                    barcodeType.add(pass.getBarcodeValidation().getBarcodeType().toUpperCase());
                }   else if (isUsingQrCode()) {
                    payloadType.add(getPayloadType().toUpperCase());
                    barcodeType.add(getBarcodeType().toUpperCase());
                }
            }

            return payloadType.size() == 1 && barcodeType.size() == 1 ||
                    (payloadType.isEmpty() && barcodeType.isEmpty());
        }

        /**
         * Picks productBarcodeValidation again on each call. Among passes with validation enabled,
         * the one with the smallest parsed refresh rate wins; for example rates 30, 10 and 20 pick
         * the pass with 10. A rate that cannot be parsed is logged and skipped. Returns whether
         * any pass was picked.
         */
        public boolean isProductBarcodeValidationEnabled() {
            productBarcodeValidation =  null;
            int refreshRate = 0;
            for (Pass pass : passes) {
                if (pass.hasBarcodeValidationEnabled()) {
                    try {
                        int rate = Integer.parseInt(
                                pass.getBarcodeValidation().getRefreshRate());
                        // A refreshRate of 0 means none has been picked yet, so a parsed rate of 0
                        // is picked but replaced by the next parsed rate.
                        if (refreshRate == 0 || rate < refreshRate) {
                            refreshRate = rate;
                            productBarcodeValidation = pass.getBarcodeValidation();
                        }
                    } catch (NumberFormatException e) {
                        Timber.tag("Get Refresh rate").e("Could not parse " + e);
                    }
                }
            }
            return productBarcodeValidation != null;
        }


        /**
         * Dispatches on the upper-cased payload type. The first case builds per-pass payloads on a
         * computation thread from the stored private keys and the aii attribute, shows them as QR,
         * and schedules the next refresh even when the barcode type is not QR. The UIC-NL and IATA
         * cases render once with no refresh. Any other type first reads the remote
         * payload_expiration value on an io thread and then renders through showQRCode.
         */
        private void setQrCode (String payloadType, boolean isBarcodeTypeQr){

            switch (payloadType) {
                case "KAPSCH PAYLOAD":
                    // Get KAPSCH UIC payload for all passes
                    if (isBarcodeTypeQr && isViewAttached()) {
                        List<PrivateKey> privateKeys =
                                PrivateKeyDatabaseManager.getInstance(activity).getPrivateKeys();
                        String aii = repository.getAttribute("aii");
                        NativeV3Helper.getUICPayloadObservable(passes, privateKeys, aii, activity)
                                .subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<List<String>>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failure to build the payloads shows dialog 129, while
                                        // the refresh below is still scheduled.
                                        if(isViewAttached()){
                                        getView().showErrorDialog(129);
                                        }
                                    }

                                    @Override
                                    public void onNext(List<String> uicPayload) {
                                        if (isViewAttached()) {
                                            getView().hideNativeV3SplashScreen();
                                            getView().showUicQr(uicPayload);
                                        }
                                    }
                                });
                    }
                    scheduleRefreshQrTimerTask();
                    break;
                case "UIC_NL_PAYLOAD":
                case "UIC-NL PAYLOAD":
                    // Get UIC-NL payloadData for all passes
                    List<String> payloadData = combinePayloadData();
                    if (!isBarcodeTypeQr) {
                        if (isViewAttached()) {
                            getView().hideNativeV3SplashScreen();
                            getView().showUicNlAztec(payloadData);
                        }
                    } else {
                        if (isViewAttached()) {
                            getView().hideNativeV3SplashScreen();
                            getView().showUicNlQr(payloadData);
                        }
                    }
                    break;

                case "IATA_PAYLOAD":
                case "IATA":
                    // Get IATA payloadData for all passes
                    List<Pass> iataPassArray = combineIATAPayloads();
                    if (!isBarcodeTypeQr) {
                        if (isViewAttached()) {
                            getView().hideNativeV3SplashScreen();
                            getView().showIataAztec(iataPassArray);
                        }
                    } else {
                        if (isViewAttached()) {
                            getView().hideNativeV3SplashScreen();
                            getView().showIataQr(iataPassArray);
                        }
                    }
                    break;

                default:
                    // If the remote lookup fails, the code is still rendered with an empty
                    // trigger, so no expiry is appended.
                    Observable<String> payloadExpirationObservable = Observable.fromCallable(
                            () -> SDKUtility.getRemoteConfigHelper().query(PAYLOAD_EXPIRATION));
                    payloadExpirationObservable
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(throwable -> showQRCode(isBarcodeTypeQr, ""))
                            .subscribe(payloadExpiration ->
                                    showQRCode(isBarcodeTypeQr, payloadExpiration));
            }
        }

        /**
         * Renders the joined payload as Aztec or QR and schedules the next refresh, which closes
         * the refresh loop started in setupQrCode.
         */
        private void showQRCode(Boolean isBarcodeTypeQr, String payloadExpiration) {
            String barcodePayload = combineQrCode(payloadExpiration);
            if (!isBarcodeTypeQr) {
                if (isViewAttached()) {
                    getView().hideNativeV3SplashScreen();
                    getView().showAztec(barcodePayload);
                }
            } else {
                if (isViewAttached()) {
                    getView().hideNativeV3SplashScreen();
                    getView().showQr(barcodePayload);
                }
            }

            scheduleRefreshQrTimerTask();
        }

    }


    /**
     * Contract the screen implements. The presenter reads nothing back through it and only pushes
     * content, error dialogs by integer code, and navigation requests.
     */
    interface View extends MvpView {

        void hideNativeV3SplashScreen();

        void showUicNlAztec(List<String> payloadData);

        void showUicNlQr(List<String> payloadData);

        void showUicQr(List<String> uicPayload);

        void showIataAztec(List<Pass> iataPassArray);

        void showIataQr(List<Pass> iataPassArray);

        void showAztec(final String totalPayload);

        void showQr(final String totalPayload);

        /**
         * Receives the integer codes used by the presenter, such as 101, 113, 114, 119, 121, 122,
         * 126, 128, 129 and 130.
         */
        void showErrorDialog(int errorCode);

        void passActivationCompleted();
        //setup H & F size
        void showHeaderLeftText(String leftText);

        void showHeaderRightText(String rightText);

        void showHeaderCenterText(String centerText);

        void showFooterHeaderText(String text);

        void showFooterBottomText(String text);

        /**
         * Receives the header left and right titles, which setupHeaderText sends only for sizing.
         */
        void setAutoSize(String headerFooterText, String footerText);

        //body content
        void setupBodySurfaceView(Bitmap animation, V3 v3, Boolean isIndicatorOn);

        //header content
        void setupHeaderSurfaceView(V3 v3, Boolean isIndicatorOn);

        //footer content
        void setupFooterSurfaceView(V3 v3,Boolean isIndicatorOn);

        //key value pairs
        void showDataScreen(List<NativeV3Fragment.DataModel> dataModels);

        //body
        void setupPassLabel(String passLabel);

        /**
         * Receives the configured indicator text, or an empty string when the config has none.
         */
        void setIndicatorText(String passName);

        /**
         * Receives countdown text in HH:MM:SS form, or an empty string when the countdown ends.
         */
        void setFooterIndicatorText(String time);

        void showActivationDialog();

        void launchAppWithDeepLink(String url);

        /**
         * Receives the decrypted URL and the location gathered in activatePasses, where 0,0 stands
         * for no known location.
         */
        void showDeepLinkPassActivationDialog(String url, double latitude, double longitude);

        /**
         * Receives the screen name from the common event or, failing that, from the v3
         * configuration.
         */
        void setDefaultActiveTicketScreen(String defaultActiveTicketScreen);
        void setBarcodeSizeLarge(boolean isLarge);

        void setUserPhoto(UserPhoto userPhoto);
    }





}
