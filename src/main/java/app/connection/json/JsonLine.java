/*
 * Stores a line-type journey as JSON on top of JsonProduct. The copying constructor adds the line
 * code, problem state, origin, destination and both styles. When present, it also adds the handle,
 * frequency and full stop list, the last one nested as a JsonJourney. Getters decode these keys
 * lazily and keep the result in public fields, so repeated calls reuse the first decoded value.
 * Texts and the express and realtime flags are not stored, and load does nothing.
 */
package app.connection.json;

import app.hci.HciUtils;
import app.data.Trip;
import app.data.LineKey;
import app.data.Stops;
import app.data.Identity;
import app.data.JourneyStops;
import app.data.LineStyleInfo;
import app.listener2.RequestListener2;
import app.wrap.DefaultLineStyleInfo;
import app.http.TaskFactory;

import de.talnolor.data.TalnolorDataTypes.ProblemState;
import de.talnolor.gson.JsonElement;
import de.talnolor.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON storage implementation for Journeys which are '<i>lines</i>'.
 * <p>Has full support for the storing direction, but only limited functionality for
 * loading/transforming (without extensions or texts).</p>
 */
public class JsonLine extends JsonProduct implements Trip {
  /**
   * Lazy caches for the getters below. Null means not yet read, so a key that is absent is looked
   * up again on every call.
   */
  public String lineRc;
  public ProblemState problemState;
  public String org;
  public String destination;
  public Stops frequency;
  public Identity handle;
  /**
   * Boxed so that null can mean not yet computed, distinct from a stored false.
   */
  public Boolean hasAllStopsCache;
  public JourneyStops allStops;

  /**
   * The keys added here go into the json object set up by the JsonProduct constructor.
   */
  public JsonLine (Trip line) {
    super(line);

    HciUtils.addOptionalProperty(json, "lineRC", line.getLineRc());
    json.add("problemState", gson.toJsonTree(line.getProblemState(), ProblemState.class));
    HciUtils.addOptionalProperty(json, "org", line.getOrg());
    HciUtils.addOptionalProperty(json, "dest", line.getDestination());
    json.add("overviewStyle", gson.toJsonTree(line.getOverviewStyle(), LineStyleInfo.class));
    json.add("detailStyle", gson.toJsonTree(line.getDetailStyle(), LineStyleInfo.class));

    // handle, freq and allstops are written only when non-null, and their getters test json.get
    // for null to match.
    if (line.getHandle() != null) {
      json.add("handle", gson.toJsonTree(line.getHandle(), Identity.class));
    }

    if (line.getFrequency() != null) {
      json.add("freq", gson.toJsonTree(line.getFrequency(), Stops.class));
    }

    if (line.getAllStops() != null) {
      // The full stop list is stored as the object produced by JsonJourney, and getAllStops
      // rebuilds a JsonJourney around that same object.
      json.add("allstops", new JsonJourney(line.getAllStops()).toJson());
    }
  }

  /**
   * Adopts a stored object; every cache field starts null and is filled on first use.
   */
  public JsonLine (JsonObject obj) {
    super(obj);
  }

  public JsonElement toJson () {
    return json;
  }

  @Override
  public String getLineRc () {
    if (lineRc == null) {
      lineRc = HciUtils.getOptionalString(json, "lineRC");
    }
    return lineRc;
  }

  @Override
  public boolean isExpress () {
    return false;
  }

  @Override
  public List<String> getTexts () {
    return new ArrayList<>();
  }

  @Override
  public ProblemState getProblemState (){
    if (problemState == null) {
      problemState = gson.fromJson(json.get("problemState"), ProblemState.class);
    }
    return problemState;
  }

  @Override
  public String getOrg () {
    if (org == null) {
      org = HciUtils.getOptionalString(json, "org");
    }
    return org;
  }

  @Override
  public String getDestination () {
    if (destination == null) {
      destination = HciUtils.getOptionalString(json, "dest");
    }
    return destination;
  }

  @Override
  public boolean isRealtime () {
    return false;
  }

  @Override
  public LineStyleInfo getOverviewStyle () {
    LineStyleInfo overviewStyle = HciUtils.readOptionalElement(json, "overviewStyle");
    if (overviewStyle == null) {
      // Without a stored overviewStyle, the fallback is built from getStyle, or from the
      // no-argument DefaultLineStyleInfo when there is no style; a new object is made on each
      // call.
      LineKey style = getStyle();
      return style != null ? new DefaultLineStyleInfo(style) : new DefaultLineStyleInfo();
    } else {
      return overviewStyle;
    }
  }

  @Override
  public LineStyleInfo getDetailStyle () {
    LineStyleInfo detailStyle = HciUtils.readOptionalElement(json, "detailStyle");
    if (detailStyle == null) {
      // Same fallback rule as getOverviewStyle, applied to detailStyle.
      LineKey style = getStyle();
      return style != null ? new DefaultLineStyleInfo(style) : new DefaultLineStyleInfo();
    } else {
      return detailStyle;
    }
  }

  @Override
  public void load (TaskFactory factory, RequestListener2 listener) { /* Empty */ }

  @Override
  public Identity getHandle () {
    if (handle == null && json.get("handle") != null) {
      handle = gson.fromJson(json.get("handle"), Identity.class);
    }
    return handle;
  }

  @Override
  public Stops getFrequency () {
    if (frequency == null && json.get("freq") != null) {
      frequency = gson.fromJson(json.get("freq"), Stops.class);
    }
    return frequency;
  }

  @Override
  public boolean hasAllStops () {
    if (hasAllStopsCache == null) {
      // Only the presence of the key is checked; the stops themselves are not decoded here.
      hasAllStopsCache = json.get("allstops") != null;
    }
    return hasAllStopsCache;
  }

  @Override
  public JourneyStops getAllStops () {
    if (allStops == null && json.get("allstops") != null) {
      // Decoded at most once while the key is present; the same JsonJourney is returned
      // afterwards.
      allStops = new JsonJourney(json.get("allstops").getAsJsonObject());
    }
    return allStops;
  }

  @Override
  public String toString () {
    return json.toString();
  }
}
