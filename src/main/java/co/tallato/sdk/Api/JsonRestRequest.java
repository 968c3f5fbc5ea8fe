/*
 * Sends JSON REST requests (GET, POST, PUT, DELETE, and POST with basic credentials) on Android
 * AsyncTasks and reports each outcome to a JsonRestRequestListener. A public method builds an
 * Apache HttpClient request with JSON and authorization headers and hands it to a private
 * AsyncTask subclass. That task's doInBackground calls the matching private method, which checks
 * connectivity, executes the request on a fresh DefaultHttpClient, turns the reply or any failure
 * into a JsonResponse, and shuts the client down. Back on the UI thread, onPostExecute passes the
 * result through errorsExist, which dismisses the progress dialog and may pop an alert, then calls
 * onSuccessfulResponse or onErroneousResponse. The tasks share the instance's dialog, activity,
 * alert flag, cancel flag and credential fields.
 */
package co.tallato.sdk.Api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import co.tallato.sdk.TallatoSDK;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The public request methods return before any network work starts and return null or nothing, so
 * results reach the caller only through the listener.
 */
public class JsonRestRequest {

    // Member Variables
    private static final String AUTHORIZATION = "Authorization";
    /**
     * When true and an Activity was supplied, errorsExist shows the first error message in a
     * popup. With the Context constructor no popup appears either way, because activity stays
     * null.
     */
    private boolean alertOnErrors = true;
    /**
     * Checked only by the GET task, once, at the start of its doInBackground, so setting it after
     * a GET has started does not affect that request.
     */
    private boolean isCanceled = false;

    // Member Objects
    private Activity activity;
    /**
     * With the Context constructor, requests skip the connectivity check, the progress dialog and
     * error popups, since all of those test activity instead.
     */
    private Context context;
    /**
     * Created only when both an Activity and a loading message are given; otherwise null, which is
     * why every show and dismiss is guarded.
     */
    private ProgressDialog dialog ;
    /**
     * Normally called on the UI thread from onPostExecute; setup failures in post,
     * postWithCredentials and put call onErroneousResponse directly on the caller's thread
     * instead.
     */
    private JsonRestRequestListener callback;
    /**
     * Written by the public postWithCredentials before its task starts and read later on the
     * background thread, so a second call on the same instance can replace them before the first
     * task reads them.
     */
    private String username;
    private String password;

    /**
     * A null loading message gives requests with no progress dialog. setCancelable(false) stops
     * the user closing it, so it closes only in onPostExecute on success or in errorsExist on
     * failure.
     */
    public JsonRestRequest(Activity activity, String loading_message, JsonRestRequestListener callback, boolean alertOnErrors) {
        this.activity = activity;
        this.callback = callback;
        this.alertOnErrors = alertOnErrors;

        if (this.activity != null && loading_message != null) {
            dialog = new ProgressDialog(this.activity);
            dialog.setMessage(loading_message);
            dialog.setCancelable(false);
        }
    }

    // Constructor
    public JsonRestRequest(Context activity, JsonRestRequestListener callback, boolean alertOnErrors) {
        // Only the listener and alert flag are stored here; activity stays null, so the dialog,
        // connectivity check and popups are all skipped.
        this.context = activity;
        this.callback = callback;
        this.alertOnErrors = alertOnErrors;
    }

    /**
     * Sets the flag read by the GET task only; the other request types ignore it, and passing
     * false lets later GETs run normally again.
     */
    public void cancelAsyncTask(boolean cancelTask) {
        isCanceled = cancelTask;
    }
    // JsonDeleteRequest - AsyncTask
    private class JsonDeleteRequest extends AsyncTask<HttpDelete, Void, JsonResponse> {

        /**
         * Runs on the UI thread before doInBackground, so the dialog is visible before the network
         * call starts.
         */
        @Override
        protected void onPreExecute() {
            if (dialog != null) {
                dialog.show();
            }
        }

        @Override
        protected JsonResponse doInBackground(HttpDelete... url) {
            // The public delete always passes exactly one request to execute, so the first vararg
            // element is the whole input.
            return delete(url[0]);
        }

        @Override
        protected void onPostExecute(JsonResponse json_response) {
            // errorsExist dismisses the dialog itself when it finds errors, so this dismiss covers
            // only the success path; either way the dialog is gone before the listener runs.
            if (!errorsExist(json_response)) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                callback.onSuccessfulResponse(json_response);
            } else {
                callback.onErroneousResponse(json_response);
            }
        }
    }

    // JsonGetRequest - AsyncTask
    private class JsonGetRequest extends AsyncTask<HttpGet, Void, JsonResponse> {

        @Override
        protected void onPreExecute() {
            if (dialog != null) {
                dialog.show();
            }
        }

        @Override
        protected JsonResponse doInBackground(HttpGet... url) {
            // cancel(true) marks the task cancelled, but the request below still runs; AsyncTask
            // then delivers the result to onCancelled instead of onPostExecute, so neither
            // listener method is called.
            if (isCanceled) {
               cancel(true);
            }
            // The qualifier is required because AsyncTask declares its own get methods, which
            // would hide the outer get(HttpGet) for an unqualified call.
            return JsonRestRequest.this.get(url[0]);
        }

        @Override
        protected void onPostExecute(JsonResponse json_response) {

            if (!errorsExist(json_response)) {
                if (dialog != null) {
                    dialog.dismiss();
                }

                callback.onSuccessfulResponse(json_response);
            } else {
                callback.onErroneousResponse(json_response);
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            Timber.tag("async").d("async task has been cancelled");
        }
    }

    // JsonPostRequest - AsyncTask
    private class JsonPostRequest extends AsyncTask<HttpPost, Void, JsonResponse> {

        @Override
        protected void onPreExecute() {
            // Same show-before-work step as the other tasks; the dialog is shared, so requests
            // overlapping on one instance show and dismiss the same dialog.
            if (dialog != null) {
                dialog.show();
            }
        }

        @Override
        protected JsonResponse doInBackground(HttpPost... url) {
            return post(url[0]);
        }

        @Override
        protected void onPostExecute(JsonResponse json_response) {
            if (!errorsExist(json_response)) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                callback.onSuccessfulResponse(json_response);
            } else {
                callback.onErroneousResponse(json_response);
            }
        }
    }

    // JsonPostRequestWithCredentials - AsyncTask
    private class JsonPostRequestWithCredentials extends AsyncTask<HttpPost, Void, JsonResponse> {

        @Override
        protected void onPreExecute() {
            if (dialog != null) {
                dialog.show();
            }
        }

        @Override
        protected JsonResponse doInBackground(HttpPost... url) {
            // The credentials come from the username and password fields set by the public
            // postWithCredentials, not from the request object.
            return postWithCredentials(url[0]);
        }

        @Override
        protected void onPostExecute(JsonResponse json) {
            // Same routing as the other tasks: errorsExist decides which listener method runs.
            if (!errorsExist(json)) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                callback.onSuccessfulResponse(json);
            } else {
                callback.onErroneousResponse(json);
            }
        }
    }

    // JsonPutRequest - AsyncTask
    private class JsonPutRequest extends AsyncTask<HttpPut, Void, JsonResponse> {

        @Override
        protected void onPreExecute() {
            if (dialog != null) {
                dialog.show();
            }
        }

        @Override
        protected JsonResponse doInBackground(HttpPut... url) {
            return put(url[0]);
        }

        @Override
        protected void onPostExecute(JsonResponse json_response) {
            // PUT results follow the same success and error routing as the other request types.
            if (!errorsExist(json_response)) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                callback.onSuccessfulResponse(json_response);
            } else {
                callback.onErroneousResponse(json_response);
            }
        }
    }

    // delete() - Performs a DELETE request via the provided HttpDelete.
    private JsonResponse delete(HttpDelete httpdelete) {
        // Starts empty so every failure path can add an error to it; on a non-500 reply it is
        // replaced entirely by the parsed body.
        JsonResponse response = new JsonResponse();

        // Connectivity is checked only when an Activity was supplied. Every error produced on the
        // device in this code uses code 0, except the clock check in get, which uses 122.
        if (this.activity != null && !ApiUtility.internetIsAvailable(activity)) {
            response.addError(0, "A network connection is required for this task. Please check your connection and try again.");
        } else {
            HttpClient client = null;
            try {
                // Configure the HttpClient
                BasicHttpParams http_params = new BasicHttpParams();
                // Timeouts are in milliseconds: 500000 ms is 500 seconds for both connecting and
                // waiting for data, ten times the 50000 ms used by post and put.
                HttpConnectionParams.setConnectionTimeout(http_params, 500000);
                HttpConnectionParams.setSoTimeout(http_params, 500000);

                // A new client per request; the finally block shuts down its connection manager so
                // no connection outlives the call.
                client = new DefaultHttpClient(http_params);

                HttpResponse http_response = client.execute(httpdelete);
                String result_string;
                // A 500 reply's body is never read, only a generic message is recorded. Any other
                // status, including 4xx, has its body parsed, and the errors the parsed
                // JsonResponse carries then decide success or failure in errorsExist.
                if (http_response.getStatusLine().getStatusCode() == 500) {
                    result_string = "";
                    response.addError(0, "An error has occurred in our system. We have logged this and will investigate shortly. Please try again or contact technical support.");
                } else {

                    result_string = ApiUtility.resultToString(http_response);
                    response = new JsonResponse(result_string); // Convert to a JsonResponse
                }

            } catch (ConnectTimeoutException cte) {
                cte.printStackTrace();
                Timber.tag("JsonRestRequest.delete").d("ConnectTimeoutException error " + cte);
                response.addError(0, "There was an error connecting to our server.  Please try again.");

            } catch (ClientProtocolException cpe) {
                cpe.printStackTrace();
                Timber.tag("JsonRestRequest.delete").d("ClientProtocolException error " + cpe);
                response.addError(0, "There was an error connecting to our server.  Please try again.");

            } catch (IOException ioe) {
                ioe.printStackTrace();
                Timber.tag("JsonRestRequest.delete").d("IOException error " + ioe);
                response.addError(0, "There was an error communicating with our server.  Please try again.");
            } finally {
                // Runs after success or any caught exception; client is still null if the failure
                // came before it was built.
                shutDown(client);
            }
        }

        return response;
    }

    /**
     * getAuthorizationHeader()
     *
     * This method retrieves the appropriate value to be fed into the Authorization HTTP header.
     *
     * @return String
     */
    private static String getAuthorizationHeader(){
        // An auth token takes precedence over a client id. The value begins with a space: token
        // abc gives " Bearer abc" and client id 42 gives " Client client_id=42". With neither, the
        // header is still sent with an empty value.
        if(TallatoSDK.SDKUtility.getAuthToken() != null){
            return " Bearer " + TallatoSDK.SDKUtility.getAuthToken();
        }
        else if(TallatoSDK.SDKUtility.getClientId() != null){
            return " Client client_id=" + TallatoSDK.SDKUtility.getClientId();
        }
        else{
            return "";
        }
    }

    /** Shuts down the client of a finished request, if one was built. */
    private static void shutDown(HttpClient client) {
        // The null check covers requests that failed before the client was created.
        if (client != null) {
            client.getConnectionManager().shutdown();
        }
    }

    // get() - Performs a GET request via the provided HttpGet.
    private JsonResponse get(HttpGet httpget) {
        JsonResponse response = new JsonResponse();

        // Same connectivity rule as delete: skipped when no Activity was supplied.
        if (this.activity != null && !ApiUtility.internetIsAvailable(this.activity) ) {
            response.addError(0, "A network connection is required for this task. Please check your connection and try again.");
        } else {
                HttpClient client = null;
                try {
                    // Configure the HttpClient
                    BasicHttpParams http_params = new BasicHttpParams();
                    // 500 seconds for connecting and for reading, as in delete.
                    HttpConnectionParams.setConnectionTimeout(http_params, 500000);
                    HttpConnectionParams.setSoTimeout(http_params, 500000);

                    client = new DefaultHttpClient(http_params);
                    String result_string;

                    HttpResponse http_response = client.execute(httpget);
                    // Same 500 rule as delete; the clock check below runs on whichever response
                    // results.
                    if (http_response.getStatusLine().getStatusCode() == 500) {
                        result_string = "";
                        response.addError(0, "An error has occurred in our system. We have logged this and will investigate shortly. Please try again or contact technical support.");
                    } else {
                        // Convert code to string.

                        result_string = ApiUtility.resultToString(http_response);

                        response = new JsonResponse(result_string); // Convert to a JsonResponse
                    }

                // Only replies carrying server_time get the device clock check. A JSONException
                // while reading the value is caught below and reported as a connection error.
                if(response.getRawData().has("server_time")){

                    Calendar localTime = ApiUtility.getCalendarFromS(response.getRawData().getString("server_time"));


                    Timber.tag("JSON").e("doInBackground: "+localTime);

                    // Clones keep the parsed server time intact while the two window edges are
                    // shifted.
                    Calendar localTimePos = (Calendar) localTime.clone();
                    Calendar localTimeNeg = (Calendar) localTime.clone();

                    // A new GregorianCalendar holds the device's current time, the value tested
                    // against the window.
                    Calendar oClock = new GregorianCalendar();

                    localTimePos.getTimeInMillis();
                    localTimeNeg.getTimeInMillis();
                    oClock.getTimeInMillis();

                    localTimePos.add(Calendar.MINUTE, 5);

                    localTimeNeg.add(Calendar.MINUTE, -5);

                    localTimePos.getTimeInMillis();
                    localTimeNeg.getTimeInMillis();

                    // The device clock must lie within five minutes of the server time.
                    if (!localTimeNeg.getTime().before(oClock.getTime()) || !localTimePos.getTime().after(oClock.getTime())) {
                        Timber.tag("DEBUG").e("localTime was outside window, returning error");
                        response.addError(122, TallatoSDK.ResponseCode.getResultMessage(122));
                    }
                }

                } catch (ConnectTimeoutException cte) {
                    cte.printStackTrace();
                    Timber.tag("JsonRestRequest.get").d("ConnectTimeoutException error " + cte);
                    response.addError(0, "There was an error connecting to our server.  Please try again.");

                } catch (ClientProtocolException cpe) {
                    cpe.printStackTrace();
                    Timber.tag("JsonRestRequest.get").d("ClientProtocolException error " + cpe);
                    response.addError(0, "There was an error connecting to our server.  Please try again.");

                } catch (IOException ioe) {
                    ioe.printStackTrace();
                    Timber.tag("JsonRestRequest.get").d("IOException error " + ioe);
                    response.addError(0, "There was an error communicating with our server.  Please try again.");
                } catch (JSONException e) {
                    e.printStackTrace();
                    response.addError(0, "There was an error connecting to our server.  Please try again.");
                } finally {
                    shutDown(client);
            }
		}

        return response;
    }

    // delete(String) - Performs a DELETE request.
    public JsonRestRequest delete(String url) {

        // DELETE sends JSON Accept and Content-type headers but no Accept-Language, unlike get and
        // post.
        HttpDelete http_delete = new HttpDelete(url);
        http_delete.setHeader("Accept", "application/json");
        http_delete.setHeader("Content-type", "application/json");
        http_delete.setHeader(AUTHORIZATION, getAuthorizationHeader());
        // Turning off expect-continue makes the client send the request at once instead of first
        // waiting for a 100 Continue reply.
        http_delete.getParams().setParameter("http.protocol.expect-continue", false);

        // AsyncTask.execute must be called from the UI thread; it returns immediately and the
        // reply arrives through the listener.
        new JsonDeleteRequest().execute(http_delete);

        return null;
    }

    // get(String) - Performs a GET request.
    public JsonRestRequest get(String url) {

        HttpGet http_get = new HttpGet(url);
        http_get.setHeader("Accept", "application/json");
        // Locale.getLanguage gives the bare language code, for example "fr" for a French device,
        // so the server sees no region.
        http_get.setHeader("Accept-Language", Locale.getDefault().getLanguage());
        http_get.setHeader(AUTHORIZATION, getAuthorizationHeader());

        // This request carries no body, so nothing here can throw before execute and no try block
        // is needed.
        new JsonGetRequest().execute(http_get);

        return null;
    }

    /*
     * post(String, JSONObject) - Performs a POST request.
     */
    public JsonRestRequest post(String url, JSONObject json) {
        // The try covers only building and starting the request; network failures arrive later
        // through the task and errorsExist.
        try {
            HttpPost http_post = new HttpPost(url);
            http_post.setHeader("Accept", "application/json");
            http_post.setHeader("Content-type", "application/json");
            http_post.setHeader("Accept-Language", Locale.getDefault().getLanguage());
            http_post.setHeader(AUTHORIZATION, getAuthorizationHeader());
            http_post.getParams().setParameter("http.protocol.expect-continue", false);
            // A null json throws NullPointerException here, which the catch below turns into an
            // error callback.
            StringEntity entity = new StringEntity(json.toString());
            http_post.setEntity(entity);
            new JsonPostRequest().execute(http_post);

        } catch (Exception e) {
            e.printStackTrace();
            Timber.tag("JsonRestRequest.post").d("Exception error " + e);
            JsonResponse response = new JsonResponse();
            response.addError(0, "There was an error processing your request: " + e.getMessage());
            callback.onErroneousResponse(response);
        }

        return null;
    }

    // postWithCredentials(String, JSONObject, String, String) - Performs a POST request with basic credentials.
    public void postWithCredentials(String url, JSONObject json, String username, String password) {
        // The fields must be set before execute below, because the background method reads them
        // rather than taking them as arguments.
        this.username = username;
        this.password = password;
        try {
            HttpPost http_post = new HttpPost(url);
            http_post.setHeader("Accept", "application/json");
            http_post.setHeader("Content-type", "application/json");
            // The Authorization header from getAuthorizationHeader is still sent alongside the
            // basic credentials the client holds.
            http_post.setHeader(AUTHORIZATION, getAuthorizationHeader());
            http_post.getParams().setParameter("http.protocol.expect-continue", false);
            StringEntity entity = new StringEntity(json.toString());
            http_post.setEntity(entity);
            // Uses the dedicated credentials task so the background step builds a client holding
            // username and password.
            new JsonPostRequestWithCredentials().execute(http_post);
        } catch (Exception e) {
            e.printStackTrace();
            Timber.tag("JsonRestRequest.post").d("Exception error " + e);
            JsonResponse response = new JsonResponse();
            response.addError(0, "There was an error processing your request: " + e.getMessage());
            callback.onErroneousResponse(response);
        }
    }

    // put(String, JSONObject) - Performs a PUT request.
    public JsonRestRequest put(String url, JSONObject json) {
        try {
            // Same header set as postWithCredentials: no Accept-Language is sent with PUT.
            HttpPut http_put = new HttpPut(url);
            http_put.setHeader("Accept", "application/json");
            http_put.setHeader("Content-type", "application/json");
            http_put.setHeader(AUTHORIZATION, getAuthorizationHeader());
            http_put.getParams().setParameter("http.protocol.expect-continue", false);
            StringEntity entity = new StringEntity(json.toString());
            http_put.setEntity(entity);
            // Setup failures before this point reach the listener through the catch below, not
            // through the task.
            new JsonPutRequest().execute(http_put);
        } catch (Exception e) {
            e.printStackTrace();
            Timber.tag("JsonRestRequest.put").d("Exception error " + e);
            JsonResponse response = new JsonResponse();
            response.addError(0, "There was an error processing your request: " + e.getMessage());
            callback.onErroneousResponse(response);
        }

        return null;
    }

    // post(HttpPost) - Performs a POST request via the provided HttpPost.
    private JsonResponse post(HttpPost httppost) {

        // Same empty-then-replaced pattern as delete and get.
        JsonResponse response = new JsonResponse();

        if (activity != null && !ApiUtility.internetIsAvailable(activity)) {
            response.addError(0, "A network connection is required for this task. Please check your connection and try again.");
        } else {
            HttpClient client = null;
            try {
                // Configure the HttpClient
                BasicHttpParams http_params = new BasicHttpParams();
                // 50000 ms is 50 seconds for connecting and for reading, a tenth of the GET and
                // DELETE limits.
                HttpConnectionParams.setConnectionTimeout(http_params, 50000);
                HttpConnectionParams.setSoTimeout(http_params, 50000);

                client = new DefaultHttpClient(http_params);
                String result_string;

                HttpResponse http_response = client.execute(httppost);
                // Same 500 handling as the other methods: generic error, body not read.
                if (http_response.getStatusLine().getStatusCode() == 500) {
                    result_string = "";
                    response.addError(0, "An error has occurred in our system. We have logged this and will investigate shortly. Please try again or contact technical support.");
                } else {
                    result_string = ApiUtility.resultToString(http_response);
                    response = new JsonResponse(result_string); // Convert to a JsonResponse
                }

            } catch (ConnectTimeoutException cte) {
                cte.printStackTrace();
                Timber.tag("JsonRestRequest.post").d("ConnectTimeoutException error " + cte);
                response.addError(0, "There was an error connecting to our server.  Please try again.");
            } catch (ClientProtocolException cpe) {
                cpe.printStackTrace();
                Timber.tag("JsonRestRequest.post").d("ClientProtocolException error " + cpe);
                response.addError(0, "There was an error connecting to our server.  Please try again.");

            } catch (IOException ioe) {
                ioe.printStackTrace();
                Timber.tag("JsonRestRequest.post").d("IOException error " + ioe);
                response.addError(0, "There was an error communicating with our server.  Please try again.");

            } finally {
                shutDown(client);
            }
        }
        return response;
    }

    /**
     * This reads username and password from the fields set by postWithCredentials(String, ...).
     * Failures become error entries rather than exceptions.
     */
    private JsonResponse postWithCredentials(HttpPost httppost) {
        JsonResponse response = new JsonResponse();
        if (activity != null && !ApiUtility.internetIsAvailable(activity)) {
            response.addError(0, "A network connection is required for this task. Please check your connection and try again.");
        } else {
            DefaultHttpClient client = null;
            try {
                // Configure the HttpClient
                BasicHttpParams http_params = new BasicHttpParams();
                // Same 50-second limits as post and put.
                HttpConnectionParams.setConnectionTimeout(http_params, 50000);
                HttpConnectionParams.setSoTimeout(http_params, 50000);
                // Built from the fields written by the public postWithCredentials, so they reflect
                // its most recent call on this instance.
                UsernamePasswordCredentials credential = new UsernamePasswordCredentials(username, password);
                client = new DefaultHttpClient(http_params);
                // AuthScope.ANY lets the client offer these credentials to any host and realm that
                // sends an authentication challenge.
                client.getCredentialsProvider().setCredentials(AuthScope.ANY, credential);

                HttpResponse http_response = client.execute(httppost);

                String result_string;
                // Same 500 handling as the other methods; a credentials failure reported with
                // another status arrives through the parsed body.
                if (http_response.getStatusLine().getStatusCode() == 500) {
                    result_string = "";
                    response.addError(0, "An error has occurred in our system. We have logged this and will investigate shortly. Please try again or contact technical support.");
                } else {
                    result_string = ApiUtility.resultToString(http_response);
                    response = new JsonResponse(result_string); // Convert to a JsonResponse
                }

            } catch (ConnectTimeoutException cte) {
                cte.printStackTrace();
                Timber.tag("JsonRestRequest.post").d("ConnectTimeoutException error " + cte);
                response.addError(0, "There was an error connecting to our server.  Please try again.");

            } catch (ClientProtocolException cpe) {
                cpe.printStackTrace();
                Timber.tag("JsonRestRequest.post").d("ClientProtocolException error " + cpe);
                response.addError(0, "There was an error connecting to our server.  Please try again.");

            } catch (IOException ioe) {
                ioe.printStackTrace();
                Timber.tag("JsonRestRequest.post").d("IOException error " + ioe);
                response.addError(0, "There was an error communicating with our server.  Please try again.");

            } finally {
                shutDown(client);
            }
        }

        return response;
    }

    // put(HttpPut) - Performs a PUT request via the provided HttpPut.
    private JsonResponse put(HttpPut httpput) {
        JsonResponse response = new JsonResponse();

        // Same connectivity rule as the other methods; a PUT without an Activity goes straight to
        // the network.
        if (this.activity != null && !ApiUtility.internetIsAvailable(activity)) {
            response.addError(0, "A network connection is required for this task. Please check your connection and try again.");
        } else {
            HttpClient client = null;
            try {
                // Configure the HttpClient
                BasicHttpParams http_params = new BasicHttpParams();
                // 50 seconds, matching post.
                HttpConnectionParams.setConnectionTimeout(http_params, 50000);
                HttpConnectionParams.setSoTimeout(http_params, 50000);

                client = new DefaultHttpClient(http_params);
                String result_string;
                HttpResponse http_response = client.execute(httpput);

                if (http_response.getStatusLine().getStatusCode() == 500) {
                    result_string = "";
                    response.addError(0, "An error has occurred in our system. We have logged this and will investigate shortly. Please try again or contact technical support.");
                } else {
                    // The body is read and parsed for every non-500 status, exactly as in post.
                    result_string = ApiUtility.resultToString(http_response);

                    response = new JsonResponse(result_string);
                }

            } catch (ConnectTimeoutException cte) {
                cte.printStackTrace();
                Timber.tag("JsonRestRequest.put").d("ConnectTimeoutException error " + cte);
                response.addError(0, "There was an error connecting to our server.  Please try again.");

            } catch (ClientProtocolException cpe) {
                cpe.printStackTrace();
                Timber.tag("JsonRestRequest.put").d("ClientProtocolException error " + cpe);
                response.addError(0, "There was an error connecting to our server.  Please try again.");

            } catch (IOException ioe) {
                ioe.printStackTrace();
                Timber.tag("JsonRestRequest.put").d("IOException error " + ioe);
                response.addError(0, "There was an error communicating with our server.  Please try again.");
            } finally {
                shutDown(client);
            }
        }

        return response;
    }

    // errorsExist()
    // This is a utility method to determine if errors occurred during the API response.
    // If any were found and alerts are enabled, the first one is displayed.
    private boolean errorsExist(JsonResponse json_response) {

        // Called only from onPostExecute, so it runs on the UI thread where the dialog and popup
        // may be touched.
        JSONArray errors = json_response.getErrors();

        if (errors.length() > 0) {

            String error_message = "Error"; // Assume in case we cannot get the actual error message.
            try {
                // Only the first error is shown; for errors [{"message":"Bad token"}, ...] the
                // text is "Error: Bad token", and if the first entry lacks a message the fallback
                // "Error" stays.
                error_message = "Error: " + errors.getJSONObject(0).getString("message");
            } catch (JSONException je) {
                je.printStackTrace();
                Timber.tag("JsonRestRequest.errorsExistAndWereAlerted").d("JSONException error " + je);
            }

            // Dismissed whether or not a popup follows, so the loading dialog never stays over an
            // alert.
            if (dialog != null) {
                dialog.dismiss(); // Terminate the loading notification.
            }

            // A popup needs both the flag and an Activity; a Context-only instance reports errors
            // through the listener alone.
            if (alertOnErrors) {
                if (activity != null) {
                    ApiUtility.popDialog(activity, "API Error", error_message, "Ok");
                }
            }

            // A true result sends the response to onErroneousResponse, including replies that
            // failed only the clock check.
            return true;
        } else {
            return false;
        }
    }
}
