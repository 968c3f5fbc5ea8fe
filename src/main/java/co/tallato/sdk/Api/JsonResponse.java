/*
 * Wraps a JSON response body whose payload sits under "data" and whose error list sits under
 * "errors". The body can come from text, from an existing object, or start empty. Reads never
 * throw: a missing or malformed part is logged and replaced with an empty object or array. Errors
 * may also be found inside each entry of data.responses, and addError writes its merged list back
 * to the top-level "errors" key.
 */
package co.tallato.sdk.Api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class JsonResponse {
    /**
     * The single backing object; every accessor reads it and addError writes into it.
     */
    private JSONObject json_response_body_obj;

    public JsonResponse() {
        json_response_body_obj = new JSONObject();
    }

    /**
     * Text that does not parse falls back to an empty body, so later reads return empty results
     * instead of failing.
     */
    public JsonResponse(String json_text) {
        try {
            this.json_response_body_obj = new JSONObject(json_text);
        } catch (JSONException e) {
            e.printStackTrace();
            Timber.tag("JsonResponse").d("JSONException error " + e);
            this.json_response_body_obj = new JSONObject();
        }
    }

    public JsonResponse(JSONObject json_response_obj) {
        this.json_response_body_obj = json_response_obj;
    }

    /**
     * Starts from whatever getErrors finds, which may be a list copied up from data.responses,
     * then appends the new entry and stores the whole list under the top-level "errors" key.
     */
    public void addError(int code, String message) {
        try {
            JSONArray json_errors_arr = getErrors();
            JSONObject error_obj = new JSONObject();
            error_obj.put("code", code);
            error_obj.put("message", message);
            json_errors_arr.put(error_obj);
            setErrors(json_errors_arr);
        }
        catch (JSONException e) {
            e.printStackTrace();
            Timber.tag("JsonResponse.addError").d("JSONException error " + e);
        }
    }

    /**
     * A body with no "data" object yields a fresh empty object, not null.
     */
    public JSONObject getData() {
        JSONObject data_json_obj = new JSONObject();
        try {
            data_json_obj = json_response_body_obj.getJSONObject("data");
        } catch (JSONException e) {
            e.printStackTrace();
            Timber.tag("JsonResponse.getData").d("JSONException error " + e);
        }

        return data_json_obj;
    }

    public JSONObject getRawData() {
        return json_response_body_obj;
    }

    /**
     * A non-empty top-level "errors" list takes precedence; only when it is absent or empty are
     * the entries of data.responses searched.
     */
    public JSONArray getErrors() {
        JSONArray json_errors_arr = new JSONArray();
        JSONObject error_json_obj;
        try {
            if (json_response_body_obj.has("errors") && json_response_body_obj.getJSONArray("errors").length() > 0) {
                json_errors_arr = json_response_body_obj.getJSONArray("errors");
            }
            else if (getData().has("responses")) {
                JSONArray json_responses_arr = getData().getJSONArray("responses");

                // Each response with a non-empty "errors" list overwrites the previous match, so
                // the last such response wins.
                for (int resp_index = 0; resp_index < json_responses_arr.length(); resp_index++) {
                    JSONObject resp_obj = json_responses_arr.getJSONObject(resp_index);

                    if (resp_obj.has("errors") && resp_obj.getJSONArray("errors").length() > 0) {
                        json_errors_arr = resp_obj.getJSONArray("errors");
                    }
                }
            }
            else if (!json_response_body_obj.has("errors")) {
                json_errors_arr = new JSONArray();
                error_json_obj = new JSONObject();
                error_json_obj.put("code", 0);
                error_json_obj.put("message", "Did not receive the necessary data. Please try again.");
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            Timber.tag("JsonResponse.getErrors").d("JSONException error " + e);
        }

        return json_errors_arr;
    }

    /**
     * Replaces any existing "errors" value.
     */
    private void setErrors(JSONArray json_errors_arr) throws JSONException {
        json_response_body_obj.put("errors", json_errors_arr);
    }

    @Override
    public String toString() {
        return json_response_body_obj.toString();
    }
}
