/*
 * Stores the whole synced profile list as one JSON document under the key passed to CloudDataSync.
 * The document holds a "dataVersion" string and a "profiles" array of JsonProfileSerializer
 * objects. ProfileListMerger lets the base class compare and merge server, local and ancestor
 * lists. It turns each list into a map keyed by profile id and hands the maps to MapMerger, with
 * ProfileEqualityChecker deciding whether two profiles with the same id match.
 */
package app.request.profile;

import app.cloud.CloudDataSync;
import b.a.v0.merge.BaseMerger;
import b.a.v0.merge.ConflictPolicy;
import b.a.v0.merge.MapMerger;
import b.a.v0.merge.Merger;
import app.hci.request.AppSupport;

import de.talnolor.gson.JsonArray;
import de.talnolor.gson.JsonElement;
import de.talnolor.gson.JsonObject;
import de.talnolor.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VersionedProfileListSerializer extends CloudDataSync<List<RequestProfile>> {

    public final JsonProfileSerializer jsonSerializer = new JsonProfileSerializer();

    public VersionedProfileListSerializer() {
        super(new ProfileListMerger(), "hfsMobilityProfiles");
    }

    @Override
    public String serialize(List<RequestProfile> data) {
        // A null list serializes to null, and a null string deserializes to null.
        if (data == null) {
            return null;
        }
        JsonObject result = new JsonObject();
        result.addProperty("dataVersion", "3.0");
        JsonArray profilesJson = new JsonArray();
        for (RequestProfile profile : data) {
            profilesJson.add(jsonSerializer.toJsonObject(profile));
        }
        result.add("profiles", profilesJson);
        return result.toString();
    }

    @Override
    public List<RequestProfile> deserialize(String data) {
        if (data == null) {
            return null;
        }
        List<RequestProfile> profiles = new ArrayList<>();
        try {
            JsonObject json = new JsonParser().parse(data).getAsJsonObject();
            String dataVersion = json.getAsJsonPrimitive("dataVersion").getAsString();
            // Only the number before the dot is checked: "3.0" and "2.5" pass, while "4.0" is
            // rejected.
            if (jsonSerializer.parseDataVersion(dataVersion) > 3) {
                throw new ProfileConverter.ConversionException("Unknown data version from server: " + dataVersion, null);
            }
            for (JsonElement element : json.getAsJsonArray("profiles")) {
                profiles.add(jsonSerializer.fromJsonObject(element.getAsJsonObject()));
            }
        } catch (ProfileConverter.ConversionException e) {
            // Version errors pass through unchanged; any other failure, such as a missing
            // "profiles" array, becomes a generic parse error.
            throw e;
        } catch (Exception e) {
            throw new ProfileConverter.ConversionException("Parse error", e);
        }
        return profiles;
    }

    public static class ProfileListMerger implements Merger<List<RequestProfile>> {

        @Override
        public boolean isEqual(List<RequestProfile> server, List<RequestProfile> local) {
            Map<String, RequestProfile> serverMap = toProfileMap(server);
            Map<String, RequestProfile> localMap = toProfileMap(local);

            MapMerger<String, RequestProfile> mapMerger = new MapMerger<>(new ProfileEqualityChecker());
            return mapMerger.isEqual(serverMap, localMap);
        }

        @Override
        public List<RequestProfile> merge(List<RequestProfile> server, List<RequestProfile> local, List<RequestProfile> ancestor, boolean mergeOnly, ConflictPolicy policy) {
            Map<String, RequestProfile> serverMap = toProfileMap(server);
            Map<String, RequestProfile> localMap = toProfileMap(local);
            Map<String, RequestProfile> ancestorMap = toProfileMap(ancestor);

            MapMerger<String, RequestProfile> mapMerger = new MapMerger<>(new ProfileEqualityChecker());
            Map<String, RequestProfile> result = mapMerger.merge(serverMap, localMap, ancestorMap, mergeOnly, policy);

            // Map order is discarded: the result is sorted by RequestProfile's natural order and
            // returned read-only. A null merge result yields an empty list.
            if (result != null) {
                ArrayList<RequestProfile> resultList = new ArrayList<>(result.values());
                Collections.sort(resultList);
                return Collections.unmodifiableList(resultList);
            } else {
                return Collections.emptyList();
            }
        }

        public final Map<String, RequestProfile> toProfileMap(List<RequestProfile> profiles) {
            Map<String, RequestProfile> map = new HashMap<>();
            if (profiles != null) {
                for (RequestProfile profile : profiles) {
                    // Keyed by profileId, so if a list holds the same id twice the later entry
                    // wins. A null list gives an empty map.
                    map.put(profile.profileId, profile);
                }
            }
            return map;
        }
    }

    public static class ProfileEqualityChecker extends BaseMerger<RequestProfile> {

        @Override
        public boolean isEqual(RequestProfile server, RequestProfile local) {
            // Equality of two profiles with the same id is decided by AppSupport.isSameProfile.
            return AppSupport.isSameProfile(server, local);
        }

    }
}
