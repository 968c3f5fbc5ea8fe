/*
 * Runs P2W downloads and holds the helpers they share. startConnection starts a task on a new
 * thread that fetches a target url and reads the key=value reply: a time there refreshes the
 * target, a url with no error (or error 0) triggers a second fetch of the document itself, and
 * anything else becomes an error. fetchBytes performs each post and returns null once the client
 * is cancelled, parseErrorResult turns reply fields into a P2W_FAILED result, and locationToParam
 * encodes a location for url parameters.
 */
package app.search.p2w;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

import app.connection.request.JourneyRequest;
import app.http.HttpRequest;
import app.http.UrlBuilder;
import app.request.ContextAsyncRequest;
import app.request.RequestException;
import app.request.RequestListener2;
import app.request.RequestParams;
import app.request.RequestResult;
import app.util.AppUtils;
import app.util2.BackgroundExecutor;

import de.talnolor.android.R;
import de.talnolor.data.Location;

import java.util.Map;

public class P2wService {
    public interface P2wCallback extends RequestListener2 {
    }

    public final Context context;

    public P2wService(final Context context) {
        this.context = context;
    }

    /**
     * The callback must be a ToastP2wCallback whenever a time or a download comes back, since
     * onResult casts it.
     */
    public void startConnection(P2wTarget target, final P2wCallback callback) {
        ContextAsyncRequest task = new ContextAsyncRequest(context) {
            public P2wTarget resolvedTarget;

            @Override
            public Object loadData() throws RequestException {
                String url = target.url;
                byte[] buf = fetchBytes(client, url, callback);
                DownloadResult ret = null;
                if (buf != null) {
                    Map<String, String> fields = AppUtils.parseKeyValueLines(AppUtils.decodeUtf8StripBom(buf));
                    // time takes precedence over url; a reply with both only refreshes the target.
                    if ((fields != null) && fields.containsKey("time")) {
                        resolvedTarget = new P2wTarget(target.station, url, AppUtils.parseRelativeTime(fields.get("time")));
                    } else if ((fields != null) && (!fields.containsKey("error") || fields.get("error").equals("0"))) {
                        if (fields.containsKey("url")) {
                            String resultUrl = fields.get("url");
                            buf = fetchBytes(client, resultUrl, callback);
                            // If the second fetch is cancelled, ret stays null and resolvedTarget
                            // stays unset, which onResult treats as a cancel.
                            if (buf != null) {
                                ret = new DownloadResult(target.station);
                                ret.data = buf;
                            }
                        } else {
                            // A successful reply with neither url nor time is invalid.
                            throw new RequestException(new RequestResult(RequestResult.ErrorCode.RESULT_INVALID, null, null));
                        }
                    } else {
                        throw new RequestException(parseErrorResult(fields));
                    }
                }
                return ret;
            }

            @Override
            public void onResult(Object result) {
                // A null result with a refreshed target means no download was made, so that target
                // is shown instead; a null result without one means the request was cancelled.
                DownloadResult download = (DownloadResult) result;
                if (download != null) {
                    ToastP2wCallback toastP2wCallback = (ToastP2wCallback) callback;
                    RequestParams requestParams = download.station;
                    PostResultRunnable postResultRunnable = new PostResultRunnable(toastP2wCallback, download);
                    // The store relation is written on the background executor, so the toast below
                    // does not wait for it.
                    BackgroundExecutor.executor.execute(postResultRunnable);

                    String startName = requestParams.startLocation.getName();
                    String targetName;
                    String msg;
                    if (requestParams instanceof JourneyRequest) {
                        targetName = ((JourneyRequest)requestParams).target.getName();
                        msg = toastP2wCallback.context.getString(R.string.haf_p2w_connections_downloaded, startName, targetName);
                    } else {
                        msg = toastP2wCallback.context.getString(R.string.haf_p2w_stationtable_downloaded, startName);
                    }

                    Toast.makeText(toastP2wCallback.context, msg, Toast.LENGTH_SHORT).show();
                } else if (resolvedTarget == null) {
                    callback.onCancel();
                    return;
                } else {
                    ((ToastP2wCallback) callback).showResult(resolvedTarget);
                }
                callback.onComplete();
            }

            @Override
            public void onError(Exception exception) {
                callback.onError2(AppUtils.toRequestErrorWithMessage(exception, P2wService.this.context.getString(R.string.haf_error_code_SYNC_INVALID)));
            }

            @Override
            public void onCancelled() {
                callback.onCancel();
            }
        };
        new Thread(task).start();
    }

    public byte[] fetchBytes(HttpRequest client, String url, P2wCallback callback) {
        HttpRequest httpRequest = ((HttpRequest) client);
        boolean cancelled;
        // Cancellation is read under the client's lock both before and after the post; a cancel
        // arriving during the post discards the bytes, but onData has already received them.
        synchronized (httpRequest) {
            cancelled = httpRequest.getCancelled();
        }
        byte[] ret = null;
        if (!cancelled) {
            // Posts with an empty parameter table, after resolving the url against the context.
            byte[] buf = httpRequest.post(UrlBuilder.resolveUrl(context, url), new java.util.Hashtable<>());
            callback.onData(buf);
            synchronized (httpRequest) {
                cancelled = httpRequest.getCancelled();
            }
            if (!cancelled)
                ret = buf;
        }
        return ret;
    }

    public RequestResult parseErrorResult(Map<String, String> fields) {
        // A missing reply maps to RESPONSE_EMPTY; every other case yields P2W_FAILED.
        if (fields == null)
            return new RequestResult(RequestResult.ErrorCode.RESPONSE_EMPTY, null, null);

        String errorCode = fields.get("error");
        String errorText = fields.get("errortext");
        String message;
        Resources res = context.getResources();
        if (errorCode != null)
        {
            try
            {
                // A local string haf_error_server_<code> overrides the server's errortext when it
                // exists; lookup failures are ignored and keep errortext.
                int id = res.getIdentifier("haf_error_server_" + errorCode, "string", context.getPackageName());
                if (id != 0)
                    errorText = res.getString(id);
            }
            catch (Exception e)
            {
                /* do nothing */
            }
        }
        // With neither source, the generic unknown-error text is used.
        if (errorText == null)
        {
            message = res.getString(R.string.haf_error_unknown);
        }
        else
        {
            message = errorText;
        }
        return new RequestResult(RequestResult.ErrorCode.P2W_FAILED, null, message);
    }

    public static String locationToParam(Location loc) {
        StringBuilder ret = new StringBuilder();
        ret.append("A=");
        ret.append(loc.getType());
        ret.append("@O=");
        ret.append(loc.getName());
        if (loc.getStationNumber() != 0) {
            ret.append("@L=");
            ret.append(loc.getStationNumber());
        }
        if ((loc.getX() != 0) || (loc.getY() != 0)) {
            ret.append("@X=");
            ret.append(loc.getX());
            ret.append("@Y=");
            ret.append(loc.getY());
        }
        return ret.toString();
    }
}
