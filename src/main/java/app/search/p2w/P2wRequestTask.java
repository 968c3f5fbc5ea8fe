/*
 * Builds a P2W url entirely from MainConfig keys, fetches it through the service and parses the
 * reply as key=value lines. A journey request uses the URL_P2W_* keys with start, target, via and
 * product parameters; a board request uses the URL_ABFAHRTSTAFEL_* keys with station, product,
 * direction and text filters. onResult accepts the reply only when it has both time and url, and
 * otherwise passes it to parseErrorResult.
 */
package app.search.p2w;

import android.content.Context;

import app.connection.request.JourneyRequest;
import app.http.UrlBuilder;
import app.request.ContextAsyncRequest;
import app.request.RequestParams;
import app.search.online.WellaLinRequest;
import app.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;

import java.util.Map;

/**
 * Builds a P2W request for a JourneyRequest, or otherwise a WellaLinRequest, and reports the
 * returned url and time. onResult casts the callback to ToastP2wCallback, so no other callback
 * type may be passed.
 */
public class P2wRequestTask extends ContextAsyncRequest {
    public final P2wService service;
    public final RequestParams request;
    public final P2wService.P2wCallback callback;

    public P2wRequestTask(P2wService service, Context context, RequestParams request, P2wService.P2wCallback listener) {
        super(context);
        this.service = service;
        this.request = request;
        this.callback = listener;
    }

    @Override
    public Object loadData() {
        UrlBuilder builder;
        if (request instanceof JourneyRequest) {
            JourneyRequest journeyRequest = (JourneyRequest) request;
            builder = new UrlBuilder(MainConfig.instance.getValue("URL_P2W_SERVER"),
                    MainConfig.instance.getValue("URL_P2W_DOCUMENT"));

            // Fixed parameters are read from KEY_0/VAL_0 upward until the first missing index;
            // with KEY_0 and KEY_1 set and KEY_2 absent, two pairs are added.
            for (int i = 0; MainConfig.instance.hasKey("URL_P2W_KEY_" + i); i++)
                builder.addParam(MainConfig.instance.getValue("URL_P2W_KEY_" + i),
                        MainConfig.instance.getValue("URL_P2W_VAL_" + i));

            builder.addParam(MainConfig.instance.getValue("URL_P2W_KEY_BHF_START"),
                    P2wService.locationToParam(journeyRequest.startLocation));

            builder.addParam(MainConfig.instance.getValue("URL_P2W_KEY_BHF_ZIEL"),
                    P2wService.locationToParam(journeyRequest.target));

            // Via keys carry a 1-based suffix from the array position, and null entries are
            // skipped without renumbering, so via[0] null and via[1] set yields suffix 2.
            for (int i = 0; i < journeyRequest.via.length; i++) {
                if (journeyRequest.via[i] != null)
                    builder.addParam(MainConfig.instance.getValue(
                            "URL_P2W_KEY_BHF_VIA") + (i + 1),
                            P2wService.locationToParam(journeyRequest.via[i]));
            }

            if (!journeyRequest.getProducts().equals(""))
                builder.addParam(MainConfig.instance.getValue("URL_P2W_KEY_PROD"),
                        journeyRequest.getProducts());

        } else {
            // Any request that is not a JourneyRequest must be a WellaLinRequest, or this cast
            // throws ClassCastException.
            WellaLinRequest wellaLinRequest = (WellaLinRequest) request;
            builder = new UrlBuilder(MainConfig.instance.getValue("URL_ABFAHRTSTAFEL_SERVER"),
                    MainConfig.instance.getValue("URL_ABFAHRTSTAFEL_DOCUMENT"));

            for (int i = 0; MainConfig.instance.hasKey("URL_ABFAHRTSTAFEL_KEY_" + i); i++)
                builder.addParam(MainConfig.instance.getValue("URL_ABFAHRTSTAFEL_KEY_" + i),
                        MainConfig.instance.getValue("URL_ABFAHRTSTAFEL_VAL_" + i));

            builder.addParam(MainConfig.instance.getValue("URL_ABFAHRTSTAFEL_STATION_KEY"),
                    P2wService.locationToParam(wellaLinRequest.startLocation));

            // The product string is sent with a 1: prefix, unlike in the journey branch.
            if (!wellaLinRequest.getProducts().equals(""))
                builder.addParam(MainConfig.instance.getValue("URL_ABFAHRTSTAFEL_PRODUCTFILTER_KEY"),
                        "1:" + wellaLinRequest.getProducts());

            // Only the first destination is sent.
            if (wellaLinRequest.possibleDestinations != null) {
                builder.addParam(MainConfig.instance.getValue("URL_ABFAHRTSTAFEL_DIRECTIONFILTER_KEY"),
                        P2wService.locationToParam(wellaLinRequest.possibleDestinations[0]));
            }

            if (wellaLinRequest.textFilter != null) {
                builder.addParam(MainConfig.instance.getValue("URL_ABFAHRTSTAFEL_TEXTFILTER_KEY"),
                        wellaLinRequest.textFilter);
            }
        }

        // Client info and SPMO=1 are appended to both kinds of url.
        builder.addClientInfo(service.context);
        builder.addParam(MainConfig.instance.getValue("URL_P2W_KEY_SPMO"), "1");

        String url = builder.build();
        Map<String, String> response;
        byte[] buf = service.fetchBytes(client, url, callback);
        // A null buffer means the request was cancelled before or during the fetch; the task is
        // cancelled and no map is returned.
        if (buf == null) {
            cancel();
            response = null;
        } else {
            response = AppUtils.parseKeyValueLines(AppUtils.decodeUtf8StripBom(buf));
        }
        return response;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(Object response) {
        Map<String, String> result = (Map<String, String>) response;
        // A null map reaches parseErrorResult, which reports RESPONSE_EMPTY; a map lacking time or
        // url is reported as P2W_FAILED.
        if ((result != null) && result.containsKey("time") && result.containsKey("url")) {
            ((ToastP2wCallback) callback).showResult(new P2wTarget(request, result.get("url"), AppUtils.parseRelativeTime(result.get("time"))));
            callback.onComplete();
        } else {
            callback.onError2(service.parseErrorResult(result));
        }
    }

    @Override
    public void onError(Exception exception) {
        // Exceptions become a request error, with the board error text as the fallback.
        callback.onError2(AppUtils.toRequestErrorWithMessage(exception, service.context.getString(R.string.haf_error_linfo_msg)));
    }

    @Override
    public void onCancelled() {
        callback.onCancel();
    }

}
