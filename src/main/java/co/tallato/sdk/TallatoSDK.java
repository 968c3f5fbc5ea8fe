/*
 * Holds process-wide SDK state in one lazily created instance plus static fields, and exposes it
 * through static methods on the outer class and on the nested SDKUtility helper. setupEnvironment
 * stores the URLs and client id, and initInBackground must then run: it sets the shared
 * application context, marks the instance initialized, injects the repositories, loads the stored
 * OAuth token, reads asset settings, and starts network watching and remote config updates. Until
 * that has happened most getters return null, false or a fixed fallback, and the SharedPreferences
 * helpers depend on the context it sets. doLogin stores a token and chains the installation and
 * user-info requests through errorHandlingTransformer, which turns API error lists into
 * SpecialException. logout asks a session manager to end the session and then wipes preferences,
 * databases, cookies and in-memory user data, announcing login and logout to the app with local
 * broadcasts.
 */
package co.tallato.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.data.identifiers.IdentifiersRepository;
import co.tallato.sdk.data.userAccount.UserAccountRepository;
import co.tallato.sdk.di.DaggerSdkComponent;
import co.tallato.sdk.di.SdkComponent;
import co.tallato.sdk.di.modules.SDKModule;
import co.tallato.sdk.model.common.Response;
import co.tallato.sdk.model.common.User;
import co.tallato.sdk.model.config.Conf;
import co.tallato.sdk.model.config.PassViewRowConfiguration;
import co.tallato.sdk.passcache.PassCacheManager;
import co.tallato.sdk.pojo.V3Configuration;
import co.tallato.sdk.post_body.PutDeviceAppInstallations;
import co.tallato.sdk.remote_config.RemoteConfigHelper;
import co.tallato.sdk.remote_config.RemoteConfigUpdater;
import co.tallato.sdk.serializers.CalendarSerializer;
import co.tallato.sdk.serializers.TimezoneSerializer;
import co.tallato.sdk.session.BMSessionManager;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.github.pwittchen.reactivenetwork.library.Connectivity;
import com.github.pwittchen.reactivenetwork.library.ReactiveNetwork;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;
import java.util.Properties;
import java.util.TimeZone;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Utility class for interfacing with the Overture API. In order to use any of
 * the interfacing methods, this class must first be initialized by calling the
 * initInBackground method
 * 
 */

public final class TallatoSDK {
  private final static String TAG = "TallatoSDK";
  /**
   * Read from the sdk_qr_enabled asset property in initInBackground, and true only when that
   * property is exactly the string true; the two flags below follow the same rule.
   */
  private boolean qr_enabled;
  private boolean nfcEnabled;
  private boolean googleNativeSigninEnabled;
  private String organizationUuid;
  /**
   * Set only by initInBackground and checked through isInitialized by most accessors;
   * SDKUtility.setConf can create the instance without setting it.
   */
  private boolean initialized = false;

  /*
   * The following str fields can be set prior to calling any of the interfacing
   * methods listed below
   */
  private String deviceOsi; // OpenUDID or TallatoUDID
  private static String organization_name;
  private static String organization; // organization slug
  private static String clientId;
  /**
   * Null means logged out: isLoggedIn tests only this field, initInBackground loads it from the
   * repository, setAuthToken refreshes it, and cleanUpSession clears it.
   */
  private String oauthToken; // oauth_token provided by the authorization API
  private static String baseApiUrl; // api_url pointing to the live overture instance
  private static String baseAccountUrl;
  private static String exchangeUrl;
  private static String redirectUri;
  private String appVersion;
  private boolean alertOnErrors; // show various error dialogs technical in nature
  private boolean passUseBatchSyncInProgress; // for showing syncing progress when launching app with internet
                                              // connection
  private ArrayList<ApiRequest> apiRequests; // for tracking and canceling api requests
  /**
   * In-memory copy of the securityquestions preference, loaded by initInBackground and written
   * together with the preference by SDKUtility.setIsUserUpdatedSecurityQuestions.
   */
  private static boolean securityQuestionsUpdated;
  private Conf conf;
  /**
   * Application context captured by initInBackground; ResponseCode messages, the preference
   * helpers and the database calls all read it, so they need initialization to have run first.
   */
  private static Context context;


  private SdkComponent sdkComponent;
  /**
   * Single instance, created by whichever of initInBackground or SDKUtility.setConf runs first;
   * the private constructor keeps other code from making more.
   */
  private static TallatoSDK INSTANCE;

  /**
   * Shared builder from which getGson builds its single Gson on first use.
   */
  private static final GsonBuilder gsonBuilder = new GsonBuilder();
  private static Gson gson = null;
  /**
   * Shared RxJava pipeline for API calls: work is subscribed on the io scheduler, an upstream
   * error is logged on the main thread and passed on, a response with a non-empty error list
   * becomes a SpecialException, and operators added after it run on the computation scheduler.
   */
  public static Observable.Transformer<Response, Response> errorHandlingTransformer = observable -> observable
          .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
          .doOnError(e -> Timber.tag(TAG).e("Transformer: " + e.getMessage())).map(response -> {
            // Only the first error in the list feeds the exception's code and message; a null or
            // empty list lets the response through unchanged.
            List<BMError> errors = response.getErrors();
            if (errors != null && !errors.isEmpty()) {
              throw Exceptions
                      .propagate(new SpecialException(errors.get(0).getCode(), errors.get(0).getMessage()));
            }
            return response;
          }).observeOn(Schedulers.computation());

  /**
   * Codes -1 and 100 to 131 describe SDK-side outcomes, while constants marked from the API are
   * matched against codes that come back in API error lists, for example through
   * SpecialException.getErrorCode.
   */
  public static class ResponseCode {
    /**
     * SUCCESS is -1, so it cannot clash with any of the positive error codes.
     */
    public static final int SUCCESS = -1;
    public static final int SDK_NOT_INITIALIZED = 100;
    public static final int API_ERROR = 101;
    public static final int UNEXPECTED_ERROR = 102;
    public static final int UNABLE_TO_DISPLAY = 103;
    public static final int NO_PASS_SPECIFIED = 104;
    public static final int USER_CANCELLED = 105;
    public static final int NOT_AUTHENTICATED = 106;
    public static final int NETWORK_NOT_AVAILABLE = 107;
    public static final int ORDER_NOT_VALID = 108;
    public static final int CONNECTION_NOT_AVAILABLE = 109;
    public static final int PARAMETERS_INVALID = 110;
    public static final int EVENT_EXPIRED = 111;
    public static final int PASS_NOT_FOUND = 112;
    public static final int PASS_EXPIRED = 113;
    public static final int PASS_USES_GONE = 114;
    public static final int PASS_UNAVAILABLE = 115;
    public static final int PASS_NOT_STACKABLE = 116;
    public static final int INVALID_API_RESPONSE = 117;
    public static final int SDK_FEATURE_NOT_AVAILABLE = 118;
    public static final int NO_EVENT_SPECIFIED = 119;
    public static final int V3_DISPLAY_DURATION_EXPIRED = 120;
    public static final int PASS_REQUIRED_ENABLER_MISSING = 121;
    public static final int TIME_INCONSISTENCY_DETECTED = 122;
    public static final int API_SYNC_REQUIRED = 124;
    public static final int LOW_CONNECTIVITY = 125;
    public static final int PASS_EVENTS_DO_NOT_MATCH = 126;
    public static final int PHOTO_STATUS_ERROR = 127;
    public static final int ACTIVATION_REQUIRE_NETWORK = 128;
    public static final int COULD_NOT_GENERATE_QR_CODE = 129;
    public static final int PASS_ACTIVATION_RESTRICTION = 130;
    public static final int EMPTY_REQUEST_VALUE = 131;

    public static final int SDK_VERSION_OUT_OF_DATE = 10000; // from the API

    public static final int CLIENT_NOT_FOUND = 50160; // from the API
    public static final int DEVICE_LOST_OR_STOLEN = 50011; // from the API
    public static final int SESSION_EXPIRED = 50020; // from the API
    public static final int ACCOUNT_ACTIVATION_REQUIRED = 10150030; // from the API
    public static final int PHOTO_STATUS_REJECTED = 50130; // from the API
    public static final int PASS_REQUIRED_ENABLER_MISSING_API = 50202; // from the API
    public static final int PASS_ACTIVATION_RESTRICTION_API = 50203; // from the API
    /**
     * This shares the value 50011 with DEVICE_LOST_OR_STOLEN, so getResultMessage returns the
     * device-lost title for either code.
     */
    public static final int ACCOUNT_INFORMATION_NOT_FOUND = 50011; // from the API

    public static final int ERROR_CODE_UPASS_NOT_ELIGIBLE = 607028; // from the API
    public static final int ERROR_CODE_UPASS_LINKED_ANOTHER_CARD = 607026; // from the API
    public static final int ERROR_CODE_UPASS_ACCOUNT_ALREADY_LINKED = 7; // from the API

    public static final int ERROR_CODE_PIN_MISMATCH = 70011; // from the API

    /**
     * Maps a code to a localized string through the shared context, so initInBackground must have
     * run. Codes with no case, such as SESSION_EXPIRED, VOUCHER_CODE_INVALID or
     * ERROR_CODE_PIN_MISMATCH, yield the empty string.
     */
    public static String getResultMessage(int result_code) {
      switch (result_code) {
        case SUCCESS:
          return context.getString(R.string.success);
        case SDK_NOT_INITIALIZED:
          return context.getString(R.string.sdk_not_initialized);
        case API_ERROR:
          return context.getString(R.string.v3_popup_api_error);
        case UNEXPECTED_ERROR:
          return context.getString(R.string.v3_unexpected_error);
        case UNABLE_TO_DISPLAY:
          return context.getString(R.string.unable_to_display);
        case NO_PASS_SPECIFIED:
          return context.getString(R.string.v3_popup_no_pass_specified);
        case USER_CANCELLED:
          return context.getString(R.string.user_cancelled);
        case NOT_AUTHENTICATED:
          return context.getString(R.string.not_authenticated);
        case NETWORK_NOT_AVAILABLE:
          return context.getString(R.string.network_not_available);
        case ORDER_NOT_VALID:
          return context.getString(R.string.order_not_valid);
        case CONNECTION_NOT_AVAILABLE:
          return context.getString(R.string.connection_not_available);
        case PARAMETERS_INVALID:
          return context.getString(R.string.parameters_invalid);
        case EVENT_EXPIRED:
          return context.getString(R.string.event_expired);
        case PASS_NOT_FOUND:
          return context.getString(R.string.pass_not_found);
        case PASS_EXPIRED:
          return context.getString(R.string.v3_popup_pass_expired);
        case PASS_USES_GONE:
          return context.getString(R.string.pass_uses_gone);
        case PASS_UNAVAILABLE:
          return context.getString(R.string.pass_unavailable);
        case PASS_NOT_STACKABLE:
          return context.getString(R.string.pass_not_stackable);
        case INVALID_API_RESPONSE:
          return context.getString(R.string.invalid_api_response);
        case SDK_FEATURE_NOT_AVAILABLE:
          return context.getString(R.string.sdk_feature_not_available);
        case NO_EVENT_SPECIFIED:
          return context.getString(R.string.v3_popup_no_event_specified);
        case V3_DISPLAY_DURATION_EXPIRED:
          return context.getString(R.string.v3_display_duration_expired);
        case PASS_REQUIRED_ENABLER_MISSING:
          return context.getString(R.string.v3_popup_pass_required_enabler_missing);
        case TIME_INCONSISTENCY_DETECTED:
          return context.getString(R.string.v3_popup_time_inconsistancy);
        case API_SYNC_REQUIRED:
          return context.getString(R.string.api_sync_required);
        case LOW_CONNECTIVITY:
          return context.getString(R.string.low_connectivity);
        case PASS_ACTIVATION_RESTRICTION:
          return context.getString(R.string.v3_pass_activation_restriction);
        // The API variants reuse the strings of their SDK-side counterparts 121 and 130.
        case PASS_REQUIRED_ENABLER_MISSING_API:
          return context.getString(R.string.v3_popup_pass_required_enabler_missing);
        case PASS_ACTIVATION_RESTRICTION_API:
          return context.getString(R.string.v3_pass_activation_restriction);
        case CLIENT_NOT_FOUND:
          return context.getString(R.string.client_not_found);
        case COULD_NOT_GENERATE_QR_CODE:
          return context.getString(R.string.cloud_not_generate_qr_code);
        case DEVICE_LOST_OR_STOLEN:
          return context.getString(R.string.device_lost_stolen_title);
        case ACTIVATION_REQUIRE_NETWORK:
          return context.getString(R.string.activation_requires_network);
        case PHOTO_STATUS_ERROR:
          return context.getString(R.string.photo_status_error);
        // ACCOUNT_COLLISION and CARD_CVV_REQUIRED are declared below this method, but as
        // compile-time constants they are still valid case labels.
        case ACCOUNT_COLLISION:
          return context.getString(R.string.account_collision);
        case PASS_EVENTS_DO_NOT_MATCH:
          return context.getString(R.string.v3_pass_events_dont_match);
        case CARD_CVV_REQUIRED:
          return context.getString(R.string.card_cvv_required);
        case SDK_VERSION_OUT_OF_DATE:
          return context.getString(R.string.sdk_version_out_of_date);
        default:
          return "";
      }
    }

    // special cases follow

    public static final int ACCOUNT_COLLISION = 8000;
    public static final int CARD_CVV_REQUIRED = 24001;
    public static final int VOUCHER_CODE_INVALID = 66704;

  }

  /**
   * Millisecond lengths used by getElapsedTime; each fits in an int and is widened when compared
   * with the long argument.
   */
  private static final int DAY = 86400000;
  private static final int HOUR = 3600000;
  private static final int MINUTE = 60000;
  private static final int SECOND = 1000;

  /**
   * Action of the local broadcast sent after doLogin succeeds; OAUTH_TOKEN names the extra that
   * carries the token.
   */
  public static final String LOGIN = "LOGIN";
  public static final String OAUTH_TOKEN = "OAUTH_TOKEN";

  /**
   * Key in the default SharedPreferences; cleanUpSession clears that whole file, so logout also
   * resets this flag.
   */
  public static final String AWAITING_LOGOUT = "AWAITING_LOGOUT";

  public static final String PASS_ACTIVATION_EVENT = "TicketActivationEvent";

  /**
   * Memory copies of user data. getUserInfo serves userInfo from here once it is loaded, whereas
   * getUserPhoto rereads the database on every call.
   */
  private UserPhoto userPhoto;
  private User userInfo;

  private AlertDialog deviceLostDialog;
  /**
   * Kept so handleSpecialErrors does not open a second update dialog while one is still showing.
   */
  private AlertDialog updateDialog;
  /**
   * Built at the end of initInBackground, so it stays null if that method stops early on an
   * exception.
   */
  private RemoteConfigHelper remoteConfigHelper;

  /**
   * Filled by sdkComponent.inject in initInBackground; the field is null until that injection has
   * run.
   */
  @Inject
  UserAccountRepository userAccountRepository;

  /**
   * Injected source of the aii attribute sent in installation requests, also handed to
   * UserDaiuDatabase.
   */
  @Inject
  IdentifiersRepository repository;

  /**
   * The following defines are used to access strings and ints from shared
   * preferences in this library and in the app
   */

  public static class SDKUtility {

    /**
     * The first-open keys and the three status values live in the default SharedPreferences. The
     * status is NEED_LOGGING until checkAndLogFirstOpen records a timestamp and sets LOGGED, and
     * doLogin moves it to TRACKED.
     */
    public static final String FIRST_OPEN_STATUS = "first_open_status";
    public static final String FIRST_OPEN_TIMESTAMP = "first_open_timestamp";
    public static final int LOGGED = 1;
    public static final int NEED_LOGGING = 0;
    public static final int TRACKED = 2;
    private static Boolean isConnectedToInternet;

    /**
     * Returns null until initInBackground has built the component.
     */
    public static SdkComponent getSdkComponent() {
      return INSTANCE.sdkComponent;
    }

    /**
     * Can create the singleton before initInBackground but leaves initialized false, so the
     * guarded getters still treat the SDK as not ready.
     */
    public static void setConf(Conf conf) {

      if (INSTANCE == null) {
        INSTANCE = new TallatoSDK();
      }

      INSTANCE.conf = conf;

    }

    /**
     * Null until setConf is called; shouldDisablePasses, sendBatchPassUses and
     * sendRegistrationToServer each check for that before reading it.
     */
    public static Conf getConf() {
      return INSTANCE.conf;
    }

    /**
     * Listeners told by notifyBatchRequestFinished when a batch pass-use sync ends. The list is
     * synchronized, and the methods also lock it explicitly so iteration cannot interleave with
     * adds.
     */
    static final List<SendBatchPassUsesRequest.SendBatchPassCallback> sSendPassCallbacks = Collections.synchronizedList(new ArrayList<>());

    public static void addSendBatchPassCallback(SendBatchPassUsesRequest.SendBatchPassCallback callback) {
      synchronized (sSendPassCallbacks) {
        sSendPassCallbacks.add(callback);
      }
    }

    public static void removeSendBatchPassCallback(SendBatchPassUsesRequest.SendBatchPassCallback callback) {
      synchronized (sSendPassCallbacks) {
        // Removal is posted 500 ms later on a Handler bound to the calling thread's Looper. A
        // listener that unregisters itself inside onFinish therefore does not change the list
        // while notifyBatchRequestFinished is iterating it, which would throw
        // ConcurrentModificationException.
        new Handler().postDelayed(() -> sSendPassCallbacks.remove(callback), 500);

      }
    }

    public static void notifyBatchRequestFinished() {
      synchronized (sSendPassCallbacks) {
        // Null entries are skipped. Each listener runs on the thread that ended the sync, while
        // the list lock is held.
        for (SendBatchPassUsesRequest.SendBatchPassCallback callback : sSendPassCallbacks) {
          if (callback != null) {
            Timber.tag("SDKUtility").d("notifyBatchRequestFinished: " + sSendPassCallbacks.size());
            callback.onFinish();
          }
        }
      }
    }

    /**
     * Sets the user's userPhoto, saving in the database and in memory so it is available
     * for later retrieval
     * 
     * @param userPhoto
     *          the new userPhoto
     * @return true if the userPhoto was saved in the database
     */
    public static boolean setUserPhoto(UserPhoto userPhoto) {
      // The memory copy is replaced even when the SDK is not initialized, but in that case the
      // method reports false and leaves the database alone.
      INSTANCE.userPhoto = userPhoto;
      if (!TallatoSDK.isInitialized()) {
        return false;
      }
      return UserPhotoDatabaseManager.getInstance(context).save(userPhoto);
    }

    /**
     * Gets the user's userPhoto from the database and keeps it in memory
     * 
     * @return the userPhoto object
     */
    public static UserPhoto getUserPhoto() {
      if (!TallatoSDK.isInitialized()) {
        return null;
      }

      // Unlike getUserInfo, this rereads the database on every call and overwrites the memory
      // copy.
      INSTANCE.userPhoto = UserPhotoDatabaseManager.getInstance(context).getUserPhotoFromDB();
      return INSTANCE.userPhoto;
    }

    public static User getUserInfo() {
      if (!TallatoSDK.isInitialized()) {
        return null;
      }
      // After the first read the cached user is returned; updateUserInfoDatabase keeps it current
      // and cleanUpSession clears it.
      if (INSTANCE.userInfo != null) {
        return INSTANCE.userInfo;
      }
      INSTANCE.userInfo = UserInfoDatabaseManager.getInstance(context).getUserFromDB();
      return INSTANCE.userInfo;
    }

    public static void setUserInfo(User userinfo) {
      if (!TallatoSDK.isInitialized()) {
        return;
      }
      INSTANCE.userInfo = userinfo;
    }

    protected static boolean getAlertOnErrors() {
      if (!TallatoSDK.isInitialized()) {
        return false;
      }
      return INSTANCE.alertOnErrors;
    }

    protected static boolean isPassUseBatchSyncInProgress() {
      if (!TallatoSDK.isInitialized()) {
        // Before initialization this gives the busy answer, true, rather than false.
        return true;
      }
      return INSTANCE.passUseBatchSyncInProgress;
    }

    protected static void setPassUseBatchSyncInProgress(boolean PassUseBatchSyncInProgress) {
      if (!TallatoSDK.isInitialized()) {
        return;
      }
      INSTANCE.passUseBatchSyncInProgress = PassUseBatchSyncInProgress;
      // Only clearing the flag notifies the registered batch callbacks; setting it to true
      // notifies no one.
      if (!PassUseBatchSyncInProgress) {
        notifyBatchRequestFinished();
      }
    }

    public static String getAppVersion() {
      if (!TallatoSDK.isInitialized()) {
        return null;
      }
      return INSTANCE.appVersion;
    }

    public static String getAuthToken() {
      if (!TallatoSDK.isInitialized()) {
        return null;
      }
      return INSTANCE.oauthToken;
    }

    /**
     * Written synchronously with commit. saveDeviceAppInstallationUUID and the deprecated outer
     * saveAppInstallationId write the same appinstalluuid key, so all these setters and getters
     * share one value.
     */
    public static void saveAppInstallationId(String appInstallationUuid) {
      context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE)
              .edit()
              .putString("appinstalluuid", appInstallationUuid)
              .commit();
    }

    /**
     * Returns the empty string, not null, until an installation id has been saved.
     */
    public static String getAppInstallationId() {

      return context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE)
              .getString("appinstalluuid", "");
    }

    protected static void saveDeviceAppInstallationUUID(String appInstallationUuid) {
      context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE)
              .edit()
              .putString("appinstalluuid", appInstallationUuid)
              .commit();
    }

    public static String getDeviceAppInstallationUUID() {
      return context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE)
              .getString("appinstalluuid", "");
    }

    /**
     * The stored push token is what initInBackground prefers over a newly supplied one, and what
     * updateAppInstallationId sends.
     */
    public static void setDeviceToken(String deviceToken) {
      context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE)
              .edit()
              .putString("deviceToken", deviceToken)
              .commit();
    }

    public static String getDeviceToken() {

      return context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE)
              .getString("deviceToken", "");
    }

    /**
     * Origin and destination are free strings kept in SHARED_PREFS; their getters return the empty
     * string when unset.
     */
    public static void setorigin(String origin) {
      context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE)
              .edit()
              .putString("origin", origin)
              .commit();
    }

    public static void setDestination(String destination) {
      context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE)
              .edit()
              .putString("destination", destination)
              .commit();
    }

    public static String getorigin() {

      return context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE)
              .getString("origin", "");

    }

    public static String getdestination() {

      return context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE)
              .getString("destination", "");

    }

    /**
     * Reads only the memory copy, which initInBackground loads from the preference; it is false
     * before that.
     */
    public static boolean getIsUserUpdatedSecurityQuestions() {
      return securityQuestionsUpdated;

    }

    /**
     * Updates memory and the preference together; the preference write is asynchronous through
     * apply.
     */
    public static void setIsUserUpdatedSecurityQuestions(boolean isUserUpdatedSecurityQuestions) {
      securityQuestionsUpdated = isUserUpdatedSecurityQuestions;
      context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE)
              .edit()
              .putBoolean("securityquestions", isUserUpdatedSecurityQuestions)
              .apply();
    }

    public static void setTransferVirtualCardEnabled(boolean isEnabled) {
      context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE)
              .edit()
              .putBoolean("TransferVirtualCardEnabled", isEnabled)
              .apply();

    }

    public static Boolean isTransferVirtualCardEnabled() {
      return context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE)
              .getBoolean("TransferVirtualCardEnabled", false);
    }

    /**
     * This flag and the organization flag below default to false, and cleanUpSession resets both
     * at logout.
     */
    public static Boolean isDeviceTokenSentToElerts() {
      return context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE)
              .getBoolean("isDeviceTokenSent", false);

    }

    public static void setDeviceTokenSentToElerts(boolean isdeviceTokenSentToElerts) {
      context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE)
              .edit()
              .putBoolean("isDeviceTokenSent", isdeviceTokenSentToElerts)
              .apply();
    }

    public static Boolean isClientAndOrgRegisteredForElerts() {
      return context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE)
              .getBoolean("isOrgRegisteredForElerts", false);

    }

    public static void setOrgRegisteredForElerts(boolean isorganizationRegisteredForElerts) {
      context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE)
              .edit()
              .putBoolean("isOrgRegisteredForElerts", isorganizationRegisteredForElerts)
              .apply();
    }

    /**
     * Checks errors in order and stops at the first one it handles. An out-of-date code logs out,
     * shows the update dialog unless one is already showing, and returns true. A
     * time-inconsistency code logs out and returns false, and any other list also returns false.
     * fContext must be an Activity, because both dialog buttons cast it to finish it.
     */
    public static boolean handleSpecialErrors(Context fContext, BMErrors bmErrors) {
      /*
       * This method looks through the error codes returned by the API, and handles
       * any codes that we want to handle
       * 
       * Codes handled here: 10000 - SDK out of date, 122 - time inconsistency detected
       */

      for (BMError error : bmErrors.getErrors()) {
        if (error.getCode() == ResponseCode.SDK_VERSION_OUT_OF_DATE) {
          // Logout runs before the dialog, so the session is ended whichever button the user
          // picks.
          logout(fContext);

          if (INSTANCE.updateDialog == null || !INSTANCE.updateDialog.isShowing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fContext);
            builder.setTitle("Update Required");
            builder.setMessage("A new version of this app is available.\n\nYour user data will still be available after update.");
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                final String appPackageName = fContext.getPackageName();
                // Opens this package's store listing through a market-scheme view intent, then
                // closes the calling activity.
                Intent i = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + appPackageName));
                fContext.startActivity(i);
                ((Activity) fContext).finish();
              }
            });
            builder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ((Activity) fContext).finish();
              }
            });
            INSTANCE.updateDialog = builder.show();
          }
          return true;
        } else if (error.getCode() == ResponseCode.TIME_INCONSISTENCY_DETECTED) {
          logout(fContext);
          // Leaves the loop so no later errors are examined after logging out; the method still
          // reports false.
          break;
        }
      }
      return false;
    }

    public static boolean setAuthToken(Context context, String oauth_token) {
      // A null token or an uninitialized SDK leaves storage untouched and returns false.
      if (!TallatoSDK.isInitialized() || oauth_token == null) {
        return false;
      }
      INSTANCE.userAccountRepository.insertOrUpdateAuthToken(oauth_token);
      // The memory copy is read back from the repository rather than taken from the argument, so
      // it reflects what storage actually holds.
      INSTANCE.oauthToken = INSTANCE.userAccountRepository.getAuthToken();
      try {
        // Notification data is cleared whenever a token is set. A failure there is only printed
        // and does not change the result.
        NotificationsDatabaseManager.getInstance(context, false).deleteDb();
      } catch (Exception e) {
        e.printStackTrace();
      }
      // the token counts as set only if it was stored as given
      return INSTANCE.oauthToken != null && INSTANCE.oauthToken.equals(oauth_token);
    }

    /**
     * Builds a space-separated text of plural resources from the largest unit down. For 90061000
     * ms, days=1 leaves 3661000, hours=1 leaves 61000 and minutes=1 leaves 1000. The seconds part
     * is then skipped because 1000 is not greater than SECOND. Inputs of 1000 ms or less give the
     * empty string.
     */
    public static String getElapsedTime(long timeInMillis, boolean hasSeconds) {
      StringBuffer buffer = new StringBuffer();
      // Each unit is used only when the remainder is strictly greater than one whole unit, so
      // exactly 3600000 ms skips the hour branch and comes out as 60 minutes.
      if (timeInMillis > DAY) {
        int days = (int) (timeInMillis / DAY);
        buffer.append(context.getResources()
                .getQuantityString(R.plurals.v3_activation_time_in_day, days, days));
        timeInMillis %= DAY;
      }
      if (timeInMillis > HOUR) {
        if (buffer.length() > 0) {
          buffer.append(" ");
        }
        int hours = (int) (timeInMillis / HOUR);
        buffer.append(context.getResources()
                .getQuantityString(R.plurals.v3_activation_time_in_hr, hours, hours));
        timeInMillis %= HOUR;
      }
      if (timeInMillis > MINUTE) {
        if (buffer.length() > 0) {
          buffer.append(" ");
        }
        int minutes = (int) (timeInMillis / MINUTE);
        buffer.append(context.getResources()
                .getQuantityString(R.plurals.v3_activation_time_in_min, minutes, minutes));
        timeInMillis %= MINUTE;
      }
      // Seconds appear only when hasSeconds is true, and any leftover below one second is dropped.
      if (hasSeconds && timeInMillis > SECOND) {
        if (buffer.length() > 0) {
          buffer.append(" ");
        }
        int seconds = (int) (timeInMillis / SECOND);
        buffer.append(context.getResources()
                .getQuantityString(R.plurals.v3_activation_time_in_sec, seconds, seconds));
        timeInMillis %= SECOND;
      }
      return buffer.toString();
    }

    public static String getBaseAccountUrl() {
      if (!TallatoSDK.isInitialized()) {
        return null;
      }
      return baseAccountUrl;
    }

    public static String getBaseApiUrl() {
      if (!TallatoSDK.isInitialized()) {
        return null;
      }
      return baseApiUrl;
    }

    public static String getClientId() {
      if (!TallatoSDK.isInitialized()) {
        return null;
      }
      return clientId;
    }

    public static String getDeviceOsi() {
      if (!TallatoSDK.isInitialized()) {
        return null;
      }
      return INSTANCE.deviceOsi;
    }

    /**
     * Appends oauth2/authorize directly to the account URL, so that URL needs a trailing slash,
     * which fixUrl can add. Values are inserted as stored, without URL encoding, and the query
     * asks for response_type=token.
     */
    public static String getLoginUrl() {
      if (!TallatoSDK.isInitialized()) {
        return null;
      }
      String loginUrl = getBaseAccountUrl() + "oauth2/authorize";
      loginUrl = loginUrl + "?client_id=" + getClientId();
      loginUrl = loginUrl + "&redirect_uri=" + getRedirectUri();
      return loginUrl + "&response_type=token";
    }

    public static String getRedirectUri() {
      if (!TallatoSDK.isInitialized()) {
        return null;
      }
      return redirectUri;
    }

    /**
     * Unlike its neighbours this does not check initialization; it returns whatever
     * setupEnvironment stored, or null.
     */
    public static String getOrganization() {
      return organization;
    }

    public static String getOrganizationUuid() {
      if (!TallatoSDK.isInitialized()) {
        return null;
      }
      return INSTANCE.organizationUuid;
    }

    public static boolean getNfcEnabled() {
      if (!TallatoSDK.isInitialized()) {
        return false;
      }
      return INSTANCE.nfcEnabled;
    }

    public static boolean getGoogleNativeSigninEnabled() {
      if (!TallatoSDK.isInitialized()) {
        return false;
      }
      return INSTANCE.googleNativeSigninEnabled;
    }

    /**
     * Takes the text after the last slash, so a/b/c gives c. A token with no slash is returned
     * whole because lastIndexOf yields -1.
     */
    protected static String getPassUuidFromToken(String pass_token) {
      return pass_token.substring(pass_token.lastIndexOf("/") + 1);
    }

    /**
     * Goes through UserDaiuDatabase with the injected repository, so initInBackground must have
     * run; the deprecated outer variant does the same.
     */
    protected static void insertNewDAIUToken(String token, Context ctx) {
      UserDaiuDatabase.getInstance(ctx, INSTANCE.repository).insertOrUpdateDAIUToken(token);
    }

    public static String getDaiuToken(Context ctx) {
      return UserDaiuDatabase.getInstance(ctx, INSTANCE.repository).getDAIUToken();
    }

    /**
     * Parses v3config.conf from the app assets as JSON on first use. On any failure the cache
     * stays null and the next call tries again.
     */
    public static V3Configuration getV3Configuration() {
      if (v3Configuration == null) {
        try {
          InputStream stream = context.getAssets().open("v3config.conf");
          v3Configuration = new Gson().fromJson(streamToString(stream), V3Configuration.class);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      return v3Configuration;
    }

    public static void displayTickets(Context context, ArrayList<Pass> passes) {
      Intent intent = new Intent(context, V3_Activity.class);
      // The passes reach V3_Activity through its static setter before the activity starts, not
      // through the intent.
      V3_Activity.setPasses(passes);
      context.startActivity(intent);
    }

    /**
     * Returns true when the organization's row configuration is empty or any link on the way to it
     * is null, which is caught as NullPointerException. Returns false when no conf has been set
     * yet.
     */
    public static boolean shouldDisablePasses() {
      if (getConf() != null) {
        try {
          return getConf().getOrganization().getPassConfiguration().getPassViewRowConfiguration().isEmpty();
        } catch (NullPointerException e) {
          return true;
        }
      }
      return false;
    }

    public static void checkAndLogFirstOpen() {
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
      // Only a check that finds NEED_LOGGING writes: it records the current time and marks LOGGED.
      // Later calls, or a status of TRACKED, leave the timestamp alone.
      if (preferences.getInt(FIRST_OPEN_STATUS, NEED_LOGGING) == NEED_LOGGING) {
        preferences.edit()
                .putLong(FIRST_OPEN_TIMESTAMP, Calendar.getInstance().getTimeInMillis())
                .putInt(FIRST_OPEN_STATUS, LOGGED)
                .apply();
      }
    }

    /**
     * Overwrites the status directly; doLogin sets TRACKED this way.
     */
    public static void changeFirstLoggingStatus(int status) {
      PreferenceManager.getDefaultSharedPreferences(context).edit()
              .putInt(FIRST_OPEN_STATUS, status)
              .apply();
    }

    /**
     * Returns 0 when no first open has been recorded, including after cleanUpSession clears the
     * default preferences.
     */
    public static long getFirstOpenTimeStamp() {
      return PreferenceManager.getDefaultSharedPreferences(context)
              .getLong(FIRST_OPEN_TIMESTAMP, 0L);
    }

    /**
     * Null before initialization, and also when initInBackground stopped at an exception before
     * the helper was built.
     */
    public static RemoteConfigHelper getRemoteConfigHelper() {
      if (!TallatoSDK.isInitialized()) {
        return null;
      }
      return INSTANCE.remoteConfigHelper;
    }

    /**
     * A null flag from the organization counts as disabled.
     */
    public static boolean isElertEnabled() {
      return getConf().getOrganization().isElertSdkEnabled() != null
              && getConf().getOrganization().isElertSdkEnabled();
    }

    /**
     * Must match the deprecated TallatoSDK.getSdkVersion, which returns the same constant.
     */
    public static String getSdkVersion(Context ctx) {
      return "1.1.5";
    }

  }

  /**
   * Setup the oauth fields and sdk environment
   * 
   * @param ORGANIZATION
   *          organization slug
   * @param CLIENT_ID
   *          the client id used to identify with the AUTH_API
   * @param API_URL
   *          the api_url pointing to the live overture instance
   * @param ACCOUNT_URL
   *          the account url to be used when regestering a new user
   * @param REDIRECT
   *          the url to redirect to during the authentication step
   */
  public static void setupEnvironment(String ORGANIZATION, String CLIENT_ID, String API_URL, String ACCOUNT_URL, String REDIRECT) {

    // Values are stored exactly as given, with no slash handling. getLoginUrl therefore depends on
    // the caller passing an account URL that ends in a slash.
    organization_name = ORGANIZATION;
    organization = ORGANIZATION;
    clientId = CLIENT_ID;

    baseApiUrl = API_URL;
    baseAccountUrl = ACCOUNT_URL;
    redirectUri = REDIRECT;

  }

  /**
   * Adds one slash when it is missing: a value without a trailing slash gains one, and one that
   * already ends in a slash is returned unchanged.
   */
  public static String fixUrl(String url) {

    if (!url.endsWith("/")) {
      url = url + "/";
    }
    return url;

  }

  /**
   * Initialize the SDK in the background
   *
   * @param ctx
   *          Context to use to initialize the SDK
   */

  public static synchronized void initInBackground(final Context ctx, String fireBasetoken, String baseAccountUrl) throws UnsupportedEncodingException {
    // The stored context is the application context, so no Activity is kept; the cookie and
    // OpenUDID setup still receive the caller's context.
    CookieSyncManager.createInstance(ctx);
    context = ctx.getApplicationContext();
    OpenUDID_manager.sync(ctx);

    if (INSTANCE == null) {
      INSTANCE = new TallatoSDK();
    }
    // The flag is set before injection and before the rest of this method, so isInitialized
    // already returns true while the remaining steps run.
    INSTANCE.initialized = true;

    // The baseAccountUrl parameter shadows the static field of the same name, so it only reaches
    // SDKModule. getBaseAccountUrl keeps returning what setupEnvironment stored.
    INSTANCE.sdkComponent = DaggerSdkComponent.builder()
            .sDKModule(new SDKModule(ctx, baseAccountUrl))
            .build();
    // Injection has to come before every repository call below, since userAccountRepository and
    // repository are null until then.
    INSTANCE.sdkComponent.inject(INSTANCE);

    /*
     * Try to get an oauth_token from the database. Save it in memory if we get one
     */
    try {
      // If reading fails, the SDK stays initialized but logged out.
      INSTANCE.oauthToken = INSTANCE.userAccountRepository.getAuthToken();
    } catch (Exception e) {
      Timber.tag("SDK").d("failed to get auth token from db");
      e.printStackTrace();
      INSTANCE.oauthToken = null; // no token found
    }

    // A fresh initialization assumes no batch sync is running.
    INSTANCE.passUseBatchSyncInProgress = false;

    // Replacing the list drops any requests tracked by an earlier initialization.
    INSTANCE.apiRequests = new ArrayList<ApiRequest>();
    // Seeds a last access time on first run so later reads through getLastAccessTime find a value.
    if (INSTANCE.userAccountRepository.getLastAccessTime() == null)
      INSTANCE.userAccountRepository.insertOrUpdateLastAccessTime(new GregorianCalendar());

    try {
      /*
       * Check the settings in the bmsdk.properties
       */
      AssetManager am = ctx.getAssets();
      // A missing bmsdk.properties throws IOException and skips the rest of this block. The
      // feature flags and alertOnErrors stay false, deviceOsi stays null, and neither network
      // watching nor remote config starts.
      InputStream inputStream = am.open("bmsdk.properties");
      Properties properties = new Properties();
      properties.load(inputStream);
      inputStream.close();
      // get the enable_qr value (true means the app will scan QR codes)
      INSTANCE.qr_enabled = (properties.getProperty("sdk_qr_enabled") != null)
              && properties.getProperty("sdk_qr_enabled").equals("true");
      INSTANCE.nfcEnabled = (properties.getProperty("sdk_nfc_enabled") != null)
              && properties.getProperty("sdk_nfc_enabled").equals("true");
      INSTANCE.googleNativeSigninEnabled = (properties.getProperty("google_native_signin_enabled") != null)
              && properties.getProperty("google_native_signin_enabled").equals("true");

      INSTANCE.organizationUuid = properties.getProperty("sdk_organization_uuid");
      // Error alerts are on by default; setAlertOnErrors can switch them off afterwards.
      INSTANCE.alertOnErrors = true;

      /*
       Decide whether to use the default UDID, or the old OpenUDID.
       If no OpenUDID is available, fall back to the default UDID
       and make it the default source.
       */
      if (TallatoUDID.getInstance(ctx).isDefaultUDIDSource()) {
        INSTANCE.deviceOsi = TallatoUDID.getInstance(ctx).getUDID();
      } else {
        // When the default UDID source is not yet chosen, OpenUDID is tried first. If it yields
        // null, the default source is used and recorded as the default for later runs.
        INSTANCE.deviceOsi = OpenUDID_manager.getOpenUDID();
        if (INSTANCE.deviceOsi == null) {
          INSTANCE.deviceOsi = TallatoUDID.getInstance(ctx).getUDID();
          TallatoUDID.getInstance(ctx).setDefaultUDIDSource(ctx, true);
        }
      }

      /*
       Check SharedPreferences for the saved package version.
       If the preferences doesnt exist or if the current package
       does not match the value saved in prefs, call the
       updateAppInstallationId() method which will store the new
       version in the database.
      */
      SharedPreferences sharedPersistStorage = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
      // The last app version that was successfully registered is kept under the package name plus
      // .version, in a preferences file named after the package.
      String appVersion = sharedPersistStorage.getString(ctx.getPackageName() + ".version", null);
      PackageInfo pInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
      INSTANCE.appVersion = pInfo.versionName;
      // A first run or a version change re-registers only when online and logged in. Otherwise the
      // stored version is left as it is and the check repeats on the next start; for logged-out
      // users registration is left to login.
      if (appVersion == null || !INSTANCE.appVersion.equals(appVersion)) {
        if (ApiUtility.internetIsAvailable(ctx)) {
          if (isLoggedIn()) {
            // Fire-and-forget with errors ignored; the request's success handler is what saves the
            // new version.
            updateAppInstallationId().subscribe(response -> { }, throwable -> { });
            // alter db first
            PassCacheManager.get().evictAll();
            PassCacheDatabaseManager.getInstance(ctx).deleteAllPassData();
          }
          // else will happen at login
        }
      }

      // check fcm registration
      String storedToken = SDKUtility.getDeviceToken();
      // A new push token is saved only when none is stored. A stored token wins even over a
      // different new one, and when both are absent the result is the empty string, so nothing is
      // sent.
      if ((storedToken == null || storedToken.isEmpty()) && (fireBasetoken != null && !fireBasetoken.isEmpty())) {
        SDKUtility.setDeviceToken(fireBasetoken);
      } else {
        fireBasetoken = storedToken;
      }
      // With a token in hand, a logged-out device registers through sendRegistrationToServer and a
      // logged-in one refreshes its installation record.
      if (!fireBasetoken.isEmpty()) {

        if (!TallatoSDK.isLoggedIn()) {
          sendRegistrationToServer(fireBasetoken);
        } else {
          updateAppInstallationId().subscribe(response -> { }, throwable -> { });
        }
      }
      // check whether the user has updated the security questions
      securityQuestionsUpdated = ctx
              .getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE)
              .getBoolean("securityquestions", false);

      // Every change to the connected state starts a batch pass-use upload. The subscription is
      // not stored, so nothing in this class unsubscribes it.
      ReactiveNetwork.observeNetworkConnectivity(ctx)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .doOnError(new Action1<Throwable>() {
                @Override
                public void call(Throwable e) {
                  Timber.tag(TAG).e("call: " + e.getMessage());
                }
              })
              .subscribe(new Action1<Connectivity>() {
                @Override
                public void call(Connectivity connectivity) {
                  if (connectivity != null && connectivity.getState().equals(NetworkInfo.State.CONNECTED)) {
                    sendBatchPassUses();
                  }
                }
              });

      // Uses the client id from setupEnvironment, which getClientId returns now that initialized
      // is already true.
      RemoteConfigUpdater remoteConfigUpdater = new RemoteConfigUpdater(INSTANCE.sdkComponent, SDKUtility.getClientId());
      remoteConfigUpdater.updateConfig();
      INSTANCE.remoteConfigHelper = new RemoteConfigHelper(remoteConfigUpdater.remoteConfigDatabase);
    } catch (IOException e) {
      e.printStackTrace();

    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();

    }
  }

  /**
   * Returned unchanged by getDbVersion.
   */
  private final static int databaseVersion = 327;

  /**
   * Pending pass uses are sent and the token is stored immediately, before the returned Observable
   * is subscribed. The network requests and the LOGIN broadcast depend on the caller subscribing.
   */
  public static Observable<Response> doLogin(final String oAuth) {
    Objects.requireNonNull(oAuth, "oAuth cannot be null");
    // first try to send batch pass uses
    sendBatchPassUses();

    // Notification data is cleared before the token changes, and setAuthToken clears it again
    // after storing.
    NotificationsDatabaseManager.getInstance(context, false).deleteDb();

    // The token is stored before any request runs, so isLoggedIn is true from here even if the
    // returned chain later fails; the boolean result is ignored.
    SDKUtility.setAuthToken(context, oAuth);
    SDKUtility.changeFirstLoggingStatus(SDKUtility.TRACKED);

    // concat finishes the installation update before fetching the user. The transformer turns an
    // API error list into SpecialException, last keeps only the final response (the user
    // request's), and the later observeOn moves delivery back to the main thread.
    return Observable
            .concat(
                    updateAppInstallationId(),
                    updateUserInfoDatabase()
            )
            .compose(errorHandlingTransformer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .last()
            .doOnNext(new Action1<Response>() {
              @Override
              public void call(Response response) {
                // Sent only once both requests have succeeded, carrying the same token that was
                // stored above.
                Intent intent = new Intent(LOGIN);
                intent.putExtra(OAUTH_TOKEN, oAuth);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
              }
            })
            .doOnError(new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                Timber.tag(TAG).e(throwable.getMessage());
              }
            });
  }

  /**
   * Starts an upload only when a conf exists and its pass row configuration is non-empty; login
   * and every reconnect call this.
   */
  private static void sendBatchPassUses() {
    if (SDKUtility.getConf() != null) {
      List<PassViewRowConfiguration> passViewRowConfiguration = SDKUtility.getConf().getOrganization()
              .getPassConfiguration().getPassViewRowConfiguration();
      if (passViewRowConfiguration != null && !passViewRowConfiguration.isEmpty()) {
        new SendBatchPassUsesRequest(context).execute();
      }
    }
  }


  /**
   * Builds an installation body from the app version, the aii attribute, the device UDID, model,
   * OS version and stored push token, then sends it with PUT. Callers must subscribe, as
   * initInBackground and doLogin do.
   */
  public static Observable<Response> updateAppInstallationId() {

    /*
     * Get the device token and the device values from the sdk. Then create the
     * request object.
     */
    PutDeviceAppInstallations putDeviceAppInstallations = null;
    try {
      // The stored push token is sent, or the empty string when none is stored.
      String downstreamToken = SDKUtility.getDeviceToken();
      // The model name and the timestamp are URL-encoded before going into the body. The last two
      // fields are empty here, whereas sendRegistrationToServer fills the client id.
      putDeviceAppInstallations = new PutDeviceAppInstallations(
              INSTANCE.appVersion,
              INSTANCE.repository.getAttribute("aii"),
              TallatoUDID.getInstance(context).getUDID(),
              URLEncoder.encode(android.os.Build.MODEL, "UTF-8"),
              "android",
              android.os.Build.VERSION.RELEASE,
              downstreamToken,
              URLEncoder.encode(ApiUtility.getSFromCalendar(new GregorianCalendar()), "UTF-8"),
              "",
              "");
    } catch (UnsupportedEncodingException e) {
      // The encoding failure gives an Observable that completes without emitting, so doLogin's
      // concat moves straight on to the user request.
      return Observable.empty();
    }

    return RestClientImpl.getRestClient(false).putDeviceAppInstallationSelf(putDeviceAppInstallations)
            .subscribeOn(Schedulers.io())
            .doOnNext(new Action1<Response>() {
              @Override
              public void call(Response response) {

                // The installation uuid is saved only from an error-free response. The app version
                // is saved for every emitted response, so the next initInBackground finds a
                // matching version and does not re-register.
                if (response.getErrors().isEmpty()) {
                  SDKUtility.saveAppInstallationId(response.getData().deviceAppInstallation.getUuid());
                }

                // save the new app version
                SharedPreferences sharedPersistStorage = context.getSharedPreferences(context.getPackageName(),
                        Context.MODE_PRIVATE);
                String key = context.getPackageName() + ".version";
                sharedPersistStorage.edit().putString(key, INSTANCE.appVersion).apply();

              }
            })
            .doOnError(new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                Timber.tag(TAG).e("" + throwable.getMessage());
              }
            });

  }

  /**
   * Fetches the current user. An error-free response is written to the database and the memory
   * cache, and responses with errors pass through untouched for the caller's transformer.
   */
  public static Observable<Response> updateUserInfoDatabase() {
    return RestClientImpl.getRestClient(false).getUser()
            .subscribeOn(Schedulers.io())
            .doOnNext(new Action1<Response>() {
              @Override
              public void call(Response response) {
                if (response.getErrors().isEmpty()) {
                  User userInfo = response.getData().user;
                  UserInfoDatabaseManager.getInstance(context).saveUser(userInfo);
                  SDKUtility.setUserInfo(userInfo); // also back up in memory
                }
              }
            }).doOnError(new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                Timber.tag(TAG).e(throwable.getMessage());
              }
            });
  }

  /**
   * Stores the token, then either updates the logged-in device's record or, for a logged-out
   * device, registers a new installation with POST. The POST is made only when the conf enables
   * remote notifications.
   */
  public static void sendRegistrationToServer(String token) {

    // The token is stored first in every case, so it is kept even when nothing is sent.
    SDKUtility.setDeviceToken(token);
    boolean remoteNotificationEnabled = false;
    // Without a conf, remote notifications count as disabled.
    if (SDKUtility.getConf() != null) {
      remoteNotificationEnabled = SDKUtility.getConf().getClients().getCustomerMobile()
              .getRemoteNotificationEnabled();
    }
    if (TallatoSDK.isLoggedIn()) {
      updateAppInstallationId().subscribe(response -> { }, throwable -> { });
    } else if (remoteNotificationEnabled) {
      PutDeviceAppInstallations putDeviceAppInstallations;
      try {
        // Unlike updateAppInstallationId, this body carries the token passed in and fills the
        // client id field.
        putDeviceAppInstallations = new PutDeviceAppInstallations(
                INSTANCE.appVersion,
                INSTANCE.repository.getAttribute("aii"),
                TallatoUDID.getInstance(context).getUDID(),
                URLEncoder.encode(android.os.Build.MODEL, "UTF-8"),
                "android",
                android.os.Build.VERSION.RELEASE,
                token,
                URLEncoder.encode(ApiUtility.getSFromCalendar(new GregorianCalendar()), "UTF-8"),
                clientId,
                "");
        // Fire-and-forget: after the logging above, the empty subscribe handlers discard both
        // results and errors.
        RestClientImpl.getRestClient(false).postDeviceAppInstallation(putDeviceAppInstallations)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<Response>() {
                  @Override
                  public void call(Response response) {
                    if (response.getErrors().isEmpty()) {
                      SDKUtility.saveAppInstallationId(response.getData().deviceAppInstallation.getUuid());
                    }
                    // save the new app version
                    SharedPreferences sharedPersistStorage = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
                    String key = context.getPackageName() + ".version";
                    sharedPersistStorage.edit().putString(key, INSTANCE.appVersion).apply();
                  }
                })
                .doOnError(new Action1<Throwable>() {
                  @Override
                  public void call(Throwable throwable) {
                    Timber.tag(TAG).e(throwable.getMessage());
                  }
                })
                .subscribe(response -> { }, throwable -> { });
      } catch (UnsupportedEncodingException e) {
        Timber.tag(TAG).e(e.getLocalizedMessage());
      }
    }
  }

  /**
   * Builds one Gson on the first call, with Calendar and TimeZone adapters registered for their
   * whole type hierarchies so subclasses such as GregorianCalendar are covered; later calls return
   * that same instance.
   */
  public static Gson getGson() {
    if (gson == null) {
      gsonBuilder.registerTypeHierarchyAdapter(Calendar.class, new CalendarSerializer());
      gsonBuilder.registerTypeHierarchyAdapter(TimeZone.class, new TimezoneSerializer());
      gson = gsonBuilder.create();
    }
    return gson;
  }

  /**
   * Writes the same appinstalluuid key as SDKUtility.saveAppInstallationId, and the getter below
   * reads it back.
   */
  @Deprecated
  protected static void saveAppInstallationId(String appInstallationUuid) {
    context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE)
            .edit()
            .putString("appinstalluuid", appInstallationUuid)
            .commit();
  }

  @Deprecated
  public static String getAppInstallationId() {

    return context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE)
            .getString("appinstalluuid", "");
  }

  /*
   * Method for checking if Tallato SDK is initialized
   * 
   * @return true if Tallato SDK is initialized, else false
   */
  public static boolean isInitialized() {
    // Needs both the instance and the flag, since setConf can create the instance without
    // initializing it.
    return INSTANCE != null && INSTANCE.initialized;
  }

  /**
   * Allow alerts to be shown
   * 
   * @param alert
   *          true if alerts can be shown, false otherwise
   * @return true if alert value was set, false if not
   */
  public static boolean setAlertOnErrors(boolean alert) {
    // Returns false and changes nothing when the SDK is not initialized.
    if (!TallatoSDK.isInitialized()) {
      return false;
    }
    INSTANCE.alertOnErrors = alert;
    return true;
  }

  /**
   * Constructor is private.
   */
  private TallatoSDK() {
  }

  /*
   * Method for checking if oauth_token has been set
   * 
   * @return true if oauth_token is set, else false
   */
  public static boolean isLoggedIn() {
    // Only the presence of a token in memory counts; whether the server still accepts it is not
    // checked here.
    if (!TallatoSDK.isInitialized()) {
      return false; // sdk has not been initialized
    }
    if (INSTANCE.oauthToken != null) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Tracked requests are the ones cleanUpSession cancels at logout; calls made before
   * initialization are ignored.
   */
  protected static void addApiRequest(ApiRequest request) {
    if (!TallatoSDK.isInitialized()) {
      return;
    }
    INSTANCE.apiRequests.add(request);
  }

  protected static void removeApiRequest(ApiRequest request) {
    if (!TallatoSDK.isInitialized()) {
      return;
    }
    INSTANCE.apiRequests.remove(request);
  }

  /**
   * Does nothing unless the SDK is initialized and a token is present. Otherwise it hands the
   * current token, conf and component to a session manager, and local cleanup runs only when that
   * manager invokes the callback.
   */
  public static void logout(Context fcontext) {
    if (!TallatoSDK.isInitialized()) {
      return;
    }
    if (!TallatoSDK.isLoggedIn()) {
      return;
    }

    TallatoSDK tallatoSDK = INSTANCE;

    BMSessionManager bmSessionManager = new BMSessionManager(context, tallatoSDK.oauthToken, tallatoSDK.conf, tallatoSDK.sdkComponent);
    bmSessionManager.logout(new Runnable() {
      @Override
      public void run() {
        // fcontext is used for the local cleanup, while the session manager above is built with
        // the stored application context.
        cleanUpSession(fcontext);
      }
    });
  }

  /**
   * Ends the Facebook login if active, cancels tracked requests, and deletes preferences,
   * databases and the token. It then clears memory copies and cookies, broadcasts LOGOUT, and
   * finally resets the two registration flags.
   */
  private static void cleanUpSession(Context fcontext) {

    if (AccessToken.getCurrentAccessToken() != null) {
      LoginManager.getInstance().logOut();
    }

    // cancel all incomplete api requests
    for (int i = 0; i < INSTANCE.apiRequests.size(); i++) {
      // Requests are cancelled but stay in the list.
      if (INSTANCE.apiRequests.get(i) != null) {
        INSTANCE.apiRequests.get(i).cancel();
      }
    }

    // shared preference
    PreferenceManager.getDefaultSharedPreferences(fcontext).edit().clear().apply();
    // Clearing the default preferences just above also wipes the first-open status and timestamp
    // and the awaiting-logout flag. The SHARED_PREFS file with the device token and installation
    // id is kept.
    PrivateKeyDatabaseManager.getInstance(fcontext).deleteAll();
    PassCacheDatabaseManager.getInstance(fcontext).deleteDb();
    UserInfoDatabaseManager.getInstance(fcontext).deleteDb();
    UserPhotoDatabaseManager.getInstance(fcontext).deleteDb();
    // Removing the token from storage and from memory together makes isLoggedIn false from here
    // on.
    INSTANCE.userAccountRepository.deleteAuthToken();
    INSTANCE.oauthToken = null; // delete from memory as well
    INSTANCE.userPhoto = null;
    INSTANCE.userInfo = null; // delete from memory as well

    // Also rewrites the securityquestions preference to false.
    SDKUtility.setIsUserUpdatedSecurityQuestions(false);// flag for security questions

    // clear device cookies
    CookieManager cookieManager = CookieManager.getInstance();
    // Clears every cookie in the app's WebView cookie store.
    cookieManager.removeAllCookie();

    // pass an event so the client can do anything they want after logout
    Intent intent = new Intent("LOGOUT");
    // LOGOUT is sent after the local data is gone, so receivers see a logged-out SDK; the two
    // registration flags below are reset only after it.
    LocalBroadcastManager.getInstance(fcontext).sendBroadcast(intent);

    // reset the Elerts registration state
    TallatoSDK.SDKUtility.setOrgRegisteredForElerts(false);
    TallatoSDK.SDKUtility.setDeviceTokenSentToElerts(false);
  }

  /**
   *  Return true if logout is awaiting
   */
  public static final boolean isAwaitingLogout(Context fcontext) {
    // False by default, and again after cleanUpSession clears the default preferences.
    return PreferenceManager.getDefaultSharedPreferences(fcontext).getBoolean(AWAITING_LOGOUT, false);
  }

  /**
   *   Set awaiting logout status
   */
  public static void setAwaitingLogout(Context fcontext) {
    // Written with commit, so the flag is on disk before this method returns.
    PreferenceManager.getDefaultSharedPreferences(fcontext).edit().putBoolean(AWAITING_LOGOUT, true).commit(); // TODO: use apply() instead
  }

  /**
   * fcontext is not used; the value goes through the injected repository, so initInBackground must
   * have run first. The getter below has the same requirement.
   */
  public static boolean saveLastAccessTime(Context fcontext, Calendar lastAccessTime) {
    return INSTANCE.userAccountRepository.insertOrUpdateLastAccessTime(lastAccessTime);
  }

  public static Calendar getLastAccessTime(Context fcontext) {
    return INSTANCE.userAccountRepository.getLastAccessTime();
  }

  /*
   * ********************************************************** LEGACY OVERTURE SECTION
   * ***********************************************************
   */

  /*
   * Pass V3 APIs
   * -----------------------------------------------------------------------------
   * -----------------
   */

  public static Notification getNewestNotification(Context context) {
    // The current logged-in state is passed to the database manager when it is obtained.
    return NotificationsDatabaseManager.getInstance(context, TallatoSDK.isLoggedIn()).getNewestNotification();
  }

  /**
   * Passes are filtered against the time the caller supplies rather than the device clock.
   */
  public static ArrayList<Pass> getActivePasses(Context context, Calendar currentTime) {
    return PassCacheDatabaseManager.getInstance(context).getActivePasses(currentTime);
  }

  // Pass V3 APIs end
  // --------------------------------------------------------------------------------------

  /* CONFIG--------------------------------------------------------------> */

  private static V3Configuration v3Configuration;

  /**
   * readLine strips line terminators and the lines are joined with no separator, so text on two
   * lines comes back as one line. The JSON config read by getV3Configuration parses the same
   * either way.
   */
  private static String streamToString(InputStream stream) throws IOException {
    StringBuilder builder = new StringBuilder();
    BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
    String line;
    while ((line = reader.readLine()) != null) {
      builder.append(line);
    }
    reader.close();
    return builder.toString();
  }

  /**
   * Builds the body with org.json and reparses the text into a Gson JsonObject. org.json drops a
   * key whose value is null, so before initialization client_id and osi are missing. Returns null
   * only when a JSONException is thrown.
   */
  public static JsonObject wrapUserForLogin(String request, String username, String password) {
    JSONObject userJsonObj = new JSONObject();
    try {
      userJsonObj.put("action", request);
      userJsonObj.put("client_id", SDKUtility.getClientId());
      userJsonObj.put("username", username);
      userJsonObj.put("password", password);
      userJsonObj.put("osi", SDKUtility.getDeviceOsi());
      String userString = userJsonObj.toString();
      return (JsonObject) new JsonParser().parse(userString);
    } catch (JSONException e) {
      Timber.tag("SDK").e("error wrapping user: " + e.toString());
    }
    return null;
  }

  /**
   * The password is sent under set_password; every other argument keeps its own key, and the same
   * null-key and null-return rules as wrapUserForLogin apply.
   */
  public static JsonObject wrapUserForRegister(String request, String password, String confirm_password,
                                               String first_name, String last_name, String signup_email, String confirm_signup_email) {
    JSONObject userJsonObj = new JSONObject();
    try {
      userJsonObj.put("action", request);
      userJsonObj.put("client_id", SDKUtility.getClientId());
      userJsonObj.put("first_name", first_name);
      userJsonObj.put("last_name", last_name);
      userJsonObj.put("signup_email", signup_email);
      userJsonObj.put("confirm_signup_email", confirm_signup_email);
      userJsonObj.put("set_password", password);
      userJsonObj.put("confirm_password", confirm_password);
      userJsonObj.put("osi", SDKUtility.getDeviceOsi());
      String userString = userJsonObj.toString();
      return (JsonObject) new JsonParser().parse(userString);
    } catch (JSONException e) {
      Timber.tag("SDK").e("error wrapping user: " + e.toString());
    }
    return null;
  }

  /**
   * The reset body carries only action, client_id and forgot_email, with no device id.
   */
  public static JsonObject wrapUserForReset(String request, String email) {
    JSONObject userJsonObj = new JSONObject();
    try {
      userJsonObj.put("action", request);
      userJsonObj.put("client_id", SDKUtility.getClientId());
      userJsonObj.put("forgot_email", email);

      String userString = userJsonObj.toString();
      return (JsonObject) new JsonParser().parse(userString);
    } catch (JSONException e) {
      Timber.tag("SDK").e("Error creating jsonObject for password reset: " + e.toString());
    }
    return null;
  }

  /**
   * Same behaviour as SDKUtility.insertNewDAIUToken.
   */
  @Deprecated
  protected static void insertNewDAIUToken(String token, Context context) {
    UserDaiuDatabase daiuDatabase = UserDaiuDatabase.getInstance(context, INSTANCE.repository);
    daiuDatabase.insertOrUpdateDAIUToken(token);
  }

  /**
   * Same behaviour as SDKUtility.getDaiuToken.
   */
  @Deprecated
  public static String retrieveDaiuToken(Context context) {
    UserDaiuDatabase daiuDatabase = UserDaiuDatabase.getInstance(context, INSTANCE.repository);
    return daiuDatabase.getDAIUToken();
  }

  /* ANALYTICS ---------------------------------------------------------> */

  @Deprecated
  public static String getSdkVersion(Context ctx) {
    return "1.1.5"; // tallato sdk version
  }

  public static int getDbVersion() {
    return databaseVersion;
  }

  /* -------UTILITY-------- */

  public static class SpecialException extends RuntimeException {
    /**
     * Carries an API error code; errorHandlingTransformer fills it from the first BMError of a
     * failed response, so callers compare it against ResponseCode constants.
     */
    private int errorCode;

    public SpecialException(int errorCode, String msg) {
      super(msg);
      this.errorCode = errorCode;
    }

    public int getErrorCode() {
      return errorCode;
    }
  }

}
