/*
 * Wraps one connection section as a JsonObject. The constructor that takes a ConnectionPart copies
 * the part's stops, name, distance, durations, change rating, attributes and messages into keys
 * such as depSt, dur and msg. The getters read those same keys back, converting nested values with
 * the shared Gson from RouteJson. The other constructor adopts an already stored object as it is.
 * Values that have no stored key (track, platform, priority and occupancy) come back as -1, and
 * the cancelled and realtime flags are always false.
 */
package app.connection.json;

import app.hci.HciUtils;
import app.data.Attribute;
import app.data.ConnectionPart;
import app.data.DepartureInfo;
import app.data.Indexed;
import app.data.MessageInfo;
import app.data.StopSequence;
import app.listener2.RequestListener2;
import app.http.TaskFactory;

import de.talnolor.data.TalnolorDataTypes.ChangeRating;
import de.talnolor.gson.Gson;
import de.talnolor.gson.JsonArray;
import de.talnolor.gson.JsonElement;
import de.talnolor.gson.JsonObject;
import de.talnolor.gson.reflect.TypeToken;

/**
 * JSON storage implementation for ConSections.
 * <p>Has full support for the storing direction, but only limited functionality for
 * loading/transforming.</p>
 */
public abstract class JsonConSection implements ConnectionPart {
  public final Gson gson;
  public final JsonObject json;

  /**
   * Adopts obj without copying or checking it, so every getter depends on the keys written by the
   * storing constructor being present.
   */
  public JsonConSection (JsonObject obj) {
    gson = RouteJson.getGson();
    json = obj;
  }

  /**
   * Builds a fresh object; subclasses call this first and then add their own keys to json.
   */
  public JsonConSection (ConnectionPart part) {
    gson = RouteJson.getGson();

    json = new JsonObject();

    // The name key is written only when there is a name, so stored sections may lack it and
    // getName reads it as optional.
    if (part.getName() != null) {
      json.addProperty("name", part.getName());
    }

    // Both stops are serialized through JsonStopover. getDepartureStop and getArrivalStop later
    // wrap the same sub-objects in new JsonStopover instances.
    json.add("depSt", new JsonStopover(part.getDepartureStop()).toJson());
    json.add("arrSt", new JsonStopover(part.getArrivalStop()).toJson());

    json.addProperty("dist", part.getDistance());
    json.addProperty("dur", part.getDuration());
    json.add("chgRating", gson.toJsonTree(part.getChangeRating(), ChangeRating.class));
    json.addProperty("chgDur", part.getChangeDuration());
    // The TypeToken keeps the generic Indexed<Attribute> type for Gson; getAttributes decodes with
    // the same type, so the round trip matches.
    json.add("attr", gson.toJsonTree(part.getAttributes(), new TypeToken<Indexed<Attribute>>(){}.getType()));

    // The array is attached before it is filled. Because json holds the array itself, later adds
    // end up in the stored object, and a part with no messages yields an empty msg array rather
    // than a missing key.
    JsonArray msgs = new JsonArray();
    json.add("msg", msgs);
    for (int i = 0; i < part.getMessageCount(); i++) {
      msgs.add(gson.toJsonTree(part.getMessage(i), MessageInfo.class));
    }
  }

  @Override
  public DepartureInfo getDepartureStop () {
    return new JsonStopover(json.getAsJsonObject("depSt"));
  }

  @Override
  public DepartureInfo getArrivalStop () {
    return new JsonStopover(json.getAsJsonObject("arrSt"));
  }

  @Override
  public String getName () {
    return HciUtils.getOptionalString(json, "name");
  }

  @Override
  public int getTrackIndex () {
    // The track is not stored, so -1 is returned.
    return -1;
  }

  @Override
  public StopSequence toJson () {
    return null;
  }

  @Override
  public int getDistance () {
    return json.getAsJsonPrimitive("dist").getAsInt();
  }

  @Override
  public int getDuration () {
    return json.getAsJsonPrimitive("dur").getAsInt();
  }

  @Override
  public ChangeRating getChangeRating () {
    return gson.fromJson(json.get("chgRating"), ChangeRating.class);
  }

  @Override
  public int getChangeDuration () {
    return json.getAsJsonPrimitive("chgDur").getAsInt();
  }

  @Override
  public Indexed<Attribute> getAttributes () {
    return (Indexed<Attribute>) gson.fromJson(json.get("attr"), new TypeToken<Indexed<Attribute>>(){}.getType());
  }

  @Override
  public int getMessageCount () {
    return json.getAsJsonArray("msg").size();
  }

  @Override
  public MessageInfo getMessage (int index) {
    // index goes straight to the array, so it must lie between 0 and getMessageCount() minus one.
    return gson.fromJson(json.getAsJsonArray("msg").get(index), MessageInfo.class);
  }

  @Override
  public boolean isCancelled () {
    return false;
  }

  @Override
  public boolean isRealtime () {
    return false;
  }

  @Override
  public int getPriority () {
    return -1;
  }

  @Override
  public int getPlatformIndex () {
    return -1;
  }

  @Override
  public int getOccupancy () {
    return -1;
  }

  @Override
  public void setExtra (StopSequence value) { }

  @Override
  public boolean setDetour (boolean isDetour) {
    return false;
  }

  @Override
  public void accept (TaskFactory taskFactory, RequestListener2 listener) {
    listener.cancel();
  }

  @Override
  public String toString () {
    return json.toString();
  }

  /**
   * Returns the live backing object, so changes made by the caller alter this section.
   */
  public JsonElement toJsonElement () {
    return json;
  }
}
