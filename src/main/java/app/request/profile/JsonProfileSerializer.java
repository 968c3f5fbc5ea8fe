/*
 * Converts a single RequestProfile to and from a JSON object whose option names differ from the
 * JourneyRequest option keys; for example, "walkSpeed" is written as "footSpeedMetaFilter".
 * toJsonObject and fromJsonObject are inverse mappings, used for one-profile strings and, through
 * the list serializer, for each entry of the synced profile list. Both directions take the
 * max-path keys from walkMaxPathKey and bicycleMaxPathKey, so a write and a read under the same
 * configuration use the same key. parseDataVersion extracts the leading number of a list payload's
 * version.
 */
package app.request.profile;

import app.hci.HciUtils;
import app.config.ConfigStore;
import app.connection.request.JourneyRequest;
import app.util.AppUtils;

import de.talnolor.gson.JsonObject;
import de.talnolor.gson.JsonParser;
import de.talnolor.gson.JsonPrimitive;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JsonProfileSerializer implements ProfileConverter {

    @Override
    public String formatProfile(RequestProfile profile) {
        return toJsonObject(profile).toString();
    }

    @Override
    public RequestProfile parseProfile(String profileString) {
        try {
            // Any failure, whether malformed JSON, a non-object root or a missing required field,
            // is rethrown as ConversionException.
            return fromJsonObject(new JsonParser().parse(profileString).getAsJsonObject());
        } catch (Exception e) {
            throw new ConversionException("Parse error", e);
        }
    }

    public final JsonObject toJsonObject(RequestProfile requestProfile) {
        JsonObject result = new JsonObject();

        result.addProperty("name", requestProfile.name);

        JourneyRequest requestParams = requestProfile.requestParams;
        JsonObject options = new JsonObject();

        // basic options
        Integer binaryProducts = AppUtils.parseBinaryReversed(requestParams.getProducts());
        // Omitted when parseBinaryReversed returns null; fromJsonObject then keeps the request's
        // default products.
        if (binaryProducts != null) {
            options.addProperty("products", binaryProducts);
        }

        // getOption returns an Object, so each option must hold the type of its cast (String here,
        // Integer for distances and counts) or the cast throws. Absent options are left out of the
        // JSON.
        String walkSpeed = (String) requestParams.getOption("walkSpeed", true);
        if (walkSpeed != null) {
            options.addProperty("footSpeedMetaFilter", walkSpeed);
        }

        String bikeSpeed = (String) requestParams.getOption("bicycleSpeed", true);
        if (bikeSpeed != null) {
            options.addProperty("bikeSpeedMetaFilter", bikeSpeed);
        }

        String carSpeed = (String) requestParams.getOption("carSpeed", true);
        if (carSpeed != null) {
            options.addProperty("carSpeedMetaFilter", carSpeed);
        }

        Integer maxPathWalk = (Integer) requestParams.getOption(walkMaxPathKey(requestParams), true);
        if (maxPathWalk != null) {
            options.addProperty("maximumDistanceFoot", maxPathWalk);
        }

        Integer maxPathBike = (Integer) requestParams.getOption(bicycleMaxPathKey(requestParams), true);
        if (maxPathBike != null) {
            options.addProperty("maximumDistanceBike", maxPathBike);
        }

        Integer maxPathCar = (Integer) requestParams.getOption("carMaxPath", true);
        if (maxPathCar != null) {
            options.addProperty("maximumDistanceCar", maxPathCar);
        }

        Integer maxChanges = (Integer) requestParams.getOption("maxChangeCount", true);
        if (maxChanges != null) {
            options.addProperty("maximumChanges", maxChanges);
        }

        Integer minChangeTime = (Integer) requestParams.getOption("minChangeTime", true);
        if (minChangeTime != null) {
            options.addProperty("minimumChangeTime", minChangeTime);
        }

        // Unlike the other options, bikeCarriage is always written.
        options.addProperty("bikeCarriage", requestParams.isBicycleCarriage());

        JsonObject genericOptions = new JsonObject();
        String barrierFree = (String) requestParams.getOption("baim", true);
        if (barrierFree != null) {
            genericOptions.addProperty("barrierFree", barrierFree);
        }
        // The genericUserOptions object is added only when it has at least one entry, and the read
        // side treats it as optional.
        if (!genericOptions.entrySet().isEmpty()) {
            options.add("genericUserOptions", genericOptions);
        }

        result.add("options", options);
        // createTime and id are always written; fromJsonObject requires id.
        result.addProperty("createTime", requestProfile.timestamp);
        result.addProperty("id", requestProfile.profileId);

        return result;
    }

    public final RequestProfile fromJsonObject(JsonObject json) {
        // "name", "options" and "id" are required. A missing one throws here.
        String name = json.getAsJsonPrimitive("name").getAsString();
        JsonObject options = json.getAsJsonObject("options");

        // Starts from an empty request, so options missing from the JSON keep whatever the
        // JourneyRequest constructor sets.
        JourneyRequest searchRequest = new JourneyRequest(null, null, null);
        if (options.get("products") != null) {
            // Inverse of the parseBinaryReversed conversion used when writing.
            searchRequest.setProducts(AppUtils.reverseBinaryString(options.getAsJsonPrimitive("products").getAsInt()));
        }

        // basic options
        copyStringOption(options, "footSpeedMetaFilter", searchRequest, "walkSpeed");
        copyStringOption(options, "bikeSpeedMetaFilter", searchRequest, "bicycleSpeed");
        copyStringOption(options, "carSpeedMetaFilter", searchRequest, "carSpeed");

        // The keys come from the current configuration and are not stored in the JSON, so a stored
        // distance lands under whichever key the present configuration selects.
        String walkKey = walkMaxPathKey(searchRequest);
        if (options.get("maximumDistanceFoot") != null) {
            searchRequest.putOption(walkKey, options.getAsJsonPrimitive("maximumDistanceFoot").getAsInt());
        }
        String bicycleKey = bicycleMaxPathKey(searchRequest);
        if (options.get("maximumDistanceBike") != null) {
            searchRequest.putOption(bicycleKey, options.getAsJsonPrimitive("maximumDistanceBike").getAsInt());
        }
        if (options.get("maximumDistanceCar") != null) {
            searchRequest.putOption("carMaxPath", options.getAsJsonPrimitive("maximumDistanceCar").getAsInt());
        }

        if (options.get("maximumChanges") != null) {
            searchRequest.putOption("maxChangeCount", options.getAsJsonPrimitive("maximumChanges").getAsInt());
        }
        if (options.get("minimumChangeTime") != null) {
            searchRequest.putOption("minChangeTime", options.getAsJsonPrimitive("minimumChangeTime").getAsInt());
        }

        // The optional lookup result is passed straight to setBicycleCarriage.
        searchRequest.setBicycleCarriage(HciUtils.getOptionalBoolean(options, "bikeCarriage"));

        JsonObject genericOptions = options.getAsJsonObject("genericUserOptions");
        if (genericOptions != null) {
            copyStringOption(genericOptions, "barrierFree", searchRequest, "baim");
        }

        JsonPrimitive createTimePrim = json.getAsJsonPrimitive("createTime");
        // A missing or non-numeric createTime becomes 0.
        long createTime = (createTimePrim != null && createTimePrim.isNumber()) ? createTimePrim.getAsLong() : 0;
        String profileId = json.getAsJsonPrimitive("id").getAsString();

        return new RequestProfile(profileId, name, searchRequest, createTime);
    }

    public static String walkMaxPathKey(JourneyRequest req) {
        // Returns "walkMaxPath" when the configured request options define it, otherwise
        // "walkMaxPathContinuous".
        return ConfigStore.instance.getRequestOptions().get("walkMaxPath") == null ? "walkMaxPathContinuous" : "walkMaxPath";
    }

    public static String bicycleMaxPathKey(JourneyRequest req) {
        return ConfigStore.instance.getRequestOptions().get("bicycleMaxPath") == null ? "bicycleMaxPathContinuous" : "bicycleMaxPath";
    }

    /**
     * Copies a string only when the source has it, so an absent value never overwrites an existing
     * option.
     */
    public final void copyStringOption(JsonObject source, String sourceName, JourneyRequest target, String targetName) {
        String optionValue = HciUtils.getOptionalString(source, sourceName);
        if (optionValue != null) {
            target.putOption(targetName, optionValue);
        }
    }

    public final int parseDataVersion(String dataVersion) {
        // find() takes the first "digits.digits" anywhere in the string and returns the number
        // before the dot. "3.0" gives 3 and "v10.2" gives 10, while "3" has no dot and throws.
        Matcher matcher = Pattern.compile("(\\d+)\\.(\\d+)").matcher(dataVersion);
        if (matcher.find() && matcher.group(1) != null) {
            return Integer.parseInt(matcher.group(1));
        }
        throw new ConversionException("Unknown data version from server: " + dataVersion, null);
    }
}
