/*
 * Runs one board search: loadData turns the service's WellaLinRequest into a single station board
 * frame, sends it through an HCI transport and turns the reply into a WellaLin stored on the
 * service. When history updating is configured, locations resolved by the server are first saved
 * and merged back into the service's request. Completion, errors and cancellation all go to one
 * dispatching listener made for the forward flag, which the transport also receives while sending.
 */
package app.search.online;

import android.content.Context;
import android.content.res.Resources;

import app.config.ConfigStore;
import app.data.DateTime;
import app.data.Revitalisation;
import app.favorite.LocationMerger;
import app.hci.HciUtils;
import app.hci.request.AppSupport;
import app.hci.request.HciTransport;
import app.journey.WellaLin;
import app.request.ContextAsyncRequest;
import app.request.RequestParams;
import app.request2.PlainRequestBuilder;
import app.route.convert.HciLocationConverter;
import app.util.AppUtils;
import app.util2.DeviceUtils;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.Location;
import de.talnolor.hci.model.HCIJourneyFilter;
import de.talnolor.hci.model.HCIJourneyFilterMode;
import de.talnolor.hci.model.HCIJourneyFilterType;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIRequestConfig;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequestFrame;
import de.talnolor.hci.model.HCIServiceRequest_WellaLin;
import de.talnolor.hci.model.HCIWellaLinType;

import java.util.LinkedList;
import java.util.Map;
import java.util.Vector;

public class WellaLinTask extends ContextAsyncRequest {
    public final boolean forward;
    public final WellaLinService service;
    public final SearchHandlerBase.DispatchingListener callback;

    public WellaLinTask(WellaLinService service, Context context, boolean forward) {
        super(context);
        this.service = service;
        this.forward = forward;
        // Created per task, so each dispatch carries this task's forward flag.
        callback = service.new DispatchingListener(forward);
    }

    @Override
    public void onResult(Object result) {
        // The dispatcher reports the board that loadData stored (found after a new search, changed
        // after a forward load), then the search's end, which the widgets and the AR view wait for.
        callback.onComplete();
    }

    @Override
    public Object loadData() {
        Context context = service.appContext;
        Resources res = context.getResources();
        PlainRequestBuilder builder = new PlainRequestBuilder(DeviceUtils.getHciVersion(),
                res.getString(R.string.haf_config_language_key3),
                AppSupport.createAuthConfig(),
                AppSupport.createConfigOptions(),
                AppSupport.createClientInfo(context));

        WellaLinRequest request = service.request;
        DateTime requestTime = request.requestTime;

        HCIRequest hciRequest = builder.createBaseRequest();
        LinkedList<HCIServiceRequestFrame> frames = new LinkedList<>();
        HCIServiceRequestFrame frame = new HCIServiceRequestFrame();

        HCIRequestConfig config = builder.createRequestConfig();
        // Realtime mode comes from the request; the other config values come from the builder.
        config.setRtMode(HciUtils.toHciRtMode(request.realtimeMode));
        frame.setCfg(config);

        frame.setMeth(HCIServiceMethod.STATION_BOARD);
        HCIServiceRequest_WellaLin body = new HCIServiceRequest_WellaLin();
        // With a journey set, a missing bound on the board's own side falls back to the other
        // bound or to now and is sent as a plain time; otherwise that bound goes out as an arrival
        // time (departure board) or a departure time (arrival board), together with the journey
        // id. Example: a departure board with earliest 10:00 sends date, ATimeS 10:00 and jid;
        // with earliest unset and latest 12:00 it sends time 12:00 without jid.
        if (request.journey != null) {
            DateTime time = null;
            if (request.departure && (request.getEarliestTime() == null))
                time = (request.getLatestTime() == null) ? new DateTime() : request.getLatestTime();
            else if (!request.departure && (request.getLatestTime() == null))
                time = (request.getEarliestTime() == null) ? new DateTime() : request.getEarliestTime();
            if (time != null) {
                body.setDate(HciUtils.formatHciDate(time));
                body.setTime(HciUtils.toHciTime(time, true));
            } else if (request.departure) {
                body.setDate(HciUtils.formatHciDate(request.getEarliestTime()));
                body.setATimeS(HciUtils.toHciTime(request.getEarliestTime(), true));
                body.setJid(request.getJourneyName());
            } else {
                body.setDate(HciUtils.formatHciDate(request.getLatestTime()));
                body.setDTimeS(HciUtils.toHciTime(request.getLatestTime(), true));
                body.setJid(request.getJourneyName());
            }
        } else if (requestTime != null) {
            body.setDate(HciUtils.formatHciDate(requestTime));
            body.setTime(HciUtils.toHciTime(requestTime, true));
        }

        ConfigStore cfg = ConfigStore.instance;
        int maxDuration = cfg.source.getInt("STATIONTABLE_REQUEST_MAX_DURATION", 0);
        int maxJourney = cfg.source.getInt("STATIONTABLE_REQUEST_MAX_JOURNEY", 0);
        // Limits are sent only when configured above 0; the default of 0 leaves them to the
        // server.
        if (maxDuration > 0)
            body.setDur(maxDuration);
        if (maxJourney > 0)
            body.setMaxJny(maxJourney);

        // Picks one of four board types from departure and useMast: DEP, DEP_MAST, ARR or
        // ARR_MAST.
        body.setType(request.departure ? (request.useMast ? HCIWellaLinType.DEP_MAST : HCIWellaLinType.DEP) : (request.useMast ? HCIWellaLinType.ARR_MAST : HCIWellaLinType.ARR));
        if (request.startLocation != null)
            body.setStbLoc(HciUtils.toHciLocation(request.startLocation));

        LinkedList<HCIJourneyFilter> filters = new LinkedList<>();
        // The product filter is sent only for a non-empty product string; otherwise an empty
        // filter list is still set.
        if ((request.getProducts() != null) && (request.getProducts().length() > 0)) {
            HCIJourneyFilter filter = new HCIJourneyFilter();
            filter.setType(HCIJourneyFilterType.PROD);
            filter.setMode(HCIJourneyFilterMode.BIT);
            filter.setValue(request.getProducts());
            filters.add(filter);
        }
        body.setJnyFltrL(filters);

        // Only the first destination becomes the direction filter.
        if (request.possibleDestinations != null)
            body.setDirLoc(HciUtils.toHciLocation(request.possibleDestinations[0]));

        if (request.wellaLinUrl != null)
            body.setQrCode(request.wellaLinUrl);

        frame.setReq(body);
        frames.add(frame);
        hciRequest.setSvcReqL(frames);

        HciTransport transport;
        // A dedicated station table server is used when its key is configured; otherwise the
        // transport keeps its defaults.
        if (MainConfig.instance.source.properties.containsKey("URL_HCI_SERVER_STATIONTABLE")) {
            transport = new HciTransport(service.appContext);
            transport.setParams(AppSupport.getServerConfigByKey("URL_HCI_SERVER_STATIONTABLE"));
        } else {
            transport = new HciTransport(service.appContext);
        }

        HCIResult wellaLin = transport.send(client, hciRequest, callback);

        if (MainConfig.instance.source.getBoolean("HISTORY_UPDATE_IN_SEARCH", false))
            if (service.request.startLocation != null) {
                // update start location (station table)
                HciLocationConverter locationConverter = new HciLocationConverter();
                Vector<Revitalisation> resolved = locationConverter.convert(wellaLin);

                RequestParams request2 = service.request;
                Map<String, Location> resolvedLocations = LocationMerger.toLocationMap(resolved);
                // Every resolved location is saved, whether or not it matches the request.
                LocationMerger.saveLocations(resolvedLocations, false);

                Map<String, Location> requestLocations = request2.getLocations();
                boolean requestUpdated = false;
                // For each request location, a resolved one with the same key takes its place and
                // inherits its alias; a key the server did not return keeps the original. A key
                // present with a null value aborts the merge and leaves service.request as it was.
                for (String key : requestLocations.keySet())
                {
                    Location unresolvedLocation = requestLocations.get(key);
                    String unresolvedLocationKey = unresolvedLocation.createKey();
                    Location matchingLocation = resolvedLocations.get(unresolvedLocationKey);
                    if (matchingLocation != null)
                        matchingLocation.setAlias(unresolvedLocation.getAlias());

                    if (!resolvedLocations.containsKey(unresolvedLocationKey))
                        matchingLocation = unresolvedLocation;
                    if (matchingLocation == null) {
                        request2 = null;
                        break;
                    }
                    // Only real replacements mark the request as changed; a put on an existing key
                    // does not disturb the keySet iteration.
                    if (matchingLocation != unresolvedLocation) {
                        requestLocations.put(key, matchingLocation);
                        requestUpdated = true;
                    }
                }

                if (request2 != null) {
                    if (requestUpdated) {
                        // A changed request is rebuilt from its full serialisation (filter 0) and
                        // then given the merged locations.
                        request2 = RequestParams.deserialize(RequestParams.class, request2.toParamString(0));
                        request2.setStartLocations(requestLocations);
                    }

                    service.request = (WellaLinRequest) request2;
                }
            }

        // post process results
        service.lastResult = new WellaLin(service.request, null, wellaLin);
        // A missing start location, or one of type 99, is replaced by the first entry's station
        // when results exist.
        if (((service.request.startLocation == null) || (service.request.startLocation.getType() == Location.TYP_DUMMY))
                && (service.lastResult.size() > 0)) {
            service.request.startLocation = service.lastResult.get(0).getDepartureInfo().getLocation();
        }

        return service.lastResult;
    }

    @Override
    public void onError(Exception exception) {
        // Errors are converted with the board error text as the fallback message.
        callback.onError2(AppUtils.toRequestErrorWithMessage(exception, service.appContext.getString(R.string.haf_error_linfo_msg)));
    }

    @Override
    public void onCancelled() {
        callback.onCancel();
    }

}
