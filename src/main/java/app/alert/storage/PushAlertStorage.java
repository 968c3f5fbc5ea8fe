/*
 * Persists push subscriptions in the "push" preferences store as flat string keys of the form id +
 * "." + field, with an IDLIST key holding the stored ids comma-separated, most recently saved
 * first. saveAlert writes a SubscriptionDetails, loadAlert rebuilds one and removeAlert deletes
 * its keys. Which fields are used, and whether the object is a JourneySubscription or a
 * builder-made PushAboImpl, depends on MainConfig.currentInstance.isPushHciEnabled().
 * updateMessages copies message lists from a ServiceApi into indexed keys, and saving, removing,
 * message updates and timestamp updates each end by recomputing the event totals over the
 * non-silent ids. Every method except updateEventCounts and encodeWeekdays holds the class lock,
 * and nested calls reenter it.
 */
package app.alert.storage;

import android.content.Context;
import android.text.TextUtils;

import app.config.RequestException;
import app.data.Connection;
import app.data.DateTime;
import app.data.SubscriptionDetails;
import app.data.PushAboImpl;
import app.data.ServiceApi;
import app.connection.json.JsonLine;
import app.connection.json.RouteJson;
import app.push2.JourneySubscription;
import app.request.RequestParams;
import app.connection.request.JourneyRequest;
import app.storage.KeyValueStore;
import app.storage.SharedPrefsStore;
import app.storage.Storage;
import app.util.AppUtils;

import de.talnolor.app.MainConfig;
import de.talnolor.data.Location;
import de.talnolor.gson.JsonObject;
import de.talnolor.gson.JsonParser;

import java.util.Arrays;
import java.util.Vector;

import org.json.JSONException;

/**
 * This class keeps track of all push alerts by persisting them.
 */
public class PushAlertStorage {

    /**
     * @return null if the given connection is not subscribed. The ID of the subscription
     * otherwise.
     */
    public synchronized static String findIdByChecksum(Context c, Connection conn) {
        String result = null;
        String ctext = null;

        // Only ids from getActiveIds are searched, so an id whose SILENTABO is "1" is never
        // returned.
        if (MainConfig.currentInstance.isPushHciEnabled()) {
            String oaid = conn.getChecksum();
            String alid = conn.getChecksumAnyDay();
            Vector<String> v = getActiveIds(c);
            KeyValueStore alarms = Storage.openPreferences("push");
            for (int i = 0; i < v.size(); i++) {
                String s = alarms.getString(v.elementAt(i) + ".SELECTEDWEEKDAYS");

                ctext = alarms.getString(v.elementAt(i) + ".CHECKSUM");
                // An exact checksum match counts only when no weekday is selected (stored string
                // "0000000"), and it ends the search at once.
                if (oaid.equals(ctext) && "0000000".equals(s)) {
                    result = v.elementAt(i);
                    break;
                }
                ctext = alarms.getString(v.elementAt(i) + ".CHECKSUMANYDAY");
                // An any-day match needs the flag at getDosDays() % 7 of the departure date to be
                // '1'; e.g. a value of 10 checks index 3. It does not break, so a later any-day
                // match replaces an earlier one, and a later exact match still wins.
                if (alid.equals(ctext) && s.charAt(conn.getDepartureDate().getDosDays() % 7) == '1') {
                    result = v.elementAt(i);
                }
            }
        } else {
            // In this mode saveAlert stores the subscription id under CHECKSUM, so the any-day
            // checksum is compared with that key and the first match wins.
            String alid = conn.getChecksumAnyDay();
            Vector<String> v = getActiveIds(c);
            KeyValueStore alarms = Storage.openPreferences("push");
            for (int i = 0; i < v.size(); i++) {
                ctext = alarms.getString(v.elementAt(i) + ".CHECKSUM");
                if (alid.equals(ctext)) {
                    result = v.elementAt(i);
                    break;
                }
            }
        }

        return result;
    }

    public synchronized static SubscriptionDetails loadAlert(Context c, String id) {
        // Ids missing from IDLIST give null; silent ids are still loaded here, unlike in
        // getActiveIds.
        if (!getAllIds(c).contains(id)) {
            return null;
        }

        KeyValueStore alarms = Storage.openPreferences("push");
        SubscriptionDetails result = null;
        String s;

        // Each field is read in its own try block, so a missing or malformed value leaves that
        // field at its default without stopping the others.
        if (!MainConfig.currentInstance.isPushHciEnabled()) {
            // Status, JSON, the deserialized RP request, VTAGETEXT and CHECKSUM are the values
            // saveAlert writes in this mode.
            JourneySubscription j = new JourneySubscription(alarms.getString(id + ".status"), alarms.getString(id + ".JSON"), RequestParams.deserialize(JourneyRequest.class, alarms.getString(id + ".RP")), alarms.getString(id + ".VTAGETEXT"), alarms.getString(id + ".CHECKSUM"));

            try {
                // TIMESTAMP holds epoch milliseconds as text; saveAlert writes getDay() there and
                // updateTimestamp writes the current time.
                j.day = new DateTime().setMillis(Long.parseLong(alarms.getString(id + ".TIMESTAMP")));
            } catch (Exception e) {
            }

            try {
                // COUNT says how many RECEIVED.i / MESSAGE.i pairs updateMessages stored; e.g.
                // COUNT 2 reads indices 0 and 1. A failure at any index clears both lists instead
                // of keeping a partial history.
                int cnt = Integer.parseInt(alarms.getString(id + ".COUNT"));
                Vector<String> messages = new Vector<String>();
                Vector<DateTime> dates = new Vector<DateTime>();

                for (int i = 0; i < cnt; i++) {
                    long time = Long.parseLong(alarms.getString(id + ".RECEIVED." + i));
                    dates.add(new DateTime().setMillis(time));
                    messages.add(alarms.getString(id + ".MESSAGE." + i));
                }
                j.dayOptions = dates;
                j.labels = messages;
            } catch (Exception e) {
                j.dayOptions = null;
                j.labels = null;
            }

            try {
                s = alarms.getString(id + ".PARTDESC");
                j.title = s;
            } catch (Exception e) {
            }

            try {
                s = alarms.getString(id + ".PAUSE");
                int pause = Integer.parseInt(s);
                // PAUSE is saved as whole minutes by saveAlert and turned back into a DateTime
                // through the int constructor.
                j.minTime = new DateTime(pause);
            } catch (Exception e) {
            }

            try {
                s = alarms.getString(id + ".CONNECTION");
                j.settings = RouteJson.fromJson(s);
            } catch (Exception e) {
            }

            try {
                s = alarms.getString(id + ".NAVIGATIONABO");
                // Flags are stored as "1" when set and removed otherwise, so any other value, a
                // missing key included, reads as false.
                j.primary = "1".equals(s);
            } catch (Exception e) {
            }

            try {
                s = alarms.getString(id + ".SILENTABO");
                // SILENTABO is the same key isSilent and getActiveIds read; here it fills the
                // active field.
                j.active = "1".equals(s);
            } catch (Exception e) {
            }

            j.setId(id);
            result = j;
        } else {
            // The builder takes the fields it has setters for; the rest are written straight into
            // b.abo before build().
            PushAboImpl.PushAboBuilder b = new PushAboImpl.PushAboBuilder();
            b.setTitle(alarms.getString(id + ".status"));

            try {
                s = alarms.getString(id + ".PARTDESC");
                // checkNotBuilt() is called before each direct write to b.abo.
                b.checkNotBuilt();
                b.abo.name = s;
            } catch (Exception ignored) {
            }

            try {
                s = alarms.getString(id + ".CONNECTION");
                Connection connection = RouteJson.fromJson(s);
                b.checkNotBuilt();
                b.abo.connection = connection;
            } catch (Exception ignored) {
            }

            try {
                s = alarms.getString(id + ".JOURNEY");
                JsonObject job = new JsonParser().parse(s).getAsJsonObject();
                JsonLine journey = new JsonLine(job);
                b.checkNotBuilt();
                b.abo.journey = journey;
            } catch (Exception ignored) {
            }

            try {
                // STARTSTATION and DESTINATIONSTATION hold getLocationAsString() text and are
                // parsed back with createLocation.
                b.setOriginStop(Location.createLocation(alarms.getString(id + ".STARTSTATION")));
            } catch (Exception ignored) {
            }

            try {
                b.setDestinationStop(Location.createLocation(alarms.getString(id + ".DESTINATIONSTATION")));
            } catch (Exception ignored) {
            }

            try {
                int region = Integer.parseInt(alarms.getString(id + ".REGION"));
                b.checkNotBuilt();
                b.abo.typeCode = region;
            } catch (Exception ignored) {
            }

            try {
                s = alarms.getString(id + ".REGIONNAME");
                b.checkNotBuilt();
                // REGIONNAME also writes name, so when it reads without error it replaces the
                // PARTDESC value set above.
                b.abo.name = s;
            } catch (Exception ignored) {
            }

            try {
                // JNYSTARTTIME and JNYDESTTIME are epoch milliseconds as text, written by
                // saveAlert from baseTime and lastTime.
                DateTime start = new DateTime().setMillis(Long.parseLong(alarms.getString(id + ".JNYSTARTTIME")));
                b.checkNotBuilt();
                b.abo.baseTime = start;
            } catch (Exception ignored) {
            }

            try {
                DateTime end = new DateTime().setMillis(Long.parseLong(alarms.getString(id + ".JNYDESTTIME")));
                b.checkNotBuilt();
                b.abo.lastTime = end;
            } catch (Exception ignored) {
            }

            try {
                // RP holds the request parameters saveAlert wrote with toParamString(0).
                b.setIntervalRule(RequestParams.deserialize(JourneyRequest.class, alarms.getString(id + ".RP")));
            } catch (Exception ignored) {
            }

            try {
                String tagsString = alarms.getString(id + ".SUBSCRIBEDCHANNELS");

                if (!TextUtils.isEmpty(tagsString)) {
                    // Channels are stored joined by ";" and split back here; an empty or missing
                    // string leaves the builder's channels unset.
                    b.setChannels(Arrays.asList(tagsString.split(";")));
                }
            } catch (Exception ignored) {
            }

            // From here on, fields without builder setters are assigned on the built object.
            PushAboImpl j = b.build();

            try {
                int cnt = Integer.parseInt(alarms.getString(id + ".COUNT"));
                Vector<String> messages = new Vector<String>();
                Vector<DateTime> dates = new Vector<DateTime>();

                for (int i = 0; i < cnt; i++) {
                    long time = Long.parseLong(alarms.getString(id + ".RECEIVED." + i));
                    dates.add(new DateTime().setMillis(time));
                    messages.add(alarms.getString(id + ".MESSAGE." + i));
                }
                j.dates = dates;
                j.labels = messages;
            } catch (Exception e) {
                // As in the other mode, a bad entry at any index drops both lists.
                j.dates = null;
                j.labels = null;
            }

            try {
                j.lastRun = new DateTime().setMillis(Long.parseLong(alarms.getString(id + ".TIMESTAMP")));
            } catch (Exception e) {
            }

            try {
                s = alarms.getString(id + ".PAUSE");
                int pause = Integer.parseInt(s);
                j.minTime = new DateTime(pause);
            } catch (Exception e) {
            }

            try {
                s = alarms.getString(id + ".MONITORFLAGS");
                // MONITORFLAGS is the comma-joined categories list from saveAlert, handed to
                // addMonitorFlags as a single string.
                j.addMonitorFlags(s);
            } catch (Exception e) {
            }

            try {
                s = alarms.getString(id + ".LEADTIME");
                j.leadTime = Integer.parseInt(s);
            } catch (Exception e) {
            }

            try {
                s = alarms.getString(id + ".INITIALDELAY");
                // saveAlert writes INITIALDELAY and LEADTIME on every save in this mode, so both
                // normally parse.
                j.minDeviationInterval = Integer.parseInt(s);
            } catch (Exception e) {
            }

            try {
                s = alarms.getString(id + ".NO_RT_INFO_MSG");
                // NO_RT_INFO_MSG holds position; saveAlert removes the key when position is -1,
                // which leaves the field at its default here.
                j.position = Integer.parseInt(s);
            } catch (Exception e) {
            }

            try {
                s = alarms.getString(id + ".SELECTEDWEEKDAYS");
                boolean[] b2 = new boolean[7];

                for (int i = 0; i < 7; i++) {
                    // One character per weekday, '1' meaning selected, as encodeWeekdays writes
                    // them; a missing or shorter string throws and leaves j.weekdays unchanged.
                    b2[i] = s.charAt(i) == '1';
                }
                j.weekdays = b2;
            } catch (Exception e) {
            }

            try {
                s = alarms.getString(id + ".NAVIGATIONABO");
                j.primary = "1".equals(s);
            } catch (Exception e) {
            }

            try {
                s = alarms.getString(id + ".SILENTABO");
                j.silent = "1".equals(s);
            } catch (Exception e) {
            }

            try {
                s = alarms.getString(id + ".NOSOUND");
                j.noSound = "1".equals(s);
            } catch (Exception e) {
            }

            // In this mode the id field is set directly, whereas the other mode uses setId.
            j.id = id;
            result = j;
        }

        return result;
    }

    public static void updateEventCounts(Context c) {
        // Only active ids count, so silent subscriptions add nothing to either total.
        Vector<String> ids = getActiveIds(c);
        int totE = 0;
        int totNE = 0;

        for (String id : ids) {
            SubscriptionDetails abo = loadAlert(c, id);
            if (abo != null) {
                // countActiveDays feeds TOTAL_NEW_EVENT_COUNT and getDayCount feeds
                // TOTAL_EVENT_COUNT; both are stored as decimal strings.
                totNE += abo.countActiveDays();
                totE += abo.getDayCount();
            }
        }
        // The cast exposes the Android SharedPreferences, whose apply() updates memory at once and
        // writes to disk in the background.
        SharedPrefsStore alarms = (SharedPrefsStore) Storage.openPreferences("push");
        alarms.prefs.edit().putString("TOTAL_NEW_EVENT_COUNT", String.valueOf(totNE)).apply();
        alarms.prefs.edit().putString("TOTAL_EVENT_COUNT", String.valueOf(totE)).apply();
    }

    public synchronized static DateTime updateTimestamp(Context c, String id) {
        KeyValueStore alarms = Storage.openPreferences("push");
        // The current time is stored as the alert's timestamp: its messages received until now
        // are read, later ones count as new. The totals are then refreshed.
        DateTime d = new DateTime();

        alarms.putString(id + ".TIMESTAMP", Long.toString(d.getMillis()));
        updateEventCounts(c);
        return d;
    }

    public synchronized static boolean isSilent(Context c, String id) {
        // Unknown ids count as not silent; a stored id is silent only when SILENTABO equals "1".
        if (!getAllIds(c).contains(id)) {
            return false;
        }

        KeyValueStore alarms = Storage.openPreferences("push");
        String s;

        try {
            s = alarms.getString(id + ".SILENTABO");
            return "1".equals(s);
        } catch (Exception e) {
        }

        return false;
    }

    public synchronized static void setLineAboCount(int i) {
        // The count is kept as a string in the same push store as the per-id keys.
        String id = "LINE_ABO_COUNT";
        SharedPrefsStore alarms = (SharedPrefsStore) Storage.openPreferences("push");
        alarms.prefs.edit().putString(id, String.valueOf(i)).apply();
    }

    public synchronized static void saveAlert(Context c, String id, SubscriptionDetails abo) {
        // The id is set on the object first, so the saved details carry the same id as their keys.
        abo.setId(id);

        SharedPrefsStore alarms = (SharedPrefsStore) Storage.openPreferences("push");
        String ids;
        // IDLIST is rewritten with this id in front and any earlier copy of it dropped; e.g.
        // "a,b,c" saved with "b" becomes "b,a,c", and saving "d" gives "d,a,b,c".
        String[] keys = AppUtils.splitByAnyChar(alarms.getString("IDLIST"), ",");

        // Either check covers an empty list, in which case the id is stored alone.
        if (keys.length == 0 || keys[0].length() == 0) {
            ids = id;
        } else {
            Vector<String> nv = new Vector<String>();

            for (int i = 0; i < keys.length; i++) {
                if (!keys[i].equals(id)) {
                    nv.addElement(keys[i]);
                }
            }
            nv.insertElementAt(id, 0);
            ids = id;

            for (int i = 1; i < nv.size(); i++) {
                ids += "," + nv.elementAt(i);
            }
        }
        alarms.prefs.edit().putString("IDLIST", ids).apply();

        // The cast follows the mode: abo must be a JourneySubscription here and a PushAboImpl in
        // the other branch, or a ClassCastException is thrown.
        if (!MainConfig.currentInstance.isPushHciEnabled()) {
            JourneySubscription j = (JourneySubscription) abo;

            alarms.putString(id + ".JSON", j.jsonText);
            // Optional values are removed when unset, so a value from an earlier save of the same
            // id doesn't survive.
            if (j.minTime != null) {
                alarms.putString(id + ".PAUSE", j.minTime.getMinutes() + "");
            } else {
                alarms.remove(id + ".PAUSE");
            }

            if (abo.getIdentifier() != null) {
                // CHECKSUM gets the subscription id, the key findIdByChecksum compares in this
                // mode.
                alarms.putString(id + ".CHECKSUM", abo.getSubscriptionId());
            }

            if (abo.getRoute() != null) {
                alarms.putString(id + ".VTAGETEXT", abo.getRoute());
            }
        } else {
            PushAboImpl p = (PushAboImpl) abo;
            if (p.minTime != null) {
                alarms.putString(id + ".PAUSE", p.minTime.getMinutes() + "");
            } else {
                alarms.remove(id + ".PAUSE");
            }

            if (abo.getIdentifier() != null) {
                // In this mode CHECKSUM holds the exact identifier and CHECKSUMANYDAY the
                // subscription id, the pair findIdByChecksum tests together with the weekday
                // string.
                alarms.putString(id + ".CHECKSUM", p.getIdentifier());
            }

            if (abo.getIdentifier() != null) {
                alarms.putString(id + ".CHECKSUMANYDAY", p.getSubscriptionId());
            }

            boolean b[] = p.weekdays;
            // Weekdays become one '1' or '0' per array entry, e.g.
            // {true,false,false,false,false,false,true} gives "1000001".
            alarms.putString(id + ".SELECTEDWEEKDAYS", encodeWeekdays(b));

            StringBuffer sb = new StringBuffer();
            Vector<String> v = p.categories;

            // Categories are joined with commas, e.g. [a, b] gives "a,b"; a null list removes the
            // key.
            if (v != null) {
                for (int i = 0; i < v.size(); i++) {
                    if (i > 0) {
                        sb.append(",");
                    }
                    sb.append(v.get(i));
                }

                alarms.putString(id + ".MONITORFLAGS", sb.toString());
            } else {
                alarms.remove(id + ".MONITORFLAGS");
            }

            alarms.putString(id + ".INITIALDELAY", p.minDeviationInterval + "");
            alarms.putString(id + ".LEADTIME", p.leadTime + "");

            if (p.originStop != null) {
                alarms.putString(id + ".STARTSTATION", p.originStop.getLocationAsString());
            } else {
                alarms.remove(id + ".STARTSTATION");
            }

            if (p.destinationStop != null) {
                alarms.putString(id + ".DESTINATIONSTATION", p.destinationStop.getLocationAsString());
            } else {
                alarms.remove(id + ".DESTINATIONSTATION");
            }

            if (p.baseTime != null) {
                alarms.putString(id + ".JNYSTARTTIME", p.baseTime.getMillis() + "");
            } else {
                alarms.remove(id + ".JNYSTARTTIME");
            }

            if (p.lastTime != null) {
                alarms.putString(id + ".JNYDESTTIME", p.lastTime.getMillis() + "");
            } else {
                alarms.remove(id + ".JNYDESTTIME");
            }

            // -1 marks typeCode and position as unset, so the key is removed instead of storing
            // "-1".
            if (p.typeCode != -1) {
                alarms.putString(id + ".REGION", p.typeCode + "");
            } else {
                alarms.remove(id + ".REGION");
            }

            if (p.position != -1) {
                alarms.putString(id + ".NO_RT_INFO_MSG", p.position + "");
            } else {
                alarms.remove(id + ".NO_RT_INFO_MSG");
            }

            if (p.name != null) {
                alarms.putString(id + ".REGIONNAME", p.name + "");
            } else {
                alarms.remove(id + ".REGIONNAME");
            }

            if (abo.isSoundDisabled()) {
                alarms.putString(id + ".NOSOUND", "1");
            } else {
                alarms.remove(id + ".NOSOUND");
            }
        }

        // These keys are written in both modes, though loadAlert reads JOURNEY only when the
        // option is enabled.
        if (abo.getJourney() != null) {
            alarms.putString(id + ".JOURNEY", new JsonLine(abo.getJourney()).json.toString());
        } else {
            alarms.remove(id + ".JOURNEY");
        }

        if (abo.getSettings() != null) {
            alarms.putString(id + ".CONNECTION", RouteJson.toJson(abo.getSettings()));
        } else {
            alarms.remove(id + ".CONNECTION");
        }

        if (abo.getConnection() != null) {
            // RP comes from getConnection().toParamString(0) and is read back by
            // RequestParams.deserialize as a JourneyRequest.
            alarms.putString(id + ".RP", "" + abo.getConnection().toParamString(0));
        } else {
            alarms.remove(id + ".RP");
        }

        if (abo.getDay() != null) {
            alarms.putString(id + ".TIMESTAMP", abo.getDay().getMillis() + "");
        } else {
            alarms.remove(id + ".TIMESTAMP");
        }

        // status is written on every save, and updateMessages later overwrites it with the
        // service's string.
        alarms.putString(id + ".status", abo.getName());

        if (abo.getTitle() != null) {
            alarms.putString(id + ".PARTDESC", abo.getTitle());
        }

        if (abo.isPrimary()) {
            alarms.putString(id + ".NAVIGATIONABO", "1");
        } else {
            alarms.remove(id + ".NAVIGATIONABO");
        }

        if (abo.isActive()) {
            alarms.putString(id + ".SILENTABO", "1");
        } else {
            alarms.remove(id + ".SILENTABO");
        }

        // Channels are joined with ";" to match the split in loadAlert, and the totals are
        // refreshed afterwards.
        alarms.putString(id + ".SUBSCRIBEDCHANNELS", TextUtils.join(";", abo.getAlternatives()));
        updateEventCounts(c);
    }

    public synchronized static Vector<String> getActiveIds(Context c) {
        Vector<String> v = new Vector<String>();
        SharedPrefsStore alarms = (SharedPrefsStore) Storage.openPreferences("push");
        // IDLIST is read from the SharedPreferences with a null default, and the ids keep their
        // stored order.
        String s = alarms.prefs.getString("IDLIST", null);
        String[] akeys = AppUtils.splitByAnyChar(s, ",");

        if (akeys.length > 0 && akeys[0].length() > 0) {
            for (int i = 0; i < akeys.length; i++) {
                // isSilent re-reads IDLIST for each id; the class lock it takes is already held
                // and reentrant, so this does not block.
                if (!isSilent(c, akeys[i])) {
                    v.addElement(akeys[i]);
                }
            }
        }

        return v;
    }

    public static void updateMessages(Context c, ServiceApi api) throws RequestException, JSONException {
        synchronized (PushAlertStorage.class) {
            SharedPrefsStore alarms = (SharedPrefsStore) Storage.openPreferences("push");
            Vector<String> keys = api.getKeys();
            String id;

            for (int j = 0; j < keys.size(); j++) {
                id = keys.get(j);

                // Only ids already in IDLIST that have a non-null status string from the service
                // are written; the rest are skipped.
                if (!getAllIds(c).contains(id)) {
                    continue;
                }

                if (api.getString(id) == null) {
                    continue;
                }

                alarms.putString(id + ".status", api.getString(id));
                // COUNT is written before the entries, and an entry that comes back null leaves
                // whatever value that index held before.
                alarms.putString(id + ".COUNT", api.getCount(id) + "");

                for (int i = 0; i < api.getCount(id); i++) {
                    String s = api.getStringAt(id, i);
                    if (s != null) {
                        String x = id + ".MESSAGE." + i;
                        alarms.putString(x, s);
                    }

                    DateTime d = api.getDateTime(id, i);
                    if (d != null) {
                        String x = id + ".RECEIVED." + i;
                        alarms.putString(x, d.getMillis() + "");
                    }

                    d = api.getDateTimeAt(id, i);
                    if (d != null) {
                        // RELEVANTDATE.i is written here and removed along with the messages, but
                        // loadAlert does not read it.
                        String x = id + ".RELEVANTDATE." + i;
                        alarms.putString(x, d.getMillis() + "");
                    }
                }

                // drop messages left over from an earlier, longer message list
                for (int i = api.getCount(id);
                     alarms.prefs.contains(id + ".MESSAGE." + i); i++) {
                    // E.g. an earlier count of 5 and a new count of 3 removes indices 3 and 4; the
                    // scan stops at the first index without a MESSAGE key.
                    alarms.remove(id + ".MESSAGE." + i);
                    alarms.remove(id + ".RELEVANTDATE." + i);
                    alarms.remove(id + ".RECEIVED." + i);
                }
            }
            updateEventCounts(c);
        }
    }

    public synchronized static void removeAlert(Context c, String idToRemove) {
        SharedPrefsStore alarms = (SharedPrefsStore) Storage.openPreferences("push");
        String str = alarms.prefs.getString("IDLIST", null);
        // A missing IDLIST means no keys are removed and the totals are not refreshed.
        if (str == null) {
            return;
        }
        String id;
        int i;

        // Wrapping in commas lets the replace match the id at either end, and the space round trip
        // drops the outer commas: "a,b,c" minus "b" goes ",a,b,c," to ",a,c," to "a c" to "a,c".
        // Removing the only id leaves an empty string, which getAllIds reads as no ids.
        str = "," + str + ",";
        str = str.replace("," + idToRemove + ",", ",");
        str = str.replace(",", " ").trim().replace(" ", ",");

        alarms.prefs.edit().putString("IDLIST", str).apply();
        // Each key of the id is removed whether or not it exists.
        alarms.remove((id = idToRemove) + ".JSON");
        alarms.remove((id = idToRemove) + ".CHECKSUM");
        alarms.remove((id = idToRemove) + ".CHECKSUMANYDAY");
        alarms.remove((id = idToRemove) + ".CONNECTION");
        alarms.remove((id = idToRemove) + ".RP");
        alarms.remove((id = idToRemove) + ".VTAGETEXT");
        alarms.remove((id = idToRemove) + ".TIMESTAMP");
        alarms.remove((id = idToRemove) + ".status");
        alarms.remove((id = idToRemove) + ".PARTDESC");
        alarms.remove((id = idToRemove) + ".PAUSE");
        alarms.remove((id = idToRemove) + ".SELECTEDWEEKDAYS");
        alarms.remove((id = idToRemove) + ".MONITORFLAGS");
        alarms.remove((id = idToRemove) + ".LEADTIME");
        alarms.remove((id = idToRemove) + ".INITIALDELAY");
        alarms.remove((id = idToRemove) + ".NAVIGATIONABO");
        alarms.remove((id = idToRemove) + ".SILENTABO");
        alarms.remove((id = idToRemove) + ".NOSOUND");
        alarms.remove((id = idToRemove) + ".JOURNEY");
        alarms.remove((id = idToRemove) + ".STARTSTATION");
        alarms.remove((id = idToRemove) + ".DESTINATIONSTATION");
        alarms.remove((id = idToRemove) + ".REGION");
        alarms.remove((id = idToRemove) + ".REGIONNAME");
        alarms.remove((id = idToRemove) + ".JNYSTARTTIME");
        alarms.remove((id = idToRemove) + ".JNYDESTTIME");
        alarms.remove((id = idToRemove) + ".NO_RT_INFO_MSG");
        alarms.remove((id = idToRemove) + ".COUNT");
        // Indexed entries are removed from index 0 up to the first index without a MESSAGE key.
        for (i = 0; alarms.prefs.contains((id = idToRemove) + ".MESSAGE." + i); i++) {
            alarms.remove((id = idToRemove) + ".MESSAGE." + i);
            alarms.remove((id = idToRemove) + ".RELEVANTDATE." + i);
            alarms.remove((id = idToRemove) + ".RECEIVED." + i);
        }
        updateEventCounts(c);
    }

    /** The subscription ids (the connections' any-day checksums) of all stored push subscriptions. */
    public synchronized static Vector<String> getStoredChecksums(Context c) {
        Vector<String> checksums = new Vector<String>();
        // Silent ids are included, since getAllIds does not filter them.
        for (String id : getAllIds(c)) {
            SubscriptionDetails abo = loadAlert(c, id);
            if (abo != null && abo.getSubscriptionId() != null) {
                checksums.add(abo.getSubscriptionId());
            }
        }
        return checksums;
    }

    public synchronized static Vector<String> getAllIds(Context c) {
        Vector<String> v = new Vector<String>();
        SharedPrefsStore alarms = (SharedPrefsStore) Storage.openPreferences("push");
        // Gives the IDLIST entries in stored order with silent ids included; a missing or empty
        // list gives an empty vector.
        String s = alarms.prefs.getString("IDLIST", null);
        String[] akeys = AppUtils.splitByAnyChar(s, ",");

        if (akeys.length > 0 && akeys[0].length() > 0) {
            for (int i = 0; i < akeys.length; i++) {
                v.addElement(akeys[i]);
            }
        }

        return v;
    }

    public static String encodeWeekdays(boolean[] b) {
        StringBuilder s = new StringBuilder();
        // Each flag becomes '1' or '0' in array order; loadAlert reads the characters back by
        // index 0 to 6, and findIdByChecksum by the departure day.
        for (boolean aB : b) {
            if (aB) {
                s.append("1");
            } else {
                s.append("0");
            }
        }
        return s.toString();
    }
}
