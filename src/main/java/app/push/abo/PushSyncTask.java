/*
 * Synchronizes the device's push subscriptions with the server. syncAll fetches the user's
 * channels and subscription details, deletes stored alerts that are not among the fetched channel
 * ids, and filters entries by MainConfig push flags. It then merges entries that are already
 * stored, enriches new ones per service type with further server lookups, saves the survivors, and
 * updates RSS channel suffixes and message status. syncOne does the merge and status update for a
 * single id. syncAllWith runs a reset on BackgroundExecutor that unsubscribes on the server when
 * registered and clears local push and RSS push data.
 */
package app.push.abo;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.hci.HciUtils;
import app.util2.BackgroundExecutor;
import app.config.ConfigException;
import app.config.RequestException;
import app.screen.config.ConfigRepository;
import app.data.AboData;
import app.data.Connection;
import app.data.SubscriptionDetails;
import app.data.DateTime;
import app.data.Identity;
import app.data.RssSubscriptionPair;
import app.data.PushAboImpl;
import app.data.ServiceApi;
import app.data.SearchResult;
import app.data.Trip;
import app.journey.HciJourneyId;
import app.connection.request.JourneyRequest;
import app.search.options.SearchOptions;
import app.rss.sync.RssDatabase;
import app.rss.sync.RssFeed;
import app.rss.sync.RssSyncService;
import app.rss.db.RssDatabaseHelper;
import app.alert.storage.PushAlertStorage;
import app.http.RequestListener2;
import app.http.HttpRequest;
import app.http.ResultView;
import app.hci.request.AppSupport;
import app.hci.request.HciTransport;
import app.request2.JourneyDetailsRequestBuilder;
import app.storage.SharedPrefsStore;
import app.storage.Storage;
import app.util.AppUtils;

import de.talnolor.app.MainConfig;
import de.talnolor.data.Location;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.notification.registration.PushRegistrationHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONException;

public class PushSyncTask extends BasePushSyncTask {

    /**
     * Collects type-3 entries from both mergeItems and the type-3 enrichment pass; syncAll
     * subscribes them at the end.
     */
    public List<PushAboImpl> pendingJourneys = new ArrayList<PushAboImpl>();

    public PushSyncTask(Context context, RequestListener2 listener) {
        super(context, listener);
    }

    @Override
    @SneakyThrows
    public void syncAll() throws RequestException, JSONException {
        List<AboData> items = HciUtils.fetchPushChannels(context, PushRegistrationHandler.getInstance().getUserId(context));
        AppSupport.replaceChannels(context, items);
        List<String> ids = HciUtils.getChannelIds(context, PushRegistrationHandler.getInstance().getUserId(context), syncTarget);
        SearchResult result = HciUtils.subscribeToIds(context, PushRegistrationHandler.getInstance().getUserId(context), ids);
        // This block also runs when the server returns no entries but alerts are stored locally,
        // so stale local alerts are still pruned.
        if (result.entries.size() > 0 || PushAlertStorage.getAllIds(context).size() > 0) {
            List<SubscriptionDetails> toSave = result.entries;
            List<String> retainIds = PushAlertStorage.getAllIds(context);
            // For example, stored ids {a, b} with fetched ids {a} delete b.
            for (String id : retainIds) {
                if (!ids.contains(id)) {
                    PushAlertStorage.removeAlert(context, id);
                }
            }
            // Map each item type to the config flag that enables it
            for (Iterator iter = toSave.iterator(); iter.hasNext();) {
                SubscriptionDetails trip = (SubscriptionDetails) iter.next();
                // A null entry keeps type 0, so it survives this filter only if isPushFlagSet(0)
                // holds.
                int type = 0;
                if (trip != null) {
                    int tripType = trip.getServiceType();
                    // Service type maps to flag as 1 to 4, 2 to 1, 3 to 2 and 4 to 8; any other
                    // value stays 0. For example, a type-2 entry is dropped unless flag 1 is set,
                    // and the same flag gates its enrichment below.
                    if (tripType == 1) {
                        type = 4;
                    } else if (tripType == 2) {
                        type = 1;
                    } else if (tripType == 3) {
                        type = 2;
                    } else if (tripType == 4) {
                        type = 8;
                    }
                }
                if (!MainConfig.instance.isPushFlagSet(type)) {
                    iter.remove();
                }
            }
            // Entries already stored are updated in place and removed from toSave, so the passes
            // below handle only new entries.
            mergeItems(toSave);
            // For type-2 entries, buildRequest resolves the stored connection into a Connection.
            // That Connection is saved as settings and replaced by a JourneyRequest between its
            // departure and arrival locations at its departure time. Entries that cannot be
            // resolved are dropped.
            if (MainConfig.instance.isPushFlagSet(1)) {
                for (Iterator iter = toSave.iterator(); iter.hasNext();) {
                    SubscriptionDetails trip = (SubscriptionDetails) iter.next();
                    if (trip.getServiceType() == 2) {
                        Connection c = HciUtils.buildRequest(context, trip.getConnection(), new HttpRequest(context), null);
                        if (c != null) {
                            trip.setSettings(c);
                            JourneyRequest req = new JourneyRequest(c.getDeparture().getLocation(),
                                    c.getArrival().getLocation(),
                                    DateTime.fromHhmm(c.getDepartureTime().getDosDays(),
                                            c.getDeparture().getDepartureTime()));
                            trip.setConnection(req);
                        } else {
                            iter.remove();
                        }
                    }
                }
            }
            // A type-3 entry needs details for its start, its target and each non-null via
            // location. The first failed lookup skips the remaining ones and drops the entry;
            // entries whose lookups all succeed join pendingJourneys.
            if (MainConfig.instance.isPushFlagSet(2)) {
                for (Iterator iter = toSave.iterator(); iter.hasNext();) {
                    SubscriptionDetails trip = (SubscriptionDetails) iter.next();
                    if (trip.getServiceType() == 3) {
                        boolean ok = HciUtils.loadLocationInfo(context, trip.getConnection().startLocation, ResultView.DETAIL, new HttpRequest(context), null, false);
                        if (ok) {
                            ok = HciUtils.loadLocationInfo(context, trip.getConnection().target, ResultView.DETAIL, new HttpRequest(context), null, false);
                        }
                        for (Location via : trip.getConnection().via) {
                            if (ok && via != null) {
                                ok = HciUtils.loadLocationInfo(context, via, ResultView.DETAIL, new HttpRequest(context), null, false);
                            }
                        }
                        if (!ok) {
                            iter.remove();
                        } else {
                            pendingJourneys.add((PushAboImpl) trip);
                        }
                    }
                }
            }
            // Type-1 aliases go out in one batch journey-details request. Each entry is then
            // matched to the returned trip whose identity key equals its alias.
            if (MainConfig.instance.isPushFlagSet(4)) {
                ArrayList<Identity> journeyIds = new ArrayList<Identity>();
                for (SubscriptionDetails trip : toSave) {
                    if (trip.getServiceType() == 1) {
                        journeyIds.add(new HciJourneyId(trip.getAlias()));
                    }
                }
                List<Trip> updatedTrips;
                // With no type-1 entries, no request is sent.
                if (journeyIds.size() == 0) {
                    updatedTrips = Collections.emptyList();
                } else {
                    try {
                        JourneyDetailsRequestBuilder builder = AppSupport.createBasicConfig(context);
                        HCIRequest request = builder.buildJourneyDetailsBatch(journeyIds);
                        HCIResult hciResult = new HciTransport(context).send(new HttpRequest(context), request, null);
                        updatedTrips = builder.helper.extractTrips(hciResult);
                    } catch (Exception ex) {
                        // A failed batch request aborts the whole sync. SneakyThrows lets this
                        // checked Exception escape a method that declares only RequestException
                        // and JSONException.
                        throw new Exception("Could not get journeys from server", ex);
                    }
                }
                for (Iterator iter = toSave.iterator(); iter.hasNext();) {
                    SubscriptionDetails trip = (SubscriptionDetails) iter.next();
                    if (trip.getServiceType() == 1) {
                        String id = trip.getAlias();
                        Trip fresh = null;
                        for (Trip entry : updatedTrips) {
                            if (entry.getIdentity().getKey().equals(id)) {
                                fresh = entry;
                                break;
                            }
                        }
                        // An entry is removed if no trip was returned for it or if its origin or
                        // location details fail to load; otherwise the fresh trip is attached.
                        if (fresh == null) {
                            iter.remove();
                        } else {
                            boolean ok = HciUtils.loadLocationInfo(context, trip.getOrigin(), ResultView.DETAIL, new HttpRequest(context), null, false);
                            if (ok) {
                                ok = HciUtils.loadLocationInfo(context, trip.getLocation(), ResultView.DETAIL, new HttpRequest(context), null, false);
                            }
                            if (!ok) {
                                iter.remove();
                            } else {
                                trip.setJourney(fresh);
                            }
                        }
                    }
                }
            }
            // runRequest is issued with ferries excluded before the type-4 entries are processed.
            // Each entry takes the value at its selected index in ConfigRepository's orderedValues
            // as its remark, and a null value drops the entry.
            if (MainConfig.instance.isPushFlagSet(8)) {
                SearchOptions options = new SearchOptions();
                options.excludeFerries = true;
                HciUtils.runRequest(context, options, new HttpRequest(context), null);
                for (Iterator iter = toSave.iterator(); iter.hasNext();) {
                    SubscriptionDetails trip = (SubscriptionDetails) iter.next();
                    if (trip.getServiceType() == 4) {
                        String legacyId = ConfigRepository.getInstance().orderedValues.get(trip.getSelectedIndex());
                        if (legacyId != null) {
                            trip.setRemark(legacyId);
                        } else {
                            iter.remove();
                        }
                    }
                }
            }
            // Every remaining entry gets a new DateTime through setDay and is saved under the id
            // read from its JSON.
            for (SubscriptionDetails trip : toSave) {
                trip.setDay(new DateTime());
                PushAlertStorage.saveAlert(context, trip.readIdFromJson(), trip);
            }
            // A pending journey is subscribed only if it has a start time and selected days and
            // starts fewer than 100 days ahead by getDosDays. For example, 30 days ahead
            // subscribes and 120 does not, while a past start gives a negative count and also
            // subscribes. Each failure is printed and skipped, so the remaining journeys still
            // run.
            for (PushAboImpl a : pendingJourneys) {
                if (a.getStartTime() != null && a.hasSelectedDays()) {
                    int days = a.getStartTime().getDosDays() - new DateTime().getDosDays();
                    if (days < 100) {
                        try {
                            HciUtils.subscribePush(context, new HttpRequest(context), a);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }
        // This block also runs when the server returns no extras but some RSS channel has push, so
        // stale suffixes can still be cleared.
        if (result.extras.size() > 0 || RssDatabase.hasPushChannels(context)) {
            List<RssSubscriptionPair> extras = result.extras;
            if (MainConfig.instance.isPushFlagSet(16)) {
                RssDatabase db = new RssDatabase(context);
                ArrayList<RssFeed> list = (ArrayList<RssFeed>) db.getAllChannels();
                for (RssFeed feed : list) {
                    // A channel whose id is not among the fetched ids gets an empty feedSuffix and
                    // is saved again.
                    if (!TextUtils.isEmpty(feed.getId()) && !ids.contains(feed.getId())) {
                        feed.feedSuffix = "";
                        db.saveChannel(feed);
                    }
                }
                // Each pair is matched by its first value against channel descriptions. The first
                // matching channel takes the pair's second value as feedSuffix, and unmatched
                // pairs are ignored.
                for (RssSubscriptionPair item : extras) {
                    String key = item.first;
                    RssFeed found = null;
                    for (RssFeed feed : list) {
                        if (key.equals(feed.description)) {
                            found = feed;
                            break;
                        }
                    }
                    if (found != null) {
                        found.feedSuffix = item.second;
                        db.saveChannel(found);
                    }
                }
            }
        }
        // Message and RSS push status are refreshed whenever a provider is returned, even if both
        // blocks above were skipped.
        ServiceApi provider = result.provider;
        if (provider != null) {
            PushAlertStorage.updateMessages(context, provider);
            RssDatabase.syncPushStatus(context, provider);
        }
    }

    /**
     * Takes out of the list every entry already in PushAlertStorage. Each stored copy receives the
     * incoming name, title and remark (the remark comes from getRoute) and is saved again, which
     * leaves the caller's list holding only new entries. Incoming type-3 entries that were already
     * stored are queued in pendingJourneys.
     */
    public final void mergeItems(List<SubscriptionDetails> list) {
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            SubscriptionDetails trip = (SubscriptionDetails) iter.next();
            SubscriptionDetails stored = PushAlertStorage.loadAlert(context, trip.readIdFromJson());
            if (stored != null) {
                stored.setName(trip.getName());
                stored.setTitle(trip.getTitle());
                stored.setRemark(trip.getRoute());
                PushAlertStorage.saveAlert(context, stored.readIdFromJson(), stored);
                if (trip.getServiceType() == 3) {
                    pendingJourneys.add((PushAboImpl) trip);
                }
                iter.remove();
            }
        }
    }

    @Override
    public void syncOne(String alertId) throws RequestException, JSONException {
        List<String> ids = new ArrayList<String>();
        ids.add(alertId);
        SearchResult result = HciUtils.subscribeToIds(context, PushRegistrationHandler.getInstance().getUserId(context), ids);
        mergeItems(result.entries);
        if (result.provider != null) {
            PushAlertStorage.updateMessages(context, result.provider);
            RssDatabase.syncPushStatus(context, result.provider);
        }
        if (RssDatabase.hasChannel(context, alertId)) {
            context.startService(new Intent(context, RssSyncService.class));
        }
    }

    @Override
    public void syncAllWith(final PushSyncCallback callback) {
        BackgroundExecutor.executor.execute(() -> clearPushRegistration(callback));
    }

    /**
     * The server unsubscribe runs only when a user id exists and the handler reports server
     * registration. A ConfigException or RequestException skips the remaining clearing and goes to
     * onError. The UI broadcast is sent in both of those outcomes.
     */
    private void clearPushRegistration(PushSyncCallback callback) {
        callback.onStart();
        try {
            PushRegistrationHandler handler = PushRegistrationHandler.getInstance();
            if (!TextUtils.isEmpty(handler.getUserId(context)) && handler.isRegisteredOnServer(context)) {
                HciUtils.unsubscribePush(context, syncTarget);
                HciUtils.unsubscribe(context, syncTarget);
            }
            SharedPrefsStore prefs = (SharedPrefsStore) Storage.openPreferences("push");
            prefs.clear();
            SQLiteOpenHelper db = RssDatabaseHelper.getInstance(context);
            SharedPrefsStore feedPush = (SharedPrefsStore) Storage.openPreferences("rss_push");
            feedPush.clear();
            ContentValues cv = new ContentValues();
            cv.putNull("pushId");
            // Passing no where clause clears pushId on every row of rsschannels.
            db.getWritableDatabase().update("rsschannels", cv, null, null);
            AppSupport.saveDeviceUserId(context, null);
            callback.onSuccess();
        } catch (ConfigException | RequestException ex2) {
            callback.onError(AppUtils.getErrorMessage(context, ex2));
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("de.talnolor.notification.NotificationAction.UPDATE_UI"));
    }
}
