/*
 * Holds the inputs of a search request: start location, request time, departure flag, product bit
 * string, typed options and an optional journey with its reference stop. toParamString turns them
 * into newline-separated key=value text, and applyParams reads that text back. deserialize picks a
 * concrete subclass and hands the parsed map to its Map constructor. Options pass through the
 * subclass's RequestOptionMap: putOption validates values and drops defaults, getOption hides
 * options whose constraint is unmet, and serialization applies the same constraints. equals and
 * hashCode both compare the flag-free serialization.
 */
package app.request;

import android.util.Log;

import app.config.ConfigStore;
import app.connection.json.JsonLine;
import app.connection.json.JsonStopover;
import app.data.DateTime;
import app.data.DepartureInfo;
import app.data.Trip;
import app.connection.request.JourneyRequest;
import app.search.online.WellaLinRequest;
import app.ui.datetime.DateTimeProxy;
import app.ui.toggle.ToggleState;
import app.util.AppUtils;

import de.talnolor.data.TalnolorDataTypes.RealtimeMode;
import de.talnolor.data.TalnolorDataTypes.SearchMode;
import de.talnolor.data.Location;
import de.talnolor.data.request.options.model.RequestOption;
import de.talnolor.data.request.options.model.RequestOptionConstraint;
import de.talnolor.data.request.options.model.RequestOptionMap;
import de.talnolor.gson.JsonElement;
import de.talnolor.gson.JsonParser;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class RequestParams implements DateTimeProxy, ToggleState {

    public Location startLocation;
    public DateTime requestTime = null;
    public boolean departure;
    public Trip journey;
    public DepartureInfo referenceStop;
    /**
     * Binary-digit string of selected products; empty means getProducts derives the defaults from
     * onComplete.
     */
    public String products = "";
    /**
     * Option values keyed by option name; putOption keeps only values that differ from an option's
     * default here.
     */
    public Map<String, Object> options = new TreeMap<>();
    public int verbundId = -1;
    public SearchMode searchMode = SearchMode.ONLINE_PREFERRED;
    public RealtimeMode realtimeMode = RealtimeMode.DEFAULT;

    public RequestParams() {
        this(null, null, true);
    }

    public RequestParams(Location startLocation, DateTime requestTime, boolean departure) {
        this.startLocation = startLocation;

        // A given time is wrapped in a new DateTime, whereas setRequestTime stores the reference
        // it receives. Without a time, requestTime stays null unless the REQUEST_NOW_SETS_NOW_MODE
        // setting is false, in which case a new DateTime is stored.
        if (requestTime != null) {
            this.requestTime = new DateTime(requestTime);
        } else if (!ConfigStore.getInstance().getBoolean("REQUEST_NOW_SETS_NOW_MODE", true)) {
            this.requestTime = new DateTime();
        }

        this.departure = departure;
    }

    /**
     * Only the "start" key is read. A missing key keeps the current start, while a key mapped to
     * null clears it.
     */
    public void setStartLocations(Map<String, Location> locations) {
        if (locations.containsKey("start")) {
            this.startLocation = locations.get("start");
        }
    }

    /**
     * Reports the start only when no journey is set, so a journey-based request exposes no
     * locations; each call returns a fresh LinkedHashMap.
     */
    public Map<String, Location> getLocations() {
        HashMap<String, Location> locations = new LinkedHashMap<>();
        if (startLocation != null && journey == null) {
            locations.put("start", startLocation);
        }
        return locations;
    }

    /**
     * Subclasses override this to declare their options. putOption, getOption and toParamString
     * all call it each time, and here each call builds a new RequestOptionMap.
     */
    public RequestOptionMap getOptionMap() {
        return new RequestOptionMap();
    }

    /** The product bits that a search of this kind uses by default: onComplete's. */
    public int getDefaultProducts() {
        return onComplete();
    }

    public abstract int onComplete();

    public Location getStartLocation() {
        return startLocation;
    }

    @Override
    public DateTime getDateTime() {
        return this.requestTime;
    }

    @Override
    public void setDateTime(DateTime dateTime) {
        // Goes through setRequestTime as a non-link change, so null may be replaced by a new
        // DateTime.
        this.setRequestTime(dateTime, false);
    }

    /**
     * Example: null with isLink false and REQUEST_NOW_SETS_NOW_MODE false stores a new DateTime.
     * With isLink true, or with the setting true, null is stored. A non-null time is stored by
     * reference.
     */
    public void setRequestTime(DateTime requestTime, boolean isLink) {
        if (requestTime == null && !isLink && !ConfigStore.instance.getBoolean("REQUEST_NOW_SETS_NOW_MODE", true)) {
            this.requestTime = new DateTime();
        } else {
            this.requestTime = requestTime;
        }
    }

    /**
     * ToggleState is mapped onto the departure flag, so checked means departure.
     */
    @Override
    public boolean isChecked() {
        return this.departure;
    }

    @Override
    public void setChecked(boolean isChecked) {
        this.departure = isChecked;
    }

    /**
     * A null or empty products string falls back to the string AppUtils.reverseBinaryString builds
     * from getDefaultProducts.
     */
    public String getProducts() {
        if (products != null && !products.isEmpty()) {
            return products;
        }
        return AppUtils.reverseBinaryString(getDefaultProducts());
    }

    /**
     * Null or empty input is ignored, so this setter cannot return products to the default.
     */
    public void setProducts(String products) {
        if (products != null && !products.isEmpty()) {
            this.products = products;
        }
    }

    public SearchMode getSearchMode() {
        return searchMode;
    }

    public void setSearchMode(SearchMode searchMode) {
        this.searchMode = searchMode;
    }

    /**
     * Reads the map written by toParamString, applying each key only when it is present. Integer
     * and long fields use parseInt or parseLong, so malformed text throws NumberFormatException to
     * the caller. An unknown realtimeMode name throws IllegalArgumentException.
     */
    public void applyParams(Map<String, String> params) {
        if (params.get("startLocationName") != null && !"".equals(params.get("startLocationName"))) {
            this.startLocation = Location.createLocation(
                params.get("startLocationName"),
                params.get("startLocation")
            );
        }
        if (params.get("bdepart") != null) {
            this.departure = Integer.parseInt(params.get("bdepart")) == 1;
        }
        if (params.get("requestTime") != null) {
            this.requestTime = new DateTime().setMillis(Long.parseLong(params.get("requestTime")));
        }

        if (params.get("productsField") != null) {
            // The value is kept only if it parses as a base-2 int. "0101" is accepted, while "12"
            // and the empty string are rejected and leave products unchanged. A string with more
            // than 31 significant binary digits overflows and is rejected too.
            try {
                Integer.parseInt(params.get("productsField"), 2);
                products = params.get("productsField");
            } catch (Throwable ignored) {}
        }

        // Both parts are needed, and either one alone is ignored; toParamString likewise writes
        // them only as a pair.
        if (params.get("journey") != null && params.get("referenceStop") != null) {
            String journeyJson = params.get("journey");
            JsonElement jsonElement = new JsonParser().parse(journeyJson);
            this.journey = new JsonLine(jsonElement.getAsJsonObject());
            String referenceStopJson = params.get("referenceStop");
            JsonElement jsonElementR = new JsonParser().parse(referenceStopJson);
            this.referenceStop = new JsonStopover(jsonElementR.getAsJsonObject());
        }
        if (params.get("verbundId") != null) {
            this.verbundId = Integer.parseInt(params.get("verbundId"));
        }
        if (params.get("realtimeMode") != null) {
            this.realtimeMode = RealtimeMode.valueOf(params.get("realtimeMode"));
        }
        // A missing version counts as 0. toParamString writes 3, so its own output takes the
        // prefixed branch.
        int version = params.get("version") != null ? Integer.parseInt(params.get("version")) : 0;

        // Version 1 and older stored options as plain keys, newer ones with a type prefix
        if (version <= 1) {
            applyFilters(params);
        } else {
            // Only keys with an S>, I> or B> prefix become options, with the two-character prefix
            // stripped; for example, I>x=2 stores Integer 2 under x. Boolean.parseBoolean yields
            // false for any text other than true in any case, while a malformed I> value throws.
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getKey().startsWith("S>")) {
                    putOption(param.getKey().substring(2), param.getValue());
                } else if (param.getKey().startsWith("I>")) {
                    putOption(param.getKey().substring(2), Integer.parseInt(param.getValue()));
                } else if (param.getKey().startsWith("B>")) {
                    putOption(param.getKey().substring(2), Boolean.parseBoolean(param.getValue()));
                }
            }
        }
    }

    /**
     * Legacy format: plain keys are mapped onto options, and a flag counts as set only when its
     * value parses to 1.
     */
    public void applyFilters(Map<String, String> params) {
        if (params.get("bbike") != null && Integer.parseInt(params.get("bbike")) == 1) {
            setBicycleCarriage(true);
        }
        if (params.get("wheelchair") != null && Integer.parseInt(params.get("wheelchair")) == 1) {
            putOption("wheelchair", true);
        }
        // The key is renamed to lowFloorOnly, and any value other than "1" stores false.
        if (params.get("lowFloorVehicleOnly") != null) {
            putOption("lowFloorOnly", "1".equals(params.get("lowFloorVehicleOnly")));
        }
        // baim holds an index into the BAIM_META_FILTERS config array. An index outside
        // 0..length-1 is ignored, while non-numeric text throws.
        if (params.get("baim") != null) {
            String[] baimMetaFilters = ConfigStore.instance.getStringArray("BAIM_META_FILTERS", "");
            int baimFilterIdx = Integer.parseInt(params.get("baim"));
            if (baimFilterIdx >= 0 && baimFilterIdx < baimMetaFilters.length) {
                putOption("baim", baimMetaFilters[baimFilterIdx]);
            }
        }
    }

    /**
     * Two instances are equal when their full serializations match, even across different
     * subclasses; each call rebuilds both strings.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof RequestParams && this.toQueryString().equals(((RequestParams)other).toQueryString());
    }

    @Override
    public int hashCode() {
        return this.toQueryString().hashCode();
    }

    /**
     * Serializes the parameters; bits set in {@code flags} leave out parts of the output.
     */
    public String toParamString(int flags) {
        // Flags used below: 1 cuts the time to minutes within a day, 3 omits the time, 4 omits
        // bdepart and 32 omits productsField. 128 passes true to getLocationAsString, 256 omits
        // the start, and 512 omits everything after the start.
        StringBuilder builder = new StringBuilder();
        builder.append("version=").append(3).append("\n");

        if ((flags & 256) == 0 && this.startLocation != null) {
            builder.append("startLocationName=").append(this.startLocation.getName()).append("\n");
            if ((flags & 128) == 0) {
                builder.append("startLocation=").append(this.startLocation.getLocationAsString()).append("\n");
            } else {
                builder.append("startLocation=").append(this.startLocation.getLocationAsString(true)).append("\n");
            }
        }

        if ((flags & 512) != 512) {
            if ((flags & 3) != 3 && this.requestTime != null) {
                long millis = this.requestTime.getMillis();
                if ((flags & 1) != 0) {
                    // Drops whole days and leftover seconds. For example, 90,061,000 ms gives 1501
                    // minutes, 1501 % 1440 = 61, so 3,660,000 is written.
                    millis = millis / 60000L % 1440L * 60000L;
                }

                builder.append("requestTime=").append(millis).append("\n");
            }

            if ((flags & 4) == 0) {
                builder.append("bdepart=").append(this.departure ? "1" : "0").append("\n");
            }

            if ((flags & 32) == 0 && this.products != null) {
                // Products equal to the default string are written as an empty value. applyParams
                // rejects the empty string, so the reader keeps its initial empty products and
                // getProducts falls back to the default again.
                builder.append("productsField=").append(this.products.equals(AppUtils.reverseBinaryString(getDefaultProducts())) ? "" : this.products).append("\n");
            }

            if (this.journey != null && this.referenceStop != null) {
                builder.append("journey=").append(new JsonLine(this.journey).json.toString()).append("\n");
                builder.append("referenceStop=").append(new JsonStopover(this.referenceStop).json.toString()).append("\n");
            }

            builder.append("verbundId=").append(this.verbundId).append("\n");
            builder.append("realtimeMode=").append(this.realtimeMode).append("\n");

            // Pruning a TreeMap copy leaves this.options untouched and keeps the key order fixed,
            // so equal options give equal strings.
            TreeMap options = new TreeMap(this.options);

            // Constrained options whose constraint is unmet, or which the map cannot resolve, are
            // left out of the output.
            for (String optionKey : this.getOptionMap().getConstrainedOptions()) {
                RequestOption option = this.getOptionMap().get(optionKey);
                boolean keep = option != null && this.satisfiesConstraint(option);
                if (!keep) {
                    options.remove(optionKey);
                }
            }

            // Options marked persist-default are written with their default value, even though
            // putOption never stores a default.
            for (String persistOption : this.getOptionMap().getPersistDefaultOptions()) {
                if (!options.containsKey(persistOption)) {
                    options.put(persistOption, this.getOptionMap().get(persistOption).getDefaultValue());
                }
            }

            for (Map.Entry<String, Object> entry : ((Set<Map.Entry<String, Object>>)options.entrySet())) {
                // Integer values get I, Boolean values get B and everything else gets S, so other
                // types come back as Strings through applyParams.
                char c = entry.getValue() instanceof Integer ? 'I' : (entry.getValue() instanceof Boolean ? 'B' : 'S');
                builder.append(c).append('>').append(entry.getKey()).append("=").append(entry.getValue()).append("\n");
            }
        }

        return builder.toString();
    }

    /**
     * Returns null for null input, for a class that cannot be resolved and for one not assignable
     * to expectedType. The chosen class needs a public constructor taking a Map; reflective
     * failures are logged and yield null.
     */
    public static <T extends RequestParams> T deserialize(Class<T> expectedType, String paramString) {
        if (paramString == null) {
            return null;
        }

        Map<String, String> params = AppUtils.parseKeyValueLines(paramString);
        Class<?> clazz = null;

        // A numeric type code takes precedence over requestParamClass, and a non-numeric code
        // throws NumberFormatException. Codes other than 0 and 1 fall through to the class name.
        // The base toParamString writes neither key.
        if (params.get("type") != null) {
            switch (Integer.parseInt(params.get("type"))) {
                case 0:
                    clazz = JourneyRequest.class;
                    break;

                case 1:
                    clazz = WellaLinRequest.class;
                    break;
            }
        }
        if (clazz == null) {
            String rpc = params.get("requestParamClass");

            if (rpc != null) {
                try {
                    clazz = Class.forName(rpc);
                } catch (ClassNotFoundException ignored) {
                }
            }
        }

        if (clazz == null || !expectedType.isAssignableFrom(clazz)) {
            return null;
        }

        try {
            return (T) clazz.getConstructor(Map.class).newInstance(params);
        } catch (Exception e) {
            Log.e("RequestParams", "Cannot deserialize request params", e);
            return null;
        }
    }

    public final String toQueryString() {
        return this.toParamString(0);
    }

    /**
     * Clears both parts together, since the journey-based methods here need both.
     */
    public void clearJourney() {
        this.journey = null;
        this.referenceStop = null;
    }

    /**
     * Combines the departure date of the journey's connection list with the reference stop's
     * arrival time through DateTime.fromHhmm. An arrival time of -1, a missing date, a missing
     * journey or a missing reference stop yields null.
     */
    public DateTime getEarliestTime() {
        Trip journey = this.journey;
        if (journey == null || this.referenceStop == null) {
            return null;
        }
        DateTime date = journey.getConnectionList().getDepartureDate();
        if (this.referenceStop.getArrivalTime() == -1 || date == null) {
            return null;
        }
        return new DateTime(DateTime.fromHhmm(date.getDosDays(), this.referenceStop.getArrivalTime()));
    }

    /**
     * Same as getEarliestTime but uses the reference stop's departure time.
     */
    public DateTime getLatestTime() {
        Trip journey = this.journey;
        if (journey == null || this.referenceStop == null) {
            return null;
        }
        DateTime date = journey.getConnectionList().getDepartureDate();
        if (this.referenceStop.getDepartureTime() == -1 || date == null) {
            return null;
        }
        return new DateTime(DateTime.fromHhmm(date.getDosDays(), this.referenceStop.getDepartureTime()));
    }

    /**
     * Null unless a journey with a non-null line is set.
     */
    public String getJourneyName() {
        return journey != null && journey.getLine() != null ? journey.getName() : null;
    }

    public String getReferenceStopName() {
        return this.journey != null && this.referenceStop != null ? this.referenceStop.getLocation().getName() : null;
    }

    /**
     * Sets both variants; putOption drops either one the option map does not define.
     */
    public void setBicycleCarriage(boolean value) {
        putOption("bicycleCarriage", value);
        putOption("bicycleCarriageNoWalk", value);
    }

    /**
     * Reads bicycleCarriageNoWalk when the option map defines it, otherwise bicycleCarriage, each
     * with its default.
     */
    public boolean isBicycleCarriage() {
        return getFlag(getOptionMap().get("bicycleCarriageNoWalk") == null ? "bicycleCarriage" : "bicycleCarriageNoWalk");
    }

    /**
     * Any explicitly stored baim value whose constraint holds makes the request not bike-free; a
     * baim default alone does not count.
     */
    public boolean isBikeFree() {
        if (getOption("baim", false) != null) {
            return false;
        }
        return !isBicycleCarriage();
    }

    /**
     * Unknown options and values failing checkValue are ignored without notice. A value equal to
     * the default removes the entry: with default false, putOption(k, false) removes k and
     * putOption(k, true) stores it. A null default never matches, so accepted values are then
     * stored.
     */
    public <T> void putOption(String option, T value) {
        RequestOption opt = getOptionMap().get(option);
        if (opt == null) {
            return;
        }
        if (!opt.checkValue(value)) {
            return;
        }
        if (opt.getDefaultValue() != null && opt.getDefaultValue().equals(value)) {
            this.options.remove(option);
        } else {
            this.options.put(option, value);
        }
    }

    /**
     * Returns null for unknown options or unmet constraints. Otherwise it returns the stored value
     * or, when withDefault is set and nothing is stored, the default. The cast is unchecked, so a
     * wrong T fails at the caller.
     */
    public final <T> T getOption(String option, boolean withDefault) {
        RequestOption opt = getOptionMap().get(option);
        if (opt == null || !satisfiesConstraint(opt)) {
            return null;
        }
        T value = (T) this.options.get(option);
        if (value == null && withDefault) {
            value = (T) opt.getDefaultValue();
        }

        return value;
    }

    /**
     * A constraint names another option and a required value. That option is read with its default
     * through getOption, which checks its own constraint in turn. If it resolves to null the
     * constraint counts as met; otherwise the values must be equal.
     */
    public final boolean satisfiesConstraint(RequestOption option) {
        RequestOptionConstraint constraint = option.getConstraint();
        if (constraint == null) {
            return true;
        }
        Object otherValue = getOption(constraint.getOption(), true);
        if (otherValue == null) {
            return true;
        }
        return otherValue.equals(constraint.getValue());
    }

    /**
     * A missing or null value reads as false.
     */
    public boolean getFlag(String option) {
        Boolean b = getOption(option, true);
        return b != null && b.booleanValue();
    }


}
