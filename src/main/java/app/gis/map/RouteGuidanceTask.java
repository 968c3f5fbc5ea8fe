/*
 * Loads the drawn route of one connection part in two HTTP steps and hands the clipped points to
 * the result callback. On the background thread, a first XML request is parsed through the
 * ParseListener callbacks, which fill tripNumber, cycle and unitIndex from a JHandle element. Only
 * when all three are set does a second request fetch the route JSON into responseBytes.
 * onPostExecute then either has the part's details loaded first, with this task as listener, or
 * parses the points at once; cancel runs the same parse and then notifies listener. Failures reach
 * listener.onRequest as errorCode.
 */
package app.gis.map;

import android.content.Context;
import android.os.AsyncTask;

import app.hci.HciUtils;
import app.config.ConfigException;
import app.config.ConfigStore;
import app.data.Connectable;
import app.data.Connection;
import app.data.ConnectionPart;
import app.data.DateTime;
import app.data.DepartureInfo;
import app.data.Journey;
import app.data.Section;
import app.data.StopSequence;
import app.data.Trip;
import app.data.TripInfo;
import app.listener2.RequestListener2;
import app.request.RequestResult;
import app.http.DefaultTaskFactory;
import app.http.HttpRequest;
import app.http.ServerConfig;
import app.http.UrlBuilder;
import app.push3.ParseListener;
import app.push3.XmlStreamParser;
import app.core.util.AppUtils;

import de.talnolor.app.MainConfig;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.TalnolorDataTypes;

import java.util.Hashtable;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RouteGuidanceTask extends AsyncTask<Void, Void, Boolean> implements RequestListener2, ParseListener
{
  public Context context;
  /**
   * The whole connection; only the part at connectionIndex is requested, clipped and drawn.
   */
  public Connection connections;
  public int connectionIndex;
  /**
   * Receives the built StopSequence, or null when the route JSON could not be read.
   */
  public Connectable resultCallback;
  /**
   * Gets every outcome: onRequest with an error result, or cancel after the points have been
   * handed to resultCallback.
   */
  public RequestListener2 listener;
  public Vector<GeoPoint> routePoints;
  public HttpRequest requestHandler;
  /**
   * Raw body of the second request, kept until parseRoutePoints decodes it as UTF-8 JSON.
   */
  public byte[] responseBytes;
  /**
   * Null while nothing has failed. onPreExecute, the parse callbacks and both requests may set it,
   * and a later write replaces an earlier one.
   */
  public RequestResult.ErrorCode errorCode;
  /**
   * Journey handle values, where -1 means not received. doInBackground and buildRouteUrl treat the
   * handle as present only when all three differ from -1.
   */
  public int tripNumber;
  public int cycle;
  public int unitIndex;

  public RouteGuidanceTask(Context paramContext, Connection paramConnection, int paramInt, Connectable paramConnectable, RequestListener2 paramRequestListener2)
  {
    context = paramContext;
    connections = paramConnection;
    connectionIndex = paramInt;
    resultCallback = paramConnectable;
    listener = paramRequestListener2;
    routePoints = new Vector<>();
    requestHandler = HciUtils.newRequest(paramContext);
  }

  /**
   * Passes results straight through to listener, so any request this task is registered with
   * reports to the same listener.
   */
  @Override
  public void onRequest(RequestResult paramRequestResult)
  {
    if(listener != null)
    {
      listener.onRequest(paramRequestResult);
    }
  }

  /**
   * Builds the route from responseBytes and pushes it to resultCallback before telling listener;
   * onPostExecute takes the same two steps when the details are already loaded.
   */
  @Override
  public void cancel()
  {
    if(listener != null)
    {
      parseRoutePoints();
      listener.cancel();
    }
  }

  @Override
  public void onDocumentStart()
  {
    // Each document starts with no handle, so values from an earlier parse cannot carry over.
    tripNumber = -1;
    cycle = -1;
    unitIndex = -1;
  }

  @Override
  public void onDocumentEnd()
  {
    // A half-read handle counts as none. For example, if tNr parses to 12 but cycle fails to
    // parse, the values are 12/-1/-1, and all three go back to -1 together.
    if((tripNumber < 0) || (cycle < 0) || (unitIndex < 0))
    {
      tripNumber = -1;
      cycle = -1;
      unitIndex = -1;
    }
  }

  @Override
  public boolean onElement(String paramString1, Hashtable<String, String> paramHashtable, boolean bool, String paramString2)
  {
    // Only a JHandle that carries all of cycle, puic and tNr is used; a JHandle missing any of
    // them is ignored without an error.
    if(paramString1.equals("JHandle"))
    {
      if((paramHashtable.get("cycle") != null) && (paramHashtable.get("puic") != null) && (paramHashtable.get("tNr") != null))
      {
        try
        {
          // Parsing runs in this order, so a number format failure keeps the values parsed before
          // it, and onDocumentEnd later discards the partial handle.
          tripNumber = Integer.parseInt(paramHashtable.get("tNr"));
          cycle = Integer.parseInt(paramHashtable.get("cycle"));
          unitIndex = Integer.parseInt(paramHashtable.get("puic"));
        }
        catch(Exception localException)
        {
          errorCode = RequestResult.ErrorCode.REQUEST_INCOMPLETE;
        }
      }
    }
    else if(paramString1.equals("Err"))
    {
      // Records a server error. doInBackground still decides by the handle fields, so this code is
      // reported only when the task ends with false.
      errorCode = RequestResult.ErrorCode.CGI_FAIL;
    }
    return false;
  }

  @Override
  public void onPreExecute()
  {
    super.onPreExecute();

    // Both checks run, and the offline check comes second, so a device that is offline and lacks
    // the feature reports DEVICE_OFFLINE.
    if(!MainConfig.config.isRealGraphEnabled())
    {
      errorCode = RequestResult.ErrorCode.REQUEST_UNSUPPORTED;
    }
    if(!AppUtils.isNetworkConnected(context))
    {
      errorCode = RequestResult.ErrorCode.DEVICE_OFFLINE;
    }
  }

  @Override
  public Boolean doInBackground(Void... paramArrayOfVoid)
  {
    // An error from onPreExecute skips both requests, and onPostExecute then reports it.
    if (errorCode != null) {
      return false;
    }
    // Cleared here as well as in onDocumentStart, so a request that never starts a document still
    // leaves the handle absent.
    tripNumber = -1;
    unitIndex = -1;
    cycle = -1;
    // First request: the XML answer delivers the journey handle through onElement
    boolean handleReceived = false;
    HttpRequest httpHandler = requestHandler;
    try {
      // A non-negative scheduled departure selects the departure variant in buildTidUrl; otherwise
      // the arrival variant is used.
      UrlBuilder tidUrl = buildTidUrl(connections.getPart(connectionIndex).getDeparture().getScheduledDepartureTime() >= 0);
      String str = UrlBuilder.resolveUrl(context, tidUrl.build());
      XmlStreamParser parser = new XmlStreamParser(this);
      // buildTidUrl returns a ServerConfig whose enabled flag picks GET; otherwise the query is
      // posted.
      TalnolorDataTypes.HttpMethod method = tidUrl.enabled ? TalnolorDataTypes.HttpMethod.GET : TalnolorDataTypes.HttpMethod.POST;
      // The handle is read right after this call, so the parser callbacks must have run on this
      // task by the time execute returns.
      httpHandler.execute(str, null, parser, method);
      handleReceived = (tripNumber != -1) && (cycle != -1) && (unitIndex != -1);
    } catch (ConfigException e) {
      errorCode = RequestResult.ErrorCode.CANCELLED;
    } catch (Throwable e) {
      errorCode = RequestResult.ErrorCode.CGI_FAIL;
    }
    // Without a complete handle no route can be requested. errorCode may still be null here, which
    // onPostExecute maps to CGI_FAIL.
    if (!handleReceived) {
      return false;
    }
    // Second request: load the route points for the handle
    boolean success = true;
    try {
      String routeUrl = UrlBuilder.resolveUrl(context, buildRouteUrl().build());
      // No parser is used this time: the raw bytes are kept for parseRoutePoints, and a null body
      // fails the task.
      if ((responseBytes = requestHandler.execute(routeUrl, null, null, TalnolorDataTypes.HttpMethod.GET)) == null) {
        success = false;
      }
    } catch (ConfigException e) {
      errorCode = RequestResult.ErrorCode.CANCELLED;
      success = false;
    } catch (Throwable e) {
      errorCode = RequestResult.ErrorCode.CGI_FAIL;
      success = false;
    }
    return success;
  }

  @Override
  public void onPostExecute(Boolean paramBoolean)
  {
    super.onPostExecute(paramBoolean);

    // The stops can only be matched once the details are complete, so an incomplete part is loaded
    // first with this task as listener. In that case the parse happens only through this task's
    // cancel callback.
    if((paramBoolean.booleanValue()) && (!((Journey)connections.getPart(connectionIndex)).isFullyLoaded()))
    {
      ((Journey)connections.getPart(connectionIndex)).loadDetails(DefaultTaskFactory.getInstance(context), this);
    }
    else if(paramBoolean.booleanValue())
    {
      parseRoutePoints();
      listener.cancel();
    }
    else if(errorCode != null)
    {
      // A recorded error is passed on, and a false result without one is reported as CGI_FAIL.
      listener.onRequest(new RequestResult(errorCode, null, null));
    }
    else
    {
      listener.onRequest(new RequestResult(RequestResult.ErrorCode.CGI_FAIL, null, null));
    }
  }

  /**
   * Clips the full route to the stretch this part travels. It first finds the indices in the
   * trip's stop list where the part boards and alights. It then walks the rgpoints array, mapping
   * each stop to its pathIdx, and keeps the points from the boarding stop's pathIdx to the
   * alighting stop's.
   */
  public final void parseRoutePoints()
  {
    int itineraryBeginStopId = -1;
    int itineraryEndStopId = -1;
    Trip trip = (Trip)connections.getPart(connectionIndex);
    DepartureInfo departure = connections.getPart(connectionIndex).getDeparture();
    DepartureInfo arrival = connections.getPart(connectionIndex).getArrival();
    int departureStationId = departure.getLocation().getStationNumber();
    // Times are taken modulo 2400, so a time past midnight compares by clock time; for example,
    // 2530 becomes 130.
    int departureTime = departure.getScheduledDepartureTime() % 2400;
    int arrivalStationId = arrival.getLocation().getStationNumber();
    int arrivalTime = arrival.getScheduledArrivalTime() % 2400;
    int totalStops = trip.getConnectionList().getStopCount();

    for (int i = 0; i < totalStops; i++) {
      DepartureInfo stop = trip.getConnectionList().getStop(i);
      int localDepartureTime = stop.getScheduledDepartureTime() % 2400;
      int localArrivalTime = stop.getScheduledArrivalTime() % 2400;
      int localStationId = stop.getLocation().getStationNumber();

      // Matches overwrite, so the last stop with the departure station and time wins. The end can
      // only be set once a begin index exists, and it also keeps the last match.
      if ((localStationId == departureStationId) && (departureTime == localDepartureTime)) {
        itineraryBeginStopId = i;
      }
      if ((localStationId == arrivalStationId) && (itineraryBeginStopId != -1) && (localArrivalTime == arrivalTime)) {
        itineraryEndStopId = i;
      }
    }

    String routeJsonString = AppUtils.decodeUtf8StripBom(responseBytes);
    Vector<GeoPoint> allRoutePoints = new Vector<>();
    Vector<GeoPoint> routePoints = null;
    try
    {
      // An empty stops array or a missing key throws JSONException, which leaves routePoints null.
      JSONObject json = new JSONObject(routeJsonString);
      JSONArray stops = json.getJSONArray("stops");
      JSONArray routePointsJson = json.getJSONArray("rgpoints");

      int stopCount = stops.length();
      int currentPathIdx = stops.getJSONObject(0).getInt("pathIdx");

      int rgPointCount = routePointsJson.length();
      int itineraryBeginPathIdx = 0;
      int currentStopId = 0;
      // Defaults: with no matching begin stop the clip starts at point 0, and with no matching end
      // stop it runs to the last point.
      int itineraryEndPathIdx = rgPointCount;
      for (int pointIdx = 0; pointIdx < rgPointCount; pointIdx++)
      {
        // A stop is reached only when pointIdx equals its pathIdx, so stops advance only while
        // their pathIdx values keep rising. The final stop's pathIdx is replaced by the last point
        // index, and because stops are recorded only while currentStopId is below stopCount - 1,
        // an end at the final stop keeps the default. Example: pathIdx 0, 4, 9 over 12 points,
        // with begin stop 1 and end stop 2, gives begin 4 and end 12, and subList(4, 12) keeps
        // points 4 to 11.
        if (currentPathIdx == pointIdx)
        {
          if (currentStopId < stopCount - 1)
          {
            if (currentStopId == itineraryBeginStopId) {
              itineraryBeginPathIdx = pointIdx;
            }
            if (currentStopId == itineraryEndStopId) {
              itineraryEndPathIdx = pointIdx;
            }
            currentStopId++;
            if (currentStopId == stopCount - 1) {
              currentPathIdx = (rgPointCount - 1);
            } else {
              currentPathIdx = stops.getJSONObject(currentStopId).getInt("pathIdx");
            }
          }
        }
        JSONObject rgPointObject = routePointsJson.getJSONObject(pointIdx);
        // GeoPoint takes the y value first, then x.
        allRoutePoints.add(new GeoPoint(rgPointObject.getInt("y"), rgPointObject.getInt("x")));
      }
      // The end index is inclusive and is capped at the list size.
      routePoints = new Vector<>(allRoutePoints.subList(itineraryBeginPathIdx, Math.min(itineraryEndPathIdx + 1, allRoutePoints.size())));
    }
    catch (JSONException localJSONException)
    {
      // a malformed answer leaves the route empty
    }
    // The field is replaced even with null, so a failed parse clears an earlier route.
    this.routePoints = routePoints;
    if (routePoints != null)
    {
      // The clipped points become a single Section tied to this connection part.
      StopSequence.Builder builder = new StopSequence.Builder().addSection(new Section(this.routePoints, connections.getPart(connectionIndex)));
      resultCallback.setStopSequence(new StopSequence(builder));
    }
    else
    {
      resultCallback.setStopSequence(null);
    }
  }

  /**
   * Adds the fixed configured parameters and then the tid, which spreads the handle over five
   * slash-separated numbers mixed with two random values. Example with cid1 10 and cid2 20 (slice
   * 10), tNr 5, cycle 3 and puic 7: 30/15/40/13/7. Without a complete handle, tid stays null and
   * is still passed to addParam.
   */
  public final UrlBuilder buildRouteUrl()
  {
    UrlBuilder urlBuilder = new UrlBuilder(MainConfig.config.getValue("URL_RG_SERVER"), MainConfig.config.getValue("URL_RG_DOCUMENT"));

    urlBuilder.addParam(MainConfig.config.getValue("URL_RG_LOC_KEY"), MainConfig.config.getValue("URL_RG_LOC_VAL"));
    urlBuilder.addParam(MainConfig.config.getValue("URL_RG_TPL_KEY"), MainConfig.config.getValue("URL_RG_TPL_VAL"));
    urlBuilder.addParam(MainConfig.config.getValue("URL_RG_NV"), MainConfig.config.getValue("URL_RG_NV_RG"));
    int cid1;
    int cid2;
    int slice;
    String tid = null;
    if ((tripNumber != -1) && (unitIndex != -1) && (cycle != -1))
    {
      cid1 = (int)(Math.random() * 333333.0D);
      cid2 = (int)(Math.random() * 499999.0D);
      slice = Math.abs(cid1 - cid2);
      tid = cid1 * 3 + "/" + (tripNumber + cid1) + "/" + cid2 * 2 + "/" + (cycle + slice) + "/" + unitIndex;
    }
    urlBuilder.addParam(MainConfig.config.getValue("URL_RG_TID"), tid);
    return urlBuilder;
  }

  /**
   * Fills the URL_TID_ server template with board type, station, opposite station, optional
   * product name, and the time and date of the part's departure or arrival.
   */
  public final UrlBuilder buildTidUrl(boolean isDeparture)
  {
    ServerConfig server = new ServerConfig(context, "URL_TID_", "");
    server.putValue("BOARDTYPE", MainConfig.config.getValue(isDeparture ? "URL_TID_VAL_AB" : "URL_TID_VAL_AN"));

    ConnectionPart journey = connections.getPart(connectionIndex);
    int stationIdDeparture = journey.getDeparture().getLocation().getStationNumber();
    int stationIdArrival = journey.getArrival().getLocation().getStationNumber();

    // The queried station is the boarding one for departures and the alighting one for arrivals.
    // The other end goes into LOCF_STID only when its number is non-zero.
    server.putValue("STID", "#" + (isDeparture ? stationIdDeparture : stationIdArrival));
    if ((isDeparture) && (stationIdArrival != 0)) {
      server.putValue("LOCF_STID", "" + stationIdArrival);
    } else if ((!isDeparture) && (stationIdDeparture != 0)) {
      server.putValue("LOCF_STID", "" + stationIdDeparture);
    }
    // Only TripInfo parts send their name as TEXTF.
    if ((journey instanceof TripInfo)) {
      server.putValue("TEXTF", journey.getName());
    }
    DateTime time = DateTime.fromHhmm(connections.getDate().getDosDays(), isDeparture ? journey.getDeparture().getScheduledDepartureTime() : journey.getArrival().getScheduledArrivalTime());

    int hhmm = time.getHhmm();
    StringBuffer timeBuffer = new StringBuffer();
    // Hours wrap at 24, and both parts are zero-padded; for example, hhmm 2507 gives 01:07.
    int hours = hhmm / 100 % 24;
    if (hours < 10) {
      timeBuffer.append("0");
    }
    timeBuffer.append(hours);
    timeBuffer.append(":");
    int minutes = hhmm % 100;
    if (minutes < 10) {
      timeBuffer.append("0");
    }
    timeBuffer.append(minutes);

    server.putValue("TIME", timeBuffer.toString());
    StringBuffer dateBuffer = new StringBuffer();
    // The date is written with dashes in the order year, month, day when ISO dates are configured,
    // and otherwise as day, month, year with dots. The month comes from get(2) plus one and, like
    // the day, is padded to two digits.
    if (ConfigStore.instance.useIsoDates())
    {
      dateBuffer.append(time.get(1));
      dateBuffer.append("-");
      int month = time.get(2) + 1;
      if (month < 10) {
        dateBuffer.append("0");
      }
      dateBuffer.append(month);
      dateBuffer.append("-");
      int monthDay = time.get(5);
      if (monthDay < 10) {
        dateBuffer.append("0");
      }
      dateBuffer.append(monthDay);
    }
    else
    {
      int monthDay = time.get(5);
      if (monthDay < 10) {
        dateBuffer.append("0");
      }
      dateBuffer.append(monthDay);
      dateBuffer.append(".");
      int month = time.get(2) + 1;
      if (month < 10) {
        dateBuffer.append("0");
      }
      dateBuffer.append(month);
      dateBuffer.append(".");
      dateBuffer.append(time.get(1));
    }
    server.putValue("DATE", dateBuffer.toString());

    return server;
  }
}
