/*
 * Single-profile format used by the local repository. The request is stored as its
 * toParamString(0) text and rebuilt with RequestParams.deserialize, and createTime is written as a
 * string.
 */
package app.request.profile;

import app.request.RequestParams;
import app.connection.request.JourneyRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class LegacyProfileSerializer implements ProfileConverter {

    @Override
    public String formatProfile(RequestProfile profile) {
        JSONObject object = new JSONObject();
        try {
            object.put("name", profile.name);
            object.put("reqParams", profile.requestParams.toParamString(0));
            object.put("createTime", String.valueOf(profile.timestamp));
            object.put("id", profile.profileId);
        } catch (JSONException e) {
            throw new ConversionException("Unable to serialize profile! " + profile, e);
        }
        return object.toString();
    }

    @Override
    public RequestProfile parseProfile(String profileString) {
        try {
            JSONObject object = new JSONObject(profileString);
            // name and createTime are optional, with createTime defaulting to 0. reqParams and id
            // are required, and a missing one raises JSONException, rethrown as
            // ConversionException.
            String name = object.optString("name", "");
            JourneyRequest request = RequestParams.deserialize(JourneyRequest.class, object.getString("reqParams"));
            long createTime = Long.valueOf(object.optString("createTime", "0"));
            String id = object.getString("id");
            return new RequestProfile(id, name, request, createTime);
        } catch (JSONException e) {
            throw new ConversionException("Unable to deserialize profile! " + profileString, e);
        }
    }
}
