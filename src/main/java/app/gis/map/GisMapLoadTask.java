/*
 * Builds a map geometry request for one section of a connection, posts it on a background thread
 * and parses the XML reply into segment descriptors and coordinate points. onPreExecute may set
 * status first, and a non-null status makes doInBackground return at once. doInBackground fills
 * the URL from MainConfig keys, the binary plan and the connection, posts it, and hands the bytes
 * to an XmlStreamParser with this task as listener. onElement collects "segment" and "koord"
 * elements into segments and points, and onDocumentEnd passes them to resultHandler. onPostExecute
 * reports the outcome to callback.
 */
package app.gis.map;

import android.content.Context;
import android.os.AsyncTask;

import app.hci.HciUtils;
import app.config.ConfigException;
import app.data.Connectable;
import app.data.Connection;
import app.data.Section;
import app.data.SectionList;
import app.data.StopEntry;
import app.data.StopSequence;
import app.data.TrainPart;
import app.core.data.gis.GisSegment;
import app.listener2.RequestListener2;
import app.connection.raw.BinaryPlanReader;
import app.request.RequestResult;
import app.http.HttpRequest;
import app.http.UrlBuilder;
import app.util2.AppUtils;
import app.push3.ParseListener;
import app.push3.XmlStreamParser;

import de.talnolor.app.MainConfig;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.TalnolorDataTypes;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class GisMapLoadTask extends AsyncTask implements ParseListener {
	public Context context;
	/**
	 * Error state shared by the lifecycle methods; once set, no request is sent and onPostExecute
	 * reports this code.
	 */
	public RequestResult.ErrorCode status;
	public BinaryPlanReader journey;
	public Connection connection;
	/**
	 * Index of the connection section to load; sent as a URL parameter and used to pick the
	 * section in onDocumentEnd.
	 */
	public int element;
	public Vector<StopEntry> segments;
	public Vector<GeoPoint> points;
	public Connectable resultHandler;
	public RequestListener2 callback;

    public GisMapLoadTask(Context ctx, BinaryPlanReader pJourney,
                          Connection con, int el, Connectable resultHndl,
                          RequestListener2 cbk) {
		context = ctx;
		journey = pJourney;
		connection = con;
		element = el;
		resultHandler = resultHndl;
		callback = cbk;
		segments = new Vector<StopEntry>();
		points = new Vector<GeoPoint>();
    }

    @Override
    public Object doInBackground(Object... none) {
        // status can only be set here by onPreExecute (offline or unsupported), so the request is
        // skipped.
        if (status != null) {
			points = null;
			segments = null;
            return false;
        }

        // create request destination
		UrlBuilder urlbld = new UrlBuilder(MainConfig.currentInstance.getValue("URL_FW_SERVER"),
				MainConfig.currentInstance.getValue("URL_FW_DOCUMENT"));
		urlbld.addClientInfo(context);
		
		// add common parameters
		String key;
		// Reads numbered key/value pairs from index 0 and stops at the first missing key, e.g.
		// keys 0, 1 and 3 add only pairs 0 and 1.
		for (int i = 0; MainConfig.currentInstance.hasKey(key = "URL_FW_KEY_" + i); i++) {
			urlbld.addParam(MainConfig.currentInstance.getValue(key),				
					MainConfig.currentInstance.getValue("URL_FW_VAL_" + i));
		}
		
		// add optional external parameters
		if (journey == null) {
			// status stays null, so onPostExecute reports CGI_FAIL for this case.
			return false;
		}
		else {
			// A version equal to "---" leaves the parameter out.
			if (!journey.getProgramVersion().equals("---")) {
				urlbld.addParam(MainConfig.currentInstance.getValue("URL_FW_LD"), 
					journey.getProgramVersion());
			}

			// the value read at offset 70 is the base offset of the plan's header data
			int seqOffset = journey.readInt(70);
			// A zero offset sends -1 instead of reading the plan.
			urlbld.addParam(MainConfig.currentInstance.getValue("URL_FW_SEQNR"),
					(seqOffset == 0 ? -1 : journey.readUShort(seqOffset + 8)) + "");
			int identOffset = journey.readInt(70);
			// A zero offset passes null as the parameter value.
			urlbld.addParam(MainConfig.currentInstance.getValue("URL_FW_IDENT"),
					identOffset == 0 ? null : journey.readString(journey.readUShort(identOffset + 10)));

			urlbld.addParam(MainConfig.currentInstance.getValue("URL_FW_ELEMENT"),
					"" + element);
			
			// With a CONID key configured, the connection is identified by its id; otherwise by a
			// checksum and version.
			if (MainConfig.currentInstance.source.properties.containsKey("URL_FW_CONID")) {
				urlbld.addParam(MainConfig.currentInstance.getValue("URL_FW_CONID"),
						connection.getId());
				urlbld.addParam(MainConfig.currentInstance.getValue("URL_FW_ID"),
						connection.getId());

				TalnolorDataTypes.ConnectionGisType type = connection.getGisType();

				// Single-mode connections request the whole route as "COMPLETE"; others request
				// one section, e.g. element 0 sends "1".
				if (type == TalnolorDataTypes.ConnectionGisType.BIKEONLY
						|| type == TalnolorDataTypes.ConnectionGisType.CARONLY
						|| type == TalnolorDataTypes.ConnectionGisType.WALKONLY) {
					urlbld.addParam(MainConfig.currentInstance.getValue("URL_FW_CONSEC"), "COMPLETE");
				} else {
					urlbld.addParam(MainConfig.currentInstance.getValue("URL_FW_CONSEC"), "" + (element + 1));
				}
			}
			else {
				String value = HciUtils.computeChecksum(connection, TalnolorDataTypes.ConnectionChecksumType.NORMAL);
				// The checksum string is split at its first '_', e.g. "a1b2_7" gives checksum
				// "a1b2" and version "7".
				String checksum = value.substring(0, value.indexOf('_'));
				String version = value.substring(value.indexOf('_') + 1);
				
				urlbld.addParam(MainConfig.currentInstance.getValue("URL_FW_CHECKSUM"),
						checksum);
				urlbld.addParam(MainConfig.currentInstance.getValue("URL_FW_VERSION"),
						version);							
			}
			
			// send request and retrieve result
			byte[] binResponseData;
			// Only ConfigException is handled here and maps to CANCELLED, with both result lists
			// dropped.
			try {
				HttpRequest request = new HttpRequest(context);
				String url = UrlBuilder.resolveUrl(context, urlbld.build());
				binResponseData = request.post(url, null);
			}
			catch (ConfigException e) {
				points = null;
				segments = null;
				status = RequestResult.ErrorCode.CANCELLED;
				return false;
			}

			XmlStreamParser parser = new XmlStreamParser(this);
			// The parser calls back into onElement and onDocumentEnd of this task, so segments and
			// points are filled before true is returned; any throwable, such as a non-numeric
			// coordinate, yields CGI_FAIL with both lists set to null.
			try {
				parser.parse(binResponseData);
				
				return true;
			} catch (Throwable e) {
				points = null;
				segments = null;
				status = RequestResult.ErrorCode.CGI_FAIL;
			}
		}
		return false;
	}

	@Override
	public void onPostExecute(Object result) {
		super.onPostExecute(result);

		// doInBackground always returns a Boolean, so this cast holds.
		boolean success = (Boolean) result;
		
		if (callback != null) { //=== callback to caller ===
			// Success is signalled by cancel(); failures pass status, or CGI_FAIL when no status
			// was recorded.
			if (success){
				callback.cancel();
			}else{
				if(status != null){
					callback.onRequest(new RequestResult(status, null, null));
				}else{
					callback.onRequest(new RequestResult(RequestResult.ErrorCode.CGI_FAIL, null, null));
				}
			}
		}				
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();

		if(!MainConfig.currentInstance.isRealGraphEnabled()){
			// Without the real-graph feature only TrainPart handlers are supported.
			if(!(resultHandler instanceof TrainPart))
				status = RequestResult.ErrorCode.REQUEST_UNSUPPORTED;
		}
		
		// Checked after the feature test, so DEVICE_OFFLINE overrides REQUEST_UNSUPPORTED.
		if(!AppUtils.isNetworkConnected(context)){
			status = RequestResult.ErrorCode.DEVICE_OFFLINE;
		}
	}

	@Override
	public void onDocumentStart() {
	}
	
	@Override
	public boolean onElement(String elementName, Hashtable<String, String> elementAttrs, 
									boolean closeFlag, String content) {
		// create junction object
		if (elementName.equals("segment")) {
			// Defaults used when the element lacks an attribute or an index is not a number.
			String icon = "UNKNOWN";
			String text1 = "";
			String text2 = "";
			int startIdx = 0;
			int endIdx = 1;
			
			TalnolorDataTypes.GisOrientation orientation = TalnolorDataTypes.GisOrientation.U;
			
			Enumeration<String> keys = elementAttrs.keys();
			while (keys.hasMoreElements()) {
				String key = keys.nextElement();
				String value = elementAttrs.get(key);
				if (key.equals("icon")) {
					icon = value;
				}
				else if (key.equals("text1")) {
					text1 = value;
				}
				else if (key.equals("text2")) {
					text2 = value;
				}
				else if (key.equals("startIdx")) {
					try {
						startIdx = Integer.parseInt(value);
					} catch (Exception e) {
						// keep the default index
					}
				}
				else if (key.equals("endIdx")) {
					try {
						endIdx = Integer.parseInt(value);
					} catch (Exception e) {
						// keep the default index
					}
				}
				else if (key.equals("orientation")) {
					// An unrecognised orientation value keeps U.
					if ("NORTH".equals(value)) {
						orientation = TalnolorDataTypes.GisOrientation.N;
					}
					else if ("SOUTH".equals(value)) {
						orientation = TalnolorDataTypes.GisOrientation.S;
					}
					else if ("WEST".equals(value)) {
						orientation = TalnolorDataTypes.GisOrientation.W;
					}
					else if ("EAST".equals(value)) {
						orientation = TalnolorDataTypes.GisOrientation.E;
					}
					else if ("NORTH_EAST".equals(value)) {
						orientation = TalnolorDataTypes.GisOrientation.NE;
					}
					else if ("NORTH_WEST".equals(value)) {
						orientation = TalnolorDataTypes.GisOrientation.NW;
					}
					else if ("SOUTH_EAST".equals(value)) {
						orientation = TalnolorDataTypes.GisOrientation.SE;
					}
					else if ("SOUTH_WEST".equals(value)) {
						orientation = TalnolorDataTypes.GisOrientation.SW;
					}
				}
			}
			
			GisSegment mp = new GisSegment(icon, text1, text2, startIdx, endIdx, -1, orientation);
			segments.addElement(mp);
		}
		// create point object
		else if (elementName.equals("koord")) {
			// Missing x or y attributes leave that coordinate at 0.
			int[] coord = new int[2];
			
			Enumeration<String> keys = elementAttrs.keys();
			while (keys.hasMoreElements()) {
				String key = keys.nextElement();
				String value = elementAttrs.get(key);
				if (key.equals("x")) {
					coord[0] = Integer.parseInt(value);
				}
				else if (key.equals("y")) {
					coord[1] = Integer.parseInt(value);
				}
			}
			
			// GeoPoint receives y before x, e.g. x=100, y=200 gives GeoPoint(200, 100).
			points.addElement(new GeoPoint(coord[1], coord[0]));
		}
		return false;
	}

	@Override
	public void onDocumentEnd() {
		// points is null only after a failure path, in which case the handler's sequence is
		// cleared.
		if (points != null) {
            StopSequence.Builder b = new StopSequence.Builder()
                    .addSection(new Section(points, connection.getSection(element)));
			resultHandler.setStopSequence(new StopSequence(b));
		}
        else {
            resultHandler.setStopSequence(null);
        }

		// Segment descriptors are only passed on when the handler is a SectionList.
		if (resultHandler instanceof SectionList) {
			((SectionList) resultHandler).setEntries(segments);
		}
	}
}
