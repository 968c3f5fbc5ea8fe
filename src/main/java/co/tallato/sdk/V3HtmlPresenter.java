/*
 * Drives a screen that shows and activates passes. It splits passes into device-locked and
 * unlocked groups, activates unlocked ones with a POST to the pass-uses API and device-locked ones
 * locally through the cache and use databases, and reports to the attached view as numeric
 * response codes or refreshed passes. Display checks (enablers, activation restrictions, a
 * weighted pass event) run both before activation and inside the local path. One shared Timer
 * fires when the first pass's use window ends, evicts the in-memory pass cache and asks the view
 * to set its expiry task.
 */
package co.tallato.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.text.TextUtils;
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
import co.tallato.sdk.passcache.PassCacheManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

class V3HtmlPresenter extends MvpBasePresenter<V3HtmlView> {

    private static final String TAG = V3HtmlPresenter.class.getSimpleName();
    /**
     * Map keys used by categorizedPassListBeforeActivation and activatePasses; a key is present
     * only when its list has at least one pass.
     */
    private static final String CLOUD = "CLOUD";
    private static final String DEVICE = "DEVICE";


    /**
     * Holds at most one pending expiry. A cancelled java.util.Timer cannot schedule again, so
     * setUpDisplayDurationTimer cancels the old instance and builds a new one on each call.
     */
    private Timer timer;

    /**
     * Runs on the Timer's own background thread, not the main thread, at the time chosen in
     * setUpDisplayDurationTimer.
     */
    private class expireTask extends TimerTask {
        @Override
        public void run() {
            // When the view has detached, the task does nothing, so the pass cache is not evicted
            // either.
            if (isViewAttached()) {
                PassCacheManager.get()
                        .evictAll();
                getView().setExpiryTask();
            }
        }
    }


    /**
     * Collects the subscription made by activatePasses so clear() can drop a pending result before
     * it reaches onSuccess.
     */
    private final CompositeSubscription subs = new CompositeSubscription();

    private final Func1<Pass, Boolean> CLOUD_PASS_FILTER = new Func1<Pass, Boolean>() {
        @Override
        public Boolean call(final Pass pass) {
            return pass != null &&
                    pass.getLockedToDevice().isEmpty() &&
                    pass.getLockedToDeviceModel().isEmpty() &&
                    pass.getLockedToDeviceNickname().isEmpty() &&
                    pass.getLockedToDeviceAppInstallationId().isEmpty();
        }
    };

    void clear() {
        // CompositeSubscription.clear unsubscribes current members but leaves the composite
        // usable, so later activatePasses calls can still add to it.
        subs.clear();
    }

    /**
     * Writes the markup to the app-private file template.html; MODE_PRIVATE replaces any earlier
     * content. Any exception is printed and swallowed, so callers get no signal of failure.
     */
    void saveHtml(String html, Context ctx) {
        try {
            FileOutputStream outputStream;
            outputStream = ctx.openFileOutput("template.html", Context.MODE_PRIVATE);
            outputStream.write(html.getBytes());
            outputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows only the first element at each level: first pass, its first pass event, that event's
     * first V3. An empty list at any level throws IndexOutOfBoundsException before the null check;
     * requireNonNull only covers a null first V3.
     */
    V3 getV3FromPasses(Passes passes) {
        List<Pass> pass = passes.getPasses();

        List<PassEvent> pe = pass.get(0).getPassEvents();

        List<V3> v3 = pe.get(0).getEvent().getV3();

        V3 v3Obj = v3.get(0);

        Objects.requireNonNull(v3Obj, "V3 object cannot be null; " +
                "Make sure user has bought tickets, and they are cached in the database");

        return v3Obj;
    }

    /**
     * Reads the cached base64 animation image at index 0 and decodes it with Base64.DEFAULT (flag
     * 0).
     */
    Bitmap getBitmapFromV3(V3 v3, Context ctx) {
        if (v3 == null) return null;
        String s = PassCacheDatabaseManager.getInstance(ctx)
                .getBase64AnimationImage(v3, 0);
        // With no cached string the empty array is decoded, and BitmapFactory returns null for
        // zero bytes, so callers get null in both missing cases.
        byte[] bitmapBytes = new byte[0];
        if (s != null) {
            bitmapBytes = Base64.decode(s, 0);
        }

        return BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
    }

    /**
     * Stores the current time as last access; checkForFraud later compares the clock against this
     * stored value.
     */
    public void insertOrUpdateLastAccessTime(final Context context) {
        final Calendar currTime = new GregorianCalendar();
        getUserAccountRepo(context).insertOrUpdateLastAccessTime(currTime);
    }

    /**
     * Splits a list by getLockedToDevice: non-empty goes under DEVICE, null or empty under CLOUD.
     * Example: passes A (locked), B and C (unlocked) give {DEVICE:[A], CLOUD:[B, C]}; an empty
     * list gives an empty map.
     */
    private Observable.Transformer<List<Pass>, Map<String, List<Pass>>> categorizedPassListBeforeActivation() {
        return observable -> observable
                .map(list -> {
                    final Map<String, List<Pass>> mappedPasses = new HashMap<>();
                    final List<Pass> devicePasses = new ArrayList<>();
                    final List<Pass> cloudPasses = new ArrayList<>();
                    for (final Pass pass : list) {
                        if (!TextUtils.isEmpty(pass.getLockedToDevice())) {
                            devicePasses.add(pass);
                        } else {
                            cloudPasses.add(pass);
                        }
                    }
                    if (!devicePasses.isEmpty()) {
                        mappedPasses.put(DEVICE, devicePasses);
                    }
                    if (!cloudPasses.isEmpty()) {
                        mappedPasses.put(CLOUD, cloudPasses);
                    }
                    return mappedPasses;
                });
    }

    /**
     * Local activation path, reached from activatePasses only when no unlocked pass is present.
     * filteredPass is one of the ArrayLists built by the categorizing transformer, so the cast
     * holds. Without a location fix, lat and lon stay 0.0 and are still recorded.
     */
    private void setDevicePassesActivation(final Activity ctx, final List<Pass> filteredPass) {
        final Location currLocation = GPSTracker.getLocation(ctx);
        double lat = 0.0d;
        double lon = 0.0d;
        if (currLocation != null) {
            lat = currLocation.getLatitude();
            lon = currLocation.getLongitude();
        }
        final Passes passes = PassCacheDatabaseManager.getInstance(ctx).updatePassesFromCache((ArrayList<Pass>) filteredPass);
        // The view and V3_Activity get the cache-refreshed passes before any check, so they show
        // current data even when activation stops early.
        if (isViewAttached()) {
            V3_Activity.setPasses(passes.getPasses());
            getView().updatePasses(passes);
        }
        // Same checks and codes as checkIfPassCanBeDisplayed, in the same order, stopping at the
        // first failure; activation restrictions are tested against a fresh current time.
        if (!passes.hasRequiredEnablers()) {
            //early return
            if (isViewAttached()) {
                getView().handleResponseCode(121);
            }
            return;
        }
        if (!passes.passedActivationRestrictions(new GregorianCalendar())) {
            //early return
            if (isViewAttached()) {
                getView().handleResponseCode(130);
            }
            return;
        }
        if (passes.getWeightedPassEvent() == null) {
            //early return
            if (isViewAttached()) {
                getView().handleResponseCode(126);
            }
            return;
        }

        if (passes.isUsableOffline()) {
            // One Calendar and one formatted string are shared by every pass in the loop, so all
            // activations and use rows carry the same instant and the same weighted event.
            final Calendar date = new GregorianCalendar();
            final Event tempEvent = passes.getWeightedPassEvent().getEvent();
            final String strDate = ApiUtility.getSFromCalendar(date);
            final String eventUUID = tempEvent.getUuid();
            for (final Pass currPass : passes.getPasses()) {
                final String passUUID = currPass.getUuid();
                currPass.activate(date, tempEvent);
                Timber.tag("GETPASSES").d("calling save pass from v3htmlpresenter");
                PassCacheDatabaseManager.getInstance(ctx).save(currPass);
                // Passes with fewer than one allowed use record a count of 0; others record their
                // current uses count.
                int usesCount = 0;
                if (currPass.getAllowedUses() >= 1) {
                    usesCount = currPass.getUsesCount();
                }
                PassUseDatabase.getInstance(ctx).insert(passUUID, eventUUID, strDate, Double.toString(lat), Double.toString(lon), usesCount);
            }
            // The whole set is saved after each pass is saved individually, and the batch send
            // starts only after all use rows are inserted.
            PassCacheDatabaseManager.getInstance(ctx).save(passes);
            SendBatchPassUsesRequest sendRequest = new SendBatchPassUsesRequest(ctx);
            sendRequest.execute();
            // Reloads from cache after activation so the view and the timer see the activated
            // state rather than the in-memory objects.
            final Passes newPasses = PassCacheDatabaseManager.getInstance(ctx).updatePassesFromCache(passes);
            if (isViewAttached()) {
                getView().updatePasses(newPasses);
            }
            setUpDisplayDurationTimer(newPasses, new GregorianCalendar());
        } else {
            if (isViewAttached()) {
                // Reached only when every check passed but the set is not usable offline.
                getView().handleResponseCode(113);
            }
        }
    }

    /**
     * Remote activation path; the server result goes to listener, not to this presenter.
     * Coordinates are sent as strings, 0.0 when no fix exists.
     */
    private void setCloudPassesActivation(final Activity ctx, final List<Pass> filteredPass, final JsonRestRequestListener listener) {
        String url;
        final Location currLocation = GPSTracker.getLocation(ctx);
        double lat = 0.0d;
        double lon = 0.0d;
        if (currLocation != null) {
            lat = currLocation.getLatitude();
            lon = currLocation.getLongitude();
        }
        final String deviceLat = Double.toString(lat);
        final String deviceLng = Double.toString(lon);
        try {
            final JSONObject request = new JSONObject();
            request.put("lat", deviceLat);
            request.put("lon", deviceLng);
            // Example: one pass with uuid X posts {"lat","lon"} to passes/X/uses; passes X and Y
            // post to passes/multi/uses with "pass_uuids":["X","Y"]. An empty list also takes the
            // multi route with an empty array.
            if (filteredPass.size() == 1) {
                final String passUuid = filteredPass.get(0).getUuid();
                url = TallatoSDK.SDKUtility.getBaseApiUrl() + "passes/" + passUuid + "/uses";
            } else {
                url = TallatoSDK.SDKUtility.getBaseApiUrl() + "passes/multi/uses";
                final JSONArray uuidArray = new JSONArray();
                for (final Pass pass : filteredPass) {
                    uuidArray.put(pass.getUuid());
                }
                request.put("pass_uuids", uuidArray);
            }
            final boolean alertOnErrors = TallatoSDK.SDKUtility.getAlertOnErrors();
            final JsonRestRequest jsonRestRequest = new JsonRestRequest(ctx, null, listener, alertOnErrors);
            jsonRestRequest.post(url, request);
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }

    void activatePasses(final Activity ctx, Calendar currentDate, Passes passes, String
            loadingString, final JsonRestRequestListener listener) {
        // The in-memory cache is evicted before the null check, so even a call with a null
        // Activity clears it.
        PassCacheManager.get()
                .evictAll();
        // currentDate and loadingString are only logged; activation uses its own timestamps.
        Timber.tag(TAG).d(
                "activatePasses() called with: " + "ctx = [" + ctx + "], currentDate = [" + currentDate + "], passes = [" +
                        passes + "], loadingString = [" + loadingString + "], listener = [" + listener
                        + "]");
        if (ctx == null) {
            return;
        }
        // distinct relies on Pass equality to drop repeats; toList always emits exactly one list,
        // even when empty, so toSingle succeeds. Categorizing runs on the io scheduler and the
        // callback on the main thread, where the view calls happen.
        subs.add(Observable.from(passes.getPasses())
                .distinct()
                .toList()
                .compose(categorizedPassListBeforeActivation())
                .toSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<Map<String, List<Pass>>>() {
                    @Override
                    public void onSuccess(final Map<String, List<Pass>> mappedPasses) {
                        // With both groups present, device-locked passes are sent to the server
                        // together with unlocked ones (unlocked first) instead of taking the local
                        // path.
                        if (mappedPasses.containsKey(CLOUD) && mappedPasses.containsKey(DEVICE)) {
                            final List<Pass> cloudPasses = mappedPasses.get(CLOUD);
                            final List<Pass> devicePasses = mappedPasses.get(DEVICE);
                            final List<Pass> allPasses = new ArrayList<>();
                            allPasses.addAll(cloudPasses);
                            allPasses.addAll(devicePasses);
                            setCloudPassesActivation(ctx, allPasses, listener);
                        } else if (mappedPasses.containsKey(CLOUD)) {
                            setCloudPassesActivation(ctx, mappedPasses.get(CLOUD), listener);
                        } else {
                            setDevicePassesActivation(ctx, mappedPasses.get(DEVICE));
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Any failure in the categorizing chain is reported as code 102.
                        if (isViewAttached()) {
                            getView().handleResponseCode(102);
                        }
                    }
                }));
    }

    /**
     * Replaces stored passes with those parsed from the server response, pushes them to the view
     * and V3_Activity, then saves them again. A parse or IO failure shows a dialog instead of
     * updating the view.
     */
    void updateDatabaseWithResponseFromJson(final Context ctx, Passes passes, JsonResponse response) {
        try {
            Passes newPasses = PassCacheDatabaseManager.getInstance(ctx).parseJsonResponseAndSaveWithDBClear(response);
            if (isViewAttached()) {
                getView().updatePasses(newPasses);
                V3_Activity.setPasses(newPasses.getPasses());

                Timber.tag(TAG).d(
                        "updateDatabaseWithResponseFromJson() called with: " + "ctx = [" + ctx + "], passes = [" +
                                newPasses + "], response = [" + response + "]");
            }


            Calendar pttime = newPasses.getEarliestExpiration();
            if (pttime != null) {
                Calendar cal = new GregorianCalendar();
                cal.setTime(pttime.getTime());
                cal.setTimeZone(TimeZone.getDefault());
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                sdf.format(cal.getTime());
            }
            PassCacheDatabaseManager.getInstance(ctx).save(newPasses);
        } catch (JSONException | IOException e) {
            e.printStackTrace();
            ApiUtility.popDialog(ctx, "Activation Error", "There was an error activating your pass. Please try again.", "Ok");
        }
    }

    void checkForFraud(Context ctx) {
        // Compares the stored last-access time with now; a stored time later than now (for example
        // stored 10:00, now 09:30) logs the user out and reports 122. Equal times count as valid
        // and lead to view and web-view setup.
        final Calendar prevAccessTime = getUserAccountRepo(ctx).getLastAccessTime();
        final Calendar currAccessTime = new GregorianCalendar();
        if (prevAccessTime.getTime().after(currAccessTime.getTime())) {
            TallatoSDK.logout(ctx);
            if (isViewAttached()) {
                getView().handleResponseCode(122);
            }
        } else {
            if (isViewAttached()) {
                getView().setUpViews();
                getView().initializeWebView();
            }
        }
    }

    /**
     * Returns true only when every check passes: 104 no passes, 121 missing enablers, 130
     * activation restrictions, 126 no weighted event. Codes are reported only while the view is
     * attached.
     */
    boolean checkIfPassCanBeDisplayed(Passes passes, ArrayList<Pass> passArray, Context ctx, Calendar currentDate, Activity
            activity) {
        boolean canDisplay = false;
        // passArray is checked apart from passes, so a non-null Passes with an empty array still
        // yields 104.
        if (passes == null || passArray.size() < 1) {
            if (isViewAttached()) {
                getView().handleResponseCode(104);
            }
        } else if (!passes.hasRequiredEnablers()) {
            if (isViewAttached()) {
                getView().handleResponseCode(121);
            }
        } else if (!passes.passedActivationRestrictions(currentDate)) {
            if (isViewAttached()) {
                getView().handleResponseCode(130);
            }
        } else if (passes.getWeightedPassEvent() == null) {
            if (isViewAttached()) {
                getView().handleResponseCode(126);
            }
        } else {
            canDisplay = true;
            Timber.tag("TAG").d("PASS CAN BE DISPLAYED");
        }
        return canDisplay;
    }

    void checkNumberOfPasses(Passes passes, final ArrayList<Pass> passesArray, final Context ctx, Calendar currentDate,
                             Activity activity, JsonRestRequestListener listener) {
        // Missing or empty input reports 104 and stops.
        if (passes == null || passesArray.size() < 1) {
            if (isViewAttached()) {
                getView().handleResponseCode(104);
            }
        } else {
            // Only when offline are passes refreshed from cache and run through the display
            // checks; online, the checks are left for activation time.
            if (!ApiUtility.internetIsAvailable(ctx)) {
                passes = PassCacheDatabaseManager
                        .getInstance(ctx)
                        .updatePassesFromCache(passes);
                if (isViewAttached()) {
                    getView().updatePasses(passes);
                }
                if (!checkIfPassCanBeDisplayed(passes, passesArray, ctx, currentDate, activity)) {
                    return;
                }
            }
            boolean readyToActivate = false;
            // A pass counts as ready when its status at currentDate is USABLE and it either has
            // allowed uses left or no fixed expiration.
            for (final Pass thePass : passes.getPasses()) {
                if (thePass.getStatus(currentDate)
                        .equals("USABLE") && (thePass.getAllowedUses() > 0 || thePass.getExpiration() == null)) {
                    readyToActivate = true;
                    break;
                }
            }
            if (readyToActivate) {
                if (isViewAttached()) {
                    getView().passesAreReadyToActivate();
                }
            } else if (isViewAttached()) {
                getView().passesAreReadyToActivate();
            }
        }
    }


    /**
     * Replaces any pending expiry with one scheduled for the first pass's earliest use end at
     * currentDate. An empty pass list throws here.
     */
    void setUpDisplayDurationTimer(Passes passes, Calendar currentDate) {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        timer = new Timer();

        final Pass firstPass = passes.getPasses()
                .get(0);

        Calendar expirationTime = firstPass.getEarliestPassUseEnd(currentDate);
        if (expirationTime == null) {
            // With no end time the task is scheduled for now, and Timer runs tasks whose time has
            // passed at once, so the cache is evicted immediately.
            expirationTime = new GregorianCalendar();
        }
        timer.schedule(new expireTask(), expirationTime.getTime());
    }

    /**
     * Cancels without nulling the field; a later setUpDisplayDurationTimer still builds a fresh
     * Timer.
     */
    void cancleExpireTask() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    /**
     * Formats the same instant twice, date with the mdy pattern and time with the hms pattern,
     * both in the default locale and time zone, joined as "<date> at <time>".
     */
    public String formatDateAndTime(final Calendar expirationTime, final String mdy, final String hms) {
        SimpleDateFormat df = new SimpleDateFormat(hms, Locale.getDefault());
        String expirationDate = new SimpleDateFormat(mdy, Locale.getDefault()).format(expirationTime.getTime());
        String expirationTimeString = df.format(expirationTime.getTime());
        String date = expirationDate + " at " + expirationTimeString;
        Timber.tag(TAG).d(date);
        return date;
    }

    /**
     * Finds the earliest window end among usable passes. A candidate replaces expDate only when
     * expDate is unset or later; for window ends of 18:00 then 17:00 the result is 17:00. When no
     * candidate is found it falls back to getExpirationTime.
     */
    public Calendar getDisplayDuration(final Passes passes, final Calendar currentDate) {
        Calendar expDate = null;
        PassEvent weightedPassEvent = null;

        for (final Pass loopPass : passes.getPasses()) {
            String passStatus = loopPass.getStatus(currentDate);
            Calendar startTime;
            Calendar endTime = null;

            // Passes without a fixed expiration but with an expiration rule use that rule's window
            // end at currentDate.
            if (passStatus.equals("USABLE") && loopPass.getExpiration() == null && loopPass.getExpirationRule() != null) {
                startTime = loopPass.getExpirationRule().getWindowEnd(currentDate);
                if (expDate == null || expDate.getTime().after(startTime.getTime())) {
                    endTime = startTime;
                }
            } else if (passStatus.equals("USABLE") && loopPass.getAllowedUses() > 0 && weightedPassEvent == null) {
                weightedPassEvent = passes.getWeightedPassEvent();
                if (weightedPassEvent == null) {
                    getView().handleResponseCode(126);
                    continue;
                }
                startTime = weightedPassEvent.getDurationRule().getWindowEnd(currentDate);

                if (expDate == null || expDate.getTime().after(startTime.getTime())) {
                    endTime = startTime;
                }
            }
            if (endTime != null) expDate = endTime;
        }

        if (expDate == null) {
            expDate = getExpirationTime(passes, currentDate);
        }

        return expDate;
    }

    /**
     * Walks the passes until one yields a date; later iterations keep that value, so the result
     * comes from the first pass that produces one, or null if none does. Status here is read
     * without a date argument.
     */
    public Calendar getExpirationTime(final Passes passes, final Calendar currentDate) {
        Calendar expirationDate = null;
        Calendar tempDate = null;
        for (final Pass thePass : passes.getPasses()) {
            if (expirationDate != null) {
                if (expirationDate.after(tempDate)) {
                    tempDate = expirationDate;
                } else {
                    tempDate = expirationDate;
                }
            } else {
                if (thePass.getStatus()
                        .equals("USING")) {
                    // For a pass in use, the weighted event's duration expiration is preferred
                    // only when the pass's own first event has none; otherwise the pass's own
                    // value is used.
                    if (passes.getWeightedPassEvent() != null && ((PassEvent) thePass.getPassEvents()
                            .get(0)).getDurationExpirationCalendarObj() == null && passes.getWeightedPassEvent()
                            .getDurationExpirationCalendarObj() != null) {
                        expirationDate = passes.getWeightedPassEvent()
                                .getDurationExpirationCalendarObj();
                    } else if (((PassEvent) thePass.getPassEvents()
                            .get(0)).getDurationExpirationCalendarObj() != null) {
                        expirationDate = ((PassEvent) thePass.getPassEvents()
                                .get(0)).getDurationExpirationCalendarObj();
                    }
                }
                if (thePass.getStatus()
                        .equals("USABLE")) {
                    // A usable pass with allowed uses but no events yields no date; it only
                    // reports 126 when no weighted event exists and the view is attached.
                    if ((thePass.getAllowedUses() > 0) && thePass.getPassEvents() == null) {
                        if (passes.getWeightedPassEvent() == null && isViewAttached()) {
                            getView().handleResponseCode(126);
                        }
                    } else if (thePass.getExpirationRule() != null) {
                        expirationDate = thePass.getExpirationRule()
                                .getWindowEnd(currentDate);
                    } else if (thePass.getExpirationRule() == null && passes.getWeightedPassEvent() != null && thePass
                            .getStatus()
                            .equals("USABLE")) {
                        expirationDate = passes.getWeightedPassEvent()
                                .getDurationRule()
                                .getWindowEnd(currentDate);
                    } else if (thePass.getExpirationRule() == null && passes.getWeightedPassEvent() != null && thePass
                            .getStatus()
                            .equals("USING")) {
                        expirationDate = passes.getWeightedPassEvent()
                                .getDurationExpirationCalendarObj();
                    }
                }
                tempDate = expirationDate;
            }
        }
        return tempDate;
    }

    /**
     * Builds a new repository chain on every call, all on the application context so no Activity
     * is held. The identifiers repository is handed to the account DAO.
     */
    private UserAccountRepository getUserAccountRepo(final Context context) {
        final IdentifiersRepositoryImpl identifiersRepo = new IdentifiersRepositoryImpl(new IdentifiersLocalEntityStoreImpl(new
                IdentifiersDaoImpl(new IdentifiersDbHelper(context.getApplicationContext()), context.getApplicationContext()), context
                .getApplicationContext()));
        return new UserAccountRepositoryImpl(new UserAccountLocalEntityStoreImpl(new UserAccountDaoImpl(
                new UserAccountDbHelper(context.getApplicationContext()), context.getApplicationContext(), identifiersRepo), context
                .getApplicationContext()));
    }

}
