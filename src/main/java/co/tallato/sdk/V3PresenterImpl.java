/*
 * Drives the pass-use screen. It checks a set of passes against enabler, activation-restriction,
 * photo and weighted-event rules, and reports the first failure to the attached view as a numeric
 * response code. It then records a use in one of two ways: by posting to the API, or, when the
 * passes can be used offline or there is no connection, by activating them locally, saving them to
 * the pass cache and inserting a use record for batch upload. checkNumberOfPasses leads into
 * activatePasses, either directly or after the view shows an activation warning. After a local
 * use, a single Timer fires the view's expiry callback at the earliest use end, and a delayed
 * handler hides the splash screen.
 */
package co.tallato.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Handler;
import android.util.Base64;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.Api.JsonRestRequest;
import co.tallato.sdk.Api.JsonRestRequestListener;
import co.tallato.sdk.data.identifiers.IdentifiersRepositoryImpl;
import co.tallato.sdk.data.identifiers.local.IdentifiersDaoImpl;
import co.tallato.sdk.data.identifiers.local.IdentifiersDbHelper;
import co.tallato.sdk.data.identifiers.local.IdentifiersLocalEntityStoreImpl;
import co.tallato.sdk.data.userAccount.UserAccountRepository;
import co.tallato.sdk.data.userAccount.UserAccountRepositoryImpl;
import co.tallato.sdk.data.userAccount.local.UserAccountDaoImpl;
import co.tallato.sdk.data.userAccount.local.UserAccountDbHelper;
import co.tallato.sdk.data.userAccount.local.UserAccountLocalEntityStoreImpl;
import co.tallato.sdk.mvp.MvpBasePresenter;

import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * {@link MvpBasePresenter} for TallatoSDK v3 code
 */
public class V3PresenterImpl  extends MvpBasePresenter<V3View> {

    /**
     * Tag used for every Timber log line from this presenter.
     */
    private static final String TAG = V3PresenterImpl.class.getSimpleName();

    /**
     * Holds the location-permission subscription started in activatePasses.
     * CompositeSubscription.clear() unsubscribes pending work but leaves the container usable for
     * later additions, unlike unsubscribe().
     */
    private final CompositeSubscription subs = new CompositeSubscription();

    /**
     * The one pending expiry timer. setUpDisplayDurationTimer replaces it and cancleExpireTask
     * cancels it, so through this field at most one expireTask is scheduled.
     */
    private Timer timer;


    /**
     * Runs at the time set by setUpDisplayDurationTimer, on the Timer's own background thread
     * rather than the Android main thread. The attached check avoids calling into a view that left
     * while the timer was waiting.
     */
    private class expireTask extends TimerTask {
        @Override
        public void run(){
            if (isViewAttached()) {
                Timber.tag(TAG).d("calling run() in expireTask timer");
                getView().setExpiryTask();
            }

        }

    }

    /**
     * Unsubscribes any outstanding permission request, so its callback, which reads location and
     * touches the database and view, no longer runs.
     */
    void clear() {
        subs.clear();
    }

    /**
     * Joins the encrypted payloads of all passes with "|" into one combined QR string. This
     * happens only when the first pass has neither an origin_zone nor a grouping_id attribute;
     * otherwise the result is "". Passes with a null or empty payload are skipped, so payloads
     * "A", "" and "B" give "A|B". An empty pass list makes get(0) throw.
     */
    String prepareQrCodesForCombinedUsage(Passes passes)
    {
        String qrString = "";
        Pass currentPass = passes.getPasses().get(0);
        String zoneid = currentPass.getAttribute("origin_zone");
        if(zoneid==null && currentPass.getAttribute("grouping_id") == null)
        {
            for (Pass pass : passes.getPasses())
            {
                if (pass.getEncryptedPayload() != null && pass.getEncryptedPayload().length() > 0) {
                    // The separator is added only after something has been written, so the string
                    // never starts with "|".
                    qrString += (qrString.length() == 0 ? "" : "|");
                    qrString += pass.getEncryptedPayload();
                }
            }
        }


        return qrString;
    }

    public V3 getV3FromPasses(Passes passes,Context ctx)
    {


            // Follows the chain first pass, then its first pass event, then that event's first V3
            // entry. Any empty list on that path throws IndexOutOfBoundsException rather than
            // returning null. Code 102 is reported only when the stored V3 entry itself is null.
            V3 v3 = passes.getPasses().get(0).getPassEvents().get(0).getEvent().getV3().get(0);
            if(v3==null && isViewAttached()) {

                getView().handleResponseCode(102);
            }


        return v3;

    }



    /**
     * Decodes frame 0 of the V3 animation image, which the pass cache stores as base64. A null v3
     * returns null. A missing image leaves an empty byte array, which BitmapFactory cannot decode,
     * so null is returned in that case too.
     */
    public Bitmap getBitmapFromV3(V3 v3,Context ctx)
    {
        if (v3 == null)
        {
            return null;
        }
        else
        {

            String base64Image = PassCacheDatabaseManager.getInstance(ctx).getBase64AnimationImage(v3, 0);

            byte[] decodeString = new byte[0];

            if (base64Image != null)
                decodeString = Base64.decode(base64Image, Base64.DEFAULT);

            Bitmap decodeByte = BitmapFactory.decodeByteArray(decodeString, 0, decodeString.length);

            return decodeByte;
        }
    }

    /**
     * Stores the current device time as the last access time in the same repository that
     * checkForFraud reads from.
     */
    public void insertOrUpdateLastAccessTime(Context ctx)
    {

        UserAccountRepository repository = this.getUserAccountRepo(ctx);
        repository.insertOrUpdateLastAccessTime(new GregorianCalendar());
    }


    /**
     * Requests fine location, then uses the passes along one of two paths. The API path is taken
     * only when the passes are not usable offline at currentTimestamp and a connection exists; in
     * every other case the use is made locally. Location only fills the lat/lon that are sent or
     * stored: a denied permission or a null fix leaves both at 0 and does not stop the use. The
     * API reply goes to jsonRestRequestListener, not back through this presenter.
     */
    public void activatePasses(Activity mActivity, final Calendar currentTimestamp, final Passes passes, String extraString,
                               final JsonRestRequestListener jsonRestRequestListener)
    {

        // RxPermissions needs the Activity to request the permission at runtime. The subscription
        // is kept in subs so that clear() can drop it.
        RxPermissions rxPermissions = new RxPermissions(mActivity);
        subs.add(rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    double longitude = 0;
                    double latitude  = 0;
                    Location loc = GPSTracker.getLocation(mActivity);

                    if (granted && loc != null) {
                        latitude = loc.getLatitude();
                        longitude = loc.getLongitude();
                    }
                    try{
                        boolean online = !passes.isUsableOffline(currentTimestamp) && ApiUtility.internetIsAvailable(mActivity);
                        if(online)
                        {
                            Timber.tag(TAG).d("sync call to API line 127 presenterimpl");
                            JSONObject params = new JSONObject();
                            // Coordinates are sent as strings, for example "0.0" when no location
                            // was obtained.
                            params.put("lat", Double.toString(latitude));
                            params.put("lon", Double.toString(longitude));

                            String requestUrl = "";
                            // A single pass posts to passes/{uuid}/uses. Several passes post to
                            // passes/multi/uses with their UUIDs in a pass_uuids array, so two
                            // passes give a body with lat, lon and pass_uuids [u1, u2].
                            if(passes.getPasses().size() == 1)
                            {
                                Timber.tag(TAG).d("passes size ==1");
                                String passUuid = passes.getPasses().get(0).getUuid();
                                requestUrl = TallatoSDK.SDKUtility.getBaseApiUrl()+ "passes/"+ passUuid + "/uses";
                            }
                            else {
                                Timber.tag(TAG).d("passes size > 1");
                                requestUrl = TallatoSDK.SDKUtility.getBaseApiUrl()+ "passes/multi/uses";
                                JSONArray passUuids = new JSONArray();

                                for (Pass passFromList : passes.getPasses()) {
                                    passUuids.put(passFromList.getUuid());
                                }
                                params.put("pass_uuids", passUuids);
                            }
                            Timber.tag(TAG).d("sending json request");
                            // The request gets the Activity, the caller's listener and the SDK's
                            // alert-on-errors setting, so any error alert follows that setting.
                            JsonRestRequest jrr = new JsonRestRequest(mActivity, null, jsonRestRequestListener, TallatoSDK.SDKUtility.getAlertOnErrors());
                            jrr.post(requestUrl, params);
                        }
                        else
                        {
                            Timber.tag(TAG).d("Offline Pass Usage here");

                            // get passes from offline database
                            Passes passesToUseOffline = PassCacheDatabaseManager.getInstance(mActivity).updatePassesFromCache(
                                    passes );
                            //Check that none of the passes was null
                            for (Pass localPass : passesToUseOffline.getPasses())
                            {
                                // A null entry after the cache refresh aborts the whole use with
                                // code 102, before the view is updated or any rule is checked.
                                if (localPass == null)
                                {
                                    if (isViewAttached()) {

                                        getView().handleResponseCode(102);
                                    }
                                    return;
                                }
                            }

                            // Update the view, since passes refresh after getting them.
                            if (isViewAttached()) {

                                // The view gets the cached state before the rule checks, so it
                                // shows current data even when a later check rejects the use.
                                getView().updatePasses(passesToUseOffline);
                            }
                            // WILDCARDS
                            if (!passesToUseOffline.hasRequiredEnablers())
                            {
                                // The checks run in a fixed order: enablers (121), activation
                                // restrictions (130), photo requirements (127), then weighted
                                // event (119). The first failure returns, so only one code is
                                // reported per attempt.
                                Timber.tag(TAG).d("passes.hasRequiredEnablers() returned false, not allowing passes to be used");
                                if (isViewAttached()) {

                                    getView().handleResponseCode(121);
                                }
                                return;
                            }
                            // ACTIVATION RESTRICTIONS
                            if (!passesToUseOffline.passedActivationRestrictions(currentTimestamp)) {
                                Timber.tag(TAG).d("passes.passedActivationRestrictions() returned false, not allowing passes to be used");
                                if (isViewAttached()) {
                                    getView().handleResponseCode(130);
                                }
                                return;
                            }
                            // check for photo requirements
                            if (!passesToUseOffline.hasPhotoRequirements())
                            {
                                if (isViewAttached()) {
                                    getView().handleResponseCode(127);
                                }
                                return;
                            }
                            // The weighted pass event is required because every pass is activated
                            // against its event, and that event's UUID is stored as the zone of
                            // every use record.
                            if(passesToUseOffline.getWeightedPassEvent() == null)
                            {
                                if (isViewAttached()) {

                                    getView().handleResponseCode(119);
                                }
                                return;
                            }

                            // Check to make sure passes are usable, then activate and save them if they are.
                            if (passesToUseOffline.isUsableOffline(currentTimestamp))
                            {
                                // Offline usability is checked again on the cached copy; when it
                                // fails, the else branch reports code 113 and nothing is saved.
                                Timber.tag(TAG).d("passes.isUsableOffline(...)");
                                try
                                {
                                    Event passEvent = passesToUseOffline.getWeightedPassEvent().getEvent();
                                    // The timestamp is formatted once, so every use record from
                                    // this call carries the same time string.
                                    String formatedTimestamp = ApiUtility.getSFromCalendar(currentTimestamp);
                                    String zoneUuid = passEvent.getUuid();
                                    for (Pass pass : passesToUseOffline.getPasses()) {
                                        // Usage must get saved locally, and then uploaded as a batch later (later than the current thread).
                                        // Activate the pass locally, to get uses and expiration handled automatically.
                                        String passUuid = pass.getUuid();
                                        pass.activate(currentTimestamp,passEvent);
                                        // save the pass to the database
                                        Timber.tag("GETPASSES").d("calling save pass from v3presenterimpl");
                                        // Each pass is saved right after its activation, and the
                                        // whole set is saved again after the loop.
                                        PassCacheDatabaseManager.getInstance(mActivity).save( pass );
                                        // Insert the pass use into the local SQLite database

                                        int passUseCount = 0;
                                        // The stored use count is the pass's own count only when
                                        // it allows at least one use; otherwise 0 is stored. For
                                        // example, 5 allowed uses with 2 made stores 2, while 0
                                        // allowed uses stores 0.
                                        if (pass.getAllowedUses() >= 1) {
                                            passUseCount = pass.getUsesCount();
                                        }

                                        PassUseDatabase.getInstance(mActivity).insert(
                                                passUuid,
                                                zoneUuid,
                                                formatedTimestamp,
                                                Double.toString(latitude),
                                                Double.toString(longitude),
                                                passUseCount);
                                    }



                                    // save the result back to the database
                                    PassCacheDatabaseManager.getInstance(mActivity).save( passesToUseOffline );

                                    // The batch upload is started only when a connection exists;
                                    // without one, nothing is sent here.
                                    if ( ApiUtility.internetIsAvailable( mActivity ) )
                                    {

                                        Timber.tag(TAG).d("sendBatchPassUsesrequest()");
                                        // try in background thread to update server to get the next use.
                                        SendBatchPassUsesRequest sendBatchPassUsesRequest = new SendBatchPassUsesRequest(mActivity);
                                        sendBatchPassUsesRequest.execute();
                                    }


                                    // Then update the passes.
                                    Passes updatedLocalPasses = PassCacheDatabaseManager.getInstance( mActivity ).updatePassesFromCache(
                                            passesToUseOffline );



                                    // Update the view, since passes refresh after getting them.
                                    if (isViewAttached()) {

                                        // Reloading from the cache after saving gives the view the
                                        // activated state as it was stored.
                                        getView().updatePasses(updatedLocalPasses);
                                    }

                                    // The expiry timer and the splash hide follow only a
                                    // successful local use; the API path does neither here.
                                    setUpDisplayDurationTimer(updatedLocalPasses,currentTimestamp);
                                    prepareToHideSplash();

                                } catch (Exception e) {
                                    // Any failure during local activation, saving or reloading is
                                    // reported as code 119, the same code used for a missing
                                    // weighted event.
                                    e.printStackTrace();
                                    if (isViewAttached()) {
                                        getView().handleResponseCode(119);
                                    }
                                }

                            }
                            else //Cannot create an offline use, so the pass must require a webserver connection.
                            {
                                if (isViewAttached()) {
                                    Timber.tag(TAG).e("pass request containg");
                                    getView().handleResponseCode(113);
                                }
                            }
                        }

                    }
                    catch (JSONException e1)
                    {
                        // JSON errors not caught by the inner handler, such as those from building
                        // the request parameters, are reported as code 102.
                        e1.printStackTrace();
                        if (isViewAttached()) {

                            getView().handleResponseCode(102);
                        }
                    }
                }));



    }


    /**
     * Replaces the pass cache with the passes parsed from the server's activation reply, pushes
     * them to the view and saves them again. If parsing fails with a JSON or IO error, the view is
     * not updated and an activation-error dialog is shown instead.
     */
    public void updateDatabaseWithResponseFromJson(Context ctx,Passes passes,JsonResponse recievedResponse) {
        Timber.tag(TAG).d("updateDatabaseWithResponseFromJson() called with presenter: response = [recievedResponse]");

        Passes serverActivatedpasses = passes;

        try
        {
            serverActivatedpasses = PassCacheDatabaseManager.getInstance( ctx ).parseJsonResponseAndSaveWithDBClear(recievedResponse);

            if(isViewAttached()) {

                getView().updatePasses(serverActivatedpasses);
            }


            Calendar calendar = serverActivatedpasses.getEarliestExpiration();
            if (calendar != null)
            {
                Calendar cal = new GregorianCalendar();
                cal.setTime(calendar.getTime());
                cal.setTimeZone(TimeZone.getDefault());
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                String calAsString = sdf.format(cal.getTime());
            }

            PassCacheDatabaseManager.getInstance( ctx ).save( serverActivatedpasses );
        }
        catch (JSONException | IOException e)
        {
            e.printStackTrace();
            ApiUtility.popDialog(ctx, "Activation Error","There was an error activating your pass. Please try again." ,"Ok" );
        }
    }


    /**
     * Treats a stored last access time that is later than the current device clock as a clock set
     * backwards, and responds by logging the user out and reporting code 122. With a last access
     * of 10:00 and a current time of 09:00, after() is true; equal times pass the check.
     */
    public void checkForFraud(Context context) {
        Timber.tag(TAG).d("checkForFraud() called with: ctx");

        UserAccountRepository repository = this.getUserAccountRepo(context);
        Calendar lastAccessTime = repository.getLastAccessTime();

        Calendar now = new GregorianCalendar();

        // Time Travel Checking

        if (lastAccessTime.getTime().after(now.getTime())) {

            TallatoSDK.logout(context);
            if (isViewAttached()) {

                getView().handleResponseCode(122);
                Timber.tag(TAG).d("getView.handleResponseCode()");
            }
        }
    }




    /**
     * Returns true as soon as any pass has status "USABLE" at timeStamp, and false for an empty
     * list.
     */
    public boolean requiresActivationWarning(Passes passes,Calendar timeStamp) {
        boolean warn = false;
        for (Pass pass : passes.getPasses())
        {
            if (pass.getStatus(timeStamp).equals("USABLE"))
            {
                warn = true;
                break;
            }
        }
        return warn;
    }

    /**
     * A check-only version of the rule sequence: it reports the first failing rule to the view and
     * returns false, or returns true when every rule passes. The order and codes are enablers 121,
     * activation restrictions 130, photo 127, then weighted event 126. A null passes or an empty
     * activePasses gives 104. activePasses is only checked for size; the rules run on passes.
     */
    public boolean checkIfPassCanBeDisplayed(Passes passes, ArrayList<Pass> activePasses, Context ctx, Calendar currentTimestamp, Activity mActivity) {
        if (passes != null && activePasses.size() >= 1) {
            // WILDCARDS
            if (!passes.hasRequiredEnablers()) {
                if (isViewAttached()) {
                    getView().handleResponseCode(121);
                }
                return false;
            }
            // ACTIVATION RESTRICTIONS
            if (!passes.passedActivationRestrictions(currentTimestamp)) {
                if (isViewAttached()) {
                    getView().handleResponseCode(130);
                }
                return false;
            }
            // check for photo requirements
            if (!passes.hasPhotoRequirements()) {
                if (isViewAttached()) {
                    getView().handleResponseCode(127);
                }
                return false;
            }
            if(passes.getWeightedPassEvent() == null) {
                if (isViewAttached()) {
                    getView().handleResponseCode(126);
                }
                return false;
            }
            return true;
        } else {
            if (isViewAttached()) {
                getView().handleResponseCode(104);
            }
            return false;
        }
    }



    /**
     * Runs before any use. Without a connection, the passes are refreshed from the cache and
     * checked for nulls (102), enablers (121), activation restrictions (130) and offline usability
     * (113); with a connection, these checks are skipped here. It then either asks the view for an
     * activation warning or calls activatePasses directly. A null passes or an empty activePasses
     * reports 104.
     */
    public void checkNumberOfPasses(Passes passes,ArrayList<Pass> activePasses,Context ctx,Calendar currentTimestamp,Activity mActivity,JsonRestRequestListener requestListener) {
        Timber.tag(TAG).d("checkNumberOfpasses()");


        if (passes != null && activePasses.size() >= 1) {
            // We have passes.
            // Check if offline presentment is required
            if (!ApiUtility.internetIsAvailable(ctx)) {
                // get passes from offline database
                passes = PassCacheDatabaseManager.getInstance(ctx).updatePassesFromCache(
                        passes);
                // Update the view, since passes refresh after getting them.
                if (isViewAttached()) {
                    Timber.tag(TAG).d("view is attatched");
                    // From here on, including in activatePasses, the method works on the
                    // reassigned, cache-refreshed passes.
                    getView().updatePasses(passes);
                }
                //Check that none of the passes was null
                for (Pass localPass : passes.getPasses()) {
                    if (localPass == null) {
                        if (isViewAttached()) {
                            getView().handleResponseCode(102);
                        }
                        return;
                    }
                }
                // WILDCARDS
                if (!passes.hasRequiredEnablers() && isViewAttached())
                {
                    getView().handleResponseCode(121);
                    return;
                }
                // ACTIVATION RESTRICTIONS
                if (!passes.passedActivationRestrictions(currentTimestamp) && isViewAttached())
                {
                    getView().handleResponseCode(130);
                    return;
                }
                // PHOTO REQUIREMENTS - not checked while in an offline context

                // check to see if passes are usable.
                if (!passes.isUsableOffline(currentTimestamp) && isViewAttached()) {
                    // Show an invalid ticket alert
                    getView().handleResponseCode(113);

                    return;
                }
            }
            // Warn the user we are about to use this ticket
            boolean publicTransportationAlert = requiresActivationWarning(passes,currentTimestamp);
            // A usable pass with allowed uses or without expiration needs a warning;
            // a usable pass already used that has an expiration needs none.
            for (Pass pass : passes.getPasses()) {
                // Walks the passes in order and stops at the first one that decides the outcome. A
                // USABLE pass with allowed uses or no expiration forces the warning; a USABLE pass
                // that has already been used and has an expiration cancels it. For example, a
                // single USABLE pass with 0 allowed uses, 2 uses and an expiration fails the first
                // test and meets the second, so activation goes ahead without a warning. Passes
                // that match neither keep the value from requiresActivationWarning.
                if (pass.getStatus(currentTimestamp).equals("USABLE")) {
                    if (pass.getAllowedUses() > 0 || pass.getExpiration() == null) {
                        publicTransportationAlert = true;
                        break;
                    }
                }
                if (pass.getUsesCount() > 0 && pass.getStatus(currentTimestamp).equals("USABLE")
                        && pass.getExpiration() != null) {
                    publicTransportationAlert = false;
                    break;
                }
            }
            // check if there's a weighted PassEvent to activate
            if (passes.getWeightedPassEvent() == null && isViewAttached()) {
                // This path reports code 119, while checkIfPassCanBeDisplayed reports 126 for the
                // same missing weighted event.
                getView().handleResponseCode(119);
                return;
            }

            // Update UI
            if (publicTransportationAlert) {
                // prenotify user of a public transportation ticket
                if (isViewAttached()) {
                    // Only the warning is shown here; activation is not started on this path.
                    getView().showActivationWarning();
                }

            } else { // no alerts needed
                activatePasses(mActivity, currentTimestamp, passes, "Loading Message", requestListener);

            }
        } else {
            // Do we have passes?
            if (isViewAttached()) {

                getView().handleResponseCode(104);
            }

        }
    }

    /**
     * Builds multi-line label text. Labels, or parent labels, are upper-cased, counted and listed
     * in reverse alphabetical order, one per line. A count and suffix prefix the label when
     * addAmount is set or the label occurs more than once. For example, labels adult, adult, child
     * with addAmount false and suffix "x" give "CHILD\n2x ADULT\n". Any label longer than 20
     * characters makes the view set text size 20.
     */
    public  String buildPassLabelString(Passes passes,boolean isParentLabel,boolean addAmount,String suffix)
    {
        Map<String, Integer> weightedList = new HashMap<String, Integer>();
        String[] passLabelNames = new String[passes.getPasses().size()];

        if (!isParentLabel) {
            for (int i = 0; i < passLabelNames.length; ++i) {
                passLabelNames[i] = passes.getPasses().get(i).getLabelName().toUpperCase();
            }
        } else {
            for (int i = 0; i < passLabelNames.length; ++i) {
                passLabelNames[i] = passes.getPasses().get(i).getParentLabelName().toUpperCase();
            }
        }

        for (String str : passLabelNames) {
            Timber.tag(TAG).e(str);
            if (weightedList.containsKey(str)) {
                // Because of the upper-casing, "Adult" and "ADULT" fall under one key and are
                // counted together.
                weightedList.put(str, weightedList.get(str) + 1);
            } else {
                weightedList.put(str, 1);
            }
            if (str.length() > 20) {
                if (isViewAttached()) {
                    getView().setPassLabelsTextSize(20);
                }
            }
        }
        ArrayList<String> entries = new ArrayList<String>();
        String textViewString = "";
        // Collections.reverseOrder sorts from Z to A, which is why CHILD comes before ADULT.
        TreeSet<String> sortedKeys = new TreeSet<String>(Collections.reverseOrder());
        sortedKeys.addAll(weightedList.keySet());
        // process weighted list, create label
        for (String keys : sortedKeys) {

            // Here we can properly handle plural and signular pass labels for UI
            if (addAmount) {
                entries.add(weightedList.get(keys) + suffix + " " + keys + "\n");
            }
            else if (weightedList.get(keys) > 1) {
                entries.add(weightedList.get(keys) + suffix + " " + keys + "\n");
            } else {
                entries.add(keys + "\n");
            }

        }

            // Every entry ends with "\n", so the result ends with a newline; no passes gives "".
            for (String entry : entries) {
                textViewString += entry;
            }

        return textViewString;

    }

    /**
     * Schedules the view's expiry callback at the first pass's earliest use end after
     * currentTimeStamp; no other pass is consulted. When that value is null the current time is
     * used, so the task fires almost at once. Any earlier timer is cancelled first.
     */
    public void setUpDisplayDurationTimer(Passes passes,Calendar currentTimeStamp)
    {
        Calendar passExpires = passes.getPasses().get(0).getEarliestPassUseEnd(currentTimeStamp);

        Timber.tag(TAG).d("passexpires = " + passExpires);

        if (passExpires == null) {

            passExpires = new GregorianCalendar();
        }

        if(timer!=null) {
            timer.cancel();
            timer.purge();
        }
        // A cancelled Timer cannot take new tasks (schedule throws IllegalStateException), so a
        // fresh Timer is built each time.
        timer = new Timer();
        Timber.tag(TAG).d("scheduling new expireTask timer");
        // A Date in the past is accepted and makes the task run right away.
        timer.schedule(new expireTask(), passExpires.getTime());
    }

    /**
     * Cancels the pending expiry task but keeps the field set. A later setUpDisplayDurationTimer
     * cancels it again, which has no effect, and swaps in a new Timer.
     */
    public void cancleExpireTask()
    {
        Timber.tag(TAG).d("cancelExpireTask()");
        if (timer != null) {

            timer.cancel();
            timer.purge();
        }
    }

    /**
     * Formats c with the two patterns in the default locale and time zone and joins them as date
     * text, then " at ", then time text. For example, a time pattern of "HH:mm" on a 16:05 instant
     * gives a time part of "16:05". An invalid pattern makes SimpleDateFormat throw
     * IllegalArgumentException.
     */
    public String formatDateAndTime(Calendar c, String dateFormat, String timeFormat)
    {
        final SimpleDateFormat timeFormatSimpleDateFormat = new SimpleDateFormat(timeFormat);
        final SimpleDateFormat dateFormatSimpleDateFormat = new SimpleDateFormat(dateFormat);

        String time = timeFormatSimpleDateFormat.format(c.getTime());
        Timber.tag(TAG).e("formatDateAndTime: Date  : "+ c.getTime());
        String date = dateFormatSimpleDateFormat.format(c.getTime());
        String rString = date + " at " + time;
        Timber.tag(TAG).d(rString);
        return rString;
    }

    /**
     * Picks the earliest end among USABLE passes. A pass with no fixed expiration but an
     * expiration rule contributes the rule's window end. Otherwise, the first USABLE pass with
     * allowed uses contributes the weighted event's duration window end, but only when there is
     * exactly one pass. A missing weighted event reports 126. If nothing is found,
     * getExpirationTime supplies the value.
     */
    public Calendar getDisplayDuration(Passes passes,Calendar currentTimeStamp)
    {
        Calendar displayDurationExpiration = null;
        Calendar expiration;
        PassEvent summarizedPassEvent = null;

        if (passes.getPasses().size() >= 1)
        {

            for (Pass pass : passes.getPasses()) {

                String status = pass.getStatus(currentTimeStamp);
                // EXPIRATION
                if (status.equals("USABLE") && pass.getExpiration() == null && pass.getExpirationRule() != null) {
                    expiration = pass.getExpirationRule().getWindowEnd(currentTimeStamp);
                    // Using after() keeps the earlier instant: a stored 10:00 is replaced by
                    // 09:30, but a stored 09:30 is not replaced by 10:00.
                    if (displayDurationExpiration == null || displayDurationExpiration.getTime().after(expiration.getTime())) {
                        displayDurationExpiration = expiration;
                    }
                }
                // DURATION
                else if ((status.equals("USABLE") && pass.getAllowedUses() > 0) && summarizedPassEvent == null) {
                    summarizedPassEvent = passes.getWeightedPassEvent();
                    if (summarizedPassEvent == null) {
                        if (isViewAttached()) {
                            this.getView().handleResponseCode(126);
                        }
                    } else {
                        if (passes.getPasses().size() > 1) {
                            passes.getEarliestPassUseEnd(currentTimeStamp);
                        } else {
                            // The duration rule's window is measured from currentTimeStamp, so a
                            // single pass's end moves with the time passed in.
                            Calendar cal = summarizedPassEvent.getDurationRule().getWindowEnd(currentTimeStamp);
                            if (displayDurationExpiration == null || displayDurationExpiration.getTime().after(cal.getTime())) {
                                displayDurationExpiration = cal;
                            }
                        }
                    }
                }
            }

        }


        if(displayDurationExpiration == null)
        {
            displayDurationExpiration = getExpirationTime(passes,currentTimeStamp);
        }

        return displayDurationExpiration;
    }

    /**
     * Collects candidate end times per pass into a TreeSet and returns the earliest; each pass's
     * status is read without a timestamp. For USING passes, the source depends on the pass count,
     * organization-name checks, fixed expirations and the first pass event's expiration. For
     * USABLE passes, it prefers a fixed expiration on passes used more than once, then the
     * expiration rule's window end, then the weighted event's duration window end. Calendar's
     * compareTo orders by instant, so equal instants are kept only once. If no candidate is found,
     * first() throws NoSuchElementException.
     */
    public Calendar getExpirationTime(Passes passes,Calendar currentTimeStamp)
    {
        SortedSet<Calendar> sortedExpirationTimes = new TreeSet<>();
        Calendar retrunVal = null;

        for(Pass pass : passes.getPasses())
        {

            if (pass.getStatus().equals("USING")) {
                if (passes.getPasses().size() > 1) {
                    // Checks against organization-name strings from the SDK utility decide between
                    // a rule's window end and a stored expiration for the same pass state.
                    if (TallatoSDK.SDKUtility.getOrganization().equals("One Ticket")) {
                        retrunVal = pass.getExpirationRule().getWindowEnd(currentTimeStamp);
                    } else {
                        retrunVal = passes.getEarliestPassUseEnd();
                    }
                } else if (pass.getExpiration() != null && TallatoSDK.SDKUtility.getOrganization().equals("Capital Metro")) {
                    retrunVal = pass.getExpiration();

                } else if (passes.getWeightedPassEvent() != null && pass.getPassEvents().get(0).getExpirationCalendarObj() == null && passes.getWeightedPassEvent().getDurationExpirationCalendarObj() != null) {
                    if (TallatoSDK.SDKUtility.getOrganization().equals("One Ticket")) {
                        retrunVal = pass.getExpirationRule().getWindowEnd(currentTimeStamp);
                    } else {
                        retrunVal = passes.getWeightedPassEvent().getDurationExpirationCalendarObj();
                    }

                } else if (pass.getExpiration() != null && TallatoSDK.SDKUtility.getOrganization().equals("One Ticket")) {
                    retrunVal = pass.getExpiration();

                } else if (pass.getPassEvents().get(0).getExpirationCalendarObj() != null) {

                    retrunVal = pass.getPassEvents().get(0).getExpirationCalendarObj();
                }


            }
            if (pass.getStatus().equals("USABLE")) {

                //Check if this is a weighted pass event based pass

                if (pass.getAllowedUses() > 0 && pass.getPassEvents() == null) {
                    if (passes.getWeightedPassEvent() == null && isViewAttached()) {
                        getView().handleResponseCode(126);
                    }

                } else if (pass.getExpiration() != null && pass.getUsesCount() > 1) {
                    // We only want to retrieve expiration from the pass itself if its a mutli use ticket
                    retrunVal = pass.getExpiration();
                } else if (pass.getExpirationRule() != null) {
                    retrunVal = pass.getExpirationRule().getWindowEnd(currentTimeStamp);
                }
                else if (pass.getExpirationRule() == null && passes.getWeightedPassEvent() != null && pass.getStatus().equals("USABLE"))
                {
                    retrunVal = passes.getWeightedPassEvent().getDurationRule().getWindowEnd(currentTimeStamp);
                } else if (pass.getExpirationRule() == null && passes.getWeightedPassEvent() != null && pass.getStatus().equals("USING")) {

                    retrunVal = passes.getWeightedPassEvent().getDurationExpirationCalendarObj();
                }

            }
            if (retrunVal != null)
                sortedExpirationTimes.add(retrunVal);

            if (retrunVal != null)
                sortedExpirationTimes.add(retrunVal);

        }


        return sortedExpirationTimes.first();
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called on a thread that
     * has one, such as the main thread. The view is checked only when the 1500 ms delay ends,
     * because it may have detached in the meantime.
     */
    public void prepareToHideSplash()
    {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
               if(isViewAttached()) {
                   getView().hideSplashScreen();
               }
            }
        }, 1500);
    }


    /**
     * Any exception while decoding, such as malformed base64 raising IllegalArgumentException,
     * gives null. Decoded bytes that are not an image also give null, from BitmapFactory.
     */
    public Bitmap base64ToBitmap(String imageString) {
        Bitmap rBitmap = null;
        try {
            byte[] arrayToPutImageInto = Base64.decode(imageString,Base64.DEFAULT);
            rBitmap = BitmapFactory.decodeByteArray(arrayToPutImageInto, 0, arrayToPutImageInto.length);

        } catch (Exception e) {
            e.getMessage();
            return null;
        }
        return rBitmap;
    }

    /**
     * Builds a new repository chain on every call: the identifier DAO, store and repository feed
     * the user-account DAO, whose store backs the returned repository. Each layer gets the
     * application context, so none of them holds a reference to an Activity.
     */
    private UserAccountRepository getUserAccountRepo(Context context) {
        IdentifiersDaoImpl identifiersDao = new IdentifiersDaoImpl(new IdentifiersDbHelper(context.getApplicationContext()), context.getApplicationContext());
        IdentifiersLocalEntityStoreImpl entityStore = new IdentifiersLocalEntityStoreImpl(identifiersDao, context.getApplicationContext());

        IdentifiersRepositoryImpl identifiersRepo = new IdentifiersRepositoryImpl(entityStore);

        UserAccountDaoImpl userAccountDao = new UserAccountDaoImpl(new UserAccountDbHelper(context.getApplicationContext()), context.getApplicationContext(), identifiersRepo);
        UserAccountLocalEntityStoreImpl userAccountEntityStore = new UserAccountLocalEntityStoreImpl(userAccountDao, context.getApplicationContext());

        return new UserAccountRepositoryImpl(userAccountEntityStore);
    }


    /**
     * Dialog click listener that keeps the presenter passed to its constructor.
     */
    static class DialogClickListener
      implements DialogInterface.OnClickListener
    {
      V3PresenterImpl presenter;
      DialogClickListener(final V3PresenterImpl presenter)
      {
        this.presenter = presenter;
      }
      
      public void onClick(DialogInterface dialog, int n) {
      }
    }

}
