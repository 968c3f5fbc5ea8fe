/*
 * Represents one stop of a trip as JSON: location, platforms, planned and realtime times, timezone
 * offsets, attributes, flags and messages. The copying constructor writes every value from another
 * DepartureInfo, and the getters decode json again on each call without caching. Flags go through
 * setOrRemoveFlag and getBoolean. Missing integers fall back to 0 for offsets and -1 for realtime,
 * but the planned arrival and departure times are read with no fallback. A platform is read back
 * from either an object or a plain string.
 */
package app.connection.json;

import app.hci.HciUtils;
import app.data.Attribute;
import app.data.DepartureInfo;
import app.data.Indexed;
import app.data.MessageInfo;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TalnolorDataTypes.PlatformType;
import de.talnolor.data.Location;
import de.talnolor.data.Platform;
import de.talnolor.gson.Gson;
import de.talnolor.gson.JsonArray;
import de.talnolor.gson.JsonElement;
import de.talnolor.gson.JsonObject;
import de.talnolor.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class JsonStopover implements DepartureInfo {
   /**
    * Shared with whoever passed it in or received it from toJson; there is no copy, so edits are
    * seen by both.
    */
   public final JsonObject json;
   /**
    * Keeps the Indexed<Attribute> element type for Gson, both when writing "attr" and when
    * decoding it in getAttributes.
    */
   public static final Type attributesType = (new TypeToken<Indexed<Attribute>>() {
   }).getType();
   public final Gson gson = RouteJson.getGson();

   public JsonStopover(JsonObject object) {
      this.json = object;
   }

   public JsonStopover(DepartureInfo stop) {
      this.json = new JsonObject();
      this.json.add("loc", this.gson.toJsonTree(stop.getLocation(), Location.class));
      // Platforms go through addJsonIfNotNull; readPlatform treats a missing or JSON-null key as
      // no platform.
      HciUtils.addJsonIfNotNull(this.json, "depPl", this.gson.toJsonTree(stop.getDeparturePlatform(), Platform.class));
      HciUtils.addJsonIfNotNull(this.json, "arrPl", this.gson.toJsonTree(stop.getArrivalPlatform(), Platform.class));
      // Each flag is written with setOrRemoveFlag and read with getBoolean under the same key.
      // Renaming one side breaks the pair.
      HciUtils.setOrRemoveFlag(this.json, "depPlCh", stop.isDeparturePlatformChanged());
      HciUtils.setOrRemoveFlag(this.json, "arrPlCh", stop.isArrivalPlatformChanged());
      // Planned times are always written, and getArrivalTime and getDepartureTime read them with
      // no default, so JSON lacking these keys cannot answer those getters.
      this.json.addProperty("arrTime", stop.getArrivalTime());
      this.json.addProperty("depTime", stop.getDepartureTime());
      // Offsets fall back to 0 when read from JSON that lacks them.
      this.json.addProperty("depTimezoneOffset", stop.getDepartureTimezoneOffset());
      this.json.addProperty("arrTimezoneOffset", stop.getArrivalTimezoneOffset());
      // Realtime values fall back to -1 when the key is missing.
      this.json.addProperty("arrRT", stop.getArrivalRealtime());
      this.json.addProperty("depRT", stop.getDepartureRealtime());
      HciUtils.setOrRemoveFlag(this.json, "arrApprDel", stop.isArrivalApproxDelay());
      HciUtils.setOrRemoveFlag(this.json, "depApprDel", stop.isDepartureApproxDelay());
      this.json.add("attr", this.gson.toJsonTree(stop.getAttributes(), attributesType));
      HciUtils.setOrRemoveFlag(this.json, "depCancel", stop.isDepartureCancelled());
      HciUtils.setOrRemoveFlag(this.json, "arrCancel", stop.isArrivalCancelled());
      HciUtils.setOrRemoveFlag(this.json, "addStop", stop.isAdditionalStop());
      HciUtils.setOrRemoveFlag(this.json, "arrHideTime", stop.isArrivalTimeHidden());
      HciUtils.setOrRemoveFlag(this.json, "depHideTime", stop.isDepartureTimeHidden());
      JsonArray messages = new JsonArray();
      // Added before it is filled; the same array instance collects the messages appended below.
      this.json.add("msg", messages);

      for(int i = 0; i < stop.getMessageCount(); ++i) {
         messages.add(this.gson.toJsonTree(stop.getMessage(i), MessageInfo.class));
      }

   }

   public JsonElement toJson() {
      return this.json;
   }

   public Location getLocation() {
      return (Location)this.gson.fromJson(this.json.get("loc"), Location.class);
   }

   public Platform getDeparturePlatform() {
      return this.readPlatform("depPl");
   }

   public boolean isDeparturePlatformChanged() {
      return HciUtils.getBoolean(this.json, "depPlCh");
   }

   public Platform getArrivalPlatform() {
      return this.readPlatform("arrPl");
   }

   public boolean isArrivalPlatformChanged() {
      return HciUtils.getBoolean(this.json, "arrPlCh");
   }

   public int getArrivalTime() {
      // Read directly as a primitive, unlike the realtime and offset getters, which have defaults.
      return this.json.getAsJsonPrimitive("arrTime").getAsInt();
   }

   public int getDepartureTime() {
      return this.json.getAsJsonPrimitive("depTime").getAsInt();
   }

   public int getDepartureTimezoneOffset() {
      return HciUtils.getIntOrDefault(this.json, "depTimezoneOffset", 0);
   }

   public int getArrivalTimezoneOffset() {
      return HciUtils.getIntOrDefault(this.json, "arrTimezoneOffset", 0);
   }

   public int getArrivalRealtime() {
      return HciUtils.getIntOrDefault(this.json, "arrRT", -1);
   }

   public int getDepartureRealtime() {
      return HciUtils.getIntOrDefault(this.json, "depRT", -1);
   }

   public boolean isArrivalApproxDelay() {
      return HciUtils.getBoolean(this.json, "arrApprDel");
   }

   public boolean isDepartureApproxDelay() {
      return HciUtils.getBoolean(this.json, "depApprDel");
   }

   /**
    * Deviations are not stored, so these always return 0 whatever the source stop reported.
    */
   public int getArrivalDeviation() {
      return 0;
   }

   public int getDepartureDeviation() {
      return 0;
   }

   public Indexed<Attribute> getAttributes() {
      return (Indexed)this.gson.fromJson(this.json.get("attr"), attributesType);
   }

   public boolean isDepartureCancelled() {
      return HciUtils.getBoolean(this.json, "depCancel");
   }

   public boolean isArrivalCancelled() {
      return HciUtils.getBoolean(this.json, "arrCancel");
   }

   public int getMessageCount() {
      return this.json.getAsJsonArray("msg").size();
   }

   public MessageInfo getMessage(int idx) {
      JsonElement elem = this.json.getAsJsonArray("msg").get(idx);
      // Each call decodes a fresh MessageInfo; idx must be within 0..getMessageCount()-1.
      return (MessageInfo)this.gson.fromJson(elem, MessageInfo.class);
   }

   public boolean isAdditionalStop() {
      return HciUtils.getBoolean(this.json, "addStop");
   }

   public boolean isArrivalTimeHidden() {
      return HciUtils.getBoolean(this.json, "arrHideTime");
   }

   public boolean isDepartureTimeHidden() {
      return HciUtils.getBoolean(this.json, "depHideTime");
   }

   // a platform is stored either as an object or as a plain name
   public final Platform readPlatform(String key) {
      JsonElement el = this.json.get(key);
      if(el != null && !el.isJsonNull()) {
         if(el.isJsonObject()) {
            Platform pl = (Platform)this.gson.fromJson(this.json.get(key), Platform.class);
            // A decoded object whose platformType is null counts as no platform and yields null
            // rather than a partial Platform.
            return pl != null && pl.platformType != null?pl:null;
         } else {
            // A primitive value, such as a plain platform name, becomes a Platform with that text
            // and type UNKNOWN.
            return new Platform(el.getAsString(), TalnolorDataTypes.PlatformType.UNKNOWN);
         }
      } else {
         return null;
      }
   }

   /**
    * The raw JSON text, which makes it easy to inspect every stored key at once.
    */
   public String toString() {
      return this.json.toString();
   }
}
