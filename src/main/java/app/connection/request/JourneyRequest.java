/*
 * Holds the parameters of a connection search (start, target, via and anti-via stops, filters and
 * options) and turns them into key=value lines and back. toParamString writes the lines, with bit
 * flags leaving out groups of keys, and applyParams reads a parsed map of them. The copy
 * constructors go through this round trip, so a value survives a copy only when it is both written
 * and read back. applyFilters maps older lower-case filter keys onto named request options,
 * resolving enumerable ones through setOptionByIndex against the configured option map. Two static
 * factories build requests from a connection's reconstruction key.
 */
package app.connection.request;

import android.text.TextUtils;
import android.util.Log;

import app.config.ConfigStore;
import app.data.Connection;
import app.data.DateTime;
import app.data.DelimitedRecord;
import app.request.RequestParams;
import app.util.AppUtils;

import de.talnolor.data.Location;
import de.talnolor.data.request.options.model.EnumerableRequestOption;
import de.talnolor.data.request.options.model.RequestOptionMap;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Parameters for a connection search.
 */
public class JourneyRequest extends RequestParams {
    /**
     * Read once from the configuration when the class is initialised; the map constructor and
     * applyParams size the via arrays with it, and setVia loops up to it.
     */
    public static final int viaCount = ConfigStore.instance.getMaxVias();
    public String[] journeyFilterLines;
    public String checksum;
    /**
     * The two fields below are parallel arrays indexed by via slot: viaDurations[i] belongs to
     * via[i], and compactVia and clearVia move or reset both together.
     */
    public Anchor anchor;
    public Location[] via;
    public int[] viaDurations;
    public Location target;
    public Location[] antiVia;
    /**
     * Serialized as "period" unless flag 2048 is set; applyParams ignores negative values, so it
     * stays 0 in that case.
     */
    public int period = 0;
    public int selectedIndex = -1;
    public int limit = -1;
    public List<String> definedFilters = new ArrayList<String>();
    public boolean bvnEnabled = true;
    /**
     * Serialized as "vnparameter" and read back unchanged; the reconstruction factories put the
     * connection's reconstruction key here.
     */
    public String extraData; // VN specific, also holds the reconstruction key
    public String tag;
    public boolean allowPartialRefresh = false; // VN specific
    public boolean journeyFilterLinesInclude = true;
    public String requestVariant;
    public boolean sotRequest;
    /** Whether the request itself is planned on the map (the screen to show it in is ScreenRequest.usesMapPlanner). */
    public boolean useMapPlanner;
    /** Whether the request describes a push subscription (set on the request a journey subscription keeps). */
    public boolean subscriptionMode;
    /**
     * Nullable Booleans, so null can stand for "not set", apart from true and false.
     */
    public Boolean optionalFlag = null;
    public Boolean secondFlag = null;
    /**
     * Stays null unless a "pushJourneyFilters" key is parsed; serialized only when non-empty and
     * flag 2048 is clear.
     */
    public List<DelimitedRecord> pushJourneyFilters = null;
    public RequestMode mode = RequestMode.NORMAL;

    public JourneyRequest(Location start, Location target, DateTime time, boolean departure) {
        // Sizes both the via and the anti-via arrays from the configured maxima.
        this(start, target, time, departure, viaCount, ConfigStore.instance.getMaxAntiVias());
    }

    /**
     * Both arrays start with every slot null and every duration 0; the counts passed here can
     * differ from the static viaCount.
     */
    public JourneyRequest(Location start, Location target, DateTime time, boolean departure, int viaCount, int antiViaCount) {
        super(start, time, departure);

        // init target
        this.target = target;

        // init via
        via = new Location[viaCount];
        // Created with the same length as via, so the index pairing holds from the start.
        viaDurations = new int[viaCount];

        // init anti via
        antiVia = new Location[antiViaCount];

    }

    public JourneyRequest(Location start, Location target, DateTime time) {
        // Defaults the time to a departure time.
        this(start, target, time, true);
    }

    public JourneyRequest(Location start, Location target, Location[] via, DateTime time) {
        this(start, target, time, true);
        // The caller's array replaces the one the delegated constructor made. Its length, not
        // viaCount, now bounds loops over via, while viaDurations keeps viaCount entries.
        this.via = via;
    }

    /* COPY CONSTRUCTOR */
    public JourneyRequest(JourneyRequest request) {
        // Flags 0 leave no part out, so the copy carries everything toParamString writes.
        this(request, 0);
    }

    /* COPY CONSTRUCTOR, the flags select which parts are left out */
    public JourneyRequest(JourneyRequest request, int flags) {
        // Copies by serializing with the given flags, splitting the text into a key/value map and
        // parsing that through applyParams. Any part the flags exclude comes back at its field
        // default.
        this(AppUtils.parseKeyValueLines(request.toParamString(flags)));
    }

    public JourneyRequest(Map<String, String> keyValueProps) {
        // Rebuilds via, viaDurations and antiVia inside applyParams, so no explicit array setup is
        // needed. definedFilters is already an empty list because field initialisers run before
        // this body.
        applyParams(keyValueProps);
    }

    /**
     * Sets an enumerable option to the value at the given index, or removes it if the index is out of range.
     */
    public final void setOptionByIndex(String key, int index) {
        // An unknown key is ignored rather than cast, so the option map is left unchanged.
        if (ConfigStore.instance.getRequestOptions().get(key) == null) {
            return;
        }
        Object[] values = ((EnumerableRequestOption) ConfigStore.instance.getRequestOptions().get(key)).getValues();
        // Example: with three configured values, index 2 stores values[2], while index 3 or -1
        // removes any option already set for the key.
        if (index >= 0 && index < values.length) {
            putOption(key, values[index]);
        } else {
            options.remove(key);
        }
    }

    @Override
    public RequestOptionMap getOptionMap() {
        return ConfigStore.instance.getRequestOptions();
    }

    public Location getTarget() {
        return target;
    }

    public void compactVia() {
        // shift vias to top
        int next = 0;
        for (int i = 0; i < via.length; i++) {
            if (via[i] != null) {
                Location moved = via[i];
                int movedDuration = viaDurations[i];
                // Clearing the old slot before writing the new one matters when i equals next: the
                // entry is written back into its own slot instead of being lost.
                via[i] = null;
                viaDurations[i] = 0;
                via[next] = moved;
                viaDurations[next] = movedDuration;
                next++;
            }
        }

        // shift anti-vias to top
        next = 0;
        for (int i = 0; i < antiVia.length; i++) {
            if (antiVia[i] != null) {
                Location moved = antiVia[i];
                antiVia[i] = null;
                antiVia[next] = moved;
                next++;
            }
        }
    }

    public void clearVia() {
        for (int i = 0; i < via.length; i++) {
            via[i] = null;
            viaDurations[i] = 0;
        }
    }

    @Override
    public boolean isBikeFree() {
        // True only when none of these hold: a minChangeTime option, a directConnection or lowCost
        // flag, an entry in the second via slot, an entry in the first anti-via slot, or a sot
        // request. The base class must agree as well. A single via in slot 0 is still allowed.
        return (getOption("minChangeTime", false) == null)
                && !getFlag("directConnection")
                && !getFlag("lowCost")
                && (via.length <= 1 || via[1] == null)
                && (antiVia.length <= 0 || antiVia[0] == null)
                && !sotRequest
                && super.isBikeFree();
    }

    public void setVia(Location[] newVia) {
        // Entries past newVia's length are cleared, and extra entries in newVia beyond viaCount
        // are dropped. viaDurations is left untouched.
        for (int i = 0; i < viaCount; i++) {
            if (i < newVia.length) {
                via[i] = newVia[i];
            } else {
                via[i] = null;
            }
        }
    }

    @Override
    public Map<String, Location> getLocations() {
        // Keys added here ("target", "via.i", "antiVia.i") are the same ones setStartLocations
        // reads back. Empty slots are skipped, so their keys are absent.
        Map<String, Location> locs = super.getLocations();

        if (target != null) {
            locs.put("target", target);
        }
        for (int i = 0; i < via.length; i++) {
            if (via[i] != null) {
                locs.put("via." + i, via[i]);
            }
        }
        for (int i = 0; i < antiVia.length; i++) {
            if (antiVia[i] != null) {
                locs.put("antiVia." + i, antiVia[i]);
            }
        }
        return locs;
    }

    @Override
    public void setStartLocations(Map<String, Location> locations) {
        super.setStartLocations(locations);
        // Only keys present in the map overwrite fields; a missing key keeps the current location
        // rather than clearing it.
        if (locations.containsKey("target")) {
            target = locations.get("target");
        }
        for (int i = 0; i < via.length; i++) {
            if (locations.containsKey("via." + i)) {
                via[i] = locations.get("via." + i);
            }
        }
        for (int i = 0; i < antiVia.length; i++) {
            if (locations.containsKey("antiVia." + i)) {
                antiVia[i] = locations.get("antiVia." + i);
            }
        }
    }

    @Override
    public int onComplete() {
        // Returns the products value from the configuration, whatever the state of this request.
        return ConfigStore.instance.products;
    }

    public final boolean lacksFlag(int flags, int filter) {
        // True unless every bit of filter is set in flags. Example: flags 0x900 with filter 2048
        // (0x800) gives 0x800 & 0x900 = 0x800, which equals the filter, so the result is false and
        // that part is left out.
        return (flags & filter) != filter;
    }

    /**
     * Serializes this request to key=value lines.
     *
     * @param flags bits selecting the parts to leave out
     * @return the serialized request
     */
    @Override
    public String toParamString(int flags) {
        StringBuilder b = new StringBuilder(2048);

        // Always writes type=0 first, ahead of the base class lines.
        b.append("type=").append(0).append("\n");
        b.append(super.toParamString(flags));

        // Bit 0x100 leaves out the target. Bit 0x80 switches every location string in this method
        // to getLocationAsString(true).
        if ((flags & 0x100) == 0 && target != null) {
            b.append("targetLocationName=").append(target.getName()).append("\n");
            if ((flags & 0x80) == 0) {
                b.append("targetLocation=").append(target.getLocationAsString()).append("\n");
            } else {
                b.append("targetLocation=").append(target.getLocationAsString(true)).append("\n");
            }
        }

        // Bit 0x10 leaves out vias and anti-vias together. Each written via carries its slot index
        // in the key, so gaps are kept rather than renumbered.
        if ((flags & 0x10) == 0) {
            for (int i = 0; i < via.length; i++) {
                if (via != null && via[i] != null) {
                    b.append("viaLocationName.").append(i).append("=").append(via[i].getName()).append("\n");
                    if ((flags & 0x80) == 0) {
                        b.append("viaLocation.").append(i).append("=").append(via[i].getLocationAsString()).append("\n");
                    } else {
                        b.append("viaLocation.").append(i).append("=").append(via[i].getLocationAsString(true)).append("\n");
                    }
                    // A duration is written only for an occupied via slot, so durations on empty
                    // slots are not serialized.
                    b.append("viaDuration.").append(i).append("=").append(viaDurations[i]).append("\n");
                }
            }
            for (int i = 0; i < antiVia.length; i++) {
                if (antiVia != null && antiVia[i] != null) {
                    b.append("antiViaLocationName.").append(i).append("=").append(antiVia[i].getName()).append("\n");
                    if ((flags & 0x80) == 0) {
                        b.append("antiViaLocation.").append(i).append("=").append(antiVia[i].getLocationAsString()).append("\n");
                    } else {
                        b.append("antiViaLocation.").append(i).append("=").append(antiVia[i].getLocationAsString(true)).append("\n");
                    }
                }
            }
        }
        // Bit 512 leaves out everything in this block. The inner bits 0x40, 4096, 2048 and 8 each
        // leave out one more group only while bit 512 is clear.
        if (lacksFlag(flags, 512)) {
            for (int i = 0; i < definedFilters.size(); i++) {
                if (definedFilters.get(i) != null) {
                    b.append("definedFilter.").append(i).append("=").append(definedFilters.get(i)).append("\n");
                }
            }
            // requestVariant
            if ((flags & 0x40) == 0 && requestVariant != null && !requestVariant.equals("")) {
                b.append("requestVariant=").append(requestVariant).append("\n");
            }
            // sotRequest
            if(lacksFlag(flags, 4096)) {
                // Written as "1" or "0"; applyParams sets sotRequest only on a value parsing to 1.
                b.append("sotrequest=").append((sotRequest) ? "1" : "0").append("\n");
            }
            // checksum
            if (checksum != null) {
                b.append("checksum=").append(checksum).append("\n");
            }

            if (lacksFlag(flags, 2048)) {
                b.append("period=").append(period).append("\n");
            }

            // verbundspezifische parameter
            if ((flags & 8) == 0) {
                if (extraData != null) {
                    b.append("vnparameter=").append(extraData).append("\n");
                }
                b.append("bvnnachfahrplan=").append((bvnEnabled) ? "1" : "0").append("\n");

            }

            // Written whenever bit 512 is clear, with no separate flag.
            b.append("allowPartialRefresh=").append(allowPartialRefresh ? "1" : "0").append("\n");
            b.append("journeyFilterLinesInclude=").append(journeyFilterLinesInclude ? "1" : "0").append("\n");

            if (journeyFilterLines != null) {
                // Lines are joined with ","; applyParams splits on the same character, so a line
                // containing a comma would not survive the round trip.
                b.append("journeyFilterLines=").append(AppUtils.joinWithSeparator(journeyFilterLines, ",")).append("\n");
            }

            // Shares bit 2048 with period, and an empty list is not written, so an empty list
            // parses back as null.
            if (lacksFlag(flags, 2048) && pushJourneyFilters != null && pushJourneyFilters.size() > 0) {
                String[] pushJourneyFiltersString = new String[pushJourneyFilters.size()];
                for (int i = 0; i < pushJourneyFilters.size(); i++) {
                    // Each record is stored as its toString form, which applyParams turns back
                    // with DelimitedRecord.parse.
                    pushJourneyFiltersString[i] = pushJourneyFilters.get(i).toString();
                }
                b.append("pushJourneyFilters=").append(AppUtils.joinWithSeparator(pushJourneyFiltersString, ",")).append("\n");

            }

        }
        return b.toString();
    }

    @Override
    public void applyParams(Map<String, String> rgHash) {
        // The arrays are rebuilt after the base class runs, so any vias set earlier are discarded
        // and only keys in the map fill them.
        super.applyParams(rgHash);

        // init via
        via = new Location[viaCount];
        viaDurations = new int[viaCount];

        // init anti via
        antiVia = new Location[ConfigStore.instance.getMaxAntiVias()];

        // An empty or missing target name leaves target unchanged.
        if (rgHash.get("targetLocationName") != null && !("".equals(rgHash.get("targetLocationName")))) {
            target = Location.createLocation(rgHash.get("targetLocationName"), rgHash.get("targetLocation"));
        }

        // An unindexed "viaLocation" key fills only slot 0 and skips the indexed loop, so indexed
        // vias and all viaDuration keys are ignored in that case.
        if (rgHash.get("viaLocation") != null) {
            via[0] = Location.createLocation(rgHash.get("viaLocationName"), rgHash.get("viaLocation"));
        } else {
            for (int i = 0; i < via.length; i++) {
                // A slot is filled only when its location key exists and its name is not the empty
                // string; a missing name key still counts as non-empty here.
                if (rgHash.containsKey("viaLocation." + i) && !("".equals(rgHash.get("viaLocationName." + i)))) {
                    via[i] = Location.createLocation(rgHash.get("viaLocationName." + i),
                            rgHash.get("viaLocation." + i));
                }
                if (rgHash.containsKey("viaDuration." + i)) {
                    // A non-numeric duration throws NumberFormatException out of this method.
                    viaDurations[i] = Integer.valueOf(rgHash.get("viaDuration." + i));
                }
            }
        }
        for (int i = 0; i < antiVia.length; i++) {
            if (rgHash.containsKey("antiViaLocation." + i) && !("".equals(rgHash.get("antiViaLocationName." + i)))) {
                antiVia[i] = Location.createLocation(rgHash.get("antiViaLocationName." + i),
                        rgHash.get("antiViaLocation." + i));
            }
        }

        int idf = 0;
        // Reads definedFilter.0, definedFilter.1, and so on until the first missing index, so
        // entries after a gap are not read. They are appended to the existing list.
        while (rgHash.containsKey("definedFilter." + idf)) {
            definedFilters.add(rgHash.get("definedFilter." + idf));
            idf++;
        }

        if (rgHash.get("requestVariant") != null) {
            requestVariant = rgHash.get("requestVariant");
            // A missing version counts as 0. Example: "DEFAULT" with version=2 becomes null, while
            // version=3 keeps it; other variants are always kept.
            if ("DEFAULT".equals(requestVariant) && Integer.parseInt((rgHash.get("version") != null ? rgHash.get("version") : "0")) < 3) {
                requestVariant = null;
            }
        }
        if (rgHash.get("sotrequest") != null && Integer.parseInt(rgHash.get("sotrequest")) == 1) {
            sotRequest = true;
        }
        if (rgHash.get("checksum") != null) {
            checksum = rgHash.get("checksum");
        }

        // Negative values keep the previous period. A non-numeric value throws from
        // Integer.parseInt.
        if (rgHash.get("period") != null && Integer.parseInt(rgHash.get("period")) >= 0) {
            period = Integer.parseInt(rgHash.get("period"));
        }

        // Verbundparameter und journey Filter
        extraData = rgHash.get("vnparameter");
        // Only an explicit 0 disables it; a missing key keeps the current value, which defaults to
        // true.
        if (rgHash.get("bvnnachfahrplan") != null && Integer.parseInt(rgHash.get("bvnnachfahrplan")) == 0) {
            bvnEnabled = false;
        }

        if (rgHash.get("allowPartialRefresh") != null) {
            // Any value other than "1" sets the field to false.
            allowPartialRefresh = "1".equals(rgHash.get("allowPartialRefresh"));
        }
        if (rgHash.get("journeyFilterLinesInclude") != null) {
            journeyFilterLinesInclude = "1".equals(rgHash.get("journeyFilterLinesInclude"));
        }

        if (rgHash.get("journeyFilterLines") != null) {
            journeyFilterLines = AppUtils.splitByAnyChar(rgHash.get("journeyFilterLines"), ",");
        }

        if (rgHash.get("pushJourneyFilters") != null) {
            // Replaces any earlier list, and each comma-separated piece becomes one record.
            pushJourneyFilters = new ArrayList<DelimitedRecord>();
            String[] pushJourneyFilterString = AppUtils.splitByAnyChar(rgHash.get("pushJourneyFilters"), ",");
            for (String fs : pushJourneyFilterString) {
                pushJourneyFilters.add(DelimitedRecord.parse(fs));
            }
        }
    }

    @Override
    public void applyFilters(Map<String, String> rgHash) {
        super.applyFilters(rgHash);

        // filters
        // minchangetime -> minChangeTime
        if (rgHash.get("minchangetime") != null && Integer.parseInt(rgHash.get("minchangetime")) > 0) {
            putOption("minChangeTime", Integer.parseInt(rgHash.get("minchangetime")));
        }
        // supplchangetime -> additionalChangeTime
        if (rgHash.get("supplchangetime") != null && Integer.parseInt(rgHash.get("supplchangetime")) > 0) {
            putOption("additionalChangeTime", Integer.parseInt(rgHash.get("supplchangetime")));
        }
        // changespeed -> changeSpeed
        if (rgHash.get("changespeed") != null && Integer.parseInt(rgHash.get("changespeed")) > 0) {
            putOption("changeSpeed", Integer.parseInt(rgHash.get("changespeed")));
        }
        // directconnection -> directConnection
        if (rgHash.get("directconnection") != null && Integer.parseInt(rgHash.get("directconnection")) == 1) {
            putOption("directConnection", true);
        }
        // maxchangecount -> maxChangeCount
        {
            int c;
            // Unlike the time options, 0 is accepted here, which stores maxChangeCount 0; only
            // negative values are skipped.
            if (rgHash.get("maxchangecount") != null && (c = Integer.parseInt(rgHash.get("maxchangecount"))) >= 0) {
                putOption("maxChangeCount", c);
            }
        }
        // cheapconnection -> lowCost
        {
            if (rgHash.get("cheapconnection") != null && Integer.parseInt(rgHash.get("cheapconnection")) == 1) {
                putOption("lowCost", true);
            }
        }
        // unsharpsearch -> unsharpSearch
        {
            if (rgHash.get("unsharpsearch") != null && Integer.parseInt(rgHash.get("unsharpsearch")) == 1) {
                putOption("unsharpSearch", true);
            }
        }
        // carMode
        if (rgHash.get("carMode") != null) {
            // The value is an index into the configured carMode values; an out-of-range index
            // removes the option.
            setOptionByIndex("carMode", Integer.parseInt(rgHash.get("carMode")));
        }
        // carMaxCarPath -> carMaxPath
        if (rgHash.get("carMaxCarPath") != null) {
            putOption("carMaxPath", Integer.parseInt(rgHash.get("carMaxCarPath")));
        }
        // carSpeed
        if (rgHash.get("carSpeed") != null) {
            setOptionByIndex("carSpeed", Integer.parseInt(rgHash.get("carSpeed")));
        }
        // carUseMotorway -> carAvoidMotorways
        if (rgHash.get("carUseMotorway") != null) {
            // Inverted mapping: "1" stores carAvoidMotorways false, and any other value stores
            // true.
            putOption("carAvoidMotorways", !"1".equals(rgHash.get("carUseMotorway")));
        }
        // disableElevator
        if (rgHash.get("disableElevator") != null) {
            putOption("disableElevator", "1".equals(rgHash.get("disableElevator")));
        }
        // disableEscalator
        if (rgHash.get("disableEscalator") != null) {
            putOption("disableEscalator", "1".equals(rgHash.get("disableEscalator")));
        }
        // disableStairs
        if (rgHash.get("disableStairs") != null) {
            putOption("disableStairs", "1".equals(rgHash.get("disableStairs")));
        }
        // maxfootpath -> walkMaxPath & walkMaxPathContinuous
        {
            int fp;
            // One value sets both walkMaxPath and walkMaxPathContinuous.
            if (rgHash.get("maxfootpath") != null && (fp = Integer.parseInt(rgHash.get("maxfootpath"))) >= 0) {
                putOption("walkMaxPath", fp);
                putOption("walkMaxPathContinuous", fp);
            }
        }
        // speed -> walkSpeed
        {
            int fpSpeed;
            if (rgHash.get("speed") != null && (fpSpeed = Integer.parseInt(rgHash.get("speed"))) >= 0) {
                // Negative indices never reach setOptionByIndex here, so they leave an existing
                // walkSpeed in place instead of removing it.
                setOptionByIndex("walkSpeed", fpSpeed);
            }
        }
        // bikeSpeed -> bicycleSpeed
        if (rgHash.get("bikeSpeed") != null) {
            setOptionByIndex("bicycleSpeed", Integer.parseInt(rgHash.get("bikeSpeed")));
        }
        // maxbicyclepath -> bicycleMaxPath & bicycleMaxPathContinuous
        {
            int bmp;
            if (rgHash.get("maxbicyclepath") != null && (bmp = Integer.parseInt(rgHash.get("maxbicyclepath"))) >= 0) {
                putOption("bicycleMaxPath", bmp);
                putOption("bicycleMaxPathContinuous", bmp);
            }
        }
        // bikeUseInfrastructure -> bicycleUseInfrastructure
        if (rgHash.get("bikeUseInfrastructure") != null) {
            putOption("bicycleUseInfrastructure", "1".equals(rgHash.get("bikeUseInfrastructure")));
        }
        // bikeDisableInclines -> bicycleDisableInclines
        if (rgHash.get("bikeDisableInclines") != null) {
            putOption("bicycleDisableInclines", "1".equals(rgHash.get("bikeDisableInclines")));
        }
        // indoor -> indoor
        if (rgHash.get("indoor") != null) {
            putOption("indoor", "1".equals(rgHash.get("indoor")));
        }

        if (rgHash.get("ivConnectionOptions") != null) {
            // Entries are separated by "$$" and written as key:value. Boolean.valueOf gives true
            // only for "true", ignoring case. Entries without a colon are skipped, and text after
            // a second colon is dropped. Example: "a:true$$b:x$$c" stores a=true and b=false, and
            // skips c.
            for (String option : rgHash.get("ivConnectionOptions").split("\\$\\$")) {
                String[] keyValue = option.split(":");
                if (keyValue.length > 1) {
                    putOption(keyValue[0], Boolean.valueOf(keyValue[1]));
                }
            }
        }
    }

    public static JourneyRequest createFromReconstruction(JourneyRequest oldRequest, Connection con) {
        // Starts from a full copy of the old request (flags 0), then marks it as a sot request.
        JourneyRequest newRequest = RequestParams.deserialize(JourneyRequest.class, oldRequest.toParamString(0));
        newRequest.sotRequest = true;
        // When the old request was already a sot request, bvnEnabled stays true only for a
        // connection whose id is "MASTERCON-0"; otherwise it is always true.
        boolean bvnEnabled = oldRequest.sotRequest ? "MASTERCON-0".equals(con.getId()) : true;
        String reconstructionKey = con.getReconstructionKey();
        newRequest.bvnEnabled = bvnEnabled;
        newRequest.extraData = reconstructionKey;
        return newRequest;
    }

    public static JourneyRequest parseRequest(String reconstructionKey) {

        String[] parts = AppUtils.splitByAnyChar(reconstructionKey, Character.toString('\u00A7'));

        // the start time is taken from the first part carrying a timestamp (yyyyMMddHHmm)
        DateTime dateTime = null;
        for (String part : parts) {
            String[] propertyParts = AppUtils.splitByAnyChar(part, "$");

            // Only the first part whose fourth field has at least 12 characters is used. The loop
            // breaks after it even when parsing fails, so later parts are never tried.
            if (propertyParts.length >= 4 && !TextUtils.isEmpty(propertyParts[3]) && propertyParts[3].length() >= 12) {
                dateTime = new DateTime();
                String strDateTime = propertyParts[3];
                try {
                    int year = Integer.parseInt(strDateTime.substring(0, 4));
                    int month = Integer.parseInt(strDateTime.substring(4, 6));
                    int day = Integer.parseInt(strDateTime.substring(6, 8));
                    int hour = Integer.parseInt(strDateTime.substring(8, 10));
                    int minute = Integer.parseInt(strDateTime.substring(10, 12));
                    dateTime.setField(Calendar.YEAR, year);
                    // Calendar months are 0-based, so the parsed month is reduced by one.
                    dateTime.setField(Calendar.MONTH, month - 1);
                    dateTime.setField(Calendar.DAY_OF_MONTH, day);
                    dateTime.setField(Calendar.HOUR_OF_DAY, hour);
                    dateTime.setField(Calendar.MINUTE, minute);
                } catch (NumberFormatException ignore) {
                    // On a bad number, fields set before the failure are kept and the remaining
                    // ones keep the values of the fresh DateTime.
                    Log.e("Recon", "Unable to reconstruct starttime. Invalid timestamp: " + strDateTime, ignore);
                }
                break;
            }
        }
        // Start and target are left null. dateTime is null when no part carried a timestamp, and
        // the whole key goes into extraData for the server to resolve.
        JourneyRequest request = new JourneyRequest(null, null, dateTime);
        request.bvnEnabled = true;
        request.extraData = reconstructionKey;
        return request;
    }

    public void setRequestVariant(String requestVariant) {
        this.requestVariant = requestVariant;
    }

    /**
     * NORMAL is the default for every new request.
     */
    public static enum RequestMode {
        NORMAL,
        INTERVAL_PUSH;
    }

    public enum Anchor {
        FIRST,
        LAST;
    }

}
