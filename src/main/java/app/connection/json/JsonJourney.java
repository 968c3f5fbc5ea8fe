/*
 * Holds a journey's stop list and its metadata as one JSON object, either wrapped as given or
 * built by copying another JourneyStops. The copying constructor serializes the departure date,
 * each stop through JsonStopover, and the attributes, operating days, names, numbers, directions
 * and messages, each under a short key that the matching getter later decodes. A copied journey
 * gets no "prevStop" or "prog" keys.
 */
package app.connection.json;

import app.hci.HciUtils;
import app.data.Attribute;
import app.data.JourneyStops;
import app.data.DateTime;
import app.data.DepartureInfo;
import app.data.Indexed;
import app.data.MessageInfo;
import app.data.StopSequence;
import app.data.TimeRange;
import app.listener2.RequestListener2;
import app.http.TaskFactory;

import de.talnolor.gson.Gson;
import de.talnolor.gson.JsonArray;
import de.talnolor.gson.JsonElement;
import de.talnolor.gson.JsonObject;
import de.talnolor.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * JourneyStops backed by JSON. Stops, messages and lists are read from json on each call.
 */
public class JsonJourney implements JourneyStops {
   /**
    * Shared rather than copied: the JsonObject constructor keeps the caller's object and toJson
    * hands the same one out, so edits on either side show up in the other.
    */
   public final JsonObject json;
   public final Gson gson = RouteJson.getGson();
   /**
    * The type tokens keep the generic element types for Gson when writing and reading the Indexed
    * lists.
    */
   public static final Type stringListType = (new TypeToken<Indexed<String>>() {
   }).getType();
   public static final Type opDaysType = (new TypeToken<Indexed<TimeRange>>() {
   }).getType();

   public JsonJourney(JsonObject object) {
      this.json = object;
   }

   public JsonJourney(JourneyStops from) {
      this.json = new JsonObject();
      // Dates go in first so that a copy holds them under the same "depDate" key that
      // getDepartureDate reads.
      this.json.add("depDate", this.gson.toJsonTree(from.getDepartureDate(), DateTime.class));
      JsonArray stopoverArray = new JsonArray();

      int i;
      // Stops are serialized in source order, so getStop(i) here returns the copy of the source's
      // getStop(i).
      for(i = 0; i < from.getStopCount(); ++i) {
         JsonElement el = (new JsonStopover(from.getStop(i))).toJson();
         stopoverArray.add(el);
      }

      this.json.add("stops", stopoverArray);
      // Built inline here and again in getAttributes; both must describe Indexed<Attribute>, so
      // that the written and the read forms match.
      Type attributesType = (new TypeToken<Indexed<Attribute>>() {
      }).getType();
      this.json.add("attr", this.gson.toJsonTree(from.getAttributes(), attributesType));
      this.json.add("opDays", this.gson.toJsonTree(from.getOperatingDays(), opDaysType));
      this.json.add("names", this.gson.toJsonTree(from.getNames(), stringListType));
      this.json.add("numbers", this.gson.toJsonTree(from.getNumbers(), stringListType));
      this.json.add("dirs", this.gson.toJsonTree(from.getDirections(), stringListType));
      JsonArray messages = new JsonArray();
      // Added to json before it is filled; the array is the same instance, so the messages
      // appended below still end up under "msg".
      this.json.add("msg", messages);

      for(i = 0; i < from.getMessageCount(); ++i) {
         messages.add(this.gson.toJsonTree(from.getMessage(i), MessageInfo.class));
      }

   }

   public JsonElement toJson() {
      return this.json;
   }

   public StopSequence getStopSequence() {
      return null;
   }

   public int getStopCount() {
      JsonArray stopo = this.json.getAsJsonArray("stops");
      return stopo.size();
   }

   public DepartureInfo getStop(int index) {
      JsonArray stopo = this.json.getAsJsonArray("stops");
      // Each call wraps the stored stop in a new JsonStopover; the index must be within
      // 0..getStopCount()-1.
      return new JsonStopover(stopo.get(index).getAsJsonObject());
   }

   public boolean isComplete() {
      return false;
   }

   public DateTime getDepartureDate() {
      return (DateTime)this.gson.fromJson(this.json.get("depDate"), DateTime.class);
   }

   public Indexed<TimeRange> getOperatingDays() {
      return (Indexed)this.gson.fromJson(this.json.get("opDays"), opDaysType);
   }

   public Indexed<String> getNames() {
      return (Indexed)this.gson.fromJson(this.json.get("names"), stringListType);
   }

   public Indexed<String> getNumbers() {
      return (Indexed)this.gson.fromJson(this.json.get("numbers"), stringListType);
   }

   public Indexed<String> getDirections() {
      return (Indexed)this.gson.fromJson(this.json.get("dirs"), stringListType);
   }

   public boolean isIncomplete() {
      return false;
   }

   public Indexed<Attribute> getAttributes() {
      Type attributesType = (new TypeToken<Indexed<Attribute>>() {
      }).getType();
      return (Indexed)this.gson.fromJson(this.json.get("attr"), attributesType);
   }

   public int getMessageCount() {
      return this.json.getAsJsonArray("msg").size();
   }

   public MessageInfo getMessage(int idx) {
      // Messages are decoded one at a time from "msg", in the order the copying constructor
      // appended them.
      JsonElement elem = this.json.getAsJsonArray("msg").get(idx);
      return (MessageInfo)this.gson.fromJson(elem, MessageInfo.class);
   }

   /**
    * The copying constructor writes neither "prevStop" nor "prog", so a copied journey reports -1
    * for both.
    */
   public int getPreviousStop() {
      return HciUtils.getIntOrDefault(this.json, "prevStop", -1);
   }

   public int getProgress() {
      return HciUtils.getIntOrDefault(this.json, "prog", -1);
   }

   public void setStopSequence(StopSequence stops) {
   }

   public void update(TaskFactory task, RequestListener2 listener) {
   }
}
