/*
 * Full-screen, full-brightness activity that shows passes in use and always finishes with an
 * integer result code, a "backgrounded" flag and, on some failures, an "errors" extra. onCreate
 * rejects a device clock that is earlier than the last stored access time and reads the passes
 * from the intent. When there is no network, it checks the cached passes for enablers, activation
 * restrictions and offline usability. It then either asks the user to confirm activation or calls
 * activatePasses directly. activatePasses posts a use request when online use is needed, or else
 * activates the passes locally, records each use and draws V3Screen. A Timer finishes the activity
 * at the earliest pass-use end, and onResume repeats the clock and expiry checks.
 */
package co.tallato.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.Api.JsonRestRequest;
import co.tallato.sdk.Api.JsonRestRequestListener;
import co.tallato.sdk.data.userAccount.UserAccountRepository;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public final class UsePassesActivity extends Activity implements
        JsonRestRequestListener {

    /**
     * DATE_FORMAT is a standalone abbreviated month, day and four-digit year. TIME_FORMAT is a
     * 12-hour time with seconds and an AM/PM marker placed without a space.
     */
    private static final String DATE_FORMAT = "LLL d, yyyy";
    private static final String TIME_FORMAT = "h:mm:ssa";
    private static final String TAG = UsePassesActivity.class.getSimpleName();

    private V3Screen mV3Screen;

    /**
     * These resource ids are looked up by name at run time in the host package. A missing string
     * gives 0, and getString would then throw Resources.NotFoundException.
     */
    private int mDateTimeFormatAtId;
    private int mActivationWarningMessageSinglePassId;
    private int mActivationWarningMessageMultiplePassesId;

    private Passes passes;

    private Timer timer;
    /**
     * The field is first set in onCreate and is reset at the start of activatePasses. Both the
     * warning dialog and the layout step read it to compute expiry.
     */
    Calendar currentTime;
    private String loadingMessage;

    /**
     * Only V3CreateLayoutAndAnimate sets this, so it is null until the pass screen has been shown,
     * and onResume skips its expiry check while it is null.
     */
    private Calendar expirationTime;

    /**
     * Set to true on the first onPause and never reset. Its value is copied into every result
     * intent.
     */
    private boolean backgrounded;
    private boolean showBottomText;

    /**
     * This is the what-code that mHandler reacts to.
     */
    private final int NFC_MESSAGE_SENT = 1;
    private NfcAdapter mNfcAdapter;
    private Handler mHandler;

    /**
     * Filled in through UsePassesActivity_MembersInjector by the inject call at the top of
     * onCreate. It stays null until then.
     */
    @Inject
    UserAccountRepository userAccountRepository;

    /**
     * Builds a MIME-media NDEF record whose type is the US-ASCII bytes of mimeType, with an empty
     * id and the payload as given.
     */
    private static NdefRecord createRecord(String mimeType, byte[] payload) {
        byte[] mimeBytes = mimeType.getBytes(StandardCharsets.US_ASCII);

        NdefRecord mimeRecord = new NdefRecord(NdefRecord.TNF_MIME_MEDIA,
                mimeBytes, new byte[0], payload);
        return mimeRecord;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first because userAccountRepository is read a few lines below.
        TallatoSDK.SDKUtility.getSdkComponent().inject(this);
        backgrounded = false; // flag to determine if activity is backgrounded due to screen lock or call, etc.

        currentTime = new GregorianCalendar();
        boolean showActivationWarning = false;

        // requestWindowFeature has to run before any content view is set, which here only happens
        // later in V3CreateLayoutAndAnimate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The same value is passed as both flags and mask, so fullscreen and keep-screen-on are
        // switched on while the other window flags are left unchanged.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;

        getWindow().setAttributes(lp);

        if (!TallatoSDK.isInitialized()) {
            // Finishes with code 100, and the result intent carries only the backgrounded flag.
            UsePassesActivity.this.finishWithResult(100);
            return;
        }

        Calendar timeOfLastAccess = userAccountRepository.getLastAccessTime();
        // This local currentTime hides the field for the rest of onCreate, so the offline checks
        // and the status loop below use it. The field set earlier is still what
        // activationWarningDialog reads.
        Calendar currentTime = new GregorianCalendar();

        // A stored access time later than now means the clock is behind an earlier launch or
        // pause. The user is logged out and the activity ends with 122.
        if (timeOfLastAccess.getTime().after(currentTime.getTime())) {
            TallatoSDK.logout(UsePassesActivity.this);
            BMErrors errors = new BMErrors();
            errors.add(new BMError(122, TallatoSDK.ResponseCode.getResultMessage(122)));
            Intent resultIntent = new Intent();
            resultIntent.putExtra("errors", errors);
            UsePassesActivity.this.finishWithResult(122, resultIntent);
            return;
        }

        mDateTimeFormatAtId = getResources().getIdentifier("date_time_format_at", "string", getPackageName());
        mActivationWarningMessageSinglePassId = getResources().getIdentifier("activation_warning_message_single_pass", "string", getPackageName());
        mActivationWarningMessageMultiplePassesId = getResources().getIdentifier("activation_warning_message_multiple_passes", "string", getPackageName());

        // Set the current time/date
        userAccountRepository.insertOrUpdateLastAccessTime(new GregorianCalendar());

        // The intent must carry extras holding showBottomText, a non-null "passes" list and
        // loadingMessage; without them the reads below throw.
        Bundle extras = getIntent().getExtras();
        showBottomText = extras.getBoolean("showBottomText");

        Timber.tag(TAG).e("onCreate showBottomText" + showBottomText);

        ArrayList<Pass> passArrayList = extras.getParcelableArrayList("passes");

        passes = new Passes(passArrayList, null);

        // An empty list ends the activity with 104.
        if (passArrayList.size() < 1) {
            UsePassesActivity.this.finishWithResult(104);
            return;
        }

        this.loadingMessage = extras.getString("loadingMessage");


        // Start processing use request!
        if (!ApiUtility.internetIsAvailable(UsePassesActivity.this)) {
            Timber.tag(TAG).d("Offline Pass Usage");

            //pass will get updated from cache
            passes = PassCacheDatabaseManager.getInstance(UsePassesActivity.this).updatePassesFromCache(passes);

            if (!passes.hasRequiredEnablers()) {
                BMErrors errors = new BMErrors();
                errors.add(new BMError(121, TallatoSDK.ResponseCode.getResultMessage(121)));
                Intent resultIntent = new Intent();
                resultIntent.putExtra("errors", errors);
                UsePassesActivity.this.finishWithResult(121, resultIntent);
                return;
            }

            if (!passes.passedActivationRestrictions(currentTime)) {
                BMErrors errors = new BMErrors();
                errors.add(new BMError(130, TallatoSDK.ResponseCode.getResultMessage(130)));
                Intent resultIntent = new Intent();
                resultIntent.putExtra("errors", errors);
                UsePassesActivity.this.finishWithResult(130, resultIntent);
                return;
            }

            if (!passes.isUsableOffline(currentTime)) {
                BMErrors errors = new BMErrors();
                errors.add(new BMError(113, TallatoSDK.ResponseCode.getResultMessage(113)));
                Intent resultIntent = new Intent();
                resultIntent.putExtra("errors", errors);
                UsePassesActivity.this.finishWithResult(113, resultIntent);
                return;
            }
        }

        // Confirmation is needed once any USABLE pass has allowed uses above zero or no
        // expiration. If no pass matches, the passes are activated without a dialog.
        for (Pass passVar : passes.getPasses()) {
            if (passVar.getStatus(currentTime).equals("USABLE")) {
                if ((passVar.getAllowedUses() > 0) || (passVar.getExpiration() == null)) {
                    showActivationWarning = true;
                    break;
                }
            }
        }

        if (showActivationWarning) {
            activationWarningDialog();
        } else {
            Timber.tag("GETPASSES").d("calling activate passes");
            activatePasses();
        }
    }

    private void activatePasses() {
        // The time is taken again because the user may have spent some time on the confirmation
        // dialog.
        currentTime = new GregorianCalendar();
        try {
            // The server is called only when the passes cannot be used offline and a network is
            // available. In every other case the local path runs, even when online.
            if (!passes.isUsableOffline(currentTime) && ApiUtility.internetIsAvailable(this)) {
                Timber.tag("GETPASSES").d("pass is not usable offline and internet is available");
                // Build the API Url and Request Body
                String url;
                JSONObject body = new JSONObject();
                // The location is always sent as the string "0.0" for both lat and lon.
                body.put("lat", Double.toString(0.0));
                body.put("lon", Double.toString(0.0));

                // One pass posts to passes/<uuid>/uses. Several passes post to passes/multi/uses
                // and list their uuids in pass_uuids, for example two passes give ["u1","u2"].
                if (passes.getPasses().size() == 1) {
                    String pass_uuid = passes.getPasses().get(0).getUuid();

                    // Build the API url for a single pass
                    url = TallatoSDK.SDKUtility.getBaseApiUrl() + "passes/" + pass_uuid + "/uses";
                } else {
                    // Build the API url with multi path
                    url = TallatoSDK.SDKUtility.getBaseApiUrl() + "passes/multi/uses";

                    JSONArray jsonArray = new JSONArray();

                    for (Pass passVar : passes.getPasses()) {
                        jsonArray.put(passVar.getUuid());
                    }
                    // Include the pass_uuids in the body
                    body.put("pass_uuids", jsonArray);

                }

                // Always set request in motion
                new JsonRestRequest(this, this.loadingMessage, this,
                        TallatoSDK.SDKUtility.getAlertOnErrors()).post(url,
                        body);

            } else {
                Timber.tag("GETPASSES").d("pass offline usage");
                // Update the pass
                passes = PassCacheDatabaseManager.getInstance(UsePassesActivity.this).updatePassesFromCache(passes);

                if (!passes.hasRequiredEnablers()) {
                    BMErrors errors = new BMErrors();
                    errors.add(new BMError(121, TallatoSDK.ResponseCode.getResultMessage(121)));
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("errors", errors);
                    UsePassesActivity.this.finishWithResult(121, resultIntent);
                    return;
                }

                if (!passes.passedActivationRestrictions(currentTime)) {
                    BMErrors errors = new BMErrors();
                    errors.add(new BMError(130, TallatoSDK.ResponseCode.getResultMessage(130)));
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("errors", errors);
                    UsePassesActivity.this.finishWithResult(130, resultIntent);
                    return;
                }

                if (!passes.isUsableOffline(currentTime)) {
                    BMErrors errors = new BMErrors();
                    errors.add(new BMError(113, TallatoSDK.ResponseCode.getResultMessage(113)));
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("errors", errors);
                    UsePassesActivity.this.finishWithResult(113, resultIntent);
                    return;
                }

                // One weighted event supplies the trip id for every pass in the set.
                PassEvent weightedPassEvent = passes.getWeightedPassEvent();
                Event event = weightedPassEvent.getEvent();

                // All passes share one creation timestamp taken from currentTime.
                String createdDate = ApiUtility
                        .getSFromCalendar(currentTime);

                String tripId = event.getUuid();

                for (Pass passVar : passes.getPasses()) {

                    String pass_uuid = passVar.getUuid();

                    Timber.tag("GETPASSES").d("updating pass in database");
                    // Each pass is activated with the same time and event, saved on its own, and
                    // recorded as a use row in PassUseDatabase.
                    passVar.activate(currentTime, event);
                    PassCacheDatabaseManager.getInstance(UsePassesActivity.this).save(passVar);
                    // The uses count is recorded only for passes with at least one allowed use;
                    // all others record 0.
                    int usesCount = 0;
                    if (passVar.getAllowedUses() >= 1) {
                        usesCount = passVar.getUsesCount();
                    }
                    PassUseDatabase.getInstance(UsePassesActivity.this)
                            .insert(pass_uuid, tripId, createdDate,
                                    Double.toString(0.0),
                                    Double.toString(0.0), usesCount);
                }

                // After the per-pass saves, the whole set is saved once more.
                PassCacheDatabaseManager.getInstance(UsePassesActivity.this).save(passes);

                // When a network is present, SendBatchPassUsesRequest is started right after the
                // local uses are recorded.
                if (ApiUtility.internetIsAvailable(UsePassesActivity.this)) {
                    new SendBatchPassUsesRequest(UsePassesActivity.this)
                            .execute();
                }
                V3CreateLayoutAndAnimate();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            UsePassesActivity.this.finishWithResult(102);
            return;
        }
    }

    @Override
    public void onBackPressed() {
        // The timer is cancelled so that expireTask cannot finish the activity a second time with
        // 120.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        UsePassesActivity.this.finishWithResult(Activity.RESULT_OK);
    }

    @Override
    public void onPause() {
        // The access time saved here is what onResume and the next onCreate compare the clock
        // against.
        backgrounded = true;
        userAccountRepository.insertOrUpdateLastAccessTime(new GregorianCalendar());
        super.onPause();
    }


    @Override
    public void onResume() {
        // This repeats the clock check from onCreate. super.onResume is still called before every
        // return, because Android requires it.
        Calendar timeOfLastAccess = userAccountRepository.getLastAccessTime();
        Calendar currentTime = new GregorianCalendar();

        if (timeOfLastAccess.getTime().after(currentTime.getTime())) {
            TallatoSDK.logout(UsePassesActivity.this);
            BMErrors errors = new BMErrors();
            errors.add(new BMError(122, TallatoSDK.ResponseCode.getResultMessage(122)));
            Intent resultIntent = new Intent();
            resultIntent.putExtra("errors", errors);
            UsePassesActivity.this.finishWithResult(122, resultIntent);
            super.onResume();
            return;
        }
        userAccountRepository.insertOrUpdateLastAccessTime(new GregorianCalendar());


        // Once the screen is shown, a past expiry ends the activity with 120. A new Timer is
        // started only when none exists.
        if (expirationTime != null) {
            Calendar currentDate = new GregorianCalendar();
            if (currentDate.getTime().after(expirationTime.getTime())) {
                UsePassesActivity.this.finishWithResult(120);
                super.onResume();
                return;
            }
            if (timer == null) {
                timer = new Timer();
                timer.schedule(new expireTask(), expirationTime.getTime());
            }
        }

        if (mV3Screen != null) {
            mV3Screen.checkQrTimer();
        }

        super.onResume();
    }

    /**
     * Finds the earliest end among the USABLE passes, using the expiration rule's window end for
     * passes without an expiration and the weighted event's duration window for passes with
     * allowed uses. For example, a rule window ending at 18:00 and a duration window ending at
     * 17:30 show 17:30.
     */
    private void activationWarningDialog() {
        Calendar expiration = null;
        Calendar c;

        //pick earliest expiry...
        PassEvent passEvent = null;

        for (Pass pass : passes.getPasses()) {
            String status = pass.getStatus(this.currentTime);
            if ((status.equals("USABLE")) && (pass.getExpiration() == null) && (pass.getExpirationRule() != null)) {
                c = pass.getExpirationRule().getWindowEnd(this.currentTime);

                if ((expiration == null) || (expiration.getTime().after(c.getTime()))) {
                    expiration = c;
                }
            } else if ((status.equals("USABLE")) && (pass.getAllowedUses() > 0) && (passEvent == null)) {
                if (passEvent == null) {
                    passEvent = passes.getWeightedPassEvent();
                    // Without a weighted event no dialog is shown, and the activity ends with 126.
                    if (passEvent == null) {
                        BMErrors errors = new BMErrors();
                        errors.add(new BMError(126, TallatoSDK.ResponseCode.getResultMessage(126)));
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("errors", errors);
                        UsePassesActivity.this.finishWithResult(126, resultIntent);
                        return;
                    }
                }

                c = passEvent.getDurationRule().getWindowEnd(this.currentTime);

                if ((expiration == null) || (expiration.getTime().after(c.getTime()))) {
                    expiration = c;
                }
            }
        }

        String date;


        // The localized "at" word is wrapped in single quotes so that SimpleDateFormat copies it
        // as literal text instead of reading its letters as pattern letters.
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT + " '" + getResources().getString(mDateTimeFormatAtId) + "' " + TIME_FORMAT);

        if (expiration != null) {
            date = formatter.format(expiration.getTime());
        } else {
            date = null;
        }

        String warningMessage;

        // A single pass and several passes use different message resources, and each gets the
        // formatted date.
        if (passes.getPasses().size() == 1) {
            warningMessage = String.format(getResources().getString(mActivationWarningMessageSinglePassId), date);
        } else {
            warningMessage = String.format(getResources().getString(mActivationWarningMessageMultiplePassesId), date);
        }

        String title = TallatoSDK.SDKUtility.getOrganization() + " Ticket";

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled, so the user must choose Yes, which runs activatePasses,
        // or No, which finishes with 105.
        builder.setIcon(android.R.drawable.ic_dialog_alert).setTitle(title)
                .setMessage(warningMessage)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activatePasses();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BMErrors errors = new BMErrors();
                        errors.add(new BMError(105, TallatoSDK.ResponseCode.getResultMessage(105)));
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("errors", errors);
                        UsePassesActivity.this.finishWithResult(105, resultIntent);
                    }
                }).setCancelable(false).show();

    }

    /**
     * Runs on the Timer's own thread when the scheduled time arrives and finishes the activity
     * with 120.
     */
    class expireTask extends TimerTask {
        @Override
        public void run() {
            UsePassesActivity.this.finishWithResult(120);
        }
    }


    /**
     * Shows V3Screen and schedules the expiry from the first pass only. A null earliest use end
     * falls back to the current time, so the task fires at once. It returns true.
     */
    private boolean V3CreateLayoutAndAnimate() {
        /**
         * WILL SET SCREEN NAME PROGRAMATICALLY TO V3SCREEN
         */
        mV3Screen = new V3Screen(UsePassesActivity.this,
                this.passes);
        mV3Screen.setEnableFooterExpirationDate(showBottomText);
        setContentView(mV3Screen);

        //pick earliest expiration...
        Calendar c;
        Calendar expiration = null;

        List<Pass> passList = passes.getPasses();
        Pass pass = passList.get(0);
        c = pass.getEarliestPassUseEnd(this.currentTime);
        if (c != null) {
            expiration = c;
        } else {
            expiration = new GregorianCalendar();
        }

        // Any earlier timer is cancelled so that at most one expireTask stays scheduled.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        timer = new Timer();
        timer.schedule(new expireTask(), expiration.getTime());
        // Saved for onResume, which compares it with the clock after the activity comes back.
        expirationTime = expiration;
        return true;

    }


    @Override
    public void onSuccessfulResponse(JsonResponse response) {
        Timber.tag(TAG).d("onSuccessfulResponse() called with: response = [recievedResponse]");
        Calendar expiration;
        Passes newPasses;

        try {
            // The server response replaces the passes held by the activity before the screen is
            // built from them.
            newPasses = PassCacheDatabaseManager.getInstance(UsePassesActivity.this).parseJsonResponseAndSaveWithDBClear(response);
            this.passes = newPasses;

            expiration = newPasses.getEarliestExpiration();

            if (expiration != null) {
                Calendar expCalendar = new GregorianCalendar();
                expCalendar.setTime(expiration.getTime());
                expCalendar.setTimeZone(TimeZone.getDefault());
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                        "MM/dd/yyyy HH:mm:ss");
                String dateString = simpleDateFormat.format(expCalendar.getTime());
            }

            PassCacheDatabaseManager.getInstance(UsePassesActivity.this).save(this.passes);

            if (!V3CreateLayoutAndAnimate()) {
                new AlertDialog.Builder(this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Example Transit Mobile Ticket")
                        .setMessage(
                                "Sorry, we were unable to display your pass.  Please contact technical support.")
                        .setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        UsePassesActivity.this
                                                .finishWithResult(103);
                                    }
                                }).show();
            }

        } catch (JSONException e) {
            // A failure to parse the response shows a dialog and ends the activity with 103; an
            // IOException below takes the same route.
            e.printStackTrace();

            ApiUtility.popDialog(UsePassesActivity.this, "Activation Error",
                    "There was an error activating your pass. Please try again.",
                    "Ok");
            UsePassesActivity.this
                    .finishWithResult(103);
        } catch (IOException e) {
            e.printStackTrace();

            ApiUtility.popDialog(UsePassesActivity.this, "Activation Error",
                    "There was an error activating your pass. Please try again.",
                    "Ok");
            UsePassesActivity.this
                    .finishWithResult(103);
        }
    }

    @Override
    public void onErroneousResponse(JsonResponse response) {
        BMErrors errors = new BMErrors(response);
        // When handleSpecialErrors returns true, the activity stays open. Otherwise it finishes
        // with 101 and the errors attached.
        if (!TallatoSDK.SDKUtility.handleSpecialErrors(this, errors)) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("errors", errors);
            UsePassesActivity.this.finishWithResult(101, resultIntent);
        }
    }

    /**
     * Every exit path of the activity ends up here, so each result intent carries the backgrounded
     * flag.
     */
    private void finishWithResult(int tallato_result_code, Intent data) {
        data.putExtra("backgrounded", backgrounded);

        setResult(tallato_result_code, data);
        finish();
    }

    /**
     * Used for results that carry no errors; it adds an empty intent so the flag can still be
     * attached.
     */
    private void finishWithResult(int tallato_result_code) {
        //create an intent to pass something to finishWithResult
        Intent resultIntent = new Intent();
        finishWithResult(tallato_result_code, resultIntent); //pass along the new intent
    }

    private void setup_nfc() {
        // getDefaultAdapter returns null on a device without NFC.
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // Handler callback on the message has been sent
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only NFC_MESSAGE_SENT shows a toast, and any other what-code is ignored.
                switch (msg.what) {
                    case NFC_MESSAGE_SENT:
                        Toast.makeText(getApplicationContext(), "Message sent!", Toast.LENGTH_LONG).show();
                        break;
                }
            }
        };
    }
}
